/*
 * Reads the video URL from the arguments when its view is made and wires two listeners on the
 * VideoView before setting the path: preparation starts looping playback by itself, and taps
 * switch between playing and paused.
 */
package com.app.fragment;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.VideoItem;
import com.app.model.VideoListItem;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.FragmentVideoplayBinding;

/**
 * One pager page: plays the video of its "arrayValue" (VideoListItem) or "arrayValueRandomVideo"
 * (VideoItem) argument in a loop. A tap toggles play and pause and the play icon.
 */
public class FragmentVideoPlay extends Fragment {
    private FragmentVideoplayBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videoplay, container, false);
        String url;
        // The arguments must hold one of the two keys; "arrayValue" wins when both are present.
        if (getArguments().getSerializable("arrayValue") != null) {
            url = ((VideoListItem) getArguments().getSerializable("arrayValue")).getVideoContentUrl();
        } else {
            url = ((VideoItem) getArguments().getSerializable("arrayValueRandomVideo")).getVideoContentUrl();
        }
        binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon shows only while paused, so it is hidden again as soon as playback
                // resumes.
                if (binding.videoView.isPlaying()) {
                    binding.iconVideoPlay.setVisibility(View.VISIBLE);
                    binding.videoView.pause();
                } else {
                    binding.iconVideoPlay.setVisibility(View.GONE);
                    binding.videoView.start();
                }
            }
        });
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts without a tap and the icon is hidden; looping makes the video
                // restart at its end.
                mp.setLooping(true);
                binding.iconVideoPlay.setVisibility(View.GONE);
                binding.videoView.start();
            }
        });
        // Set after both listeners so the prepared listener is in place when preparation of this
        // path completes.
        binding.videoView.setVideoPath(url);
        return binding.getRoot();
    }
}
