/*
 * Builds the message callback that receives attention results and merges them into the shared
 * "attentionList" held in MemberCache. The handler finds the InfoFragment tagged "infoFragment" in
 * MainActivity and adds each entity from the bundle's wrapped list that the cached list does not
 * already contain. It then refreshes the adapter, ends refresh and load-more on the XListView,
 * hides attention_layout and shows the list. Last, it copies the bundle's key into both finish
 * flags. Any exception is printed and swallowed, so the steps after the failing one are skipped.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.InfoAttentionAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

// 关注
public class InfoAttentionCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	@SuppressWarnings("unchecked")
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void handler(Context context, int resultID, Bundle bundle) {

				Log.e("关注已经完成..", "注已经完成..");
				try {
					// The key is "true" or "false" from the request side and is stored unchanged
					// in the finish flags, so a failed request leaves them as "false".
					String key = bundle.getString("key");
					// 从缓存中获取了list
					ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) memberCache
							.getCacheItem("attentionList");

					MainActivity activity = (MainActivity) MainActivity
							.getActivity();

					FragmentManager fragmentManager = activity
							.getSupportFragmentManager();
					InfoFragment infoFragment = (InfoFragment) fragmentManager
							.findFragmentByTag("infoFragment");
					// If the fragment is not found, nothing is updated and the finish flags are
					// not written.
					if (infoFragment != null) {

						InfoAttentionAdapter infoAttentionAdapter = (InfoAttentionAdapter) infoFragment
								.getInfoAttentionAdapter();
						View attentionView = (View) infoFragment.infoAttentionView;
						XListView attenListview = (XListView) attentionView
								.findViewById(R.id.lv_attention);
						ArrayList arrayList = bundle
								.getParcelableArrayList("list");
						// Bundles with key "false" carry no "list", so only the refresh reset
						// below runs for them.
						if (arrayList != null && !arrayList.isEmpty()) {
							ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) arrayList
									.get(0);
							if (alist != null) {
								for (InfoListEntity infoListEntity : alist) {
									// contains() relies on InfoListEntity.equals, so an entity
									// already in the cached list is not added again.
									if (!attentionList
											.contains(infoListEntity)) {
										attentionList.add(infoListEntity);
									}
								}
								// When the "guanzhu" cache item is the string "true", the merge is
								// repeated and the flag is set to "false", so it takes effect
								// once.
								if (memberCache
										.getCacheItem("guanzhu") != null
										&& memberCache
												.getCacheItem(
														"guanzhu")
												.equals("true")) {
									for (InfoListEntity infoListEntity : alist) {
										if (!attentionList
												.contains(infoListEntity)) {
											attentionList.add(infoListEntity);
										}
									}
									memberCache
											.addCacheItem(
													"guanzhu",
													"false");
								}
								attenListview.requestLayout();
								infoAttentionAdapter.notifyDataSetChanged();
							}
						}

						LinearLayout attention_layout = (LinearLayout) attentionView
								.findViewById(R.id.attention_layout);
						attenListview.stopRefresh();
						attention_layout.setVisibility(View.GONE);
						attenListview.setVisibility(View.VISIBLE);
						attenListview.stopLoadMore();

						memberCache.addCacheItem(
								"infoAttention_loadfinish", key);
						memberCache
								.addCacheItem(
										"infoAttention_refreshfinish",
										key);
					}
					Log.e("关注更新完成..", "注更新完成..");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
	}
}
