/*
 * Plays one looping video per row of a RecyclerView, each row bound to a VideoListItem.
 * onBindViewHolder wires a fresh set of listeners into the row's VideoView: a gesture detector
 * that toggles pause and play on a single tap, a prepared listener that sizes the view to the
 * video's aspect ratio and starts playback, and a completion listener that restarts from
 * mStartPosition. The listeners capture the holder and item of that bind, and rebinding a recycled
 * holder replaces them. Every prepared row starts on its own, so more than one visible row can be
 * playing at a time.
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

import com.app.model.VideoListItem;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.VideocategoryplayRowlayoutBinding;

import java.util.ArrayList;

public class VideoDetailPlayAdapter extends RecyclerView.Adapter<VideoDetailPlayAdapter.MyViewHolder> {
    private static final String TAG = "VideoDetailPlayAdapter";
    private LayoutInflater inflater;
    private ArrayList<VideoListItem> imgList;
    private Context context;
    private OnRecyclerClick onRecyclerClick;
    String ratio;
    /**
     * Position in milliseconds that playback seeks to on start and on completion; nothing in this
     * class changes it from 0.
     */
    private int mStartPosition = 0;

    public VideoDetailPlayAdapter(Context ctx, ArrayList<VideoListItem> list, String ratio) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.imgList = list;
        this.ratio = ratio;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideocategoryplayRowlayoutBinding iBinding = DataBindingUtil.inflate(inflater, R.layout.videocategoryplay_rowlayout, parent, false);
        return new MyViewHolder(iBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoListItem videoListItem = imgList.get(position);
        holder.binding.setVideoItem(videoListItem);
        Log.d(TAG, "onBindViewHolder: position: " + position);

        // onSingleTapConfirmed waits out the double-tap timeout, so a double tap does not toggle
        // playback.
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
                // Returning true consumes every touch on the video view, so the detector sees the
                // whole gesture and the view's own touch handling does not run.
                return true;
            }
        });
        // Setting the path starts loading the media; onPrepared below runs once it is ready.
        holder.video_view.setVideoPath(videoListItem.getVideoContentUrl());
        holder.video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                videoListItem.setPlaying(true);
                Log.d(TAG, "onPrepared: " + position);

                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();
                float videoProportion = videoWidth / videoHeight;

                // Get the size of the surface container
                int screenWidth = holder.layout_surface_view.getWidth();
                int screenHeight = holder.layout_surface_view.getHeight();
                // An unmeasured container with height 0 makes this float division give Infinity or
                // NaN instead of throwing.
                float screenProportion = (float) screenWidth / screenHeight;

                // Get the SurfaceView layout parameters
                ViewGroup.LayoutParams lp = holder.video_view.getLayoutParams();
                // Fits the video inside the container keeping its aspect ratio. A 1920x1080 video
                // (1.78) in a 1080x1920 container (0.56) is wider, so it becomes 1080 wide and
                // 1080 / 1.78 = 607 high; a 720x1280 video (0.56) in a 1080x1080 container (1.0)
                // becomes 0.56 * 1080 = 607 wide and 1080 high.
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
                Log.d(TAG, "onCompletion: ");
                // Restarting here makes each row loop for as long as it stays bound.
                holder.video_view.seekTo(mStartPosition);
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
        VideocategoryplayRowlayoutBinding binding;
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
