/*
 * Holds one company's profile record as seven text values (name, listing date, region, core
 * business, sector, issue price, issue date) and passes it between Android components as a
 * Parcelable. An object is built either from the seven-argument constructor or by reading a
 * Parcel. writeToParcel and the Parcel constructor handle the fields in one fixed order, and
 * CREATOR connects that constructor to the framework so a parcelled object can be rebuilt.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个股资料-档案资料
 *
 */
public class ProfilesInfo implements Parcelable {
    private String  chiName;  //公司名称
    private String  listedDate; //上市日期
    private String  cityName;//所在区域
    private String  coreBusiness; //主营业务
    private String  oneLevelName; //行业板块
    private String  cIssuePrice; //发行价格
    private String  issueShareOn; //发行日期


    /**
     * Stores the arguments as given with no checks, so null or empty strings are kept and later
     * parcelled as they are.
     */
    public ProfilesInfo(String chiName, String listedDate, String cityName, String coreBusiness, String oneLevelName, String cIssuePrice, String issueShareOn) {
        this.chiName = chiName;
        this.listedDate = listedDate;
        this.cityName = cityName;
        this.coreBusiness = coreBusiness;
        this.oneLevelName = oneLevelName;
        this.cIssuePrice = cIssuePrice;
        this.issueShareOn = issueShareOn;
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them. Parcel values carry no
     * field names, so adding or reordering a read without the matching write shifts every later
     * field.
     */
    public ProfilesInfo(Parcel source){
        this.chiName = source.readString();
        this.listedDate = source.readString();
        this.cityName = source.readString();
        this.coreBusiness = source.readString();
        this.oneLevelName = source.readString();
        this.cIssuePrice = source.readString();
        this.issueShareOn = source.readString();
    }


    public String getChiName() {
        return chiName;
    }

    public void setChiName(String chiName) {
        this.chiName = chiName;
    }

    public String getListedDate() {
        return listedDate;
    }

    public void setListedDate(String listedDate) {
        this.listedDate = listedDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCoreBusiness() {
        return coreBusiness;
    }

    public void setCoreBusiness(String coreBusiness) {
        this.coreBusiness = coreBusiness;
    }

    public String getOneLevelName() {
        return oneLevelName;
    }

    public void setOneLevelName(String oneLevelName) {
        this.oneLevelName = oneLevelName;
    }

    /**
     * The accessor keeps the field's lower-case c, so callers use getcIssuePrice and
     * setcIssuePrice.
     */
    public String getcIssuePrice() {
        return cIssuePrice;
    }

    public void setcIssuePrice(String cIssuePrice) {
        this.cIssuePrice = cIssuePrice;
    }

    public String getIssueShareOn() {
        return issueShareOn;
    }

    public void setIssueShareOn(String issueShareOn) {
        this.issueShareOn = issueShareOn;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after a round trip.
        dest.writeString(this.chiName);
        dest.writeString(this.listedDate);
        dest.writeString(this.cityName);
        dest.writeString(this.coreBusiness);
        dest.writeString(this.oneLevelName);
        dest.writeString(this.cIssuePrice);
        dest.writeString(this.issueShareOn);
    }

    public static final Creator<ProfilesInfo> CREATOR = new Creator<ProfilesInfo>() {

        @Override
        public ProfilesInfo createFromParcel(Parcel source) {
            return new ProfilesInfo(source);
        }

        @Override
        public ProfilesInfo[] newArray(int size) {
            return new ProfilesInfo[size];
        }
    };
}
