/*
 * Holds five string fields (bvps, roe, totalAsset, totalLiab, shequity) and lets them pass between
 * Android components as a Parcelable. writeToParcel writes them in one fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR hands each Parcel to that
 * constructor. A field that is added or moved must be changed on both sides together, or every
 * later value lands in the wrong field.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ZcfzbJInfo implements Parcelable{
	
	private String bvps ;
	private String roe ;
	private String totalAsset ;
	private String totalLiab;
	private String shequity ;
	
	public ZcfzbJInfo(String bvps, String roe, String totalAsset,
			String totalLiab, String shequity) {
		super();
		this.bvps = bvps;
		this.roe = roe;
		this.totalAsset = totalAsset;
		this.totalLiab = totalLiab;
		this.shequity = shequity;
	}
	
	
	/**
	 * Reads in exactly the order writeToParcel writes, so the nth string read fills the nth field
	 * written.
	 */
	public ZcfzbJInfo(Parcel source){
		bvps = source.readString();
		roe = source.readString() ;
		totalAsset = source.readString() ;
		totalLiab = source.readString() ;
		shequity = source.readString() ;
	}
	
	
	
	public String getBvps() {
		return bvps;
	}
	public void setBvps(String bvps) {
		this.bvps = bvps;
	}
	public String getRoe() {
		return roe;
	}
	public void setRoe(String roe) {
		this.roe = roe;
	}
	public String getTotalAsset() {
		return totalAsset;
	}
	public void setTotalAsset(String totalAsset) {
		this.totalAsset = totalAsset;
	}
	public String getTotalLiab() {
		return totalLiab;
	}
	public void setTotalLiab(String totalLiab) {
		this.totalLiab = totalLiab;
	}
	public String getShequity() {
		return shequity;
	}
	public void setShequity(String shequity) {
		this.shequity = shequity;
	}


	/**
	 * Zero tells Android the parcel carries no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
	
		dest.writeString(bvps) ;
		dest.writeString(roe) ;
		dest.writeString(totalAsset) ;
		dest.writeString(totalLiab) ;
		dest.writeString(shequity) ;
		
	}
	
	/**
	 * The Parcelable contract requires this public static field named CREATOR, which Android uses
	 * to rebuild instances and arrays of them.
	 */
	public static final Parcelable.Creator<ZcfzbJInfo> CREATOR = new Creator<ZcfzbJInfo>() {
		
		@Override
		public ZcfzbJInfo[] newArray(int size) {
			return new ZcfzbJInfo[size] ;
		}
		
		@Override
		public ZcfzbJInfo createFromParcel(Parcel source) {
			return new ZcfzbJInfo(source) ;
		}
	};

}
