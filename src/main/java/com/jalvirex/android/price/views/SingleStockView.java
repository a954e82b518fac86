/*
 * Adds no behaviour of its own: all three constructors pass straight to SingleStockLargeView, so
 * drawing and data handling are inherited unchanged.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 个股分时图 (the stock screen's minute chart): the large view's drawing in the chart pager.
 */
public class SingleStockView extends SingleStockLargeView {

	public SingleStockView(Context context) {
		super(context);
	}

	public SingleStockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleStockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
