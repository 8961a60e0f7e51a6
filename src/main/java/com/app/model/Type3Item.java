/*
 * Gson model for an entry with app name, store links, version, icon path and platform, each read
 * from the JSON key in its @SerializedName. Numbers use boxed Integer, so an absent id or
 * data_deleted key leaves null rather than 0, and callers must check for null before unboxing.
 * Every field carries @Expose, so each is kept even when Gson is set to include only exposed
 * fields.
 */
package com.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type3Item {

	/**
	 * Typed as Object, so Gson fills it with whatever shape the JSON holds, such as a string, a
	 * number, a map or a list, and callers must check its runtime type before use.
	 */
	@SerializedName("platform")
	@Expose
	private Object platform;

	@SerializedName("data_deleted")
	@Expose
	private Integer dataDeleted;

	@SerializedName("app_name")
	@Expose
	private String appName;

	@SerializedName("id")
	@Expose
	private Integer id;

	@SerializedName("appstore_link")
	@Expose
	private String appstoreLink;

	@SerializedName("playstore_link")
	@Expose
	private String playstoreLink;

	@SerializedName("version")
	@Expose
	private String version;

	@SerializedName("app_icon_image_path")
	@Expose
	private String appIconImagePath;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAppIconImagePath() {
		return appIconImagePath;
	}

	public void setAppIconImagePath(String appIconImagePath) {
		this.appIconImagePath = appIconImagePath;
	}

	public String getAppstoreLink() {
		return appstoreLink;
	}

	public void setAppstoreLink(String appstoreLink) {
		this.appstoreLink = appstoreLink;
	}

	public String getPlaystoreLink() {
		return playstoreLink;
	}

	public void setPlaystoreLink(String playstoreLink) {
		this.playstoreLink = playstoreLink;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Object getPlatform() {
		return platform;
	}

	public void setPlatform(Object platform) {
		this.platform = platform;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Integer getDataDeleted() {
		return dataDeleted;
	}

	public void setDataDeleted(Integer dataDeleted) {
		this.dataDeleted = dataDeleted;
	}

}
