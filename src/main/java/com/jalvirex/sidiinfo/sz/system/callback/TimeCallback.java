/*
 * Success and failure notifications for a time fetch, carrying no result values.
 */
package com.jalvirex.sidiinfo.sz.system.callback;

public interface TimeCallback {
	public abstract void getTimesuccess();
	public abstract void getTimefail();
}
