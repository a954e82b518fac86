/*
 * Forwards to Utility with no change, so the behaviour lives entirely there.
 */
package com.jalvirex.android.price.utils;

import android.widget.ListView;

/**
 * Old name of Utility.setListViewHeightBasedOnChildren.
 */
public class MyUtility {

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		Utility.setListViewHeightBasedOnChildren(listView);
	}
}
