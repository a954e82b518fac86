/*
 * Placeholder page that shows its own simple class name in a TextView and logs its creation; its
 * remaining setup hooks are empty.
 */
package com.jalvirex.sidiinfo.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.sidiinfo.v3.uitl.Log;

public class InfoAttentionFragment extends InfoBaseFragment {

	@Override
	public View initContentView(LayoutInflater inflater) {
		// mContext is the activity captured in the base onCreate.
		TextView tv = new TextView(mContext);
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
