/*
 * Wraps the main-thread Handler so that pool tasks can hand it a message code, a Bundle and the
 * callback to run there.
 */
package com.jalvirex.adf.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 将工作线程的结果连同回调交给主线程Handler
 */
public class MessageAction {

	private Handler handler;

	public MessageAction(Handler handler) {
		this.handler = handler;
	}

	public void transferAction(int what, Bundle data, CallBack.MessageCallBack callBack) {
		// 主线程Handler从msg.obj取回调, 没有回调的消息无处可去
		if (callBack == null) {
			return;
		}
		// The callback travels as msg.obj and the Bundle as the message data, for the Handler to
		// unpack.
		Message msg = handler.obtainMessage(what, callBack);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
