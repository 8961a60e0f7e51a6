// Stand-in for the auto-play video library (com.robert.autoplayvideo), written from the app's calls.
package com.robert.autoplayvideo;

import android.support.v7.widget.RecyclerView;

/** Adapter of video cards for CustomRecyclerView. */
public abstract class VideosAdapter extends RecyclerView.Adapter<CustomViewHolder> {
}
