/*
 * Adds no behaviour of its own: all three constructors pass straight to TimeSharingPlanView, so
 * drawing and data handling are inherited unchanged.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 指数分时图 (the index screen's minute chart) in the chart pager.
 */
public class DetailTimeSharingPlanView extends TimeSharingPlanView {

	public DetailTimeSharingPlanView(Context context) {
		super(context);
	}

	public DetailTimeSharingPlanView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DetailTimeSharingPlanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
