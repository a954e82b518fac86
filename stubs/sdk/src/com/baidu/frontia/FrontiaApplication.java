// Stand-in for the push service SDK's com.baidu.frontia.FrontiaApplication: only the member the app calls; it does nothing.
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {

	/**
	 * Empty here, while the SDK initialises its framework.
	 */
	public static void initFrontiaApplication(Context context) {
	}
}
