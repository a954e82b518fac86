/*
 * Holds one distribution record: a year, a per-share amount and an ex-date, all kept as strings
 * and never parsed here. It implements Parcelable, with writeToParcel and the Parcel constructor
 * handling the three strings in the same fixed order.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FhspInfo implements Parcelable {
    private String distributionYear;    // 分配年度
    private String dividend;            // 每股送转
    private String exDiviDate;          // 除权除息日

    public FhspInfo(String distributionYear, String dividend, String exDiviDate) {
        this.distributionYear = distributionYear;
        this.dividend = dividend;
        this.exDiviDate = exDiviDate;
    }

    /**
     * The reading order must mirror writeToParcel exactly (distributionYear, dividend,
     * exDiviDate), since Parcel values carry no names.
     */
    public FhspInfo(Parcel source) {
        this.distributionYear = source.readString();
        this.dividend = source.readString();
        this.exDiviDate = source.readString();
    }

    public String getDistributionYear() {
        return distributionYear;
    }

    public void setDistributionYear(String distributionYear) {
        this.distributionYear = distributionYear;
    }

    public String getDividend() {
        return dividend;
    }

    public void setDividend(String dividend) {
        this.dividend = dividend;
    }

    public String getExDiviDate() {
        return exDiviDate;
    }

    public void setExDiviDate(String exDiviDate) {
        this.exDiviDate = exDiviDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distributionYear);
        dest.writeString(dividend);
        dest.writeString(exDiviDate);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Creator<FhspInfo> CREATOR = new Creator() {
        @Override
        public FhspInfo createFromParcel(Parcel source) {
            return new FhspInfo(source);
        }

        @Override
        public FhspInfo[] newArray(int size) {
            return new FhspInfo[size];
        }
    };
}
