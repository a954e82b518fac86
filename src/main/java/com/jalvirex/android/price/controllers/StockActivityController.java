/*
 * Controller for the single-stock screen that handles its clicks, list taps and radio-button
 * changes, reading and writing the shared app-wide member cache. Each callback first re-reads the
 * hosting StockActivity from getContext() and then works on that activity's public views, lists
 * and loader methods. Chart and news tabs show cached data when it is present and otherwise ask
 * the activity to load it. Watchlist changes go through DBManager and then refresh the
 * PriceActivity and PriceOptionalActivity singletons. Buy and sell store a transaction query
 * string in the cache and close the screen.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.ZixunMoreActivity;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class StockActivityController extends ListenerControllerAdapter
		implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Taken from the DataCache singleton, so entries written here, such as the K-line lists and
	 * TRANSACTION_PARAM, are visible to other screens.
	 */
	private MemberCache mCache;
	/**
	 * Overwritten from getContext() at the start of every callback, so it always points at the
	 * activity that raised the current event.
	 */
	private StockActivity mActivity;
	private String article_id;
	private TextView txt_title_item;
	private PriceInfo priceInfo;
	private ArrayList<MinuteInfo> minuteInfoList;
	private ArrayList<MinXiInfo> minXiInfoList;
	private WuDangInfo wuDangInfo;
	
	public StockActivityController() {
		mCache = DataCache.getInstance().getCache();
	}
	
	/**
	 * The event code chooses which listener interface is attached: click, checked-change (only for
	 * CompoundButton views) or item-click (only for ListView views). Views of the wrong type and
	 * unknown codes are silently ignored.
	 */
	public void register(int event, View view) {
		switch (event) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		case 7974914:
			if (view instanceof CompoundButton) {
				CompoundButton compoundButton = (CompoundButton) view;
				compoundButton.setOnCheckedChangeListener(this);
			}
			break;
		case 7974916:
			if(view instanceof ListView){
				((ListView)view).setOnItemClickListener(this);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The activity's checked tab decides which list the tapped position indexes. News and
		// notices use newsInfos, while the research tab uses ziXunNewsInfos, so the adapter on
		// screen must be backed by the matching list.
		mActivity = (StockActivity) getContext();
		switch (parent.getId()) {
		//新闻列表
		case R.id.news_listview:
			if(mActivity.rbNews.isChecked()){
				Intent news_intent=new Intent(mActivity,NewsContentActivity.class);
				news_intent.putExtra("id", mActivity.newsInfos.get(position).getGuid());
				news_intent.putExtra("newsInfo", mActivity.newsInfos.get(position));
				// "1" marks a news item and "2" a notice; the same codes are passed to
				// NewsMoreActivity and LoadNewsDate.
				news_intent.putExtra("type", "1");
				mActivity.startActivity(news_intent);
			}else if(mActivity.rbNotice.isChecked()){
				Intent notice_intent=new Intent(mActivity,NewsContentActivity.class);
				notice_intent.putExtra("id", mActivity.newsInfos.get(position).getGuid());
				notice_intent.putExtra("newsInfo", mActivity.newsInfos.get(position));
				notice_intent.putExtra("type", "2");
				mActivity.startActivity(notice_intent);
			}else if(mActivity.rbYanBao.isChecked()){
				Intent intent = new Intent(); 
				String productId = mActivity.ziXunNewsInfos.get(position).getProductId().trim();
				intent.setClass(mActivity, InfoActivity.class);
				Log.e("article_id", mActivity.ziXunNewsInfos.get(position).getActicleId());
				// Integer.parseInt throws NumberFormatException if the article id is not a plain
				// integer. No exception is caught here, so such an item cannot be opened.
				intent.putExtra("article_id", Integer.parseInt(mActivity.ziXunNewsInfos.get(position).getActicleId()));
				intent.putExtra("product_id", productId);
				String product_name="";
				// The product id is trimmed first, so for example " 3 " still matches "3". Ids
				// other than 2, 3 or 4 leave the name empty.
				if("2".equals(productId)){
					product_name = "上证早知道";
				}else if("3".equals(productId)){
					product_name = "上证决策参考";
				}else if("4".equals(productId)){
					product_name = "上证实时速递";
				}
				intent.putExtra("product_name", product_name);
				// The same name is sent under two keys, product_name and productName.
				intent.putExtra("productName", product_name);
				intent.putExtra("from","from_mainavctiity"); 
				mActivity.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) { 
		mActivity = (StockActivity) getContext();
		// A new DBManager is created on every click. It is only used by the add and remove
		// watchlist branches, including the confirmation dialog's listener that captures it.
		DBManager mDbManager = new DBManager(mActivity);
		switch (v.getId()) {
		case R.id.stock_details_goback:
			// The cache entries are cleared before finish() so the next stock screen does not
			// reuse this stock's data.
			mActivity.removeCache();
			mActivity.finish();
			break;
		case R.id.tv_news_more:
			if (mActivity.rbNews.isChecked()) {
				Intent list_intent = new Intent(mActivity,NewsMoreActivity.class);
				list_intent.putExtra("code", mActivity.code);
				list_intent.putExtra("type", "1");
				mActivity.startActivity(list_intent);
			} else if (mActivity.rbNotice.isChecked()) {
				Intent list_intent = new Intent(mActivity,NewsMoreActivity.class);
				list_intent.putExtra("code", mActivity.code);
				list_intent.putExtra("type", "2");
				mActivity.startActivity(list_intent);
			} else if(mActivity.rbYanBao.isChecked()) {
				Intent list_intent = new Intent(mActivity,ZixunMoreActivity.class);
				list_intent.putExtra("code", mActivity.code);
				list_intent.putExtra("market", mActivity.market);
				mActivity.startActivity(list_intent);
			}
			break;
		case R.id.tv_balance_sheet:
		case R.id.tv_cash_flow:
			// Both F10 links share one branch, and the view id picks the target. tv_cash_flow
			// opens CashFlowActivity and any other id here opens BalanceSheetActivity.
			Intent f10_intent = new Intent(mActivity, v.getId() == R.id.tv_cash_flow ? CashFlowActivity.class : BalanceSheetActivity.class);
			f10_intent.putExtra("code", mActivity.code);
			f10_intent.putExtra("name", mActivity.name);
			mActivity.startActivity(f10_intent);
			break;
		case R.id.add_optional_layout:
			// The label text doubles as the watchlist state. One label value takes this add branch
			// and the other opens the removal dialog. The label is switched before the database
			// lookup, so it changes even when no row is added.
			if(mActivity.priceInfo != null && mActivity.priceInfo.getCode() != null
					&& mActivity.addOptionalTextview.getText().toString().equals("添加自选")){
				mActivity.addOptionalTextview.setText("取消自选");
				PriceInfo info = new PriceInfo();
				info.setCode(mActivity.priceInfo.getCode());
				info.setMarket(mActivity.priceInfo.getMarket());
				info.setName(mActivity.priceInfo.getName());
				info.setNow(mActivity.priceInfo.getNow());
				info.setUppercent(mActivity.priceInfo.getUppercent());
				info.setType(mActivity.priceInfo.getType());
				// The new watchlist row copies the displayed quote fields and is given sort
				// position 0.
				info.setSort(0);
				PriceInfo infoNew =  mDbManager.findOptional(mActivity.priceInfo.getName(), mActivity.priceInfo.getMarket(), mActivity.priceInfo.getCode());
				
				// A row is added only when no match is found or the matching row's name differs
				// from the current name.
				if(infoNew == null || !infoNew.getName().equals(mActivity.priceInfo.getName())){
					Toast.makeText(mActivity, "添加自选成功",Toast.LENGTH_SHORT).show();
					mDbManager.addOptional(info);
						
					// Any exception from refreshing the two watchlist screens is caught and
					// ignored, so the application notification below still runs. The third
					// argument to AddOptionalDate is "0" on add and "1" on removal.
					try {
						PriceActivity.getInstance().initDragSortListView();
						PriceOptionalActivity.getInstance().init(); 
						PriceActivity.getInstance().AddOptionalDate(mActivity.priceInfo.getMarket(),
								mActivity.priceInfo.getCode(),"0");
					} catch (Exception e) {
					}
					Log.i("zhengping","notify2");
					MyApplication.getInstance().notifyCommentRegistrant2();
				}
			}else{			
			// Removal needs confirmation. Only the positive button deletes the row, flips the
			// label back and refreshes the other screens. The negative button has an empty
			// handler, so the dialog just closes.
			if(mActivity.priceInfo != null && mActivity.priceInfo.getCode() != null && 
					mActivity.addOptionalTextview.getText().toString().equals("取消自选")){
			AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);
			builder.setTitle("删除"+mActivity.name+"？");
			builder.setIcon(R.drawable.common_dialog_query_icon);
			Dialog dialog = builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mActivity.addOptionalTextview.setText("添加自选");
						mDbManager.deleteOptional(mActivity.priceInfo.getName(), 
								mActivity.priceInfo.getMarket(),
								mActivity.priceInfo.getCode());
						// Unlike the add path, these refresh calls are not wrapped in a try block,
						// so an exception here stops the toast and notification that follow.
						PriceActivity.getInstance().initDragSortListView();
						PriceOptionalActivity.getInstance().init(); 
						PriceActivity.getInstance().AddOptionalDate(mActivity.priceInfo.getMarket(),
								mActivity.priceInfo.getCode(),"1");
						Toast.makeText(mActivity, "取消自选成功",Toast.LENGTH_SHORT).show();
						MyApplication.getInstance().notifyCommentRegistrant2();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
	
				}
			}).create();
			
			dialog.show();
			}
			}
			break;
		case R.id.buy_layout:
			// Builds a query string for the trading screen, for example
			// "pageCode=buy&pageRegion=stock&stockCode=600000" for code 600000. It is handed over
			// through the shared cache rather than an Intent. This branch reads
			// mActivity.priceInfo without a null check.
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append("pageCode=buy&pageRegion=stock");
			sBuilder.append("&stockCode=").append(mActivity.priceInfo.getCode());
			mCache.addCacheItem("TRANSACTION_PARAM", sBuilder.toString());
			mActivity.removeCache();
			mActivity.finish();
			break;
		case R.id.sell_layout:
			StringBuilder sBuilder1 = new StringBuilder();
			sBuilder1.append("pageCode=sell&pageRegion=stock");
			sBuilder1.append("&stockCode=").append(mActivity.priceInfo.getCode());
			mCache.addCacheItem("TRANSACTION_PARAM", sBuilder1.toString());
			mActivity.removeCache();
			mActivity.finish();
			break;
		// Retry for the news area: hides the error and footer, shows the loading view, and reloads
		// whichever of the three tabs is checked.
		case R.id.ll_loading_news_error:
			mActivity.llLoadingDataError.setVisibility(View.GONE);
			mActivity.footer_ll.setVisibility(View.GONE);
			mActivity.linearlayoutDataLoading.setVisibility(View.VISIBLE);
			if(mActivity.rbNews.isChecked()) {				
				mActivity.LoadNewsDate("1");
			}
			if(mActivity.rbNotice.isChecked()) {
				mActivity.LoadNewsDate("2");
			}
			if(mActivity.rbYanBao.isChecked()) {
				mActivity.loadZixunData();
			}
			break;
		// Retry for the information area only reloads data when the stockholder tab is checked.
		// The other tabs just get the loading view.
		case R.id.ll_loading_information_error:
			mActivity.llInformationLoading.setVisibility(View.VISIBLE);
			mActivity.llInformationLoadingError.setVisibility(View.GONE);
			mActivity.informationLayout.setVisibility(View.GONE);
			if (mActivity.rbGd.isChecked()) {
				mActivity.LoadStkShDate();
				mActivity.LoadStkShTopTenDate();
				mActivity.LoadStkShJjcgDate();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		mActivity = (StockActivity) getContext();
		// Unchecking also fires this callback, so returning on false makes each tab switch act
		// once, for the newly checked button.
		if (!isChecked || !(getContext() instanceof StockActivity)) {
			return;
		}
		StockActivity activity = (StockActivity) getContext();
		switch (buttonView.getId()) {
		case R.id.rb_time_division:
			// The three chart-error cache flags are cleared before switching pages. The
			// time-division, day and week cases do this, and the month case does not.
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			activity.getVpChart().setCurrentItem(0);
			// The three cached pieces are checked separately, and only the missing ones are
			// queried. The tick-detail key is scoped per stock as "market:code", while the minute
			// and five-level entries use fixed keys.
			minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList");
			wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo");
			minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + activity.market + ":" + activity.code);
			if(minuteInfoList == null && activity != null){
			 activity.queryFenShiData();
			}
			if(wuDangInfo == null && activity != null){
				activity.queryWuDang();
			}
			if(minXiInfoList == null && activity != null){
				activity.queryMinXi();
			}
			break;
		case R.id.rb_day_k:
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			activity.getVpChart().setCurrentItem(1);
			String day_type = "day";
			ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache
					.getCacheItem(getVolsCacheKey(activity, day_type));
			ArrayList<IStickEntity> ohcls = (ArrayList<IStickEntity>) mCache
					.getCacheItem(getOhclsCacheKey(activity, day_type));
			// A missing or empty list in either cache entry triggers a fresh load for the whole
			// "day" type. Otherwise the cached lists are reused, and their last bar may be patched
			// from the live quote.
			if (vols == null || ohcls == null || vols.size() < 1 || ohcls.size() < 1) {
				activity.getHistoryPriceBy(day_type);
			} else {
				PriceInfo priceInfo = (PriceInfo) mCache.getCacheItem("StockActivityRequest");
				if (priceInfo != null) {
					// 用当前行情替换最后一根日K
					if (!("0.00".equals(new StringBuilder().append(Utility.format(priceInfo.getNow())).toString()))
							|| !("0.00".equals(new StringBuilder().append(Utility.format(priceInfo.getUp())).toString()))
							|| !("0.00".equals(new StringBuilder().append(Utility.format(priceInfo.getUppercent())).toString()))
							|| !("0.00".equals(new StringBuilder().append(Utility.format(priceInfo.getHigh())).toString()))
							|| !("0.00".equals(new StringBuilder().append(Utility.format(priceInfo.getLow())).toString()))
							|| !(priceInfo.getYesterday() > 0)) {
						// The bar color depends only on open versus now. An open above the current
						// price gets the first color, and otherwise the second.
						int color = 0;
						if (priceInfo.getOpen() > priceInfo.getNow()) {
							color = 0xFF32A632;
						} else {
							color = 0xFFFF4433;
						}
						// The same parsed value of DateUtil.getDate(3) is the x-position of both
						// the price bar and the volume bar. Integer.parseInt throws if that value
						// is not numeric.
						IStickEntity iStickEntity = new OHLCEntity(priceInfo.getOpen(), priceInfo
								.getHigh(), priceInfo.getLow(), priceInfo.getNow(), Integer.parseInt(DateUtil.getDate(3)));
						IStickEntity iStickEntity1 = new ColoredStickEntity(Double.valueOf(priceInfo.getVolume()), 0.0, Integer
								.parseInt(DateUtil.getDate(3)), color);
						// Removing the last element is safe because the size check above ensures
						// both lists hold at least one entry. The lists are changed in place and
						// then stored again under the same keys.
						ohcls.remove(ohcls.size()- 1);
						vols.remove(vols.size() - 1);
							ohcls.add(iStickEntity);
							vols.add(iStickEntity1);
							mCache.addCacheItem(getVolsCacheKey(activity, day_type),vols);
							mCache.addCacheItem(getOhclsCacheKey(activity, day_type),ohcls);
					}
				}
			}
			break;
		case R.id.rb_week_k:
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			activity.getVpChart().setCurrentItem(2);
			String week_type = "week";
			ArrayList<IStickEntity> vols_week = (ArrayList<IStickEntity>) mCache
					.getCacheItem(getVolsCacheKey(activity, week_type));
			ArrayList<IStickEntity> ohcl_week = (ArrayList<IStickEntity>) mCache
					.getCacheItem(getOhclsCacheKey(activity, week_type));
			// Week and month only reload when data is missing. Unlike the day case, their cached
			// bars are not patched with the live quote.
			if (vols_week == null || ohcl_week == null || vols_week.size() < 1 || ohcl_week.size() < 1) {
				activity.getHistoryPriceBy(week_type);
			}
			break;
		case R.id.rb_month_k:
			activity.getVpChart().setCurrentItem(3);
			String month_type = "month";
			ArrayList<IStickEntity> vols_month = (ArrayList<IStickEntity>) mCache
					.getCacheItem(getVolsCacheKey(activity, month_type));
			ArrayList<IStickEntity> ohcl_month = (ArrayList<IStickEntity>) mCache
					.getCacheItem(getOhclsCacheKey(activity, month_type));
			if (vols_month == null || ohcl_month == null || vols_month.size() < 1 || ohcl_month.size() < 1) {
				activity.getHistoryPriceBy(month_type);
			}
			break;
		case R.id.rb_news:
			// Cached news for tab "1". When the list is absent or empty, the list is hidden and a
			// load is started. Otherwise the cached list is bound to newsListAdapter and the
			// ListView height is recalculated.
			List<StkNewsInfo> loadNewsDate = (ArrayList<StkNewsInfo>)mCache.getCacheItem("StockDetailsActivityNews1Request");
			if(loadNewsDate == null || loadNewsDate.size() < 1){
				activity.listview.setVisibility(View.GONE);
				activity.footer_ll.setVisibility(View.GONE);
				activity.linearlayoutDataLoading.setVisibility(View.VISIBLE);
				activity.llLoadingDataError.setVisibility(View.GONE);
				activity.LoadNewsDate("1");

				
			}else{
				activity.listview.setVisibility(View.VISIBLE );
				activity.footer_ll.setVisibility(View.VISIBLE );
				activity.linearlayoutDataLoading.setVisibility(View.GONE);
				activity.llLoadingDataError.setVisibility(View.GONE);
				activity.setNewsInfoList(loadNewsDate);
				activity.listview.setAdapter(activity.newsListAdapter);
				activity.newsListAdapter.notifyDataSetChanged();
				Utility.setListViewHeightBasedOnChildren(activity.listview);
				
			}
			break;
		case R.id.rb_notice:
			// Same flow as the news tab, using the notice cache key and load code "2".
			List<StkNewsInfo> loadNewsDate1 = (ArrayList<StkNewsInfo>)mCache.getCacheItem("StockDetailsActivityNews2Request");
			if(loadNewsDate1 == null || loadNewsDate1.size() < 1){
				activity.listview.setVisibility(View.GONE);
				activity.footer_ll.setVisibility(View.GONE);
				activity.linearlayoutDataLoading.setVisibility(View.VISIBLE);
				activity.llLoadingDataError.setVisibility(View.GONE);
				activity.LoadNewsDate("2");

			}else{
				activity.listview.setVisibility(View.VISIBLE);
				activity.footer_ll.setVisibility(View.VISIBLE);
				activity.linearlayoutDataLoading.setVisibility(View.GONE);
				activity.llLoadingDataError.setVisibility(View.GONE);
				activity.setNewsInfoList(loadNewsDate1);
				activity.listview.setAdapter(activity.newsListAdapter);
				activity.newsListAdapter.notifyDataSetChanged();
				Utility.setListViewHeightBasedOnChildren(activity.listview);
				
			}
			break;
		// The capital, profile, finance and stockholder tabs always request fresh data and do no
		// cache check here.
		case R.id.rb_capital:
			activity.LoadCapitalDate();
			activity.LoadCapitalFiveDate();
			break;
		case R.id.rb_profiles:
			activity.queryGk();
			activity.queryFhsp();
			break;
		case R.id.rb_finance:
			activity.DownLoadCwLrbDate();
			activity.queryZcfzb();
			activity.queryXjllbJ();
			break;
		case R.id.rb_stockholder:
			activity.LoadStkShDate();
			activity.LoadStkShTopTenDate();
			activity.LoadStkShJjcgDate();
			break;
		case R.id.rb_yanbao:
			// Research items use a different bean type (NewsInfo) and their own adapter,
			// zixunAdapter, in the same ListView that the news and notice tabs use.
			List<NewsInfo> loadNewsDate2 = (ArrayList<NewsInfo>) mCache.getCacheItem("ZixunInfoRuquest");
			if(loadNewsDate2 == null || loadNewsDate2.size() < 1) {
				activity.listview.setVisibility(View.GONE);
				activity.footer_ll.setVisibility(View.GONE);
				activity.linearlayoutDataLoading.setVisibility(View.VISIBLE);
				activity.llLoadingDataError.setVisibility(View.GONE);
				activity.loadZixunData();
			} else {
				if (loadNewsDate2 == null || loadNewsDate2.size() <= 0) {
				} else {
					activity.listview.setVisibility(View.VISIBLE);
					activity.footer_ll.setVisibility(View.VISIBLE);
					activity.linearlayoutDataLoading.setVisibility(View.GONE);
					activity.llLoadingDataError.setVisibility(View.GONE);
					activity.setNewsInfoList1(loadNewsDate2);
					activity.listview.setAdapter(activity.zixunAdapter);
					activity.zixunAdapter.notifyDataSetChanged();
					Utility.setListViewHeightBasedOnChildren(activity.listview);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The key has the form market:code|vols|type, for example "SH:600000|vols|day". The OHLC key
	 * below differs only in its middle part. Both methods must stay in step with whatever fills
	 * the cache.
	 */
	private String getVolsCacheKey(StockActivity stockActivity, String type) {
		return new StringBuilder().append(stockActivity.getMarket()).append(":").append(stockActivity.getCode()).append("|").append(
				"vols").append("|").append(type).toString();
	}
	/**
	 * Same layout as the volume key, with "OHLC" as the middle part. Both keys are built from
	 * getMarket() and getCode() at call time.
	 */
	private String getOhclsCacheKey(StockActivity stockActivity, String type) {
		return new StringBuilder().append(stockActivity.getMarket()).append(":").append(stockActivity.getCode()).append("|")
				.append("OHLC").append("|").append(type).toString();
	}

	/**
	 * Plain accessors. The setters replace the cache or activity reference, but each callback
	 * overwrites mActivity from getContext() anyway.
	 */
	public MemberCache getmCache() {
		return mCache;
	}

	public void setmCache(MemberCache mCache) {
		this.mCache = mCache;
	}

	public StockActivity getmActivity() {
		return mActivity;
	}

	public void setmActivity(StockActivity mActivity) {
		this.mActivity = mActivity;
	}

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public TextView getTxt_title_item() {
		return txt_title_item;
	}

	public void setTxt_title_item(TextView txt_title_item) {
		this.txt_title_item = txt_title_item;
	}

	/**
	 * This priceInfo field belongs to the controller and is only read or written through these
	 * accessors. The handlers use mActivity.priceInfo instead.
	 */
	public PriceInfo getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(PriceInfo priceInfo) {
		this.priceInfo = priceInfo;
	}

	/**
	 * These three lists are refreshed from the cache whenever the time-division tab is checked.
	 * They hold null when the cache had no entry.
	 */
	public ArrayList<MinuteInfo> getMinuteInfoList() {
		return minuteInfoList;
	}

	public void setMinuteInfoList(ArrayList<MinuteInfo> minuteInfoList) {
		this.minuteInfoList = minuteInfoList;
	}

	public WuDangInfo getWuDangInfo() {
		return wuDangInfo;
	}

	public void setWuDangInfo(WuDangInfo wuDangInfo) {
		this.wuDangInfo = wuDangInfo;
	}

	public ArrayList<MinXiInfo> getMinXiInfoList() {
		return minXiInfoList;
	}

	public void setMinXiInfoList(ArrayList<MinXiInfo> minXiInfoList) {
		this.minXiInfoList = minXiInfoList;
	}
	
}
