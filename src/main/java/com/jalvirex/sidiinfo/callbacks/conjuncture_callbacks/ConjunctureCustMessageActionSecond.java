/*
 * Builds the message callback that puts a downloaded page of single-stock rows on screen.
 * ConjunctureCustRequestSecond hands it a bundle whose "key" is "true" with rows, or "two" after a
 * failed request. The target number picks the screen: 1 means the fragment tagged
 * "conjunctureFragment" inside MainActivity, and any other value means ConjunctureTradeActivity.
 * On success the rows replace the contents of the cached "conjunctureList", the adapter and
 * pull-down view are told to refresh, the loading layout is hidden, and the shared
 * "curPage_singstock" counter goes up by one.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureSingleAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureCustMessageActionSecond {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	/**
	 * Reassigned from the cache in each success branch, so it holds whichever list object the
	 * cache returned most recently.
	 */
	private ArrayList<ConjunctureSingleEntity> list;

	/**
	 * 得到cust返回的消息，并执行相应的操作。
	 * 
	 * @return MessageCallBack
	 */
	public CallBack.MessageCallBack custInfo() {
		CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int to, Bundle bundle) {
				// Every branch calls equals on this value, so the sender must always put a "key"
				// string in the bundle.
				String key = bundle.getString("key");
				// Ordinary list requests arrive with target 1; a request whose funcno is "21100"
				// is sent with 2 and lands in the else branch.
				if (to == 1) {
					// The class match is exact, so for a subclass of MainActivity nothing is
					// updated.
					if (key.equals("true")&&context.getClass().equals(MainActivity.class)) {
						MainActivity activity = (MainActivity) context;
						list = (ArrayList<ConjunctureSingleEntity>) memberCache
								.getCacheItem("conjunctureList");
						ConjunctureFragment conjunctureFragment = (ConjunctureFragment) activity.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
						
						if (conjunctureFragment != null) {
							PullDownView pullDownView = (PullDownView) conjunctureFragment.conjunctureSingleView.findViewById(R.id.lv_hq_single);
							pullDownView.getListView();
							ConjunctureSingleAdapter adapter = conjunctureFragment.getConjunctureSingleAdapter();
							
							// The rows come wrapped: element 0 of the "list" array is itself the
							// ArrayList of entities built by the request.
							ArrayList<ConjunctureSingleEntity> listFromCust = (ArrayList<ConjunctureSingleEntity>) bundle.getParcelableArrayList("list").get(0);
							
							int text = memberCache.getIntegerCacheItem("curPage_singstock");
							
							Log.e("当前第几页", text + "拉回几条数据" + listFromCust.size());
							
							
							// Clearing and refilling keeps the cached list as the same instance,
							// so anything holding the cache's reference sees the new page and not
							// a stale copy.
							list.clear();
							list.addAll(listFromCust);
							adapter.notifyDataSetChanged();
							pullDownView.notifyDidMore();
							// The page counter advances after the rows are shown; for example, a
							// stored 3 is written back as 4 for the next pull.
							text=text+1;
							memberCache.addCacheItem(
									"curPage_singstock", text);
							LinearLayout layout =  (LinearLayout) conjunctureFragment.conjunctureSingleView.findViewById(R.id.hq_layout);
							pullDownView.notifyDidMore();
							layout.setVisibility(View.GONE);
							pullDownView.setVisibility(View.VISIBLE);
							int text1=memberCache.getIntegerCacheItem("curPage_singstock");
						    Log.e("text----333",""+text1);
							
						}
					}else if(key.equals("two") && context.getClass().equals(MainActivity.class)){
						MainActivity activity = (MainActivity) context;
						ConjunctureFragment conjunctureFragment = (ConjunctureFragment) activity.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
						if (conjunctureFragment != null) {
							PullDownView pullDownView = (PullDownView) conjunctureFragment.conjunctureSingleView.findViewById(R.id.lv_hq_single);
							pullDownView.notifyDidMore();
							Toast.makeText(conjunctureFragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// This branch loads the field list from the shared cache, as the MainActivity
					// branch above does, so it does not rely on an earlier call.
					if(key.equals("true") && context.getClass().equals(ConjunctureTradeActivity.class)){
						// These are the same success steps as the MainActivity branch, but the
						// pull-down view, adapter and loading layout come straight from
						// ConjunctureTradeActivity, with no fragment lookup and no null check.
						ConjunctureTradeActivity activity = (ConjunctureTradeActivity) context;
						
							PullDownView pullDownView =activity.getSingleStockPullDownView();
							pullDownView.getListView();
							ConjunctureSingleAdapter adapter = activity.getConjunctureSingleAdapter();
							list = (ArrayList<ConjunctureSingleEntity>) memberCache
									.getCacheItem("conjunctureList");
							ArrayList<ConjunctureSingleEntity> listFromCust = (ArrayList<ConjunctureSingleEntity>) bundle.getParcelableArrayList("list").get(0);
							
							int text = memberCache.getIntegerCacheItem("curPage_singstock");
							
							Log.e("当前第几页", text + "拉回几条数据" + listFromCust.size());
							
							
							list.clear();
							list.addAll(listFromCust);
							adapter.notifyDataSetChanged();
							pullDownView.notifyDidMore();
							text=text+1;
							memberCache.addCacheItem(
									"curPage_singstock", text);
							LinearLayout layout = (LinearLayout) activity.findViewById(R.id.hq_layout);
							pullDownView.notifyDidMore();
							layout.setVisibility(View.GONE);
							pullDownView.setVisibility(View.VISIBLE);
							int text1=memberCache.getIntegerCacheItem("curPage_singstock");
							Log.e("text----333",""+text1);
					}else if(key.equals("two") && context.getClass().equals(MainActivity.class)){
						MainActivity activity = (MainActivity) context;
						ConjunctureFragment conjunctureFragment = (ConjunctureFragment) activity.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
						if (conjunctureFragment != null) {
							PullDownView pullDownView = (PullDownView) conjunctureFragment.conjunctureSingleView.findViewById(R.id.lv_hq_single);
							pullDownView.notifyDidMore();
							Toast.makeText(conjunctureFragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		};
		return callBack;
	}
}
