/*
 * Builds the main-thread callback that applies a pull-down refresh of the stock list. It acts only
 * on a "true" bundle, when the context is exactly MainActivity and the fragment tagged
 * "conjunctureFragment" is found. It moves the shared page counter "curPage_singstock" back by one
 * when that counter is 2 or more. It then replaces the contents of the cached list
 * "conjunctureList" with the new rows in place and tells the adapter and the pull-down view to
 * update.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureSingleAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 下拉刷新
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ConjunctureSingleRefreshCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			public void handler(Context context, int what, Bundle bundle) {
				try {
					Log.e("ConjunctureCustMessageAction+key", bundle.getString("key"));
					// 如果返回来的是“true”，并且是类实例，就说明这个方法已经成功了
					if (bundle.getString("key").equals("true")&& context.getClass().equals(MainActivity.class)) {
							MainActivity mainActivity = (MainActivity) context;
							//上次刷新后的缓存meberCache
							ArrayList<ConjunctureSingleEntity> conjunctureSingleListCache = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("conjunctureList");
	
							/**
							 * 找到ConjunctureFragment对象
							 */
							 ConjunctureFragment fragment = (ConjunctureFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
					
							if (fragment != null) {
								// The pull-down view is looked up inside the fragment's
								// conjunctureSingleView, so that view must already be inflated.
								PullDownView singleStockPullDownView = (PullDownView) fragment.conjunctureSingleView.findViewById(R.id.lv_hq_single);
								ConjunctureSingleAdapter singleStockAdapters = fragment.getConjunctureSingleAdapter();
								ArrayList<ConjunctureSingleEntity> conjunctureSingleList = (ArrayList) bundle.getParcelableArrayList("list").get(0);
								/**
				            	 * 取得当前页码
				            	 */
								int curPage_singstock = memberCache.getIntegerCacheItem("curPage_singstock");
								/**
								 * 如果当前页码不小于2
								 */
								if(curPage_singstock >=2){
									int page = curPage_singstock - 1;
									//写回减一后的页码
									memberCache.addCacheItem("curPage_singstock", page);
								Log.e("下拉刷新",curPage_singstock+"");
								}
								// 清空当前正在被显示的meberCache缓存
								 conjunctureSingleListCache.clear();
								 conjunctureSingleListCache.addAll(conjunctureSingleList);
								// 通知listView更新ui
								singleStockAdapters.notifyDataSetChanged();
								singleStockPullDownView.notifyDidRefresh();

								memberCache.getIntegerCacheItem("curPage_singstock");
							}

						}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
