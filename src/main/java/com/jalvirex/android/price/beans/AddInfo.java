/*
 * Holds a title and a list of AddInfoDetail entries and can be written to an Android Parcel.
 * writeToParcel writes the title and then the list. The Parcel constructor reads them back in that
 * same order, so the two methods must change together.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddInfo implements Parcelable {
    private String addTitle; // 简要标题
    private ArrayList<AddInfoDetail> addInfoDetailList; // 简要信息明细

    public AddInfo(String addTitle, ArrayList<AddInfoDetail> addInfoDetailList) {
        this.addTitle = addTitle;
        this.addInfoDetailList = addInfoDetailList;
    }

    public AddInfo(Parcel source) {
        this.addTitle = source.readString();
        // The items are read back with AddInfoDetail's own class loader.
        this.addInfoDetailList = source.readArrayList(AddInfoDetail.class.getClassLoader());
    }

    public String getAddTitle() {
        return addTitle;
    }

    public void setAddTitle(String addTitle) {
        this.addTitle = addTitle;
    }

    public ArrayList<AddInfoDetail> getAddInfoDetailList() {
        return addInfoDetailList;
    }

    public void setAddInfoDetailList(ArrayList<AddInfoDetail> addInfoDetailList) {
        this.addInfoDetailList = addInfoDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTitle);
        // writeList stores each element's type along with it, which is why readArrayList needs a
        // class loader that can find AddInfoDetail.
        dest.writeList(addInfoDetailList);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Creator<AddInfo> CREATOR = new Creator() {
        @Override
        public AddInfo createFromParcel(Parcel source) {
            return new AddInfo(source);
        }

        @Override
        public AddInfo[] newArray(int size) {
            return new AddInfo[size];
        }
    };
}
