/*
 * Drives auto-playing video cards over a category's VideoListItem list. Each bind passes the
 * thumbnail and video URLs to the library holder, draws the thumbnail or bg_img, and loops
 * playback. When a video starts, MyViewHolder sets the item's playing flag, which the touch
 * listener checks before letting single taps pause or resume. The play icon comes back on pause
 * and is hidden for items without a video URL.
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

import com.app.model.VideoListItem;
import com.app.videoringtone.R;
import com.robert.autoplayvideo.CustomViewHolder;
import com.robert.autoplayvideo.VideosAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AutoPlayCatVideoAdapter extends VideosAdapter {

    private String TAG = "AutoPlayVideoAdapter";
    private final ArrayList<VideoListItem> list;
    private final Picasso picasso;
    Context context;

    public AutoPlayCatVideoAdapter(Context context, ArrayList<VideoListItem> list, Picasso picasso) {
        this.list = list;
        this.picasso = picasso;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows come from single_card, so one view type is enough.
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

        // The launcher image is used for every user icon, and RGB_565 uses half the memory per
        // pixel of ARGB_8888.
        picasso.load(R.mipmap.ic_launcher)
                .config(Bitmap.Config.RGB_565)
                .into(((MyViewHolder) viewHolder).userIcon);

        Log.d(TAG, "onBindViewHolder: " + position + " / " + list.get(position).getVideoContentUrl()+" / "+list.get(position).getThumbImage());

        // Set before the thumbnail check, so viewHolder.getImageUrl() returns this item's URL.
        viewHolder.setImageUrl(list.get(position).getThumbImage());
        viewHolder.setVideoUrl(list.get(position).getVideoContentUrl());

        // An empty or null thumbnail shows bg_img directly, and failed loads also fall back to
        // bg_img via error().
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


        // onSingleTapConfirmed fires only after a double tap is ruled out, then flips between
        // pause and play and mirrors the result in setPaused.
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
                // Gestures reach the detector only once videoStarted has marked this item as
                // playing; true is returned regardless, so the card keeps every touch.
                if(list.get(position).isPlaying()) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });

        // Only a null URL hides the icon; an empty string still shows it.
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
            // Writes the playing flag into the item at this holder's adapter position, which is
            // the flag the touch listener reads.
            list.get(getAdapterPosition()).setPlaying(true);
            Log.d(TAG, "videoStarted: " + getAdapterPosition());
            img_playback.setVisibility(View.GONE);
            // isMuted is false for a new holder, so playback starts unmuted unless the field is
            // changed.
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
            // Puts play_btn back on screen after each pause.
            img_playback.setImageResource(R.mipmap.play_btn);
            img_playback.setVisibility(View.VISIBLE);
        }
    }
}
