/*
 * Passes its page views to MyPagerAdapter and adds nothing of its own.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;

import java.util.List;

/**
 * 大图右侧五档/分笔页面的适配器
 */
public class SingleStockVpAdapter extends MyPagerAdapter {

	public SingleStockVpAdapter(List<View> views) {
		super(views);
	}
}
