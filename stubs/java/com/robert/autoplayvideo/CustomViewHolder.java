// Stand-in for the auto-play video library (com.robert.autoplayvideo), written from the app's calls.
package com.robert.autoplayvideo;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * A video card: plays its video URL in the item's VideoView (R.id.autoplay_video) over the
 * thumbnail ImageView (R.id.autoplay_thumb). CustomRecyclerView starts and stops it as it
 * scrolls in and out of view.
 */
public class CustomViewHolder extends RecyclerView.ViewHolder {

    private final VideoView videoView;
    private final ImageView thumb;
    private String imageUrl;
    private String videoUrl;
    private boolean looping;
    private boolean paused;
    /** Set from the moment playback was asked for until it is stopped. */
    private boolean active;
    private MediaPlayer mediaPlayer;

    public CustomViewHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.autoplay_video);
        thumb = itemView.findViewById(R.id.autoplay_thumb);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!active) {
                    return;
                }
                mediaPlayer = mp;
                mp.setLooping(looping);
                videoView.start();
                thumb.setVisibility(View.INVISIBLE);
                videoStarted();
            }
        });
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** A new URL stops what this card was playing; the list starts the new one when it is in view. */
    public void setVideoUrl(String videoUrl) {
        if (active && !TextUtils.equals(videoUrl, this.videoUrl)) {
            stopVideo();
        }
        this.videoUrl = videoUrl;
    }

    public ImageView getImageView() {
        return thumb;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Loads and starts the video, or resumes it when it was already loaded. */
    public void playVideo() {
        if (videoUrl == null) {
            return;
        }
        if (mediaPlayer != null) {
            videoView.start();
            videoStarted();
        } else if (!active) {
            active = true;
            videoView.setVideoPath(videoUrl);
        }
    }

    public void pauseVideo() {
        videoView.pause();
    }

    /** A card the user paused is not restarted by the list while it stays in view. */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    boolean isPaused() {
        return paused;
    }

    boolean isActive() {
        return active;
    }

    /** Called each time this card's video starts playing. */
    public void videoStarted() {
    }

    public void muteVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    public void unmuteVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f, 1f);
        }
    }

    /** Stops and unloads the video and shows the thumbnail again. */
    void stopVideo() {
        active = false;
        paused = false;
        mediaPlayer = null;
        videoView.stopPlayback();
        thumb.setVisibility(View.VISIBLE);
    }
}
