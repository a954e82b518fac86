/*
 * Carries four per-share cash-flow figures as text and passes them between Android components as a
 * Parcelable. An object is built either from four strings or from a Parcel that CREATOR hands to
 * the reading constructor.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现金流量表
 */
public class XjllbjInfo implements Parcelable{
    private String netCashFlowPs ;//每股现金流量净值
    private String netCashFlowOperPs ;//每股现金流量（经营）
    private String investIncome ;//每股投入收益（投资）
    private String financingIncome;//每股投入收益（筹资）

    public XjllbjInfo(String netCashFlowPs, String netCashFlowOperPs, String investIncome, String financingIncome) {
        this.netCashFlowPs = netCashFlowPs;
        this.netCashFlowOperPs = netCashFlowOperPs;
        this.investIncome = investIncome;
        this.financingIncome = financingIncome;
    }

    /**
     * Must read in the exact order that writeToParcel writes: net, operating, investing, then
     * financing. Parcel strings carry no names, so a mismatch silently puts values in the wrong
     * fields.
     */
    public XjllbjInfo(Parcel source){
        this.netCashFlowPs = source.readString();
        this.netCashFlowOperPs = source.readString();
        this.investIncome = source.readString();
        this.financingIncome = source.readString();
    }

    public String getNetCashFlowPs() {
        return netCashFlowPs;
    }

    public void setNetCashFlowPs(String netCashFlowPs) {
        this.netCashFlowPs = netCashFlowPs;
    }

    public String getNetCashFlowOperPs() {
        return netCashFlowOperPs;
    }

    public void setNetCashFlowOperPs(String netCashFlowOperPs) {
        this.netCashFlowOperPs = netCashFlowOperPs;
    }

    public String getInvestIncome() {
        return investIncome;
    }

    public void setInvestIncome(String investIncome) {
        this.investIncome = investIncome;
    }

    public String getFinancingIncome() {
        return financingIncome;
    }

    public void setFinancingIncome(String financingIncome) {
        this.financingIncome = financingIncome;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, only the four strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the Parcel constructor reads. Null fields
        // are written and read back as null.
        dest.writeString(this.netCashFlowPs);
        dest.writeString(this.netCashFlowOperPs);
        dest.writeString(this.investIncome);
        dest.writeString(this.financingIncome);
    }

    public static final Creator<XjllbjInfo> CREATOR = new Creator<XjllbjInfo>() {
        @Override
        public XjllbjInfo createFromParcel(Parcel source) {
            return new XjllbjInfo(source);
        }

        @Override
        public XjllbjInfo[] newArray(int size) {
            // Allocates an array of the given size, with every slot null, for the framework's
            // array reading.
            return new XjllbjInfo[size];
        }
    };
}
