/*
 * Holds one bar's values as plain floats plus a date string: open, close, high and low prices,
 * volume and three moving averages. The constructor fills every field at once and the setters
 * change them one at a time. Nothing is scaled, validated or derived here.
 */
package com.jalvirex.sidiinfo.chart;

public class KChartItem {
    /**
     * Fields are package-private, so code in the same package can read or change them without the
     * getters.
     */
    String date;
    float startPri;
    float endPri;
    float highPri;
    float lowPri;
    float vol;

    float ma5;
    float ma10;
    float ma20;

    /**
     * All eight numeric arguments are floats in the order start, end, high, low, vol, then the
     * three averages, so swapping two of them compiles without error and only shows up in the
     * stored values.
     */
    public KChartItem(String date, float startPri, float endPri, float highPri, float lowPri, float vol, float ma5, float ma10, float ma20) {
        this.date = date;
        this.startPri = startPri;
        this.endPri = endPri;
        this.highPri = highPri;
        this.lowPri = lowPri;
        this.vol = vol;
        this.ma5 = ma5;
        this.ma10 = ma10;
        this.ma20 = ma20;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getStartPri() {
        return startPri;
    }

    public void setStartPri(float startPri) {
        this.startPri = startPri;
    }

    public float getEndPri() {
        return endPri;
    }

    public void setEndPri(float endPri) {
        this.endPri = endPri;
    }

    public float getHighPri() {
        return highPri;
    }

    public void setHighPri(float highPri) {
        this.highPri = highPri;
    }

    public float getLowPri() {
        return lowPri;
    }

    public void setLowPri(float lowPri) {
        this.lowPri = lowPri;
    }

    public float getVol() {
        return vol;
    }

    public void setVol(float vol) {
        this.vol = vol;
    }

    public float getMa5() {
        return ma5;
    }

    public void setMa5(float ma5) {
        this.ma5 = ma5;
    }

    public float getMa10() {
        return ma10;
    }

    public void setMa10(float ma10) {
        this.ma10 = ma10;
    }

    public float getMa20() {
        return ma20;
    }

    public void setMa20(float ma20) {
        this.ma20 = ma20;
    }
}
