/*
 * Builds a screen of four pages in a ViewPager: the stock-market, manage-trade, single and
 * optional-share layouts. Each page holds a ListView whose adapter wraps a list registered in the
 * shared MemberCache. onCreateView seeds the cache with those lists and with selection state, then
 * starts the first requests through MainActivity.startTask. It also passes views to controller
 * objects that MainActivity.registerListener attaches as listeners. The single-stock list's
 * pull-down and load-more callbacks read the page number, sort state and chosen type back from the
 * cache to build paged requests. onCreateView must run before onRefresh or onMore, because they
 * read the stock_name_tag_map it seeds.
 */
package com.jalvirex.sidiinfo.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureDapanAdapter;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalSingleAdapter;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalTradeAdapter;
import com.jalvirex.sidiinfo.adapters.ConjunctureSingleAdapter;
import com.jalvirex.sidiinfo.adapters.ConjunctureTradeAdapter;
import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequestSecond;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureSingleRefreshCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureTradeNameCustRequest;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureDapanListviewController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureFragmentController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureFragmentSinglePPwindowController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureTradeListviewItemController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureZixuanListviewController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjuncyureOptionalSingleListviewController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjuncyureOptionalTradeListviewController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjuncyureSingleListActivityListviewController;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PullDownView.OnPullDownListener so the single-stock page's list calls onRefresh on a
 * pull-down and onMore when more rows are wanted.
 */
public class ConjunctureFragment extends Fragment implements PullDownView.OnPullDownListener{

    // 单股
	protected ArrayList<ConjunctureSingleEntity> conjunctureList = new ArrayList<ConjunctureSingleEntity>();
	/**
	 * Taken from the DataCache singleton when the fragment is constructed, so every instance of
	 * this fragment reads and writes the same MemberCache.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * Receives the pager, the radio buttons and several page views in onCreateView, and is
	 * registered as listener on the radio group, the pager and zixuan_change_lay.
	 */
	private ConjunctureFragmentController conjunctureFragmentController;


	   private ArrayList<ConjunctureDapanEntity> conjunctureDapanList = new ArrayList<ConjunctureDapanEntity>();
	   /**
	    * Holds whatever the cache returns for "conjunctureDapanList"; its size decides whether
	    * onCreateView requests the list again.
	    */
	   private ArrayList<ConjunctureDapanEntity> dList;
	   private ConjunctureDapanAdapter conjunctureDapanAdapter;
	   private ListView lv_dapan;
	   private ConjunctureDapanListviewController conjunctureDapanListviewController;
	   
	   private Button mSearchButton;
	   
	   private LinearLayout dapan_layout;
	   
	   //股票查询
	   private ListView lv_hq_single;
	   private ConjuncyureSingleListActivityListviewController conjuncyureSingleListActivityListviewController;
	   private ProgressDialog progressDialog;
	   
	   private PullDownView singleStockPullDownView;
	   /**
	    * The only message code mUIHandler handles; sending it ends the pull-down refresh
	    * animation.
	    */
	   private static final int SINGLE_STOCK = 1;
	   private TextView h_a,h_b,s_a,s_b,zxb,cyb,sh_a,sh_b,sanban;
	   private TextView sing_stock_name;
	   private ConjunctureFragmentSinglePPwindowController conjunctureFragmentSinglePPwindowController;
	   //查询页下拉刷新，更多刷新
	   private ArrayList<ConjunctureSingleEntity> slist;
	   private ConjunctureSingleAdapter conjunctureSingleAdapter;
	   /**
	    * Stays null until ppwind builds it; each ppwind call replaces it with a new PopupWindow.
	    */
	   private PopupWindow popupWindow;
	   /**
	    * Only used to seed "curPage_singstock" in the cache with 0; onRefresh and onMore read the
	    * page from the cache into locals that shadow this field.
	    */
	   private int curPage_singstock = 0;
	   private TextView single_stock_sort;
	   
	   //自选页自选股模块
	   private RadioButton rb_zx;
	   private ArrayList<ConjunctureSingleEntity> conjunctureOptionalSingleList = new ArrayList<ConjunctureSingleEntity>();
	   private ArrayList<ConjunctureSingleEntity> alist;
	   private ArrayList<ConjunctureTradeEntity> tradelist;
	   private ListView lv_optional_single_stock,lv_optional_trade_stock;
	   private ConjunctureZixuanListviewController conjunctureZixuanListviewController;
	   private ConjuncyureOptionalSingleListviewController conjuncyureOptionalSingleListviewController;
	   private ConjunctureOptionalSingleAdapter conjunctureOptionalSingleAdapter;
	   private ConjunctureOptionalTradeAdapter conjunctureOptionalTradeAdapter;
	   private ConjuncyureOptionalTradeListviewController conjuncyureOptionalTradeListviewController;
	   private TextView tv_change_optional;
	   
	   //复用的自选股页面（用于修改自选股）
	   private LinearLayout zixuan_change_lay;
	   
	   //主营行业排行页面
	   private LinearLayout manage_trade_layout;
	   private ListView lv_trade_stock;
	   private TextView industry_sort;
	   private LinearLayout optional_layout,zixuan_single_layout,zixuan_trade_layout;
	   
	   //自选股行业
	   private ArrayList<ConjunctureTradeEntity> conjunctureOptionalTradeList = new ArrayList<ConjunctureTradeEntity>();
	   private ConjunctureTradeListviewItemController conjunctureTradeListviewItemController;
	   
	   //主营行业
	   private ArrayList<ConjunctureTradeEntity> conjunctureTradeList = new ArrayList<ConjunctureTradeEntity>();
	   private ConjunctureTradeAdapter conjunctureTradeAdapter;

	   //viewpager
	   private ViewPager conjunctureViewPager;
	   /**
	    * Page order in the pager: index 0 stock market, 1 manage trade, 2 single, 3 optional
	    * share.
	    */
	   private List<View> listViews; 
	   private LayoutInflater lInflater;
	   /**
	    * Public so other code holding the fragment can reach views inside each inflated page.
	    */
	   public View conjunctureStockMarketView, conjunctureSingleView,
			   conjunctureOptionalShareView, conjunctureManageTradeView;
	   /**
	    * The board chooser layout; it is inflated once and reused by every PopupWindow that ppwind
	    * creates.
	    */
	   private View ppwindowview;
	   
	   //按钮
	   private RadioGroup rg_conjuncture;
	   private RadioButton rb_market_index, rb_stock_single, rb_manage_trade;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * WrongViewCast is suppressed for the casts of found views, such as the PullDownView lookup.
	 */
	@SuppressLint("WrongViewCast")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.conjuncture_fragment,
				container, false);
		
		//add item
		memberCache.addCacheItem("conjunctureDapanList", conjunctureDapanList);
		// The adapter wraps the object read back from the cache instead of the field, so the list
		// shown is whichever list the cache holds under this key.
		dList = (ArrayList) memberCache.getCacheItem("conjunctureDapanList");
		
		conjunctureDapanAdapter = new ConjunctureDapanAdapter(getActivity(), dList);
		
		memberCache.addCacheItem("conjunctureList", conjunctureList);
		memberCache.addCacheItem("curPage_singstock", curPage_singstock);
		slist = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("conjunctureList");
		conjunctureSingleAdapter = new ConjunctureSingleAdapter(getActivity(), slist);

		memberCache.addCacheItem("conjunctureOptionalSingleList", conjunctureOptionalSingleList);
		alist = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("conjunctureOptionalSingleList");
		conjunctureOptionalSingleAdapter = new ConjunctureOptionalSingleAdapter(getActivity(), alist);
		
		memberCache.addCacheItem("conjunctureOptionalTradeList", conjunctureOptionalTradeList);
		tradelist = (ArrayList<ConjunctureTradeEntity>) memberCache.getCacheItem("conjunctureOptionalTradeList");
		conjunctureOptionalTradeAdapter = new ConjunctureOptionalTradeAdapter(getActivity(), tradelist);
		
		
		memberCache.addCacheItem("conjunctureTradeList", conjunctureTradeList);
		// Unlike the other four lists, this adapter wraps the field directly rather than the
		// object read back from the cache.
		conjunctureTradeAdapter = new ConjunctureTradeAdapter(getActivity(), conjunctureTradeList);
		
		//存储成分股的选择
		if(memberCache.getCacheItem("optional_tag")== null){
			// Seeded only when the key is absent, so a choice stored by an earlier instance
			// survives a recreated view for as long as the cache keeps it.
			String optional_tag = "false";
			memberCache.addCacheItem("optional_tag", optional_tag);
		}
		if(memberCache.getCacheItem("stock_name_tag_map") == null){
			HashMap<String,String> stock_name_tag_map = new HashMap<String,String>();
			// All four entries start as empty strings; onRefresh treats an empty "stock_type_two"
			// as "no board chosen" and sends no request.
			stock_name_tag_map.put("stock_name_one", "");
			stock_name_tag_map.put("stock_type_one", "");
			stock_name_tag_map.put("stock_name_two", "");
			stock_name_tag_map.put("stock_type_two", "");
			memberCache.addCacheItem("stock_name_tag_map", stock_name_tag_map);
		}
		
		//viewpage控件
		conjunctureViewPager = (ViewPager) view.findViewById(R.id.conjuncture_viewpager);   
		   
		// Page layouts are inflated with a null parent because the pager adapter adds them;
		// attributes of each page's root layout params are therefore not applied at inflate time.
		lInflater = LayoutInflater.from(getActivity()); 
		
		//inflate 4个layout
		conjunctureStockMarketView = lInflater.inflate(R.layout.conjuncture_listview_stock_market, null);

		conjunctureSingleView = lInflater.inflate(
				R.layout.conjuncture_listview_single, null);
		
		conjunctureOptionalShareView = lInflater.inflate(
				R.layout.conjuncture_listview_optional_share, null);

		conjunctureManageTradeView = lInflater.inflate(
				R.layout.conjuncture_listview_manage_trade, null);
		// The sort label on the manage-trade page; it gets a listener from the same controller as
		// lv_trade_stock.
		industry_sort = (TextView) conjunctureManageTradeView.findViewById(R.id.industry_sort);
		ppwindowview = lInflater.inflate(
				R.layout.conjuncture_single_stock_ppwindow, null);
		
		 // The search button lives on the single page; it is handed to the list controller and
		 // also registered with it as a click source.
		 mSearchButton = (Button) conjunctureSingleView.findViewById(R.id.btn_search_single);
		
		tv_change_optional = (TextView) conjunctureOptionalShareView.findViewById(R.id.tv_change_optional);
		   
		   //板块
		   sh_a = (TextView) ppwindowview.findViewById(R.id.sh_a);
   	       sh_b = (TextView) ppwindowview.findViewById(R.id.sh_b);
	   	   s_a = (TextView) ppwindowview.findViewById(R.id.s_a);
	   	   s_b = (TextView) ppwindowview.findViewById(R.id.s_b);
	   	   h_a = (TextView) ppwindowview.findViewById(R.id.h_a);
	   	   h_b = (TextView) ppwindowview.findViewById(R.id.h_b);
	   	   zxb = (TextView) ppwindowview.findViewById(R.id.zxb);
	   	   cyb = (TextView) ppwindowview.findViewById(R.id.cyb);  
	   	   sanban = (TextView) ppwindowview.findViewById(R.id.sanban);  
	   	   
		
		// The insertion order fixes the page indexes the pager and its controller work with.
		listViews = new ArrayList<View>(); 
		listViews.add(conjunctureStockMarketView); 
        listViews.add(conjunctureManageTradeView);
        listViews.add(conjunctureSingleView); 
        listViews.add(conjunctureOptionalShareView); 
       
        // 设置适配器 
        conjunctureViewPager.setAdapter(new MyPagerAdapter(listViews)); 
        // Opens on the stock-market page.
        conjunctureViewPager.setCurrentItem(0);
        
        
		  //按钮
		  rg_conjuncture = (RadioGroup) view.findViewById(R.id.rg_conjuncture);
		  rb_market_index = (RadioButton) view.findViewById(R.id.rb_market_index);
		  rb_stock_single= (RadioButton) view.findViewById(R.id.rb_stock_single);
		  rb_zx= (RadioButton) view.findViewById(R.id.rb_zx);
		  rb_manage_trade= (RadioButton) view.findViewById(R.id.rb_manage_trade);
		  
		  //股票查询
		  single_stock_sort = (TextView) conjunctureSingleView.findViewById(R.id.tv_sort);
		  sing_stock_name = (TextView)conjunctureSingleView.findViewById(R.id.single_stock_name);
		  // The PullDownView owns the real ListView, obtained next; this fragment is its pull-down
		  // listener.
		  singleStockPullDownView = (PullDownView) conjunctureSingleView.findViewById(R.id.lv_hq_single);
	
		  lv_hq_single = singleStockPullDownView.getListView();
		  singleStockPullDownView.setOnPullDownListener(this);
		  // Automatic fetch-more is turned off, so onMore runs only when PullDownView asks for
		  // more.
		  singleStockPullDownView.enableAutoFetchMore(false, 1);

		  lv_dapan = (ListView) conjunctureStockMarketView.findViewById(R.id.lv_dapan);
		  
		  lv_optional_single_stock = (ListView) conjunctureOptionalShareView.findViewById(R.id.lv_optional_single_stock);//单个股票
		  lv_optional_trade_stock = (ListView) conjunctureOptionalShareView.findViewById(R.id.lv_optional_trade_stock);//行业排序
		  lv_trade_stock = (ListView) conjunctureManageTradeView.findViewById(R.id.lv_trade_stock);
		  
		  manage_trade_layout = (LinearLayout) conjunctureManageTradeView.findViewById(R.id.manage_trade_layout);
		  dapan_layout = (LinearLayout)conjunctureStockMarketView.findViewById(R.id.dapan_layout);
		  optional_layout = (LinearLayout)conjunctureOptionalShareView.findViewById(R.id.optional_layout);
		  zixuan_change_lay = (LinearLayout)conjunctureOptionalShareView.findViewById(R.id.zixuan_change_lay);
		  zixuan_single_layout = (LinearLayout)conjunctureOptionalShareView.findViewById(R.id.zixuan_single_layout);
		  zixuan_trade_layout = (LinearLayout)conjunctureOptionalShareView.findViewById(R.id.zixuan_trade_layout);
		  // Adapters are bound here, before any request completes; rows appear once the cached
		  // lists are filled and the adapters are notified.
		  lv_dapan.setAdapter(conjunctureDapanAdapter);
		  lv_hq_single.setAdapter(conjunctureSingleAdapter);
		  lv_optional_single_stock.setAdapter(conjunctureOptionalSingleAdapter);
		  lv_optional_trade_stock.setAdapter(conjunctureOptionalTradeAdapter);
		  lv_trade_stock.setAdapter(conjunctureTradeAdapter);
	
		  // The request for the stock-market list takes its stock list from the "STOCK_INDEX"
		  // value in the "system" config section.
		  Parameter param = new Parameter();
		  String stocklist = ConfigStore.getConfigValue("system","STOCK_INDEX");
		  param.addParameter("funcno", "20000");
		  param.addParameter("version", "1");
		  param.addParameter("stock_list", stocklist);
		  param.addParameter("field",
		  "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
		  // On the first creation the cached list is empty, so it is requested. On a later
		  // creation it already holds rows, so no request is sent and the list is shown in place
		  // of dapan_layout.
		  if(dList.size() == 0){
			  ((MainActivity)getActivity()).startTask(new ConjunctureDapanCustRequest(param));
		  }
		  else{
			  lv_dapan.setVisibility(View.VISIBLE);
			  dapan_layout.setVisibility(View.GONE);
		  }
		  // 主营行业页(rb_manage_trade)按缓存的行业代码"conjunctureTradeName"请求行情, 行业列表在这里取
		  Parameter tradeNameParam = new Parameter();
		  // Sent on every onCreateView, unlike the stock-market request, which depends on dList
		  // being empty.
		  tradeNameParam.addParameter("funcid", "205006");
		  ((MainActivity)getActivity()).startTask(new ConjunctureTradeNameCustRequest(tradeNameParam));
			  
		  
			// 总controller
			conjunctureFragmentController = new ConjunctureFragmentController();
			// 设置相关参数
			conjunctureFragmentController.setConjunctureViewPager(conjunctureViewPager);
			// The controller gets the radio buttons and the pager so it can work with both; it is
			// registered on the radio group and the pager below.
			conjunctureFragmentController.setRb_market_index(rb_market_index);
			conjunctureFragmentController.setRb_stock_single(rb_stock_single);
			conjunctureFragmentController.setRb_zx(rb_zx);
			conjunctureFragmentController.setRb_manage_trade(rb_manage_trade);
			conjunctureFragmentController.setConjunctureFragment(this);
			
			// These page views go to the general controller as well as to their own list
			// controllers, so more than one object acts on them.
			conjunctureFragmentController.setLv_optional_single_stock(lv_optional_single_stock);
			conjunctureFragmentController.setLv_optional_trade_stock(lv_optional_trade_stock);
			conjunctureFragmentController.setManage_trade_layout(manage_trade_layout);
			conjunctureFragmentController.setLv_trade_stock(lv_trade_stock);
			conjunctureFragmentController.setOptional_layout(optional_layout);
			conjunctureFragmentController.setLv_dapan(lv_dapan);
			conjunctureFragmentController.setSingleStockPullDownView(singleStockPullDownView);
			conjunctureFragmentController.setTv_change_optional(tv_change_optional);
			conjunctureFragmentController.setZixuan_change_lay(zixuan_change_lay);
			((MainActivity)getActivity()).registerListener(4,rg_conjuncture, conjunctureFragmentController);
			((MainActivity)getActivity()).registerListener(5,conjunctureViewPager, conjunctureFragmentController);
			((MainActivity)getActivity()).registerListener(1,zixuan_change_lay, conjunctureFragmentController);
			
			
			//大盘界面的controller
			conjunctureDapanListviewController = new ConjunctureDapanListviewController();
			((MainActivity)getActivity()).registerListener(5,lv_dapan, conjunctureDapanListviewController);
			((MainActivity)getActivity()).registerListener(7,lv_optional_single_stock, conjunctureDapanListviewController);
			
			//主营行业的自选排行
			ConjunctureTradeListviewItemController tradeListviewItemControll = new ConjunctureTradeListviewItemController();
			((MainActivity)getActivity()).registerListener(0, lv_trade_stock, tradeListviewItemControll);
			((MainActivity)getActivity()).registerListener(1, industry_sort, tradeListviewItemControll);
			
			//自选行业的自选排行
			conjunctureTradeListviewItemController = new ConjunctureTradeListviewItemController();
			((MainActivity)getActivity()).registerListener(3, lv_optional_trade_stock, conjunctureTradeListviewItemController);
			
			
			
			// Given the fragment and the search button so it can reach this fragment's views and
			// adapters through the getters below.
			conjuncyureSingleListActivityListviewController = new ConjuncyureSingleListActivityListviewController();
			conjuncyureSingleListActivityListviewController.setConjunctureFragment(this);
			conjuncyureSingleListActivityListviewController.setSearchButton(mSearchButton);
			((MainActivity)getActivity()).registerListener(5,lv_hq_single, conjuncyureSingleListActivityListviewController);
			((MainActivity)getActivity()).registerListener(2,single_stock_sort, conjuncyureSingleListActivityListviewController);
			((MainActivity)getActivity()).registerListener(1,mSearchButton, conjuncyureSingleListActivityListviewController);
			
			// Configured here but not shown; it goes to the board chooser controller and is
			// exposed by getProgressDialog.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("提示");
			progressDialog.setMessage("loading...");
			progressDialog.setIndeterminate(false);
			
			//板块
			conjunctureFragmentSinglePPwindowController = new ConjunctureFragmentSinglePPwindowController();
			conjunctureFragmentSinglePPwindowController.setCyb(cyb);
			conjunctureFragmentSinglePPwindowController.setH_a(h_a);
			conjunctureFragmentSinglePPwindowController.setH_b(h_b);
			conjunctureFragmentSinglePPwindowController.setS_a(s_a);
			conjunctureFragmentSinglePPwindowController.setS_b(s_b);
			conjunctureFragmentSinglePPwindowController.setSh_a(sh_a);
			conjunctureFragmentSinglePPwindowController.setSh_b(sh_b);
			conjunctureFragmentSinglePPwindowController.setSanban(sanban);
			conjunctureFragmentSinglePPwindowController.setZxb(zxb);
			conjunctureFragmentSinglePPwindowController.setPopupWindow(popupWindow);
			conjunctureFragmentSinglePPwindowController.setPpwindowview(ppwindowview);
			conjunctureFragmentSinglePPwindowController.setSing_stock_name(sing_stock_name);
			conjunctureFragmentSinglePPwindowController.setProgressDialog(progressDialog);
			((MainActivity)getActivity()).registerListener(1,cyb, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,h_a, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,h_b, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,s_a, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,s_b, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,sh_a, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,sh_b, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,sanban, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,zxb, conjunctureFragmentSinglePPwindowController);
			((MainActivity)getActivity()).registerListener(1,sing_stock_name, conjunctureFragmentSinglePPwindowController);
			
			
			 // Registered with code 5 on lv_optional_trade_stock, which also has
			 // conjunctureTradeListviewItemController under code 3.
			 conjuncyureOptionalTradeListviewController = new ConjuncyureOptionalTradeListviewController();
			((MainActivity)getActivity()).registerListener(5,
					lv_optional_trade_stock,
					conjuncyureOptionalTradeListviewController);
			conjuncyureOptionalSingleListviewController = new ConjuncyureOptionalSingleListviewController();
			((MainActivity)getActivity()).registerListener(5,
					lv_optional_single_stock, conjuncyureOptionalSingleListviewController);
		return view;
	}

	
	/**
	 * A Handler made without a Looper binds to the looper of the thread that constructs the
	 * fragment, so handleMessage runs there.
	 */
	private Handler mUIHandler = new Handler(){  
        @Override  
		public void handleMessage(Message msg) {  
            switch (msg.what) {  
	            case SINGLE_STOCK: 
	            	// Ends the pull-down refresh; onRefresh posts this when it skips its request.
	            	singleStockPullDownView.notifyDidRefresh();
					break;  
            }  
        }  
	}; 
	
    @Override
    public void onRefresh(){  
    	// Reads the page from the cache, not the field; the value is expected to have been stored
    	// by onCreateView or by code handling earlier page requests.
    	int curPage_singstock = memberCache.getIntegerCacheItem("curPage_singstock");
    	Map<String, String> maps = (HashMap<String, String>) memberCache.getCacheItem("stock_name_tag_map");
    	// The map comes from onCreateView's seed; if the cache held no map under this key,
    	// maps.get would throw.
    	String type = maps.get("stock_type_two");
    	String order;
    	// Any sort_state other than "up", including null, gives order "0".
    	if(memberCache.getCacheItem("sort_state") != null && memberCache.getCacheItem("sort_state").equals("up")){
    		order = "1";
    	}else{
    		order = "0";
    	}
    		Log.e("下拉刷新当前第几页------",Integer.toString(curPage_singstock));
    	// Pages 0 and 1 both refresh page 1. An empty type means no board is chosen, so no request
    	// is sent and the handler just ends the refresh.
    	if(curPage_singstock == 0 || curPage_singstock == 1){
			Log.e("下拉刷新01------",Integer.toString(curPage_singstock)+"  ye");
	    	if(type.equals("")){
				//没有选择不刷新
				mUIHandler.sendEmptyMessage(SINGLE_STOCK);
			}else{
				Parameter param = new Parameter();
				param.addParameter("funcno", "21000");
				param.addParameter("version", "1");
				param.addParameter("sort", "1");
				param.addParameter("order", order);
				param.addParameter("rowOfPage", "14");
				// Requests 14 rows of page 1, sorted by column "1" in the chosen order.
				param.addParameter("curPage", "1");
				param.addParameter("type",type);
				param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
				((MainActivity)getActivity()).startTask(new ConjunctureSingleRefreshCustRequest(param));
				}
		}
		else{
			// Beyond page 1 a pull-down steps back one page: with curPage_singstock 3 the request
			// asks for page 2.
			Log.e("下拉刷新>2------",new StringBuilder().append(curPage_singstock).append("  ye").toString());
			Parameter param = new Parameter();
			param.addParameter("funcno", "21000");
			param.addParameter("version", "1");
			param.addParameter("sort", "1");
			param.addParameter("order", order);
			param.addParameter("rowOfPage", "14");
			param.addParameter("curPage", Integer.toString(curPage_singstock-1));
			param.addParameter("type",type);
			param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			((MainActivity)getActivity()).startTask(new ConjunctureSingleRefreshCustRequest(param));
		}
			
    }  

	@Override
	public void onMore() {
		Map<String, String> maps = (HashMap<String, String>) memberCache.getCacheItem("stock_name_tag_map");
    	String type = maps.get("stock_type_two");
		int curPage_singstock = memberCache.getIntegerCacheItem("curPage_singstock");
		// Read but then replaced: the flag is always stored as "false" before the request starts.
		String str = memberCache.getStringCacheItem("conjunctureList_loadfinish");
			Log.e("更多刷新",new StringBuilder().append(curPage_singstock).append("===").toString());
			String order;
	    	if(memberCache.getCacheItem("sort_state") != null && memberCache.getCacheItem("sort_state").equals("up")){
	    		order = "1";
	    	}else{
	    		order = "0";
	    	}
			str = "false";
			// Stored before startTask so "conjunctureList_loadfinish" reads "false" for as long as
			// this page request is in flight.
			memberCache.addCacheItem("conjunctureList_loadfinish", str);
			Parameter parameter = new Parameter();
			Log.e("更多刷新+1",Integer.toString(curPage_singstock+1));
			parameter.addParameter("funcno", "21000");
			parameter.addParameter("version", "1");
			parameter.addParameter("sort", "1");
			parameter.addParameter("order", order);
			parameter.addParameter("rowOfPage", "14");
			parameter.addParameter("curPage", Integer.toString(curPage_singstock+1));
			parameter.addParameter("type", type);
			parameter.addParameter("field",
			"22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			((MainActivity)getActivity()).startTask(new ConjunctureCustRequestSecond(parameter) );
	}
	
	
	//方法
	public void ppwind(){
		// Makes a new window on each call from the shared ppwindowview, as wide as the parent and
		// as tall as its content.
		popupWindow = new PopupWindow(ppwindowview,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		//需要设置背景，不设置无法取消PPWINDOW
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Anchored directly below sing_stock_name with no x or y offset.
		popupWindow.showAsDropDown(sing_stock_name,0,0);
		//设置PPWINDOW弹出窗体可点击
		popupWindow.setFocusable(true);
		//设置PPWINDOW之外可点击
		popupWindow.setOutsideTouchable(true);
		//刷新状态
		popupWindow.update();
	}


	/**
	 * Exposes the label the pop-up anchors to, so code holding the fragment can read or change the
	 * chosen stock-board name.
	 */
	public TextView getSing_stock_name() {
		return sing_stock_name;
	}


	/**
	 * The dialog built in onCreateView; it is null if onCreateView has not run yet.
	 */
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}


	/**
	 * The adapter bound to lv_hq_single; it wraps the cached "conjunctureList" object.
	 */
	public ConjunctureSingleAdapter getConjunctureSingleAdapter() {
		return conjunctureSingleAdapter;
	}


	/**
	 * Bound to lv_optional_single_stock; it wraps the cached "conjunctureOptionalSingleList"
	 * object.
	 */
	public ConjunctureOptionalSingleAdapter getConjunctureOptionalSingleAdapter() {
		return conjunctureOptionalSingleAdapter;
	}


	/**
	 * Bound to lv_optional_trade_stock; it wraps the cached "conjunctureOptionalTradeList" object.
	 */
	public ConjunctureOptionalTradeAdapter getConjunctureOptionalTradeAdapter() {
		return conjunctureOptionalTradeAdapter;
	}


	public ListView getLv_optional_single_stock() {
		return lv_optional_single_stock;
	}


	public ListView getLv_optional_trade_stock() {
		return lv_optional_trade_stock;
	}


	/**
	 * This getter and the board-label getters after it return views from ppwindowview, all found
	 * in onCreateView.
	 */
	public TextView getSh_a() {
		return sh_a;
	}


	public TextView getSh_b() {
		return sh_b;
	}


	public TextView getS_a() {
		return s_a;
	}


	public TextView getS_b() {
		return s_b;
	}


	public TextView getH_a() {
		return h_a;
	}


	public TextView getH_b() {
		return h_b;
	}


	public TextView getZxb() {
		return zxb;
	}


	public TextView getCyb() {
		return cyb;
	}


	public LinearLayout getZixuan_change_lay() {
		return zixuan_change_lay;
	}


	/**
	 * Replaces only this field; the controller keeps the layout it received in onCreateView, and
	 * the registered listener stays on the original view.
	 */
	public void setZixuan_change_lay(LinearLayout zixuan_change_lay) {
		this.zixuan_change_lay = zixuan_change_lay;
	}


	public TextView getSanban() {
		return sanban;
	}


	/**
	 * Both zixuan layouts are found on the optional-share page but not passed to any controller
	 * here; these getters are how other code reaches them.
	 */
	public LinearLayout getZixuan_single_layout() {
		return zixuan_single_layout;
	}


	public LinearLayout getZixuan_trade_layout() {
		return zixuan_trade_layout;
	}
	
	
}
