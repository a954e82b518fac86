/*
 * Binds a Handler and a message code so that a result can be posted to that Handler's thread.
 */
package com.google.registrants;

import android.os.Handler;

/**
 * 一个通知接收者: 目标Handler与消息号
 */
public class Registrant {

	final Handler target;
	final int what;
	final Object userObj;

	public Registrant(Handler target, int what, Object userObj) {
		this.target = target;
		this.what = what;
		this.userObj = userObj;
	}

	/**
	 * Posts a fresh AsyncResult that carries this registrant's userObj instead of the incoming one
	 * and keeps the result and exception. Delivery happens later on the target Handler's looper.
	 */
	void notifyResult(AsyncResult ar) {
		target.sendMessage(target.obtainMessage(what, new AsyncResult(userObj, ar.result, ar.exception)));
	}
}
