/*
 * Observable model for a video entry read by Gson, holding ids, names, image and content URLs, a
 * category, and two flags. Only the playing and first-time flags are @Bindable, and their setters
 * call notifyPropertyChanged so registered listeners such as bound views refresh, while the other
 * setters notify nothing. Gson assigns fields directly, so parsing fires no notifications, and
 * flags absent from the JSON stay false. Implementing Serializable lets an instance be written
 * with Java serialization.
 */
package com.app.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem extends BaseObservable implements Serializable {

	@SerializedName("video_ring_id")
	private String videoRingId;

	@SerializedName("video_ring_name")
	private String videoRingName;

	@SerializedName("thumb_image")
	private String thumbImage;

	/**
	 * Primitive int, so a missing category_id key leaves 0.
	 */
	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("category_image")
	private String categoryImage;

	@SerializedName("video_content_url")
	private String videoContentUrl;

	/**
	 * Public, so code may assign it directly, but doing so skips the notification that
	 * setFirstTime sends.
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

	public void setCategoryImage(String categoryImage){
		this.categoryImage = categoryImage;
	}

	public String getCategoryImage(){
		return categoryImage;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public int getCategoryId(){
		return categoryId;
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
