/*
 * Adds no behaviour of its own: all three constructors pass straight to KLineChartView, so drawing
 * and data handling are inherited unchanged.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The K-line chart of the stock screens: KLineChartView under the name its callers use.
 */
public class KLineChartViewX extends KLineChartView {

	public KLineChartViewX(Context context) {
		super(context);
	}

	public KLineChartViewX(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KLineChartViewX(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
