package com.app.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.app.model.VideoItem;
import com.app.model.VideoListItem;
import com.app.videoringtone.R;
import com.squareup.picasso.Picasso;

/**
 * Setters the binding classes call for a video row.
 */
public class BindingAdapter {

    /**
     * Loads the item's thumbnail, or shows bg_img when it has none (also while loading and on
     * error).
     */
    public static void checkThumb(ImageView imageView, VideoItem video) {
        loadThumb(imageView, video == null ? null : video.getThumbImage());
    }

    public static void checkThumb(ImageView imageView, VideoListItem video) {
        loadThumb(imageView, video == null ? null : video.getThumbImage());
    }

    private static void loadThumb(ImageView imageView, String thumb) {
        if (thumb != null && !thumb.isEmpty()) {
            Picasso.with(imageView.getContext())
                    .load(thumb)
                    .placeholder(R.mipmap.bg_img)
                    .error(R.mipmap.bg_img)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.bg_img);
        }
    }

    /**
     * The loading overlay shows until the video plays.
     */
    public static void checkVisibility(View view, boolean playing) {
        view.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /**
     * The video view is covered in black until it plays.
     */
    public static void checkColor(VideoView videoView, boolean playing) {
        videoView.setBackgroundColor(playing ? Color.TRANSPARENT : Color.BLACK);
    }
}
