/*
 * Supplies the five information pages to a ViewPager. The page count comes from a list of
 * fragments built in the constructor, while each page asked for by position is a fresh fragment
 * made by a switch on that position.
 */
package com.jalvirex.sidiinfo.v3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.sidiinfo.v3.activitys.InfoAttentionFragment;
import com.jalvirex.sidiinfo.v3.activitys.InfoBaseFragment;
import com.jalvirex.sidiinfo.v3.activitys.InfoLatestFragment;
import com.jalvirex.sidiinfo.v3.activitys.InfoMacFragment;
import com.jalvirex.sidiinfo.v3.activitys.InfoSingleFragment;
import com.jalvirex.sidiinfo.v3.activitys.InfoTradeFragment;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类名：MyViewPagerAdapter.java
 * 类的描述：Vewpager适配器
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

	final int size = 5;
	List<Fragment> list;

	public MyViewPagerAdapter(FragmentManager fm) {
		super(fm);

		// The list fixes the count at five; its fragment instances are not the ones getItem hands
		// out.
		list = new ArrayList<Fragment>();
		list.add(new InfoLatestFragment());
		list.add(new InfoMacFragment());
		list.add(new InfoTradeFragment());
		list.add(new InfoSingleFragment());
		list.add(new InfoAttentionFragment());
	}

	@Override
	public Fragment getItem(int position) {

		return getFragmentByPosition(position);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	private InfoBaseFragment getFragmentByPosition(int position) {
		InfoBaseFragment fragment = null;
		// Positions 0 to 4 map in the same order as the list and the activity's radio tabs; any
		// other position falls through and returns null.
		switch (position) {
		case 0:
			fragment = new InfoLatestFragment();
			break;
		case 1:
			fragment = new InfoMacFragment();
			break;
		case 2:
			fragment = new InfoTradeFragment();
			break;
		case 3:
			fragment = new InfoSingleFragment();
			break;
		case 4:
			fragment = new InfoAttentionFragment();
		}
		return fragment;
	}
}
