/*
 * Holds one balance-sheet line, made of a name, a figure and a year-on-year value, all kept as
 * strings. It implements Parcelable so it can travel inside BlanceSheetInfo's list. writeToParcel
 * and the Parcel constructor handle the three strings in the same fixed order.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildBlanceSheetInfo implements Parcelable {
    private String childName;				// 资产负债项
    private String figure;					// 数值
    private String onyearonyearbasis;		// 较去年同期

    public ChildBlanceSheetInfo(String childName, String figure, String onyearonyearbasis) {
        this.childName = childName;
        this.figure = figure;
        this.onyearonyearbasis = onyearonyearbasis;
    }

    /**
     * Parcel values carry no names, so this reading order must stay identical to writeToParcel:
     * childName, figure, onyearonyearbasis.
     */
    public ChildBlanceSheetInfo(Parcel source) {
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
    public static final Parcelable.Creator<ChildBlanceSheetInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public ChildBlanceSheetInfo createFromParcel(Parcel source) {
            return new ChildBlanceSheetInfo(source);
        }

        @Override
        public ChildBlanceSheetInfo[] newArray(int size) {
            return new ChildBlanceSheetInfo[size];
        }
    };
}
