/*
 * Bundles drawing settings named for a chart with a price line, an average line and volume: four
 * edge gaps, colours, line widths, text sizes, height ratios and a volume bar width. Every field
 * starts from a declared default and has no access modifier, so code in this package can change it
 * directly or through the setters. The setters store any value without checks.
 */
package com.jalvirex.sidiinfo.chart;

import android.graphics.Color;

class TimeChartConf2 {


    /**
     * Defaults are 70, 5, 50 and 10 for left, top, right and bottom, so the right gap here is much
     * wider than the 3 used by KChartConf2.
     */
    float leftCap = 70;
    float topCap = 5;
    float rightCap = 50;
    float botCap = 10;
    int _bgColor = Color.WHITE;  //背景色
    int _baseLineColor = Color.BLACK;
    /**
     * Color.rgb builds an opaque ARGB int, so these custom colours have full alpha.
     */
    int _sepLineColor = Color.rgb(72, 77, 77);
    int _titleColor = Color.rgb(39,41,41);
    int _priLineColor = Color.BLACK;
    int _aveLineColor = Color.BLUE;
    int _volColor = Color.rgb(72, 88, 113);
    float _baseLineWidth = 1.5f;
    float _sepLineWidth = 0.5f;
    float _titleFontSize = 16.0f;
    float _stkCodeSize = 16.0f;
    float _stkNameSize = 20.0f;
    /**
     * Given as a fraction: 0.25 means one quarter, and the setter accepts values outside 0 to 1.
     */
    float _volHeightPerc = 0.25f;
    /**
     * For example, a price area 300 tall with the default 0.015 leaves 4.5 units above the highest
     * price.
     */
    float _priMaxPerc = 0.015f;  //价格轴最大值白边占总价格轴区域高度的比例 1.5%
    /**
     * A float, so a width such as 1.5 is kept; zero or negative widths are not rejected.
     */
    float _volWidth = 2f;

    /**
     * Keeps all declared defaults; there is no constructor that takes settings.
     */
    public TimeChartConf2() {
    }

    public float getLeftCap() {
        return leftCap;
    }

    public void setLeftCap(float leftCap) {
        this.leftCap = leftCap;
    }

    public float getTopCap() {
        return topCap;
    }

    public void setTopCap(float topCap) {
        this.topCap = topCap;
    }

    public float getRightCap() {
        return rightCap;
    }

    public void setRightCap(float rightCap) {
        this.rightCap = rightCap;
    }

    public float getBotCap() {
        return botCap;
    }

    public void setBotCap(float botCap) {
        this.botCap = botCap;
    }

    public int get_bgColor() {
        return _bgColor;
    }

    public void set_bgColor(int _bgColor) {
        this._bgColor = _bgColor;
    }

    public int get_baseLineColor() {
        return _baseLineColor;
    }

    public void set_baseLineColor(int _baseLineColor) {
        this._baseLineColor = _baseLineColor;
    }

    public int get_sepLineColor() {
        return _sepLineColor;
    }

    public void set_sepLineColor(int _sepLineColor) {
        this._sepLineColor = _sepLineColor;
    }

    public int get_priLineColor() {
        return _priLineColor;
    }

    public void set_priLineColor(int _priLineColor) {
        this._priLineColor = _priLineColor;
    }

    public int get_aveLineColor() {
        return _aveLineColor;
    }

    public void set_aveLineColor(int _aveLineColor) {
        this._aveLineColor = _aveLineColor;
    }

    public int get_volColor() {
        return _volColor;
    }

    public void set_volColor(int _volColor) {
        this._volColor = _volColor;
    }

    public float get_baseLineWidth() {
        return _baseLineWidth;
    }

    public void set_baseLineWidth(float _baseLineWidth) {
        this._baseLineWidth = _baseLineWidth;
    }

    public float get_sepLineWidth() {
        return _sepLineWidth;
    }

    public void set_sepLineWidth(float _sepLineWidth) {
        this._sepLineWidth = _sepLineWidth;
    }

    public float get_titleFontSize() {
        return _titleFontSize;
    }

    public void set_titleFontSize(float _titleFontSize) {
        this._titleFontSize = _titleFontSize;
    }


    public float get_volHeightPerc() {
        return _volHeightPerc;
    }

    public void set_volHeightPerc(float _volHeightPerc) {
        this._volHeightPerc = _volHeightPerc;
    }

    public float get_priMaxPerc() {
        return _priMaxPerc;
    }

    public void set_priMaxPerc(float _priMaxPerc) {
        this._priMaxPerc = _priMaxPerc;
    }

    public float get_volWidth() {
        return _volWidth;
    }

    public void set_volWidth(float _volWidth) {
        this._volWidth = _volWidth;
    }

    public int get_titleColor() {
        return _titleColor;
    }

    public void set_titleColor(int _titleColor) {
        this._titleColor = _titleColor;
    }


    /**
     * The code and name text sizes default to 16 and 20, the same values as in KChartConf2.
     */
    public float get_stkCodeSize() {
        return _stkCodeSize;
    }

    public void set_stkCodeSize(float _stkCodeSize) {
        this._stkCodeSize = _stkCodeSize;
    }

    public float get_stkNameSize() {
        return _stkNameSize;
    }

    public void set_stkNameSize(float _stkNameSize) {
        this._stkNameSize = _stkNameSize;
    }

}
