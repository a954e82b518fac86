/*
 * Sorts the list in place by numeric minute and returns the same list; a minute that isn't an
 * integer string makes parseInt throw.
 */
package com.jalvirex.android.price.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.jalvirex.android.price.beans.MinXiInfo;

public class MinXiInfoUtil {

	/** Sorts the ticks by time. */
	public static ArrayList<MinXiInfo> sortMinXiInfoList(ArrayList<MinXiInfo> list) {
		Collections.sort(list, new Comparator<MinXiInfo>() {
			public int compare(MinXiInfo a, MinXiInfo b) {
				return Integer.parseInt(a.getMinute()) - Integer.parseInt(b.getMinute());
			}
		});
		return list;
	}
}
