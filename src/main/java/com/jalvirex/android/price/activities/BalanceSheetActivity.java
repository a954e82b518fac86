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
 * Screen showing a balance sheet in a four-page pager, switchable between all report types and one
 * type at a time. Requests run as tasks, and results are handed over through the shared
 * MemberCache.
 */
public class BalanceSheetActivity extends BasicActivity {

	public Handler mHandler;

	private LinearLayout mDataLoading;
	private LinearLayout llLoadingError;
	private String code;
	private String stockName;
	private TextView tvTitle;
	private ImageView ivBack;
	private CheckBox cbOnyearonyearbasis;
	private ViewPager vpBlanceSheet;
	private RadioGroup rgPointBlanceSheet;
	private RadioButton rbOne;
	private RadioButton rbTwo;
	private RadioButton rbThree;
	private RadioButton rbFour;

	private RadioGroup rgBlanceSheet;
	private RadioButton rbAll;
	private RadioButton rbYear;
	private RadioButton rbMiddle;
	private RadioButton rbFirstSeason;
	private RadioButton rbThirdSeason;
	
	private ArrayList<View> blanceSheetViewList;
    private BlanceSheetPageAdapter blanceSheetPageAdapter;
	
	private View page1;
	private View page2;
	private View page3;
	private View page4;
	
	private ExpandableListView elvBlanceSheet1;
	private ExpandableListView elvBlanceSheet2;
	private ExpandableListView elvBlanceSheet3;
	private ExpandableListView elvBlanceSheet4;
	
	private LayoutInflater mInflater;
	
	private BlanceSheetInfo blanceSheetInfo;
	private BlanceSheetInfo blanceSheetInfo1;
	private BlanceSheetInfo blanceSheetInfo2;
	private ArrayList<BlanceSheetInfo> blanceSheetInfoList;
	private BlanceSheetAdapter blanceSheetAdapter;
	private BlanceSheetController blanceSheetController;
	
	private ArrayList<ZcfzbInfo> zcfzbInfoList;
	private ArrayList<ZcfzbInfo> tongBiList;
	private ZcfzbInfo zcfzbInfo;
	private ZcfzbInfo tongbiInfo;
	/**
	 * This is the process-wide cache from DataCache, so the keys used here ("type", "page",
	 * "zcfzbInfo", "zcfzbInfoList", ...) are shared with the request classes.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	private Bundle dataBundle;
	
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
	 * Pager position 0-3. bindYear, bindMiddle, bindFirstSeason and bindThirdSeason read this
	 * field, not the page carried in a message.
	 */
	private int page;
	private String year;
	private boolean showTongBe;
	private int queryType;
	private String titleName;
	
	
    
	@Override
	/**
	 * 创建界面，实例化参数信息
	 * @param savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {
		// findViews must run before setListener, because setListener hands the views to the
		// controller. initCtrl creates mHandler before any request is started.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blance_sheet);
		try {
			findViews();
			initCtrl();
			setListener();
		} catch (Exception e) {
			Logger.info(BalanceSheetActivity.class, "资产负债表界面异常!", e);
		}
	}
	/**
	 * 初始化变量
	 */
	public void findViews(){
		mDataLoading = (LinearLayout)this.findViewById(R.id.data_loading);
		llLoadingError = (LinearLayout)this.findViewById(R.id.ll_loading_error);
		tvTitle = (TextView)this.findViewById(R.id.tv_title);
		ivBack = (ImageView)this.findViewById(R.id.iv_back);
		
		cbOnyearonyearbasis = (CheckBox)this.findViewById(R.id.cb_onyearonyearbasis);
		vpBlanceSheet = (ViewPager)this.findViewById(R.id.vp_blance_sheet);
		rgPointBlanceSheet = (RadioGroup)this.findViewById(R.id.rg_point_blance_sheet);
		rbOne = (RadioButton)this.findViewById(R.id.rb_one);
		rbTwo = (RadioButton)this.findViewById(R.id.rb_two);
		rbThree = (RadioButton)this.findViewById(R.id.rb_three);
		rbFour = (RadioButton)this.findViewById(R.id.rb_four);
		
		rgBlanceSheet = (RadioGroup)this.findViewById(R.id.rg_blance_sheet);
		rbAll = (RadioButton)this.findViewById(R.id.rb_all);
		rbYear = (RadioButton)this.findViewById(R.id.rb_year);
		rbMiddle = (RadioButton)this.findViewById(R.id.rb_middle);
		rbFirstSeason = (RadioButton)this.findViewById(R.id.rb_first_season);
		rbThirdSeason = (RadioButton)this.findViewById(R.id.rb_third_season);
		
		// The list order is the pager order: page1 is position 0, and so on up to page4 at
		// position 3.
		blanceSheetViewList = new ArrayList<View>();
		mInflater = getLayoutInflater();
		
		// The four pages come from the same layout, so each holds its own ExpandableListView with
		// the same id. Each list is looked up on its page, not on the activity.
		page1 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		page2 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		page3 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		page4 = mInflater.inflate(R.layout.elv_blance_sheet_page, null);
		
		blanceSheetViewList.add(page1);
		blanceSheetViewList.add(page2);
		blanceSheetViewList.add(page3);
		blanceSheetViewList.add(page4);
		blanceSheetPageAdapter = new BlanceSheetPageAdapter(blanceSheetViewList);
		vpBlanceSheet.setAdapter(blanceSheetPageAdapter);
		
		elvBlanceSheet1 = (ExpandableListView)page1.findViewById(R.id.elv_blance_sheet);
		elvBlanceSheet2 = (ExpandableListView)page2.findViewById(R.id.elv_blance_sheet);
		elvBlanceSheet3 = (ExpandableListView)page3.findViewById(R.id.elv_blance_sheet);
		elvBlanceSheet4 = (ExpandableListView)page4.findViewById(R.id.elv_blance_sheet);
		
		
	}
	/**
	 *资产负债表明细查询
	 */
	public void queryZcfzbDetail(int rb){
		// rb 0 fetches only the report type that belongs to the current pager page. rb 1-4 each
		// fetch one type for four periods. An rb outside 0-4, or a page outside 0-3 when rb is 0,
		// starts no request and does not show the loading view.
		switch (rb){
		case 0:
			// Page to quarter_type: 0 -> 1, 1 -> 4, 2 -> 3, 3 -> 2. This matches the titles in
			// bindAll: page 0 is 一季报, 1 is 年报, 2 is 三季报, 3 is 中报. Keep both places in step.
			switch (page) {
			case 0:
				// Every branch shows the loading view before the request starts. The result
				// handler is expected to switch to content or error.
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
		// quarter_type codes as used by queryByType: 4 is the year request, 2 middle, 1 first
		// season, 3 third season.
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
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200008");
		// The stock code is the fixed "091001" and not the code from the intent.
		parameter.addParameter("stcok_code", "091001");
		parameter.addParameter("is_simple", "1");
		parameter.addParameter("quarter_type", type+"");
		// type and page are cached before the task starts, so they are already present when the
		// request runs.
		mCache.addCacheItem("type", type);
		mCache.addCacheItem("page", page);
		// page is also passed to the request, and bindAll reads it back from the message data.
		startTask(new ZcfzbDetailRequest(parameter, page));
	}
	/**
	 * 查询指定报告类型最近四期的资产负债表
	 * @param queryType
	 */
	public void queryByType(int queryType){
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200008");
		parameter.addParameter("stcok_code", "091001");
		parameter.addParameter("is_simple", "1");
		parameter.addParameter("quarter_type", queryType+"");
		// Asks for the latest four periods, one for each pager page.
		parameter.addParameter("count", "4");
		// A queryType other than 1-4 builds the parameters but starts nothing. The caller has
		// already shown the loading view, and it stays.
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
		code = this.getIntent().getStringExtra("code");		
		stockName = this.getIntent().getStringExtra("name");
		// mHandler is public so that code outside this class can post results to it.
		mHandler = new MyHandler();
		
	}
	/**
	 * 注册需要监听的事件
	 */
	private void setListener() {
		blanceSheetController = new BlanceSheetController();
		
		blanceSheetController.setRbOne(rbOne);
		blanceSheetController.setRbTwo(rbTwo);
		blanceSheetController.setRbThree(rbThree);
		blanceSheetController.setRbFour(rbFour);
		// The numbers passed to registerListener select the listener kind per view. The same
		// controller serves the pager, the checkbox, the four lists and the type radio group.
		registerListener(1, vpBlanceSheet,blanceSheetController);
		
		blanceSheetController.setCbOnyearonyearbasis(cbOnyearonyearbasis);
		blanceSheetController.setBlanceSheetAdapter(blanceSheetAdapter);
		registerListener(4, cbOnyearonyearbasis, blanceSheetController);
	
		blanceSheetController.setElvBlanceSheet1(elvBlanceSheet1);
		blanceSheetController.setElvBlanceSheet2(elvBlanceSheet2);
		blanceSheetController.setElvBlanceSheet3(elvBlanceSheet3);
		blanceSheetController.setElvBlanceSheet4(elvBlanceSheet4);
		registerListener(3, elvBlanceSheet1, blanceSheetController);
		registerListener(3, elvBlanceSheet2, blanceSheetController);
		registerListener(3, elvBlanceSheet3, blanceSheetController);
		registerListener(3, elvBlanceSheet4, blanceSheetController);
		
		blanceSheetController.setRbAll(rbAll);
		blanceSheetController.setRbYear(rbYear);
		blanceSheetController.setRbMiddle(rbMiddle);
		blanceSheetController.setRbFirstSeason(rbFirstSeason);
		blanceSheetController.setRbThirdSeason(rbThirdSeason);
		registerListener(5, rgBlanceSheet, blanceSheetController);
		
		
		// Kept last, so every view the controller may touch is set before the initial "all"
		// selection is made.
		rbAll.setChecked(true);
		
	}
	/**
	 * Binds one report for the all-types mode. query_type comes as a string and is parsed with
	 * Integer.parseInt, so a missing or non-numeric value throws NumberFormatException. The local
	 * page shadows the field.
	 */
	private void bindAll(Message msg){
		zcfzbInfo = (ZcfzbInfo) mCache.getCacheItem("zcfzbInfo");
		tongbiInfo = (ZcfzbInfo)mCache.getCacheItem("tongbiInfo");
		dataBundle = msg.getData();
		int queryType = Integer.parseInt(dataBundle.getString("query_type"));
		int page = dataBundle.getInt("page");
		// With no cached zcfzbInfo nothing is bound and titleName keeps its previous value. The
		// same happens for a page outside 0-3.
		if(zcfzbInfo !=null){
			year = zcfzbInfo.getYear();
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
			bindByType(queryType);
		}
		
	}
	public void bindYear(){
		// The unchecked casts assume the request stored ArrayList<ZcfzbInfo> under these keys. A
		// different type fails with ClassCastException only when the list is used.
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		yearData(zcfzbInfoList, tongBiList, page);
	}
	public void bindMiddle(){
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		middleData(zcfzbInfoList, tongBiList, page);
	}
	public void bindFirstSeason(){
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		firstSeasonData(zcfzbInfoList, tongBiList, page);
	}
	public void bindThirdSeason(){
		zcfzbInfoList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("zcfzbInfoList");
		tongBiList = (ArrayList<ZcfzbInfo>)mCache.getCacheItem("tongBiList");
		thirdSeasonData(zcfzbInfoList, tongBiList, page);
	}
	
    /**
     * 0 shows loading, 1 shows the pager, 2 shows the error view. Exactly one of the three is
     * visible afterwards. Any other value changes nothing.
     */
    public void switchLC(int showHide){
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
}
