/*
 * ListView subclass that only forwards the code and XML constructors and adds no behaviour of its
 * own.
 */
package com.jalvirex.sidiinfo.v3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 布局中使用的列表
 */
public class MyListview extends ListView {

	public MyListview(Context context) {
		super(context);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
