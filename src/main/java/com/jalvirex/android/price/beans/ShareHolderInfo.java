/*
 * Holds one shareholder-structure row as seven text values, with a getter and setter per field and
 * no parsing. Per the labels, counts are in units of ten thousand shares and ratios are
 * percentages. All fields start as null.
 */
package com.jalvirex.android.price.beans;

/**
 * 股东人数
 */
public class ShareHolderInfo {
    private String shNames ;//股东名称
    /**
     * This is labelled in units of ten thousand shares, so a value of "12.5" stands for 125,000
     * shares.
     */
    private String  totalShares; //持有流通A股数量(万股)
    private String  aFloats ;//占流通A股比例(%)
    private String  totalSh;//股东户数(户)
    private String  avgShare ;//户均持股(万股/户)
    private String  pctofTotalShares;//占流通总股本比例(%)
    private String  holdSumChange ;//持股总数变化(万股)

    public String getShNames() {
        return shNames;
    }

    public void setShNames(String shNames) {
        this.shNames = shNames;
    }

    public String getTotalShares() {
        return totalShares;
    }

    public void setTotalShares(String totalShares) {
        this.totalShares = totalShares;
    }

    /**
     * The accessor keeps the lower-case a, giving getaFloats and setaFloats.
     */
    public String getaFloats() {
        return aFloats;
    }

    public void setaFloats(String aFloats) {
        this.aFloats = aFloats;
    }

    public String getTotalSh() {
        return totalSh;
    }

    public void setTotalSh(String totalSh) {
        this.totalSh = totalSh;
    }

    public String getAvgShare() {
        return avgShare;
    }

    public void setAvgShare(String avgShare) {
        this.avgShare = avgShare;
    }

    public String getPctofTotalShares() {
        return pctofTotalShares;
    }

    public void setPctofTotalShares(String pctofTotalShares) {
        this.pctofTotalShares = pctofTotalShares;
    }

    public String getHoldSumChange() {
        return holdSumChange;
    }

    public void setHoldSumChange(String holdSumChange) {
        this.holdSumChange = holdSumChange;
    }
}
