/*
 * Holds one day's record for a stock: date, open, high, low and close, turnover, volume, previous
 * close and four moving averages. Prices and averages are kept as int, and each of their getters
 * returns the stored value divided by 100 as a float, while the setters store whatever int they
 * are given. The date, turnover and volume pass through unchanged in both directions.
 */
package com.jalvirex.sidiinfo.chart;

public class DateLineStock {

    private int riqi;//日期
    private int kaiPanJia;//开盘价
    private int zuiGaoJia;//最高价
    private int zuiDiJia;//最低价
    private int shouPanJia;//收盘价
    private double chengJiaoE;//成交额
    private long chengJiaoLiang;//成交量
    private int zuoRiShouPanJia;//昨日收盘价
    //以下为均线值
    private int MA5;
    private int MA10;
    private int MA20;
    private int MA60;

    @Override
    public String toString() {
        // Prints the raw stored ints, so a close stored as 1234 appears here as 1234 even though
        // getShouPanJia returns 12.34.
        return "日期" + riqi + "--开盘价" + kaiPanJia + "--最高价" + zuiGaoJia + "--最低价" + zuiDiJia +
                "--收盘价" + shouPanJia + "--成交额" + chengJiaoE + "--成交量" + chengJiaoLiang +
                "--昨日收盘价" + zuoRiShouPanJia + "--MA5" + MA5 + "--MA10" + MA10 + "--MA20" + MA20 + "--MA60" + MA60;
    }

    public int getRiqi() {
        return riqi;
    }

    public void setRiqi(int riqi) {
        this.riqi = riqi;
    }

    /**
     * Widens the int to float and divides by 100, so after setKaiPanJia(1234) this returns about
     * 12.34f; the price and moving-average getters below all follow this rule.
     */
    public float getKaiPanJia() {
        return Integer.valueOf(kaiPanJia).floatValue() / 100;
    }

    /**
     * Stores the argument as is, so callers must pass the price already multiplied by 100 for the
     * getter to read it back as intended.
     */
    public void setKaiPanJia(int kaiPanJia) {
        this.kaiPanJia = kaiPanJia;
    }

    public float getZuiGaoJia() {
        return Integer.valueOf(zuiGaoJia).floatValue() / 100;
    }

    public void setZuiGaoJia(int zuiGaoJia) {
        this.zuiGaoJia = zuiGaoJia;
    }

    public float getZuiDiJia() {
        return Integer.valueOf(zuiDiJia).floatValue() / 100;
    }

    public void setZuiDiJia(int zuiDiJia) {
        this.zuiDiJia = zuiDiJia;
    }

    public float getShouPanJia() {
        return Integer.valueOf(shouPanJia).floatValue() / 100;
    }

    public void setShouPanJia(int shouPanJia) {
        this.shouPanJia = shouPanJia;
    }

    /**
     * Unlike the price getters, turnover and volume are returned without any division.
     */
    public double getChengJiaoE() {
        return chengJiaoE;
    }

    public void setChengJiaoE(double chengJiaoE) {
        this.chengJiaoE = chengJiaoE;
    }

    public long getChengJiaoLiang() {
        return chengJiaoLiang;
    }

    public void setChengJiaoLiang(long chengJiaoLiang) {
        this.chengJiaoLiang = chengJiaoLiang;
    }

    public float getZuoRiShouPanJia() {
        return Integer.valueOf(zuoRiShouPanJia).floatValue() / 100;
    }

    public void setZuoRiShouPanJia(int zuoRiShouPanJia) {
        this.zuoRiShouPanJia = zuoRiShouPanJia;
    }

    public float getMA5() {
        return Integer.valueOf(MA5).floatValue() / 100;
    }

    public void setMA5(int mA5) {
        MA5 = mA5;
    }

    public float getMA10() {
        return Integer.valueOf(MA10).floatValue() / 100;
    }

    public void setMA10(int mA10) {
        MA10 = mA10;
    }

    public float getMA20() {
        return Integer.valueOf(MA20).floatValue() / 100;
    }

    public void setMA20(int mA20) {
        MA20 = mA20;
    }

    public float getMA60() {
        return Integer.valueOf(MA60).floatValue() / 100;
    }

    public void setMA60(int mA60) {
        MA60 = mA60;
    }

}
