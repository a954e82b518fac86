/*
 * Parcelable tick row of time text, price, deal text and style text, so it can travel in Intents
 * and Bundles.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trade-tick row.
 */
public class MinXiInfo implements Parcelable {

	private String minute;
	private double now;
	private String thedeal;
	private String style;

	/**
	 * Needed by CREATOR, which fills the fields directly after construction.
	 */
	public MinXiInfo() {
	}

	public MinXiInfo(String minute, double now, String thedeal, String style) {
		this.minute = minute;
		this.now = now;
		this.thedeal = thedeal;
		this.style = style;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public double getNow() {
		return now;
	}

	public void setNow(double now) {
		this.now = now;
	}

	public String getThedeal() {
		return thedeal;
	}

	public void setThedeal(String thedeal) {
		this.thedeal = thedeal;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * No file descriptors are written, hence 0.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// The field order here is the parcel format. createFromParcel must read the same types in
		// the same order, or the values shift into the wrong fields.
		dest.writeString(minute);
		dest.writeDouble(now);
		dest.writeString(thedeal);
		dest.writeString(style);
	}

	public static final Parcelable.Creator<MinXiInfo> CREATOR = new Parcelable.Creator<MinXiInfo>() {
		public MinXiInfo createFromParcel(Parcel in) {
			MinXiInfo info = new MinXiInfo();
			info.minute = in.readString();
			info.now = in.readDouble();
			info.thedeal = in.readString();
			info.style = in.readString();
			return info;
		}

		// Lets the framework build typed arrays when it unparcels several rows.
		public MinXiInfo[] newArray(int size) {
			return new MinXiInfo[size];
		}
	};

}
