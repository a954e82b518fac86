/*
 * Implemented by a screen that registers two Onekey_receiver callbacks.
 */
package com.jalvirex.sidiinfo.activitys;

public interface Onekey_register {
	public void initReceiver(Onekey_receiver receiver,Onekey_receiver receiver2);
}
