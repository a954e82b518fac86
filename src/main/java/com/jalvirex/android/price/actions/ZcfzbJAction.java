/*
 * Handles a result for the StockActivity screen. Code 0 caches the ZcfzbJInfo parcel under
 * "zcfzbJInfo" and then posts message 5. Codes 1 and 2 post message 5 with nothing cached. This is
 * the same message number that XjllbJAction posts, so the handler cannot tell the two sources
 * apart by code alone.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.ZcfzbJInfo;

public class ZcfzbJAction implements CallBack.MessageCallBack {
	private ZcfzbJInfo zcfzbJInfo;
	private MemberCache mCache = DataCache.getInstance().getCache();

	@Override
	public void handler(Context context, int what, Bundle data) {
		switch (what) {
			case 0:
				if (context instanceof StockActivity) {
					zcfzbJInfo = (ZcfzbJInfo) data
							.getParcelable("zcfzbJInfo");
					mCache.addCacheItem("zcfzbJInfo", zcfzbJInfo);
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
