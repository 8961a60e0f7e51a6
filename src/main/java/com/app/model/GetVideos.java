package com.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply holding a list of channels, each with its videos.
 */
public class GetVideos {

	@SerializedName("status")
	private boolean status;

	@SerializedName("data")
	private List<VideoChanel> data;

	public boolean isStatus(){
		return status;
	}

	public List<VideoChanel> getData(){
		return data;
	}
}
