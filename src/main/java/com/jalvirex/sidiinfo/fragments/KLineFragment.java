/*
 * Inflates a K-line chart view for the host activity's stock and asks that activity to run a
 * request for 100 daily bars. The request is handed to ConjunctureDapanActivity.startTask, so the
 * host must be of that type. The chart is hidden here, and getRootView gives other code access to
 * it.
 */
package com.jalvirex.sidiinfo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureDapanActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanKlineCustRequest;
import com.jalvirex.sidiinfo.chart.KChartView;

public class KLineFragment extends Fragment {
    public static final String TAG = KLineFragment.class.getName();

    private KChartView rootView = null;

    /**
     * 对外提供公共访问方式，提供K线实例
     */
    public KChartView getRootView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        ConjunctureDapanActivity activity = (ConjunctureDapanActivity) getActivity();

        rootView = (KChartView) inflater.inflate(
                R.layout.kchartview, container, false);
        // The chart is made invisible here, and nothing in this class makes it visible again.
        rootView.setVisibility(View.GONE);
        // K线图请求参数
        Parameter p = new Parameter();
        p.addParameter("funcno", "20002");
        p.addParameter("version", "1");
        // The stock code and market come from the host activity when the view is created, so a
        // later change there does not affect this request.
        p.addParameter("stock_code", activity.getStockCode());
        p.addParameter("market", activity.getMarke());
        p.addParameter("count", "100");
        p.addParameter("type", "day");

        activity.startTask(new ConjunctureDapanKlineCustRequest(p));


        return rootView;
    }
}
