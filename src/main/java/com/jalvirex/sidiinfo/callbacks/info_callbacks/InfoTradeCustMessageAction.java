/*
 * Builds the callback that applies a refreshed trade list to the info screen. When the bundle's
 * key is "true" and the fragment tagged "infoFragment" is found, a non-empty list from the bundle
 * replaces the contents of the cached "infoTradeList" in place and the adapter is notified; a null
 * list shows a toast. The finally block then stops the list's refresh, shows the list, marks the
 * refresh and load flags finished, and hides the trade layout unless cateroy is 0.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class InfoTradeCustMessageAction {
	
	/**
	 * Held on the outer object, so a fragment found in one handler call is still set when a later
	 * call runs.
	 */
	private InfoFragment infoFragment;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo(){

		return new CallBack.MessageCallBack() {
			// Assigned only on the key "true" path and used again by the finally block.
			XListView xListView;
			@Override
			public void handler(Context context, int code, Bundle bundle) {
				//获取刷新模式
				int cateroy = bundle.getInt("cateroy");
				// cateroy is read before the try so the finally block can use it; a missing entry
				// reads as 0, which keeps the trade layout visible.
				try {
					Log.e("shareTrade", "shareTrade7");
					String	 key = bundle.getString("key");
										
					MainActivity mainActivity = MainActivity.getActivity();
					if(key.equals("true")){
						Log.e("shareTrade", "shareTrade8");
						infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
						Log.e("InfoTradeCustMessageAction___infoFragment!=null",(infoFragment!=null)+"");
						if(infoFragment!=null){
							Log.e("shareTrade", "shareTrade9");
							xListView = (XListView)infoFragment.infoTradeView.findViewById(R.id.lv_trade);
							InfoTradeAdapter adapter = infoFragment.getInfoTradeAdapter();
							
							ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoTradeList");
							// The entities sit in element 0 of the list stored under "list";
							// casting through raw ArrayList lets them come back through the
							// Integer-typed getter.
							ArrayList<InfoListEntity> newlist = (ArrayList) ((ArrayList) bundle.getIntegerArrayList("list")).get(0);
							
							if(newlist!=null){
								if(!newlist.isEmpty()){
									
									// Clearing and refilling keeps the same cached list object, so
									// holders of it see the new rows; an empty result leaves the
									// old rows in place.
									list.clear();
									list.addAll(newlist);
								}
								
								// When "hangye" is "true" the same replacement runs again and the
								// flag is reset to "false", so it affects one refresh only.
								if(memberCache.getCacheItem("hangye")!=null&&memberCache.getCacheItem("hangye").equals("true")){//行业切换到此刷新
									
									if(!newlist.isEmpty()){
										
										list.clear();
										list.addAll(newlist);
									}
									
									memberCache.addCacheItem("hangye", "false");
								}
								adapter.notifyDataSetChanged();
							}else{
								Toast.makeText(context, "无查询数据", Toast.LENGTH_SHORT).show();
							}
							
							
									
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					
				} finally{
					if(infoFragment!=null){
						// Flags are stored as Boolean true here, while the other trade callbacks
						// store Strings under the same keys.
						memberCache.addCacheItem("infoTradeList_refreshfinish", true);
						LinearLayout trade_layout = (LinearLayout)infoFragment.infoTradeView.findViewById(R.id.trade_layout);
						
						xListView.stopRefresh();
						if(cateroy != 0){
							Log.e("shareTrade", "shareTrade10");
							trade_layout.setVisibility(View.GONE);
						}
						xListView.setVisibility(View.VISIBLE);
						
						memberCache.addCacheItem("infoTradeList_loadfinish", true);
						memberCache.addCacheItem("infoTradeList_refreshfinish", true);
					}
				}
			}};
	}
}
