/*
 * Binds a list of VideoItem entries to auto-playing video cards through the autoplayvideo
 * library's VideosAdapter. Each bind gives the holder a thumbnail URL and a video URL, draws the
 * thumbnail or a fallback image, and turns on looping. MyViewHolder writes the playing state back
 * into the list item when playback starts, and the touch handler reads that flag, so taps toggle
 * play and pause only once a video has started. The play icon shows while paused and is hidden
 * when there is no video URL.
 */
package com.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.VideoItem;
import com.app.videoringtone.R;
import com.robert.autoplayvideo.CustomViewHolder;
import com.robert.autoplayvideo.VideosAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AutoPlayAllVideoAdapter extends VideosAdapter {

    private String TAG = "AutoPlayVideoAdapter";
    private final ArrayList<VideoItem> list;
    private final Picasso picasso;
    Context context;
    int pos;

    public AutoPlayAllVideoAdapter(Context context, ArrayList<VideoItem> list, Picasso picasso) {
        this.list = list;
        this.picasso = picasso;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is inflated from single_card, so one view type covers all of them.
        return 0;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {

        pos = position;
        // The user icon always gets the launcher image; RGB_565 stores 2 bytes per pixel against 4
        // for ARGB_8888, halving bitmap memory.
        picasso.load(R.mipmap.ic_launcher)
                .config(Bitmap.Config.RGB_565)
                .into(((MyViewHolder) viewHolder).userIcon);

        Log.d(TAG, "onBindViewHolder: " + position + " / " + list.get(position).getVideoContentUrl());

        // The URLs are set on the holder before loading, so getImageUrl below returns this item's
        // thumbnail.
        viewHolder.setImageUrl(list.get(position).getThumbImage());
        viewHolder.setVideoUrl(list.get(position).getVideoContentUrl());

        // A null or empty thumbnail goes straight to bg_img, and a URL that fails to load also
        // ends on bg_img through error().
        if(list.get(position).getThumbImage()!=null && !list.get(position).getThumbImage().isEmpty())
        {
            Log.d(TAG, "onBindViewHolder: thumb");
            picasso.load(viewHolder.getImageUrl())
                    .placeholder(R.mipmap.bg_img)
                    .error(R.mipmap.bg_img)
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.getImageView());
            Log.e(TAG, "--->ImageUrl=" + viewHolder.getImageUrl());
        }
        else
        {
            Log.d(TAG, "onBindViewHolder: no thumb");
            viewHolder.getImageView().setImageResource(R.mipmap.bg_img);
        }

        viewHolder.setLooping(true);


        // Only confirmed single taps, which fire once a double tap is ruled out, toggle play and
        // pause, and setPaused records the new state on the holder.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewHolder.isPlaying()) {
                    viewHolder.pauseVideo();
                    viewHolder.setPaused(true);
                } else {
                    viewHolder.playVideo();
                    viewHolder.setPaused(false);
                }
                return true;
            }


        });


        ((MyViewHolder) viewHolder).rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, @NonNull MotionEvent event) {
                Log.d(TAG, "onTouch: view "+list.get(position).isPlaying());
                // Taps before videoStarted flags the item as playing are ignored. onTouch returns
                // true either way, so the card consumes every touch.
                if(list.get(position).isPlaying()) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });

        // Only a null URL hides the play icon; an empty string still counts as a URL here.
        if (list.get(position).getVideoContentUrl() == null) {
            ((MyViewHolder) viewHolder).img_playback.setVisibility(View.GONE);
        } else {
            ((MyViewHolder) viewHolder).img_playback.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends CustomViewHolder {

        final TextView tv;
        final TextView userName;
        final AppCompatImageView userIcon;
        final ImageView img_playback;
        RelativeLayout rl;
        boolean isMuted;


        public MyViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            img_playback = view.findViewById(R.id.img_playback);
            userIcon = view.findViewById(R.id.fb_user_icon);
            userName = view.findViewById(R.id.fb_user_name);
            rl = view.findViewById(R.id.rl);
        }


        @Override
        public void videoStarted() {
            super.videoStarted();
            // getAdapterPosition maps the holder back to its item, so the touch listener set at
            // bind time sees the playing flag.
            list.get(getAdapterPosition()).setPlaying(true);
            Log.d(TAG, "videoStarted: " + getAdapterPosition());
            img_playback.setVisibility(View.GONE);
            // Reapplies the holder's isMuted state each time playback starts; a new holder has it
            // false, so video plays with sound.
            if(isMuted){
                muteVideo();
            }else
            {
                unmuteVideo();
            }

        }

        @Override
        public void pauseVideo() {
            super.pauseVideo();
            // Shows play_btn after every pause, including pauses from taps handled in
            // onSingleTapConfirmed.
            img_playback.setImageResource(R.mipmap.play_btn);
            img_playback.setVisibility(View.VISIBLE);
        }
    }
}
