/*
 * Static product introduction page; its only behaviour is setting the title and closing when back
 * is tapped.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;

/**
 * 产品介绍:点击产品介绍后进入该Activity
 * */
public class ProductIntroduceActivity extends BasicActivity {
	private ImageButton mBack;

	private TextView mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_introduce_detail);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mTitle.setText("产品介绍");
		// A plain click listener is used here instead of registerListener, so no controller is
		// involved.
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
