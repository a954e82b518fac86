/*
 * Applies the outcome of an add or remove favourite-industry request to the shared favourite lists
 * and to whichever screen is showing. The request callback fills a Bundle with "key", "true1",
 * "industry_code" and, for additions, "entity", and hands it to the handler built here. The
 * handler reads the lists from MemberCache and branches on the exact Activity class. On
 * MainActivity it changes both the industry-code list and the adapter-backed entity list and then
 * refreshes the adapter; on InfoActivity it only applies additions. Any exception is printed and
 * swallowed, so a failed update leaves the screen unchanged.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalTradeAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConjunctureAddZixuanTradeCustMessageAction {

	/**
	 * The cache is process-wide, so lists taken from it here are the same objects other screens
	 * read.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = null;

	public ConjunctureAddZixuanTradeCustMessageAction() {
		memberCache = cache.getCache();
	}

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			@SuppressWarnings("unchecked")
			@Override
			public void handler(Context context, int code, Bundle bundle) {

				try {
					String key = bundle.getString("key");
					String true1 = bundle.getString("true1");
					String industry_code = bundle.getString("industry_code");
					
					ConjunctureTradeEntity entity = (ConjunctureTradeEntity) bundle.getSerializable("entity");
					// These casts return the cached list instances themselves, so the add and
					// remove calls below change shared state without storing the lists back.
					ArrayList<Map<String, String>> zixuanTradeList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("zixuanTradeList");
					ArrayList<Map<String, String>> zixuanStockList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("zixuanStockList");
					ArrayList<ConjunctureTradeEntity> tradelist = (ArrayList<ConjunctureTradeEntity>) memberCache.getCacheItem("conjunctureOptionalTradeList");
					// Row position in tradelist chosen for deletion; it must be cached before a
					// remove request, and only the delete branch uses it.
					int index = memberCache.getIntegerCacheItem("delete_trade_zixuan_id");
					
					Log.e("标记跳转后context", "" + context.getClass());

					// Exact class comparison, so a subclass of either activity matches neither
					// branch and nothing is updated.
					if (context.getClass().equals(MainActivity.class)) {
						MainActivity activity = (MainActivity) context;
						ConjunctureFragment conjunctureFragment = (ConjunctureFragment) activity.getSupportFragmentManager()
								.findFragmentByTag("conjunctureFragment");
						// If the fragment is not attached under this tag, neither the cache lists
						// nor the screen are touched.
						if(conjunctureFragment != null) {
							ConjunctureOptionalTradeAdapter adapter = conjunctureFragment.getConjunctureOptionalTradeAdapter();
							
							if (key.equals("true")) {
								// 添加自选行业
								if (true1.equals("0")) {
									String industry_name = entity.getIndustry_name();
									
									Map<String, String> zixuanTradeMap = new HashMap<String, String>();
									zixuanTradeMap.put("industry_code", bundle.getString("industry_code"));
									zixuanTradeList.add(zixuanTradeMap);
									
									// Inserting at position 0 puts the new favourite at the top of
									// the displayed list.
									tradelist.add(0, entity);
									adapter.notifyDataSetChanged();
									Toast.makeText(activity.getBaseContext(), "添加<" + industry_name + ">行业成功！", Toast.LENGTH_SHORT).show();
								} else { // 删除自选行业
									// The name is read before tradelist.remove(index) drops the
									// entity, because the toast still needs it.
									String industry_nam = tradelist.get(index).getIndustry_name();
									// Drops code-list entries whose "industry_code" equals the
									// code of the industry being removed.
									for(int j = 0; j< zixuanTradeList.size(); j++) {
										if(zixuanTradeList.get(j).get("industry_code").equals(industry_code)) {
											zixuanTradeList.remove(j);
										}
									}
									tradelist.remove(index);
									adapter.notifyDataSetChanged();
									Toast.makeText(activity.getBaseContext(), "删除<" + industry_nam + ">行业成功！", Toast.LENGTH_SHORT).show();
									
									// With no favourite industries and no favourite stocks left,
									// the favourites switch layout is hidden.
									if(zixuanTradeList.isEmpty() && zixuanStockList.isEmpty()) {
										conjunctureFragment.getZixuan_change_lay().setVisibility(View.GONE);
									}
								}
							} else if (key.equals("two")) {
								Toast.makeText(activity.getBaseContext(), "您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
							}
						}
					} else if (context.getClass().equals(InfoActivity.class)) {
						InfoActivity activity = (InfoActivity) context;
						if (key.equals("true")) {
							// 添加自选行业
							if (true1.equals("0")) {
								String industry_name = entity.getIndustry_name();
								
								Map<String, String> zixuanTradeMap = new HashMap<String, String>();
								zixuanTradeMap.put("industry_code", bundle.getString("industry_code"));
								zixuanTradeList.add(zixuanTradeMap);
								
								// On this screen the entity list may never have been loaded, so it
								// is only prepended when present.
								if(tradelist != null) {
									tradelist.add(0, entity);
								}
								Toast.makeText(activity.getBaseContext(), "添加<" + industry_name + ">行业成功！", Toast.LENGTH_SHORT).show();
							}

						} else if (key.equals("two")) {
							Toast.makeText(activity.getBaseContext(), "您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
