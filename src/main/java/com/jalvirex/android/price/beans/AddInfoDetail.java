/*
 * Carries one named figure with a year-on-year comparison value, all three held as strings. It
 * implements Parcelable so it can sit in an AddInfo's list. The Parcel constructor reads the
 * strings in the order writeToParcel writes them: childName, figure, onyearonyearbasis.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class AddInfoDetail implements Parcelable {
    private String childName; // 字项名称
    private String figure; // 数值
    private String onyearonyearbasis; // 较去年同期基准

    public AddInfoDetail(String childName, String figure, String onyearonyearbasis) {
        this.childName = childName;
        this.figure = figure;
        this.onyearonyearbasis = onyearonyearbasis;
    }

    /**
     * Parcel fields carry no names, so any change to this reading order must be matched in
     * writeToParcel.
     */
    public AddInfoDetail(Parcel source) {
        this.childName = source.readString();
        this.figure = source.readString();
        this.onyearonyearbasis = source.readString();
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getOnyearonyearbasis() {
        return onyearonyearbasis;
    }

    public void setOnyearonyearbasis(String onyearonyearbasis) {
        this.onyearonyearbasis = onyearonyearbasis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(childName);
        dest.writeString(figure);
        dest.writeString(onyearonyearbasis);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Creator<AddInfoDetail> CREATOR = new Creator() {
        @Override
        public AddInfoDetail createFromParcel(Parcel source) {
            return new AddInfoDetail(source);
        }

        @Override
        public AddInfoDetail[] newArray(int size) {
            return new AddInfoDetail[size];
        }
    };
}
