/*
 * Base for request services: a subclass's requestServerRouter stores the caller and request code
 * in the shared fields, does its work off the main thread, then calls processInMainThread to hand
 * the result back on the UI thread. The caller must be a support Fragment or an Activity. For any
 * other type no result is delivered and getContext returns null.
 */
package com.jalvirex.sidiinfo.v3.engine;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalvirex.sidiinfo.v3.http.ApiHttpRequest;
import com.jalvirex.sidiinfo.v3.http.ApiRequestCallBack;
import com.jalvirex.sidiinfo.v3.http.MyAsyncTask;
import com.jalvirex.sidiinfo.v3.http.Parameters;

public abstract class InfoBaseService {

	protected int requestCode;
	protected ApiHttpRequest apiHttpRequest;

	/**
	 * 根据请求码与参数分发请求
	 * 
	 * @param requestCode
	 * @param paramers
	 * @param apiHttpRequest
	 */
	public abstract void requestServerRouter(int requestCode, Parameters paramers, ApiHttpRequest apiHttpRequest);

	protected void startRequest(Parameters paramsMap, ApiRequestCallBack apiRequestCallBack) {
		MyAsyncTask task = new MyAsyncTask();
		task.execute(paramsMap, apiRequestCallBack);
	}

	/**
	 * Only a Fragment caller yields a context, its host activity, which is null once the fragment
	 * is detached; an Activity caller also gets null here.
	 */
	public Context getContext() {
		Context c = null;
		if (apiHttpRequest != null && apiHttpRequest instanceof Fragment) {
			Fragment fragment = (Fragment) apiHttpRequest;
			c = fragment.getActivity();
		}
		return c;
	}
	/**
	 * 回调方法在主线程中执行
	 * 
	 * @param data
	 * @param flag 2 成功，4 失败
	 */
	protected void processInMainThread(final Object data, final int flag) {

		// Both branches read requestCode and apiHttpRequest when the Runnable runs, so they use
		// the field values current at that moment.
		if (apiHttpRequest != null && apiHttpRequest instanceof Fragment) {
			Fragment act = (Fragment) apiHttpRequest;
			// The callback is dropped if the fragment has been detached by the time the background work finishes.
			Activity activity = act.getActivity();
			if (activity == null) {
				return;
			}
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// Flag 2 goes to the success callback and flag 4 to the failure callback; any
					// other flag is ignored.
					if (flag == 2) {
						apiHttpRequest.processInMainThread(requestCode, data);
					} else if (flag == 4) {
						apiHttpRequest.failerInMainThread(requestCode, data);
					}
				}
			});
		} else if (apiHttpRequest != null && apiHttpRequest instanceof Activity) {
			Activity act = (Activity) apiHttpRequest;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if (flag == 2) {
						apiHttpRequest.processInMainThread(requestCode, data);
					} else if (flag == 4) {
						apiHttpRequest.failerInMainThread(requestCode, data);
					}
				}
			});
		}
	}




}
