// Stand-in for the WeChat-pay provider's screen: the provider is unavailable, so it says so and finishes.
package com.jalvirex.sidiinfo.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class WXPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "微信支付暂不可用", Toast.LENGTH_SHORT).show();
		finish();
	}
}
