package com.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model of one channel (category) and its videos. The id arrives as a string.
 */
public class VideoChanel implements Serializable {

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("video_list")
	private ArrayList<VideoListItem> videoList;

	public String getCategoryId(){
		return categoryId;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public ArrayList<VideoListItem> getVideoList(){
		return videoList;
	}
}
