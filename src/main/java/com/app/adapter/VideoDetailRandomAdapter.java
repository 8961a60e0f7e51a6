/*
 * Plays one looping video per RecyclerView row for a list of VideoItem, with the same tap, sizing
 * and loop logic as the VideoListItem-based player adapter in this package. onBindViewHolder binds
 * the item, raises the row's video surface in z-order, and attaches a gesture detector, a prepared
 * listener and a completion listener that capture that bind's holder and item. onPrepared lowers
 * the surface again, fits the view to the video's aspect ratio and starts from mStartPosition, and
 * onCompletion seeks back there and plays again. Each prepared row starts on its own, so several
 * visible rows can play together.
 */
package com.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.app.model.VideoItem;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.VideodetailplayRowlayoutBinding;

import java.util.ArrayList;

public class VideoDetailRandomAdapter extends RecyclerView.Adapter<VideoDetailRandomAdapter.MyViewHolder> {
    /**
     * The tag matches the other player adapter's, so log lines from both show under one name.
     */
    private static final String TAG = "VideoDetailPlayAdapter";
    private LayoutInflater inflater;
    private ArrayList<VideoItem> imgList;
    private Context context;
    private OnRecyclerClick onRecyclerClick;
    String ratio;
    /**
     * Milliseconds to seek to before each start; it stays 0 here, so every play and replay begins
     * at the top.
     */
    private int mStartPosition = 0;

    public VideoDetailRandomAdapter(Context ctx, ArrayList<VideoItem> list, String ratio) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.imgList = list;
        this.ratio = ratio;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideodetailplayRowlayoutBinding iBinding = DataBindingUtil.inflate(inflater, R.layout.videodetailplay_rowlayout, parent, false);
        return new MyViewHolder(iBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoItem videoListItem = imgList.get(position);
        Log.d(TAG, "onBindViewHolder: " + videoListItem.getVideoRingName());
        holder.binding.setVideoItem(videoListItem);
        Log.d(TAG, "onBindViewHolder: position: " + position);

        // Raises the video surface in z-order while it loads; onPrepared undoes the on-top setting
        // once the media is ready.
        holder.video_view.setZOrderOnTop(true);
        holder.video_view.setZOrderMediaOverlay(true);
        // Taps are read through onSingleTapConfirmed, which fires only after the double-tap
        // timeout, so a double tap does not toggle playback.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (holder.video_view.isPlaying()) {
                    holder.icon_video_play.setVisibility(View.VISIBLE);
                    holder.video_view.pause();
                } else {
                    holder.icon_video_play.setVisibility(View.GONE);
                    holder.video_view.start();
                }
                return true;
            }
        });

        holder.video_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, @NonNull MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consuming every event keeps the whole gesture flowing to the detector and stops
                // the view's own touch handling.
                return true;
            }
        });
        holder.video_view.setVideoPath(videoListItem.getVideoContentUrl());
        holder.video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                videoListItem.setPlaying(true);
                holder.video_view.setZOrderOnTop(false);
                Log.d(TAG, "onPrepared: " + position);

                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();
                float videoProportion = videoWidth / videoHeight;

                // Get the size of the surface container
                int screenWidth = holder.layout_surface_view.getWidth();
                int screenHeight = holder.layout_surface_view.getHeight();
                // A container not yet laid out, with height 0, turns this into Infinity or NaN
                // rather than an exception.
                float screenProportion = (float) screenWidth / screenHeight;

                // Get the SurfaceView layout parameters
                ViewGroup.LayoutParams lp = holder.video_view.getLayoutParams();
                // Fits the video inside the container keeping its ratio: a 640x480 video (1.33) in
                // a 1080x720 container (1.5) is narrower, so it becomes 1.33 * 720 = 960 wide and
                // 720 high; in a 1080x1920 container (0.56) it is wider and becomes 1080 wide and
                // 1080 / 1.33 = 810 high.
                if (videoProportion > screenProportion) {
                    lp.width = screenWidth;
                    lp.height = (int) (screenWidth / videoProportion);

                } else {
                    lp.width = (int) (videoProportion * screenHeight);
                    lp.height = screenHeight;
                }
                // Commit the layout parameters
                holder.video_view.setLayoutParams(lp);
                //start video
                holder.icon_video_play.setVisibility(View.GONE);

                holder.video_view.seekTo(mStartPosition);
                holder.video_view.start();
            }
        });
        holder.video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion: " + position);
                holder.video_view.seekTo(mStartPosition);
                // Seeking back and starting again loops the row while it is bound.
                holder.video_view.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_video_play;
        VideoView video_view;
        VideodetailplayRowlayoutBinding binding;
        RelativeLayout layout_surface_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            icon_video_play = itemView.findViewById(R.id.icon_video_play);
            video_view = itemView.findViewById(R.id.video_view);
            layout_surface_view = itemView.findViewById(R.id.layout_surface_view);
        }
    }

}
