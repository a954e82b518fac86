/*
 * ViewPager subclass that only forwards the two standard constructors, so it can be built from
 * code or from XML layouts.
 */
package com.jalvirex.sidiinfo.tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 行情详情页里分时/K线切换用的ViewPager
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
