/*
 * Holds a quote time, a table date and a server time as text, plus a count, with plain accessors
 * and no parsing.
 */
package com.jalvirex.android.price.beans;

public class StkStateDateInFo {

    private String hqDate;//行情时间
    private String zmDate;//表码日期
    private String serverDate;//服务器时间
    /**
     * This is an int, so an unset count reads 0, while the three date strings read null until they
     * are set.
     */
    private int stkNum;//数量

    public String getHqDate() {
        return hqDate;
    }

    public void setHqDate(String hqDate) {
        this.hqDate = hqDate;
    }

    public String getZmDate() {
        return zmDate;
    }

    public void setZmDate(String zmDate) {
        this.zmDate = zmDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public int getStkNum() {
        return stkNum;
    }

    public void setStkNum(int stkNum) {
        this.stkNum = stkNum;
    }
}
