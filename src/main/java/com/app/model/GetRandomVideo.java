package com.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply holding one page of videos from all channels.
 */
public class GetRandomVideo {

	@SerializedName("status")
	private boolean status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<VideoItem> data;

	public boolean isStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<VideoItem> getData(){
		return data;
	}
}
