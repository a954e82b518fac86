/*
 * Hands its ArrayList of page views to MyPagerAdapter unchanged and adds no behaviour.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;

import java.util.ArrayList;

/**
 * The quotes hub's pages.
 */
public class PriceViewPagerAdapter extends MyPagerAdapter {

	public PriceViewPagerAdapter(ArrayList<View> views) {
		super(views);
	}
}
