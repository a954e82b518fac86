/*
 * Step run after a ThreadCallback job, passed to SidiThreadPoolManager.startwork.
 */
package com.jalvirex.sidiinfo.sz.system.callback;

public interface ThreadAfter {
		public abstract void handler();

}
