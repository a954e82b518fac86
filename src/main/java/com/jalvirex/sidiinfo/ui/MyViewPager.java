/*
 * Inherits everything from tools.MyViewPager and only forwards its two constructors, giving
 * layouts a class name in this package.
 */
package com.jalvirex.sidiinfo.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 资讯页(v3)的ViewPager, 同tools.MyViewPager
 */
public class MyViewPager extends com.jalvirex.sidiinfo.tools.MyViewPager {

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
