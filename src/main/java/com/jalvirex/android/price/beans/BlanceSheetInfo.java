/*
 * Groups balance-sheet rows: a group name, a stock name and a time string, plus a list of
 * ChildBlanceSheetInfo rows. It implements Parcelable so a whole group can be written to a Parcel.
 * writeToParcel writes the three strings and then the list, and the Parcel constructor reads them
 * back in that order. CREATOR is the static entry point Android uses to rebuild an instance.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BlanceSheetInfo implements Parcelable {
    private String groupName;							// 组项
    private String stockName;							// 股票名称
    private String blanceSheetTime;         // 资产负债时间
    private ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList;// 组项内容

    public BlanceSheetInfo(String groupName, String stockName, String blanceSheetTime, ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList) {
        this.groupName = groupName;
        this.stockName = stockName;
        this.blanceSheetTime = blanceSheetTime;
        // The list is stored by reference, so later changes the caller makes to it show through
        // this object.
        this.childBlanceSheetInfoList = childBlanceSheetInfoList;
    }

    /**
     * Reading must follow the order writeToParcel uses: groupName, stockName, blanceSheetTime,
     * then the list.
     */
    public BlanceSheetInfo(Parcel source) {
        this.groupName = source.readString();
        this.stockName = source.readString();
        this.blanceSheetTime = source.readString();
        // The child list is read back with ChildBlanceSheetInfo's own class loader.
        this.childBlanceSheetInfoList = source.readArrayList(ChildBlanceSheetInfo.class.getClassLoader());
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getBlanceSheetTime() {
        return blanceSheetTime;
    }

    public void setBlanceSheetTime(String blanceSheetTime) {
        this.blanceSheetTime = blanceSheetTime;
    }

    public ArrayList<ChildBlanceSheetInfo> getChildBlanceSheetInfoList() {
        return childBlanceSheetInfoList;
    }

    public void setChildBlanceSheetInfoList(ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList) {
        this.childBlanceSheetInfoList = childBlanceSheetInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(stockName);
        dest.writeString(blanceSheetTime);
        // A null list is written as a marker that readArrayList turns back into null; an empty
        // list comes back empty.
        dest.writeList(childBlanceSheetInfoList);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Creator<BlanceSheetInfo> CREATOR = new Creator() {
        @Override
        public BlanceSheetInfo createFromParcel(Parcel source) {
            return new BlanceSheetInfo(source);
        }

        @Override
        public BlanceSheetInfo[] newArray(int size) {
            return new BlanceSheetInfo[size];
        }
    };
}
