/*
 * Callback that receives a broadcast's context, intent and result code.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Context;
import android.content.Intent;

public interface Onekey_receiver {
	public void receive(Context context, Intent intent,int resultCode);
}
