// Stand-in for the payment SDK's secure-pay plugin: no payment service is reached. It answers
// unpaid (user cancelled) unless a test has called setPaid(true); then it answers "9000" with the
// signed order info as result, as a paid plugin does.
package com.jalvirex.sidiinfo.alipay;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {

	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public boolean pay(String strOrderInfo, Handler callback, int myWhat, Activity activity) {
		String ret = paid ? "resultStatus={9000};memo={};result={" + strOrderInfo + "}"
				: "resultStatus={6001};memo={操作已经取消。};result={}";
		callback.sendMessage(callback.obtainMessage(myWhat, ret));
		return true;
	}
}
