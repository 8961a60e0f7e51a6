/*
 * Follows the same observable pattern as VideoItem but has only the id, name, thumbnail and
 * content URL fields and no category. Its @Bindable playing and first-time flags notify listeners
 * through their setters with the same property ids VideoItem uses. Gson sets the fields directly,
 * sending no notifications and leaving missing flags false.
 */
package com.app.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoListItem extends BaseObservable implements Serializable{

	@SerializedName("video_ring_id")
	private String videoRingId;

	@SerializedName("video_ring_name")
	private String videoRingName;

	@SerializedName("thumb_image")
	private String thumbImage;

	@SerializedName("video_content_url")
	private String videoContentUrl;

	/**
	 * Public like VideoItem's, so a direct assignment bypasses setFirstTime and sends no change
	 * notice.
	 */
	@SerializedName("isFirstTime")
	public boolean isFirstTime;

	@SerializedName("isPlaying")
	private boolean isPlaying;

	public void setVideoContentUrl(String videoContentUrl){
		this.videoContentUrl = videoContentUrl;
	}

	public String getVideoContentUrl(){
		return videoContentUrl;
	}

	public void setThumbImage(String thumbImage){
		this.thumbImage = thumbImage;
	}

	public String getThumbImage(){
		return thumbImage;
	}

	public void setVideoRingId(String videoRingId){
		this.videoRingId = videoRingId;
	}

	public String getVideoRingId(){
		return videoRingId;
	}

	public void setVideoRingName(String videoRingName){
		this.videoRingName = videoRingName;
	}

	public String getVideoRingName(){
		return videoRingName;
	}

	@Bindable
	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean playing) {
		isPlaying = playing;
		// data binding id of the "playing" property
		notifyPropertyChanged(5);
	}

	@Bindable
	public boolean isFirstTime() {
		return isFirstTime;
	}

	public void setFirstTime(boolean firstTime) {
		isFirstTime = firstTime;
		// data binding id of the "firstTime" property
		notifyPropertyChanged(2);
	}

}
