/*
 * Bundles drawing settings for a chart with moving-average and volume colours: four edge gaps,
 * colours, line widths, text sizes and two height ratios, each starting from a declared default.
 * The fields have no access modifier, so code in this package can read or write them directly as
 * well as through the getters and setters. No setter checks the value it stores.
 */
package com.jalvirex.sidiinfo.chart;

import android.graphics.Color;

class KChartConf2 {


    /**
     * Gap defaults are 70, 5, 3 and 15 for left, top, right and bottom; the class attaches no unit
     * to them and the setters accept negative values.
     */
    float leftCap = 70;
    float topCap = 5;
    float rightCap = 3;
    float botCap = 15;
    /**
     * Colours are packed ARGB ints from android.graphics.Color; Color.rgb builds an opaque colour
     * from three 0 to 255 channel values.
     */
    int _bgColor = Color.WHITE;  //背景色
    int _baseLineColor = Color.GRAY;
    int _sepLineColor = Color.RED;
    int _titleColor = Color.BLACK;
    int _ma5Color = Color.BLACK;
    int _ma10Color = Color.YELLOW;
    int _ma20Color = Color.BLUE;
    int _volColor = Color.rgb(72, 88, 113);
    /**
     * The widths are floats, so fractional strokes such as 0.5 and 1.5 are kept as given.
     */
    float _baseLineWidth = 1.5f;
    float _sepLineWidth = 0.5f;
    float _commonLineWidth = 1.0f;
    float _titleFontSize = 16.0f;
    float _stkCodeSize = 16.0f;
    float _stkNameSize = 20.0f;
    /**
     * A fraction rather than a percent: 0.25 means one quarter, and values outside 0 to 1 are not
     * rejected.
     */
    float _volHeightPerc = 0.25f;
    /**
     * For example, a price area 400 tall with the default 0.015 leaves 6 units of headroom above
     * the highest price.
     */
    float _priMaxPerc = 0.015f;  //价格轴最大值白边占总价格轴区域高度的比例 1.5%

    /**
     * Leaves every field at its declared default; callers adjust single settings through the
     * setters afterwards.
     */
    public KChartConf2() {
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

    public int get_titleColor() {
        return _titleColor;
    }

    public void set_titleColor(int _titleColor) {
        this._titleColor = _titleColor;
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

    public int get_ma5Color() {
        return _ma5Color;
    }

    public void set_ma5Color(int _ma5Color) {
        this._ma5Color = _ma5Color;
    }

    public int get_ma10Color() {
        return _ma10Color;
    }

    public void set_ma10Color(int _ma10Color) {
        this._ma10Color = _ma10Color;
    }

    public int get_ma20Color() {
        return _ma20Color;
    }

    public void set_ma20Color(int _ma20Color) {
        this._ma20Color = _ma20Color;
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

    public float get_volHeightPerc() {
        return _volHeightPerc;
    }

    public void set_volHeightPerc(float _volHeightPerc) {
        this._volHeightPerc = _volHeightPerc;
    }

    public float get_priMaxPerc() {
        return _priMaxPerc;
    }

    /**
     * Takes any float, including zero or a negative value, with no clamping.
     */
    public void set_priMaxPerc(float _priMaxPerc) {
        this._priMaxPerc = _priMaxPerc;
    }

    public float get_commonLineWidth() {
        return _commonLineWidth;
    }

    public void set_commonLineWidth(float _commonLineWidth) {
        this._commonLineWidth = _commonLineWidth;
    }


}
