/*
 * Relays the results of the profile request to the stock screen. Code 0 caches the ProfilesInfo
 * parcel under "profilesInfo" and posts message 4 to the StockActivity handler. Codes 1 and 2 set
 * the cached "state" to 1 and post the same message. Other contexts and codes are ignored.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.ProfilesInfo;

/**
 * 公司简介及高管介绍
 */
public class ProfilesAction implements CallBack.MessageCallBack {
	private ProfilesInfo profilesInfo;
	private MemberCache mCache = DataCache.getInstance().getCache();

	@Override
	public void handler(Context context, int what, Bundle data) {
		switch (what) {
			case 0:
				if (context instanceof StockActivity) {
					// getParcelable returns null when the key is absent, and that null is then
					// cached as is.
					profilesInfo = (ProfilesInfo) data.getParcelable("profilesInfo");
					mCache.addCacheItem("profilesInfo", profilesInfo);
					((StockActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
			case 1:
				if (context instanceof StockActivity) {
					// These failure codes store no parcel. They still post message 4, just as
					// success does, so the message code alone does not tell the two apart.
					mCache.addCacheItem("state", 1);
					((StockActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
			case 2:
				if (context instanceof StockActivity) {
					mCache.addCacheItem("state", 1);
					((StockActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
		}
	}

}
