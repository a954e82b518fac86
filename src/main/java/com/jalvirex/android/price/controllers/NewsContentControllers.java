/*
 * Handles the back and text-size buttons of the news detail screen, acting on the activity
 * returned by NewsContentActivity.getInstance() rather than on getContext().
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.sidiinfo.R;

/**
 * 新闻content
 */
public class NewsContentControllers extends ListenerControllerAdapter implements
		View.OnClickListener {

	private MemberCache mCache = DataCache.getInstance().getCache();

	private NewsContentActivity mActivity;

	@Override
	public void register(int ResId, View v) {
		switch (ResId) {
			// Only this registration code gets a click listener; any other code leaves the view
			// unregistered.
			case 7974913:
				v.setOnClickListener(this);
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = NewsContentActivity.getInstance();
		if (v.getId() == R.id.stock_details_goback) {
			mActivity.finish();
		}
		// The two size buttons swap visibility so only one shows at a time: tapping small sets
		// size 22 and reveals big, and tapping big sets 18 and reveals small.
		if (v.getId() == R.id.text_size_small) {
			mActivity.textSizeSmall.setVisibility(View.GONE);
			mActivity.textSizeBig.setVisibility(View.VISIBLE);
			mActivity.contentTv.setTextSize(22);
		}
		if (v.getId() == R.id.text_size_big) {
			mActivity.textSizeSmall.setVisibility(View.VISIBLE);
			mActivity.textSizeBig.setVisibility(View.GONE);
			mActivity.contentTv.setTextSize(18);
		}
	}

}
