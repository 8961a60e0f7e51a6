/*
 * Builds one FragmentVideoPlay pager page per VideoItem, handing each its position and item under
 * the "arrayValueRandomVideo" key.
 */
package com.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.fragment.FragmentVideoPlay;
import com.app.model.VideoItem;

import java.util.ArrayList;

public class randomVideoPlayAdapter extends FragmentPagerAdapter {
    ArrayList<VideoItem> videoListItems;

    public randomVideoPlayAdapter(FragmentManager fm, ArrayList<VideoItem> videoListItems) {
        super(fm);
        this.videoListItems = videoListItems;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentVideoPlay();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The item goes in under a key of its own, distinct from the "arrayValue" key the
        // VideoListItem pager uses.
        args.putSerializable("arrayValueRandomVideo", videoListItems.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return videoListItems.size();
    }
}
