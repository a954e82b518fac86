/*
 * Hosts the information screen: a ViewPager of five pages (latest subscription news, macroscopic,
 * trade, single-company and attention), each holding an XListView whose pull gestures call
 * doRefresh, doMore, attenRefresh or attenMore. Those methods read page lists, per-page filter
 * product ids and "true"/"false" request flags from the shared MemberCache, build a Parameter with
 * funcid 205046 and hand a request callback to MainActivity.startTask. initWhenCreateView must run
 * first: it inflates the pages, stores empty lists in the cache when absent, builds adapters over
 * the cached lists and registers InfoFragmentController and the list-view controllers with the
 * host activity. Static helpers keep each product's last read time in SharedPreferences and in the
 * Product entities.
 */
package com.jalvirex.sidiinfo.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.InfoAttentionAdapter;
import com.jalvirex.sidiinfo.adapters.InfoMacroscopicAdapter;
import com.jalvirex.sidiinfo.adapters.InfoSingleAdapter;
import com.jalvirex.sidiinfo.adapters.InfoTradeAdapter;
import com.jalvirex.sidiinfo.adapters.LatestNewsAdapter;
import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoAttentionCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoAttentionPullDownRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoMacroscopicCustRequestSecond;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoMacroscopicPullDownCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSingleCustRequestSecond;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSinglePullDownCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoTradeCustRequestSecond;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoTradePullDownCustRequest;
import com.jalvirex.sidiinfo.controllers.infoFragment.InfoFragmentAttentionController;
import com.jalvirex.sidiinfo.controllers.infoFragment.InfoFragmentController;
import com.jalvirex.sidiinfo.controllers.infoFragment.InfoFragmentMacroscopicListviewController;
import com.jalvirex.sidiinfo.controllers.infoFragment.InfoFragmentSingleListviewController;
import com.jalvirex.sidiinfo.controllers.infoFragment.InfoFragmentTradeListviewController;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.entitys.InfoSubscriptionEntity;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides its own pages, the fragment acts as a PullDownView listener whose refresh and more
 * events both go to the HG page.
 */
public class InfoFragment extends Fragment implements PullDownView.OnPullDownListener {
	/**
	 * Page ids used by doRefresh and doMore: HG, TRADE and SINGLE choose the category, cache keys
	 * and callback for a request, and ALL routes to the subscription page managed by
	 * LastnewsManager; the attention page goes through attenRefresh and attenMore instead.
	 */
	public static final int HG = 1;
	public static final int TRADE = 2;
	public static final int SINGLE = 3;
	public static final int ATTENTION = 4;
	public static final int ATTENTION_A = 5;
	public static final int ALL = 6;

	private LayoutInflater lInflater;
	private ViewPager viewPager;

	private List<View> listViews;
	/**
	 * Filled at the end of initWhenCreateView in the order macroscopic, trade, single, attention,
	 * so the HG page's adapter sits at index 0, not at index HG; it is null until the view has
	 * been created.
	 */
	private BaseAdapter adapters[];
	private RadioGroup rg_info;
	private RadioButton rb_all, rb_macroscopic, rb_trade, rb_single,
			rb_attention;
	private LinearLayout attention_layout;
	private LinearLayout subscription_layout;
	private LinearLayout hg_layout, trade_layout, single_layout;
	private ImageButton imb_rank;
	private FloatMenu floatMenu;
	private RadioButton rb_alls, rb_zao, rb_juece, rb_gu, rb_tg, rb_pan,
			rbSearch;
	private RadioGroup info_radiogroup_ppwind;

	private PullDownView subscriptionPullDownView;
	private XListView LatestListView;
	private PullDownView hgPullDownView;
	private PullDownView tradePullDownView;
	private PullDownView singlePullDownView;
	private PullDownView attentionPullDownView;
	private XListView hgListView;
	private XListView tradeListView;
	private XListView sinleListView;
	private XListView attentionListView;
	private ListView lv_subscription, lv_hg, lv_trade, lv_single, lv_attention;
	private InfoMacroscopicAdapter infoMacroscopicAdapter;
	private InfoTradeAdapter infoTradeAdapter;
	private InfoAttentionAdapter infoAttentionAdapter;
	/**
	 * Assigned in initPopAndCacheItem from the memberCache entries infoMacroscopicList,
	 * infoTradeList, infoSingleList and attentionList, then passed to the four list adapters.
	 */
	private ArrayList<InfoListEntity> mList, tList, sList, attList;
	private InfoSingleAdapter infoSingleAdapter;
	private View ppView;

	private Button but_daodu_refresh;

	private LatestNewsAdapter latestNewsAdapter;

	/**
	 * Returns the array built in initWhenCreateView, or null if onCreateView has not run yet.
	 */
	public BaseAdapter[] getAdapters() {
		return adapters;
	}

	private LinearLayout layout_net_refresh;

	private Dialog mSearchDialog;

	private View mSearchView;

	private Button mSearchButton;

	private EditText mSearchText;

	/**
	 * Shows either the subscription list layout or the network-retry layout that holds
	 * but_daodu_refresh, never both; both layouts are looked up in initWhenCreateView, so that
	 * must have run first.
	 */
	public void toggleDaoduLayer(boolean isrefresh) {
		if (isrefresh) {
			subscription_layout.setVisibility(View.GONE);
			layout_net_refresh.setVisibility(View.VISIBLE);

		} else {
			subscription_layout.setVisibility(View.VISIBLE);
			layout_net_refresh.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the whole view tree and re-registers every controller on each call, then returns
	 * the root stored in view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("info", "onCreateView");
		initWhenCreateView(inflater, container);

		return view;
	}

	View view;

	/**
	 * DataCache is reached through getInstance, so the lists, filter map and flags stored in
	 * memberCache under fixed keys are shared with any other code reading the same keys, and they
	 * outlive this fragment instance.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * Fresh empty lists that go into memberCache only when their key is missing; when the cache
	 * already holds a list, these objects are not used by the adapters.
	 */
	private ArrayList<InfoSubscriptionEntity> subscriptionList = new ArrayList<InfoSubscriptionEntity>();
	private ArrayList<InfoListEntity> macroscopicList = new ArrayList<InfoListEntity>();
	private ArrayList<InfoListEntity> tradeList = new ArrayList<InfoListEntity>();
	private ArrayList<InfoListEntity> singleList = new ArrayList<InfoListEntity>();
	private ArrayList<InfoListEntity> attentionList = new ArrayList<InfoListEntity>();

	/** viewApger各个页面的实例对象 **/
	private InfoFragmentController infoFragmentController;
	private InfoFragmentMacroscopicListviewController infoFragmentMacroscopicListviewController;
	private InfoFragmentTradeListviewController infoFragmentTradeListviewController;
	private InfoFragmentSingleListviewController infoFragmentSingleListviewController;

	/**
	 * Order matters here: the five page views must be inflated before initPopAndCacheItem adds
	 * them to the pager, initPopAndCacheItem must run before the adapters are built because it
	 * sets mList, tList, sList and attList, and initOther needs every view looked up so it can
	 * hand them to InfoFragmentController.
	 */
	private void initWhenCreateView(LayoutInflater inflater,
			ViewGroup container) {
		// The static field points at the most recently created instance.
		fragment = this;
		view = inflater.inflate(R.layout.info_fragment, container, false);

		viewPager = (ViewPager) view.findViewById(R.id.mypager);
		// With a limit of 5 and only five pages, every page stays built while the user swipes, so
		// list state is kept between tabs.
		viewPager.setOffscreenPageLimit(5);
		lInflater = LayoutInflater.from(getActivity());
		infoSubscriptionView = lInflater.inflate(
				R.layout.info_listview_subscription, null);
		infoHgView = lInflater.inflate(R.layout.info_listview_hg, null);
		infoTradeView = lInflater.inflate(R.layout.info_listview_trade, null);
		infoSingleView = lInflater.inflate(R.layout.info_listview_single, null);
		infoAttentionView = lInflater.inflate(R.layout.info_listview_attention,
				null);

		// Also creates ppView, info_radiogroup_ppwind and floatMenu, which initOther passes on to
		// the controller below.
		initPopAndCacheItem(inflater);// 初始化弹出Pop,各个列表的list和adapter
		
		rg_info = (RadioGroup) view.findViewById(R.id.rg_info);
		LatestListView = (XListView) infoSubscriptionView
				.findViewById(R.id.lv_subscription);
		// Load-more is switched off for the subscription list; pull-to-refresh reaches
		// doRefresh(ALL), which asks LastnewsManager to reload.
		LatestListView.setPullLoadEnable(false);
		LatestListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				doRefresh(ALL);
			}
			@Override
			public void onLoadMore() {
			}
		});
		hgListView = (XListView) infoHgView.findViewById(R.id.lv_hg);
		// Sets the initial refresh-time label and enables load-more, so the footer gesture calls
		// doMore with the page id of this list.
		hgListView.setRefreshTime("刚刚");
		hgListView.setPullLoadEnable(true);
		hgListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				doRefresh(HG);
			}
			
			@Override
			public void onLoadMore() {
				doMore(HG);
			}
		});
		
		tradeListView = (XListView) infoTradeView.findViewById(R.id.lv_trade);
		tradeListView.setRefreshTime("刚刚");
		tradeListView.setPullLoadEnable(true);
		tradeListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				doRefresh(TRADE);
			}
			
			@Override
			public void onLoadMore() {
				doMore(TRADE);
			}
		});
		sinleListView = (XListView) infoSingleView
				.findViewById(R.id.lv_single);
		sinleListView.setRefreshTime("刚刚");
		sinleListView.setPullLoadEnable(true);
		sinleListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				doRefresh(SINGLE);
			}
			
			@Override
			public void onLoadMore() {
				doMore(SINGLE);
			}
		});
		// The attention list does not go through doRefresh and doMore; its handlers build stock
		// and industry parameters from the user's own lists.
		attentionListView = (XListView) infoAttentionView
				.findViewById(R.id.lv_attention);
		attentionListView.setRefreshTime("刚刚");
		attentionListView.setPullLoadEnable(true);
		attentionListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				attenRefresh();
			}
			
			@Override
			public void onLoadMore() {
				attenMore();
			}
		});

		imb_rank = (ImageButton) view.findViewById(R.id.rg_rank);

		rb_all = (RadioButton) view.findViewById(R.id.rb_all);
		rb_macroscopic = (RadioButton) view.findViewById(R.id.rb_macroscopic);
		rb_trade = (RadioButton) view.findViewById(R.id.rb_trade);
		rb_single = (RadioButton) view.findViewById(R.id.rb_single);
		rb_attention = (RadioButton) view.findViewById(R.id.rb_attention);

		subscription_layout = (LinearLayout) infoSubscriptionView
				.findViewById(R.id.subscription_layout);
		layout_net_refresh = (LinearLayout) infoSubscriptionView
				.findViewById(R.id.layout_net_refresh);
		but_daodu_refresh = (Button) infoSubscriptionView
				.findViewById(R.id.but_daodu_refresh);

		hg_layout = (LinearLayout) infoHgView.findViewById(R.id.hg_layout);
		trade_layout = (LinearLayout) infoTradeView
				.findViewById(R.id.trade_layout);
		single_layout = (LinearLayout) infoSingleView
				.findViewById(R.id.single_layout);

		attention_layout = (LinearLayout) infoAttentionView
				.findViewById(R.id.attention_layout);
		// The subscription adapter is held by the LastnewsManager singleton; its context is reset
		// to the current activity, and the manager receives the subscription page, pull-down view
		// and list so updateDaoduListview can work on them.
		latestNewsAdapter = LastnewsManager.getInstance().getAdapter(
				getActivity());
		latestNewsAdapter.setContext(getActivity());

		LastnewsManager.getInstance().setInfoSubscriptionView(
				infoSubscriptionView);
		LastnewsManager.getInstance().setSubscriptionPullDownView(
				subscriptionPullDownView);
		LastnewsManager.getInstance().setSubscriptionListView(LatestListView);

		// Each adapter is built over the list loaded from memberCache for its page.
		infoMacroscopicAdapter = new InfoMacroscopicAdapter(getActivity(), mList);
		hgListView.setAdapter(infoMacroscopicAdapter);
		infoTradeAdapter = new InfoTradeAdapter(getActivity(), tList);
		tradeListView.setAdapter(infoTradeAdapter);
		infoSingleAdapter = new InfoSingleAdapter(getActivity(), sList);
		sinleListView.setAdapter(infoSingleAdapter);
		infoAttentionAdapter = new InfoAttentionAdapter(getActivity(), attList);
		attentionListView.setAdapter(infoAttentionAdapter);
		latestNewsAdapter.notifyDataSetChanged();
		LatestListView.setVisibility(View.VISIBLE);

		// Casts the host to MainActivity, so this fragment may only be attached to that activity;
		// the returned reference is used to register the list-view controllers below.
		MainActivity activity = initOther(inflater);

		LatestListView.setAdapter(latestNewsAdapter);

		// Each list-view controller receives this fragment before being registered on its list
		// through the host activity.
		infoFragmentMacroscopicListviewController = new InfoFragmentMacroscopicListviewController();
		infoFragmentMacroscopicListviewController.setMacroscopicFragment(this);
		activity.registerListener(5, hgListView,
				infoFragmentMacroscopicListviewController);

		infoFragmentTradeListviewController = new InfoFragmentTradeListviewController();
		infoFragmentTradeListviewController.setTradeFragment(this);
		activity.registerListener(5, tradeListView,
				infoFragmentTradeListviewController);

		infoFragmentSingleListviewController = new InfoFragmentSingleListviewController();
		infoFragmentSingleListviewController.setSingleFragment(this);
		activity.registerListener(5, sinleListView,
				infoFragmentSingleListviewController);

		// Attention's controller is registered separately below, through the BasicActivity type of
		// the host.
		adapters = new BaseAdapter[] { infoMacroscopicAdapter, infoTradeAdapter,
				infoSingleAdapter, infoAttentionAdapter };
		
		/*
		 * add onclick for listviewitem
		 */
		((BasicActivity)getActivity()).registerListener(
				1, this.attentionListView,
				new InfoFragmentAttentionController());
	}

	/**
	 * Ensures the shared filter map exists, builds the keyword search dialog, hands every view,
	 * button and the filter map to a new InfoFragmentController, and registers that controller on
	 * the tabs, popup radio group, pager, rank button, retry button and search button.
	 */
	public MainActivity initOther(LayoutInflater inflater) {
		// The map holds one filter product id per page: doRefresh and doMore read hg, hy and gg,
		// attenMore reads gz; an empty value means no product filter, and it is created only once
		// so choices survive view recreation.
		if (memberCache.getCacheItem("info_map_ppwind") == null) {
			HashMap<String, String> map_ppwind = new HashMap<String, String>();
			map_ppwind.put("hg", "");
			map_ppwind.put("hy", "");
			map_ppwind.put("gg", "");
			map_ppwind.put("gz", "");
			map_ppwind.put("at", "");
			memberCache.addCacheItem("info_map_ppwind", map_ppwind);
		}

		// The dialog's view is inflated here and its button is registered with the controller at
		// the end of this method, so the controller can read mSearchText.
		mSearchDialog = new Dialog(getActivity());
		mSearchDialog.setTitle("请输入关键字");
		mSearchDialog.setCanceledOnTouchOutside(true);
		mSearchView = inflater.inflate(R.layout.search_dialog,null);
		mSearchButton = (Button) mSearchView.findViewById(R.id.btn_search);
		mSearchText = (EditText) mSearchView.findViewById(R.id.et_search_input);
		mSearchDialog.setContentView(mSearchView);
		infoFragmentController = new InfoFragmentController();
		infoFragmentController.setInfoFragment(this);
		infoFragmentController.setViewPager(this.viewPager);
		infoFragmentController.setRg_info(this.rg_info);
		infoFragmentController.setRb_all(rb_all);
		infoFragmentController.setRb_macroscopic(this.rb_macroscopic);
		infoFragmentController.setRb_trade(this.rb_trade);
		infoFragmentController.setRb_single(this.rb_single);
		infoFragmentController.setRb_attention(this.rb_attention);
		infoFragmentController.setLv_subscription(LatestListView);
		infoFragmentController.setHgPullDownView(hgPullDownView);
		infoFragmentController.setHgXListView(hgListView);
		infoFragmentController.setTradePullDownView(tradePullDownView);
		infoFragmentController.setTradeListView(tradeListView);
		infoFragmentController.setSinglePullDownView(singlePullDownView);
		infoFragmentController.setSingleListView(sinleListView);
		infoFragmentController.setAttentionPullDownView(attentionPullDownView);
		infoFragmentController.setAttentionListView(attentionListView);
		infoFragmentController.setSubscription_layout(subscription_layout);
		infoFragmentController.setHg_layout(hg_layout);
		infoFragmentController.setTrade_layout(trade_layout);
		infoFragmentController.setSingle_layout(single_layout);
		infoFragmentController.setFloatMenu(floatMenu);
		infoFragmentController.setPpView(ppView);
		infoFragmentController.setImb_rank(imb_rank);

		infoFragmentController
				.setInfo_radiogroup_ppwind(info_radiogroup_ppwind);
		// The controller gets the same cached map under info_map_ppwind that doRefresh, doMore and
		// attenMore read their product ids from.
		infoFragmentController
				.setMap((HashMap<String, String>) memberCache.getCacheItem("info_map_ppwind"));

		infoFragmentController.setRb_alls(rb_alls);
		infoFragmentController.setRb_zao(rb_zao);
		infoFragmentController.setRb_juece(rb_juece);
		infoFragmentController.setRb_gu(rb_gu);
		infoFragmentController.setRb_tg(rb_tg);
		infoFragmentController.setRb_pan(rb_pan);

		infoFragmentController.setAttention_layout(attention_layout);
		
		infoFragmentController
		.setSearchDialog(mSearchDialog);
		
		infoFragmentController
		.setSearchText(mSearchText);
		
		infoFragmentController
		.setRbSearch(rbSearch);
		

		// The host must be a MainActivity; any other activity makes this cast throw
		// ClassCastException.
		MainActivity activity = ((MainActivity) getActivity());

		activity.registerListener(4, this.rg_info,
				infoFragmentController);
		activity.registerListener(4, info_radiogroup_ppwind,
				infoFragmentController);
		activity.registerListener(5, viewPager,
				infoFragmentController);
		activity.registerListener(1, imb_rank,
				infoFragmentController);
		activity.registerListener(1, but_daodu_refresh,
				infoFragmentController);
		activity.registerListener(4, info_radiogroup_ppwind,
				infoFragmentController);
		activity.registerListener(1, mSearchButton,
				infoFragmentController);

		return activity;
	}

	/**
	 * Inflates the filter popup and wraps it in a FloatMenu, installs the five pages in the
	 * ViewPager, stores empty page lists in memberCache when absent and then reads the cached
	 * lists back into mList, tList, sList and attList.
	 */
	public void initPopAndCacheItem(LayoutInflater inflater) {
		
		/** 弹出窗口 **/
		ppView = inflater.inflate(R.layout.info_ppwindow, null);
		info_radiogroup_ppwind = (RadioGroup) ppView
				.findViewById(R.id.info_rg_ppwind);
		rb_alls = (RadioButton) ppView.findViewById(R.id.rb_info_pp_all);
		rb_zao = (RadioButton) ppView.findViewById(R.id.rb_info_pp_zao);
		rb_juece = (RadioButton) ppView.findViewById(R.id.rb_info_pp_jue);
		rb_gu = (RadioButton) ppView.findViewById(R.id.rb_info_pp_gu);
		rb_tg = (RadioButton) ppView.findViewById(R.id.rb_info_pp_tg);
		rb_pan = (RadioButton) ppView.findViewById(R.id.rb_info_pp_gg);
		rbSearch = (RadioButton) ppView.findViewById(R.id.rb_info_pp_search);
		// The popup is sized to its content and created with the last argument true.
		floatMenu = new FloatMenu(ppView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The order here fixes the pager positions: 0 subscription, 1 macroscopic, 2 trade, 3
		// single, 4 attention.
		listViews = new ArrayList<View>();
		listViews.add(infoSubscriptionView);
		listViews.add(infoHgView);
		listViews.add(infoTradeView);
		listViews.add(infoSingleView);
		listViews.add(infoAttentionView);
		viewPager.setAdapter(new MyPagerAdapter(listViews));

		viewPager.setCurrentItem(0);

		/** 放入缓存 **/
		if (memberCache.getCacheItem("subscriptionList") == null) {
			memberCache.addCacheItem("subscriptionList", subscriptionList);
		}

		if (memberCache.getCacheItem("infoMacroscopicList") == null) {
			memberCache.addCacheItem("infoMacroscopicList", macroscopicList);
		}
		if (memberCache.getCacheItem("infoTradeList") == null) {
			memberCache.addCacheItem("infoTradeList", tradeList);
		}
		if (memberCache.getCacheItem("infoSingleList") == null) {
			memberCache.addCacheItem("infoSingleList", singleList);
		}
		if (memberCache.getCacheItem("attentionList") == null) {
			memberCache.addCacheItem("attentionList", attentionList);
		}

		/**
		 * 取出缓存
		 * */
		mList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoMacroscopicList");
		tList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoTradeList");
		sList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoSingleList");
		attList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("attentionList");
	}

	public InfoMacroscopicAdapter getInfoMacroscopicAdapter() {
		return infoMacroscopicAdapter;
	}

	public InfoTradeAdapter getInfoTradeAdapter() {
		return infoTradeAdapter;
	}

	public InfoSingleAdapter getInfoSingleAdapter() {
		return infoSingleAdapter;
	}

	public InfoAttentionAdapter getInfoAttentionAdapter() {
		return infoAttentionAdapter;
	}

	/**
	 * The five page views, inflated in initWhenCreateView and placed in the pager in this order.
	 */
	public View infoSubscriptionView,/* 订阅 */
	infoHgView,/* 宏观 */
	infoTradeView,/* 行业 */
	infoSingleView,/* 公司 */
	infoAttentionView;/* 关注 */

	/**
	 * Set to this in initWhenCreateView, so it refers to the last instance whose view was created.
	 */
	public static InfoFragment fragment;

	/**
	 * Reloads product read times on each resume, then checks MyApplication.refreshLasteNews: when
	 * set, it is cleared first so the update happens once, the controller reloads the current
	 * pager page, and the subscription list is refreshed or, with no network, hidden with a toast;
	 * when not set, the four list layouts are hidden.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.e("info", "onResume");
		try {
			getLastReadTime(getActivity());

			// Looks up subscription_layout again only when the page view exists but the field has
			// not been set.
			if (infoSubscriptionView != null && subscription_layout == null) {
				subscription_layout = (LinearLayout) infoSubscriptionView
						.findViewById(R.id.subscription_layout);
			}
			Log.e("MyApplication.refreshLasteNews",
					MyApplication.refreshLasteNews + "");
			if (MyApplication.refreshLasteNews) {
				MyApplication.refreshLasteNews = false;

				// Reloads whatever page the pager currently shows, passing true to the controller.
				int position = viewPager.getCurrentItem();
				infoFragmentController.updataViewpagerInResume(position, true);

				if (!NetUtil.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(), "网络不给力!", Toast.LENGTH_SHORT)
							.show();
					subscription_layout.setVisibility(View.GONE);
				} else {
					LastnewsManager.getInstance().updateDaoduListview();
				}
			} else {
				// Hiding happens only when all four layouts have been looked up, so a resume
				// before view creation skips this step.
				if (subscription_layout != null && hg_layout != null
						&& trade_layout != null && single_layout != null) {
					subscription_layout.setVisibility(View.GONE);
					hg_layout.setVisibility(View.GONE);
					trade_layout.setVisibility(View.GONE);
					single_layout.setVisibility(View.GONE);
				}

			}
		} catch (Exception e) {
			// Any exception thrown in the body above is printed and swallowed, so onResume itself
			// does not throw.
			e.printStackTrace();
		}
	}

	public InfoFragmentController getInfoFragmentController() {
		return infoFragmentController;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.e("info", "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.e("info", "onAttach");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("MainActivity", "onDestroy----Info");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.e("MainActivity", "onDestroyView----Info");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.e("info", "onPause");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.e("info", "onStart");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("info", "onCreate");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("info", "onStop");
	}

	/**
	 * This fragment's own PullDownView callbacks always target the macroscopic (HG) page.
	 */
	@Override
	public void onRefresh() {
		doRefresh(HG);
	}

	@Override
	public void onMore() {
		doMore(HG);
	}

	/**
	 * Routes pull-down events to the TRADE page; alllistener and singlelistener below do the same
	 * for ALL and SINGLE.
	 */
	private PullDownView.OnPullDownListener tradelistener = new PullDownView.OnPullDownListener() {

		@Override
		public void onRefresh() {
			doRefresh(TRADE);
		}

		@Override
		public void onMore() {
			doMore(TRADE);
		}
	};
	private PullDownView.OnPullDownListener alllistener = new PullDownView.OnPullDownListener() {

		@Override
		public void onRefresh() {
			doRefresh(ALL);
		}

		@Override
		public void onMore() {
			doMore(ALL);
		}
	};
	private PullDownView.OnPullDownListener singlelistener = new PullDownView.OnPullDownListener() {

		@Override
		public void onRefresh() {
			doRefresh(SINGLE);
		}

		@Override
		public void onMore() {
			doMore(SINGLE);
		}
	};
	private PullDownView.OnPullDownListener attentionlistener = new PullDownView.OnPullDownListener() {

		@Override
		public void onRefresh() {
		}

		@Override
		public void onMore() {
		}
	};

	/**
	 * Reloads the attention page from its first page: joins the user's stock list and industry
	 * list from memberCache into comma-separated strings and starts an
	 * InfoAttentionPullDownRequest. Unlike attenMore it reads neither the gz filter nor the load
	 * flag, so the request is sent on every call.
	 */
	private void attenRefresh() {
		ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("attentionList");

		@SuppressWarnings("unchecked")
		ArrayList<Map<String, String>> zixuanStockList = (ArrayList<Map<String, String>>) memberCache
				.getCacheItem("zixuanStockList");
		@SuppressWarnings("unchecked")
		ArrayList<Map<String, String>> zixuanTradeList = (ArrayList<Map<String, String>>) memberCache
				.getCacheItem("zixuanTradeList");

		// Always uses the user's default product-and-date string, whatever filter is set in the
		// popup.
		String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();

		StringBuffer sb_stock = new StringBuffer();
		StringBuffer sb_trade = new StringBuffer();
		// Entries {market m1, stock_code c1} and {market m2, stock_code c2} give "m1:c1,m2:c2";
		// the comma is left off the last entry, and a null or empty list leaves the string empty.
		if (zixuanStockList != null && zixuanStockList.size() != 0) {
			for (int i = 0; i < zixuanStockList.size(); i++) {
				if (i == (zixuanStockList.size() - 1)) {
					sb_stock.append(zixuanStockList.get(i).get("market") + ":"
							+ zixuanStockList.get(i).get("stock_code"));
				} else {
					sb_stock.append(zixuanStockList.get(i).get("market") + ":"
							+ zixuanStockList.get(i).get("stock_code") + ",");
				}
			}
		}

		// Industry codes are joined the same way, giving for example "i1,i2".
		if (zixuanTradeList != null && zixuanTradeList.size() != 0) {
			for (int i = 0; i < zixuanTradeList.size(); i++) {
				if (i == (zixuanTradeList.size() - 1)) {
					sb_trade.append(zixuanTradeList.get(i).get("industry_code"));
				} else {
					sb_trade.append(zixuanTradeList.get(i).get("industry_code")
							+ ",");
				}
			}
		}
		String stock = sb_stock.toString().trim();
		String trade = sb_trade.toString().trim();

		Log.i("zhengping", "InfoFragment.stock=" + stock);
		Log.i("zhengping", "InfoFragment.trade=" + trade);

		// Requests the first page (cur_num 1) with ten items per page, filtered by the joined
		// stock codes and industry ids.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("stock_codes", stock);
		parameter.addParameter("index_ids", trade);
		parameter.addParameter("cur_num", String.valueOf("1"));
		parameter.addParameter("product_and_date", strProductIdAndDate);
		parameter.addParameter("page_num", "10");

		((MainActivity) getActivity())
				.startTask(new InfoAttentionPullDownRequest(parameter));
	}

	/**
	 * Requests the next attention page: builds product_and_date from the gz filter, reads the page
	 * counters from the last loaded entry, joins the user's stocks and industries as attenRefresh
	 * does, and starts an InfoAttentionCustRequest only when the load flag allows and more pages
	 * remain.
	 */
	@SuppressWarnings("unchecked")
	private void attenMore() {
		ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("attentionList");
		// The flag must already be in the cache because equals is called on it; any value other
		// than "true" makes this method do nothing, not even stop the footer.
		String key = memberCache
				.getStringCacheItem("infoAttention_loadfinish");
		// 取出设置标记位
		String product_id = ((HashMap<String, String>) memberCache
				.getCacheItem("info_map_ppwind")).get("gz");
		StringBuilder sbProductDate = new StringBuilder();
		String strProductDate;
		// With an empty gz filter the user's default product-and-date string is used; with an id
		// such as "7" the value becomes "7," plus the default start date plus "," plus that
		// product's end date. A non-empty id must parse as an int, or Integer.valueOf throws.
		if (Utilities.isEmptyAsString(product_id)) {
			strProductDate = CompetenceHelper.getUserProductIdAndDate();
		} else {
			String strEndDate = CompetenceHelper
					.getCurrentUserEndDateByProductId(Integer
							.valueOf(product_id));

			sbProductDate.append(product_id);
			sbProductDate.append(",")
					.append(CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);

			strProductDate = sbProductDate.toString();
		}
		int cur_page = 0;
		int total_page = 0;
		// With no loaded entries both counters stay 0, which leads to the last-page branch below.
		if (attentionList != null && attentionList.size() > 0) {
			cur_page = attentionList.get(attentionList.size() - 1)
					.getCur_page();
			total_page = attentionList.get(attentionList.size() - 1)
					.getTotal_page();
		}

		@SuppressWarnings("unchecked")
		ArrayList<Map<String, String>> zixuanStockList = (ArrayList<Map<String, String>>) memberCache
				.getCacheItem("zixuanStockList");
		@SuppressWarnings("unchecked")
		ArrayList<Map<String, String>> zixuanTradeList = (ArrayList<Map<String, String>>) memberCache
				.getCacheItem("zixuanTradeList");

		StringBuffer sb_stock = new StringBuffer();
		StringBuffer sb_trade = new StringBuffer();
		if (zixuanStockList != null && zixuanStockList.size() != 0) {
			for (int i = 0; i < zixuanStockList.size(); i++) {
				if (i == (zixuanStockList.size() - 1)) {
					sb_stock.append(zixuanStockList.get(i).get("market") + ":"
							+ zixuanStockList.get(i).get("stock_code"));
				} else {
					sb_stock.append(zixuanStockList.get(i).get("market") + ":"
							+ zixuanStockList.get(i).get("stock_code") + ",");
				}
			}
		}

		if (zixuanTradeList != null && zixuanTradeList.size() != 0) {
			for (int i = 0; i < zixuanTradeList.size(); i++) {
				if (i == (zixuanTradeList.size() - 1)) {
					sb_trade.append(zixuanTradeList.get(i).get("industry_code"));
				} else {
					sb_trade.append(zixuanTradeList.get(i).get("industry_code")
							+ ",");
				}
			}
		}
		String stock = sb_stock.toString().trim();
		String trade = sb_trade.toString().trim();

		if (key.equals("true")) {
			// With cur_page 2 and total_page 5 the request asks for cur_num "3"; with 5 of 5, or
			// with total_page 0, the user gets the last-page toast and the footer stops.
			if (total_page != 0 && cur_page != total_page) {
				String page = String.valueOf(cur_page + 1);

				Parameter parameter = new Parameter();
				parameter.addParameter("funcid", "205046");
				parameter.addParameter("stock_codes", stock);
				parameter.addParameter("index_ids", trade);
				parameter.addParameter("cur_num", page);
				parameter.addParameter("product_and_date", strProductDate);
				parameter.addParameter("page_num", "10");
				((MainActivity) getActivity())
						.startTask(new InfoAttentionCustRequest(parameter,
								getActivity()));
				// Storing "false" blocks further attention load-more requests until something
				// stores "true" under infoAttention_loadfinish again.
				key = "false";
				memberCache.addCacheItem("infoAttention_loadfinish", key);
			} else {
				Toast.makeText(getActivity(), "亲！已经是最后一页了...",
						Toast.LENGTH_LONG).show();
				attentionListView.stopLoadMore();
			}
		}
	}

	/**
	 * Restarts a page from its first page. ALL is delegated to LastnewsManager; for HG, TRADE and
	 * SINGLE it picks the refresh-flag key, the filter product id (map keys hg, hy, gg), category
	 * "1", "2" or "3" and a PullDownCustRequest callback, and sends the request only while that
	 * flag holds "true".
	 */
	private void doRefresh(int infoid) {
		if (infoid == ALL) {
			LastnewsManager.getInstance().updateDaoduListview(true);
		} else {
			String key = null;
			String product_id = null;
			HashMap<String, String> map = (HashMap<String, String>) memberCache
					.getCacheItem("info_map_ppwind");
			String category = null;
			CallBack.SchedulerCallBack taskcallback = null;
			// 发送请求
			Parameter param = new Parameter();
			// Each callback is constructed with param before the request fields further down are
			// added to it.
			switch (infoid) {
			case HG:
				key = memberCache
						.getStringCacheItem("infoMacroscopicList_refreshfinish");
				product_id = map.get("hg");
				category = "1";
				taskcallback = new InfoMacroscopicPullDownCustRequest(param);
				break;
			case TRADE:
				key = memberCache
						.getStringCacheItem("infoTradeList_refreshfinish");
				Log.e("info", key + "");
				product_id = map.get("hy");
				category = "2";
				taskcallback = new InfoTradePullDownCustRequest(param);
				break;
			case SINGLE:
				key = memberCache
						.getStringCacheItem("infoSingleList_refreshfinish");
				mList = (ArrayList<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList");
				product_id = map.get("gg");
				category = "3";
				taskcallback = new InfoSinglePullDownCustRequest(param);
				break;
			default:
				break;
			}

			// The flag for the chosen page must already be in the cache because equals is called
			// on it; any value other than "true" skips the request entirely.
			if (key.equals("true")) {

				StringBuilder sbProductDate = new StringBuilder();
				String strProductDate;
				// An empty filter id falls back to CompetenceHelper.getUserProductIdAndDate(5);
				// otherwise the string is "id,defaultStartDate,endDate" for that product, and the
				// id must parse as an int.
				if (Utilities.isEmptyAsString(product_id)) {
					strProductDate = CompetenceHelper
							.getUserProductIdAndDate(5);
				} else {
					String strEndDate = CompetenceHelper
							.getCurrentUserEndDateByProductId(Integer
									.valueOf(product_id));

					sbProductDate.append(product_id);
					sbProductDate.append(",")
							.append(CompetenceHelper.getDefaultStartDate())
							.append(",");
					sbProductDate.append(strEndDate);

					strProductDate = sbProductDate.toString();
				}
				Log.e("strProductDate", strProductDate);
				// Every refresh asks for cur_num 1 with page_num 10 in the chosen category.
				param.addParameter("funcid", "205046");
				param.addParameter("category", category);
				param.addParameter("product_and_date", strProductDate);
				param.addParameter("cur_num", "1");
				param.addParameter("page_num", "10");

				((MainActivity) getActivity()).startTask(taskcallback);

				// 设置完成请求标记
				switch (infoid) {
				// Storing "false" blocks further refreshes of this page until something stores
				// "true" again; the HG page also sets REFRESH_MACROSCOPIC to true in the cache.
				case HG:
					memberCache.addCacheItem(
							"infoMacroscopicList_refreshfinish", "false");
					memberCache.addCacheItem("REFRESH_MACROSCOPIC", true);
					break;
				case TRADE:
					memberCache.addCacheItem("infoTradeList_refreshfinish",
							"false");
					break;
				default:
					break;
				}
			}
		}

	}

	/**
	 * Stores "true" under the trade, macroscopic and single load-finish keys, the same keys doMore
	 * sets to "false" after starting a request.
	 */
	public void setData(int infoid) {
		String[] keys = { "infoTradeList_loadfinish",
				"infoMacroscopicList_loadfinish", "infoSingleList_loadfinish" };
		for (String key : keys) {
			memberCache.addCacheItem(key, "true");
		}
	}

	/**
	 * Loads the next page for HG, TRADE or SINGLE: reads the page's cached list, takes cur_page
	 * and total_page from its entries, builds product_and_date from the page's filter id, and
	 * either requests page cur_page + 1 through a CustRequestSecond callback or, on the last page,
	 * shows a toast and stops that list's load-more footer.
	 */
	@SuppressWarnings("unchecked")
	private void doMore(int infoid) {
		
		// The subscription page has no paging, so a load-more there only ends the list's refresh
		// and load animations.
		if (infoid == ALL) {
            LatestListView.stopLoadMore();
            LatestListView.stopRefresh();

		} else {
			String product_id = null;
			String category = null;
			Parameter parameter = new Parameter();
			CallBack.SchedulerCallBack taskcallback = null;
			String loadfinish = null;
			int cur_page = 0;
			int total_page = 0;
			HashMap<String, String> map = (HashMap<String, String>) memberCache
					.getCacheItem("info_map_ppwind");
			switch (infoid) {
			case HG:
				Log.e("hg", "开始加载...0");
				loadfinish = "infoMacroscopicList_loadfinish";
				memberCache.getStringCacheItem(loadfinish);
				// For the macroscopic page the current page comes from the last entry and the
				// total from the first entry; the trade and single pages take both from the last
				// entry.
				ArrayList<InfoListEntity> mlist = (ArrayList<InfoListEntity>) memberCache
						.getCacheItem("infoMacroscopicList");
				if (mlist != null && mlist.size() > 0) {
					cur_page = mlist.get(mlist.size() - 1).getCur_page();
					total_page = mlist.get(0).getTotal_page();
				}
				product_id = map.get("hg");
				category = "1";
				taskcallback = new InfoMacroscopicCustRequestSecond(parameter);
				break;
			case TRADE:
				loadfinish = "infoTradeList_loadfinish";
				memberCache.getStringCacheItem(loadfinish);
				ArrayList<InfoListEntity> tlist = (ArrayList<InfoListEntity>) memberCache
						.getCacheItem("infoTradeList");
				if (tlist != null && tlist.size() > 0) {
					cur_page = tlist.get(tlist.size() - 1).getCur_page();
					total_page = tlist.get(tlist.size() - 1).getTotal_page();
				}
				product_id = map.get("hy");
				category = "2";
				taskcallback = new InfoTradeCustRequestSecond(parameter);
				break;
			case SINGLE:
				loadfinish = "infoSingleList_loadfinish";
				memberCache.getStringCacheItem(loadfinish);
				ArrayList<InfoListEntity> slist = (ArrayList<InfoListEntity>) memberCache
						.getCacheItem("infoSingleList");
				if (slist != null && slist.size() > 0) {
					cur_page = slist.get(slist.size() - 1).getCur_page();
					total_page = slist.get(slist.size() - 1).getTotal_page();
				}

				product_id = map.get("gg");
				category = "3";
				taskcallback = new InfoSingleCustRequestSecond(parameter);
				break;
			default:
				break;
			}
			// Same product-and-date rule as in doRefresh, except an empty filter uses the
			// no-argument getUserProductIdAndDate.
			StringBuilder sbProductDate = new StringBuilder();
			String strProductDate;
			if (Utilities.isEmptyAsString(product_id)) {
				strProductDate = CompetenceHelper.getUserProductIdAndDate();
			} else {
				String strEndDate = CompetenceHelper
						.getCurrentUserEndDateByProductId(Integer
								.valueOf(product_id));

				sbProductDate.append(product_id);
				sbProductDate.append(",")
						.append(CompetenceHelper.getDefaultStartDate())
						.append(",");
				sbProductDate.append(strEndDate);

				strProductDate = sbProductDate.toString();
			}
			Log.e("hg", "开始加载...1");
			// With cur_page 2 and total_page 5 the request asks for cur_num "3"; with 5 of 5, or
			// with an empty list leaving total_page 0, the else branch runs instead.
			if (total_page != 0 && cur_page != total_page) {
				Log.e("hg", "开始加载...02");
				String page = String.valueOf(cur_page + 1);

				parameter.addParameter("funcid", "205046");
				parameter.addParameter("category", category);
				parameter.addParameter("cur_num", page);
				parameter.addParameter("product_and_date", strProductDate);

				((MainActivity) getActivity()).startTask(taskcallback);

				// Stores "false" under the page's load-finish key once the request has been
				// started.
				memberCache.addCacheItem(loadfinish, "false");
			} else {
				Log.e("hg", "开始加载...03");
				Toast.makeText(getActivity(), "亲！已经是最后一页了...",
						Toast.LENGTH_LONG).show();
				// Only the list whose page was asked for has its footer stopped, so the other
				// pages keep their state.
				switch (infoid) {
				case HG:
					hgListView.stopLoadMore();
					break;
				case TRADE:
					tradeListView.stopLoadMore();
					break;
				case SINGLE:
					sinleListView.stopLoadMore();
					break;

				default:
					break;
				}

			}
		}
	}

	/**
	 * Copies each product's stored last read time from the last_read_time preferences into its
	 * InformationProductEntity, keyed by the product id as a string; products with no stored value
	 * get the current time from Time, formatted by Utilities. A null or empty product list leaves
	 * everything unchanged.
	 */
	public static void getLastReadTime(Context context) {

		com.jalvirex.sidiinfo.sz.system.Time time = com.jalvirex.sidiinfo.sz.system.Time
				.getInstance();
		SharedPreferences preferences = context.getSharedPreferences(
				"last_read_time", Context.MODE_PRIVATE);
		Product productmana = Product.getInstance();
		ArrayList<InformationProductEntity> products = productmana.getEntitys();
		// Computed once before the loop and used as the default for every product missing from the
		// preferences.
		String strTodayTime = Utilities.parseDateTimeToString(time.getDate(), true);
		if (products != null && !products.isEmpty()) {
			for (int i = 0; i < products.size(); i++) {
				// stored per product id by setLastReadTime
				products.get(i).setLastreadtime(
						(preferences.getString(
								String.valueOf(products.get(i).getProductId()),
								strTodayTime)));

			}
		}

	}

	/**
	 * Records now as the read time of one product: writes it to the last_read_time preferences
	 * under the product id, then sets the same time on each matching in-memory entity and resets
	 * its unread count to 0. If the formatted time is null the preferences write is skipped, but
	 * the entities are still updated.
	 */
	public static void setLastReadTime(Context context, int product_id) {

		Time time = Time.getInstance();
		String strCurrentTime = Utilities.parseDateTimeToString(time.getDate(), true);
		if (strCurrentTime != null) {
			try {
				SharedPreferences preferences = context.getSharedPreferences(
						"last_read_time", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString(String.valueOf(product_id), strCurrentTime);
				// commit writes synchronously, so the preferences hold the new time before the
				// in-memory entities are changed below.
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
		Product productmana = Product.getInstance();
		ArrayList<InformationProductEntity> products = productmana.getEntitys();
		if (products != null && !products.isEmpty()) {
			for (int i = 0; i < products.size(); i++) {
				try {
					// Every entity with this id is updated, not just the first one found; a
					// failure on one entity is printed and the loop goes on.
					if (products.get(i).getProductId() == product_id) {
						InformationProductEntity pe = products.get(i);
						pe.setLastreadtime(strCurrentTime);
						pe.setUnreadcount(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}
}
