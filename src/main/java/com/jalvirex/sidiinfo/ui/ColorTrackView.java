/*
 * TextView subclass that adds no behaviour and only forwards the code and XML constructors, so
 * layouts can declare it by class name.
 */
package com.jalvirex.sidiinfo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标签文字视图; InfoFragmentController只保存它们的列表
 */
public class ColorTrackView extends TextView {

	public ColorTrackView(Context context) {
		super(context);
	}

	public ColorTrackView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
