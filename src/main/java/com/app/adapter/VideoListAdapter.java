/*
 * Lists VideoItem rows through the image_rowlayout data binding and reports a tap on a row to an
 * OnRecyclerClick with the row position. Binding follows a fixed path: onCreateViewHolder inflates
 * the layout, the holder fetches the binding for its root view, and onBindViewHolder sets the item
 * and runs the pending bindings at once. Alongside the list it carries two helpers for video
 * images: getImageUri stores a bitmap in the device's MediaStore, and DownloadImage pulls a frame
 * from a video source on a background thread and shows it in a given ImageView.
 */
package com.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.VideoItem;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ImageRowlayoutBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    private static final String TAG = "VideoListAdapter";
    private LayoutInflater inflater;
    private ArrayList<VideoItem> imgList;
    private Context context;
    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the latest inflated row.
     */
    ImageRowlayoutBinding binding;
    private OnRecyclerClick onRecyclerClick;

    public VideoListAdapter(Context ctx, ArrayList<VideoItem> list, OnRecyclerClick onRecyclerClick) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.imgList = list;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(inflater, R.layout.image_rowlayout, parent, false);
        return new MyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.setVideo(imgList.get(position));
        // Running the pending bindings now makes the row show the new item in this frame rather
        // than after the next scheduled binding pass.
        holder.binding.executePendingBindings();
    }

    /**
     * Each call adds a new image titled "Title" to the shared MediaStore image collection.
     * insertImage returns null when the insert fails, and so does this method then.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;
        TextView tvDesc;
        ImageRowlayoutBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            imgIcon = itemView.findViewById(R.id.image);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The third argument is always 0 here; getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) during an adapter update.
            onRecyclerClick.onClick(getAdapterPosition(), v, 0);

        }
    }

    /**
     * Created with the target ImageView and started with the video source as the first string
     * argument; only urls[0] is read.
     */
    public class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        int pos;

        public DownloadImage(ImageView bmImage, int pos) {
            this.bmImage = bmImage;
            this.pos = pos;
        }

        // Grabs a frame from the video to use as its thumbnail
        @Override
        protected Bitmap doInBackground(String... urls) {
            MediaMetadataRetriever mMMR = null;
            Bitmap b = null;
            try {
                mMMR = new MediaMetadataRetriever();
                // On API 14 and up the overload with a header map is used, which accepts network
                // sources; an empty map sends no extra headers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    mMMR.setDataSource(urls[0], new HashMap<String, String>());
                else
                    mMMR.setDataSource(urls[0]);
                b = mMMR.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The retriever is released whether or not extraction succeeded. From API 29
                // release() declares IOException.
                try {
                    if (mMMR != null) mMMR.release();
                } catch (IOException ignored) {
                }
            }
            return b;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread; when extraction failed the result is null and the image is
            // cleared.
            bmImage.setImageBitmap(result);
        }
    }

}
