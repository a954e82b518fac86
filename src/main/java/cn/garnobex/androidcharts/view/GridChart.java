/*
 * Plain View subclass; the AttributeSet constructor is the one Android uses when the view is
 * inflated from layout XML.
 */
package cn.garnobex.androidcharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base view of the grid charts.
 */
public class GridChart extends View {
	public GridChart(Context context) {
		super(context);
	}

	public GridChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
