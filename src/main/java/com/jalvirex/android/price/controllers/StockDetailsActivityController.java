/*
 * Turns taps, checked-state changes and list-row clicks on the stock details screen into
 * navigation, watchlist edits, chart switching and ranking-list refreshes. register attaches this
 * one object as the click, checked-change or item-click listener. Each callback then fetches the
 * current StockDetailsActivity and works on its public fields and methods. Data comes from the
 * shared MemberCache when it is there; otherwise the activity is asked to download it. Sort-order
 * flags kept in the cache ("stkSort", "stkSort1", "stkSort2") pick both which cached list is shown
 * and which order is requested.
 */
package com.jalvirex.android.price.controllers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance can serve several views at once, because each callback tells its source apart by
 * view id rather than by which listener was set.
 */
public class StockDetailsActivityController extends ListenerControllerAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Reassigned at the start of every callback, so it always points at the activity that is
	 * current when the event fires.
	 */
	private StockDetailsActivity mActivity;
	/**
	 * Application-wide cache shared with the activity, which fills the chart and ranking entries
	 * this controller reads back.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	// 分时数据
	private ArrayList<MinuteInfo> minuteInfoList;

	/**
	 * Each event-type constant attaches one kind of listener. A view that is not a CompoundButton
	 * or ListView is silently skipped for those cases, and an unknown event type does nothing.
	 */
	@Override
	public void register(int eventType, View view) {
		switch (eventType) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		case 7974914:
			if (view instanceof CompoundButton) {
				((CompoundButton) view).setOnCheckedChangeListener(this);
			}
			break;
		case 7974916:
			if (view instanceof ListView) {
				((ListView) view).setOnItemClickListener(this);
			}
			break;
		}
	}

	// 动态加载listview的跳转事件
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		// Only rows of R.id.listview are handled. The row's type decides the target screen: "15"
		// or "7" opens another details screen, anything else opens StockActivity, and both carry
		// the same four extras.
		mActivity = (StockDetailsActivity) getContext();
		if (parent.getId() == R.id.listview) {
			if ("15".equals(mActivity.mAdapter.dataList.get(position).getType())
					|| "7".equals(mActivity.mAdapter.dataList.get(position).getType())) {
				Intent intent = new Intent(mActivity,
						StockDetailsActivity.class);
				intent.putExtra("name", mActivity.mAdapter.dataList.get(position).getName());
				intent.putExtra("code", mActivity.mAdapter.dataList.get(position).getCode());
				intent.putExtra("market", mActivity.mAdapter.dataList.get(position).getMarket());
				intent.putExtra("type", mActivity.mAdapter.dataList.get(position).getType());
				mActivity.startActivity(intent);
			} else {
				Intent intent = new Intent(mActivity, StockActivity.class);
				intent.putExtra("name", mActivity.mAdapter.dataList.get(position).getName());
				intent.putExtra("code", mActivity.mAdapter.dataList.get(position).getCode());
				intent.putExtra("market", mActivity.mAdapter.dataList.get(position).getMarket());
				intent.putExtra("type", mActivity.mAdapter.dataList.get(position).getType());
				mActivity.startActivity(intent);
			}
		}
	}

	/**
	 * Creates a DBManager on every click, though only the watchlist branch uses it. The final
	 * local lets the dialog callback below reach it.
	 */
	@Override
	public void onClick(View v) {
		mActivity = (StockDetailsActivity) getContext();
		final DBManager mDbManager = new DBManager(mActivity);
		if (v.getId() == R.id.stock_details_goback) {
			try {
				// Cache removal runs on a background thread and finish() is called right after
				// without waiting for it. The try only guards thread creation and start, not
				// errors inside run().
				new Thread(new Runnable() {
					@Override
					public void run() {
						// 清除缓存
						mActivity.removeCache();
					}
				}).start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			mActivity.finish();
		}
		// 添加、取消自选股
		if (v.getId() == R.id.add_optional_layout) {
			// The button's label doubles as the watchlist state. "添加自选" means the stock is not yet
			// saved, "取消自选" means it is. All three of code, market and name must be set for either
			// path.
			if (mActivity.code != null && mActivity.market != null
					&& mActivity.name != null
					&& mActivity.addOptionalTextview.getText().toString()
							.equals("添加自选")) {
				// Label and icon switch before the database lookup, so they change even when the
				// stock is already stored and nothing else happens.
				mActivity.addOptionalTextview.setText("取消自选");
				mActivity.ivAddOptional.setImageResource(R.drawable.delect_optional);
				PriceInfo priceInfo2 = mDbManager.findOptional(mActivity.name, mActivity.market, mActivity.code);
				// Nothing is stored when a row with the same name exists, which keeps the
				// watchlist free of duplicates. A row found under a different name is treated as
				// absent.
				if (priceInfo2 == null || !priceInfo2.getName().equals(mActivity.name)) {
					// Market and code come from priceInfo when it exists, otherwise from the
					// activity fields. The trailing "0" is the add flag; the dialog below passes
					// "1" for removal.
					PriceActivity.getInstance().AddOptionalDate(
							mActivity.priceInfo != null ? mActivity.priceInfo.getMarket() : mActivity.market,
							mActivity.priceInfo != null ? mActivity.priceInfo.getCode() : mActivity.code, "0");
					Toast.makeText(mActivity, "添加自选成功", Toast.LENGTH_SHORT).show();
					// A full quote is stored when one is loaded. Otherwise a placeholder row with
					// zero prices and sort 0 keeps the entry until real data arrives.
					if (mActivity.priceInfo != null && mActivity.priceInfo.getCode() != null) {
						mDbManager.addOptional(mActivity.priceInfo);
					} else {
						PriceInfo addInfo = new PriceInfo();
						addInfo.setName(mActivity.name);
						addInfo.setMarket(mActivity.market);
						addInfo.setCode(mActivity.code);
						addInfo.setNow(0.00);
						addInfo.setUppercent(0.00);
						addInfo.setOpen(0.00);
						addInfo.setType(mActivity.type);
						addInfo.setSort(0);
						addInfo.setUp(0.00);
						addInfo.setZsz("0");
						mDbManager.addOptional(addInfo);
					}
					// Both watchlist screens are rebuilt so they show the new row; they are
					// reached through their static getInstance() handles.
					PriceActivity.getInstance().initDragSortListView();
					PriceOptionalActivity.getInstance().init();
				}
			} else if (mActivity.code != null && mActivity.market != null
					&& mActivity.name != null
					&& mActivity.addOptionalTextview.getText().toString()
							.equals("取消自选")) {
				// Removal needs confirmation. The negative button has an empty handler, so it only
				// closes the dialog.
				Dialog dialog = new AlertDialog.Builder(mActivity)
						.setTitle("删除" + mActivity.name + "？")
						// 设置对话框标题
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								PriceActivity.getInstance().AddOptionalDate(
										mActivity.priceInfo != null ? mActivity.priceInfo.getMarket() : mActivity.market,
										mActivity.priceInfo != null ? mActivity.priceInfo.getCode() : mActivity.code, "1");
								mActivity.addOptionalTextview.setText("添加自选");
								mActivity.ivAddOptional.setImageResource(R.drawable.add_optional);
								// Deletes by the activity's name, market and code, while the
								// notification above may use priceInfo's market and code.
								mDbManager.deleteOptional(mActivity.name, mActivity.market, mActivity.code);
								PriceActivity.getInstance().initDragSortListView();
								PriceOptionalActivity.getInstance().init();
								Toast.makeText(mActivity, "取消自选成功", Toast.LENGTH_SHORT).show();
							}
						}
					).setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}
					).create();
				dialog.show();
			}
		}
		// listview重加载
		if (v.getId() == R.id.ll_loading_details_error) {
			// Hides the error panel and the list and shows the progress view before a new request
			// starts.
			mActivity.llLoadingError.setVisibility(View.GONE);
			mActivity.listview.setVisibility(View.GONE);
			mActivity.llLoadingPro.setVisibility(View.VISIBLE);
			// Each checked tab re-requests its own sort code, with the order taken from that tab's
			// cache flag. A missing flag means order "0".
			if (mActivity.rbGoUp.isChecked()) {
				String stkSort = (String) mCache.getCacheItem("stkSort");
				if (stkSort != null) {
					if (stkSort.equals("0")) {
						mActivity.downLoadData("1", "0");
					} else if (stkSort.equals("1")) {
						mActivity.downLoadData("1", "1");
					}
				} else {
					mActivity.downLoadData("1", "0");
				}
			}
			if (mActivity.rbFlux.isChecked()) {
				String stkSort2 = (String) mCache.getCacheItem("stkSort2");
				if (stkSort2 != null) {
					if (stkSort2.equals("0")) {
						mActivity.downLoadData("16", "0");
					} else if (stkSort2.equals("1")) {
						mActivity.downLoadData("16", "1");
					}
				} else {
					mActivity.downLoadData("16", "0");
				}
			}
			if (mActivity.rbHsl.isChecked()) {
				String stkSort1 = (String) mCache.getCacheItem("stkSort1");
				if (stkSort1 != null) {
					if (stkSort1.equals("0")) {
						mActivity.downLoadData("8", "0");
					} else if (stkSort1.equals("1")) {
						mActivity.downLoadData("8", "1");
					}
				} else {
					mActivity.downLoadData("8", "0");
				}
			}
		}
		// 查看更多
		if (v.getId() == R.id.footer_ll) {
			// Opens the full ranking list for the checked tab, always in order "0", with the title
			// shown there. When no tab is checked, only "ONE" and stockIndex are sent.
			Intent intent_go = new Intent(mActivity.getApplicationContext(),
					PriceListActivity.class);
			intent_go.putExtra("ONE", "ONE");
			if (mActivity.rbGoUp.isChecked()) {
				intent_go.putExtra("sort", "1");
				intent_go.putExtra("order", "0");
				intent_go.putExtra("title_name", "涨幅");
			} else if (mActivity.rbHsl.isChecked()) {
				intent_go.putExtra("sort", "8");
				intent_go.putExtra("order", "0");
				intent_go.putExtra("title_name", "换手率");
			} else if (mActivity.rbFlux.isChecked()) {
				intent_go.putExtra("sort", "16");
				intent_go.putExtra("order", "0");
				intent_go.putExtra("title_name", "振幅");
			}
			// The index key is built as market + ":" + code, for example "SH:000001".
			intent_go.putExtra("stockIndex", mActivity.market + ":" + mActivity.code);
			mActivity.startActivity(intent_go);
		}
	}

	/**
	 * Unchecking is ignored. Only the button that became checked is acted on, and each chart tab
	 * pages the chart ViewPager by index 0 to 3.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unlike the other callbacks, the activity comes from its static instance here, not from
		// getContext().
		mActivity = StockDetailsActivity.getInstance();
		if (isChecked) {
			// 分时
			if (buttonView.getId() == R.id.rb_time_division) {
				mActivity.getVpChart().setCurrentItem(0);
				// The minute-data key joins market and code with ':'. Minute data is queried only
				// when that cache entry is missing.
				minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + mActivity.market + ":" + mActivity.code);
				if (minuteInfoList == null) {
					mActivity.queryFenShiData();
				}
			}
			// 日K
			if (buttonView.getId() == R.id.rb_day_k) {
				mActivity.getVpChart().setCurrentItem(1);
				String period = "day";
				ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache
						.getCacheItem(getVolsCacheKey(mActivity, period));
				ArrayList<IStickEntity> ohcls = (ArrayList<IStickEntity>) mCache
						.getCacheItem(getOhclsCacheKey(mActivity, period));
				// An empty list counts as missing too, so the history request covers both a cold
				// cache and an earlier empty result.
				if (vols == null || ohcls == null || vols.size() < 1
						|| ohcls.size() < 1) {
					mActivity.getHistoryPriceBy(period);
				} else {// 修改缓存
					// With daily bars cached, the last bar is refreshed from the latest quote,
					// which is stored under "StockDetailsActivityRequest" + code + ":" + market.
					PriceInfo priceInfo = (PriceInfo) mCache
							.getCacheItem("StockDetailsActivityRequest" + mActivity.code + ":" + mActivity.market);
					if (priceInfo != null) {
						// 1.按涨跌选择当天K线颜色
						int color;
						// A bar that opened above its current price gets the first colour; equal
						// or higher gets the second.
						if (priceInfo.getOpen() > priceInfo.getNow()) {
							color = -13457870;
						} else {
							color = -48077;
						}
						// 2.将当天数据添加进去
						StkStateDateInFo dateInFo = (StkStateDateInFo) mCache
								.getCacheItem("stkStateDateRequest");
						if (dateInFo != null && dateInFo.getHqDate() != null
								&& dateInFo.getServerDate() != null) {
							// The patch is applied only when hqDate equals the first 8 characters
							// of the server date. Otherwise the cached bars are written back
							// unchanged.
							if (dateInFo.getHqDate().equals(
									dateInFo.getServerDate().substring(
											0, 8))) {
								// Both new entries share the integer form of DateUtil.getDate(3)
								// as their date and are built from the quote's open, high, low,
								// now and volume.
								IStickEntity ohlc = new OHLCEntity(priceInfo.getOpen(), priceInfo.getHigh(), 
										priceInfo.getLow(), priceInfo.getNow(), Integer.parseInt(DateUtil.getDate(3)));
								IStickEntity vol = new ColoredStickEntity(Double.valueOf(priceInfo.getVolume()), 0.0,
										Integer.parseInt(DateUtil.getDate(3)), color);
								// Removing the last element cannot fail here, since the check
								// above guarantees both lists hold at least one entry. Replacing
								// rather than appending keeps one bar for the current day.
								ohcls.remove(ohcls.size() - 1);
								vols.remove(vols.size() - 1);
								ohcls.add(ohlc);
								vols.add(vol);
							}
						}
						// The same list objects are stored again under their keys, so later
						// readers get the patched bars.
						mCache.addCacheItem(getVolsCacheKey(mActivity, period), vols);
						mCache.addCacheItem(getOhclsCacheKey(mActivity, period), ohcls);
					}
				}
			}
			// 周K
			if (buttonView.getId() == R.id.rb_week_k) {
				// Week and month bars are served from the cache as they are, with no patch from
				// the live quote; a missing or empty list starts a download.
				mActivity.getVpChart().setCurrentItem(2);
				String period = "week";
				ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache
						.getCacheItem(getVolsCacheKey(mActivity, period));
				ArrayList<IStickEntity> ohcls = (ArrayList<IStickEntity>) mCache
						.getCacheItem(getOhclsCacheKey(mActivity, period));
				if (vols == null || ohcls == null || vols.size() < 1
						|| ohcls.size() < 1) {
					mActivity.getHistoryPriceBy(period);
				}
			}
			// 月K
			if (buttonView.getId() == R.id.rb_month_k) {
				mActivity.getVpChart().setCurrentItem(3);

				String period = "month";
				ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache
						.getCacheItem(getVolsCacheKey(mActivity, period));
				ArrayList<IStickEntity> ohcls = (ArrayList<IStickEntity>) mCache
						.getCacheItem(getOhclsCacheKey(mActivity, period));
				if (vols == null || ohcls == null || vols.size() < 1
						|| ohcls.size() < 1) {
					mActivity.getHistoryPriceBy(period);
				}
			}
			// 涨跌幅
			if (buttonView.getId() == R.id.rb_goup_stk) {
				mActivity.rbGoUp.setChecked(true);
				// The adapter's id records which ranking column is showing, and tvSort gets the
				// matching heading.
				mActivity.mAdapter.id = R.id.rb_goup_stk;
				mActivity.tvSort.setText("涨跌幅");
				String stkSort = (String) mCache
						.getCacheItem("stkSort");
				// Flag "0" or a missing flag shows the "StockDetailsGoup" list with a down arrow.
				// Flag "1" shows "STOCK_DETAILS_ACTIVITY_REQUEST_GOUP" with an up arrow. Each
				// falls back to a download with the same sort and order when its list is absent.
				if (stkSort != null) {
					if (stkSort.equals("0")) {
						List<PriceInfo> mList = (List<PriceInfo>) mCache
								.getCacheItem("StockDetailsGoup");
						if (mList != null) {
							// The adapter's list is cleared and refilled in place rather than
							// replaced, so the adapter keeps the same list object.
							mActivity.mAdapter.dataList.clear();
							for (int i = 0; i < mList.size(); i++) {
								mActivity.mAdapter.dataList.add(mList.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							// Runs after notifyDataSetChanged so that it works from the new rows.
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						} else {
							mActivity.downLoadData("1", "0");
						}
						mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (stkSort.equals("1")) {
						List<PriceInfo> mList1 = (List<PriceInfo>) mCache
								.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
						if (mList1 != null) {
							mActivity.mAdapter.dataList.clear();
							for (int i = 0; i < mList1.size(); i++) {
								mActivity.mAdapter.dataList.add(mList1.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						} else {
							mActivity.downLoadData("1", "1");
						}
						mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
					}
				} else {
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					List<PriceInfo> mList1 = (List<PriceInfo>) mCache
							.getCacheItem("StockDetailsGoup");
					if (mList1 != null) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < mList1.size(); i++) {
							mActivity.mAdapter.dataList.add(mList1.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					} else {
						mActivity.downLoadData("1", "0");
					}
				}
			}
			// 振幅
			if (buttonView.getId() == R.id.rb_godown_stk) {
				// Same flag-to-list pattern under sort code "16": "stkSort2" picks between
				// "StockDetailsFlus" and "STOCK_DETAILS_ACTIVITY_REQUEST_FLUS".
				mActivity.rbFlux.setChecked(true);
				mActivity.mAdapter.id = R.id.rb_godown_stk;
				mActivity.tvSort.setText("振幅");
				String stkSort2 = (String) mCache
						.getCacheItem("stkSort2");
				if (stkSort2 != null) {
					if (stkSort2.equals("0")) {
						List<PriceInfo> mList = (List<PriceInfo>) mCache
								.getCacheItem("StockDetailsFlus");
						if (mList != null) {
							mActivity.mAdapter.dataList.clear();
							for (int i = 0; i < mList.size(); i++) {
								mActivity.mAdapter.dataList.add(mList.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						} else {
							mActivity.downLoadData("16", "0");
						}
						mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (stkSort2.equals("1")) {
						List<PriceInfo> mList2 = (List<PriceInfo>) mCache
								.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
						if (mList2 != null) {
							mActivity.mAdapter.dataList.clear();
							for (int i = 0; i < mList2.size(); i++) {
								mActivity.mAdapter.dataList.add(mList2.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						} else {
							mActivity.downLoadData("16", "1");
						}
						mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
					}
				} else {
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					List<PriceInfo> mList2 = (List<PriceInfo>) mCache
							.getCacheItem("StockDetailsFlus");
					if (mList2 != null) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < mList2.size(); i++) {
							mActivity.mAdapter.dataList.add(mList2.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					} else {
						mActivity.downLoadData("16", "0");
					}
				}
			}
			// 换手率
			if (buttonView.getId() == R.id.rb_hsl_stk) {
				// Same pattern under sort code "8": "stkSort1" picks between "StockDetailsHsl" and
				// "STOCK_DETAILS_ACTIVITY_REQUEST_HSL".
				mActivity.rbHsl.setChecked(true);
				mActivity.mAdapter.id = R.id.rb_hsl_stk;
				mActivity.tvSort.setText("换手率");
				String stkSort1 = (String) mCache.getCacheItem("stkSort1");
				if (stkSort1 != null) {
					if (stkSort1.equals("0")) {
						List<PriceInfo> mList = (List<PriceInfo>) mCache
								.getCacheItem("StockDetailsHsl");
						if (mList != null) {
							mActivity.mAdapter.dataList.clear();
							for (int i = 0; i < mList.size(); i++) {
								mActivity.mAdapter.dataList.add(mList.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						} else {
							mActivity.downLoadData("8", "0");
						}
						mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (stkSort1.equals("1")) {
						List<PriceInfo> mList1 = (List<PriceInfo>) mCache
								.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
						if (mList1 != null) {
							mActivity.mAdapter.dataList.clear();
							for (int i = 0; i < mList1.size(); i++) {
								mActivity.mAdapter.dataList.add(mList1.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						} else {
							mActivity.downLoadData("8", "1");
						}
						mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
					}
				} else {
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					List<PriceInfo> mList1 = (List<PriceInfo>) mCache
							.getCacheItem("StockDetailsHsl");
					if (mList1 != null) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < mList1.size(); i++) {
							mActivity.mAdapter.dataList.add(mList1.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					} else {
						mActivity.downLoadData("8", "0");
					}
				}
			}
		}
	}
	
	/**
	 * The cache key is market:code|vols|period, for example "SH:000001|vols|day".
	 */
	private String getVolsCacheKey(StockDetailsActivity mActivity, String period) {
		// Uses the activity's getters, not its public fields, so keys match whatever those getters
		// return.
		StringBuilder key = new StringBuilder();
		key.append(mActivity.getMarket()).append(":").append(mActivity.getCode()).append("|").append("vols").append("|")
				.append(period);
		return key.toString();
	}

	/**
	 * Builds the price-bar key in the same shape as the volume key, with "OHLC" in the middle. For
	 * example, market "SZ", code "000002" and period "week" give "SZ:000002|OHLC|week".
	 */
	private String getOhclsCacheKey(StockDetailsActivity mActivity,
			String period) {
		StringBuilder key = new StringBuilder();
		key.append(mActivity.getMarket()).append(":").append(mActivity.getCode()).append("|").append("OHLC").append("|")
				.append(period);
		return key.toString();
	}

}
