/*
 * Turns the result of a pull-down refresh into screen changes on the main activity's
 * "infoFragment". custInfo() returns a MessageCallBack that switches on the bundle's "key".
 * "no_data" and "ref-net" stop the refresh spinner and show a toast. "true" and any other key
 * merge the new entities into the front of the cached "infoSingleList" and redraw the adapter.
 * Each path records a value under "infoSingleList_refreshfinish" in the member cache, either
 * "true" or the received key.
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
import com.jalvirex.sidiinfo.adapters.InfoSingleAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;

import java.util.ArrayList;

/**  
 * 此类用来显示下拉刷新更新结束了一个栏目的操作
 */  
public class InfoSinglePullDownCustMessageAction {
	/***
	 * 成员变量cache赋值并获得其实体
	 */
	DataCache cache = DataCache.getInstance();
	/***
	 * 成员变量memberCache赋值
	 */
	MemberCache memberCache = cache.getCache();
	/***
	 * 通过此类构造MessageCallBack对象用于一些定制处理过程
	 * @return MessageCallBack类型的自定义个性化处理对象
	 */
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int msg_id, Bundle bundle) {
				// The fragment is found through the activity returned by the static
				// MainActivity.getActivity(), not through the context passed to handler().
				BasicActivity activity = MainActivity.getActivity();//获取activity实体
				@SuppressWarnings("unchecked")
				//从缓存中取出数据
				ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList");
				//根据标签找到fragment对象
				InfoFragment infoFragment = (InfoFragment) activity
						.getSupportFragmentManager().findFragmentByTag(
								"infoFragment");
				// A bundle with no "key" makes key null, so the first equals call throws; that
				// exception and any other are printed and go no further.
				try {
					String key = bundle.getString("key");
					if (key.equals("true")) {
						updateUI(bundle, list, infoFragment,key);
					} else if (key.equals("no_data")) {
						if (infoFragment != null) {
							XListView sinleListView = (XListView) infoFragment.infoSingleView.findViewById(R.id.lv_single);
							sinleListView.stopRefresh();
							Toast.makeText(
									activity,
									"提示：暂时还没有新的信息，请稍后刷新！",
									Toast.LENGTH_SHORT).show();
							memberCache.addCacheItem("infoSingleList_refreshfinish", "true");
						}
					}else if(key.equals("ref-net")){
						XListView sinleListView = (XListView) infoFragment.infoSingleView.findViewById(R.id.lv_single);
						sinleListView.stopRefresh();
						Toast.makeText(
								activity,
								"网络不给力！",
								Toast.LENGTH_SHORT).show();
						memberCache.addCacheItem("infoSingleList_refreshfinish", "true");
					}else{
						// Any key other than the three named ones goes through the same merge, and
						// updateUI then stores that key as the refresh-finish value.
						updateUI(bundle, list, infoFragment,key);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}
			private void updateUI(Bundle bundle, ArrayList<InfoListEntity> list,	InfoFragment infoFragment,String key) {
				if (infoFragment != null) {
					XListView sinleListView = (XListView) infoFragment.infoSingleView.findViewById(R.id.lv_single);
					sinleListView.stopRefresh();
					InfoSingleAdapter infoSingleAdapter = 
							infoFragment.getInfoSingleAdapter();
					ArrayList arrayList = bundle
							.getParcelableArrayList("list");
					@SuppressWarnings("unchecked")
					ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) arrayList.get(0);
					try{
						// Walking from the last item to the first while inserting at index 0 keeps
						// the server's order: new [A,B,C] merged into cached [X] gives C, then B,
						// then A at the front, so the result is [A,B,C,X].
						for (int i = alist.size() - 1; i >= 0; i--) {
							InfoListEntity infoListEntity = alist.get(i);
							// contains() relies on InfoListEntity equality, so an entity already
							// present is skipped and no duplicate is added.
							if (!list.contains(infoListEntity)) {
								list.add(0, infoListEntity);
							}
						}
					}catch(Exception e){
					}
					// The adapter is redrawn after the whole merge, not after each insert.
					infoSingleAdapter.notifyDataSetChanged();
					// The stored value is the key that reached updateUI, which is "true" on the
					// normal success path.
					memberCache.addCacheItem("infoSingleList_refreshfinish", key);
					memberCache.getStringCacheItem("infoSingleList_refreshfinish");
				}
			}
		};
	}
}
