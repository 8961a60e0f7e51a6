/*
 * Holds three lists that Gson reads from the JSON keys type1, type2 and type3, each into its own
 * item class, and a key absent from the JSON leaves its list null.
 */
package com.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdData {

	@SerializedName("type3")
	private List<Type3Item> type3;

	@SerializedName("type2")
	private List<Type2Item> type2;

	@SerializedName("type1")
	private List<Type1Item> type1;

	public void setType3(List<Type3Item> type3){
		this.type3 = type3;
	}

	public List<Type3Item> getType3(){
		return type3;
	}

	public void setType2(List<Type2Item> type2){
		this.type2 = type2;
	}

	public List<Type2Item> getType2(){
		return type2;
	}

	public void setType1(List<Type1Item> type1){
		this.type1 = type1;
	}

	public List<Type1Item> getType1(){
		return type1;
	}
}
