package com.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply for one category: its channel with the videos, or status false and a message.
 */
public class GetCategoryVideo {

	@SerializedName("status")
	private boolean status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private VideoChanel data;

	public boolean getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public VideoChanel getData(){
		return data;
	}
}
