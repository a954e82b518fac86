/*
 * Static helpers for the quote screens: price and volume formatting with DecimalFormat, a same-day
 * time check, a three-way compare, and height sizing for lists inside a ScrollView. The formatters
 * build on one another, with formatVolume and the typed format feeding the formatLtsz variants.
 */
package com.jalvirex.android.price.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Number formats of the quote screens and a few time helpers.
 */
public class Utility {

	/** Now is at or after the given time of today, written " HH:mm:ss". */
	public static boolean compareDate(String time) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// The argument is appended straight after the date, so it must start with the space
			// the pattern expects; any parse failure makes the method return false.
			return !new Date().before(f.parse(day + time));
		} catch (Exception e) {
			return false;
		}
	}

	public static String format(double d) {
		return new DecimalFormat("0.00").format(d);
	}

	/** Three decimals for funds, bonds and other types, two for shares and indexes. */
	public static String format(String type, double d) {
		// Colons on both sides make the match exact: "1" finds :1:, while "11" is not in the list
		// and gets three decimals. A null type gets two.
		if (type == null || ":0:1:2:7:9:10:15:18:".contains(":" + type.trim() + ":")) {
			return format(d);
		}
		return new DecimalFormat("0.000").format(d);
	}

	public static String formatDouble2(double d) {
		return format(d);
	}

	public static String formatDouble2PointTwo(double d) {
		return format(d);
	}

	/** Scales to 万/亿. */
	public static String formatVolume(double d) {
		// Example: 123456789 gives 1.23亿 and -20000 gives -2.00万; abs lets negative values scale
		// too.
		if (Math.abs(d) >= 100000000) {
			return format(d / 100000000) + "亿";
		}
		if (Math.abs(d) >= 10000) {
			return format(d / 10000) + "万";
		}
		return new DecimalFormat("0").format(d);
	}

	public static String formatVolumeCw(double d) {
		return formatVolume(d);
	}

	public static String formatFiveVolume(double d) {
		return formatVolume(d);
	}

	/**
	 * Unlike formatVolume, values under 10000 keep two decimals rather than becoming whole
	 * numbers.
	 */
	public static String formatLtsz(double d) {
		if (Math.abs(d) >= 10000) {
			return formatVolume(d);
		}
		return format(d);
	}

	public static String formatLtsz(String type, double d) {
		if (Math.abs(d) >= 10000) {
			return formatVolume(d);
		}
		return format(type, d);
	}

	/** The sign of a - b: 1, 0 or -1. */
	public static int main(double a, double b) {
		return a > b ? 1 : (a < b ? -1 : 0);
	}

	/** Makes a list inside a ScrollView as high as all its rows. */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null) {
			return;
		}
		// Adds one divider between each pair of rows; the new height applies on the next layout.
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
