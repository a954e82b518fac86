/*
 * Passes its page views straight to MyPagerAdapter and adds no behaviour of its own.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;

import java.util.List;

/**
 * 资产负债表、现金流量表四个报告期页面的适配器
 */
public class BlanceSheetPageAdapter extends MyPagerAdapter {

	public BlanceSheetPageAdapter(List<View> views) {
		super(views);
	}
}
