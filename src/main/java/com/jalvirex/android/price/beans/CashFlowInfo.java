/*
 * Groups cash-flow rows. It holds a group name, a stock name, a time string and a group figure,
 * plus a list of ChildCashFlowInfo rows. It implements Parcelable: writeToParcel writes the four
 * strings and then the list, and the Parcel constructor reads them back in exactly that order.
 * Adding or moving a field means changing both methods together, or every later value is read into
 * the wrong field.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CashFlowInfo implements Parcelable {
    private String groupName;							    // 组项
    private String stockName;							    // 股票名称
    private String cashFlowTime;                            // 现金流量时间
    /**
     * Kept as a string exactly as received; nothing in this class parses it.
     */
    private String groupFigure;                             // 组项数值
    private ArrayList<ChildCashFlowInfo> childCashFlowInfoList;    // 组项内容

    public CashFlowInfo(String groupName, String stockName, String cashFlowTime, String groupFigure, ArrayList<ChildCashFlowInfo> childCashFlowInfoList) {
        this.groupName = groupName;
        this.stockName = stockName;
        this.cashFlowTime = cashFlowTime;
        this.groupFigure = groupFigure;
        // The list is stored by reference, so later caller changes to it show through this object.
        this.childCashFlowInfoList = childCashFlowInfoList;
    }

    /**
     * The order here must mirror writeToParcel: groupName, stockName, cashFlowTime, groupFigure,
     * then the list.
     */
    public CashFlowInfo(Parcel source) {
        this.groupName = source.readString();
        this.stockName = source.readString();
        this.cashFlowTime = source.readString();
        this.groupFigure = source.readString();
        // The items are read back with ChildCashFlowInfo's own class loader.
        this.childCashFlowInfoList = source.readArrayList(ChildCashFlowInfo.class.getClassLoader());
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

    public String getCashFlowTime() {
        return cashFlowTime;
    }

    public void setCashFlowTime(String cashFlowTime) {
        this.cashFlowTime = cashFlowTime;
    }

    public String getGroupFigure() {
        return groupFigure;
    }

    public void setGroupFigure(String groupFigure) {
        this.groupFigure = groupFigure;
    }

    public ArrayList<ChildCashFlowInfo> getChildCashFlowInfoList() {
        return childCashFlowInfoList;
    }

    public void setChildCashFlowInfoList(ArrayList<ChildCashFlowInfo> childCashFlowInfoList) {
        this.childCashFlowInfoList = childCashFlowInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(stockName);
        dest.writeString(cashFlowTime);
        dest.writeString(groupFigure);
        // A null list is written as a marker that readArrayList turns back into null; an empty
        // list comes back empty.
        dest.writeList(childCashFlowInfoList);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Creator<CashFlowInfo> CREATOR = new Creator() {
        @Override
        public CashFlowInfo createFromParcel(Parcel source) {
            return new CashFlowInfo(source);
        }

        @Override
        public CashFlowInfo[] newArray(int size) {
            return new CashFlowInfo[size];
        }
    };
}
