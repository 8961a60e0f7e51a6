/*
 * Plain Gson model with one field per JSON key, named by its @SerializedName value, plus a getter
 * and setter for each field. The id and data_deleted values are primitive ints, so a key missing
 * from the JSON leaves them at 0, while absent string keys stay null. No field carries @Expose, so
 * a Gson set to require that annotation skips them all.
 */
package com.app.model;

import com.google.gson.annotations.SerializedName;

public class Type1Item {

	@SerializedName("adsid")
	private String adsid;

	@SerializedName("data_deleted")
	private int dataDeleted;

	@SerializedName("id")
	private int id;

	@SerializedName("platform_type")
	private String platformType;

	@SerializedName("appid")
	private String appid;

	@SerializedName("platform_name")
	private String platformName;

	public void setPlatformType(String platformType){
		this.platformType = platformType;
	}

	public String getPlatformType(){
		return platformType;
	}

	public void setAppid(String appid){
		this.appid = appid;
	}

	public String getAppid(){
		return appid;
	}

	public void setPlatformName(String platformName){
		this.platformName = platformName;
	}

	public String getPlatformName(){
		return platformName;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setAdsid(String adsid){
		this.adsid = adsid;
	}

	public String getAdsid(){
		return adsid;
	}

	public void setDataDeleted(int dataDeleted){
		this.dataDeleted = dataDeleted;
	}

	public int getDataDeleted(){
		return dataDeleted;
	}
}
