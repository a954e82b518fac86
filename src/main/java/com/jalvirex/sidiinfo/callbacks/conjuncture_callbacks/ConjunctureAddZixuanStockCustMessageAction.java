/*
 * Builds the message callback that applies the result of a watch-list add or delete to the screen
 * that asked for it. The handler reads the Bundle's key: true1 means added, true2 deleted, two a
 * duplicate add, and delete_false that there was nothing to delete. It picks a branch by the exact
 * runtime class of the context, so a subclass of a listed activity matches none of them. Each
 * branch changes the shared cached lists conjunctureOptionalSingleList and zixuanStockList and
 * shows a toast. The finally block calls notifyCommentRegistrant2 on the application on every
 * path.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalSingleAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加自选股或删除自选股
 */
public class ConjunctureAddZixuanStockCustMessageAction {
	/** 缓存存储 */
	DataCache cache = DataCache.getInstance();
	/**
	 * Shared cache holding the watch lists; the lists taken from it are changed in place, so other
	 * screens holding the same lists see the change.
	 */
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		
		// Each call returns a new callback that keeps no state of its own beyond the shared cache.
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int method, Bundle data) {
				try {
					String key = data.getString("key");
					// These casts assume the cache holds lists of these element types; if
					// zixuanStockList is missing, the add branches throw and the catch only prints
					// the error.
					ArrayList<ConjunctureSingleEntity> conjunctureOptionalSingleList = (ArrayList<ConjunctureSingleEntity>) memberCache
							.getCacheItem("conjunctureOptionalSingleList");
					ArrayList<Map<String, String>> zixuanStockList = (ArrayList<Map<String, String>>) memberCache
							.getCacheItem("zixuanStockList");
					ArrayList<Map<String, String>> zixuanTradeList = (ArrayList<Map<String, String>>) memberCache
							.getCacheItem("zixuanTradeList");
					if (context.getClass().equals(MainActivity.class)) {
						MainActivity activity = (MainActivity) context;
						ConjunctureFragment conjunctureFragment = (ConjunctureFragment) activity
								.getSupportFragmentManager().findFragmentByTag(
										"conjunctureFragment");
						// Without the fragment there is no adapter to refresh, so the
						// main-activity branch stops here; the finally block still runs.
						if (conjunctureFragment == null) {
							return;
						}
						
						if (key.equals("true1")) {
							String stock_name = data.getString("stock_name");
							ConjunctureSingleEntity entity = (ConjunctureSingleEntity) data
									.getSerializable("entity");
							Map<String, String> map = new HashMap<String, String>();
							map.put("market", data.getString("market"));
							map.put("stock_code", data.getString("stock_code"));
							// The stock entry keeps only market and stock_code, while the full
							// entity goes to position 0 of the optional list so the newest pick is
							// shown first.
							zixuanStockList.add(map);// 添加自选
							Toast.makeText(activity.getBaseContext(),
									"添加<" + stock_name + ">成功！",
									Toast.LENGTH_SHORT).show();
							conjunctureOptionalSingleList.add(0, entity);// 添加自选
							ConjunctureOptionalSingleAdapter conjunctureOptionalSingleAdapter = conjunctureFragment
									.getConjunctureOptionalSingleAdapter();
							// The adapter must be told to redraw because its backing list was
							// changed directly.
							conjunctureOptionalSingleAdapter
									.notifyDataSetChanged();
						} else if (key.equals("true2")) {
							String stockCode = data.getString("stock_code");
							Toast.makeText(activity.getBaseContext(),
									"删除自选股成功！", Toast.LENGTH_SHORT).show();
							// Entries whose stock_code equals the deleted code are removed from
							// zixuanStockList by index.
							for (int j = 0; j < zixuanStockList.size(); j++) {// 删除自选
								if (zixuanStockList.get(j).get("stock_code")
										.equals(stockCode)) {
									zixuanStockList.remove(j);
								}
							}
						    memberCache.getIntegerCacheItem("delete_zixuan_id");
							// 按缓存中被删除数据的下标位置删除自选
							conjunctureOptionalSingleList.remove(memberCache.getIntegerCacheItem("delete_zixuan_id"));
							ConjunctureOptionalSingleAdapter conjunctureOptionalSingleAdapter = conjunctureFragment
									.getConjunctureOptionalSingleAdapter();
							conjunctureOptionalSingleAdapter
									.notifyDataSetChanged();
							// The switch layout is hidden only when both the stock watch list and
							// the trade watch list are empty.
							if (zixuanStockList.isEmpty() && zixuanTradeList.isEmpty()) {
								conjunctureFragment.getZixuan_change_lay()
										.setVisibility(View.GONE);
							}
						} else if (key.equals("two")) {
							Toast.makeText(activity.getBaseContext(),
									"您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
						}else if (key.equals("delete_false")) {
							Toast.makeText(activity.getBaseContext(),
									"无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
						}
					}
					
					// Unlike the main-activity branch, this one checks the optional list for null
					// before inserting, and on true2 it only shows the toast without touching
					// either list.
					if (context.getClass().equals(InfoActivity.class)) {
						InfoActivity activity = (InfoActivity) context;
						
						if (key.equals("true1")) {
							String stock_name = data.getString("stock_name");
							ConjunctureSingleEntity entity = (ConjunctureSingleEntity) data
									.getSerializable("entity");
							Map<String, String> map = new HashMap<String, String>();
							map.put("market", data.getString("market"));
							map.put("stock_code", data.getString("stock_code"));
							zixuanStockList.add(map);// 添加自选
							if(conjunctureOptionalSingleList!=null)
							conjunctureOptionalSingleList.add(0, entity);// 添加自选
							Toast.makeText(activity.getBaseContext(),
									"添加<" + stock_name + ">成功！", Toast.LENGTH_SHORT)
									.show();
						} else if (key.equals("two")) {
							Toast.makeText(activity.getBaseContext(),
									"您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
						} else if (key.equals("true2")) {
							Toast.makeText(activity.getBaseContext(),
									"删除自选股成功！", Toast.LENGTH_SHORT).show();
						}else if (key.equals("delete_false")) {
							Toast.makeText(activity.getBaseContext(),
									"无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
						}
					}
					
					// The single-stock and trade screens handle only true1, two and delete_false;
					// a true2 key reaches them with no effect.
					if (context.getClass().equals(ConjunctureSingleActivity.class)) {
						if (key.equals("true1")) {
							String stock_name = data.getString("stock_name");
							ConjunctureSingleEntity entity = (ConjunctureSingleEntity) data
									.getSerializable("entity");
							Map<String, String> map = new HashMap<String, String>();
							map.put("market", data.getString("market"));
							map.put("stock_code", data.getString("stock_code"));
							zixuanStockList.add(map);// 添加自选
							conjunctureOptionalSingleList.add(0, entity);// 添加自选
							Toast.makeText(context,
									"添加<" + stock_name + ">成功！",
									Toast.LENGTH_SHORT).show();
						} else if (key.equals("two")) {
							Toast.makeText(context,
									"您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
						} else if (key.equals("delete_false")) {
							Toast.makeText(context,
									"无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
						}
					}
					if (context.getClass().equals(ConjunctureTradeActivity.class)) {
						if (key.equals("true1")) {
							String stock_name = data.getString("stock_name");
							ConjunctureSingleEntity entity = (ConjunctureSingleEntity) data
									.getSerializable("entity");
							Map<String, String> map = new HashMap<String, String>();
							map.put("market", data.getString("market"));
							map.put("stock_code", data.getString("stock_code"));
							zixuanStockList.add(map);// 添加自选
							conjunctureOptionalSingleList.add(0, entity);// 添加自选
							int tempInt = conjunctureOptionalSingleList.size();
							Toast.makeText(context,
									"添加<" + stock_name + ">成功！",
									Toast.LENGTH_SHORT).show();
						} else if (key.equals("two")) {
							Toast.makeText(context,
									"您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
						} else if (key.equals("delete_false")) {
							Toast.makeText(context,
									"无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					// Failures such as a null key or a missing cached list end here with only a
					// stack trace.
					e.printStackTrace();
				}finally{
					// Runs on every path, including the early return when the fragment is missing.
					MyApplication.getInstance().notifyCommentRegistrant2();
				}
			}
		};
	}
		
	

}
