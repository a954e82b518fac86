/*
 * Background job body passed to SidiThreadPoolManager.startwork with an optional ThreadAfter step.
 */
package com.jalvirex.sidiinfo.sz.system.callback;

public interface ThreadCallback {
	public abstract  void run();
}
