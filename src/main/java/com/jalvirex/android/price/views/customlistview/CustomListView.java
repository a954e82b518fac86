/*
 * Extends the pull-to-refresh list with a nested listener type and a method that turns pull-down
 * refreshing back on.
 */
package com.jalvirex.android.price.views.customlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.xListView.XListView;

/**
 * XListView with its own listener name and a way to re-arm the pull header.
 */
public class CustomListView extends XListView {

	/**
	 * Adds nothing to the parent listener, so an implementation of it can be passed straight to
	 * setXListViewListener.
	 */
	public interface IXListViewListener extends XListView.IXListViewListener {
	}

	public CustomListView(Context context) {
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only sets the enable flag; the header height is left as it is.
	 */
	public void enableToPullDowning() {
		setPullRefreshEnable(true);
	}
}
