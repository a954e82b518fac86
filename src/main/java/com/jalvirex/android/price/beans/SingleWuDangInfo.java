/*
 * Pairs a label string with a WuDangInfo object so both can be passed around as one item. The
 * constructor sets both, and each setter replaces one of them.
 */
package com.jalvirex.android.price.beans;

public class SingleWuDangInfo {

    private String itemName;

    private WuDangInfo wuDangInfo;

    public SingleWuDangInfo(String itemName, WuDangInfo wuDangInfo) {
        super();
        this.itemName = itemName;
        this.wuDangInfo = wuDangInfo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public WuDangInfo getWuDangInfo() {
        return wuDangInfo;
    }

    public void setWuDangInfo(WuDangInfo wuDangInfo) {
        this.wuDangInfo = wuDangInfo;
    }

}
