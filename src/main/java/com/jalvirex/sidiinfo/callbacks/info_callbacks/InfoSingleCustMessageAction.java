/*
 * Builds the UI callback that shows a full refresh of the single-article list in the InfoFragment
 * found by the tag "infoFragment". updateUI swaps the received list into the shared
 * "infoSingleList" cache entry and refreshes its adapter. The finally block then ends the
 * pull-to-refresh and sets the cache flags for a finished load and refresh. The two
 * anonymous-class fields carry the fragment and the list view from updateUI into that finally
 * block.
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
import com.jalvirex.sidiinfo.adapters.InfoSingleAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;

import java.util.ArrayList;

public class InfoSingleCustMessageAction {
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	/**
	 * Each call returns a new callback, so infoFragment and singleListview start as null on every
	 * message.
	 */
	public CallBack.MessageCallBack custInfo(){
		
		 CallBack.MessageCallBack msgcallback = new CallBack.MessageCallBack() {
			 private XListView singleListview;
			 private InfoFragment infoFragment;
			 
				@Override
				public void handler(Context context,int action, Bundle data) {
					// In InfoSingleCustRequest this is 0 for a database result and 1 for a network
					// or offline result. If the key is absent, getInt returns 0.
					int cateroy=data.getInt("cateroy");
					try {
						MainActivity mainActivity = MainActivity.getActivity();
						// Both branches make the same call. If "key" is missing, this throws; the
						// catch takes it, updateUI is skipped, and the finally block still runs.
						if (data.getString("key").equals("true")){
							updateUI(context, data, mainActivity,cateroy);
						}else {

							updateUI(context, data, MainActivity.getActivity(),cateroy);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// This runs even when updateUI threw. A null infoFragment means no
						// fragment was found or updateUI never ran, so no views are touched.
						if (infoFragment == null) {							
						} else {
							LinearLayout single_layout = (LinearLayout) infoFragment.infoSingleView.findViewById(R.id.single_layout);
							infoFragment.getInfoAttentionAdapter().notifyDataSetChanged();	
							singleListview.stopRefresh();
							// The single_layout view is hidden only for network or offline
							// deliveries (cateroy 1), not for the first database delivery.
							if (cateroy!=0) {
								single_layout.setVisibility(LinearLayout.GONE);
							}
							singleListview.setVisibility(LinearLayout.VISIBLE);
							memberCache.addCacheItem("infoSingleList_loadfinish", true);
							memberCache.addCacheItem("infoSingleList_refreshfinish", true);
						}
					}

				}
				
				private void updateUI(Context context,Bundle data, MainActivity mainActivity,int cateroy) {
					infoFragment = (InfoFragment) mainActivity
							.getSupportFragmentManager().findFragmentByTag(
									"infoFragment");
					if (infoFragment!=null) {
						singleListview = (XListView) infoFragment.infoSingleView
								.findViewById(R.id.lv_single);
						InfoSingleAdapter infoSingleAdapter = infoFragment.getInfoSingleAdapter();
						// The cached list is changed in place, so the adapter, which is expected
						// to show this same list, sees the new rows after notifyDataSetChanged.
						ArrayList<InfoListEntity> infoSingleList =(ArrayList<InfoListEntity>) memberCache.getCacheItem("infoSingleList");
						ArrayList psf = data.getParcelableArrayList("list");
						@SuppressWarnings("unchecked")
						ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) psf.get(0);
						// alist is null when the request's list field was never assigned before
						// delivery. The user then sees a toast and the cache stays as it was.
						if (alist==null) {
							Toast.makeText(context,"无查询数据",Toast.LENGTH_SHORT).show();
						}else {
							// An empty result leaves the earlier cached rows on screen rather than
							// blanking the list.
							if (!alist.isEmpty()) {
								infoSingleList.clear();
								infoSingleList.addAll(alist);
							}
						
							// When the "gegu" cache entry is the string "true", the list is
							// replaced even if alist is empty. The flag is then set to "false", so
							// this forced replace happens once: gegu "true" with an empty alist
							// clears the list, and later empty results keep their rows.
							if (memberCache.getCacheItem("gegu")!=null&&memberCache.getCacheItem("gegu").equals("true")
									) {//类型为个股
								infoSingleList.clear();
								infoSingleList.addAll(alist);
								memberCache.addCacheItem("gegu", "false");
								}	
							infoSingleAdapter.notifyDataSetChanged();
						}
					} 
				}
			};		
			return msgcallback;
	}
	}
