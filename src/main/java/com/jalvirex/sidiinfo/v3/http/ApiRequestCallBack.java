/*
 * Two-outcome callback; MyAsyncTask's onPostExecute calls exactly one of these with its result.
 */
package com.jalvirex.sidiinfo.v3.http;

/**
 * 请求成功或失败的回调
 */
public interface ApiRequestCallBack {

	void success(Object obj);

	void failer(Object obj);
}
