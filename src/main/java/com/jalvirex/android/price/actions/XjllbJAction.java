/*
 * Handles a result for the StockActivity screen. Code 0 caches the XjllbjInfo parcel under
 * "xjllbjInfo" and posts message 5. Codes 1 and 2 post message 5 without caching anything. Message
 * 5 is thus sent on success and failure alike, and a failure leaves the entry from an earlier
 * success in place.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.XjllbjInfo;

public class XjllbJAction implements CallBack.MessageCallBack {
	private XjllbjInfo xjllbjInfo;
	private MemberCache mCache = DataCache.getInstance().getCache();

	@Override
	public void handler(Context context, int what, Bundle data) {
		switch (what) {
			case 0:
				if (context instanceof StockActivity) {
					xjllbjInfo = (XjllbjInfo) data
							.getParcelable("xjllbjInfo");
					mCache.addCacheItem("xjllbjInfo", xjllbjInfo);
					((StockActivity) context).getmHandler().sendEmptyMessage(5);
				}
				break;
			case 1:
				if (context instanceof StockActivity) {
					((StockActivity) context).getmHandler().sendEmptyMessage(5);
				}
				break;
			case 2:
				if (context instanceof StockActivity) {
					((StockActivity) context).getmHandler().sendEmptyMessage(5);
				}
				break;

		}
	}
}
