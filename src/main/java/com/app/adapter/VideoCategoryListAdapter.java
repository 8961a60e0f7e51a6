/*
 * Shows a list of VideoListItem rows through data binding and reports taps back to an
 * OnNestedRecyclerClick. onCreateViewHolder inflates the video_rowlayout binding, the holder looks
 * up the same binding from its root view, and onBindViewHolder pushes the item at that position
 * into it. A tap on any part of a row hands the listener the row position together with the whole
 * list.
 */
package com.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.VideoListItem;
import com.app.utils.OnNestedRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.VideoRowlayoutBinding;

import java.util.List;

public class VideoCategoryListAdapter extends RecyclerView.Adapter<VideoCategoryListAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private List<VideoListItem> imgList;
    private Context context;
    /**
     * Holds only the binding from the most recent onCreateViewHolder call; each holder keeps its
     * own.
     */
    VideoRowlayoutBinding binding;
    private OnNestedRecyclerClick onRecyclerClick;

    public VideoCategoryListAdapter(Context ctx, List<VideoListItem> list, OnNestedRecyclerClick onRecyclerClick) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.imgList = list;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_rowlayout, parent, false);
        return new MyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.setVideo(imgList.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;
        TextView tvDesc;
        VideoRowlayoutBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            imgIcon = itemView.findViewById(R.id.image);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is being
            // updated, and that value is passed on as is; the whole list goes along so the
            // receiver can look the item up itself.
            onRecyclerClick.onClick(getAdapterPosition(), v, 0, imgList, 0);

        }
    }

}
