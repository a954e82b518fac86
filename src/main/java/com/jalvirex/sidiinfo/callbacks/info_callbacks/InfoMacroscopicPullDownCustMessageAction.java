/*
 * Applies the result of a macroscopic pull-down refresh to the InfoFragment found on MainActivity.
 * The callback first reads the cached list "infoMacroscopicList" from the member cache, then
 * branches on the bundle's "key". "true", or any key not matched below, merges new rows into the
 * cached list and refreshes the adapter. "no_data" and "ref-net" only stop the refresh and show a
 * toast. Paths that reach the list also write "infoMacroscopicList_refreshfinish" to the cache,
 * and any exception is printed and dropped.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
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

//获取消息 反展示一个UI界面 
public class InfoMacroscopicPullDownCustMessageAction {
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle msg) {
				BasicActivity activity = MainActivity.getActivity();
				// updateUI changes this cached list in place; the adapter is only notified, so the
				// screen changes only if the adapter reads this same list object.
				ArrayList<InfoListEntity> cahceInfoMacroscopicList=(ArrayList<InfoListEntity>)memberCache.getCacheItem("infoMacroscopicList");//先从缓存里面查找
				FragmentManager manager =activity.getSupportFragmentManager();
				InfoFragment infoFragment = (InfoFragment)  manager.findFragmentByTag("infoFragment");
				try {
					String key = msg.getString("key");
						// A bundle without "key" makes this throw NullPointerException, which the
						// catch below absorbs with no UI change.
						if(key.equals("true")){
							updateUI(msg, cahceInfoMacroscopicList, infoFragment, key);
						}else if(key.equals("no_data")){
							// "no_data" acts only when the fragment is found; otherwise the
							// message is ignored.
							if (infoFragment!=null) {
								XListView listview = (XListView)infoFragment.infoHgView.findViewById(R.id.lv_hg);
								listview.stopRefresh();//停止下拉刷新
								//弹提示：
								Toast.makeText(activity, "提示：暂时还没有新的信息，请稍后刷新！", 0).show();
								memberCache.addCacheItem("infoMacroscopicList_refreshfinish", "true");//标记刷新结束
							}
							
						}else if(key.equals("ref-net")){ //无网络
							 XListView listview = (XListView)infoFragment.infoHgView.findViewById(R.id.lv_hg);
							 listview.stopRefresh();//停止下拉刷新
							 Toast.makeText(activity, "网络不给力！", 0).show();
							 memberCache.addCacheItem("infoMacroscopicList_refreshfinish", "true");//标记刷新结束
							
						}else{
							//正常更新
							updateUI(msg, cahceInfoMacroscopicList, infoFragment, key);
						}

				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}

			// key is written as the refresh-finished flag, so a normal success stores "true" and
			// an unrecognized key stores that key itself.
			private void updateUI(Bundle msg,
					ArrayList<InfoListEntity> cahceInfoMacroscopicList,
					InfoFragment infoFragment, String key) {
				if (infoFragment!=null) {
					//infoMacroscopicPullDownList : 长度一直都为1的合成数组
					ArrayList newInfoMacroscopicPullDownList=msg.getParcelableArrayList("infoMacroscopicList");
					//提取出来 再给缓存的List
					if (newInfoMacroscopicPullDownList!=null&&!newInfoMacroscopicPullDownList.isEmpty()) {
						ArrayList<InfoListEntity>  newInfoMacroscopicList=(ArrayList<InfoListEntity>) newInfoMacroscopicPullDownList.get(0);
						try {
							//要去重哟-------新数据，注意可能比缓存的还改变的大,有些并不在缓存里面，所以逐个添加进去;
							for (int i = newInfoMacroscopicList.size()-1; i >= 0 ; i--) {
								InfoListEntity infoListEntity = newInfoMacroscopicList.get(i);
							if (!cahceInfoMacroscopicList.contains(infoListEntity)) {	
								cahceInfoMacroscopicList.add(0, infoListEntity);
								}
							}
						} catch (Exception e) {
						}
						}
					//1:停止刷新
					XListView listview = (XListView)infoFragment.infoHgView.findViewById(R.id.lv_hg);
					listview.stopRefresh();//停止下拉刷新
					//2：更新
					InfoMacroscopicAdapter infoMacroscopicAdapter= infoFragment.getInfoMacroscopicAdapter();
					infoMacroscopicAdapter.notifyDataSetChanged();
					memberCache.addCacheItem("infoMacroscopicList_refreshfinish", key);//标记刷新结束
					Log.e("**********",	memberCache.getStringCacheItem("infoMacroscopicList_refreshfinish"));
				}
			}

		};
	}

}
