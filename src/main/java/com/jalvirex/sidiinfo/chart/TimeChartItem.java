/*
 * Holds one sample of a per-minute series: the minute, the current price, two totals and an
 * average price. The caller supplies the average, which is not derived from the two totals.
 */
package com.jalvirex.sidiinfo.chart;

public class TimeChartItem {
    int curMin;
    float curPri;
    float totalPri;
    float totalCount;
    float avePri;

    /**
     * Assigns through the setters; totalCount is set before totalPri, unlike the parameter order,
     * which has no effect because each setter writes only its own field.
     */
    public TimeChartItem(int curMin, float curPri, float totalPri, float totalCount, float avePri) {
        setCurMin(curMin);
        setCurPri(curPri);
        setTotalCount(totalCount);
        setTotalPri(totalPri);
        setAvePri(avePri);
    }

    public int getCurMin() {
        return curMin;
    }

    public void setCurMin(int curMin) {
        this.curMin = curMin;
    }

    public float getCurPri() {
        return curPri;
    }

    public void setCurPri(float curPri) {
        this.curPri = curPri;
    }

    public float getTotalPri() {
        return totalPri;
    }

    public void setTotalPri(float totalPri) {
        this.totalPri = totalPri;
    }

    public float getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(float totalCount) {
        this.totalCount = totalCount;
    }

    public float getAvePri() {
        return avePri;
    }

    public void setAvePri(float avePri) {
        this.avePri = avePri;
    }
}
