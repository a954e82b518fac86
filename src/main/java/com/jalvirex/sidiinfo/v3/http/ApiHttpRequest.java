/*
 * Callbacks keyed by an action code for the before-request, success and failure stages.
 */
package com.jalvirex.sidiinfo.v3.http;

/**
 * 请求结果在主线程中的回调
 */
public interface ApiHttpRequest {

	void processInMainThread(int action, Object data);

	void failerInMainThread(int action, Object errorMessage);

	void beforeRequestInMainThread(int action, Object data);
}
