/*
 * Room stores each field as a column, with ringtone under ringpath and the id generated on insert.
 * equals and hashCode use the same two fields, so lists and hash sets treat entries with a
 * matching name and number as one, which PermissionActivity relies on to skip duplicates.
 */
package com.app.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * A phone contact stored in the ContactDTO table with its ringtone video. Two entries are equal
 * when they name the same contact (name and number), whatever their id or ringtone.
 */
@Entity
public class ContactDTO implements Serializable {

	/**
	 * An id of 0, as a fresh ContactDTO has, lets Room assign the next value on insert.
	 */
	@PrimaryKey(autoGenerate = true)
	private int id;

	private String name;

	private String lname;

	private String number;

	@ColumnInfo(name = "ringpath")
	private String ringtone;

	private boolean isPersonalRing;

	private boolean isFirstTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getRingtone() {
		return ringtone;
	}

	public void setRingtone(String ringtone) {
		this.ringtone = ringtone;
	}

	public boolean isPersonalRing() {
		return isPersonalRing;
	}

	public void setPersonalRing(boolean personalRing) {
		isPersonalRing = personalRing;
	}

	public boolean isFirstTime() {
		return isFirstTime;
	}

	public void setFirstTime(boolean firstTime) {
		isFirstTime = firstTime;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ContactDTO)) {
			return false;
		}
		ContactDTO other = (ContactDTO) o;
		return equal(name, other.name) && equal(number, other.number);
	}

	@Override
	public int hashCode() {
		// Nulls count as 0; for name "ab" and a null number the result is 31 * 3105 + 0 = 96255.
		return 31 * (name == null ? 0 : name.hashCode()) + (number == null ? 0 : number.hashCode());
	}

	private static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
