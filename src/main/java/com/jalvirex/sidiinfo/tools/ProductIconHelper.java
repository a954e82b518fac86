/*
 * Chooses the drawable resource for a product's icon. A config switch and the user's cached
 * subscriptions decide between the VIP set and the normal set.
 */
package com.jalvirex.sidiinfo.tools;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;

import java.util.ArrayList;

public class ProductIconHelper {

	/**
	 * Never returns -1, because every branch assigns a drawable.
	 */
	public static final int getProductDrawableId(int productId) {
		int result = -1;
		String usevipicon = ConfigStore.getConfigValue(
				"system", "IS_USE_VIP_ICON");
		boolean flag = false;
		// Any value other than "0", including a missing one, turns the VIP check on.
		if ("0".equals(usevipicon)) {
			flag = false;
		} else {
			flag = true;
		}

		if (flag) {// 使用VIP图标
			boolean hasVipAccess = false;
			@SuppressWarnings("unchecked")
			ArrayList<MySubscriptionEntity> mylist = (ArrayList<MySubscriptionEntity>) DataCache
					.getInstance().getCache().getCacheItem("MY_SUBSCRIPTION_LIST");
			if (mylist != null) {
				for (MySubscriptionEntity entity : mylist) {
					if (entity.getProductId() == productId) {
						// Only subscription types '1' and '3' count as VIP access. Other types
						// fall back to the normal icon.
						if (entity.getType() == '1' || entity.getType() == '3') {
							hasVipAccess = true;
							break;
						}
					}
				}
			}
			if (hasVipAccess) {
				result = getVIPIconId(productId);
			} else {
				// 已经退订了服务或没有此服务
				result = getNormalIconId(productId);
			}
		} else {
			result = getNormalIconId(productId);
		}
		return result;
	}

	private static int getNormalIconId(int productId) {
		// Any id other than 4, 3, 13 or 14 gets ic_early as the default. This covers product 2,
		// which has no case of its own.
		int drawabId = R.drawable.ic_early;
		switch (productId) {
		case 4:
			drawabId = R.drawable.ic_time;
			break;
		case 3:
			drawabId = R.drawable.ic_strategy;
			break;
		case 13:
			drawabId = R.drawable.ic_classic;
			break;
		case 14:
			drawabId = R.drawable.ic_bluetin_interpretation;
			break;
		}
		return drawabId;
	}

	private static int getVIPIconId(int productId) {
		// Only 4 and 3 have their own VIP icons. Every other id, including 13 and 14, gets
		// ic_early_vip.
		int drawabId = R.drawable.ic_early_vip;
		switch (productId) {
		case 4:
			drawabId = R.drawable.ic_time_vip;
			break;
		case 3:
			drawabId = R.drawable.ic_strategy_vip;
			break;
		}
		return drawabId;
	}

}
