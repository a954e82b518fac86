/*
 * Static helpers that turn lists of stock records into chart items and hand them to a chart view
 * found inside a given root view. The K-line path maps each DateLineStock's fields, including its
 * MA5, MA10 and MA20 values, to a KChartItem and feeds the view with id kcv_kchart. The time path
 * maps each RealTimeStock to a TimeChartItem and feeds kcv_tschart, also passing the previous
 * close. For each view, both paths set the callback, then the data with code and name, then the
 * items, in that order. Both do nothing when the input list is null.
 */
package com.jalvirex.sidiinfo.activitys;

import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.KChartItem;
import com.jalvirex.sidiinfo.chart.KChartView;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.chart.TimeChartItem;
import com.jalvirex.sidiinfo.chart.TimeChartView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    public static void drawKChart(View baseView,List<DateLineStock> List,
                                   String stock_code,String stock_name,CallBack callBack) {
        // Items are built in the list's own order, so the chart shows records in the order the
        // caller supplies them.
        ArrayList<KChartItem> items = new ArrayList<KChartItem>();

        if (List != null) {
            items.clear();
            for (DateLineStock stockKChart : List) {
                // The riqi value is turned into its string form with String.valueOf before it goes
                // into the item.
                KChartItem chart = new KChartItem(String.valueOf(stockKChart.getRiqi()),
                        stockKChart.getKaiPanJia(),
                        stockKChart.getShouPanJia(),
                        stockKChart.getZuiGaoJia(),
                        stockKChart.getZuiDiJia(),stockKChart.getChengJiaoLiang() , stockKChart.getMA5(),stockKChart.getMA10(),
                        stockKChart.getMA20());
                items.add(chart);
            }
            KChartView mKChart = null;
            // Lookup and setData failures are only printed; if the view is missing, mKChart stays
            // null and the updateItems call below throws, which its own catch logs, so nothing
            // reaches the caller.
            try {
                mKChart = (KChartView) baseView
                        .findViewById(R.id.kcv_kchart);
                mKChart.setCallBack(callBack);
                mKChart.setData(items, stock_code, stock_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // updateItems receives the same list that was just passed to setData.
                mKChart.updateItems(items);
            } catch (Exception e) {
                Log.e("HQChartFragment", e.getMessage());
            }
        }
    }

    public static void drawTimeChart(View baseView, ArrayList<RealTimeStock> realTimeStockList,
                                     float preClose, String stock_code, String stock_name,CallBack callBack){

        ArrayList<TimeChartItem> items = new ArrayList<TimeChartItem>();
        if (realTimeStockList != null) {
            items.clear();
            for (RealTimeStock stockKChart : realTimeStockList) {
                TimeChartItem chart = new TimeChartItem(stockKChart
                        .getMinutes(), stockKChart.getCurrentPrice(),
                        stockKChart.getTradeMoney(), stockKChart.getTradeAmount(),stockKChart.getTradeBalancePrice());// 得到数据
                items.add(chart);
            }
            TimeChartView mTsChart = null;
            // Unlike drawKChart, this path has no try/catch, so a missing kcv_tschart view or a
            // failing chart call throws to the caller.
            mTsChart = (TimeChartView) baseView
                    .findViewById(R.id.kcv_tschart);
            mTsChart.setCallBack(callBack);
            mTsChart.setData(items, preClose, stock_code, stock_name);
            mTsChart.updateItems(items);
        }

    }

}
