/*
 * Drives an information screen with five tabs (all, macroscopic, trade, single stock, attention)
 * and a drop-down filter menu that narrows the content of each tab. The owning fragment injects
 * its views, the filter map and the search dialog through the setters. It then routes clicks,
 * radio checks and pager events here through register, and tab buttons and pager pages keep each
 * other in step. A filter pick stores a code per tab in map and starts a request on the task
 * scheduler. Revisiting a tab re-checks the stored filter, shows the cached list and asks the
 * server when that list is short. Lists, follow lists and load flags are shared by string key in
 * the DataCache member cache, and two handlers registered with the application rebuild the
 * followed-items request and jump to the single-stock tab.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.InfoAttentionAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoAttentionCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoMacroscopicCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSingleCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSubscriptionCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoTradeCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserGetZixuanStockCustRequest;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserGetZixuanTradeCustRequest;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.sz.Db.FTOpenDao;
import com.jalvirex.sidiinfo.sz.Db.ZXEntity;
import com.jalvirex.sidiinfo.sz.Db.ZXOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.ui.ColorTrackView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener object serves every registered widget, and onCheckedChanged tells the tab group and
 * the filter group apart only by button id, so the ids in the two groups must stay distinct.
 */
public class InfoFragmentController extends ListenerControllerAdapter 
implements View.OnClickListener, View.OnTouchListener, MenuItem.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener 
{
	/**
	 * Process-wide cache; memberCache is the store from which every list, follow list and flag
	 * below is read and written by string key.
	 */
	DataCache  			cache 			= DataCache.getInstance();
	MemberCache 		memberCache 	= cache.getCache();

	/**
	 * Event-type codes accepted by register. ONPULLDOWN_LISTENER has no case there and reaches the
	 * default branch, so passing it attaches nothing.
	 */
	public static final int ON_CLICK 			= 0x000001;
	public static final int ON_MENUCLICK 		= 0x000002;
	public static final int ON_TOUCH 			= 0x000003;
	public static final int RADIOGROUP_ONCHECK 	= 0x000004;
	public static final int VIEWPAGE_SELECT 	= 0x000005;
	public static final int ONPULLDOWN_LISTENER = 0x000006;
	
	User user = User.getInstance();
	private Net net 					= Net.getInstance();
	/**
	 * One list view per tab, injected by the setXListView setters; refreshElseUI and the update
	 * methods stop their refresh indicators and make them visible.
	 */
	XListView 	hgListView;			// 宏观
	private PullDownView hgPullDownView;			// 宏观----管
	XListView 	tradeListView; 		// 行业
	private PullDownView tradePullDownView;		// 行业----管
	XListView 	sinleListView; 		// 个股
	private PullDownView singlePullDownView;	// 个股----管
	XListView 	attentionListView; // 关注
	private PullDownView attentionPullDownView;	// 关注----管
	
	/**
	 * Content containers per tab. The request methods make the hg, trade and single layouts
	 * visible before sending, and attention_layout is hidden when nothing is followed or no user
	 * is logged in.
	 */
	private LinearLayout subscription_layout, hg_layout, attention_layout, //上拉布局、各个Tab中是数据！！
	trade_layout, single_layout; 
	private RadioGroup 	info_radiogroup_ppwind;
	private View 		ppView;
	private FloatMenu 	floatMenu;
	private ImageButton imb_rank;
	private ViewPager viewPager;
	private ListView lv_subscription;
	private RadioGroup rg_info;
	private RadioButton rb_macroscopic, rb_trade, rb_single, rb_attention, //宏观  、 行业 、 个股 、 关注、所有
	rb_alls, rb_zao, rb_juece, rb_gu, rbSearch, rb_pan, rb_tg, rb_all;
	private EditText 	searchText;
	private Dialog 		searchDialog;
	private InfoFragment infoFragment;
	private ArrayList<Map<String, String>>  zixuanStockList;// 股票关注
	/**
	 * References to the cached lists taken at construction, so the cache must already hold them
	 * because the update methods call isEmpty on them. Refills use clear and addAll in place, so
	 * the cache entry and these fields keep sharing one list object.
	 */
	ArrayList<InfoListEntity> mlist = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicList");
	ArrayList<InfoListEntity> tlist = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoTradeList");
	ArrayList<InfoListEntity> slist = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoSingleList");
	/**
	 * Set to true by the update methods while they re-check a filter button to match map, which
	 * marks the resulting check events as programmatic.
	 */
	private boolean fling = true;
	/**
	 * True until the first filter or search pick. While true, a filter check runs its Pop even
	 * during an update method's re-check, with isRefresh true.
	 */
	private boolean isClickFirst = true;

	private PopupWindow ppwindow_rank;
	HashMap<String, String> map_ppwind = (HashMap<String, String>)memberCache.getCacheItem("map_ppwind");
	/**
	 * Current filter code per tab under the keys hg, hy, gg and at: empty for all, 2, 3, 4, 13 or
	 * 14 for a product filter, and 5 after a keyword search. The update methods call
	 * get(...).equals on these keys, so all four must hold non-null values before a tab is
	 * selected.
	 */
	private HashMap<String, String> map;
	private List <ColorTrackView> mTabs;
	private LinearLayout mClassicInfo;
	private ImageView mNewClassicHint;
	private ArrayList<Map<String, String>> zixuanTradeList;// 行业关注
	private Handler handler = new Handler();
	
	/**
	 * Field initializers run before this body whatever their position in the class, so mHandler
	 * and mHandler2 already exist when they are registered. Handlers built with no Looper argument
	 * bind to the constructing thread, so the controller must be created on a thread with a
	 * Looper, such as the main thread.
	 */
	public InfoFragmentController(){
		MyApplication.getInstance().registerForComment(mHandler, 0, null);
		MyApplication.getInstance().registerForComment2(mHandler2, 0, null);
	}

	/**
	 * Rebuilds the followed-items request from the cached follow lists each time the application
	 * signals it. Example: stocks [{market 1, stock_code 600000}, {market 2, stock_code 000001}]
	 * and industries [{industry_code 801}] give stock_codes "1:600000,2:000001" and index_ids
	 * "801".
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) memberCache
					.getCacheItem("attentionList");
			zixuanStockList = (ArrayList<Map<String, String>>) memberCache
					.getCacheItem("zixuanStockList");
			zixuanTradeList = (ArrayList<Map<String, String>>) memberCache
					.getCacheItem("zixuanTradeList");
			Log.e("获取关注", "开始获取关注  zixuanStockList:"
					+ (zixuanStockList == null ? 0 : zixuanStockList.size())
					+ "--- zixuanTradeList:"
					+ (zixuanTradeList == null ? 0 : zixuanTradeList.size()));
			StringBuffer sb_stock = new StringBuffer();
			StringBuffer sb_trade = new StringBuffer();
			if (zixuanStockList != null && zixuanStockList.size() != 0) {// 如果关注列表不为空
				for (int i = 0; i < zixuanStockList.size(); i++) {// 关注个股
					// The last entry gets no trailing comma, so three entries produce exactly two
					// separators.
					if (i == zixuanStockList.size() - 1) {
						sb_stock.append(zixuanStockList.get(i).get("market")
								+ ":"
								+ zixuanStockList.get(i).get("stock_code"));
					} else {
						sb_stock.append(zixuanStockList.get(i).get("market")
								+ ":"
								+ zixuanStockList.get(i).get("stock_code")
								+ ",");
					}
				}
			}
			if (zixuanTradeList != null && zixuanTradeList.size() != 0) {// 板块
				for (int i = 0; i < zixuanTradeList.size(); i++) {// 关注板块
					// Same joining rule as the stock loop, but only the industry code is sent,
					// with no market prefix.
					if (i == zixuanTradeList.size() - 1) {
						sb_trade.append(zixuanTradeList.get(i).get(
								"industry_code"));

					} else {
						sb_trade.append(zixuanTradeList.get(i).get(
								"industry_code")
								+ ",");
					}
				}
			}
			String stock = sb_stock.toString().trim();
			String trade = sb_trade.toString().trim();
			String strProductIdAndDate = CompetenceHelper
					.getUserProductIdAndDate();

			// Two empty strings mean nothing is followed. The cached attentionList is emptied, the
			// adapter refreshed and the layout hidden, and no request is sent; the cache must hold
			// attentionList for clear to succeed.
			if (stock.equals("") && trade.equals("")) {
				// 如果没有关注，则清除关注里面的内容
				attentionList.clear();
				InfoAttentionAdapter infoAttentionAdapter = infoFragment
						.getInfoAttentionAdapter();
				infoAttentionAdapter.notifyDataSetChanged();
				attention_layout.setVisibility(View.GONE);
			} else {
				// 请求关注数据
				Parameter param = new Parameter();
				param.addParameter("funcid", "205046");
				param.addParameter("stock_codes", stock);
				param.addParameter("index_ids", trade);
				param.addParameter("cur_num", "1");
				param.addParameter("product_and_date", strProductIdAndDate);
				param.addParameter("page_num", "100");
				InfoAttentionCustRequest attention_cr = new InfoAttentionCustRequest(
						param, getContext());
				getTaskScheduler().start(attention_cr);
			}

		}
	};

	/**
	 * If the tab group was registered with this controller, checking rb_single also moves the
	 * pager to page 3 and runs updateSingleData through onCheckedChanged. Afterwards mHandler3 is
	 * scheduled one second later, and it only logs.
	 */
	private Handler mHandler2 = new Handler() {
		public void handleMessage(Message msg) {
			com.jalvirex.sidiinfo.v3.uitl.Log.i("zhengping",
					"InfoFragmentController.handlerMessage2.msg=" + msg.what);
			rb_single.setChecked(true);
			sinleListView.stopRefresh();
			sinleListView.requestFocus();
			mHandler3.sendEmptyMessageDelayed(0, 1000);
		}
	};
	private Handler mHandler3 = new Handler() {
		public void handleMessage(Message msg) {
			com.jalvirex.sidiinfo.v3.uitl.Log.i("zhengping",
					"InfoFragmentController.handlerMessage3.msg=" + msg.what);
		}
	};
	
	/**
	 * Attaches this controller as the listener that matches eventType; each case casts view to the
	 * widget type its setter needs, and unknown codes are ignored.
	 */
	public void register(int eventType, View view) 
	{
		switch (eventType) {
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_MENUCLICK:
			((MenuItem) view).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
		case RADIOGROUP_ONCHECK:
			((RadioGroup) view).setOnCheckedChangeListener(this);
			break;
		case VIEWPAGE_SELECT:
			((ViewPager) view).setOnPageChangeListener(this);
			break;
		default:
			break;
		}
	}

	

	@Override
	public void onClick(View view) 
	{
		HashMap<String, String> map_ppwind = (HashMap<String, String>) memberCache.getCacheItem("map_ppwind");
		switch (view.getId()) {
		case R.id.rg_rank:
			// The filter menu opens only on a content tab, and never on the attention tab while no
			// user id is set. On attention the search entry is hidden, since the search handling
			// here does nothing for that tab.
			if (!rb_all.isChecked() && !(rb_attention.isChecked() && user.getUser().getUserid() == null)) {
				
				if (rb_attention.isChecked()) {
					rbSearch.setVisibility(View.GONE);
				} else {
					rbSearch.setVisibility(View.VISIBLE);
				}
				
				floatMenu.setBackgroundDrawable(new BitmapDrawable());
				floatMenu.surfacedByDropDown(imb_rank);
			}
			break;
		case R.id.btn_search:
			// An empty keyword only shows a toast and leaves the dialog open for another try.
			String strSearchKey = searchText.getText().toString();
			if (Utilities.isEmptyAsString(strSearchKey)) {
				Toast.makeText(getContext(), "请您输入关键字后，再进行搜索", Toast.LENGTH_SHORT).show();
			} else {
				
				searchDialog.dismiss();
				// A keyword search passes an empty product id, so the user's own product string is
				// used, and it records code 5, which no update method matches; revisiting the tab
				// then leaves the filter buttons unchanged. On the attention tab the dialog closes
				// without sending a request.
				if (rb_macroscopic.isChecked()) { // 宏观
					map.put("hg", "5");
					HongguanRequest("", strSearchKey);
					memberCache.addCacheItem("hongguan", "true");
				} 
				else if (rb_trade.isChecked()) {// 行业
					map.put("hy", "5");
					HangYeRequest("", strSearchKey);
					memberCache.addCacheItem("hangye", "true");
				} 
				else if (rb_single.isChecked()) {// 个股
					map.put("gg", "5");
					GeGuRequest("", strSearchKey);
					memberCache.addCacheItem("gegu", "true");
				}
			}
			break;

		case R.id.but_daodu_refresh:
			
			// Restarts the launch request and re-fetches subscription data (funcid 205002), then
			// hides the layer at once without waiting for either result.
			getTaskScheduler().start(new LaunchRequest(-1, this.getContext()));
			
			//刷新倒读
			Parameter param = new Parameter();
			param.addParameter("funcid", "205002");

			InfoSubscriptionCustRequest subscription_cr = new InfoSubscriptionCustRequest(param);
			getTaskScheduler().start(subscription_cr);
			infoFragment.toggleDaoduLayer(false);
			
			break;

		}
	}

	/**
	 * The parameter names do not match the keys: afterLoad goes to the macroscopic flag,
	 * afterRefresh to trade, isLoad to single, and isRefresh to both attention flags. Example:
	 * getMacHgDataFromServer passes (false, true, true, true), leaving only the macroscopic flag
	 * false.
	 */
	public void refreshElseUI(boolean afterLoad, boolean afterRefresh, boolean isLoad, boolean isRefresh) 
	{
		// The macroscopic list is found again through the fragment's inflated view instead of the
		// hgListView field.
		XListView infoHgXlistView = (XListView) infoFragment.infoHgView.findViewById(R.id.lv_hg);
		infoHgXlistView.stopRefresh();
		memberCache.addCacheItem("infoMacroscopicList_refreshfinish", afterLoad);
		tradeListView.stopRefresh();
		memberCache.addCacheItem("infoTradeList_refreshfinish", afterRefresh);
		sinleListView.stopRefresh();
		memberCache.addCacheItem("infoSingleList_refreshfinish", isLoad);
		attentionListView.stopRefresh();
		attentionListView.setVisibility(View.VISIBLE);
		LinearLayout relativeLayout = (LinearLayout) infoFragment.infoAttentionView
				.findViewById(R.id.attention_layout);
		InfoAttentionAdapter infoAttentionAdapter = infoFragment
				.getInfoAttentionAdapter();
		infoAttentionAdapter.notifyDataSetChanged();
		relativeLayout.setVisibility(View.GONE);
		// These keys are also written with the String "true" in updateAttentionData, so readers
		// may find either a Boolean or a String here.
		memberCache.addCacheItem("infoAttention_loadfinish", isRefresh);
		memberCache.addCacheItem("infoAttention_refreshfinish", isRefresh);
	}

	/**
	 * Handles both the tab group and the filter-menu group; tab cases move the pager, and filter
	 * cases fetch for whichever tab is checked.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();
		InfoAttentionAdapter infoAttentionAdapter = infoFragment.getInfoAttentionAdapter();
		FTOpenDao ftOpenDao = FTOpenDao.getInstance();
		switch (checkedId) {
		case R.id.rb_all:	// 所有
			// The all tab shows the subscription header only while MyApplication.refreshLasteNews
			// is set.
			subscription_layout.setVisibility(MyApplication.refreshLasteNews ? View.VISIBLE : View.GONE);
			// Page indices 0 to 4 match onPageSelected, which checks the same buttons back; the
			// round trip ends there because the pager is already on that page.
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_macroscopic:// 宏观
			viewPager.setCurrentItem(1);
			updateMacroscopicData(strProductIdAndDate, ftOpenDao);
			break;
		case R.id.rb_trade:// 行业
			viewPager.setCurrentItem(2);
			updateTradeData(strProductIdAndDate, ftOpenDao);
			break;
		case R.id.rb_single:// 个股
			viewPager.setCurrentItem(3);
			updateSingleData(strProductIdAndDate, ftOpenDao);
			break;
		case R.id.rb_attention:// 关注
			viewPager.setCurrentItem(4);
			updateAttentionData(infoAttentionAdapter);
			break;
		case R.id.rb_info_pp_all:
			// The fetch runs for a pick made by the user (fling false) or for the very first
			// filter event, even one raised by a re-check.
			if (!fling || isClickFirst) {
				allMessagePop(infoAttentionAdapter, true);
			}
			if (isClickFirst) {
				isClickFirst = false;
			}
			floatMenu.close();
			// This is reset to false after the skip test above, and by each update method once its
			// re-check is done. The next real user pick of a filter then always runs its Pop call.
			fling = false;
			break;
		case R.id.rb_info_pp_zao:
			if (!fling || isClickFirst) {
				earlyKnowPop(infoAttentionAdapter, true);// 早知道
			}

			if (isClickFirst) {
				isClickFirst = false;
			}
			floatMenu.close();
			fling = false;
			break;
		case R.id.rb_info_pp_jue:
			if (!fling || isClickFirst) {
				juecePop(infoAttentionAdapter, true);// 决策内参
			}
			if (isClickFirst) {
				isClickFirst = false;
			}
			floatMenu.close();
			fling = false;
			break;
		case R.id.rb_info_pp_gu:
			if (!fling || isClickFirst) {
				sudiPop(infoAttentionAdapter, true);// 私递
			}
			fling = false;
			if (isClickFirst) {
				isClickFirst = false;
			}
			floatMenu.close();
			break;
		case R.id.rb_info_pp_tg:
			if (!fling || isClickFirst) {
				tegongPop(infoAttentionAdapter, true);
			}
			fling = false;
			if (isClickFirst) {
				isClickFirst = false;
			}
			floatMenu.close();
			break;
		case R.id.rb_info_pp_gg:
			if (!fling || isClickFirst) {
				baoPop(infoAttentionAdapter, true);
			}
			fling = false;
			if (isClickFirst) {
				isClickFirst = false;
			}
			floatMenu.close();
			break;
		// Search is not offered on the attention tab. On the other tabs it opens the keyword
		// dialog instead of fetching.
		case R.id.rb_info_pp_search:
			if (!rb_attention.isChecked()) {
				if (isClickFirst) {
					isClickFirst = false;
				}
				searchDialog.show();
				floatMenu.close();
				// Unchecking lets the next tap on the search entry register as a change and open
				// the dialog again.
				rbSearch.setChecked(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Routes filter code 14 to the checked tab. With the all tab checked, none of the branches
	 * match and nothing happens.
	 */
	private void baoPop(final InfoAttentionAdapter infoAttentionAdapter,
			boolean isRefresh) {
		if (rb_macroscopic.isChecked()) { // 宏观
			map.put("hg", "14");
			// isRefresh is true for a pick by the user and clears the cached list so the response
			// starts from an empty list; the update methods pass false and keep the entries
			// already shown.
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList")).clear();
			}
			HongguanRequest("14", "");
			memberCache.addCacheItem("hongguan", "true");
		} else if (rb_trade.isChecked()) {// 行业
			map.put("hy", "14");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList")).clear();
			}
			HangYeRequest("14", "");
			memberCache.addCacheItem("hangye", "true");
		} else if (rb_single.isChecked()) {// 个股
			map.put("gg", "14");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList")).clear();
			}
			GeGuRequest("14", "");
			memberCache.addCacheItem("gegu", "true");
		} else if (rb_attention.isChecked()) {// 关注
			map.put("at", "14");
			// The attention tab sends no request. The adapter switches to display index 5, posted
			// to rb_attention's queue so it runs after the current check event finishes.
			rb_attention.post(new Runnable() {
				public void run() {
					infoAttentionAdapter.setShowWhich(5);
					infoAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
	}
	
	/**
	 * Same routing as baoPop, with product code 13 and attention display index 4.
	 */
	private void tegongPop(final InfoAttentionAdapter infoAttentionAdapter, boolean isRefresh) {
		if (rb_macroscopic.isChecked()) { // 宏观
			map.put("hg", "13");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList")).clear();
			}
			HongguanRequest("13", "");
			memberCache.addCacheItem("hongguan", "true");
		} else if (rb_trade.isChecked()) {// 行业
			map.put("hy", "13");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList")).clear();
			}
			HangYeRequest("13", "");
			memberCache.addCacheItem("hangye", "true");
		} else if (rb_single.isChecked()) {// 个股
			map.put("gg", "13");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList")).clear();
			}
			GeGuRequest("13", "");
			memberCache.addCacheItem("gegu", "true");
		} else if (rb_attention.isChecked()) {// 关注
			map.put("at", "13");
			rb_attention.post(new Runnable() {
				public void run() {
					infoAttentionAdapter.setShowWhich(4);
					infoAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
	}
	
	/**
	 * Same routing as baoPop, with product code 4 and attention display index 3.
	 */
	private void sudiPop(final InfoAttentionAdapter infoAttentionAdapter, boolean isRefresh) {
		if (rb_macroscopic.isChecked()) { // 宏观
			map.put("hg", "4");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList")).clear();
			}
			HongguanRequest("4", "");
			memberCache.addCacheItem("hongguan", "true");
		} else if (rb_trade.isChecked()) {// 行业
			map.put("hy", "4");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList")).clear();
			}
			HangYeRequest("4", "");
			memberCache.addCacheItem("hangye", "true");
		} else if (rb_single.isChecked()) {// 个股
			map.put("gg", "4");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList")).clear();
			}
			GeGuRequest("4", "");
			memberCache.addCacheItem("gegu", "true");
		} else if (rb_attention.isChecked()) {// 关注
			map.put("at", "4");
			rb_attention.post(new Runnable() {
				public void run() {
					infoAttentionAdapter.setShowWhich(3);
					infoAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Same routing as baoPop, with product code 3 and attention display index 2.
	 */
	private void juecePop(final InfoAttentionAdapter infoAttentionAdapter,
			boolean isRefresh) {
		if (rb_macroscopic.isChecked()) { // 宏观
			map.put("hg", "3");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList")).clear();
			}
			HongguanRequest("3", "");
			memberCache.addCacheItem("hongguan", "true");
		} else if (rb_trade.isChecked()) {// 行业
			map.put("hy", "3");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList")).clear();
			}
			HangYeRequest("3", "");
			memberCache.addCacheItem("hangye", "true");
		} else if (rb_single.isChecked()) {// 个股
			map.put("gg", "3");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList")).clear();
			}
			GeGuRequest("3", "");
			memberCache.addCacheItem("gegu", "true");
		} else if (rb_attention.isChecked()) {// 关注
			map.put("at", "3");
			rb_attention.post(new Runnable() {
				public void run() {
					infoAttentionAdapter.setShowWhich(2);
					infoAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Same routing as baoPop, with product code 2 and attention display index 1.
	 */
	private void earlyKnowPop(final InfoAttentionAdapter infoAttentionAdapter,
			boolean isRefresh) {
		if (rb_macroscopic.isChecked()) { // 宏观
			map.put("hg", "2");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList")).clear();
			}
			HongguanRequest("2", "");
			memberCache.addCacheItem("hongguan", "true");
		} else if (rb_trade.isChecked()) {// 行业
			map.put("hy", "2");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList")).clear();
			}
			HangYeRequest("2", "");
			memberCache.addCacheItem("hangye", "true");
		} else if (rb_single.isChecked()) {// 个股
			map.put("gg", "2");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList")).clear();
			}
			GeGuRequest("2", "");
			memberCache.addCacheItem("gegu", "true");
		} else if (rb_attention.isChecked()) {// 关注
			map.put("at", "2");
			rb_attention.post(new Runnable() {
				public void run() {
					infoAttentionAdapter.setShowWhich(1);
					infoAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Clears the filter. An empty product id makes each request fall back to the user's full
	 * product string, and the attention adapter returns to display index 0.
	 */
	private void allMessagePop(final InfoAttentionAdapter infoAttentionAdapter, boolean isRefresh) {
		if (rb_macroscopic.isChecked()) { // 宏观
			map.put("hg", "");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList")).clear();
			}
			HongguanRequest("", "");
			memberCache.addCacheItem("hongguan", "true");
		} else if (rb_trade.isChecked()) {// 行业
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList")).clear();
			}
			HangYeRequest("", "");
			memberCache.addCacheItem("hangye", "true");
			// Storing the code after the request changes nothing here, because HangYeRequest does
			// not read map.
			map.put("hy", "");
		} else if (rb_single.isChecked()) {// 个股
			map.put("gg", "");
			if (isRefresh) {
				((List<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList")).clear();
			}
			GeGuRequest("", "");
			memberCache.addCacheItem("gegu", "true");
		} else if (rb_attention.isChecked()) {// 关注
			map.put("at", "");
			rb_attention.post(new Runnable() {
				public void run() {
					infoAttentionAdapter.setShowWhich(0);
					infoAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
	}
	
	/**
	 * Restores the attention tab's filter button from map["at"], then merges the locally saved
	 * follows into the list and refreshes the follow lists when a network is available.
	 */
	public void updateAttentionData(InfoAttentionAdapter infoAttentionAdapter) 
	{
		// Marks the re-check below as programmatic so the filter listener skips its own Pop; each
		// branch then calls its Pop itself with isRefresh false.
		fling = true;
		if (map.get("at").equals("")) {// 所有
			// The all case only re-checks the button and calls no Pop directly. A code with no
			// branch here, such as 5, leaves the buttons as they were.
			rb_alls.setChecked(true);
		} else if (map.get("at").equals("2")) {// 早知道
			rb_zao.setChecked(true);
			earlyKnowPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("at").equals("3")) {// 决策内参
			rb_juece.setChecked(true);
			juecePop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("at").equals("4")) {// 私递
			rb_gu.setChecked(true);
			sudiPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("at").equals("14")) {// 盘
			rb_pan.setChecked(true);
			baoPop(infoAttentionAdapter, false);
		} else if (map.get("at").equals("13")) {
			rb_tg.setChecked(true);
			tegongPop(infoAttentionAdapter, false);
		}
		fling = false;
		// Without a user id the follows cannot be loaded, so the tab content stays hidden after
		// the toast.
		if (user.getUser().getUserid() == null) {
			//如果用户没有登录
			Toast.makeText(infoFragment.getActivity(), "您尚未登录，不能查看关注！", Toast.LENGTH_SHORT).show();
			attention_layout.setVisibility(View.GONE);
		} else {
			zixuanStockList = (ArrayList<Map<String, String>>) memberCache
					.getCacheItem("zixuanStockList");
			zixuanTradeList = (ArrayList<Map<String, String>>) memberCache
					.getCacheItem("zixuanTradeList");
			attention_layout.setVisibility(View.VISIBLE);
			
			// 把本地保存的关注文章补进关注列表
			ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) DataCache
					.getInstance().getCache().getCacheItem("attentionList");
			ZXOpenDao zxDao = ZXOpenDao.getInstance();
			ArrayList<ZXEntity> entitys;
			// Locking on the DAO instance serializes this with other code that holds the same
			// lock. All saved follow rows are read inside a transaction and the connection is then
			// closed.
			synchronized (zxDao) {
				zxDao.beginTrans();
				entitys = zxDao.queryAll();
				zxDao.commit();
				zxDao.close();
			}
			FTOpenDao.setContext(getContext());
			FTOpenDao ftDao = FTOpenDao.getInstance();
			synchronized (ftDao) {
				ftDao.open4Read();
				// Each saved article id is looked up in the local article table, and entries
				// already present by equals are skipped, so repeated visits add no duplicates.
				for (int i = 0; i < entitys.size(); i++) {
					ZXEntity entity = entitys.get(i);
					ArrayList<InfoListEntity> alist = ftDao
							.queryByarticle_id(entity.getArticle_id() + "");
					for (InfoListEntity infoListEntity : alist) {
						if (!attentionList.contains(infoListEntity))
							attentionList.add(infoListEntity);
					}
				}
				ftDao.close4Read();
			}
			
			
			LinearLayout relativeLayout = (LinearLayout) infoFragment.infoAttentionView.findViewById(R.id.attention_layout);
			attentionListView.stopRefresh();
			attentionListView.setVisibility(View.VISIBLE);
			memberCache.addCacheItem("infoAttention_loadfinish",	"true");
			
			memberCache.addCacheItem("infoAttention_refreshfinish", "true");
			
			//如果有缓存数据不为空直接显示
			infoAttentionAdapter.notifyDataSetChanged();
			
			// Cached entries are shown first; the follow lists are re-requested only when a
			// network is present, otherwise a toast is shown.
			if (Net.getInstance().isNetworkConnected()) {
				getAttentionReaData();
			} else {
				Toast.makeText(getContext(), "网络不给力！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Requests page 1 of the followed industries (205018) and then of the followed stocks
	 * (205017), five rows each.
	 */
	public void getAttentionReaData() 
	{
		Parameter param1 = new Parameter();
		param1.addParameter("funcid", "205018");
		param1.addParameter("user_id", user.getUser().getUserid());
		param1.addParameter("cur_page", "1");
		param1.addParameter("row_num", "5");
		UserGetZixuanTradeCustRequest trade_zixuan_cr = new UserGetZixuanTradeCustRequest(
				param1, 100, getContext());
		getTaskScheduler().start(trade_zixuan_cr);

		Parameter param = new Parameter();
		param.addParameter("funcid", "205017");
		param.addParameter("user_id", user.getUser().getUserid());
		param.addParameter("cur_page", "1");
		param.addParameter("row_num", "5");
		UserGetZixuanStockCustRequest stock_zixuan_cr = new UserGetZixuanStockCustRequest(
				param, getContext());
		getTaskScheduler().start(stock_zixuan_cr);
	}

	/**
	 * Loads up to 1000 followed stocks and then industries for the logged-in user; without a user
	 * id it does nothing.
	 */
	public void getAttentionData() 
	{
		if (user.getUser().getUserid() != null) {		//找到用户
			UserEntity loginMap = user.getUser();
			/*个股请求
			 * */
			Parameter param = new Parameter();
			param.addParameter("funcid", "205017");
			param.addParameter("user_id", loginMap.getUserid());
			param.addParameter("cur_page", "1");
			param.addParameter("row_num", "1000");
			UserGetZixuanStockCustRequest stock_zixuan_cr = new UserGetZixuanStockCustRequest(
					param, getContext());
			getTaskScheduler().start(stock_zixuan_cr);
			
			/*行业请求
			 * */
			Parameter param1 = new Parameter();
			param1.addParameter("funcid", "205018");
			param1.addParameter("user_id", loginMap.getUserid());
			param1.addParameter("cur_page", "1");
			param1.addParameter("row_num", "1000");
			UserGetZixuanTradeCustRequest trade_zixuan_cr = new UserGetZixuanTradeCustRequest(
					param1, 100, getContext());
			getTaskScheduler().start(trade_zixuan_cr);
		}
	}

	/**
	 * Restores the single-stock filter button, then either uses the cached list or loads a local
	 * copy, and finally decides whether a server fetch is needed.
	 */
	private void updateSingleData(final String strProductIdAndDate,
			final FTOpenDao ftOpenDao) {
		fling = true;
		if (map.get("gg").equals("")) {// 所有
			rb_alls.setChecked(true);
		} else if (map.get("gg").equals("2")) {// 早知道
			rb_zao.setChecked(true);
			earlyKnowPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("gg").equals("3")) {// 决策内参
			rb_juece.setChecked(true);
			juecePop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("gg").equals("4")) {// 私递
			rb_gu.setChecked(true);
			sudiPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("gg").equals("14")) {// 盘
			rb_pan.setChecked(true);
			baoPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("gg").equals("13")) {
			rb_tg.setChecked(true);
			tegongPop(infoFragment.getInfoAttentionAdapter(), false);
		}
		fling = false;
		//1.如果缓存中的数据不为空
		if (!slist.isEmpty()) {
			sinleListView.stopRefresh();
			sinleListView.setVisibility(View.VISIBLE);
			Log.e("第二次进个股", "---------------");
			if (rb_alls.isChecked()) {
				if (slist.size() <= 9) {
					getSingleDataFromServer(strProductIdAndDate);
				}
			}
		} 
		else {
			// The local load answers through a callback, and the work hops to the UI thread before
			// touching the shared list or any views.
			InfoFragmentControlCall.single(new InfoFragmentControlCall.callBack() {
				@Override
				public void back(final Object o) {
					MainActivity.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) o;
							slist.clear();
							slist.addAll(list);
							// More than nine local entries are enough to show; only the all filter
							// continues to the server, and nine or fewer entries always fetch.
							if (slist.size() > 9) {
								sinleListView.stopRefresh();
								sinleListView.setVisibility(View.VISIBLE);
								if (!rb_alls.isChecked()) {
									return;
								}
							}
							getSingleDataFromServer(strProductIdAndDate);
						}
					});
				}
			});
		}
	}

	/**
	 * Fetches the single-stock category (3) with the user's product string. refreshElseUI then
	 * runs as soon as the task starts, not when it completes, and leaves only the single flag
	 * false.
	 */
	public void getSingleDataFromServer(String strProductIdAndDate) {
		Parameter parameter2 = new Parameter();
		parameter2.addParameter("funcid", "205046");
		parameter2.addParameter("product_and_date", strProductIdAndDate);
		parameter2.addParameter("category", "3");// 个股请求
		InfoSingleCustRequest single_cr = new InfoSingleCustRequest(parameter2,
				getContext());
		getTaskScheduler().start(single_cr);
		refreshElseUI(true, true, false, true);
	}

	/**
	 * Trade-tab counterpart of updateSingleData, with the same nine-entry threshold and filter
	 * rule applied to tlist.
	 */
	private void updateTradeData(final String strProductIdAndDate,
			final FTOpenDao ftOpenDao) {
		fling = true;
		if (map.get("hy").equals("")) {// 所有
			rb_alls.setChecked(true);
		} else if (map.get("hy").equals("2")) {// 早知道
			rb_zao.setChecked(true);
			earlyKnowPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hy").equals("3")) {// 决策内参
			rb_juece.setChecked(true);
			juecePop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hy").equals("4")) {// 私递
			rb_gu.setChecked(true);
			sudiPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hy").equals("14")) {// 盘
			rb_pan.setChecked(true);
			baoPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hy").equals("13")) {
			rb_tg.setChecked(true);
			tegongPop(infoFragment.getInfoAttentionAdapter(), false);
		}
		fling = false;
		//1.如果缓存中的数据不为空
		if (!tlist.isEmpty()) {
			tradeListView.setVisibility(View.VISIBLE);
			tradeListView.stopRefresh();
			if (rb_alls.isChecked()) {
				if (tlist.size() <= 9) {
					getTradeFromServer(strProductIdAndDate);
				}
			}
		} else {	//没有缓存
			InfoFragmentControlCall.trade(new InfoFragmentControlCall.callBack() {
				@Override
				public void back(final Object o) {
					MainActivity.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) o;
							tlist.clear();
							tradeListView.stopRefresh();
							tlist.addAll(list);
							if (tlist.size() > 9) {
								tradeListView.stopRefresh();
								tradeListView.setVisibility(View.VISIBLE);
								if (!rb_alls.isChecked()) {
									return;
								}
							}
							getTradeFromServer(strProductIdAndDate);
						}
					});
				}
			});
		}
	}

	/**
	 * Fetches the trade category (2); refreshElseUI(true, false, true, true) leaves only the trade
	 * flag false.
	 */
	public void getTradeFromServer(String strProductIdAndDate) {
		Parameter parameter1 = new Parameter();
		parameter1.addParameter("funcid", "205046");
		parameter1.addParameter("product_and_date", strProductIdAndDate);
		parameter1.addParameter("category", "2");// 板块请求
		InfoTradeCustRequest trade_cr = new InfoTradeCustRequest(parameter1,
				getContext());
		getTaskScheduler().start(trade_cr);
		refreshElseUI(true, false, true, true);
	}

	/**
	 * Macroscopic-tab counterpart of updateSingleData for the cached-list path, applied to mlist.
	 */
	private void updateMacroscopicData(final String strProductIdAndDate,
			final FTOpenDao ftOpenDao) {
		fling = true;
		if (map.get("hg").equals("")) {// 所有
			rb_alls.setChecked(true);
		} else if (map.get("hg").equals("2")) {// 早知道
			rb_zao.setChecked(true);
			earlyKnowPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hg").equals("3")) {// 决策内参
			rb_juece.setChecked(true);
			juecePop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hg").equals("4")) {// 私递
			rb_gu.setChecked(true);
			sudiPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hg").equals("14")) {// 盘
			rb_pan.setChecked(true);
			baoPop(infoFragment.getInfoAttentionAdapter(), false);
		} else if (map.get("hg").equals("13")) {
			rb_tg.setChecked(true);
			tegongPop(infoFragment.getInfoAttentionAdapter(), false);
		}
		
		fling = false;
		if (!mlist.isEmpty()) {
			hgListView.setVisibility(View.VISIBLE);
			hgListView.stopRefresh();
			if (rb_alls.isChecked()) {
				if (mlist.size() <= 9) {
					getMacHgDataFromServer(strProductIdAndDate);
				}
			}
		}
		else {
			InfoFragmentControlCall.hg(new InfoFragmentControlCall.callBack() {
				@Override
				public void back(final Object o) {
					MainActivity.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) o;
							mlist.clear();
							mlist.addAll(list);
							// Unlike the trade and single tabs, a local load here always continues
							// to the server fetch whatever the size or filter; the size only
							// decides whether the list is shown first.
							if (mlist.size() > 9) {
								hgListView.setVisibility(View.VISIBLE);
								hgListView.stopRefresh();
							}
							getMacHgDataFromServer(strProductIdAndDate);
						}
					});
				}
			});
		}
	}

	/**
	 * Fetches the macroscopic category (1); refreshElseUI(false, true, true, true) leaves only the
	 * macroscopic flag false.
	 */
	public void getMacHgDataFromServer(String strProductIdAndDate) {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("product_and_date", strProductIdAndDate);
		parameter.addParameter("category", "1");// 宏观请求
		InfoMacroscopicCustRequest hg_cr = new InfoMacroscopicCustRequest(
				parameter, getContext());
		getTaskScheduler().start(hg_cr);
		refreshElseUI(false, true, true, true);
	}

	/**
	 * Returning false reports the click as not handled, so normal menu handling continues.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return false;
	}

	/**
	 * Returning false does not consume the event, so the touched view's own handling continues.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Keeps the tab buttons in step with swipes and moves focus to the list on the new page.
	 * Checking the button also runs onCheckedChanged when the tab group is registered here.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			rb_all.setChecked(true);
			lv_subscription.requestFocus();
			break;
		case 1:
			rb_macroscopic.setChecked(true);
			hgListView.requestFocus();
			break;
		case 2:
			rb_trade.setChecked(true);
			tradeListView.requestFocus();
			break;
		case 3:
			rb_single.setChecked(true);
			sinleListView.requestFocus();
			break;
		case 4:
			rb_attention.setChecked(true);
			attentionListView.requestFocus();
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Runs on every scroll step, so the parent keeps leaving the horizontal drag to the pager
		// for the rest of the gesture.
		viewPager.getParent().requestDisallowInterceptTouchEvent(true);// 解决滑屏跳跃问题
	}

	/**
	 * Sends a macroscopic request for one product filter or keyword. An empty product id and an
	 * empty key mean no filter and no search.
	 */
	public void HongguanRequest(String product_id, String searchKey) 
	{
		// A keyword search replaces the cached list outright, whereas filter picks clear it only
		// when isRefresh is set.
		if (searchKey != null && !"".equals(searchKey)) {
			// 当搜索的时候，将其都搜索出来
			((ArrayList<InfoListEntity>) memberCache
					.getCacheItem("infoMacroscopicList")).clear();
		}
		
		hg_layout.setVisibility(View.VISIBLE);
		StringBuilder sbProductDate = new StringBuilder();
		String strProductDate = null;
		// Example: product_id "3" gives "3,<default start date>,<end date of product 3>".
		// Integer.valueOf needs a numeric id, which the fixed codes 2, 3, 4, 13 and 14 meet.
		if (Utilities.isEmptyAsString(product_id)) {	//如果数字为空串！
			strProductDate = CompetenceHelper.getUserProductIdAndDate();
		}
		else {
			String strEndDate = CompetenceHelper
					.getCurrentUserEndDateByProductId(Integer
							.valueOf(product_id));
			sbProductDate.append(product_id);
			sbProductDate.append(",").append(
					CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);
			strProductDate = sbProductDate.toString();
		}
		
		// The cache flag is written only when it is absent, and the request below carries the same
		// literal whatever the cache holds.
		if (memberCache.getCacheItem("macroscopic_tag_login") == null) {
			String macroscopic_tag_not = "macroscopic_login_not";
			memberCache.addCacheItem("macroscopic_tag_login", macroscopic_tag_not);
		}
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("category", "1");// 宏观请求
		parameter.addParameter("product_and_date", strProductDate);
		parameter.addParameter("keyword", searchKey);
		parameter.addParameter("macroscopic_tag_login", "macroscopic_login_not");
		InfoMacroscopicCustRequest hg_cr = new InfoMacroscopicCustRequest(
				parameter, getContext(), 1);
		getTaskScheduler().start(hg_cr);
	}

	/**
	 * Mirrors HongguanRequest for the trade tab, with category 2, the trade_tag_login flag and
	 * infoTradeList.
	 */
	public void HangYeRequest(String product_id, String searchKey) {
		trade_layout.setVisibility(View.VISIBLE);
		if (searchKey != null && !"".equals(searchKey)) {
			// 当搜索的时候，将其都搜索出来
			((ArrayList<InfoListEntity>) memberCache.getCacheItem("infoTradeList")).clear();
		}
		
		StringBuilder sbProductDate = new StringBuilder();
		String strProductDate = null;
		if (Utilities.isEmptyAsString(product_id)) {
			strProductDate = CompetenceHelper.getUserProductIdAndDate();	//权限
		}
		else {	//如果指定了权限
			String strEndDate = CompetenceHelper.getCurrentUserEndDateByProductId(Integer.valueOf(product_id));
			sbProductDate.append(product_id);
			sbProductDate.append(",").append(CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);
			strProductDate = sbProductDate.toString();
		}
		
		if (memberCache.getCacheItem("trade_tag_login") == null) {
			String trade_tag_login = "trade_login_not";
			memberCache.addCacheItem("trade_tag_login", trade_tag_login);
		}
		Parameter parameter1 = new Parameter();
		parameter1.addParameter("funcid", "205046");
		parameter1.addParameter("trade_tag_login", "trade_login_not");
		parameter1.addParameter("product_and_date", strProductDate);
		parameter1.addParameter("category", "2");
		parameter1.addParameter("keyword", searchKey);
		InfoTradeCustRequest trade_cr = new InfoTradeCustRequest(parameter1,
				getContext(), 1);
		getTaskScheduler().start(trade_cr);
	}

	/**
	 * Mirrors HongguanRequest for the single-stock tab, with category 3, the single_tag_login flag
	 * and infoSingleList.
	 */
	public void GeGuRequest(String product_id, String searchKey) {
		single_layout.setVisibility(View.VISIBLE);
		if (searchKey != null && !"".equals(searchKey)) {
			// 当搜索的时候，将其都搜索出来
			((ArrayList<InfoListEntity>) memberCache
					.getCacheItem("infoSingleList")).clear();
		}
		
		StringBuilder sbProductDate = new StringBuilder();
		String strProductDate;
		if (Utilities.isEmptyAsString(product_id)) {
			strProductDate = CompetenceHelper.getUserProductIdAndDate();
		}
		else {
			String strEndDate = CompetenceHelper
					.getCurrentUserEndDateByProductId(Integer
							.valueOf(product_id));
			sbProductDate.append(product_id);
			sbProductDate.append(",").append(
					CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);
			strProductDate = sbProductDate.toString();
		}
		
		if (memberCache.getCacheItem("single_tag_login") == null) {
			String single_tag_login = "single_login_not";
			memberCache.addCacheItem("single_tag_login", single_tag_login);
		}
		
		Parameter parameter1 = new Parameter();
		parameter1.addParameter("funcid", "205046");
		parameter1.addParameter("single_tag_login", "single_login_not");
		parameter1.addParameter("product_and_date", strProductDate);
		parameter1.addParameter("category", "3");
		parameter1.addParameter("keyword", searchKey);
		InfoSingleCustRequest single_cr = new InfoSingleCustRequest(parameter1,
				getContext(), 1);
		getTaskScheduler().start(single_cr);
	}

	public Dialog getSearchDialog() {
		return searchDialog;
	}

	public void setSearchDialog(Dialog searchDialog) {
		this.searchDialog = searchDialog;
	}

	/**
	 * Most handlers dereference the injected views, the fragment and map without null checks, so
	 * every setter must run before events are registered.
	 */
	public void setInfoFragment(InfoFragment infoFragment) {
		this.infoFragment = infoFragment;
	}

	public void setRg_info(RadioGroup rg_info) {
		this.rg_info = rg_info;
	}

	public void setRb_all(RadioButton rb_all) {
		this.rb_all = rb_all;
	}

	public void setRb_macroscopic(RadioButton rb_macroscopic) {
		this.rb_macroscopic = rb_macroscopic;
	}

	public void setRb_trade(RadioButton rb_trade) {
		this.rb_trade = rb_trade;
	}

	public void setRb_single(RadioButton rb_single) {
		this.rb_single = rb_single;
	}

	public void setRb_attention(RadioButton rb_attention) {
		this.rb_attention = rb_attention;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void setLv_subscription(ListView lv_subscription) {
		this.lv_subscription = lv_subscription;
	}
	
	public void setHgPullDownView(PullDownView hgPullDownView) {
		this.hgPullDownView = hgPullDownView;
	}
	
	public void setTradePullDownView(PullDownView tradePullDownView) {
		this.tradePullDownView = tradePullDownView;
	}
	
	public void setSinglePullDownView(PullDownView singlePullDownView) {
		this.singlePullDownView = singlePullDownView;
	}
	
	public void setAttentionPullDownView(PullDownView attentionPullDownView) {
		this.attentionPullDownView = attentionPullDownView;
	}

	public void setSubscription_layout(LinearLayout subscription_layout) {
		this.subscription_layout = subscription_layout;
	}

	public void setHg_layout(LinearLayout hg_layout) {
		this.hg_layout = hg_layout;
	}

	public void setAttention_layout(LinearLayout attention_layout) {
		this.attention_layout = attention_layout;
	}

	public void setTrade_layout(LinearLayout trade_layout) {
		this.trade_layout = trade_layout;
	}

	public void setSingle_layout(LinearLayout single_layout) {
		this.single_layout = single_layout;
	}

	public void setInfo_radiogroup_ppwind(RadioGroup info_radiogroup_ppwind) {
		this.info_radiogroup_ppwind = info_radiogroup_ppwind;
	}

	public void setPpView(View ppView) {
		this.ppView = ppView;
	}

	public void setFloatMenu(FloatMenu floatMenu) {
		this.floatMenu = floatMenu;
	}

	public void setImb_rank(ImageButton imb_rank) {
		this.imb_rank = imb_rank;
	}

	/**
	 * The caller's map is kept rather than copied, so filter codes written by the Pop methods are
	 * visible to the owner and survive across tab switches.
	 */
	public void setMap(HashMap<String, String> map) {
		this.map = map;
	}

	public void setRb_alls(RadioButton rb_alls) {
		this.rb_alls = rb_alls;
	}

	public void setRb_zao(RadioButton rb_zao) {
		this.rb_zao = rb_zao;
	}

	public void setRb_juece(RadioButton rb_juece) {
		this.rb_juece = rb_juece;
	}

	public void setRb_gu(RadioButton rb_gu) {
		this.rb_gu = rb_gu;
	}

	public EditText getSearchText() {
		return searchText;
	}

	public void setSearchText(EditText searchText) {
		this.searchText = searchText;
	}

	public RadioButton getRbSearch() {
		return rbSearch;
	}

	public void setmNewClassicHint(ImageView mNewClassicHint) {
		this.mNewClassicHint = mNewClassicHint;
	}

	public void setRbSearch(RadioButton rbSearch) {
		this.rbSearch = rbSearch;
	}

	public void setmClassicInfo(LinearLayout mClassicInfo) {
		this.mClassicInfo = mClassicInfo;
	}

	public void setmTabs(List<ColorTrackView> mTabs) {
		this.mTabs = mTabs;
	}

	/**
	 * Reruns the data load for page postion1 (0 to 4) without moving the pager; any other value
	 * does nothing.
	 */
	public void updataViewpagerInResume(int postion1, boolean isbool) { // 0 1 2 3 4 tag
		String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();
		InfoAttentionAdapter infoAttentionAdapter = infoFragment.getInfoAttentionAdapter();
		FTOpenDao ftOpenDao = FTOpenDao.getInstance();
		switch (postion1) {
		case 0: //所有
			// Here the subscription header is always shown, whereas checking rb_all depends on
			// MyApplication.refreshLasteNews.
			subscription_layout.setVisibility(View.VISIBLE);
			break;
		case 1:	//宏观
			updateMacroscopicData(strProductIdAndDate, ftOpenDao);
			break;
		case 2:	//行业
			updateTradeData(strProductIdAndDate, ftOpenDao);
			break;
		case 3:	//个股	
			updateSingleData(strProductIdAndDate, ftOpenDao);
			break;
		case 4:	//关注
			updateAttentionData(infoAttentionAdapter);	
			break;
		}
	}

	public void setRb_tg(RadioButton rb_tg) {
		this.rb_tg = rb_tg;
	}

	public void setRb_pan(RadioButton rb_pan) {
		this.rb_pan = rb_pan;
	}
	
	/**
	 * Injects the per-tab list views that the update, refresh and page-selection code stop, show
	 * and focus.
	 */
	public void setHgXListView(XListView hgView){
		this.hgListView = hgView;
	}
	public void setTradeListView(XListView tradeListView){
		this.tradeListView = tradeListView;
	}
	public void setSingleListView(XListView singleListView){
		this.sinleListView = singleListView;
	}
	public void setAttentionListView(XListView attentionListView){
		this.attentionListView = attentionListView;
	}


}
