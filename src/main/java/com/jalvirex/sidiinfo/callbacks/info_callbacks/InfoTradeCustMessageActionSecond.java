/*
 * Builds the callback that appends a further page of trade items to the info screen's list. For
 * key "true", and for any key other than "net", it appends the entities in element 0 of the
 * bundle's "list" to the cached "infoTradeList", stops load-more, refreshes the adapter and sets
 * "infoTradeList_loadfinish" to the key. For "net" it only stops load-more, sets the flag to
 * "true" and shows a network toast. Exceptions are printed and otherwise ignored.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.InfoTradeAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class InfoTradeCustMessageActionSecond {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public CallBack.MessageCallBack custInfo(){

		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int code, Bundle bundle) {
				try {
					Log.e("trade", "trade04");
					// A missing key makes equals throw NullPointerException, which the catch below
					// prints, so no branch runs.
					String	 key = bundle.getString("key");
					
					if(key.equals("true")){
						Log.e("trade", "trade06");
						MainActivity mainActivity = MainActivity.getActivity();
						ArrayList<InfoListEntity> info = (ArrayList<InfoListEntity>)memberCache.getCacheItem("infoTradeList");
						InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
						Log.e("InfoTradeCustMessageActionSecond___infoFragment!=null",(infoFragment!=null)+"");
						if(infoFragment!=null){
							// Appending keeps existing rows in place, and duplicates are not
							// filtered, unlike the pull-down callback.
							ArrayList<InfoListEntity> newlist = (ArrayList) bundle.getParcelableArrayList("list").get(0);
							info.addAll(newlist);
							XListView xListView = (XListView) infoFragment.infoTradeView.findViewById(R.id.lv_trade);
							xListView.stopLoadMore();
							InfoTradeAdapter adapter = infoFragment.getInfoTradeAdapter();
							adapter.notifyDataSetChanged();
							// Set only when the fragment is found; without it the flag keeps its
							// previous value.
							memberCache.addCacheItem("infoTradeList_loadfinish", key);
						}
					}else if(key.equals("net")){
						Log.e("trade", "trade07");
						//数据请求失败，不给力（网络不给力）
						MainActivity mainActivity = MainActivity.getActivity();
						// A missing fragment is skipped, so the flag below is still reset.
						InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
						if (infoFragment != null) {
							XListView xListView = (XListView) infoFragment.infoTradeView.findViewById(R.id.lv_trade);
							xListView.stopLoadMore();
						}
						memberCache.addCacheItem("infoTradeList_loadfinish", "true");
						Toast.makeText(mainActivity, "网络不给力！", Toast.LENGTH_SHORT).show();
					}else{
						// Any other key is handled like a successful page, and that key string
						// itself becomes the loadfinish value.
						Log.e("trade", "trade08");
						ArrayList<InfoListEntity> info = (ArrayList<InfoListEntity>)memberCache.getCacheItem("infoTradeList");
						MainActivity mainActivity = MainActivity.getActivity();
						InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
						Log.e("InfoTradeCustMessageActionSecond___infoFragment!=null",(infoFragment!=null)+"");
						if(infoFragment!=null){
							ArrayList<InfoListEntity> newlist = (ArrayList) bundle.getParcelableArrayList("list").get(0);
							info.addAll(newlist);
							XListView xListView = (XListView) infoFragment.infoTradeView.findViewById(R.id.lv_trade);
							xListView.stopLoadMore();
							InfoTradeAdapter adapter = infoFragment.getInfoTradeAdapter();
							adapter.notifyDataSetChanged();
							memberCache.addCacheItem("infoTradeList_loadfinish", key);
						}
					}
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}};
	}
}
