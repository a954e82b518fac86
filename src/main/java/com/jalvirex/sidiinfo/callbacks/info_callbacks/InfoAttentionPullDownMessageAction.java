/*
 * Handles the result of a pull-down refresh on the attention list, choosing by the bundle's key.
 * For "true" it merges the wrapped list into the cached "attentionList" without duplicates,
 * updates the adapter, stops the refresh and sets both finish flags. If the inner list is null, it
 * shows a "无查询数据" toast instead of merging. For "false" and "ref-net" it clears the cached list,
 * hides attention_layout, shows the list and shows a toast. Only "ref-net" also sets the finish
 * flags to "true". Exceptions inside the try are printed and swallowed.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.InfoAttentionAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;

import java.util.ArrayList;

public class InfoAttentionPullDownMessageAction implements CallBack.MessageCallBack {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	@SuppressWarnings("unchecked")
	@Override
	public void handler(Context context, int resultID, Bundle bundle) {
		// These lookups are outside the try, so a failure here is not caught by this handler.
		BasicActivity activity = MainActivity.getActivity();

		FragmentManager fragmentManager = activity
				.getSupportFragmentManager();
		InfoFragment infoFragment = (InfoFragment) fragmentManager
				.findFragmentByTag("infoFragment");
		try {
			// A null key makes the first equals() throw into the catch; a key that matches no
			// branch does nothing.
			String key = bundle.getString("key");
			ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) memberCache
					.getCacheItem("attentionList");
			if (key.equals("true")) {
				if (infoFragment != null) {
					View attentionView = infoFragment.infoAttentionView;
					XListView xListView = (XListView) attentionView
							.findViewById(R.id.lv_attention);
					InfoAttentionAdapter infoAttentionAdapter = (InfoAttentionAdapter) infoFragment
							.getInfoAttentionAdapter();
					ArrayList arrayList = bundle
							.getParcelableArrayList("list");
					// A "true" bundle without "list" throws here, and the catch skips the refresh
					// stop and the flag writes.
					ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) arrayList
							.get(0);

					if (alist != null) {
						for (InfoListEntity infoListEntity : alist) {
							// Duplicates are judged by InfoListEntity.equals, as in the other
							// attention callback.
							if (!attentionList.contains(infoListEntity)) {
								attentionList.add(infoListEntity);
							}
						}
						infoAttentionAdapter.notifyDataSetChanged();
						xListView.stopRefresh();
						memberCache
								.addCacheItem(
										"infoAttention_loadfinish",
										key);
						memberCache
								.addCacheItem(
										"infoAttention_refreshfinish",
										key);
					} else {
						// A null inner list shows a toast, stops the refresh and sets the finish
						// flags.
						Toast.makeText(context, "无查询数据", Toast.LENGTH_SHORT)
								.show();
						xListView.stopRefresh();
						memberCache.addCacheItem("infoAttention_loadfinish", key);
						memberCache.addCacheItem("infoAttention_refreshfinish", key);
					}
				}
			} else if (key.equals("false")) {

				// Unlike the "true" branch, this branch does not check for a missing fragment;
				// without one the dereference throws and the catch ends the handler.
				LinearLayout attention_layout = (LinearLayout) infoFragment.infoAttentionView
						.findViewById(R.id.attention_layout);

				InfoAttentionAdapter infoAttentionAdapter = (InfoAttentionAdapter) infoFragment
						.getInfoAttentionAdapter();
				// Clears the cached list in place, so every holder of that same list object sees
				// it empty.
				attentionList.clear();
				infoAttentionAdapter.notifyDataSetChanged();

				attention_layout.setVisibility(View.GONE);
				XListView xListView = (XListView) infoFragment.infoAttentionView
						.findViewById(R.id.lv_attention);
				xListView.stopRefresh();
				xListView.setVisibility(View.VISIBLE);
				// This branch writes no finish flags, so they keep whatever values they had
				// before.
				Toast.makeText(infoFragment.getActivity(), "没有相关的资讯！",
						Toast.LENGTH_SHORT).show();
			} else if (key.equals("ref-net")) {
				LinearLayout attention_layout = (LinearLayout) infoFragment.infoAttentionView
						.findViewById(R.id.attention_layout);

				InfoAttentionAdapter infoAttentionAdapter = (InfoAttentionAdapter) infoFragment
						.getInfoAttentionAdapter();
				attentionList.clear();
				infoAttentionAdapter.notifyDataSetChanged();

				attention_layout.setVisibility(View.GONE);
				XListView xListView = (XListView) infoFragment.infoAttentionView
						.findViewById(R.id.lv_attention);
				xListView.stopRefresh();
				xListView.setVisibility(View.VISIBLE);

				Toast.makeText(activity, "网络不给力！", Toast.LENGTH_SHORT).show();
				// The key is overwritten so the finish flags read "true" after a network failure,
				// the same as after a completed load.
				key = "true";
				memberCache
						.addCacheItem(
								"infoAttention_loadfinish",
								key);
				memberCache
						.addCacheItem(
								"infoAttention_refreshfinish",
								key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
