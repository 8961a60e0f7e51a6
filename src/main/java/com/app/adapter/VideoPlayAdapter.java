/*
 * Feeds a ViewPager one FragmentVideoPlay page per VideoListItem, passing each page its position
 * and its item serialized under "arrayValue".
 */
package com.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.fragment.FragmentVideoPlay;
import com.app.model.VideoListItem;

import java.util.ArrayList;

public class VideoPlayAdapter extends FragmentPagerAdapter {
    ArrayList<VideoListItem> videoListItems;

    public VideoPlayAdapter(FragmentManager fm, ArrayList<VideoListItem> videoListItems) {
        super(fm);
        this.videoListItems = videoListItems;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position, so
        // later edits to the list do not reach pages already made.
        Fragment fragment = new FragmentVideoPlay();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("arrayValue", videoListItems.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return videoListItems.size();
    }
}
