/*
 * Adds nothing; construction passes the data string straight to the parent.
 */
package com.jalvirex.android.price.utils;

/**
 * The quote tree's name for sidiinfo's MyCustResult (same API).
 */
public class MyCustResult extends com.jalvirex.sidiinfo.tools.MyCustResult {

	public MyCustResult(String data) {
		super(data);
	}
}
