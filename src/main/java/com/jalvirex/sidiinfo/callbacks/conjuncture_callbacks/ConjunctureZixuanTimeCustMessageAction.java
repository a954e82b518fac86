/*
 * Fills the time-share page of ConjunctureZixuanActivity once minute data is in the shared cache.
 * The returned callback reads the list cached under "conjunctureZixuanTimeList", draws it with
 * ChartUtils.drawTimeChart against the previous close and writes the header. Name, code, current
 * price, previous close, high, low and open come from the activity's launching intent. Average
 * price and volume come from the last minute record. ConjunctureZixuanTimeCustRequest stores the
 * list back in the cache before it transfers this callback, so the request must run first.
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
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class ConjunctureZixuanTimeCustMessageAction {
    /**
     * Shared cache; the key read below is the one the time request writes.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    /**
     * Each call returns a new anonymous handler, which ignores its int and Bundle arguments.
     */
    public CallBack.MessageCallBack custInfo() {
        CallBack.MessageCallBack messageCallBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int i, Bundle bundle) {
                try {
                    // Compared with equals on the class, so only an instance of
                    // ConjunctureZixuanActivity itself is handled; any other context is ignored.
                    if (context.getClass().equals(ConjunctureZixuanActivity.class)) {
                        ConjunctureZixuanActivity activity = (ConjunctureZixuanActivity)context;
                        List<View> listViews = activity.conjuncyureListViews;
                        // A null cached list throws an exception other than NumberFormatException,
                        // which is not caught here. An empty list leaves the header untouched.
                        ArrayList<RealTimeStock> list = (ArrayList<RealTimeStock>) memberCache.getCacheItem("conjunctureZixuanTimeList");
                        if (list.isEmpty()) {
                            return;
                        }
                        Log.e("list,fenshitu", list.size() + "");
                        // The last record stands for the latest minute; its average price and
                        // volume feed the junjia and cjliang views.
                        float junJia = list.get(list.size() - 1).getTradeBalancePrice();
                        int cjLiang = list.get(list.size() - 1).getTradeAmount();


                        Intent intent = activity.getIntent();
                        String name = intent.getStringExtra("stock_code");
                        String stockName = intent.getStringExtra("stock_name");
                        String current_price = intent.getStringExtra("current_price");
                        String zuiGao = intent.getStringExtra("zuiGaoJia");
                        String zuiDi = intent.getStringExtra("zuiDiJia");
                        String opening_price = intent.getStringExtra("opening_price");
                        String yesterday_price = intent.getStringExtra("yesterday_price");
                        intent.getStringExtra("market_code");
                        // Index 0 of conjuncyureListViews is the time-share page. yesterday_price
                        // is parsed here, before any text is set, so a malformed value throws
                        // NumberFormatException and the header stays as it was. A missing extra is
                        // null, and the resulting NullPointerException escapes the handler.
                        ChartUtils.drawTimeChart(listViews.get(0), list, Float.parseFloat(yesterday_price), name, stockName, null);
                        // Header views come from timeShareView, using ids without the _k suffix
                        // that the K-line header uses.
                        final TextView mingcheng = (TextView) activity.timeShareView.findViewById(R.id.mingcheng);
                        final TextView daima = (TextView) activity.timeShareView.findViewById(R.id.daima);
                        final TextView xianjia = (TextView) activity.timeShareView.findViewById(R.id.xianjia);
                        final TextView zuoshou = (TextView) activity.timeShareView.findViewById(R.id.zuoshou);
                        final TextView zuigao = (TextView) activity.timeShareView.findViewById(R.id.zuigao);
                        final TextView zuidi = (TextView) activity.timeShareView.findViewById(R.id.zuidi);
                        final TextView junjia = (TextView) activity.timeShareView.findViewById(R.id.junjia);
                        final TextView cjliang = (TextView) activity.timeShareView.findViewById(R.id.cjliang);
                        final TextView kaipan = (TextView) activity.timeShareView.findViewById(R.id.kaipan);
                        mingcheng.setText(stockName);
                        daima.setText(name);
                        xianjia.setText(current_price);
                        zuoshou.setText(yesterday_price);
                        zuigao.setText(zuiGao);
                        zuidi.setText(zuiDi);
                        kaipan.setText(opening_price);
                        // Float.toString is not padded: 10.5f shows as "10.5". Volume on the next
                        // line is shown unscaled, unlike in the K-line header.
                        junjia.setText(Float.toString(junJia));
                        cjliang.setText(Integer.toString(cjLiang));
                        // yesterday_price was already parsed above, so only current_price can fail
                        // here. For example, current 9.80 and previous 10.00 give about -0.2, so
                        // the green branch runs.
                        float zhangdie = Float.parseFloat(current_price) - Float.parseFloat(yesterday_price);
                        // Rise: all nine header views turn red. The other two branches colour the
                        // same nine views.
                        if (zhangdie > 0) {
                            mingcheng.setTextColor(Color.RED);
                            daima.setTextColor(Color.RED);
                            xianjia.setTextColor(Color.RED);
                            zuoshou.setTextColor(Color.RED);
                            zuigao.setTextColor(Color.RED);
                            zuidi.setTextColor(Color.RED);
                            kaipan.setTextColor(Color.RED);
                            junjia.setTextColor(Color.RED);
                            cjliang.setTextColor(Color.RED);
                        } else if (zhangdie < 0) {
                            mingcheng.setTextColor(Color.GREEN);
                            daima.setTextColor(Color.GREEN);
                            xianjia.setTextColor(Color.GREEN);
                            zuoshou.setTextColor(Color.GREEN);
                            zuigao.setTextColor(Color.GREEN);
                            zuidi.setTextColor(Color.GREEN);
                            kaipan.setTextColor(Color.GREEN);
                            junjia.setTextColor(Color.GREEN);
                            cjliang.setTextColor(Color.GREEN);
                        } else if (zhangdie == 0) {
                            mingcheng.setTextColor(Color.YELLOW);
                            daima.setTextColor(Color.YELLOW);
                            xianjia.setTextColor(Color.YELLOW);
                            zuoshou.setTextColor(Color.YELLOW);
                            zuigao.setTextColor(Color.YELLOW);
                            zuidi.setTextColor(Color.YELLOW);
                            kaipan.setTextColor(Color.YELLOW);
                            junjia.setTextColor(Color.YELLOW);
                            cjliang.setTextColor(Color.YELLOW);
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
