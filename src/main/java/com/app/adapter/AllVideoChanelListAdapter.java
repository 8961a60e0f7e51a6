/*
 * Shows one row per video channel, each with its category name and a nested three-column vertical
 * grid of that channel's videos. imgFilfterList keeps the list given to the constructor, while
 * imgList is the list rows are drawn from. getFilter swaps imgList for the channels that match a
 * query and refreshes, and an empty query puts the full list back. A click inside a nested grid is
 * forwarded to the outer OnNestedRecyclerClick, tagged with the channel's category id.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.model.VideoChanel;
import com.app.model.VideoListItem;
import com.app.utils.OnNestedRecyclerClick;
import com.app.videoringtone.R;

import java.util.ArrayList;
import java.util.List;

public class AllVideoChanelListAdapter extends RecyclerView.Adapter<AllVideoChanelListAdapter.MyViewHolder> implements Filterable{

    private LayoutInflater inflater;
    /**
     * Both fields start as the same list object, and only imgList is reassigned by filtering.
     */
    private ArrayList<VideoChanel> imgList,imgFilfterList;
    private Context context;
    private OnNestedRecyclerClick onRecyclerClick;


    public AllVideoChanelListAdapter(Context context, ArrayList<VideoChanel> imgList, OnNestedRecyclerClick onRecyclerClick) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imgList = imgList;
        this.imgFilfterList = imgList;
        this.onRecyclerClick=onRecyclerClick;
    }

    @Override
    public AllVideoChanelListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_nested_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllVideoChanelListAdapter.MyViewHolder holder, final int position) {
        holder.textView.setText(imgList.get(position).getCategoryName());
        // A new inner adapter and layout manager are made on every bind, so a recycled row always
        // shows the videos of the channel now at this position.
        VideoCategoryListAdapter categoryListAdapter=new VideoCategoryListAdapter(context, imgList.get(position).getVideoList(), new OnNestedRecyclerClick() {
            @Override
            public void onClick(int itemPosition, View view, int flag, List<VideoListItem> videoArr, int subCatPos) {
                // The flag is always 0, and the last argument is the channel's category id instead
                // of the inner subCatPos. getCategoryId must parse as a decimal integer, or
                // parseInt throws NumberFormatException on the click.
                onRecyclerClick.onClick(itemPosition, view, 0, videoArr, Integer.parseInt(imgList.get(position).getCategoryId()));
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(categoryListAdapter);
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered list, not imgFilfterList.
        return imgList.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs off the UI thread, so the result is built here and imgList is only swapped in
                // publishResults. An empty query restores the full list.
                ArrayList<VideoChanel> filtered;
                if (charString.isEmpty()) {

                    filtered = imgFilfterList;
                }
                else
                {
                    ArrayList<VideoListItem> filterList = new ArrayList<>();
                    ArrayList<VideoChanel> chanellist = new ArrayList<>();
                    // Searches the full list, so each query starts from all channels rather than
                    // narrowing the previous result.
                    for (VideoChanel row : imgFilfterList) {
                        filterList=row.getVideoList();
                        for (VideoListItem videoRing:filterList) {
                            // match on the category name or on any video ring name of the channel
                            if (row.getCategoryName().toLowerCase().contains(charString.toLowerCase()) ||videoRing.getVideoRingName().toLowerCase().contains(charString.toLowerCase())) {
                                Log.d("TTT", "performFiltering: "+row.getCategoryName());
                                chanellist.add(row);
                                // Stops after the first hit so a channel is added only once; for
                                // example, query "love" with category "Love Songs" matches on the
                                // first video and the rest are skipped. A channel with no videos
                                // is never added, since the test runs only inside this loop.
                                break;
                            }
                        }


                    }

                    filtered = chanellist;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapped on the UI thread; from here on, getItemCount and onBindViewHolder read
                // this list.
                imgList = (ArrayList<VideoChanel>) filterResults.values;
                Log.d("TTT", "publishResults: "+imgList.size());
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
