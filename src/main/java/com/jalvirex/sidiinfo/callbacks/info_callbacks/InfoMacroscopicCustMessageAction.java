/*
 * Applies a loaded macro-news list to the info fragment, which is found on the main activity by
 * the tag "infoFragment". On key "true" the rows from the bundle replace those in the shared
 * cached list "infoMacroscopicList". The UI step then refreshes the adapter, stops the
 * pull-to-refresh and writes the load and refresh finish flags into MemberCache. The cache flag
 * "hongguan" is consumed by resetting it to "false". If the fragment is missing, nothing on screen
 * changes.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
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

import java.util.ArrayList;

public class InfoMacroscopicCustMessageAction {
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	/*
	 * 试图更新界面
	 * 
	 */
	public CallBack.MessageCallBack custInfo() {
		
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle bundle) {
				MainActivity mactivity = MainActivity.getActivity();
				int category = bundle.getInt("category");
				 InfoFragment infoFragment = (InfoFragment) mactivity.getSupportFragmentManager().findFragmentByTag("infoFragment");	
				 try {
					 String key = bundle.getString("key"); 
					 if (key.equals("true")) {
							 if (infoFragment != null) {				 
								 // The cached list is cleared and refilled in place rather than
								 // replaced, so anything holding this same list object sees the
								 // new rows.
								 ArrayList<InfoListEntity> infoMacroscopicList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicList");//初始化显示的数据
								 //为宏观刷新数据
								 ArrayList<InfoListEntity> alist=(ArrayList<InfoListEntity>) (Object) bundle.getIntegerArrayList("infoMacroscopicList").get(0);
								 
								 if(alist==null){
									 Toast.makeText(context, "无查询数据", Toast.LENGTH_SHORT).show();
									 updateUI(key,infoFragment,category);
								 }else{
								//如果list不为空，那么更新内容
								 if(!alist.isEmpty()){
									 infoMacroscopicList.clear();
								     infoMacroscopicList.addAll(alist);
								 }
								
									//[1]获取缓存里面的宏观列表内容
									if(memberCache.getCacheItem("hongguan")!=null&&memberCache.getCacheItem("hongguan").equals("true")){
										//不是空，更新数据
											if(!alist.isEmpty()){//list不为空，更新，否则我们的list仍然使用缓存中的list
												infoMacroscopicList.clear();
												infoMacroscopicList.addAll(alist);	
											}	
											// The flag is consumed here, so a later message does
											// not repeat this step until something sets it to
											// "true" again.
											memberCache.addCacheItem("hongguan", "false");//缓存item置为false
									}
																
									updateUI(key,infoFragment,category);
								 }
							
							 }
						}else{
							//如果key=false,直接更新操作，修改进度条情况
														
							updateUI("true",infoFragment,category);
							
						}
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			
		};
		private void updateUI(String key, InfoFragment infoFragment, int category)
		{
		  if(infoFragment != null)
		  {
		    XListView xListView = (XListView)infoFragment.infoHgView.findViewById(R.id.lv_hg);
		    InfoMacroscopicAdapter infoMacroscopicAdapter = infoFragment.getInfoMacroscopicAdapter();
		    infoMacroscopicAdapter.notifyDataSetChanged();
		    xListView.stopRefresh();
		    
		    LinearLayout hg_layout = (LinearLayout)infoFragment.infoHgView.findViewById(R.id.hg_layout);
			  //做修改，如果进度条还是显示的化，不含实际内容，就使其消失
			  if (category != 0) {
				hg_layout.setVisibility(android.view.View.GONE);
			  }
		    
		    xListView.setVisibility(android.view.View.VISIBLE);
		    		    	  
		    
		    // Every call in this class passes "true", so both flags end up "true" whenever the
		    // fragment exists.
		    memberCache.addCacheItem("infoMacroscopicList_loadfinish",key);
	        memberCache.addCacheItem("infoMacroscopicList_refreshfinish",key);
		  }
		}
		
	
	
}
