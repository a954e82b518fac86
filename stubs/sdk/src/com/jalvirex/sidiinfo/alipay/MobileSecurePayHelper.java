// Stand-in for the payment SDK's secure-pay plugin check: the plugin always counts as installed.
package com.jalvirex.sidiinfo.alipay;

import android.app.Activity;

public class MobileSecurePayHelper {

	public MobileSecurePayHelper(Activity context) {
	}

	public boolean detectMobile_sp() {
		return true;
	}
}
