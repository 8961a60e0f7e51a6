/*
 * Reports a click on an item of a nested list, passing that list's videos along.
 */
package com.app.utils;

import android.view.View;

import com.app.model.VideoListItem;

import java.util.List;

public interface OnNestedRecyclerClick {

    void onClick(int itemPosition, View view, int flag, List<VideoListItem> videos, int subCatPos);
}
