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
import com.jalvirex.android.price.adapters.AddInfoAdapter;
import com.jalvirex.android.price.adapters.BlanceSheetPageAdapter;
import com.jalvirex.android.price.adapters.CashFlowAdapter;
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;
import com.jalvirex.android.price.beans.XjllbInfo;
import com.jalvirex.android.price.controllers.CashFlowController;
import com.jalvirex.android.price.requests.XjllbDetailRequest;
import com.jalvirex.android.price.requests.XjllbFirstSeasonRequest;
import com.jalvirex.android.price.requests.XjllbMiddleRequest;
import com.jalvirex.android.price.requests.XjllbThirdSeasonRequest;
import com.jalvirex.android.price.requests.XjllbYearRequest;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

public class CashFlowActivity extends BasicActivity {

	public Handler mHandler;

	private ArrayList<CashFlowInfo> cashFlowInfoList;
	private ArrayList<View> cashFlowViewList;

	private ViewPager vpCashFlow;

	private View page1,page2,page3,page4;

	private ExpandableListView elvCashFlow1,elvCashFlow2,elvCashFlow3,elvCashFlow4;
	private ExpandableListView elvChildSon1,elvChildSon2,elvChildSon3,elvChildSon4;

	private CashFlowAdapter cashFlowAdapter;

	private AddInfoAdapter addInfoAdapter;

	private BlanceSheetPageAdapter cashFlowPageAdapter;

	private RadioButton rbOne,rbTwo,rbThree,rbFour;
	private RadioButton rbAll,rbYear,rbMiddle,rbFirstSeason,rbThirdSeason;

	private RadioGroup rgPointCashFlow,rgCashFlow;

	private LinearLayout llLoadingError,mDataLoading;

	private CheckBox cbOnyearonyearbasis;

	private LayoutInflater mInflater;

	private CashFlowController cashFlowController;

	private ChildCashFlowInfo childCashFlowInfo1,childCashFlowInfo2,childCashFlowInfo3,childCashFlowInfo4,childCashFlowInfo5,childCashFlowInfo6,childCashFlowInfo7,childCashFlowInfo8,childCashFlowInfo9,
	childCashFlowInfo10,childCashFlowInfo11,childCashFlowInfo12,childCashFlowInfo13,childCashFlowInfo14,childCashFlowInfo15,childCashFlowInfo16,childCashFlowInfo17,childCashFlowInfo18,childCashFlowInfo19,
	childCashFlowInfo20,childCashFlowInfo21,childCashFlowInfo22,childCashFlowInfo23,childCashFlowInfo24,childCashFlowInfo25,childCashFlowInfo26,childCashFlowInfo27,childCashFlowInfo28,childCashFlowInfo29,
	childCashFlowInfo30,childCashFlowInfo31,childCashFlowInfo32,childCashFlowInfo33,childCashFlowInfo34,childCashFlowInfo35,childCashFlowInfo36,childCashFlowInfo37,childCashFlowInfo38,childCashFlowInfo39,
	childCashFlowInfo40,childCashFlowInfo41,childCashFlowInfo42,childCashFlowInfo43,childCashFlowInfo44,childCashFlowInfo45,childCashFlowInfo46,childCashFlowInfo47,childCashFlowInfo48,childCashFlowInfo49,
	childCashFlowInfo50,childCashFlowInfo51,childCashFlowInfo52,childCashFlowInfo53,childCashFlowInfo54,childCashFlowInfo55,childCashFlowInfo56,childCashFlowInfo57,childCashFlowInfo58, childCashFlowInfo59, 
	childCashFlowInfo60,childCashFlowInfo61,childCashFlowInfo62,childCashFlowInfo63,childCashFlowInfo64,childCashFlowInfo65,childCashFlowInfo66,childCashFlowInfo67,childCashFlowInfo68,childCashFlowInfo69,
	childCashFlowInfo70,childCashFlowInfo71,childCashFlowInfo72,childCashFlowInfo73,childCashFlowInfo74,childCashFlowInfo75,childCashFlowInfo76,childCashFlowInfo77,childCashFlowInfo78,childCashFlowInfo79,
	childCashFlowInfo80,childCashFlowInfo81,childCashFlowInfo82,childCashFlowInfo83,childCashFlowInfo84,childCashFlowInfo85,childCashFlowInfo86,childCashFlowInfo87,childCashFlowInfo88,childCashFlowInfo89,
	childCashFlowInfo90,childCashFlowInfo91,childCashFlowInfo92,childCashFlowInfo93,childCashFlowInfo94,childCashFlowInfo95,childCashFlowInfo96,childCashFlowInfo97,childCashFlowInfo98,childCashFlowInfo99,
	childCashFlowInfo100,childCashFlowInfo101,childCashFlowInfo102,childCashFlowInfo103,childCashFlowInfo104,childCashFlowInfo105,childCashFlowInfo106,childCashFlowInfo107,childCashFlowInfo108,childCashFlowInfo109,
	childCashFlowInfo110,childCashFlowInfo111,childCashFlowInfo112,childCashFlowInfo113,childCashFlowInfo114,childCashFlowInfo115,childCashFlowInfo116,childCashFlowInfo117,childCashFlowInfo118,childCashFlowInfo119,
	childCashFlowInfo120,childCashFlowInfo121,childCashFlowInfo122,childCashFlowInfo123,childCashFlowInfo124,childCashFlowInfo125,childCashFlowInfo126,childCashFlowInfo127,childCashFlowInfo128,childCashFlowInfo129,
	childCashFlowInfo130,childCashFlowInfo131,childCashFlowInfo132,childCashFlowInfo133,childCashFlowInfo134,childCashFlowInfo135,childCashFlowInfo136,childCashFlowInfo137,childCashFlowInfo138,childCashFlowInfo139,
	childCashFlowInfo140,childCashFlowInfo141,childCashFlowInfo142,childCashFlowInfo143,childCashFlowInfo144,childCashFlowInfo145;

	private CashFlowInfo cashFlowInfo1,cashFlowInfo2,cashFlowInfo3,cashFlowInfo4,cashFlowInfo5,cashFlowInfo6,cashFlowInfo7;

	private String code,titleName,stockName;
	private String year;

	private XjllbInfo xjllbInfo,tongbiInfo;
	private ArrayList<XjllbInfo> xjllbInfoList;
	private ArrayList<XjllbInfo> tongBiList;

	private MemberCache mCache = DataCache.getInstance().getCache();
	private Bundle dataBundle;
	private ImageView ivBack;
	private TextView tvTitle;
	private int queryType;
	private int page;

	// 初始化所有控件
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// findViews must run before setListener, because the controller is given the views found
		// there.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cash_flow);
		findViews();
		setListener();
		// The handler is created here, after the listeners are registered.
		initCtrl();
	}

	public void findViews() {
		mDataLoading = (LinearLayout) findViewById(R.id.data_loading);
		llLoadingError = (LinearLayout) findViewById(R.id.ll_loading_error);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		cbOnyearonyearbasis = (CheckBox) findViewById(R.id.cb_onyearonyearbasis);
		vpCashFlow = (ViewPager) findViewById(R.id.vp_cash_flow);
		rgPointCashFlow = (RadioGroup) findViewById(R.id.rg_point_cash_flow);
		rbOne = (RadioButton) findViewById(R.id.rb_one);
		rbTwo = (RadioButton) findViewById(R.id.rb_two);
		rbThree = (RadioButton) findViewById(R.id.rb_three);
		rbFour = (RadioButton) findViewById(R.id.rb_four);
		rgCashFlow = (RadioGroup) findViewById(R.id.rg_cash_flow);
		rbAll = (RadioButton) findViewById(R.id.rb_all);
		rbYear = (RadioButton) findViewById(R.id.rb_year);
		rbMiddle = (RadioButton) findViewById(R.id.rb_middle);
		rbFirstSeason = (RadioButton) findViewById(R.id.rb_first_season);
		rbThirdSeason = (RadioButton) findViewById(R.id.rb_third_season);

		// 加载viewpager‘s 的页面
		cashFlowViewList = new ArrayList<View>();
		mInflater = getLayoutInflater();
		page1 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		page2 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		page3 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		page4 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		cashFlowViewList.add(page1);
		cashFlowViewList.add(page2);
		cashFlowViewList.add(page3);
		cashFlowViewList.add(page4);
		cashFlowPageAdapter = new BlanceSheetPageAdapter(cashFlowViewList);
		vpCashFlow.setAdapter(cashFlowPageAdapter);

		elvCashFlow1 = (ExpandableListView) page1.findViewById(R.id.elv_cash_flow);
		elvCashFlow2 = (ExpandableListView) page2.findViewById(R.id.elv_cash_flow);
		elvCashFlow3 = (ExpandableListView) page3.findViewById(R.id.elv_cash_flow);
		elvCashFlow4 = (ExpandableListView) page4.findViewById(R.id.elv_cash_flow);

		elvChildSon1 = (ExpandableListView) page1.findViewById(R.id.elv_child_son);
		elvChildSon2 = (ExpandableListView) page2.findViewById(R.id.elv_child_son);
		elvChildSon3 = (ExpandableListView) page3.findViewById(R.id.elv_child_son);
		elvChildSon4 = (ExpandableListView) page4.findViewById(R.id.elv_child_son);
	}

	// 给所有控件注册监听
	private void setListener() {

		cashFlowController = new CashFlowController();
		cashFlowController.setRbOne(rbOne);
		cashFlowController.setRbTwo(rbTwo);
		cashFlowController.setRbThree(rbThree);
		cashFlowController.setRbFour(rbFour);
		// The controller is given the four radio buttons before it is registered on the pager, so
		// it can mark the button for the page being shown.
		registerListener(1, vpCashFlow, cashFlowController);

		cashFlowController.setCbOnyearonyearbasis(cbOnyearonyearbasis);
		cashFlowController.setCashFlowAdapter(cashFlowAdapter);
		cashFlowController.setAddInfoAdapter(addInfoAdapter);
		// Both adapters are passed at this point, so the controller gets whatever the fields hold
		// when setListener runs.
		registerListener(4, cbOnyearonyearbasis, cashFlowController);

		cashFlowController.setElvCashFlow1(elvCashFlow1);
		cashFlowController.setElvCashFlow2(elvCashFlow2);
		cashFlowController.setElvCashFlow3(elvCashFlow3);
		cashFlowController.setElvCashFlow4(elvCashFlow4);
		// The same controller is registered on both the outer and the inner expandable list of
		// every page.
		registerListener(3, elvCashFlow1, cashFlowController);
		registerListener(3, elvCashFlow2, cashFlowController);
		registerListener(3, elvCashFlow3, cashFlowController);
		registerListener(3, elvCashFlow4, cashFlowController);
		registerListener(3, elvChildSon1, cashFlowController);
		registerListener(3, elvChildSon2, cashFlowController);
		registerListener(3, elvChildSon3, cashFlowController);
		registerListener(3, elvChildSon4, cashFlowController);

		cashFlowController.setRbAll(rbAll);
		cashFlowController.setRbYear(rbYear);
		cashFlowController.setRbMiddle(rbMiddle);
		cashFlowController.setRbFirstSeason(rbFirstSeason);
		cashFlowController.setRbThirdSeason(rbThirdSeason);
		registerListener(5, rgCashFlow, cashFlowController);
		// Checking rbAll after the group listener is registered lets that listener see the initial
		// selection.
		rbAll.setChecked(true);

	}

	// 按查询类型请求数据
	public void queryXjllbDetail(int queryType) {
		switch (queryType) {
		// Query type 0 fetches a single report for the current page. The page maps to quarter_type
		// as 0→1, 1→4, 2→3, 3→2, and bindAll must use the same mapping when it picks the title
		// suffix.
		case 0:
			switch (page) {
			case 0:
				// Every branch shows the loading view first, so the pager and the error view stay
				// hidden until a result arrives.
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
		// Query types 1 to 4 are not passed through unchanged: 1→4, 2→2, 3→1, 4→3. The value
		// passed to queryByType is the quarter_type, and it also selects the request class.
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

	// 查询当前所属的某个报告的所有数据
	public void queryByType(int queryType) {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200009");
		parameter.addParameter("stcok_code", "091001");
		parameter.addParameter("is_simple", "1");
		parameter.addParameter("quarter_type", queryType + "");
		parameter.addParameter("count", "4");// 查询4条数据
		switch (queryType) {
		case 1:
			startTask(new XjllbFirstSeasonRequest(parameter));
			break;
		case 2:
			startTask(new XjllbMiddleRequest(parameter));
			break;
		case 3:
			startTask(new XjllbThirdSeasonRequest(parameter));
			break;
		case 4:
			startTask(new XjllbYearRequest(parameter));
			break;
		}
	}

	// 查询所有的数据
	public void queryAll(int type, int page) {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200009");
		parameter.addParameter("stcok_code", "091001");
		parameter.addParameter("quarter_type", type + "");
		parameter.addParameter("is_simple", "1");
		mCache.addCacheItem("type", type);
		mCache.addCacheItem("page", page);
		startTask(new XjllbDetailRequest(parameter, page));
	}

	// 切换loading界面状态
	public void switchLC(int showHide) {
		switch (showHide) {
		case 0:
			mDataLoading.setVisibility(View.VISIBLE);
			vpCashFlow.setVisibility(View.GONE);
			llLoadingError.setVisibility(View.GONE);
			break;
		case 1:
			mDataLoading.setVisibility(View.GONE);
			vpCashFlow.setVisibility(View.VISIBLE);
			llLoadingError.setVisibility(View.GONE);
			break;
		case 2:
			mDataLoading.setVisibility(View.GONE);
			vpCashFlow.setVisibility(View.GONE);
			llLoadingError.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void initCtrl() {
		code = getIntent().getStringExtra("code");
		stockName = getIntent().getStringExtra("name");
		mHandler = new MyHandler();
	}

	// 往所有页面绑定数据
	private void bindAll(Message msg) {
		xjllbInfo = (XjllbInfo) mCache.getCacheItem("xjllbInfo");
		tongbiInfo = (XjllbInfo) mCache.getCacheItem("tongbiInfo");
		dataBundle = msg.getData();
		int queryType = Integer.parseInt(dataBundle.getString("query_type"));
		int page = dataBundle.getInt("page");
		if (null != xjllbInfo) {
			year = xjllbInfo.getYear();
			// The suffix follows the page order set up in queryXjllbDetail. For example, page 1
			// with year "2012" gives "2012年报". A page outside 0..3 leaves titleName as it was.
			switch (page) {
			case 0:
				titleName = year + "一季报";
				break;
			case 1:
				titleName = year + "年报";
				break;
			case 2:
				titleName = year + "三季报";
				break;
			case 3:
				titleName = year + "中报";
				break;
			}
			bindByType(queryType);
		}
	}

	// 当前所属某个页面绑定数据
	public void bindYear() {
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		yearData(xjllbInfoList, tongBiList, page);
	}

	public void bindMiddle() {
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		middleData(xjllbInfoList, tongBiList, page);
	}

	public void bindFirstSeason() {
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		firstSeasonData(xjllbInfoList, tongBiList, page);
	}

	public void bindThirdSeason() {
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		thirdSeasonData(xjllbInfoList, tongBiList, page);
	}

}
