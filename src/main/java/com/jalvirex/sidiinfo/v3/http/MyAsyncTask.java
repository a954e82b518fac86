/*
 * Posts one request in the background and routes the outcome to an ApiRequestCallBack. execute
 * must get the Parameters first and the callback second, and the reply is decoded with the
 * configured CHARSET.
 */
package com.jalvirex.sidiinfo.v3.http;

import android.os.AsyncTask;

import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;

/**
 * 后台POST参数(Parameters), 再以DefaultResults回调success, 出错时回调failer
 */
public class MyAsyncTask extends AsyncTask<Object, Void, Object> {

	private ApiRequestCallBack callBack;

	@Override
	protected Object doInBackground(Object... params) {
		callBack = (ApiRequestCallBack) params[1];
		try {
			byte[] data = new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP"),
					(Parameters) params[0]);
			if (data == null) {
				return "网络异常";
			}
			DefaultResults results = new DefaultResults(new String(data,
					ConfigStore.getConfigValue("system", "CHARSET")));
			// Only errorCode 0 counts as success. A null body, the server's error message or a
			// thrown exception all go to failer, because none of them is a DefaultResults.
			return results.errorCode() == 0 ? results : results.errorMessage();
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof DefaultResults) {
			callBack.success(result);
		} else {
			callBack.failer(result);
		}
	}
}
