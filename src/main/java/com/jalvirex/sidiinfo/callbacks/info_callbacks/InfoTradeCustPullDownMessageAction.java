/*
 * Builds the callback that merges pull-down refresh results into the top of the info screen's
 * trade list. The bundle key chooses the path: "no_data" and "ref-net" stop the refresh and show a
 * toast, while "true" and any other key go through updateUI. updateUI prepends new entities that
 * the cached "infoTradeList" does not already contain. It then stops the refresh, notifies the
 * adapter and stores the key under "infoTradeList_refreshfinish".
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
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

/**
 * 信息主界面下拉刷新返回回调事件
 */
public class InfoTradeCustPullDownMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public CallBack.MessageCallBack custInfo(){
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int code, Bundle bundle) {
				// The activity, cached list and fragment are looked up before the try, outside its
				// exception handling.
				BasicActivity mainActivity = MainActivity.getActivity();
				ArrayList<InfoListEntity> info = (ArrayList<InfoListEntity>)memberCache.getCacheItem("infoTradeList");
				InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
				try {
					String	 key = bundle.getString("key");
					if(key.equals("true")){
						Log.e("InfoTradeCustMessageActionSecond___infoFragment!=null",(infoFragment!=null)+"");
						updateUI(bundle, info, infoFragment,key);
					}else if(key.equals("no_data")){
						if(infoFragment!=null){
							XListView xListView = (XListView) infoFragment.infoTradeView.findViewById(R.id.lv_trade);
							xListView.stopRefresh();
							//没有数据帮助，直接提示用户
							Toast.makeText(mainActivity, "提示：暂时还没有新的信息，请稍后刷新！", Toast.LENGTH_SHORT).show();
							memberCache.addCacheItem("infoTradeList_refreshfinish", "true");
						}
					}else if(key.equals("ref-net")){
						// Here the fragment is used directly; if it is null, the
						// NullPointerException is caught below and the toast and flag are skipped.
						XListView xListView = (XListView) infoFragment.infoTradeView.findViewById(R.id.lv_trade);
						xListView.stopRefresh();
						Toast.makeText(mainActivity, "网络不给力！", Toast.LENGTH_SHORT).show();
						memberCache.addCacheItem("infoTradeList_refreshfinish", "true");
					}else{
						updateUI(bundle, info, infoFragment, key);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			private void updateUI(Bundle bundle,
					ArrayList<InfoListEntity> info, InfoFragment infoFragment, String key) {
				if(infoFragment!=null){
					ArrayList upList = bundle.getParcelableArrayList("list");
					ArrayList<InfoListEntity> newlist = (ArrayList) upList.get(0);
					//把最新的数据重新赋予主界面List集合
					try {
						// Walking newlist backwards while inserting at index 0 keeps its order at
						// the head. For info [C] and newlist [A,B,C], C is skipped, then B gives
						// [B,C], then A gives [A,B,C].
						for(int i = newlist.size()-1;i>=0;i--){
							InfoListEntity entity = newlist.get(i);
							//重复的数据不显示
							if(!info.contains(entity)){
								info.add(0, entity);
							}
						}
					} catch (Exception e) {
					}
					// Errors in the merge are swallowed, so the refresh indicator is still stopped
					// and the adapter notified.
					XListView xListView = 
							(XListView) infoFragment.infoTradeView.findViewById(R.id.lv_trade);
					xListView.stopRefresh();
					InfoTradeAdapter adapter = infoFragment.getInfoTradeAdapter();
					adapter.notifyDataSetChanged();
					//下拉刷新完成
					memberCache.addCacheItem("infoTradeList_refreshfinish", key);
				}
			}};
	}
	
	
}
