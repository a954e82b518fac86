/*
 * Holds one intraday sample: the minute, current price, turnover, volume and average trade price.
 * Every value is stored and returned exactly as set, and the average price is a separate field,
 * not worked out from turnover and volume.
 */
package com.jalvirex.sidiinfo.chart;

public class RealTimeStock {
    private int minutes;//分钟
    private float currentPrice;//当前价
    private float tradeMoney;//成交额
    /**
     * Volume is an int, unlike turnover and the prices, which are floats.
     */
    private int tradeAmount;//成交量
    private float tradeBalancePrice;//成交均价



    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public float getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(float tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public int getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(int tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public float getTradeBalancePrice() {
        return tradeBalancePrice;
    }

    public void setTradeBalancePrice(float tradeBalancePrice) {
        this.tradeBalancePrice = tradeBalancePrice;
    }

}
