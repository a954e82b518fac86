/*
 * Handles the result of loading the next page when the macro-news list is pulled up. For key
 * "true", or any key other than "net", the rows in the bundle's "list" are added to the end of the
 * cached "infoMacroscopicList". The adapter is then refreshed, the load-more spinner stopped and
 * "infoMacroscopicList_loadfinish" set to that key. On "net" the spinner is stopped, the flag is
 * set to "true" and a network-failure toast is shown, and nothing is added.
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
import com.jalvirex.sidiinfo.adapters.InfoMacroscopicAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/*
 * 向上拉
 */
public class InfoMacroscopicCustMessageActionSecond {
	
	/**
	 * The cache is a shared singleton, so the list here is the same one the first-page handler
	 * fills.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	/*
	 * 试图更新界面
	 */
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {		
				Log.e("hg","hg12");
				Log.e("key",bundle.getString("key"));
				// A bundle without "key" fails at the equals call below, because nothing in this
				// handler catches exceptions.
				String key = bundle.getString("key"); 
				MainActivity mactivity = MainActivity.getActivity();
				if (key.equals("true")) {
					Log.e("hg","hg13");	
						updateUI(bundle,key,mactivity);
					}else if(key.equals("net")){
		                //网络连接不上
						Log.e("hg","hg14");	
						InfoFragment infoFragment = (InfoFragment) mactivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
						// Like updateUI, this path checks for a null fragment.
						if (infoFragment != null) {
							XListView listview = (XListView) infoFragment.infoHgView.findViewById(R.id.lv_hg);
							listview.stopLoadMore();	
						}
						// The flag is set even when no fragment was found, so a later load-more is
						// not held back.
						memberCache.addCacheItem("infoMacroscopicList_loadfinish", "true");
						
						Toast.makeText(mactivity, "网络不给力！", Toast.LENGTH_SHORT).show();
		            }else{
						Log.e("hg","hg18");	
						// Any other key takes the same append path, and that key is then stored as
						// the load-finish flag.
						updateUI(bundle,key,MainActivity.getActivity());

					}			
			}
		
			private void updateUI(Bundle bundle, String key,MainActivity mactivity) {
				// The cached list must already exist, because its size is read before the fragment
				// is checked.
				ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>)memberCache.getCacheItem("infoMacroscopicList");
				Log.e("宏观items数量", String.valueOf(list.size()));
				InfoFragment infoFragment = (InfoFragment) mactivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
				Log.e("InfoMacroscopicCustMessageActionSecond--infoFragemt!=null", String.valueOf(infoFragment!=null));
			if( infoFragment != null ){
					   //将数据放进adpter中
					   ArrayList arrayList = bundle.getParcelableArrayList("list");
					   // The page is the first element of "list" and is added after the cached
					   // rows, not in their place. For example, 20 cached rows plus a page of 10
					   // gives 30.
					   ArrayList<InfoListEntity> alist=(ArrayList<InfoListEntity>) arrayList.get(0);
					   list.addAll(alist);
					   XListView listview = (XListView) infoFragment.infoHgView.findViewById(R.id.lv_hg);
					   listview.stopLoadMore();		
					   InfoMacroscopicAdapter infoMacroscopicAdapter = infoFragment.getInfoMacroscopicAdapter();
					   infoMacroscopicAdapter.notifyDataSetChanged();
					   // The flag is written only when the fragment exists.
					   memberCache.addCacheItem("infoMacroscopicList_loadfinish", key);
				   }			
			}
		};
	}	
}
