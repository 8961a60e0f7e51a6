// Stand-in for the auto-play video library (com.robert.autoplayvideo), written from the app's calls.
package com.robert.autoplayvideo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView of CustomViewHolder cards that plays the video of the most visible card whenever
 * it is laid out or its scrolling settles, and stops the cards that are not it or scroll away.
 * After stopVideos nothing plays until playAvailableVideos is called again.
 * The stand-in streams straight from each URL, so the activity, first-video, mp4-check and
 * download settings are accepted without effect.
 */
public class CustomRecyclerView extends RecyclerView {

    private boolean stopped;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setActivity(Activity activity) {
    }

    public void setPlayOnlyFirstVideo(boolean playOnlyFirstVideo) {
    }

    public void setCheckForMp4(boolean checkForMp4) {
    }

    public void setDownloadPath(String path) {
    }

    public void setDownloadVideos(boolean downloadVideos) {
    }

    /** With the list at rest (scroll state SCROLL_STATE_IDLE), plays the most visible card. */
    public void playAvailableVideos(int scrollState) {
        stopped = false;
        autoPlay(scrollState);
    }

    private void autoPlay(int scrollState) {
        if (stopped || scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        CustomViewHolder best = null;
        int bestVisible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int visible = Math.min(child.getBottom(), getHeight()) - Math.max(child.getTop(), 0);
            ViewHolder holder = getChildViewHolder(child);
            if (holder instanceof CustomViewHolder && visible > bestVisible) {
                best = (CustomViewHolder) holder;
                bestVisible = visible;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof CustomViewHolder && holder != best && ((CustomViewHolder) holder).isActive()) {
                ((CustomViewHolder) holder).stopVideo();
            }
        }
        if (best != null && !best.isPaused() && !best.isActive()) {
            best.playVideo();
        }
    }

    /** Stops every card's video, the one at the given adapter position included. */
    public void stopVideos(int position) {
        stopped = true;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof CustomViewHolder) {
                ((CustomViewHolder) holder).stopVideo();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        autoPlay(state);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        autoPlay(getScrollState());
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof CustomViewHolder) {
            ((CustomViewHolder) holder).stopVideo();
        }
    }
}
