/*
 * Builds two message callbacks for the market-quotes screens. custInfo handles a loaded
 * single-stock list: with code 1 on MainActivity it swaps the cached "conjunctureList" contents,
 * refreshes the fragment's adapter, advances the cached page counter and highlights the chosen
 * market button; with any other code on ConjunctureTradeActivity it fills that activity's list and
 * stores its page number. Both paths expect the Bundle's "list" entry to hold one element that is
 * itself the entity list. toSingleStockDetailActivity opens the stock detail screen with the
 * passed entity. Cache entries named here must be set before these callbacks run.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureSingleAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * conjuncture消息回调，包括单只股票列表和行业个股列表
 *
 */
public class ConjunctureCustMessageAction {

	/**
	 * The cache is process-wide; values written here, such as page counters, are read by the
	 * request code on the next call.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = null;

	public ConjunctureCustMessageAction() {
		memberCache = cache.getCache();
	}
	
	@SuppressWarnings("unchecked")
	public CallBack.MessageCallBack custInfo(){
		return new CallBack.MessageCallBack(){
		
			@Override
			public void handler(Context context, int code, Bundle bundle) {
				try {

					// The ConjunctureTradeActivity branch below pairs with this test, so it only
					// runs when code is not 1.
					if(code == 1){
						if(context instanceof MainActivity) {
							MainActivity activity = (MainActivity) context;
							ConjunctureFragment conjunctureFragment = (ConjunctureFragment) activity.getSupportFragmentManager()
									.findFragmentByTag("conjunctureFragment");
							if(conjunctureFragment == null){
								return;
							}else {
								String key = bundle.getString("key");
								// The class test also excludes MainActivity subclasses, which pass
								// instanceof but do nothing here.
								if (key.equals("true") && context.getClass().equals(MainActivity.class)) {	// 资讯栏目的单只股票
									ArrayList<ConjunctureSingleEntity> list = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("conjunctureList");
									if(conjunctureFragment != null){
										ProgressDialog progressDialog = conjunctureFragment.getProgressDialog();
										// The list has arrived, so the waiting dialog is closed
										// before the views are updated.
										progressDialog.cancel(); // 关闭等待进度条
										PullDownView singleStockPullDownView = (PullDownView) conjunctureFragment.conjunctureSingleView.findViewById(R.id.lv_hq_single);
										ConjunctureSingleAdapter conjunctureSingleAdapter = conjunctureFragment.getConjunctureSingleAdapter();
										
										// 获取bundle中存的resultList
										ArrayList resultList = bundle.getParcelableArrayList("list");
										// The first element of the parcelable list is the whole
										// result page.
										ArrayList<ConjunctureSingleEntity> alist = (ArrayList<ConjunctureSingleEntity>) resultList.get(0);
										// The page counter is read now and, once the list is
										// shown, stored again plus one, so the next request asks
										// for the following page.
										int curPage_singstock = memberCache.getIntegerCacheItem("curPage_singstock");
										Log.e("ConjunctureCustRequest-当前页首次", curPage_singstock + "");							
										
										// 判断是否是需要排序的请求
										if (memberCache.getCacheItem("is_sort") != null) {
											if (memberCache.getCacheItem("is_sort").equals("true")) {
												list.clear();
												memberCache.addCacheItem("is_sort", "false");
											}
										}

										// 上下切换图标
										Drawable sortDrawable = null;
										// Without a stored state the arrow points down.
										String sortState = "down";
										if(memberCache.getCacheItem("sort_state") != null) {
											sortState = memberCache.getCacheItem("sort_state").toString();
										}
										if (sortState.equals("up")) {
											sortDrawable = context.getResources().getDrawable(R.drawable.ic_small_up);
										} else if (sortState.equals("down")) {
											sortDrawable = context.getResources().getDrawable(R.drawable.ic_small_down);
										}
										sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
										
										String single_stock_name = null;
										String search_stock_name_type = null;
										
										// View failures inside this block are printed, and the
										// button-history update below still runs with whatever
										// name and type were read before the failure.
										try {
											MainActivity activity2 = (MainActivity) context;
											// 调整排序切换上下箭头位置
											TextView sort = (TextView) activity2.findViewById(R.id.tv_sort);
											sort.setCompoundDrawables(null, null, null, sortDrawable);
											// The list is replaced, not appended to, so each
											// result fully replaces the previous page shown.
											list.clear();
											list.addAll(alist);
											conjunctureSingleAdapter.notifyDataSetChanged();
											curPage_singstock = curPage_singstock + 1;
											memberCache.addCacheItem("curPage_singstock", curPage_singstock);
											LinearLayout hq_layout = (LinearLayout) conjunctureFragment.conjunctureSingleView.findViewById(R.id.hq_layout);
											singleStockPullDownView.notifyDidLoad();
											hq_layout.setVisibility(View.GONE);
											singleStockPullDownView.setVisibility(View.VISIBLE);
											
											single_stock_name = bundle.getString("name");
											search_stock_name_type = bundle.getString("type");					
											if (Utilities.isNotEmptyAsString(single_stock_name)) {
												TextView singleStockName = conjunctureFragment.getSing_stock_name();
												singleStockName.setText(single_stock_name);
											}										
										}catch (Exception e) {
											e.printStackTrace();
										}

										// Two slots hold the previous ("one") and current ("two")
										// market selection; each call shifts "two" into "one" and
										// stores the new type in "two".
										HashMap<String, String> stockNameTypeMap = (HashMap<String, String>) memberCache.getCacheItem("stock_name_tag_map");
										
										// Example: stored type_two "0", new type "18" gives one
										// "0" and two "18", so the Shenzhen A button turns gray
										// and the ChiNext button red.
										stockNameTypeMap.put("stock_name_one", stockNameTypeMap.get("stock_name_two"));
										stockNameTypeMap.put("stock_type_one", stockNameTypeMap.get("stock_type_two"));
										stockNameTypeMap.put("stock_name_two", single_stock_name);
										stockNameTypeMap.put("stock_type_two", search_stock_name_type);
										
																			
										String one = stockNameTypeMap.get("stock_type_one");
										String two = stockNameTypeMap.get("stock_type_two");
										
										TextView sh_a = conjunctureFragment.getSh_a();
										TextView sh_b = conjunctureFragment.getSh_b();
										TextView s_a = conjunctureFragment.getS_a();
										TextView s_b = conjunctureFragment.getS_b();
										TextView h_a = conjunctureFragment.getH_a();
										TextView h_b = conjunctureFragment.getH_b();
										TextView zxb = conjunctureFragment.getZxb();
										TextView cyb = conjunctureFragment.getCyb();
										TextView sanban = conjunctureFragment.getSanban();
										
										// An empty type means no previous selection, so no button
										// is turned gray.
										if(!one .equals("")) {
											if(one.equals("9:0")) {
												sh_a.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 上证a股
											}else if(one.equals("10:1")) {
												sh_b.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 上证b股
											}else if(one.equals("0")) {
												s_a.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 深证A股
											}else if(one.equals("1")) {
												s_b.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 深证B股
											}else if(one.equals("9")) {
												h_a.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 沪a股
											}else if(one.equals("10")) {
												h_b.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 沪b股
											}else if(one.equals("2")) {
												zxb.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 中小板
											}else if(one.equals("18")) {
												cyb.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 创业板
											}else if(one.equals("17")) {
												sanban.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_gray);	// 三板
											}
										}
										// The current selection is painted after the previous one,
										// so if both types are equal that button ends up red.
										if(!two.equals("")) {
											if(two.equals("9:0")) {
												sh_a.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 上证a股
											}else if(two.equals("10:1")) {
												sh_b.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 上证b股
											}else if(two.equals("0")) {
												s_a.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 深证A股
											}else if(two.equals("1")) {
												s_b.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 深证B股
											}else if(two.equals("9")) {
												h_a.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 沪a股
											}else if(two.equals("10")) {
												h_b.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 沪b股
											}else if(two.equals("2")) {
												zxb.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 中小板
											}else if(two.equals("18")) {
												cyb.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 创业板
											}else if(two.equals("17")) {
												sanban.setBackgroundResource(R.drawable.conjuncture_single_ppwind_textview_bg_red);	// 三板
											}
										}							
									}
								} else if (key.equals("net") && context.getClass().equals(MainActivity.class)) {	// 网络不好提醒
									Toast.makeText(conjunctureFragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
								}
							}
						}											
					}else if (context instanceof ConjunctureTradeActivity){

						ConjunctureTradeActivity activity = (ConjunctureTradeActivity) context;
						PullDownView singleStockPullDownView = activity.getSingleStockPullDownView();
						ListView lv_hq_single = singleStockPullDownView.getListView();

						// 获取bundle中存的resultList
						ArrayList resultList = bundle.getParcelableArrayList("list");
						ArrayList<ConjunctureSingleEntity> alist = (ArrayList<ConjunctureSingleEntity>) resultList.get(0);

						// The activity's own list is cleared and refilled, so the adapter, which
						// holds that list, shows only the newest result.
						activity.getAdapterList().clear();
						activity.getAdapterList().addAll(alist);
						ConjunctureSingleAdapter conjunctureSingleAdapter = activity.getConjunctureSingleAdapter();
						// The first result creates and attaches the adapter and ends the initial
						// load; later results reattach it and end both the refresh and the
						// load-more states.
						if (conjunctureSingleAdapter == null) {
							conjunctureSingleAdapter = new ConjunctureSingleAdapter(context, activity.getAdapterList());
							activity.setConjunctureSingleAdapter(conjunctureSingleAdapter);
							lv_hq_single.setAdapter(conjunctureSingleAdapter);
							conjunctureSingleAdapter.notifyDataSetChanged();
							singleStockPullDownView.notifyDidLoad();
						} else {
							lv_hq_single.setAdapter(conjunctureSingleAdapter);
							conjunctureSingleAdapter.notifyDataSetChanged();
							singleStockPullDownView.notifyDidRefresh();
							singleStockPullDownView.notifyDidMore();
						}
						// Bundle.getInt yields 0 when "1&2" is absent, so the stored page then
						// becomes 0.
						memberCache.addCacheItem("curPage_tradestock", bundle.getInt("1&2"));
						LinearLayout hq_layout = (LinearLayout) activity.findViewById(R.id.hq_layout);
						hq_layout.setVisibility(View.GONE);
						singleStockPullDownView.setVisibility(View.VISIBLE);
					}
				
				}catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}		
			
			}
		};
	}
	
	/**
	 * Ignores the message code and starts ConjunctureSingleActivity with the Bundle's "data"
	 * object as the "tradeEntity" extra.
	 */
	public CallBack.MessageCallBack toSingleStockDetailActivity() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle bundle) {
				context.startActivity(new Intent(context,ConjunctureSingleActivity.class)
						.putExtra("tradeEntity", bundle.getSerializable("data")));
				
			}
		};
	}
}
