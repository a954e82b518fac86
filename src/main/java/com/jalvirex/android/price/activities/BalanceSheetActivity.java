/*
 * Shows one stock's balance sheet on four swipeable pages. Each page holds an expandable list with
 * a header group, an asset group of 43 rows and a liability-and-equity group of 50 rows. A query
 * starts a request through startTask in one of two modes. queryAll asks for one report type for
 * the current page, and queryByType asks for four periods of one type. Messages reaching mHandler
 * switch between the loading, content and error panels and then read the parsed ZcfzbInfo objects
 * from the shared MemberCache. bindByType fills rows from a single report, while yearData,
 * middleData, firstSeasonData and thirdSeasonData choose one period by the page field and pass it,
 * with its comparison report, to setData; the page field, the 93 row fields, titleName and the
 * adapter are shared state that every bind overwrites.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.BlanceSheetAdapter;
import com.jalvirex.android.price.adapters.BlanceSheetPageAdapter;
import com.jalvirex.android.price.beans.BlanceSheetInfo;
import com.jalvirex.android.price.beans.ChildBlanceSheetInfo;
import com.jalvirex.android.price.beans.ZcfzbInfo;
import com.jalvirex.android.price.controllers.BlanceSheetController;
import com.jalvirex.android.price.requests.ZcfzbDetailRequest;
import com.jalvirex.android.price.requests.ZcfzbFirstSeasonRequest;
import com.jalvirex.android.price.requests.ZcfzbMiddleRequest;
import com.jalvirex.android.price.requests.ZcfzbThirdSeasonRequest;
import com.jalvirex.android.price.requests.ZcfzbYearRequest;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

/**
 * startTask and registerListener are called here without qualification and are not declared in
 * this class, so they come from BasicActivity; every query and every listener registration below
 * goes through them.
 */
public class BalanceSheetActivity extends BasicActivity {

	/**
	 * Created in initCtrl on the thread running onCreate, so the no-argument Handler constructor
	 * binds it to that thread's looper (the main thread for an activity) and handleMessage may
	 * touch views directly. It is public and also returned by getmHandler, so code outside this
	 * class can send results to it.
	 */
	public Handler mHandler;

	/**
	 * mDataLoading, llLoadingError and vpBlanceSheet are the three panels switchLC toggles; after
	 * switchLC(0), (1) or (2) exactly one of them is visible.
	 */
	private LinearLayout mDataLoading;
	/**
	 * Shown on a failure message, after which the controller is registered on it as well.
	 */
	private LinearLayout llLoadingError;
	/**
	 * Stock code from the launching intent's "code" extra, sent as the "stcok_code" parameter of
	 * every request. If the extra is absent, getStringExtra returns null and that null is what the
	 * parameter receives.
	 */
	private String code;
	/**
	 * Stock name from the "name" extra; it is put into the header group of every sheet that
	 * bindByType or setData builds.
	 */
	private String stockName;
	private TextView tvTitle;
	private ImageView ivBack;
	/**
	 * Handed to the controller together with the current adapter field and registered with its own
	 * code; what a check change does is decided in the controller, not here.
	 */
	private CheckBox cbOnyearonyearbasis;
	/**
	 * Pager positions run 0 to 3; position i shows page(i+1) and therefore the list
	 * elvBlanceSheet(i+1), because findViews adds the pages in that order.
	 */
	private ViewPager vpBlanceSheet;
	/**
	 * The controller receives this group's four buttons in the same step that registers it on the
	 * pager.
	 */
	private RadioGroup rgPointBlanceSheet;
	private RadioButton rbOne;
	private RadioButton rbTwo;
	private RadioButton rbThree;
	private RadioButton rbFour;

	/**
	 * The controller is registered on this group and given its five buttons; rbAll is checked at
	 * the end of setListener, after that registration.
	 */
	private RadioGroup rgBlanceSheet;
	private RadioButton rbAll;
	private RadioButton rbYear;
	private RadioButton rbMiddle;
	private RadioButton rbFirstSeason;
	private RadioButton rbThirdSeason;
	
	/**
	 * The four inflated pages in pager order; this same list instance is given to
	 * BlanceSheetPageAdapter.
	 */
	private ArrayList<View> blanceSheetViewList;
    private BlanceSheetPageAdapter blanceSheetPageAdapter;
	
	/**
	 * All four pages inflate the same layout, so each has its own copy of the elv_blance_sheet
	 * list, found inside that page.
	 */
	private View page1;
	private View page2;
	private View page3;
	private View page4;
	
	/**
	 * elvBlanceSheetN sits on pager position N-1; bindByType picks among them by report type and
	 * setData by page, and both routes land on the same list for the same page.
	 */
	private ExpandableListView elvBlanceSheet1;
	private ExpandableListView elvBlanceSheet2;
	private ExpandableListView elvBlanceSheet3;
	private ExpandableListView elvBlanceSheet4;
	
	private LayoutInflater mInflater;
	
	/**
	 * blanceSheetInfo is the header group (stock name and title, no children), blanceSheetInfo1
	 * the asset group and blanceSheetInfo2 the liability and equity group; all three are replaced
	 * on every bind.
	 */
	private BlanceSheetInfo blanceSheetInfo;
	private BlanceSheetInfo blanceSheetInfo1;
	private BlanceSheetInfo blanceSheetInfo2;
	/**
	 * The groups in display order: header, assets, liabilities; a new list is created on every
	 * bind.
	 */
	private ArrayList<BlanceSheetInfo> blanceSheetInfoList;
	/**
	 * The newest adapter; each bind creates one, gives it to the controller and sets it on one
	 * list, so earlier pages keep the adapters they were given.
	 */
	private BlanceSheetAdapter blanceSheetAdapter;
	/**
	 * One controller instance, created in setListener, listens to the pager, checkbox, four lists,
	 * type selector and, after a failure, the error panel.
	 */
	private BlanceSheetController blanceSheetController;
	
	/**
	 * Up to four reports and their comparison reports, read from the cache by the bind* methods;
	 * only the first four entries of each list are looked at.
	 */
	private ArrayList<ZcfzbInfo> zcfzbInfoList;
	private ArrayList<ZcfzbInfo> tongBiList;
	/**
	 * The single report and its comparison read from the cache by bindAll; bindByType reads only
	 * zcfzbInfo from these two.
	 */
	private ZcfzbInfo zcfzbInfo;
	private ZcfzbInfo tongbiInfo;
	/**
	 * Shared cache instance. queryAll writes "type" and "page"; bindAll reads "zcfzbInfo" and
	 * "tongbiInfo"; the bind* methods read "zcfzbInfoList" and "tongBiList". Those entries must be
	 * in place by the time the matching message is handled, or binding is skipped or fails.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Data bundle of the last message handled by bindAll; it carries "query_type" as a string and
	 * "page" as an int.
	 */
	private Bundle dataBundle;
	
	/**
	 * Row holders 1 to 93, overwritten by each bindByType or setData call: rows 1 to 43 go to the
	 * asset group and 44 to 93 to the liability and equity group. They keep only the latest sheet;
	 * adapters built earlier keep their own lists, which hold the older row objects.
	 */
	private ChildBlanceSheetInfo childBlanceSheetInfo1;
	private ChildBlanceSheetInfo childBlanceSheetInfo2;
	private ChildBlanceSheetInfo childBlanceSheetInfo3;
	private ChildBlanceSheetInfo childBlanceSheetInfo4;
	private ChildBlanceSheetInfo childBlanceSheetInfo5;
	private ChildBlanceSheetInfo childBlanceSheetInfo6;
	private ChildBlanceSheetInfo childBlanceSheetInfo7;
	private ChildBlanceSheetInfo childBlanceSheetInfo8;
	private ChildBlanceSheetInfo childBlanceSheetInfo9;
	private ChildBlanceSheetInfo childBlanceSheetInfo10;
	private ChildBlanceSheetInfo childBlanceSheetInfo11;
	private ChildBlanceSheetInfo childBlanceSheetInfo12;
	private ChildBlanceSheetInfo childBlanceSheetInfo13;
	private ChildBlanceSheetInfo childBlanceSheetInfo14;
	private ChildBlanceSheetInfo childBlanceSheetInfo15;
	private ChildBlanceSheetInfo childBlanceSheetInfo16;
	private ChildBlanceSheetInfo childBlanceSheetInfo17;
	private ChildBlanceSheetInfo childBlanceSheetInfo18;
	private ChildBlanceSheetInfo childBlanceSheetInfo19;
	private ChildBlanceSheetInfo childBlanceSheetInfo20;
	private ChildBlanceSheetInfo childBlanceSheetInfo21;
	private ChildBlanceSheetInfo childBlanceSheetInfo22;
	private ChildBlanceSheetInfo childBlanceSheetInfo23;
	private ChildBlanceSheetInfo childBlanceSheetInfo24;
	private ChildBlanceSheetInfo childBlanceSheetInfo25;
	private ChildBlanceSheetInfo childBlanceSheetInfo26;
	private ChildBlanceSheetInfo childBlanceSheetInfo27;
	private ChildBlanceSheetInfo childBlanceSheetInfo28;
	private ChildBlanceSheetInfo childBlanceSheetInfo29;
	private ChildBlanceSheetInfo childBlanceSheetInfo30;
	private ChildBlanceSheetInfo childBlanceSheetInfo31;
	private ChildBlanceSheetInfo childBlanceSheetInfo32;
	private ChildBlanceSheetInfo childBlanceSheetInfo33;
	private ChildBlanceSheetInfo childBlanceSheetInfo34;
	private ChildBlanceSheetInfo childBlanceSheetInfo35;
	private ChildBlanceSheetInfo childBlanceSheetInfo36;
	private ChildBlanceSheetInfo childBlanceSheetInfo37;
	private ChildBlanceSheetInfo childBlanceSheetInfo38;
	private ChildBlanceSheetInfo childBlanceSheetInfo39;
	private ChildBlanceSheetInfo childBlanceSheetInfo40;
	private ChildBlanceSheetInfo childBlanceSheetInfo41;
	private ChildBlanceSheetInfo childBlanceSheetInfo42;
	private ChildBlanceSheetInfo childBlanceSheetInfo43;
	private ChildBlanceSheetInfo childBlanceSheetInfo44;
	private ChildBlanceSheetInfo childBlanceSheetInfo45;
	private ChildBlanceSheetInfo childBlanceSheetInfo46;
	private ChildBlanceSheetInfo childBlanceSheetInfo47;
	private ChildBlanceSheetInfo childBlanceSheetInfo48;
	private ChildBlanceSheetInfo childBlanceSheetInfo49;
	private ChildBlanceSheetInfo childBlanceSheetInfo50;
	private ChildBlanceSheetInfo childBlanceSheetInfo51;
	private ChildBlanceSheetInfo childBlanceSheetInfo52;
	private ChildBlanceSheetInfo childBlanceSheetInfo53;
	private ChildBlanceSheetInfo childBlanceSheetInfo54;
	private ChildBlanceSheetInfo childBlanceSheetInfo55;
	private ChildBlanceSheetInfo childBlanceSheetInfo56;
	private ChildBlanceSheetInfo childBlanceSheetInfo57;
	private ChildBlanceSheetInfo childBlanceSheetInfo58;
	private ChildBlanceSheetInfo childBlanceSheetInfo59;
	private ChildBlanceSheetInfo childBlanceSheetInfo60;
	private ChildBlanceSheetInfo childBlanceSheetInfo61;
	private ChildBlanceSheetInfo childBlanceSheetInfo62;
	private ChildBlanceSheetInfo childBlanceSheetInfo63;
	private ChildBlanceSheetInfo childBlanceSheetInfo64;
	private ChildBlanceSheetInfo childBlanceSheetInfo65;
	private ChildBlanceSheetInfo childBlanceSheetInfo66;
	private ChildBlanceSheetInfo childBlanceSheetInfo67;
	private ChildBlanceSheetInfo childBlanceSheetInfo68;
	private ChildBlanceSheetInfo childBlanceSheetInfo69;
	private ChildBlanceSheetInfo childBlanceSheetInfo70;
	private ChildBlanceSheetInfo childBlanceSheetInfo71;
	private ChildBlanceSheetInfo childBlanceSheetInfo72;
	private ChildBlanceSheetInfo childBlanceSheetInfo73;
	private ChildBlanceSheetInfo childBlanceSheetInfo74;
	private ChildBlanceSheetInfo childBlanceSheetInfo75;
	private ChildBlanceSheetInfo childBlanceSheetInfo76;
	private ChildBlanceSheetInfo childBlanceSheetInfo77;
	private ChildBlanceSheetInfo childBlanceSheetInfo78;
	private ChildBlanceSheetInfo childBlanceSheetInfo79;
	private ChildBlanceSheetInfo childBlanceSheetInfo80;
	private ChildBlanceSheetInfo childBlanceSheetInfo81;
	private ChildBlanceSheetInfo childBlanceSheetInfo82;
	private ChildBlanceSheetInfo childBlanceSheetInfo83;
	private ChildBlanceSheetInfo childBlanceSheetInfo84;
	private ChildBlanceSheetInfo childBlanceSheetInfo85;
	private ChildBlanceSheetInfo childBlanceSheetInfo86;
	private ChildBlanceSheetInfo childBlanceSheetInfo87;
	private ChildBlanceSheetInfo childBlanceSheetInfo88;
	private ChildBlanceSheetInfo childBlanceSheetInfo89;
	private ChildBlanceSheetInfo childBlanceSheetInfo90;
	private ChildBlanceSheetInfo childBlanceSheetInfo91;
	private ChildBlanceSheetInfo childBlanceSheetInfo92;
	private ChildBlanceSheetInfo childBlanceSheetInfo93;
	
	/**
	 * Pager position 0 to 3, set from outside through setPage; queryZcfzbDetail and the bind*
	 * methods read it. Any other value makes those methods do nothing, because every switch on it
	 * has only cases 0 to 3.
	 */
	private int page;
	/**
	 * Year of the last bound report, from getYear; it only feeds titleName.
	 */
	private String year;
	private boolean showTongBe;
	/**
	 * Read and written here only through getQueryType and setQueryType; bindAll declares a local
	 * of the same name and leaves this field unchanged.
	 */
	private int queryType;
	/**
	 * Header title, built as year plus a report-type suffix just before each bind. When a page
	 * value falls outside the title switch, the previous title stays and appears on the new sheet.
	 */
	private String titleName;
	
	
    
	/**
	 * Order matters: setContentView must precede findViews, setListener hands the controller the
	 * views findViews located, and initCtrl creates mHandler before any result message can be
	 * handled.
	 */
	@Override
	/**
	 * 创建界面，实例化参数信息
	 * @param savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViews, which looks up its views in this layout.
		setContentView(R.layout.blance_sheet);
		try {
			// A failure in any of the three steps skips the remaining ones, so a throw in
			// findViews leaves the handler and the controller uncreated.
			findViews();
			initCtrl();
			setListener();
		} catch (Exception e) {
			// The exception is only logged; the activity stays open in whatever state the steps
			// reached.
			Logger.info(BalanceSheetActivity.class, "资产负债表界面异常!", e);
		}
	}
	/**
	 * 初始化变量
	 */
	public void findViews(){
		// The three panels switchLC toggles; they must be found before any query shows the loading
		// panel.
		mDataLoading = (LinearLayout)this.findViewById(R.id.data_loading);
		llLoadingError = (LinearLayout)this.findViewById(R.id.ll_loading_error);
		tvTitle = (TextView)this.findViewById(R.id.tv_title);
		ivBack = (ImageView)this.findViewById(R.id.iv_back);
		
		// Controls for the comparison toggle, the pager and its four-button group.
		cbOnyearonyearbasis = (CheckBox)this.findViewById(R.id.cb_onyearonyearbasis);
		vpBlanceSheet = (ViewPager)this.findViewById(R.id.vp_blance_sheet);
		rgPointBlanceSheet = (RadioGroup)this.findViewById(R.id.rg_point_blance_sheet);
		rbOne = (RadioButton)this.findViewById(R.id.rb_one);
		rbTwo = (RadioButton)this.findViewById(R.id.rb_two);
		rbThree = (RadioButton)this.findViewById(R.id.rb_three);
		rbFour = (RadioButton)this.findViewById(R.id.rb_four);
		
		// The report-type group and its five buttons, all later handed to the controller.
		rgBlanceSheet = (RadioGroup)this.findViewById(R.id.rg_blance_sheet);
		rbAll = (RadioButton)this.findViewById(R.id.rb_all);
		rbYear = (RadioButton)this.findViewById(R.id.rb_year);
		rbMiddle = (RadioButton)this.findViewById(R.id.rb_middle);
		rbFirstSeason = (RadioButton)this.findViewById(R.id.rb_first_season);
		rbThirdSeason = (RadioButton)this.findViewById(R.id.rb_third_season);
		
		blanceSheetViewList = new ArrayList<View>();
		// The activity's inflater, used to build the four pager pages.
		mInflater = getLayoutInflater();
		
		// Inflated with a null parent, so the page root's layout_ attributes from XML are ignored
		// and the pager supplies the layout parameters when it attaches the page.
		page1 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		page2 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		page3 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		page4 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		
		// Adding order fixes pager order: position 0 is page1 and position 3 is page4, which the
		// list selection in setData relies on.
		blanceSheetViewList.add(page1);
		blanceSheetViewList.add(page2);
		blanceSheetViewList.add(page3);
		blanceSheetViewList.add(page4);
		// The adapter is given the list itself, so the four pages are fixed at this point.
		blanceSheetPageAdapter = new BlanceSheetPageAdapter(blanceSheetViewList);
		// Set before the list lookups; the lookups below use the page views directly and do not
		// depend on the pager having attached them.
		vpBlanceSheet.setAdapter(blanceSheetPageAdapter);
		
		// Looked up inside each page, because all four share the same id and the pages are not
		// part of the activity's view tree until the pager attaches them.
		elvBlanceSheet1 = (ExpandableListView)page1.findViewById(R.id.elv_blance_sheet);
		elvBlanceSheet2 = (ExpandableListView)page2.findViewById(R.id.elv_blance_sheet);
		elvBlanceSheet3 = (ExpandableListView)page3.findViewById(R.id.elv_blance_sheet);
		elvBlanceSheet4 = (ExpandableListView)page4.findViewById(R.id.elv_blance_sheet);
		
		
	}
	/**
	 *资产负债表明细查询
	 */
	public void queryZcfzbDetail(int rb){
		// rb 0 queries the report type that belongs to the current page; rb 1 to 4 query four
		// periods of one type. Example: rb 0 with page 1 calls queryAll(4, 1), and bindByType
		// later shows that result on elvBlanceSheet2, which is pager position 1 again. An rb or
		// page outside the handled cases starts nothing and leaves the loading panel hidden.
		switch (rb){
		case 0:
			// Page-to-type pairs: 0 gives 1, 1 gives 4, 2 gives 3, 3 gives 2. bindByType inverts
			// the same pairing to choose its list, so the result lands on the page that asked for
			// it.
			switch (page) {
			case 0:
				// Each branch shows the loading panel before starting its request, which hides the
				// pager until the result or failure message switches panels again.
				switchLC(0);
				queryAll(1, 0);
				break;
			case 1:
				switchLC(0);
				queryAll(4, 1);
				break;
			case 2:
				switchLC(0);
				queryAll(3, 2);
				break;
			case 3:
				switchLC(0);
				queryAll(2, 3);
				break;
			}
			break;
		// rb 1 to 4 map to quarter types 4, 2, 1 and 3; queryByType then picks the request class
		// from that value.
		case 1:
			switchLC(0);
			queryByType(4);
			break;
		case 2:
			switchLC(0);
			queryByType(2);
			break;
		case 3:
			switchLC(0);
			queryByType(1);
			break;
		case 4:
			switchLC(0);
			queryByType(3);
			break;
		}
		
	}
	/**
	 * 按报告类型查询资产负债表
	 * @param type
	 * @param page
	 */
	public void queryAll(int type,int page){
		// Request parameters for one report type. quarter_type is sent as the decimal string of
		// type, so type 4 becomes "4".
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200008");
		// The key is sent with exactly this spelling; its value is the code read from the intent
		// in initCtrl.
		parameter.addParameter("stcok_code", code);
		parameter.addParameter("is_simple", "1");
		parameter.addParameter("quarter_type", type+"");
		// type and page also go into the shared cache, replacing any values an earlier queryAll
		// stored under the same keys.
		mCache.addCacheItem("type", type);
		mCache.addCacheItem("page", page);
		// The page is handed to the request as well; bindAll later reads the page and the report
		// type from the "page" and "query_type" fields of the result message's bundle.
		startTask(new ZcfzbDetailRequest(parameter, page));
	}
	/**
	 * 查询指定报告类型最近四期的资产负债表
	 * @param queryType
	 */
	public void queryByType(int queryType){
		// Same parameters as queryAll plus count "4", asking for four periods. Nothing is cached
		// here, so the bind* methods pick a period from the page field alone.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200008");
		parameter.addParameter("stcok_code", code);
		parameter.addParameter("is_simple", "1");
		parameter.addParameter("quarter_type", queryType+"");
		parameter.addParameter("count", "4");
		// 1 starts ZcfzbFirstSeasonRequest, 2 ZcfzbMiddleRequest, 3 ZcfzbThirdSeasonRequest and 4
		// ZcfzbYearRequest; any other value builds the parameters but starts no request.
		switch (queryType) {
		case 1:
			startTask(new ZcfzbFirstSeasonRequest(parameter));
			break;
		case 2:
			startTask(new ZcfzbMiddleRequest(parameter));
			break;
		case 3:
			startTask(new ZcfzbThirdSeasonRequest(parameter));
			break;
		case 4:
			startTask(new ZcfzbYearRequest(parameter));
			break;
		}
		
	}
	/**
	 * 初始化变量
	 */
	private void initCtrl() {
		// Read after findViews, in onCreate; a missing extra leaves code or stockName null.
		code = this.getIntent().getStringExtra("code");		
		stockName = this.getIntent().getStringExtra("name");
		// MyHandler is an inner class, so it holds this activity and calls switchLC and the bind
		// methods on it directly.
		mHandler = new MyHandler();
		
	}
	/**
	 * 注册需要监听的事件
	 */
	private void setListener() {
		// One controller serves every registration below; each group of setters gives it the views
		// it needs before the matching registerListener call.
		blanceSheetController = new BlanceSheetController();
		
		blanceSheetController.setRbOne(rbOne);
		blanceSheetController.setRbTwo(rbTwo);
		blanceSheetController.setRbThree(rbThree);
		blanceSheetController.setRbFour(rbFour);
		// The integer first argument of registerListener is passed to BasicActivity as given, one
		// value per kind of view.
		registerListener(1, vpBlanceSheet,blanceSheetController);
		
		blanceSheetController.setCbOnyearonyearbasis(cbOnyearonyearbasis);
		// blanceSheetAdapter has not been assigned yet at this point, because only bindByType and
		// setData create it; each of them passes its new adapter to the controller again.
		blanceSheetController.setBlanceSheetAdapter(blanceSheetAdapter);
		registerListener(4, cbOnyearonyearbasis, blanceSheetController);
	
		blanceSheetController.setElvBlanceSheet1(elvBlanceSheet1);
		blanceSheetController.setElvBlanceSheet2(elvBlanceSheet2);
		blanceSheetController.setElvBlanceSheet3(elvBlanceSheet3);
		blanceSheetController.setElvBlanceSheet4(elvBlanceSheet4);
		// All four lists are registered on the same controller with the same code, so the
		// controller is told which list fired by the view argument, not by a separate instance.
		registerListener(3, elvBlanceSheet1, blanceSheetController);
		registerListener(3, elvBlanceSheet2, blanceSheetController);
		registerListener(3, elvBlanceSheet3, blanceSheetController);
		registerListener(3, elvBlanceSheet4, blanceSheetController);
		
		// The five type buttons go to the controller before the group itself is registered.
		blanceSheetController.setRbAll(rbAll);
		blanceSheetController.setRbYear(rbYear);
		blanceSheetController.setRbMiddle(rbMiddle);
		blanceSheetController.setRbFirstSeason(rbFirstSeason);
		blanceSheetController.setRbThirdSeason(rbThirdSeason);
		registerListener(5, rgBlanceSheet, blanceSheetController);
		
		
		// Runs after the controller is registered on rgBlanceSheet, so the initial check happens
		// with that registration in place. No method in this class calls queryZcfzbDetail, so the
		// first query is started from outside this class.
		rbAll.setChecked(true);
		
	}
	private void bindAll(Message msg){
		// Both reports come from the cache, not from the message. They must be stored before this
		// message is handled; a missing zcfzbInfo skips the whole bind, and the pager, already
		// made visible by the handler, keeps showing its earlier lists.
		zcfzbInfo = (ZcfzbInfo) mCache.getCacheItem("zcfzbInfo");
		tongbiInfo = (ZcfzbInfo)mCache.getCacheItem("tongbiInfo");
		dataBundle = msg.getData();
		// query_type arrives as a string and is parsed here; a missing or non-numeric value throws
		// NumberFormatException. This local shadows the queryType field, which stays unchanged.
		int queryType = Integer.parseInt(dataBundle.getString("query_type"));
		// Bundle.getInt returns 0 when "page" is absent, so such a message gets the page 0 title.
		int page = dataBundle.getInt("page");
		if(zcfzbInfo !=null){
			year = zcfzbInfo.getYear();
			// Title suffixes follow queryAll's page-to-type pairing: page 0 gets the first-quarter
			// suffix, 1 the annual, 2 the third-quarter and 3 the interim one. A page outside 0 to
			// 3 keeps the previous titleName.
			switch (page) {
			case 0:
				titleName = year+"一季报";
				break;
			case 1:
				titleName = year+"年报";
				break;
			case 2:
				titleName = year+"三季报";
				break;
			case 3:
				titleName = year+"中报";
				break;
			}
			// bindByType picks its list by queryType, not by page; the title and the list agree
			// only when the message carries the same pair queryAll sent.
			bindByType(queryType);
		}
		
	}
	public void bindYear(){
		// Unchecked casts from the cache. A null list makes yearData throw NullPointerException at
		// size(), and an element of another type throws ClassCastException when it is read into a
		// ZcfzbInfo local.
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		// The period is picked from the page field, not from anything in the message, so page must
		// already hold the intended position when the message arrives.
		yearData(zcfzbInfoList, tongBiList, page);
	}
	/**
	 * Same as bindYear, but routed through middleData, which differs only in its title suffix.
	 */
	public void bindMiddle(){
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		middleData(zcfzbInfoList, tongBiList, page);
	}
	/**
	 * Same as bindYear, but routed through firstSeasonData.
	 */
	public void bindFirstSeason(){
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		firstSeasonData(zcfzbInfoList, tongBiList, page);
	}
	/**
	 * Same as bindYear, but routed through thirdSeasonData.
	 */
	public void bindThirdSeason(){
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		thirdSeasonData(zcfzbInfoList, tongBiList, page);
	}
	
    public void switchLC(int showHide){
  		// 0 shows loading, 1 the pager, 2 the error panel; each case sets all three visibilities,
  		// so exactly one panel is visible afterwards. Any other value changes nothing.
  		switch (showHide) {
  		case 0:
  			mDataLoading.setVisibility(View.VISIBLE);
  			vpBlanceSheet.setVisibility(View.GONE);
  			llLoadingError.setVisibility(View.GONE);
  			break;
  		case 1:
  			mDataLoading.setVisibility(View.GONE);
  			vpBlanceSheet.setVisibility(View.VISIBLE);
  			llLoadingError.setVisibility(View.GONE);
  			break;
  		case 2:
  			mDataLoading.setVisibility(View.GONE);
  			vpBlanceSheet.setVisibility(View.GONE);
  			llLoadingError.setVisibility(View.VISIBLE);
  			break;
  		}
  	}


	/***
	 * 填充资产负债表的所有数据,并把第二个TextView的数据，按类别填入
	 */
	public void bindByType(int queryType){
		// 初始化资产和负债的TextView的字符
		blanceSheetInfo = new BlanceSheetInfo("", stockName, titleName, null);
		// 为资产负债最底层的信息赋值
		/******** 流动资产部分开始 ********/
		// 现金及存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashDepositincBank())
				&& !"NaN".equals(zcfzbInfo.getCashDepositincBank())) {
			// A row keeps the report's value only if Utilities.isEmptyAsString does not flag it
			// and it is not the literal "NaN". Its third column is then "", because this path has
			// no comparison value. Otherwise both value columns show "--". The comparison report
			// read in bindAll is not consulted anywhere in this method.
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(),
					zcfzbInfo.getCashDepositincBank(), "");
		} else {
			// The label literal has surrounding tabs that trim removes, so the stored label is the
			// bare text, the same as the label setData stores for this row.
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(), "--", "--");
		}

		// 其中：现金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCash()) && !"NaN".equals(zcfzbInfo.getCash())) {
			// Rows labelled "其中:" are parts of the row before them, but the code checks and adds
			// them like any other row; the nesting exists only in the label text.
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("	其中:现金	".trim(), zcfzbInfo.getCash(),
					"");
		} else {
			// Example: getCash() returning "NaN" passes the empty test, fails the "NaN" test and
			// lands here, giving label, "--", "--"; a value the utility flags as empty takes the
			// same branch.
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("	其中:现金	".trim(), "--", "--");
		}

		// 其中：存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashOincentralBank())
				&& !"NaN".equals(zcfzbInfo.getCashOincentralBank())) {
			// Checked independently of its parent row, so this part can show a value while the
			// parent shows "--", or the other way round.
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(),
					zcfzbInfo.getCashOincentralBank(), "");
		} else {
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(), "--", "--");
		}

		// 结算准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSettlementProvision())
				&& !"NaN".equals(zcfzbInfo.getSettlementProvision())) {
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("	结算准备金	".trim(),
					zcfzbInfo.getSettlementProvision(), "");
		} else {
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("	结算准备金	".trim(), "--", "--");
		}

		// 贵金属
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPreciousMetal())
				&& !"NaN".equals(zcfzbInfo.getPreciousMetal())) {
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("	贵金属	".trim(),
					zcfzbInfo.getPreciousMetal(), "");
		} else {
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("	贵金属	".trim(), "--", "--");
		}

		// 存放同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositInOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositInOtherBank())) {
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("	存放同业款项	".trim(),
					zcfzbInfo.getDepositInOtherBank(), "");
		} else {
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("	存放同业款项	".trim(), "--", "--");
		}

		// 拆出同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradePaymentDown())
				&& !"NaN".equals(zcfzbInfo.getTradePaymentDown())) {
			// Rows 8 and 9 are labelled as parts of this row; each of the three is tested
			// separately, so they need not be present together.
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("	拆出同业款项	".trim(),
					zcfzbInfo.getTradePaymentDown(), "");
		} else {
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("	拆出同业款项	".trim(), "--", "--");
		}

		// 其中：拆放同业
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCallLoanToBanks())
				&& !"NaN".equals(zcfzbInfo.getCallLoanToBanks())) {
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("	其中:拆放同业	".trim(),
					zcfzbInfo.getCallLoanToBanks(), "");
		} else {
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("	其中:拆放同业	".trim(), "--", "--");
		}

		// 其中：拆放金融公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPutdownTheFinancialCompany())
				&& !"NaN".equals(zcfzbInfo.getPutdownTheFinancialCompany())) {
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(),
					zcfzbInfo.getPutdownTheFinancialCompany(), "");
		} else {
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(), "--", "--");
		}

		// 存放联行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositsInCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getDepositsInCorrespondentBanks())) {
			// Appended as row 10 of the asset group; the number in each field name is its position
			// in the list built below.
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("	存放联行款项	".trim(),
					zcfzbInfo.getDepositsInCorrespondentBanks(), "");
		} else {
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("	存放联行款项	".trim(), "--", "--");
		}

		// 存出发钞基金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheNoteIssuingFund())
				&& !"NaN".equals(zcfzbInfo.getTheNoteIssuingFund())) {
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("	存出发钞基金	".trim(),
					zcfzbInfo.getTheNoteIssuingFund(), "");
		} else {
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("	存出发钞基金	".trim(), "--", "--");
		}

		// 衍生金融工具资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDerifinaAsset())
				&& !"NaN".equals(zcfzbInfo.getDerifinaAsset())) {
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("	衍生金融工具资产	".trim(),
					zcfzbInfo.getDerifinaAsset(), "");
		} else {
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("	衍生金融工具资产	".trim(), "--", "--");
		}

		// 交易性金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradfinaAsset())
				&& !"NaN".equals(zcfzbInfo.getTradfinaAsset())) {
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("	交易性金融资产	".trim(),
					zcfzbInfo.getTradfinaAsset(), "");
		} else {
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("	交易性金融资产	".trim(), "--", "--");
		}

		// 买入返售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPurchasedResellFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getPurchasedResellFinaAsset())) {
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("	买入反售金融资产	".trim(),
					zcfzbInfo.getPurchasedResellFinaAsset(), "");
		} else {
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("	买入反售金融资产	".trim(), "--", "--");
		}

		// 贴现
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiscount())
				&& !"NaN".equals(zcfzbInfo.getDiscount())) {
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("	贴现	".trim(),
					zcfzbInfo.getDiscount(), "");
		} else {
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("	贴现	".trim(), "--", "--");
		}

		// 进出口押汇
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillPurchased())
				&& !"NaN".equals(zcfzbInfo.getBillPurchased())) {
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("	进出口押汇	".trim(),
					zcfzbInfo.getBillPurchased(), "");
		} else {
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("	进出口押汇	".trim(), "--", "--");
		}

		// 应收账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountRec())
				&& !"NaN".equals(zcfzbInfo.getAccountRec())) {
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("	应收账款	".trim(),
					zcfzbInfo.getAccountRec(), "");
		} else {
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("	应收账款	".trim(), "--", "--");
		}

		// 预付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAdvanceTosupplier())
				&& !"NaN".equals(zcfzbInfo.getAdvanceTosupplier())) {
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("	预付账款	".trim(),
					zcfzbInfo.getAdvanceTosupplier(), "");
		} else {
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("	预付账款	".trim(), "--", "--");
		}

		// 应收利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestRec())
				&& !"NaN".equals(zcfzbInfo.getInterestRec())) {
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("	应收利息	".trim(),
					zcfzbInfo.getInterestRec(), "");
		} else {
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("	应收利息	".trim(), "--", "--");
		}

		// 发放贷款及垫款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanAdvance())
				&& !"NaN".equals(zcfzbInfo.getLoanAdvance())) {
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("	发放贷款及垫款	".trim(),
					zcfzbInfo.getLoanAdvance(), "");
		} else {
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("	发放贷款及垫款	".trim(), "--", "--");
		}

		// 减:贷款损失准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanLossReserve())
				&& !"NaN".equals(zcfzbInfo.getLoanLossReserve())) {
			// Values are passed through as received strings; a label beginning with "减:" does not
			// change the sign or the value here.
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("	减:贷款损失准备	".trim(),
					zcfzbInfo.getLoanLossReserve(), "");
		} else {
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("	减:贷款损失准备	".trim(), "--", "--");
		}

		// 代理业务资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAgencyAssets())
				&& !"NaN".equals(zcfzbInfo.getAgencyAssets())) {
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("	代理业务资产	".trim(),
					zcfzbInfo.getAgencyAssets(), "");
		} else {
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("	代理业务资产	".trim(), "--", "--");
		}

		// 可供出售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvaiSaleFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getAvaiSaleFinaAsset())) {
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("	可供出售金融资产	".trim(),
					zcfzbInfo.getAvaiSaleFinaAsset(), "");
		} else {
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("	可供出售金融资产	".trim(), "--", "--");
		}

		// 持有至到期投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getHeldMaturityInv())
				&& !"NaN".equals(zcfzbInfo.getHeldMaturityInv())) {
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("	持有至到期投资	".trim(),
					zcfzbInfo.getHeldMaturityInv(), "");
		} else {
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("	持有至到期投资	".trim(), "--", "--");
		}

		// 其他应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherRec())
				&& !"NaN".equals(zcfzbInfo.getOtherRec())) {
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("	其他应收款	".trim(),
					zcfzbInfo.getOtherRec(), "");
		} else {
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("	其他应收款	".trim(), "--", "--");
		}

		// 长期应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountRec())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountRec())) {
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("	长期应收款	".trim(),
					zcfzbInfo.getLtaCcountRec(), "");
		} else {
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("	长期应收款	".trim(), "--", "--");
		}

		// 长期股权投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLteQuityInv())
				&& !"NaN".equals(zcfzbInfo.getLteQuityInv())) {
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("	长期股权投资	".trim(),
					zcfzbInfo.getLteQuityInv(), "");
		} else {
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("	长期股权投资	".trim(), "--", "--");
		}

		// 其中：投资子公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentInSubsidiaries())
				&& !"NaN".equals(zcfzbInfo.getInvestmentInSubsidiaries())) {
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("	其中:投资子公司	".trim(),
					zcfzbInfo.getInvestmentInSubsidiaries(), "");
		} else {
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("	其中:投资子公司	".trim(), "--", "--");
		}

		// 投资性房地产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvProperty())
				&& !"NaN".equals(zcfzbInfo.getInvProperty())) {
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("	投资性房地产	".trim(),
					zcfzbInfo.getInvProperty(), "");
		} else {
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("	投资性房地产	".trim(), "--", "--");
		}

		// 应收投资款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentFundsReceivable())
				&& !"NaN".equals(zcfzbInfo.getInvestmentFundsReceivable())) {
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("	应收投资款项	".trim(),
					zcfzbInfo.getInvestmentFundsReceivable(), "");
		} else {
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("	应收投资款项	".trim(), "--", "--");
		}

		// 待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnamortizedExpense())
				&& !"NaN".equals(zcfzbInfo.getUnamortizedExpense())) {
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("	待摊费用	".trim(),
					zcfzbInfo.getUnamortizedExpense(), "");
		} else {
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("	待摊费用	".trim(), "--", "--");
		}

		// 固定资产及在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedConstruction())
				&& !"NaN".equals(zcfzbInfo.getFixedConstruction())) {
			// Rows 33 and 34 are labelled as parts of this row, and each one is tested on its own,
			// just as rows 8 and 9 are.
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("	固定资产及在建工程	".trim(),
					zcfzbInfo.getFixedConstruction(), "");
		} else {
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("	固定资产及在建工程	".trim(), "--", "--");
		}

		// 其中：固定资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedAssets())
				&& !"NaN".equals(zcfzbInfo.getFixedAssets())) {
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("	其中:固定资产	".trim(),
					zcfzbInfo.getFixedAssets(), "");
		} else {
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("	其中:固定资产	".trim(), "--", "--");
		}

		// 其中：在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getConstructionProjects())
				&& !"NaN".equals(zcfzbInfo.getConstructionProjects())) {
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("	其中:在建工程	".trim(),
					zcfzbInfo.getConstructionProjects(), "");
		} else {
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("	其中:在建工程	".trim(), "--", "--");
		}

		// 固定资产清理
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiquidationFixedAsset())
				&& !"NaN".equals(zcfzbInfo.getLiquidationFixedAsset())) {
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("	固定资产清理	".trim(),
					zcfzbInfo.getLiquidationFixedAsset(), "");
		} else {
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("	固定资产清理	".trim(), "--", "--");
		}

		// 无形资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIntangibleAsset())
				&& !"NaN".equals(zcfzbInfo.getIntangibleAsset())) {
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("	无形资产	".trim(),
					zcfzbInfo.getIntangibleAsset(), "");
		} else {
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("	无形资产	".trim(), "--", "--");
		}

		// 商誉
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGoodWill())
				&& !"NaN".equals(zcfzbInfo.getGoodWill())) {
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("	商誉	".trim(),
					zcfzbInfo.getGoodWill(), "");
		} else {
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("	商誉	".trim(), "--", "--");
		}

		// 长期待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtdeferredAsset())
				&& !"NaN".equals(zcfzbInfo.getLtdeferredAsset())) {
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("	长期待摊费用	".trim(),
					zcfzbInfo.getLtdeferredAsset(), "");
		} else {
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("	长期待摊费用	".trim(), "--", "--");
		}

		// 待处理抵债资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPendingADebtAssets())
				&& !"NaN".equals(zcfzbInfo.getPendingADebtAssets())) {
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("	待处理抵债资产	".trim(),
					zcfzbInfo.getPendingADebtAssets(), "");
		} else {
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("	待处理抵债资产	".trim(), "--", "--");
		}

		// 递延税款借项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxesDebit())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxesDebit())) {
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("	递延税款借项	".trim(),
					zcfzbInfo.getDeferredTaxesDebit(), "");
		} else {
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("	递延税款借项	".trim(), "--", "--");
		}

		// 其他资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncome())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncome())) {
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("	其他资产	".trim(),
					zcfzbInfo.getDeferredIncome(), "");
		} else {
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("	其他资产	".trim(), "--", "--");
		}

		// 减:不良资产处置损失专项准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLossSpecialPreparation())
				&& !"NaN".equals(zcfzbInfo.getLossSpecialPreparation())) {
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(),
					zcfzbInfo.getLossSpecialPreparation(), "");
		} else {
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(), "--", "--");
		}

		// 资产总计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalasset())
				&& !"NaN".equals(zcfzbInfo.getTotalasset())) {
			// The total comes straight from the report rather than being summed from the rows
			// above, so it can show a value even when every row above shows "--".
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("	资产总计	".trim(),
					zcfzbInfo.getTotalasset(), "");
		} else {
			// Last row of the asset group; the rows built after this one all go to the second
			// group.
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("	资产总计	".trim(), "--", "--");
		}

		// 向中央银行贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBorrowingFromCbank())
				&& !"NaN".equals(zcfzbInfo.getBorrowingFromCbank())) {
			// First row of the second group, which holds liabilities and equity together.
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("	向中央银行贷款	".trim(),
					zcfzbInfo.getBorrowingFromCbank(), "");
		} else {
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("	向中央银行贷款	".trim(), "--", "--");
		}

		// 发行货币债务
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIssuingMonetaryDebt())
				&& !"NaN".equals(zcfzbInfo.getIssuingMonetaryDebt())) {
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("	发行贷币债务	".trim(),
					zcfzbInfo.getIssuingMonetaryDebt(), "");
		} else {
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("	发行贷币债务	".trim(), "--", "--");
		}

		// 同业存入及拆入
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterbankDepositBorrowed())
				&& !"NaN".equals(zcfzbInfo.getInterbankDepositBorrowed())) {
			// Rows 47 and 48 are labelled as its parts; each is tested on its own.
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("	同业存入及拆入	".trim(),
					zcfzbInfo.getInterbankDepositBorrowed(), "");
		} else {
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("	同业存入及拆入	".trim(), "--", "--");
		}

		// 其中:同业存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositinOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositinOtherBank())) {
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("	其中:同业存放款项	".trim(),
					zcfzbInfo.getDepositinOtherBank(), "");
		} else {
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("	其中:同业存放款项	".trim(), "--", "--");
		}

		// 拆入资金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositBank())
				&& !"NaN".equals(zcfzbInfo.getDepositBank())) {
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("	其中:拆入资金	".trim(),
					zcfzbInfo.getDepositBank(), "");
		} else {
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("	其中:拆入资金	".trim(), "--", "--");
		}

		// 联行存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getCorrespondentBanks())) {
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("	联行存放款项	".trim(),
					zcfzbInfo.getCorrespondentBanks(), "");
		} else {
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("	联行存放款项	".trim(), "--", "--");
		}

		// 外国政府贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForeignGovernmentLoans())
				&& !"NaN".equals(zcfzbInfo.getForeignGovernmentLoans())) {
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("	外国政府贷款	".trim(),
					zcfzbInfo.getForeignGovernmentLoans(), "");
		} else {
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("	外国政府贷款	".trim(), "--", "--");
		}

		// 衍生金融工具负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeriFinaliab())
				&& !"NaN".equals(zcfzbInfo.getDeriFinaliab())) {
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("	衍生金融工具负债	".trim(),
					zcfzbInfo.getDeriFinaliab(), "");
		} else {
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("	衍生金融工具负债	".trim(), "--", "--");
		}

		// 交易性金融负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradFinaliab())
				&& !"NaN".equals(zcfzbInfo.getTradFinaliab())) {
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("	交易性金融负债	".trim(),
					zcfzbInfo.getTradFinaliab(), "");
		} else {
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("	交易性金融负债	".trim(), "--", "--");
		}

		// 卖出回购金融资产款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSoldFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getSoldFinaAsset())) {
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(),
					zcfzbInfo.getSoldFinaAsset(), "");
		} else {
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(), "--", "--");
		}

		// 客户存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getClientDeposit())
				&& !"NaN".equals(zcfzbInfo.getClientDeposit())) {
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("	客户存款	".trim(),
					zcfzbInfo.getClientDeposit(), "");
		} else {
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("	客户存款	".trim(), "--", "--");
		}

		// 票据融资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillFinancing())
				&& !"NaN".equals(zcfzbInfo.getBillFinancing())) {
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("	票据融资	".trim(),
					zcfzbInfo.getBillFinancing(), "");
		} else {
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("	票据融资	".trim(), "--", "--");
		}

		// 应解汇款及临时存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShouldTemporaryDeposit())
				&& !"NaN".equals(zcfzbInfo.getShouldTemporaryDeposit())) {
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(),
					zcfzbInfo.getShouldTemporaryDeposit(), "");
		} else {
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(), "--", "--");
		}

		// 预提费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccruedExpense())
				&& !"NaN".equals(zcfzbInfo.getAccruedExpense())) {
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("	预提费用	".trim(),
					zcfzbInfo.getAccruedExpense(), "");
		} else {
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("	预提费用	".trim(), "--", "--");
		}

		// 发行存款证
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCertificatesIssued())
				&& !"NaN".equals(zcfzbInfo.getCertificatesIssued())) {
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("	发行存款证	".trim(),
					zcfzbInfo.getCertificatesIssued(), "");
		} else {
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("	发行存款证	".trim(), "--", "--");
		}

		// 汇出存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getRemitDeposit())
				&& !"NaN".equals(zcfzbInfo.getRemitDeposit())) {
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("	汇出存款	".trim(),
					zcfzbInfo.getRemitDeposit(), "");
		} else {
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("	汇出存款	".trim(), "--", "--");
		}

		// 应付工资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPayrollpay())
				&& !"NaN".equals(zcfzbInfo.getPayrollpay())) {
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("	应付工资	".trim(),
					zcfzbInfo.getPayrollpay(), "");
		} else {
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("	应付工资	".trim(), "--", "--");
		}

		// 应付福利费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getWelfarePayable())
				&& !"NaN".equals(zcfzbInfo.getWelfarePayable())) {
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("	应付福利费	".trim(),
					zcfzbInfo.getWelfarePayable(), "");
		} else {
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("	应付福利费	".trim(), "--", "--");
		}

		// 应交税费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTaxpay())
				&& !"NaN".equals(zcfzbInfo.getTaxpay())) {
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("	应交税费	".trim(),
					zcfzbInfo.getTaxpay(), "");
		} else {
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("	应交税费	".trim(), "--", "--");
		}

		// 应付利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestPayable())
				&& !"NaN".equals(zcfzbInfo.getInterestPayable())) {
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("	应付利息	".trim(),
					zcfzbInfo.getInterestPayable(), "");
		} else {
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("	应付利息	".trim(), "--", "--");
		}

		// 应付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountPay())
				&& !"NaN".equals(zcfzbInfo.getAccountPay())) {
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("	应付账款	".trim(),
					zcfzbInfo.getAccountPay(), "");
		} else {
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("	应付账款	".trim(), "--", "--");
		}

		// 专项应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSpecialPay())
				&& !"NaN".equals(zcfzbInfo.getSpecialPay())) {
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("	专项应付款	".trim(),
					zcfzbInfo.getSpecialPay(), "");
		} else {
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("	专项应付款	".trim(), "--", "--");
		}

		// 应付股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDividendpay())
				&& !"NaN".equals(zcfzbInfo.getDividendpay())) {
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("	应付股利	".trim(),
					zcfzbInfo.getDividendpay(), "");
		} else {
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("	应付股利	".trim(), "--", "--");
		}

		// 其他应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherAccountPay())
				&& !"NaN".equals(zcfzbInfo.getOtherAccountPay())) {
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("	其他应付款	".trim(),
					zcfzbInfo.getOtherAccountPay(), "");
		} else {
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("	其他应付款	".trim(), "--", "--");
		}

		// 代理业务负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilBusiness())
				&& !"NaN".equals(zcfzbInfo.getLiabilBusiness())) {
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("	代理业务负债	".trim(),
					zcfzbInfo.getLiabilBusiness(), "");
		} else {
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("	代理业务负债	".trim(), "--", "--");
		}

		// 预计负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAnticipationLiab())
				&& !"NaN".equals(zcfzbInfo.getAnticipationLiab())) {
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("	预计负债	".trim(),
					zcfzbInfo.getAnticipationLiab(), "");
		} else {
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("	预计负债	".trim(), "--", "--");
		}

		// 递延收益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncomeD())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncomeD())) {
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("	递延收益	".trim(),
					zcfzbInfo.getDeferredIncomeD(), "");
		} else {
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("	递延收益	".trim(), "--", "--");
		}

		// 长期应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountPay())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountPay())) {
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("	长期应付款	".trim(),
					zcfzbInfo.getLtaCcountPay(), "");
		} else {
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("	长期应付款	".trim(), "--", "--");
		}

		// 应付债款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDebtPayable())
				&& !"NaN".equals(zcfzbInfo.getDebtPayable())) {
			// Row 73 is labelled as its part and checked independently.
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("	应付债款	".trim(),
					zcfzbInfo.getDebtPayable(), "");
		} else {
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("	应付债款	".trim(), "--", "--");
		}

		// 其中:应付次级债券
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBondPay())
				&& !"NaN".equals(zcfzbInfo.getBondPay())) {
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("	其中:应付次级债券	".trim(),
					zcfzbInfo.getBondPay(), "");
		} else {
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("	其中:应付次级债券	".trim(), "--", "--");
		}

		// 递延所得税负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxLiab())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxLiab())) {
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("	递延所得税负债	".trim(),
					zcfzbInfo.getDeferredTaxLiab(), "");
		} else {
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("	递延所得税负债	".trim(), "--", "--");
		}

		// 其他负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherLiab())
				&& !"NaN".equals(zcfzbInfo.getOtherLiab())) {
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("	其他负债	".trim(),
					zcfzbInfo.getOtherLiab(), "");
		} else {
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("	其他负债	".trim(), "--", "--");
		}

		// 负债合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalLiab())
				&& !"NaN".equals(zcfzbInfo.getTotalLiab())) {
			// Like the asset total, this comes from the report and is not computed from the
			// liability rows above.
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("	负债合计	".trim(),
					zcfzbInfo.getTotalLiab(), "");
		} else {
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("	负债合计	".trim(), "--", "--");
		}

		// 股本
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShareCapital())
				&& !"NaN".equals(zcfzbInfo.getShareCapital())) {
			// Equity rows begin here but still go into the second group; the only split in the
			// list is between rows 43 and 44.
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("	股本	".trim(),
					zcfzbInfo.getShareCapital(), "");
		} else {
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("	股本	".trim(), "--", "--");
		}

		// 资本公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCaptitalReserve())
				&& !"NaN".equals(zcfzbInfo.getCaptitalReserve())) {
			// Rows 79 and 80 are labelled as parts of this row and are tested on their own.
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("	资本公积	".trim(),
					zcfzbInfo.getCaptitalReserve(), "");
		} else {
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("	资本公积	".trim(), "--", "--");
		}

		// 其中：可供出售类投资未实现损益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvailableLosses())
				&& !"NaN".equals(zcfzbInfo.getAvailableLosses())) {
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	".trim(),
					zcfzbInfo.getAvailableLosses(), "");
		} else {
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	".trim(), "--", "--");
		}

		// 其中：可供出手金融资产公允价值
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForFairAssets())
				&& !"NaN".equals(zcfzbInfo.getForFairAssets())) {
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	".trim(),
					zcfzbInfo.getForFairAssets(), "");
		} else {
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	".trim(), "--", "--");
		}

		// 库藏股
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInventoryShare())
				&& !"NaN".equals(zcfzbInfo.getInventoryShare())) {
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("	库藏股	".trim(),
					zcfzbInfo.getInventoryShare(), "");
		} else {
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("	库藏股	".trim(), "--", "--");
		}

		// 盈余公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSurplusReserve())
				&& !"NaN".equals(zcfzbInfo.getSurplusReserve())) {
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("	盈余公积	".trim(),
					zcfzbInfo.getSurplusReserve(), "");
		} else {
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("	盈余公积	".trim(), "--", "--");
		}

		// 一般风险准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGeneralRiskProvision())
				&& !"NaN".equals(zcfzbInfo.getGeneralRiskProvision())) {
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("	一般风险准备	".trim(),
					zcfzbInfo.getGeneralRiskProvision(), "");
		} else {
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("	一般风险准备	".trim(), "--", "--");
		}

		// 信托赔偿准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheCompensation())
				&& !"NaN".equals(zcfzbInfo.getTheCompensation())) {
			// This literal also has a space before its closing tab; trim removes both, so the
			// label still ends in the last Chinese character.
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(),
					zcfzbInfo.getTheCompensation(), "");
		} else {
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(), "--", "--");
		}

		// 未分配利润
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnappropriatedProfit())
				&& !"NaN".equals(zcfzbInfo.getUnappropriatedProfit())) {
			// Row 86 is labelled as its part and tested on its own.
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("	未分配利润	".trim(),
					zcfzbInfo.getUnappropriatedProfit(), "");
		} else {
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("	未分配利润	".trim(), "--", "--");
		}

		// 其中：拟分配现金股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDistributeCash())
				&& !"NaN".equals(zcfzbInfo.getDistributeCash())) {
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(),
					zcfzbInfo.getDistributeCash(), "");
		} else {
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(), "--", "--");
		}

		// 外币报表折算差额
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiffConversionFc())
				&& !"NaN".equals(zcfzbInfo.getDiffConversionFc())) {
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("	外币报表折算差额	".trim(),
					zcfzbInfo.getDiffConversionFc(), "");
		} else {
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("	外币报表折算差额	".trim(), "--", "--");
		}

		// 变动储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getChangeReserve())
				&& !"NaN".equals(zcfzbInfo.getChangeReserve())) {
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("	变动储备	".trim(),
					zcfzbInfo.getChangeReserve(), "");
		} else {
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("	变动储备	".trim(), "--", "--");
		}

		// 其他储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherReserve())
				&& !"NaN".equals(zcfzbInfo.getOtherReserve())) {
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("	其他储备	".trim(),
					zcfzbInfo.getOtherReserve(), "");
		} else {
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("	其他储备	".trim(), "--", "--");
		}

		// 归属于母公司股东的权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBelongToRights())
				&& !"NaN".equals(zcfzbInfo.getBelongToRights())) {
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("	归属于母公司股东的权益	".trim(),
					zcfzbInfo.getBelongToRights(), "");
		} else {
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("	归属于母公司股东的权益	".trim(), "--", "--");
		}

		// 少数股东权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getMinorityInterest())
				&& !"NaN".equals(zcfzbInfo.getMinorityInterest())) {
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("	少数股东权益	".trim(),
					zcfzbInfo.getMinorityInterest(), "");
		} else {
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("	少数股东权益	".trim(), "--", "--");
		}

		// 股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getQuityParentCom())
				&& !"NaN".equals(zcfzbInfo.getQuityParentCom())) {
			// Shown as the report gives it; it is not derived from rows 90 and 91.
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("	股东权益合计	".trim(),
					zcfzbInfo.getQuityParentCom(), "");
		} else {
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("	股东权益合计	".trim(), "--", "--");
		}

		// 负债及股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilitiesRights())
				&& !"NaN".equals(zcfzbInfo.getLiabilitiesRights())) {
			// Last row built; it becomes the final child of the second group.
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("	负债及股东权益合计	".trim(),
					zcfzbInfo.getLiabilitiesRights(), "");
		} else {
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("	负债及股东权益合计	".trim(), "--", "--");
		}

		// Rows 1 to 43 are added in field-number order, and this list order is the order handed to
		// the adapter; reordering the adds reorders the display.
		ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList1 = new ArrayList<ChildBlanceSheetInfo>();
		childBlanceSheetInfoList1.add(childBlanceSheetInfo1);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo2);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo3);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo4);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo5);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo6);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo7);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo8);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo9);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo10);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo11);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo12);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo13);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo14);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo15);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo16);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo17);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo18);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo19);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo20);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo21);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo22);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo23);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo24);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo25);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo26);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo27);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo28);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo29);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo30);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo31);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo32);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo33);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo34);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo35);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo36);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo37);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo38);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo39);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo40);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo41);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo42);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo43);
		// Asset group: title "资产", empty second and third texts, and the 43 rows as children.
		blanceSheetInfo1 = new BlanceSheetInfo("资产", "", "", childBlanceSheetInfoList1);
		// Rows 44 to 93, fifty in all, in field-number order.
		ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList2 = new ArrayList<ChildBlanceSheetInfo>();
		childBlanceSheetInfoList2.add(childBlanceSheetInfo44);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo45);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo46);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo47);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo48);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo49);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo50);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo51);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo52);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo53);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo54);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo55);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo56);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo57);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo58);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo59);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo60);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo61);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo62);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo63);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo64);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo65);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo66);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo67);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo68);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo69);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo70);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo71);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo72);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo73);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo74);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo75);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo76);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo77);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo78);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo79);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo80);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo81);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo82);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo83);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo84);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo85);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo86);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo87);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo88);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo89);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo90);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo91);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo92);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo93);
		// Liability and equity group with the fifty rows; only the group title differs from the
		// asset group.
		blanceSheetInfo2 = new BlanceSheetInfo("负债", "", "", childBlanceSheetInfoList2);
		// 添加数据到资产负债表
		blanceSheetInfoList = new ArrayList<BlanceSheetInfo>();
		// The header group comes first and has no children; it carries the stock name and
		// titleName.
		blanceSheetInfoList.add(blanceSheetInfo);
		blanceSheetInfoList.add(blanceSheetInfo1);
		blanceSheetInfoList.add(blanceSheetInfo2);
		// 设置适配器
		blanceSheetAdapter = new BlanceSheetAdapter(this);
		blanceSheetController.setBlanceSheetAdapter(blanceSheetAdapter);
		// The data is set before any list gets the adapter, so the group count used for expanding
		// already includes all three groups.
		blanceSheetAdapter.setBlanceSheetInfoList(blanceSheetInfoList);
		// 按报表类型选择要显示的列表
		switch (queryType) {
		// Type 1 goes to pager position 0, 4 to position 1, 3 to position 2 and 2 to position 3,
		// the inverse of queryZcfzbDetail's pairing. Example: query_type "2" lands on
		// elvBlanceSheet4, position 3. Any other type builds all the rows but binds nothing.
		case 1:
			elvBlanceSheet1.setAdapter(blanceSheetAdapter);
			// Expands every group the adapter reports, after setAdapter so the count comes from
			// the new data; the sheet therefore opens fully expanded.
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet1.expandGroup(i);
			}
			// A null indicator removes the expand and collapse arrow, so the expanded groups read
			// as plain sections.
			elvBlanceSheet1.setGroupIndicator(null);
			// Only hides the scroll bar; the list can still scroll.
			elvBlanceSheet1.setVerticalScrollBarEnabled(false);
			break;
		// Type 2 is the pairing for pager position 3, so the fourth list gets it.
		case 2:
			elvBlanceSheet4.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet4.expandGroup(i);
			}
			elvBlanceSheet4.setGroupIndicator(null);
			elvBlanceSheet4.setVerticalScrollBarEnabled(false);
			break;
		// Type 3 is the pairing for pager position 2.
		case 3:
			elvBlanceSheet3.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet3.expandGroup(i);
			}
			elvBlanceSheet3.setGroupIndicator(null);
			elvBlanceSheet3.setVerticalScrollBarEnabled(false);
			break;
		// Type 4 is the pairing for pager position 1, so the second list gets it.
		case 4:
			elvBlanceSheet2.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet2.expandGroup(i);
			}
			elvBlanceSheet2.setGroupIndicator(null);
			elvBlanceSheet2.setVerticalScrollBarEnabled(false);
			break;
		}
	}
	
	public void yearData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){
		// Slots for up to four periods; entries after the fourth are ignored, and a shorter list
		// leaves the trailing slots null.
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		// Index-by-index copy into the four locals; an empty list leaves all four null, which
		// makes every page case below return early.
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			// Comparison entries are paired with reports by position: the nth report is compared
			// with the nth entry of tongBiList, with no check that the two belong together.
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		
		// page picks the pair, and both halves must exist or the method returns without binding,
		// leaving that page's list as it was. Example: three reports and four comparisons with
		// page 3 make fourthYear null, so the call returns early.
		switch (page) {
		case 0:
			
			if (null==firstYear||null==firstTongBi) {
				return;
			} else {
				// year and titleName are set before setData because setData builds the header
				// group from titleName.
				year = firstYear.getYear();
				// The title suffix literal is specific to this method; the other three *Data
				// methods are identical apart from theirs.
				titleName = year+"\u5e74\u62a5";
				setData(firstYear, firstTongBi, page);	
			}
			
			break;
		case 1:
			if (null==secondYear||null==secondTongBi) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u5e74\u62a5";
				setData(secondYear, secondTongBi, page);
			}
			
			break;
		case 2:	
			if (null==thirdYear||null==thirdTongBi) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u5e74\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}
			
			break;
		case 3:
			if (null==fourthYear||null==fourthTongBi) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u5e74\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}
			
			break;

		// A page outside 0 to 3 binds nothing, and titleName keeps its previous value.
		default:
			break;
		}	
	}
	
	/**
	 * Same selection and early-return rules as yearData, with its own title suffix.
	 */
	public void middleData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){//中报
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		// Reports copied by index as in yearData; only the first four count.
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			// Comparison entries are paired by position with the reports.
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		// Each case needs both halves of its pair; page 1 with a one-entry list returns without
		// touching the second list.
		switch (page) {
		case 0:
			if (null==firstYear||null==firstTongBi) {
				return;
			} else {
				year = firstYear.getYear();
				// Title set before setData, which reads titleName for the header.
				titleName = year+"\u4e2d\u62a5";
				setData(firstYear, firstTongBi, page);
			}
			
			break;
		case 1:
			
			if ((null==secondYear)||(null==secondTongBi)) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(secondYear, secondTongBi, page);
			}
			
			break;
		case 2:
			
			if ((null==thirdYear)||(null==thirdTongBi)) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}
			
			break;
		case 3:
			
			if ((null==fourthYear)||(null==fourthTongBi)) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}
			
			break;

		default:
			break;
		}	
	}
	
	/**
	 * Same selection and early-return rules as yearData, with its own title suffix.
	 */
	public void firstSeasonData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){//一季报
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		// Reports copied by index; entries after the fourth are ignored.
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			// Comparison entries paired by position with the reports.
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		
		// page picks the pair; a missing half returns without binding.
		switch (page) {
		case 0:
			if ((null==firstYear)||(null==firstTongBi)) {
				return;
			} else {
				year = firstYear.getYear();
				// Title set before setData so the header shows this period's year.
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(firstYear, firstTongBi, page);
			}
			
			break;
		case 1:
			
			if ((null==secondYear)||(null==secondTongBi)) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(secondYear, secondTongBi, page);
			}
			
			break;
		case 2:
			
			if ((null==thirdYear)||(null==thirdTongBi)) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}
			
			break;
		case 3:
			
			if ((null==fourthYear)||(null==fourthTongBi)) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}
			
			break;

		default:
			break;
		}	
	}
	
	/**
	 * Same selection and early-return rules as yearData, with its own title suffix.
	 */
	public void thirdSeasonData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){//三季报
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		// Reports copied by index; entries after the fourth are ignored.
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			// Comparison entries paired by position with the reports.
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		
		// page picks the pair; a missing half returns without binding.
		switch (page) {
		case 0:
			if ((null==firstYear)||(null==firstTongBi)) {
				return;
			} else {
				year = firstYear.getYear();
				// Title set before setData so the header shows this period's year.
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(firstYear, firstTongBi, page);
			}

			break;
		case 1:

			if ((null==secondYear)||(null==secondTongBi)) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(secondYear, secondTongBi, page);
			}

			break;
		case 2:

			if ((null==thirdYear)||(null==thirdTongBi)) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}

			break;
		case 3:

			if ((null==fourthYear)||(null==fourthTongBi)) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}

			break;

		default:
			break;
		}	
	}

	/**
	 * Builds the asset and liability rows from the current report and the
	 * comparison report and binds them to the list of the given page. A row
	 * shows "--" unless both values are present and not "NaN".
	 */
	public void setData(ZcfzbInfo zcfzbInfo, ZcfzbInfo tongbiInfo, int page) {
		// Builds the header from titleName, which the caller has just set. The parameters shadow
		// the fields with the same names, so the cached zcfzbInfo and tongbiInfo fields are
		// neither read nor changed. Callers never pass null, because every *Data case returns
		// first; a null here would throw at the first getter.
		blanceSheetInfo = new BlanceSheetInfo("", stockName, titleName, null);
		// 现金及存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashDepositincBank())
				&& !"NaN".equals(zcfzbInfo.getCashDepositincBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCashDepositincBank())
				&& !"NaN".equals(tongbiInfo.getCashDepositincBank()))
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("\t现金及存放中央银行款项\t"
					.trim(), zcfzbInfo.getCashDepositincBank(), tongbiInfo.getCashDepositincBank());
		else
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("\t现金及存放中央银行款项\t"
					.trim(), "--", "--");
		// 现金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCash())
				&& !"NaN".equals(zcfzbInfo.getCash())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCash())
				&& !"NaN".equals(tongbiInfo.getCash()))
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("\t其中:现金\t".trim(),
					zcfzbInfo.getCash(), tongbiInfo.getCash());
		else
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("\t其中:现金\t".trim(),
					"--", "--");
		// 存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashOincentralBank())
				&& !"NaN".equals(zcfzbInfo.getCashOincentralBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCashOincentralBank())
				&& !"NaN".equals(tongbiInfo.getCashOincentralBank()))
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("\t其中:存放中央银行款项\t"
					.trim(), zcfzbInfo.getCashOincentralBank(), tongbiInfo
					.getCashOincentralBank());
		else
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("\t其中:存放中央银行款项\t"
					.trim(), "--", "--");
		// 结算准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSettlementProvision())
				&& !"NaN".equals(zcfzbInfo.getSettlementProvision())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSettlementProvision())
				&& !"NaN".equals(tongbiInfo.getSettlementProvision()))
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("\t结算准备金\t".trim(),
					zcfzbInfo.getSettlementProvision(), tongbiInfo.getSettlementProvision());
		else
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("\t结算准备金\t".trim(),
					"--", "--");

		// 贵金属
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPreciousMetal())
				&& !"NaN".equals(zcfzbInfo.getPreciousMetal())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPreciousMetal())
				&& !"NaN".equals(tongbiInfo.getPreciousMetal()))
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("\t贵金属\t".trim(),
					zcfzbInfo.getPreciousMetal(), tongbiInfo.getPreciousMetal());
		else
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("\t贵金属\t".trim(),
					"--", "--");

		// 存放同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositInOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositInOtherBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositInOtherBank())
				&& !"NaN".equals(tongbiInfo.getDepositInOtherBank()))
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("\t存放同业款项\t"
					.trim(), zcfzbInfo.getDepositInOtherBank(), tongbiInfo
					.getDepositInOtherBank());
		else
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("\t存放同业款项\t"
					.trim(), "--", "--");
		// 拆出同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradePaymentDown())
				&& !"NaN".equals(zcfzbInfo.getTradePaymentDown())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTradePaymentDown())
				&& !"NaN".equals(tongbiInfo.getTradePaymentDown()))
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("\t拆出同业款项\t"
					.trim(), zcfzbInfo.getTradePaymentDown(), tongbiInfo
					.getTradePaymentDown());
		else
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("\t拆出同业款项\t"
					.trim(), "--", "--");
		// 其中:拆放同业
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCallLoanToBanks())
				&& !"NaN".equals(zcfzbInfo.getCallLoanToBanks())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCallLoanToBanks())
				&& !"NaN".equals(tongbiInfo.getCallLoanToBanks()))
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("\t其中:拆放同业\t"
					.trim(), zcfzbInfo.getCallLoanToBanks(), tongbiInfo
					.getCallLoanToBanks());
		else
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("\t其中:拆放同业\t"
					.trim(), "--", "--");

		// 其中:拆放金融公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPutdownTheFinancialCompany())
				&& !"NaN".equals(zcfzbInfo.getPutdownTheFinancialCompany())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPutdownTheFinancialCompany())
				&& !"NaN".equals(tongbiInfo.getPutdownTheFinancialCompany()))
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("\t其中:拆放金融公司\t"
					.trim(), zcfzbInfo.getPutdownTheFinancialCompany(), tongbiInfo
					.getPutdownTheFinancialCompany());
		else
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("\t其中:拆放金融公司\t"
					.trim(), "--", "--");

		// 存放联行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositsInCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getDepositsInCorrespondentBanks())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositsInCorrespondentBanks())
				&& !"NaN".equals(tongbiInfo.getDepositsInCorrespondentBanks()))
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("\t存放联行款项\t"
					.trim(), zcfzbInfo.getDepositsInCorrespondentBanks(), tongbiInfo
					.getDepositsInCorrespondentBanks());
		else
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("\t存放联行款项\t"
					.trim(), "--", "--");

		// 存出发钞基金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheNoteIssuingFund())
				&& !"NaN".equals(zcfzbInfo.getTheNoteIssuingFund())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTheNoteIssuingFund())
				&& !"NaN".equals(tongbiInfo.getTheNoteIssuingFund()))
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("\t存出发钞基金\t"
					.trim(), zcfzbInfo.getTheNoteIssuingFund(), tongbiInfo
					.getTheNoteIssuingFund());
		else
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("\t存出发钞基金\t"
					.trim(), "--", "--");

		// 衍生金融工具资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDerifinaAsset())
				&& !"NaN".equals(zcfzbInfo.getDerifinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDerifinaAsset())
				&& !"NaN".equals(tongbiInfo.getDerifinaAsset()))
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("\t衍生金融工具资产\t"
					.trim(), zcfzbInfo.getDerifinaAsset(), tongbiInfo
					.getDerifinaAsset());
		else
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("\t衍生金融工具资产\t"
					.trim(), "--", "--");

		// 交易性金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradfinaAsset())
				&& !"NaN".equals(zcfzbInfo.getTradfinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTradfinaAsset())
				&& !"NaN".equals(tongbiInfo.getTradfinaAsset()))
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("\t交易性金融资产\t"
					.trim(), zcfzbInfo.getTradfinaAsset(), tongbiInfo
					.getTradfinaAsset());
		else
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("\t交易性金融资产\t"
					.trim(), "--", "--");

		// 买入反售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPurchasedResellFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getPurchasedResellFinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPurchasedResellFinaAsset())
				&& !"NaN".equals(tongbiInfo.getPurchasedResellFinaAsset()))
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("\t买入反售金融资产\t"
					.trim(), zcfzbInfo.getPurchasedResellFinaAsset(), tongbiInfo
					.getPurchasedResellFinaAsset());
		else
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("\t买入反售金融资产\t"
					.trim(), "--", "--");
		// 贴现
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiscount())
				&& !"NaN".equals(zcfzbInfo.getDiscount())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDiscount())
				&& !"NaN".equals(tongbiInfo.getDiscount()))
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("\t贴现\t".trim(),
					zcfzbInfo.getDiscount(), tongbiInfo.getDiscount());
		else
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("\t贴现\t".trim(),
					"--", "--");

		// 进出口押汇
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillPurchased())
				&& !"NaN".equals(zcfzbInfo.getBillPurchased())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBillPurchased())
				&& !"NaN".equals(tongbiInfo.getBillPurchased()))
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("\t进出口押汇\t"
					.trim(), zcfzbInfo.getBillPurchased(), tongbiInfo.getBillPurchased());
		else
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("\t进出口押汇\t"
					.trim(), "--", "--");

		// 应收账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountRec())
				&& !"NaN".equals(zcfzbInfo.getAccountRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAccountRec())
				&& !"NaN".equals(tongbiInfo.getAccountRec())) {
			// Both values must pass the empty and "NaN" tests. Example: current "350" with
			// comparison "NaN" gives label, "--", "--", so a row with one side missing shows
			// neither value.
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("\t应收账款\t".trim(),
					zcfzbInfo.getAccountRec(), tongbiInfo.getAccountRec());
		} else {
			// The same "--" pair that bindByType uses, so both paths render a missing row alike.
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("\t应收账款\t".trim(),
					"--", "--");
		}
		// 预付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAdvanceTosupplier())
				&& !"NaN".equals(zcfzbInfo.getAdvanceTosupplier())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAdvanceTosupplier())
				&& !"NaN".equals(tongbiInfo.getAdvanceTosupplier()))
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("\t预付账款\t".trim(),
					zcfzbInfo.getAdvanceTosupplier(), tongbiInfo
							.getAdvanceTosupplier());
		else
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("\t预付账款\t".trim(),
					"--", "--");

		// 应收利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestRec())
				&& !"NaN".equals(zcfzbInfo.getInterestRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInterestRec())
				&& !"NaN".equals(tongbiInfo.getInterestRec()))
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("\t应收利息\t".trim(),
					zcfzbInfo.getInterestRec(), tongbiInfo.getInterestRec());
		else
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("\t应收利息\t".trim(),
					"--", "--");

		// 发放贷款及垫款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanAdvance())
				&& !"NaN".equals(zcfzbInfo.getLoanAdvance())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLoanAdvance())
				&& !"NaN".equals(tongbiInfo.getLoanAdvance()))
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("\t发放贷款及垫款\t"
					.trim(), zcfzbInfo.getLoanAdvance(), tongbiInfo
					.getLoanAdvance());
		else
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("\t发放贷款及垫款\t"
					.trim(), "--", "--");

		// 减:贷款损失准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanLossReserve())
				&& !"NaN".equals(zcfzbInfo.getLoanLossReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLoanLossReserve())
				&& !"NaN".equals(tongbiInfo.getLoanLossReserve()))
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("\t减:贷款损失准备\t"
					.trim(), zcfzbInfo.getLoanLossReserve(), tongbiInfo
					.getLoanLossReserve());
		else
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("\t减:贷款损失准备\t"
					.trim(), "--", "--");
		// 代理业务资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAgencyAssets())
				&& !"NaN".equals(zcfzbInfo.getAgencyAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAgencyAssets())
				&& !"NaN".equals(tongbiInfo.getAgencyAssets()))
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("\t代理业务资产\t"
					.trim(), zcfzbInfo.getAgencyAssets(), tongbiInfo
					.getAgencyAssets());
		else
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("\t代理业务资产\t"
					.trim(), "--", "--");
		// 可供出售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvaiSaleFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getAvaiSaleFinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAvaiSaleFinaAsset())
				&& !"NaN".equals(tongbiInfo.getAvaiSaleFinaAsset()))
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("\t可供出售金融资产\t"
					.trim(), zcfzbInfo.getAvaiSaleFinaAsset(), tongbiInfo
					.getAvaiSaleFinaAsset());
		else
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("\t可供出售金融资产\t"
					.trim(), "--", "--");

		// 持有至到期投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getHeldMaturityInv())
				&& !"NaN".equals(zcfzbInfo.getHeldMaturityInv())
				&& !Utilities.isEmptyAsString(tongbiInfo.getHeldMaturityInv())
				&& !"NaN".equals(tongbiInfo.getHeldMaturityInv()))
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("\t持有至到期投资\t"
					.trim(), zcfzbInfo.getHeldMaturityInv(), tongbiInfo
					.getHeldMaturityInv());
		else
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("\t持有至到期投资\t"
					.trim(), "--", "--");

		// 其他应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherRec())
				&& !"NaN".equals(zcfzbInfo.getOtherRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherRec())
				&& !"NaN".equals(tongbiInfo.getOtherRec()))
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("\t其他应收款\t"
					.trim(), zcfzbInfo.getOtherRec(), tongbiInfo.getOtherRec());
		else
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("\t其他应收款\t"
					.trim(), "--", "--");

		// 长期应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountRec())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLtaCcountRec())
				&& !"NaN".equals(tongbiInfo.getLtaCcountRec()))
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("\t长期应收款\t"
					.trim(), zcfzbInfo.getLtaCcountRec(), tongbiInfo
					.getLtaCcountRec());
		else
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("\t长期应收款\t"
					.trim(), "--", "--");

		// 长期股权投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLteQuityInv())
				&& !"NaN".equals(zcfzbInfo.getLteQuityInv())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLteQuityInv())
				&& !"NaN".equals(tongbiInfo.getLteQuityInv()))
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("\t长期股权投资\t"
					.trim(), zcfzbInfo.getLteQuityInv(), tongbiInfo
					.getLteQuityInv());
		else
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("\t长期股权投资\t"
					.trim(), "--", "--");
		// 其中:投资子公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentInSubsidiaries())
				&& !"NaN".equals(zcfzbInfo.getInvestmentInSubsidiaries())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInvestmentInSubsidiaries())
				&& !"NaN".equals(tongbiInfo.getInvestmentInSubsidiaries()))
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("\t其中:投资子公司\t"
					.trim(), zcfzbInfo.getInvestmentInSubsidiaries(), tongbiInfo
					.getInvestmentInSubsidiaries());
		else
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("\t其中:投资子公司\t"
					.trim(), "--", "--");

		// 投资性房地产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvProperty())
				&& !"NaN".equals(zcfzbInfo.getInvProperty())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInvProperty())
				&& !"NaN".equals(tongbiInfo.getInvProperty()))
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("\t投资性房地产\t"
					.trim(), zcfzbInfo.getInvProperty(), tongbiInfo
					.getInvProperty());
		else
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("\t投资性房地产\t"
					.trim(), "--", "--");

		// 应收投资款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentFundsReceivable())
				&& !"NaN".equals(zcfzbInfo.getInvestmentFundsReceivable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInvestmentFundsReceivable())
				&& !"NaN".equals(tongbiInfo.getInvestmentFundsReceivable()))
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("\t应收投资款项\t"
					.trim(), zcfzbInfo.getInvestmentFundsReceivable(), tongbiInfo
					.getInvestmentFundsReceivable());
		else
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("\t应收投资款项\t"
					.trim(), "--", "--");
		// 待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnamortizedExpense())
				&& !"NaN".equals(zcfzbInfo.getUnamortizedExpense())
				&& !Utilities.isEmptyAsString(tongbiInfo.getUnamortizedExpense())
				&& !"NaN".equals(tongbiInfo.getUnamortizedExpense()))
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("\t待摊费用\t".trim(),
					zcfzbInfo.getUnamortizedExpense(), tongbiInfo
							.getUnamortizedExpense());
		else
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("\t待摊费用\t".trim(),
					"--", "--");

		// 固定资产及在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedConstruction())
				&& !"NaN".equals(zcfzbInfo.getFixedConstruction())
				&& !Utilities.isEmptyAsString(tongbiInfo.getFixedConstruction())
				&& !"NaN".equals(tongbiInfo.getFixedConstruction()))
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("\t固定资产及在建工程\t"
					.trim(), zcfzbInfo.getFixedConstruction(), tongbiInfo
					.getFixedConstruction());
		else
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("\t固定资产及在建工程\t"
					.trim(), "--", "--");
		// 其中:固定资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedAssets())
				&& !"NaN".equals(zcfzbInfo.getFixedAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getFixedAssets())
				&& !"NaN".equals(tongbiInfo.getFixedAssets()))
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("\t其中:固定资产\t"
					.trim(), zcfzbInfo.getFixedAssets(), tongbiInfo
					.getFixedAssets());
		else
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("\t其中:固定资产\t"
					.trim(), "--", "--");
		// 其中:在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getConstructionProjects())
				&& !"NaN".equals(zcfzbInfo.getConstructionProjects())
				&& !Utilities.isEmptyAsString(tongbiInfo.getConstructionProjects())
				&& !"NaN".equals(tongbiInfo.getConstructionProjects()))
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("\t其中:在建工程\t"
					.trim(), zcfzbInfo.getConstructionProjects(), tongbiInfo
					.getConstructionProjects());
		else
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("\t其中:在建工程\t"
					.trim(), "--", "--");
		// 固定资产清理
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiquidationFixedAsset())
				&& !"NaN".equals(zcfzbInfo.getLiquidationFixedAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLiquidationFixedAsset())
				&& !"NaN".equals(tongbiInfo.getLiquidationFixedAsset()))
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("\t固定资产清理\t"
					.trim(), zcfzbInfo.getLiquidationFixedAsset(), tongbiInfo
					.getLiquidationFixedAsset());
		else
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("\t固定资产清理\t"
					.trim(), "--", "--");
		// 无形资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIntangibleAsset())
				&& !"NaN".equals(zcfzbInfo.getIntangibleAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getIntangibleAsset())
				&& !"NaN".equals(tongbiInfo.getIntangibleAsset()))
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("\t无形资产\t".trim(),
					zcfzbInfo.getIntangibleAsset(), tongbiInfo
							.getIntangibleAsset());
		else
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("\t无形资产\t".trim(),
					"--", "--");
		// 商誉
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGoodWill())
				&& !"NaN".equals(zcfzbInfo.getGoodWill())
				&& !Utilities.isEmptyAsString(tongbiInfo.getGoodWill())
				&& !"NaN".equals(tongbiInfo.getGoodWill()))
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("\t商誉\t".trim(),
					zcfzbInfo.getGoodWill(), tongbiInfo.getGoodWill());
		else
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("\t商誉\t".trim(),
					"--", "--");
		// 长期待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtdeferredAsset())
				&& !"NaN".equals(zcfzbInfo.getLtdeferredAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLtdeferredAsset())
				&& !"NaN".equals(tongbiInfo.getLtdeferredAsset()))
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("\t长期待摊费用\t"
					.trim(), zcfzbInfo.getLtdeferredAsset(), tongbiInfo
					.getLtdeferredAsset());
		else
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("\t长期待摊费用\t"
					.trim(), "--", "--");
		// 待处理抵债资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPendingADebtAssets())
				&& !"NaN".equals(zcfzbInfo.getPendingADebtAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPendingADebtAssets())
				&& !"NaN".equals(tongbiInfo.getPendingADebtAssets()))
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("\t待处理抵债资产\t"
					.trim(), zcfzbInfo.getPendingADebtAssets(), tongbiInfo
					.getPendingADebtAssets());
		else
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("\t待处理抵债资产\t"
					.trim(), "--", "--");

		// 递延税款借项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxesDebit())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxesDebit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxesDebit())
				&& !"NaN".equals(tongbiInfo.getDeferredTaxesDebit()))
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("\t递延税款借项\t"
					.trim(), zcfzbInfo.getDeferredTaxesDebit(), tongbiInfo
					.getDeferredTaxesDebit());
		else
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("\t递延税款借项\t"
					.trim(), "--", "--");
		// 其他资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncome())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncome())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredIncome())
				&& !"NaN".equals(tongbiInfo.getDeferredIncome()))
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("\t其他资产\t".trim(),
					zcfzbInfo.getDeferredIncome(), tongbiInfo
							.getDeferredIncome());
		else
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("\t其他资产\t".trim(),
					"--", "--");
		// 减:不良资产处置损失专项准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLossSpecialPreparation())
				&& !"NaN".equals(zcfzbInfo.getLossSpecialPreparation())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLossSpecialPreparation())
				&& !"NaN".equals(tongbiInfo.getLossSpecialPreparation()))
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("\t减:不良资产处置损失专项准备\t"
					.trim(), zcfzbInfo.getLossSpecialPreparation(), tongbiInfo
					.getLossSpecialPreparation());
		else
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("\t减:不良资产处置损失专项准备\t"
					.trim(), "--", "--");
		// 资产总计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalasset())
				&& !"NaN".equals(zcfzbInfo.getTotalasset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTotalasset())
				&& !"NaN".equals(tongbiInfo.getTotalasset()))
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("\t资产总计\t".trim(),
					zcfzbInfo.getTotalasset(), tongbiInfo.getTotalasset());
		else
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("\t资产总计\t".trim(),
					"--", "--");

		// The asset group is finished before the liability rows are built; the order does not
		// matter, because each row is an independent field.
		ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList1 = new ArrayList<ChildBlanceSheetInfo>();
		childBlanceSheetInfoList1.add(childBlanceSheetInfo1);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo2);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo3);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo4);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo5);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo6);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo7);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo8);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo9);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo10);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo11);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo12);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo13);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo14);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo15);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo16);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo17);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo18);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo19);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo20);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo21);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo22);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo23);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo24);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo25);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo26);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo27);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo28);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo29);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo30);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo31);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo32);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo33);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo34);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo35);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo36);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo37);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo38);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo39);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo40);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo41);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo42);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo43);
		// Asset group with the same title and empty texts as in bindByType.
		blanceSheetInfo1 = new BlanceSheetInfo("资产", "", "",
				childBlanceSheetInfoList1);

		// 向中央银行贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBorrowingFromCbank())
				&& !"NaN".equals(zcfzbInfo.getBorrowingFromCbank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBorrowingFromCbank())
				&& !"NaN".equals(tongbiInfo.getBorrowingFromCbank()))
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("\t向中央银行贷款\t"
					.trim(), zcfzbInfo.getBorrowingFromCbank(), tongbiInfo
					.getBorrowingFromCbank());
		else
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("\t向中央银行贷款\t"
					.trim(), "--", "--");
		// 发行贷币债务
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIssuingMonetaryDebt())
				&& !"NaN".equals(zcfzbInfo.getIssuingMonetaryDebt())
				&& !Utilities.isEmptyAsString(tongbiInfo.getIssuingMonetaryDebt())
				&& !"NaN".equals(tongbiInfo.getIssuingMonetaryDebt()))
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("\t发行贷币债务\t"
					.trim(), zcfzbInfo.getIssuingMonetaryDebt(), tongbiInfo
					.getIssuingMonetaryDebt());
		else
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("\t发行贷币债务\t"
					.trim(), "--", "--");

		// 同业存入及拆入
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterbankDepositBorrowed())
				&& !"NaN".equals(zcfzbInfo.getInterbankDepositBorrowed())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInterbankDepositBorrowed())
				&& !"NaN".equals(tongbiInfo.getInterbankDepositBorrowed()))
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("\t同业存入及拆入\t"
					.trim(), zcfzbInfo.getInterbankDepositBorrowed(), tongbiInfo
					.getInterbankDepositBorrowed());
		else
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("\t同业存入及拆入\t"
					.trim(), "--", "--");
		// 其中:同业存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositinOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositinOtherBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositinOtherBank())
				&& !"NaN".equals(tongbiInfo.getDepositinOtherBank()))
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("\t其中:同业存放款项\t"
					.trim(), zcfzbInfo.getDepositinOtherBank(), tongbiInfo
					.getDepositinOtherBank());
		else
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("\t其中:同业存放款项\t"
					.trim(), "--", "--");
		// 其中:拆入资金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositBank())
				&& !"NaN".equals(zcfzbInfo.getDepositBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositBank())
				&& !"NaN".equals(tongbiInfo.getDepositBank()))
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("\t其中:拆入资金\t"
					.trim(), zcfzbInfo.getDepositBank(), tongbiInfo
					.getDepositBank());
		else
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("\t其中:拆入资金\t"
					.trim(), "--", "--");
		// 联行存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getCorrespondentBanks())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCorrespondentBanks())
				&& !"NaN".equals(tongbiInfo.getCorrespondentBanks()))
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("\t联行存放款项\t"
					.trim(), zcfzbInfo.getCorrespondentBanks(), tongbiInfo
					.getCorrespondentBanks());
		else
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("\t联行存放款项\t"
					.trim(), "--", "--");

		// 外国政府贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForeignGovernmentLoans())
				&& !"NaN".equals(zcfzbInfo.getForeignGovernmentLoans())
				&& !Utilities.isEmptyAsString(tongbiInfo.getForeignGovernmentLoans())
				&& !"NaN".equals(tongbiInfo.getForeignGovernmentLoans()))
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("\t外国政府贷款\t"
					.trim(), zcfzbInfo.getForeignGovernmentLoans(), tongbiInfo
					.getForeignGovernmentLoans());
		else
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("\t外国政府贷款\t"
					.trim(), "--", "--");
		// 衍生金融工具负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeriFinaliab())
				&& !"NaN".equals(zcfzbInfo.getDeriFinaliab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeriFinaliab())
				&& !"NaN".equals(tongbiInfo.getDeriFinaliab()))
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("\t衍生金融工具负债\t"
					.trim(), zcfzbInfo.getDeriFinaliab(), tongbiInfo
					.getDeriFinaliab());
		else
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("\t衍生金融工具负债\t"
					.trim(), "--", "--");
		// 交易性金融负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradFinaliab())
				&& !"NaN".equals(zcfzbInfo.getTradFinaliab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTradFinaliab())
				&& !"NaN".equals(tongbiInfo.getTradFinaliab()))
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("\t交易性金融负债\t"
					.trim(), zcfzbInfo.getTradFinaliab(), tongbiInfo
					.getTradFinaliab());
		else
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("\t交易性金融负债\t"
					.trim(), "--", "--");
		// 卖出回购金融资产款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSoldFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getSoldFinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSoldFinaAsset())
				&& !"NaN".equals(tongbiInfo.getSoldFinaAsset()))
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("\t卖出回购金融资产款\t"
					.trim(), zcfzbInfo.getSoldFinaAsset(), tongbiInfo
					.getSoldFinaAsset());
		else
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("\t卖出回购金融资产款\t"
					.trim(), "--", "--");

		// 客户存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getClientDeposit())
				&& !"NaN".equals(zcfzbInfo.getClientDeposit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getClientDeposit())
				&& !"NaN".equals(tongbiInfo.getClientDeposit()))
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("\t客户存款\t".trim(),
					zcfzbInfo.getClientDeposit(), tongbiInfo.getClientDeposit());
		else
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("\t客户存款\t".trim(),
					"--", "--");

		// 票据融资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillFinancing())
				&& !"NaN".equals(zcfzbInfo.getBillFinancing())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBillFinancing())
				&& !"NaN".equals(tongbiInfo.getBillFinancing()))
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("\t票据融资\t".trim(),
					zcfzbInfo.getBillFinancing(), tongbiInfo.getBillFinancing());
		else
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("\t票据融资\t".trim(),
					"--", "--");
		// 应解汇款及临时存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShouldTemporaryDeposit())
				&& !"NaN".equals(zcfzbInfo.getShouldTemporaryDeposit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getShouldTemporaryDeposit())
				&& !"NaN".equals(tongbiInfo.getShouldTemporaryDeposit()))
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("\t应解汇款及临时存款\t"
					.trim(), zcfzbInfo.getShouldTemporaryDeposit(), tongbiInfo
					.getShouldTemporaryDeposit());
		else
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("\t应解汇款及临时存款\t"
					.trim(), "--", "--");
		// 预提费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccruedExpense())
				&& !"NaN".equals(zcfzbInfo.getAccruedExpense())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAccruedExpense())
				&& !"NaN".equals(tongbiInfo.getAccruedExpense()))
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("\t预提费用\t".trim(),
					zcfzbInfo.getAccruedExpense(), tongbiInfo.getAccruedExpense());
		else
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("\t预提费用\t".trim(),
					"--", "--");
		// 发行存款证
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCertificatesIssued())
				&& !"NaN".equals(zcfzbInfo.getCertificatesIssued())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCertificatesIssued())
				&& !"NaN".equals(tongbiInfo.getCertificatesIssued()))
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("\t发行存款证\t".trim(),
					zcfzbInfo.getCertificatesIssued(), tongbiInfo
							.getCertificatesIssued());
		else
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("\t发行存款证\t".trim(),
					"--", "--");
		// 汇出存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getRemitDeposit())
				&& !"NaN".equals(zcfzbInfo.getRemitDeposit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getRemitDeposit())
				&& !"NaN".equals(tongbiInfo.getRemitDeposit()))
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("\t汇出存款\t".trim(),
					zcfzbInfo.getRemitDeposit(), tongbiInfo.getRemitDeposit());
		else
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("\t汇出存款\t".trim(),
					"--", "--");
		// 应付工资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPayrollpay())
				&& !"NaN".equals(zcfzbInfo.getPayrollpay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPayrollpay())
				&& !"NaN".equals(tongbiInfo.getPayrollpay()))
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("\t应付工资\t".trim(),
					zcfzbInfo.getPayrollpay(), tongbiInfo.getPayrollpay());
		else
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("\t应付工资\t".trim(),
					"--", "--");
		// 应付福利费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getWelfarePayable())
				&& !"NaN".equals(zcfzbInfo.getWelfarePayable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getWelfarePayable())
				&& !"NaN".equals(tongbiInfo.getWelfarePayable()))
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("\t应付福利费\t"
					.trim(), zcfzbInfo.getWelfarePayable(), tongbiInfo
					.getWelfarePayable());
		else
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("\t应付福利费\t"
					.trim(), "--", "--");
		// 应交税费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTaxpay())
				&& !"NaN".equals(zcfzbInfo.getTaxpay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTaxpay())
				&& !"NaN".equals(tongbiInfo.getTaxpay()))
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("\t应交税费\t".trim(),
					zcfzbInfo.getTaxpay(), tongbiInfo.getTaxpay());
		else
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("\t应交税费\t".trim(),
					"--", "--");
		// 应付利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestPayable())
				&& !"NaN".equals(zcfzbInfo.getInterestPayable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInterestPayable())
				&& !"NaN".equals(tongbiInfo.getInterestPayable()))
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("\t应付利息\t".trim(),
					zcfzbInfo.getInterestPayable(), tongbiInfo.getInterestPayable());
		else
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("\t应付利息\t".trim(),
					"--", "--");
		// 应付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountPay())
				&& !"NaN".equals(zcfzbInfo.getAccountPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAccountPay())
				&& !"NaN".equals(tongbiInfo.getAccountPay()))
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("\t应付账款\t".trim(),
					zcfzbInfo.getAccountPay(), tongbiInfo.getAccountPay());
		else
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("\t应付账款\t".trim(),
					"--", "--");
		// 专项应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSpecialPay())
				&& !"NaN".equals(zcfzbInfo.getSpecialPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSpecialPay())
				&& !"NaN".equals(tongbiInfo.getSpecialPay()))
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("\t专项应付款\t".trim(),
					zcfzbInfo.getSpecialPay(), tongbiInfo.getSpecialPay());
		else
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("\t专项应付款\t".trim(),
					"--", "--");
		// 应付股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDividendpay())
				&& !"NaN".equals(zcfzbInfo.getDividendpay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDividendpay())
				&& !"NaN".equals(tongbiInfo.getDividendpay()))
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("\t应付股利\t".trim(),
					zcfzbInfo.getDividendpay(), tongbiInfo.getDividendpay());
		else
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("\t应付股利\t".trim(),
					"--", "--");
		// 其他应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherAccountPay())
				&& !"NaN".equals(zcfzbInfo.getOtherAccountPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherAccountPay())
				&& !"NaN".equals(tongbiInfo.getOtherAccountPay()))
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("\t其他应付款\t"
					.trim(), zcfzbInfo.getOtherAccountPay(), tongbiInfo
					.getOtherAccountPay());
		else
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("\t其他应付款\t"
					.trim(), "--", "--");

		// 代理业务负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilBusiness())
				&& !"NaN".equals(zcfzbInfo.getLiabilBusiness())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLiabilBusiness())
				&& !"NaN".equals(tongbiInfo.getLiabilBusiness()))
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("\t代理业务负债\t"
					.trim(), zcfzbInfo.getLiabilBusiness(), tongbiInfo
					.getLiabilBusiness());
		else
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("\t代理业务负债\t"
					.trim(), "--", "--");
		// 预计负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAnticipationLiab())
				&& !"NaN".equals(zcfzbInfo.getAnticipationLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAnticipationLiab())
				&& !"NaN".equals(tongbiInfo.getAnticipationLiab()))
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("\t预计负债\t".trim(),
					zcfzbInfo.getAnticipationLiab(), tongbiInfo
							.getAnticipationLiab());
		else
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("\t预计负债\t".trim(),
					"--", "--");

		// 递延收益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncomeD())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncomeD())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredIncomeD())
				&& !"NaN".equals(tongbiInfo.getDeferredIncomeD()))
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("\t递延收益\t".trim(),
					zcfzbInfo.getDeferredIncomeD(), tongbiInfo
							.getDeferredIncomeD());
		else
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("\t递延收益\t".trim(),
					"--", "--");
		// 长期应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountPay())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLtaCcountPay())
				&& !"NaN".equals(tongbiInfo.getLtaCcountPay()))
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("\t长期应付款\t"
					.trim(), zcfzbInfo.getLtaCcountPay(), tongbiInfo
					.getLtaCcountPay());
		else
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("\t长期应付款\t"
					.trim(), "--", "--");
		// 应付债款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDebtPayable())
				&& !"NaN".equals(zcfzbInfo.getDebtPayable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDebtPayable())
				&& !"NaN".equals(tongbiInfo.getDebtPayable()))
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("\t应付债款\t"
					.trim(), zcfzbInfo.getDebtPayable(), tongbiInfo
					.getDebtPayable());
		else
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("\t应付债款\t"
					.trim(), "--", "--");
		// 其中:应付次级债券
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBondPay())
				&& !"NaN".equals(zcfzbInfo.getBondPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBondPay())
				&& !"NaN".equals(tongbiInfo.getBondPay()))
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("\t其中:应付次级债券\t"
					.trim(), zcfzbInfo.getBondPay(), tongbiInfo.getBondPay());
		else
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("\t其中:应付次级债券\t"
					.trim(), "--", "--");
		// 递延所得税负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxLiab())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxLiab())
				&& !"NaN".equals(tongbiInfo.getDeferredTaxLiab()))
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("\t递延所得税负债\t"
					.trim(), zcfzbInfo.getDeferredTaxLiab(), tongbiInfo
					.getDeferredTaxLiab());
		else
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("\t递延所得税负债\t"
					.trim(), "--", "--");
		// 其他负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherLiab())
				&& !"NaN".equals(zcfzbInfo.getOtherLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherLiab())
				&& !"NaN".equals(tongbiInfo.getOtherLiab()))
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("\t其他负债\t".trim(),
					zcfzbInfo.getOtherLiab(), tongbiInfo.getOtherLiab());
		else
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("\t其他负债\t".trim(),
					"--", "--");
		// 负债合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalLiab())
				&& !"NaN".equals(zcfzbInfo.getTotalLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTotalLiab())
				&& !"NaN".equals(tongbiInfo.getTotalLiab()))
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("\t负债合计\t".trim(),
					zcfzbInfo.getTotalLiab(), tongbiInfo.getTotalLiab());
		else
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("\t负债合计\t".trim(),
					"--", "--");
		// 股本
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShareCapital())
				&& !"NaN".equals(zcfzbInfo.getShareCapital())
				&& !Utilities.isEmptyAsString(tongbiInfo.getShareCapital())
				&& !"NaN".equals(tongbiInfo.getShareCapital()))
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("\t股本\t".trim(),
					zcfzbInfo.getShareCapital(), tongbiInfo.getShareCapital());
		else
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("\t股本\t".trim(),
					"--", "--");
		// 资本公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCaptitalReserve())
				&& !"NaN".equals(zcfzbInfo.getCaptitalReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCaptitalReserve())
				&& !"NaN".equals(tongbiInfo.getCaptitalReserve()))
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("\t资本公积\t".trim(),
					zcfzbInfo.getCaptitalReserve(), tongbiInfo.getCaptitalReserve());
		else
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("\t资本公积\t".trim(),
					"--", "--");
		// 其中:可供出售类投资未实现损益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvailableLosses())
				&& !"NaN".equals(zcfzbInfo.getAvailableLosses())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAvailableLosses())
				&& !"NaN".equals(tongbiInfo.getAvailableLosses()))
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("\t其中:可供出售类投资未实现损益\t"
					.trim(), zcfzbInfo.getAvailableLosses(), tongbiInfo
					.getAvailableLosses());
		else
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("\t其中:可供出售类投资未实现损益\t"
					.trim(), "--", "--");
		// 其中:可供出手金融资产公允价值
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForFairAssets())
				&& !"NaN".equals(zcfzbInfo.getForFairAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getForFairAssets())
				&& !"NaN".equals(tongbiInfo.getForFairAssets()))
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("\t其中:可供出手金融资产公允价值\t"
					.trim(), zcfzbInfo.getForFairAssets(), tongbiInfo
					.getForFairAssets());
		else
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("\t其中:可供出手金融资产公允价值\t"
					.trim(), "--", "--");
		// 库藏股
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInventoryShare())
				&& !"NaN".equals(zcfzbInfo.getInventoryShare())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInventoryShare())
				&& !"NaN".equals(tongbiInfo.getInventoryShare()))
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("\t库藏股\t".trim(),
					zcfzbInfo.getInventoryShare(), tongbiInfo.getInventoryShare());
		else
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("\t库藏股\t".trim(),
					"--", "--");
		// 盈余公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSurplusReserve())
				&& !"NaN".equals(zcfzbInfo.getSurplusReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSurplusReserve())
				&& !"NaN".equals(tongbiInfo.getSurplusReserve()))
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("\t盈余公积\t".trim(),
					zcfzbInfo.getSurplusReserve(), tongbiInfo.getSurplusReserve());
		else
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("\t盈余公积\t".trim(),
					"--", "--");
		// 一般风险准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGeneralRiskProvision())
				&& !"NaN".equals(zcfzbInfo.getGeneralRiskProvision())
				&& !Utilities.isEmptyAsString(tongbiInfo.getGeneralRiskProvision())
				&& !"NaN".equals(tongbiInfo.getGeneralRiskProvision()))
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("\t一般风险准备\t"
					.trim(), zcfzbInfo.getGeneralRiskProvision(), tongbiInfo
					.getGeneralRiskProvision());
		else
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("\t一般风险准备\t"
					.trim(), "--", "--");
		// 信托赔偿准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheCompensation())
				&& !"NaN".equals(zcfzbInfo.getTheCompensation())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTheCompensation())
				&& !"NaN".equals(tongbiInfo.getTheCompensation()))
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("\t信托赔偿准备金 \t"
					.trim(), zcfzbInfo.getTheCompensation(), tongbiInfo
					.getTheCompensation());
		else
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("\t信托赔偿准备金 \t"
					.trim(), "--", "--");
		// 未分配利润
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnappropriatedProfit())
				&& !"NaN".equals(zcfzbInfo.getUnappropriatedProfit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getUnappropriatedProfit())
				&& !"NaN".equals(tongbiInfo.getUnappropriatedProfit()))
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("\t未分配利润\t".trim(),
					zcfzbInfo.getUnappropriatedProfit(), tongbiInfo
					.getUnappropriatedProfit());
		else
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("\t未分配利润\t".trim(),
					"--", "--");
		// 其中:拟分配现金股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDistributeCash())
				&& !"NaN".equals(zcfzbInfo.getDistributeCash())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDistributeCash())
				&& !"NaN".equals(tongbiInfo.getDistributeCash()))
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("\t其中:拟分配现金股利\t"
					.trim(), zcfzbInfo.getDistributeCash(), tongbiInfo
					.getDistributeCash());
		else
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("\t其中:拟分配现金股利\t"
					.trim(), "--", "--");
		// 外币报表折算差额
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiffConversionFc())
				&& !"NaN".equals(zcfzbInfo.getDiffConversionFc())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDiffConversionFc())
				&& !"NaN".equals(tongbiInfo.getDiffConversionFc()))
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("\t外币报表折算差额\t"
					.trim(), zcfzbInfo.getDiffConversionFc(), tongbiInfo
					.getDiffConversionFc());
		else
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("\t外币报表折算差额\t"
					.trim(), "--", "--");
		// 变动储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getChangeReserve())
				&& !"NaN".equals(zcfzbInfo.getChangeReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getChangeReserve())
				&& !"NaN".equals(tongbiInfo.getChangeReserve()))
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("\t变动储备\t".trim(),
					zcfzbInfo.getChangeReserve(), tongbiInfo.getChangeReserve());
		else
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("\t变动储备\t".trim(),
					"--", "--");
		// 其他储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherReserve())
				&& !"NaN".equals(zcfzbInfo.getOtherReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherReserve())
				&& !"NaN".equals(tongbiInfo.getOtherReserve()))
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("\t其他储备\t"
					.trim(), zcfzbInfo.getOtherReserve(), tongbiInfo
					.getOtherReserve());
		else
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("\t其他储备\t"
					.trim(), "--", "--");
		// 归属于母公司股东的权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBelongToRights())
				&& !"NaN".equals(zcfzbInfo.getBelongToRights())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBelongToRights())
				&& !"NaN".equals(tongbiInfo.getBelongToRights()))
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("\t归属于母公司股东的权益\t"
					.trim(), zcfzbInfo.getBelongToRights(), tongbiInfo
					.getBelongToRights());
		else
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("\t归属于母公司股东的权益\t"
					.trim(), "--", "--");
		// 少数股东权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getMinorityInterest())
				&& !"NaN".equals(zcfzbInfo.getMinorityInterest())
				&& !Utilities.isEmptyAsString(tongbiInfo.getMinorityInterest())
				&& !"NaN".equals(tongbiInfo.getMinorityInterest())) {
			// The comparison value fills the third column, where bindByType always puts "".
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("\t少数股东权益\t"
					.trim(), zcfzbInfo.getMinorityInterest(), tongbiInfo.getMinorityInterest());
		} else {
			// Dropped to "--" if either side fails, the same rule as every row in this method.
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("\t少数股东权益\t"
					.trim(), "--", "--");
		}
		// 股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getQuityParentCom())
				&& !"NaN".equals(zcfzbInfo.getQuityParentCom())
				&& !Utilities.isEmptyAsString(tongbiInfo.getQuityParentCom())
				&& !"NaN".equals(tongbiInfo.getQuityParentCom()))
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("\t股东权益合计\t"
					.trim(), zcfzbInfo.getQuityParentCom(), tongbiInfo
					.getQuityParentCom());
		else
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("\t股东权益合计\t"
					.trim(), "--", "--");
		// 负债及股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilitiesRights())
				&& !"NaN".equals(zcfzbInfo.getLiabilitiesRights())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLiabilitiesRights())
				&& !"NaN".equals(tongbiInfo.getLiabilitiesRights()))
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("\t负债及股东权益合计\t"
					.trim(), zcfzbInfo.getLiabilitiesRights(), tongbiInfo
					.getLiabilitiesRights());
		else
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("\t负债及股东权益合计\t"
					.trim(), "--", "--");

		// Rows 44 to 93 in field-number order, matching bindByType's list.
		ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList2 = new ArrayList<ChildBlanceSheetInfo>();
		childBlanceSheetInfoList2.add(childBlanceSheetInfo44);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo45);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo46);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo47);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo48);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo49);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo50);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo51);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo52);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo53);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo54);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo55);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo56);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo57);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo58);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo59);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo60);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo61);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo62);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo63);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo64);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo65);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo66);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo67);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo68);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo69);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo70);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo71);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo72);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo73);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo74);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo75);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo76);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo77);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo78);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo79);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo80);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo81);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo82);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo83);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo84);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo85);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo86);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo87);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo88);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo89);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo90);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo91);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo92);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo93);
		// Liability and equity group, built the same way as in bindByType.
		blanceSheetInfo2 = new BlanceSheetInfo("负债", "", "",
				childBlanceSheetInfoList2);

		// Fresh group list; the header stays first.
		blanceSheetInfoList = new ArrayList<BlanceSheetInfo>();
		blanceSheetInfoList.add(blanceSheetInfo);
		blanceSheetInfoList.add(blanceSheetInfo1);
		blanceSheetInfoList.add(blanceSheetInfo2);

		// New adapter per bind; the controller is given it immediately, replacing the one it held.
		blanceSheetAdapter = new BlanceSheetAdapter(this);
		blanceSheetController.setBlanceSheetAdapter(blanceSheetAdapter);
		blanceSheetAdapter.setBlanceSheetInfoList(blanceSheetInfoList);

		// page maps straight to elvBlanceSheet(page+1), whereas bindByType goes through the report
		// type; a page outside 0 to 3 builds the sheet but binds nothing.
		switch (page) {
		case 0:
			elvBlanceSheet1.setAdapter(blanceSheetAdapter);
			// Expands every group the adapter reports, after the adapter is set so the count
			// reflects the new data.
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet1.expandGroup(i);
			}
			// Hides the group arrow, as in bindByType.
			elvBlanceSheet1.setGroupIndicator(null);
			elvBlanceSheet1.setVerticalScrollBarEnabled(false);
			break;
		case 1:
			elvBlanceSheet2.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet2.expandGroup(i);
			}
			elvBlanceSheet2.setGroupIndicator(null);
			elvBlanceSheet2.setVerticalScrollBarEnabled(false);
			break;
		case 2:
			elvBlanceSheet3.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet3.expandGroup(i);
			}
			elvBlanceSheet3.setGroupIndicator(null);
			elvBlanceSheet3.setVerticalScrollBarEnabled(false);
			break;
		case 3:
			elvBlanceSheet4.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet4.expandGroup(i);
			}
			elvBlanceSheet4.setGroupIndicator(null);
			elvBlanceSheet4.setVerticalScrollBarEnabled(false);
			break;
		}

	}

	/**
	 * Returns the same object as the public mHandler field.
	 */
	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * Replaces the handler that later getmHandler callers receive; messages sent to the
	 * replacement no longer reach MyHandler's dispatch.
	 */
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * Dispatches on msg.what: 0 binds a single report through bindAll, 1 reports a failure, and 2
	 * to 5 bind a four-period list through bindYear, bindMiddle, bindFirstSeason and
	 * bindThirdSeason.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// The base Handler's handleMessage is called before the dispatch below.
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// The pager is made visible before binding, so if bindAll skips binding the pager
				// still shows the previous lists.
				switchLC(1);
				bindAll(msg);
				break;
			case 1:
				// Shows the error panel and registers the controller on it; every failure message
				// repeats the registration.
				switchLC(2);
				registerListener(6, llLoadingError, blanceSheetController);
				break;
			case 2:
				switchLC(1);
				// A year list message; the period shown depends on the page field at this moment.
				bindYear();
				break;
			case 3:
				switchLC(1);
				// An interim list message, bound through middleData.
				bindMiddle();
				break;
			case 4:
				switchLC(1);
				// A first-season list message, bound through firstSeasonData.
				bindFirstSeason();
				break;
			case 5:
				switchLC(1);
				// A third-season list message, bound through thirdSeasonData.
				bindThirdSeason();
				break;
			// Other what values are ignored, and the panels stay as they were.
			default:
				break;
			}
		}
	}

	public int getQueryType() {
		return queryType;
	}

	/**
	 * Only stores the value; no method in this class reads the field apart from getQueryType.
	 */
	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Sets the position that the next queryZcfzbDetail(0) call and the next bind* call use; it
	 * does not move the pager itself.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public boolean isShowTongBe() {
		return showTongBe;
	}

	public void setShowTongBe(boolean showTongBe) {
		this.showTongBe = showTongBe;
	}
}
