/*
 * Placeholder trade page whose view is a TextView showing its simple class name, with its creation
 * logged and empty setup hooks.
 */
package com.jalvirex.sidiinfo.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.sidiinfo.v3.uitl.Log;

/** 
 * 类名：InfoTradeFragment.java
 * 类的描述：交易 fragment
 */
public class InfoTradeFragment extends InfoBaseFragment {

	
	@Override
	public View initContentView(LayoutInflater inflater) {
		// Uses the activity context captured by the base onCreate, not the inflater.
		TextView	tv = new TextView(mContext);
		tv.setText(this.getClass().getSimpleName());
		Log.e(getClass().getSimpleName(), "created....");
		return tv;
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
	}

	@Override
	public void initView(View mView) {
		
	}
}
