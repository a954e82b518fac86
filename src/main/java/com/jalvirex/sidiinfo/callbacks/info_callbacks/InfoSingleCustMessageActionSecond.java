/*
 * Builds the UI callback for load-more results in the single-article list, keyed on the bundle's
 * "key" string. For "true" and for any other value except "net", it adds the received rows to the
 * end of the shared "infoSingleList" cache entry, refreshes the adapter, ends the load-more
 * spinner and stores the key as the load-finish flag. For "net" it only stops the spinner and sets
 * the flag to "true", so the list stays unchanged. The bundle's "list" entry is expected to hold
 * the row list as its first element.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.InfoSingleAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class InfoSingleCustMessageActionSecond {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {

		CallBack.MessageCallBack msgcallback = new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int action, Bundle data) {
				Log.e("key", data.getString("key"));
				Log.e("single", "04");
				String key = data.getString("key");
				MainActivity mainActivity = MainActivity.getActivity();

				// "key" must be present; a null key throws here, and nothing in this handler
				// catches it.
				if (key.equals("true")) {
					Log.e("single", "05");
					ArrayList<InfoListEntity> infoSingleList = (ArrayList<InfoListEntity>) memberCache
							.getCacheItem("infoSingleList");
					InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager()
							.findFragmentByTag("infoFragment");
					if(infoFragment!=null){
						XListView sinleListView = (XListView) infoFragment.infoSingleView.findViewById(R.id.lv_single);
						sinleListView.stopLoadMore();
						InfoSingleAdapter infoSingleAdapter = infoFragment.getInfoSingleAdapter();
						ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) data.getParcelableArrayList("list")
								.get(0);
						// addAll adds the page to the end instead of replacing the list, so
						// earlier pages stay visible; a null inner list would throw here.
						infoSingleList.addAll(alist);						
						infoSingleAdapter.notifyDataSetChanged();
						// The key string itself is stored, so the load-finish cache entry holds a
						// String here.
						memberCache.addCacheItem("infoSingleList_loadfinish", key);	
					}				
				} else if (key.equals("net")) {
					Log.e("single", "06");
					InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager()
							.findFragmentByTag("infoFragment");
					// Like the other branches, this checks for a missing fragment.
					if (infoFragment != null) {
						XListView sinleListView = (XListView) infoFragment.infoSingleView.findViewById(R.id.lv_single);
						sinleListView.stopLoadMore();
					}
					// The flag is set even when no fragment is found, so a later load-more is not
					// blocked by a missing view.
					memberCache.addCacheItem("infoSingleList_loadfinish", "true");
				} else {
					// Any key other than "true" or "net" also adds to the end, and that key value
					// becomes the load-finish flag.
					Log.e("single", "07");
					ArrayList<InfoListEntity> infoSingleList = (ArrayList<InfoListEntity>) memberCache
							.getCacheItem("infoSingleList");
					InfoFragment infoFragment = (InfoFragment) MainActivity.getActivity().getSupportFragmentManager()
							.findFragmentByTag("infoFragment");
					if (infoFragment != null) {
						XListView sinleListView = (XListView) infoFragment.infoSingleView.findViewById(R.id.lv_single);
						sinleListView.stopLoadMore();
						InfoSingleAdapter infoSingleAdapter = infoFragment.getInfoSingleAdapter();
						ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) data.getParcelableArrayList("list")
								.get(0);
						infoSingleList.addAll(alist);
						infoSingleAdapter.notifyDataSetChanged();
						memberCache.addCacheItem("infoSingleList_loadfinish", key);
					}
				}
			}
		};
		return msgcallback;
	}
}
