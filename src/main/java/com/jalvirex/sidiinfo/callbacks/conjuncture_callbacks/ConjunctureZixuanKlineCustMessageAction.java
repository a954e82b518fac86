/*
 * Fills the K-line page of ConjunctureZixuanActivity once its candle data is in the shared cache.
 * The returned message callback reads the list cached under "conjunctureZixuanKlineleList", draws
 * it through ChartUtils.drawKChart and writes a header of quote fields. Stock name, code, current
 * price, previous close, high, low and open come as strings from the activity's launching intent.
 * Close, high, low, volume and turnover come from the last candle in the list. The request
 * callback in this package fills that list before it hands this callback to the message action, so
 * the cache entry must exist before the handler runs.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ChartUtils;
import com.jalvirex.sidiinfo.activitys.ConjunctureZixuanActivity;
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.TimeChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConjunctureZixuanKlineCustMessageAction {

    /**
     * Process-wide cache singleton; memberCache is the store that this class and the request
     * callback read and write by string key.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    /**
     * Returns a new handler on each call. The handler ignores its int and Bundle arguments and
     * acts only on the context it receives.
     */
    public CallBack.MessageCallBack custInfo() {
        CallBack.MessageCallBack messageCallBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int i, Bundle bundle) {
                try {
                    // Matches the exact class with equals, so a subclass of
                    // ConjunctureZixuanActivity or any other context makes the handler do nothing.
                    if (context.getClass().equals(ConjunctureZixuanActivity.class)) {
                        ConjunctureZixuanActivity activity = (ConjunctureZixuanActivity)context;
                        List<View> listViews = activity.conjuncyureListViews;
                        // Reads the list the request callback filled under the same cache key. A
                        // null list throws here, and that is not a NumberFormatException, so it
                        // escapes the handler. An empty list leaves the header untouched.
                        ArrayList<DateLineStock> list = (ArrayList<DateLineStock>) memberCache.getCacheItem("conjunctureZixuanKlineleList");
                        if (list.isEmpty()) {
                            return;
                        }
                        // The last list element is taken as the latest candle. Its fields are read
                        // as floats, and turnover is held in a double for the division below.
                        float zuiGaoJia = list.get(list.size() - 1).getZuiGaoJia();
                        float zuiDiJia = list.get(list.size() - 1).getZuiDiJia();
                        float shouPanJia = list.get(list.size() - 1).getShouPanJia();
                        float cJiaoLiang = list.get(list.size() - 1).getChengJiaoLiang();
                        double cJiaoE = list.get(list.size() - 1).getChengJiaoE();

                        // These extras are read as strings and shown as they are; only
                        // current_price and yesterday_price are parsed, to choose the rise or fall
                        // colour.
                        Intent intent = activity.getIntent();
                        String name = intent.getStringExtra("stock_code");
                        String stockName = intent.getStringExtra("stock_name");
                        String current_price = intent.getStringExtra("current_price");
                        String zuiGao = intent.getStringExtra("zuiGaoJia");
                        String zuiDi = intent.getStringExtra("zuiDiJia");
                        String opening_price = intent.getStringExtra("opening_price");
                        String yesterday_price = intent.getStringExtra("yesterday_price");
                        // Index 1 of conjuncyureListViews is the K-line page, while index 0 is the
                        // time-share page drawn by the time callback. The last argument is passed
                        // as null.
                        ChartUtils.drawKChart(listViews.get(1), list, name, stockName, null);
                        // Header views are looked up in kLineView under ids with the _k suffix;
                        // the time-share header uses the same names without it, in timeShareView.
                        final TextView mingcheng = (TextView) activity.kLineView.findViewById(R.id.mingcheng_k);
                        final TextView daima = (TextView) activity.kLineView.findViewById(R.id.daima_k);
                        final TextView xianjia = (TextView) activity.kLineView.findViewById(R.id.xianjia_k);
                        final TextView zuoshou = (TextView) activity.kLineView.findViewById(R.id.zuoshou_k);
                        final TextView zuigao = (TextView) activity.kLineView.findViewById(R.id.zuigao_k);
                        final TextView zuidi = (TextView) activity.kLineView.findViewById(R.id.zuidi_k);
                        final TextView kaipan = (TextView) activity.kLineView.findViewById(R.id.kaipan_k);
                        final TextView shoupanjia = (TextView) activity.kLineView.findViewById(R.id.shoupanjia_k);
                        final TextView zuigaojia = (TextView) activity.kLineView.findViewById(R.id.zuigaojia_k);
                        final TextView zuidijia = (TextView) activity.kLineView.findViewById(R.id.zuidijia_k);
                        final TextView cjliang = (TextView) activity.kLineView.findViewById(R.id.cjliang_k);
                        final TextView cje = (TextView) activity.kLineView.findViewById(R.id.cje_k);
                        // Visibility 0 equals View.VISIBLE, so the chart view inside the
                        // time-share page is shown each time K-line data is handled.
                        TimeChartView timeChartView = (TimeChartView) activity.timeShareView.findViewById(R.id.kcv_tschart);
                        timeChartView.setVisibility(0);
                        // Two-decimal pattern for the scaled volume and turnover; DecimalFormat
                        // rounds half-even by default.
                        DecimalFormat df = new DecimalFormat("0.00");
                        mingcheng.setText(stockName);
                        daima.setText(name);
                        xianjia.setText(current_price);
                        zuoshou.setText(yesterday_price);
                        zuigao.setText(zuiGao);
                        zuidi.setText(zuiDi);
                        kaipan.setText(opening_price);
                        shoupanjia.setText(Float.toString(shouPanJia));
                        zuigaojia.setText(Float.toString(zuiGaoJia));
                        zuidijia.setText(Float.toString(zuiDiJia));
                        cjliang.setText(Float.toString(cJiaoLiang));
                        // This is the volume text that stays on screen: volume in units of 10,000
                        // (万). For example, 1234567 becomes 123.4567 and shows as "123.46万".
                        cjliang.setText(df.format((double) cJiaoLiang / 10000) + "万");
                        // Turnover in units of 100,000,000 (亿): 1500000000 gives 15.0, shown as
                        // "15.00亿".
                        cje.setText(df.format(cJiaoE / 100000000) + "亿");
                        // The change from the previous close decides the colour. With current
                        // 10.50 and previous 10.20 the difference is about 0.3, so the red branch
                        // runs. A malformed string throws NumberFormatException, which is caught
                        // below after all header texts are already set. A missing extra is null,
                        // and Float.parseFloat(null) throws NullPointerException, which is not
                        // caught.
                        float zhangdie = Float.parseFloat(current_price) - Float.parseFloat(yesterday_price);
                        // Rise: all twelve header views turn red. The other two branches colour
                        // the same twelve views.
                        if (zhangdie > 0) {
                            mingcheng.setTextColor(Color.RED);
                            daima.setTextColor(Color.RED);
                            xianjia.setTextColor(Color.RED);
                            zuoshou.setTextColor(Color.RED);
                            zuigao.setTextColor(Color.RED);
                            zuidi.setTextColor(Color.RED);
                            kaipan.setTextColor(Color.RED);
                            cjliang.setTextColor(Color.RED);
                            shoupanjia.setTextColor(Color.RED);
                            zuigaojia.setTextColor(Color.RED);
                            zuidijia.setTextColor(Color.RED);
                            cje.setTextColor(Color.RED);
                        } else if (zhangdie < 0) {
                            mingcheng.setTextColor(Color.GREEN);
                            daima.setTextColor(Color.GREEN);
                            xianjia.setTextColor(Color.GREEN);
                            zuoshou.setTextColor(Color.GREEN);
                            zuigao.setTextColor(Color.GREEN);
                            zuidi.setTextColor(Color.GREEN);
                            kaipan.setTextColor(Color.GREEN);
                            shoupanjia.setTextColor(Color.GREEN);
                            zuigaojia.setTextColor(Color.GREEN);
                            zuidijia.setTextColor(Color.GREEN);
                            cje.setTextColor(Color.GREEN);
                            cjliang.setTextColor(Color.GREEN);
                        } else if (zhangdie == 0) {
                            mingcheng.setTextColor(Color.YELLOW);
                            daima.setTextColor(Color.YELLOW);
                            xianjia.setTextColor(Color.YELLOW);
                            zuoshou.setTextColor(Color.YELLOW);
                            zuigao.setTextColor(Color.YELLOW);
                            zuidi.setTextColor(Color.YELLOW);
                            kaipan.setTextColor(Color.YELLOW);
                            zuigaojia.setTextColor(Color.YELLOW);
                            zuidijia.setTextColor(Color.YELLOW);
                            cje.setTextColor(Color.YELLOW);
                            cjliang.setTextColor(Color.YELLOW);
                            shoupanjia.setTextColor(Color.YELLOW);
                        }

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        return messageCallBack;
    }
}
