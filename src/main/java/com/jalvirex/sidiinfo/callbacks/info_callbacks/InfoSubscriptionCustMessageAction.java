/*
 * Builds the callback that shows the subscription list in MainActivity's InfoFragment once
 * subscription data arrives. It acts only when the bundle's "key" is "true" and the fragment
 * tagged "infoFragment" exists. The cached "subscriptionList" is filled from the bundle's
 * element-0 list only while it is still empty. If the cached "prolist" map has entries, the
 * adapter is notified, the list view is shown and the subscription and refresh layouts are hidden;
 * otherwise the fragment's toggleDaoduLayer(true) is called instead.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.LatestNewsAdapter;
import com.jalvirex.sidiinfo.entitys.InfoSubscriptionEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoSubscriptionCustMessageAction {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void handler(Context context, int requestCode, Bundle bundle) {
				try {
					// A missing key makes key.equals throw; the outer catch takes it and nothing
					// on screen changes.
					String key = bundle.getString("key");

					MainActivity mainActivity = MainActivity.getActivity();
					if (key.equals("true")) {
						ArrayList<InfoSubscriptionEntity> ISEList = (ArrayList<InfoSubscriptionEntity>) memberCache
								.getCacheItem("subscriptionList");

						InfoFragment infoFragment = (InfoFragment) mainActivity
								.getSupportFragmentManager().findFragmentByTag(
										"infoFragment");
						// The fragment is looked up by tag each time, so nothing happens if it has
						// not been added.
						if (infoFragment != null) {
							ListView infoSubscriptionlistview = (ListView) infoFragment.infoSubscriptionView
									.findViewById(R.id.lv_subscription);
							LatestNewsAdapter latestNewsAdapter = (LatestNewsAdapter) infoSubscriptionlistview
									.getAdapter();
							ArrayList<InfoSubscriptionEntity> ISE = (ArrayList<InfoSubscriptionEntity>) bundle
									.getParcelableArrayList("list").get(0);
							// A non-empty cached list is kept as it is, so a later bundle does not
							// replace or append rows already there.
							if (ISEList.size() == 0) {
								ISEList.addAll(ISE);
							}
							HashMap<String, ArrayList<String>> productList = (HashMap<String, ArrayList<String>>) memberCache.getCacheItem("prolist");
							// A null or empty "prolist" chooses the other layer instead of the
							// list, and in that case the adapter is not notified.
							if(productList != null && !productList.isEmpty()){
								latestNewsAdapter.notifyDataSetChanged();
								LinearLayout llLayout = (LinearLayout) infoFragment.infoSubscriptionView.findViewById(R.id.subscription_layout);
								LinearLayout ll_net_refresh = (LinearLayout) infoFragment.infoSubscriptionView
										.findViewById(R.id.layout_net_refresh);
								llLayout.setVisibility(View.GONE);
								ll_net_refresh.setVisibility(View.GONE);
								infoSubscriptionlistview.setVisibility(View.VISIBLE);
							}else{
								infoFragment.toggleDaoduLayer(true);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
