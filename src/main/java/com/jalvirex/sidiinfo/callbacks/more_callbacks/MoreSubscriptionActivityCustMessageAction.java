/*
 * Updates the screen when a subscription or login result arrives. custInfo builds a
 * MessageCallBack whose handler reads a "key" string from the bundle and acts only when the
 * receiving context is exactly the activity class for that key. For "true" on
 * MoreSubscriptionActivity, it appends the bundled "subList" to the list cached under
 * "moresubscriptionList", refreshes the adapter, and shows the list in place of the subscription
 * layout. For the two login error keys on MoreUserLoginActivity, it cancels the shared progress
 * dialog and shows a toast.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.MoreSubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.adapters.MoreSubscriptionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreSubscriptionActivityCustMessageAction {

	/**
	 * The cache comes from the DataCache singleton, so every instance of this class reads and
	 * writes the same MemberCache.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	public CallBack.MessageCallBack custInfo(){
		CallBack.MessageCallBack call = new CallBack.MessageCallBack(){

			@Override
			public void handler(Context context, int parameter, Bundle bundle) {
				try {
					String key = bundle.getString("key");
					
					// getClass().equals is an exact match, so a subclass of the activity is
					// ignored. A null key throws here, and the catch below swallows it, leaving
					// the screen unchanged.
					if (key.equals("true") 
							&& (context.getClass().equals(MoreSubscriptionActivity.class))){
					
						MoreSubscriptionActivity activity = (MoreSubscriptionActivity) context;
						ListView lv_subscription = activity.getLv_subscription();
						MoreSubscriptionAdapter moreSubscriptionAdapter = activity.getMoreSubscriptionAdapter();
						LinearLayout layout = activity.getSubscription_layout();
						ArrayList<HashMap<String, String>> subList = (ArrayList<HashMap<String, String>>) bundle.getSerializable("subList");
						@SuppressWarnings("unchecked")
						ArrayList<HashMap<String, String>> subscriptionList = (ArrayList<HashMap<String, String>>) memberCache.getCacheItem("moresubscriptionList");
						// New records are appended to the cached list, not swapped in. If nothing
						// is cached under that key, addAll throws and the catch leaves the views
						// as they were.
						subscriptionList.addAll(subList);
						moreSubscriptionAdapter.notifyDataSetChanged();
						// Visibility changes only after the data is in place: the list is shown
						// and the subscription layout is hidden.
						lv_subscription.setVisibility(View.VISIBLE);
						layout.setVisibility(View.GONE);
						
					}
					if(key.equals("password_error") 
							&& context.getClass().equals(MoreUserLoginActivity.class)){
						MoreUserLoginActivity activity = (MoreUserLoginActivity) context;
						// The dialog is reached through a static getter. Both error keys cancel it
						// before their toast appears.
						MoreUserLoginActivity.getProgressDialog().cancel();
						Toast.makeText(activity, "密码错误，登录失败！", Toast.LENGTH_SHORT).show();
					}
					if(key.equals("user_error") 
							&& context.getClass().equals(MoreUserLoginActivity.class)){
						MoreUserLoginActivity activity = (MoreUserLoginActivity) context;
						MoreUserLoginActivity.getProgressDialog().cancel();
						Toast.makeText(activity, "用户不存在，登录失败！", Toast.LENGTH_SHORT).show();
					}
					
				} catch (Exception e) {
				e.printStackTrace();
				}
			}
			
		};
		return call;
	}

}
