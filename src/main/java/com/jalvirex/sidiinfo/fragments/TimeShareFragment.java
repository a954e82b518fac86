/*
 * Supplies the time-share chart for a ConjunctureDapanActivity. On view creation it inflates a
 * TimeChartView and hides it. It then starts a ConjunctureDapanTimeCustRequest task whose
 * parameters carry the activity's stock code and market. Nothing here shows the chart again;
 * getRootView exposes it for later use.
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
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanTimeCustRequest;
import com.jalvirex.sidiinfo.chart.TimeChartView;

/**
 * Function: 分时图最主要的参数来源地
 * 
 * ClassName: TimeShareFragment 
 */
public class TimeShareFragment extends Fragment {

	private TimeChartView rootView = null;
	public static final String TAG = TimeShareFragment.class.getName();

	public TimeChartView getRootView() {
		return rootView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be ConjunctureDapanActivity, or this cast throws ClassCastException before
		// anything is inflated.
		ConjunctureDapanActivity mActivity = ((ConjunctureDapanActivity)getActivity());
        rootView = (TimeChartView) inflater.inflate(R.layout.tschartview, container, false);
        rootView.setVisibility(View.GONE);
        Parameter param=new Parameter();
        param.addParameter("funcno", "20001");
		param.addParameter("version", "1");
		param.addParameter("stock_code", mActivity.getStockCode());
		param.addParameter("market", mActivity.getMarke());
		
		// 启动一个任务 请求分时数据
        mActivity.startTask(new ConjunctureDapanTimeCustRequest(param));
        return rootView;
    }
}
