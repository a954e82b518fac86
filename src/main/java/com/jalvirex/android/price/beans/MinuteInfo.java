/*
 * Parcelable minute-chart point: date text, minute of the day, price, average price and volume.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of the minute chart; minute counts from 00:00 (570 is 09:30).
 */
public class MinuteInfo implements Parcelable {

	private String date;
	/**
	 * For example 780 is 13 * 60 + 0, that is 13:00.
	 */
	private int minute;
	private double now;
	private double avgPrice;
	private double volume;

	/**
	 * Empty constructor used by CREATOR before it sets the fields.
	 */
	public MinuteInfo() {
	}

	public MinuteInfo(String date, int minute, double now, double avgPrice, double volume) {
		this.date = date;
		this.minute = minute;
		this.now = now;
		this.avgPrice = avgPrice;
		this.volume = volume;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public double getNow() {
		return now;
	}

	public void setNow(double now) {
		this.now = now;
	}

	public double getAvgPrice() {
		return avgPrice;
	}

	public void setAvgPrice(double avgPrice) {
		this.avgPrice = avgPrice;
	}

	public double getVolume() {
		return volume;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// A String, an int and three doubles, in this order. createFromParcel reads them back in
		// exactly the same order and types; changing one side alone corrupts every later field.
		dest.writeString(date);
		dest.writeInt(minute);
		dest.writeDouble(now);
		dest.writeDouble(avgPrice);
		dest.writeDouble(volume);
	}

	public static final Parcelable.Creator<MinuteInfo> CREATOR = new Parcelable.Creator<MinuteInfo>() {
		public MinuteInfo createFromParcel(Parcel in) {
			MinuteInfo info = new MinuteInfo();
			info.date = in.readString();
			info.minute = in.readInt();
			info.now = in.readDouble();
			info.avgPrice = in.readDouble();
			info.volume = in.readDouble();
			return info;
		}

		// Used by the framework to make typed arrays when it unparcels lists.
		public MinuteInfo[] newArray(int size) {
			return new MinuteInfo[size];
		}
	};

}
