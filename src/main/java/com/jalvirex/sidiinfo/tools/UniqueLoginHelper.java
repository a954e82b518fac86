/*
 * Handles the case of an account being logged in from another place. It deletes the stored "login"
 * properties through PropertiesDao and blanks the "loginList" and "unique_key" cache entries. It
 * then builds a request Parameter from the current user's credentials and asks MyApplication to
 * show the notice. The User singleton must already hold a user, because getUser() results are
 * dereferenced without a null check.
 */
package com.jalvirex.sidiinfo.tools;

import android.content.Context;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UniqueLoginHelper {
	private static AtomicBoolean atomicBoolean = new AtomicBoolean(false);
	/**
	 * 异地登录处理
	 */
	public static void exitWhenAccLoginOtherPlace(final Context context) {
		MemberCache cache = DataCache.getInstance().getCache();
		
		PropertiesDao dao = new PropertiesDao(context);
		
		dao.deleteByCategory("login");
		// A null subscription list is replaced by an empty one.
		List<MySubscriptionEntity> subscriptionEntities = User.getInstance()
				.getUser().getSubscriptions();
		if (subscriptionEntities == null) {
			subscriptionEntities = new ArrayList<MySubscriptionEntity>();
		}

		// loginList is set to null and unique_key to "" in the shared MemberCache.
		cache.addCacheItem("loginList", null);
		cache.addCacheItem("unique_key", "");
		UserEntity user = User.getInstance().getUser();
		
		Parameter param = new Parameter();
		param.addParameter("funcid", "205005");
		param.addParameter("login_id", user.getLoginid());
		param.addParameter("password", user.getPassword());
		
		// Shows the message to the user after the stored state is cleared.
		MyApplication.shwoLoginOtherMessage();
		
		Log.e("loginMap...........", "异地登录");
	}
	
}
