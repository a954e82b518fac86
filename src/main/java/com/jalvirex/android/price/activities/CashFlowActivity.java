/*
 * Shows a company's cash flow statement in a four-page ViewPager. Each page holds an
 * ExpandableListView of grouped rows, and each row pairs an xjllbInfo value with a tongbiInfo
 * value. Requests start through queryXjllbDetail, queryAll or queryByType with a "quarter_type"
 * code. Results come back as messages to MyHandler, which switches between the loading, content
 * and error views and calls the matching bind method. The bind methods read the fetched records
 * from the shared MemberCache, build seven CashFlowInfo groups out of 136 ChildCashFlowInfo rows
 * (94 of them shown), and attach a new CashFlowAdapter to the list view of the page that matches
 * the period. findViews must run before setListener, because the controller is handed the views
 * that findViews looks up; page and queryType change only through setPage and setQueryType.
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
import com.jalvirex.adf.tools.Utilities;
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
import com.jalvirex.android.price.utils.MyUtility;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

/**
 * An Activity built on BasicActivity. Most of its fields either hold views or hold the rows of the
 * latest binding. bindByType and setData both reassign every row and group field on each call, so
 * the fields only ever hold one binding at a time.
 */
public class CashFlowActivity extends BasicActivity {

	/**
	 * Public, and also reachable through getmHandler and setmHandler. It stays null until initCtrl
	 * creates a MyHandler at the end of onCreate.
	 */
	public Handler mHandler;

	/**
	 * The seven groups of the most recent bind. bindByType and setData each build a new list and
	 * hand it to a newly created adapter.
	 */
	private ArrayList<CashFlowInfo> cashFlowInfoList;
	/**
	 * The four pager pages, in the order page1 to page4. The pager adapter is built over this list
	 * once, in findViews.
	 */
	private ArrayList<View> cashFlowViewList;

	/**
	 * The pager whose visibility switchLC toggles against the loading and error layouts.
	 */
	private ViewPager vpCashFlow;

	/**
	 * Four inflations of the same page layout, so each page has its own copy of the two list views
	 * that share ids.
	 */
	private View page1,page2,page3,page4;

	/**
	 * The main list of each page; elvCashFlow1 to elvCashFlow4 belong to page1 to page4. A bind
	 * picks one by quarter_type: 1 uses elvCashFlow1, 4 uses elvCashFlow2, 3 uses elvCashFlow3 and
	 * 2 uses elvCashFlow4.
	 */
	private ExpandableListView elvCashFlow1,elvCashFlow2,elvCashFlow3,elvCashFlow4;
	/**
	 * The second list view found inside each page. In this class they only get the controller
	 * registered as their listener.
	 */
	private ExpandableListView elvChildSon1,elvChildSon2,elvChildSon3,elvChildSon4;

	/**
	 * Replaced by a new instance on every bind and then passed to the controller, so after any
	 * bind the controller holds that bind's adapter.
	 */
	private CashFlowAdapter cashFlowAdapter;

	/**
	 * Created in setListener and handed only to the controller.
	 */
	private AddInfoAdapter addInfoAdapter;

	/**
	 * Built once over cashFlowViewList in findViews; the pages themselves are never swapped
	 * afterwards.
	 */
	private BlanceSheetPageAdapter cashFlowPageAdapter;

	/**
	 * Page markers, handed to the controller in setListener before the pager listener is
	 * registered.
	 */
	private RadioButton rbOne,rbTwo,rbThree,rbFour;
	/**
	 * Period choices inside rgCashFlow. rbAll is checked at the end of setListener, after the
	 * group's listener has been registered.
	 */
	private RadioButton rbAll,rbYear,rbMiddle,rbFirstSeason,rbThirdSeason;

	/**
	 * rgCashFlow is registered with listener code 5. rgPointCashFlow is looked up but gets no
	 * registration in this class.
	 */
	private RadioGroup rgPointCashFlow,rgCashFlow;

	/**
	 * Loading and error layouts. switchLC shows exactly one of these two or the pager for each of
	 * its three codes.
	 */
	private LinearLayout llLoadingError,mDataLoading;

	/**
	 * Handed to the controller together with both adapters, then registered with listener code 4.
	 */
	private CheckBox cbOnyearonyearbasis;

	/**
	 * Taken from the Activity in findViews and used only to inflate the four pages.
	 */
	private LayoutInflater mInflater;

	/**
	 * Created in setListener. It receives this activity's views, its adapters and every listener
	 * registration.
	 */
	private CashFlowController cashFlowController;

	/**
	 * Row fields. bindByType and setData each assign rows 1 to 136 on every call. Rows 1–58 form
	 * the operating group, 59–78 the investing group, 79–93 the financing group, and row 136 is
	 * the only child of the sixth group, giving 94 shown rows.
	 */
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

	/**
	 * The seven groups in display order: header, operating, investing, financing, exchange-rate
	 * effect, net increase, and closing balance.
	 */
	private CashFlowInfo cashFlowInfo1,cashFlowInfo2,cashFlowInfo3,cashFlowInfo4,cashFlowInfo5,cashFlowInfo6,cashFlowInfo7;

	/**
	 * code and stockName come from the launching Intent's "code" and "name" extras in initCtrl.
	 * titleName is set just before each bind and goes into the header group.
	 */
	private String code,titleName,stockName;
	/**
	 * Year of the record being shown. It is read with getYear right before titleName is built from
	 * it.
	 */
	private String year;

	/**
	 * The record pair for bindAll, loaded from the cache keys "xjllbInfo" and "tongbiInfo".
	 * bindByType reads the getters of both.
	 */
	private XjllbInfo xjllbInfo,tongbiInfo;
	/**
	 * Loaded from the cache key "xjllbInfoList" by the four period bind methods; at most its first
	 * four entries are used.
	 */
	private ArrayList<XjllbInfo> xjllbInfoList;
	/**
	 * Loaded from the cache key "tongBiList"; it is read index by index alongside xjllbInfoList.
	 */
	private ArrayList<XjllbInfo> tongBiList;

	/**
	 * Shared cache from the DataCache singleton. queryAll writes "type" and "page" into it, and
	 * the bind methods read the record and list keys from it.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * The data bundle of the last success message that bindAll handled; its "query_type" and
	 * "page" entries drive the bind.
	 */
	private Bundle dataBundle;
	private ImageView ivBack;
	private TextView tvTitle;
	/**
	 * Changed only by setQueryType. queryXjllbDetail and bindByType each take their own parameter
	 * with this name, so neither of them reads this field.
	 */
	private int queryType;
	/**
	 * Pager page index, 0 to 3. It is read by queryXjllbDetail and by the four period bind
	 * methods, and changes only through setPage, because bindAll's local page shadows it.
	 */
	private int page;

	// 初始化所有控件
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate comes first. setContentView must precede findViews, because findViewById
		// returns null until a content view is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cash_flow);
		// findViews, then setListener, then initCtrl. setListener passes the views that findViews
		// stored to the controller, so the views must be looked up first.
		findViews();
		setListener();
		// initCtrl runs last, so mHandler is still null while setListener runs, including at the
		// moment rbAll is checked.
		initCtrl();
	}

	/**
	 * Looks up every view of the activity layout, then inflates the four pager pages and finds the
	 * two list views inside each one.
	 */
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
		// With a null root, the four pages are inflated without a parent view.
		mInflater = getLayoutInflater();
		page1 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		page2 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		page3 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		page4 = mInflater.inflate(R.layout.elv_cash_flow_page, null);
		cashFlowViewList.add(page1);
		cashFlowViewList.add(page2);
		cashFlowViewList.add(page3);
		cashFlowViewList.add(page4);
		// The pager adapter gets the page list only once. Later binds change the adapters of the
		// lists inside the pages, not the pages.
		cashFlowPageAdapter = new BlanceSheetPageAdapter(cashFlowViewList);
		vpCashFlow.setAdapter(cashFlowPageAdapter);

		// Each page's findViewById searches only that page, so the same id R.id.elv_cash_flow
		// yields four different list views.
		elvCashFlow1 = (ExpandableListView) page1.findViewById(R.id.elv_cash_flow);
		elvCashFlow2 = (ExpandableListView) page2.findViewById(R.id.elv_cash_flow);
		elvCashFlow3 = (ExpandableListView) page3.findViewById(R.id.elv_cash_flow);
		elvCashFlow4 = (ExpandableListView) page4.findViewById(R.id.elv_cash_flow);

		// The same applies to R.id.elv_child_son: one separate instance per page.
		elvChildSon1 = (ExpandableListView) page1.findViewById(R.id.elv_child_son);
		elvChildSon2 = (ExpandableListView) page2.findViewById(R.id.elv_child_son);
		elvChildSon3 = (ExpandableListView) page3.findViewById(R.id.elv_child_son);
		elvChildSon4 = (ExpandableListView) page4.findViewById(R.id.elv_child_son);
	}

	// 给所有控件注册监听
	private void setListener() {

		// The controller is created here, before any bind. It becomes the listener for the pager,
		// the checkbox, all eight list views and the period group.
		cashFlowController = new CashFlowController();
		cashFlowController.setRbOne(rbOne);
		cashFlowController.setRbTwo(rbTwo);
		cashFlowController.setRbThree(rbThree);
		cashFlowController.setRbFour(rbFour);
		// registerListener is inherited from BasicActivity; code 1 is the code used for the pager.
		registerListener(1, vpCashFlow, cashFlowController);

		cashFlowController.setCbOnyearonyearbasis(cbOnyearonyearbasis);
		// No adapter exists yet at this point, so this call passes the field's initial null.
		// bindByType and setData call setCashFlowAdapter again with the adapter they build.
		cashFlowController.setCashFlowAdapter(cashFlowAdapter);
		// The AddInfoAdapter is made here, once, and lives for the whole activity.
		addInfoAdapter = new AddInfoAdapter(this);
		cashFlowController.setAddInfoAdapter(addInfoAdapter);
		// The checkbox is registered with code 4 only after both adapters have been set on the
		// controller.
		registerListener(4, cbOnyearonyearbasis, cashFlowController);

		cashFlowController.setElvCashFlow1(elvCashFlow1);
		cashFlowController.setElvCashFlow2(elvCashFlow2);
		cashFlowController.setElvCashFlow3(elvCashFlow3);
		cashFlowController.setElvCashFlow4(elvCashFlow4);
		// All eight list views, the main and second list of every page, share code 3 and the same
		// controller.
		registerListener(3, elvCashFlow1, cashFlowController);
		registerListener(3, elvCashFlow2, cashFlowController);
		registerListener(3, elvCashFlow3, cashFlowController);
		registerListener(3, elvCashFlow4, cashFlowController);
		registerListener(3, elvChildSon1, cashFlowController);
		registerListener(3, elvChildSon2, cashFlowController);
		registerListener(3, elvChildSon3, cashFlowController);
		registerListener(3, elvChildSon4, cashFlowController);

		// The five period buttons are handed over before their group is registered with code 5.
		cashFlowController.setRbAll(rbAll);
		cashFlowController.setRbYear(rbYear);
		cashFlowController.setRbMiddle(rbMiddle);
		cashFlowController.setRbFirstSeason(rbFirstSeason);
		cashFlowController.setRbThirdSeason(rbThirdSeason);
		registerListener(5, rgCashFlow, cashFlowController);
		// This runs after the code 5 registration on rgCashFlow, so the initial selection is made
		// with the controller already registered.
		rbAll.setChecked(true);

	}

	// 按查询类型请求数据
	public void queryXjllbDetail(int queryType) {
		// queryType 0 fetches the report for the current page. Values 1 to 4 fetch a period list
		// through queryByType with quarter_type 4, 2, 1 and 3 respectively. Any other value does
		// nothing, not even show the loading view.
		switch (queryType) {
		case 0:
			// Each page has a fixed quarter_type: page 0 → 1, page 1 → 4, page 2 → 3, page 3 → 2,
			// the same pairing bindAll uses for titles and bindByType uses for list views.
			// Example: page 2 calls queryAll(3, 2); the reply titles the page as a third-quarter
			// report and binds elvCashFlow3. A page outside 0 to 3 starts no request.
			switch (page) {
			case 0:
				// Every branch calls switchLC(0) first, so the loading view is up before the
				// request starts.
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
		// queryType 1 asks for quarter_type 4, which queryByType sends through the year request
		// class.
		case 1:
			switchLC(0);
			queryByType(4);
			break;
		// queryType 2 maps to quarter_type 2, the mid-year request class.
		case 2:
			switchLC(0);
			queryByType(2);
			break;
		// queryType 3 maps to quarter_type 1, the first-quarter request class.
		case 3:
			switchLC(0);
			queryByType(1);
			break;
		// queryType 4 maps to quarter_type 3, the third-quarter request class.
		case 4:
			switchLC(0);
			queryByType(3);
			break;
		}
	}

	// 查询当前所属的某个报告的所有数据
	public void queryByType(int queryType) {
		// A fresh parameter set is built for each call, so nothing carries over from an earlier
		// request.
		Parameter parameter = new Parameter();
		// queryAll sends the same funcNo. The two differ only in count and in which request class
		// is started.
		parameter.addParameter("funcNo", "200009");
		// The stock code is read from the Intent again here rather than from the code field. The
		// key is sent spelled exactly as written.
		parameter.addParameter("stcok_code", getIntent().getStringExtra("code"));
		parameter.addParameter("is_simple", "1");
		parameter.addParameter("quarter_type", queryType + "");
		// The period bind methods use at most the first four records of each returned list, one
		// per pager page.
		parameter.addParameter("count", "4");// 查询4条数据
		// quarter_type selects the request class: 1 first quarter, 2 mid-year, 3 third quarter, 4
		// year. Any other value builds the parameters but starts no task.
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
		// Unlike queryByType, this sends no count, and it records type and page in the shared
		// cache before starting XjllbDetailRequest with the page.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200009");
		parameter.addParameter("stcok_code", getIntent().getStringExtra("code"));
		parameter.addParameter("quarter_type", type + "");
		parameter.addParameter("is_simple", "1");
		// A later call overwrites both keys, so they always hold the values from the most recent
		// queryAll.
		mCache.addCacheItem("type", type);
		mCache.addCacheItem("page", page);
		// The page is also given to the request. bindAll later reads a "page" int from the message
		// bundle to pick the title.
		startTask(new XjllbDetailRequest(parameter, page));
	}

	// 切换loading界面状态
	public void switchLC(int showHide) {
		// 0 shows loading, 1 shows the pager, 2 shows the error layout; each case sets the other
		// two views to GONE. Any other value leaves visibility unchanged.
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
		// These extras are read once here. stockName then goes into the header group of every
		// bind.
		code = getIntent().getStringExtra("code");
		stockName = getIntent().getStringExtra("name");
		// onCreate runs on the main thread, so the no-argument Handler constructor ties MyHandler
		// to the main Looper, and the view changes in the bind methods run on that thread.
		mHandler = new MyHandler();
	}

	// 往所有页面绑定数据
	private void bindAll(Message msg) {
		// Both records come from the shared cache, not from the message; only query_type and page
		// come from the bundle.
		xjllbInfo = (XjllbInfo) mCache.getCacheItem("xjllbInfo");
		tongbiInfo = (XjllbInfo) mCache.getCacheItem("tongbiInfo");
		dataBundle = msg.getData();
		// query_type arrives as a string and is parsed here. A missing or non-numeric value makes
		// Integer.parseInt throw NumberFormatException. It is a quarter_type code: for example
		// "3", which bindByType maps to elvCashFlow3.
		int queryType = Integer.parseInt(dataBundle.getString("query_type"));
		// getInt returns 0 when the key is missing, which would title the page as a first-quarter
		// report.
		int page = dataBundle.getInt("page");
		// Without an xjllbInfo record nothing is bound, even though MyHandler has already shown
		// the pager. bindByType calls tongbiInfo's getters with no null check, so the cache must
		// hold tongbiInfo whenever it holds xjllbInfo.
		if (null != xjllbInfo) {
			year = xjllbInfo.getYear();
			// The title suffix follows the page, matching queryXjllbDetail's pairs: 0 first
			// quarter, 1 annual, 2 third quarter, 3 interim. Example: getYear "Y" on page 1 gives
			// Y followed by 年报. A page outside 0 to 3 keeps the previous titleName.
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
			// The parsed query_type, not the page, decides which list view receives the data.
			bindByType(queryType);
		}
	}

	// 当前所属某个页面绑定数据
	public void bindYear() {
		// These are unchecked casts from the cache. If either key is missing, the list is null and
		// yearData's size() call throws NullPointerException.
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		// Uses the page field, so the page must have been set through setPage before the year
		// reply is handled.
		yearData(xjllbInfoList, tongBiList, page);
	}

	public void bindMiddle() {
		// Same cache keys as bindYear; the records are shown under the interim title.
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		// The page field again picks both the record index and the list view.
		middleData(xjllbInfoList, tongBiList, page);
	}

	public void bindFirstSeason() {
		// Same cache keys; middle step toward the first-quarter title.
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		// A page with no matching record pair leaves its list view as it was.
		firstSeasonData(xjllbInfoList, tongBiList, page);
	}

	public void bindThirdSeason() {
		// Same cache keys; the records are shown under the third-quarter title.
		xjllbInfoList = (ArrayList<XjllbInfo>) mCache.getCacheItem("xjllbInfoList");
		tongBiList = (ArrayList<XjllbInfo>) mCache.getCacheItem("tongBiList");
		// As in the other three period binds, the title is set inside the data method, just before
		// setData.
		thirdSeasonData(xjllbInfoList, tongBiList, page);
	}


	public void bindByType(int queryType) {
		// Header group. It reads titleName, so bindAll must set that field before calling here; it
		// has no value and no children.
		cashFlowInfo1 = new CashFlowInfo("", stockName, titleName, "", null);

		// Each row follows one rule. If the xjllbInfo value is empty per
		// Utilities.isEmptyAsString, both cells are "--". Otherwise the value is kept, and the
		// tongbiInfo value is kept only if it is non-empty and not the literal "NaN"; otherwise
		// that cell is "--". Example: "12.5" with "NaN" gives ("12.5", "--"), and "" with "3.1"
		// gives ("--", "--"). Row 1, net decrease in customer loans and advances, is the first
		// operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLoanAdvance())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLoanAdvance()) && !"NaN".equals(tongbiInfo.getLoanAdvance()))
				childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), xjllbInfo.getLoanAdvance(), tongbiInfo.getLoanAdvance());
			else
				childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), xjllbInfo.getLoanAdvance(), "--");
		} else {
			// The label literal is wrapped in tabs, and trim() strips every leading and trailing
			// character up to U+0020, so the row carries the bare label.
			childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), "--", "--");
		}
		// Row 2, net increase in borrowing from the central bank; second of the 58 operating
		// children. Example: "0.8" with "1.1" keeps both cells.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowingFromCbank())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowingFromCbank()) && !"NaN".equals(tongbiInfo.getBorrowingFromCbank()))
				childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), xjllbInfo.getBorrowingFromCbank(), tongbiInfo.getBorrowingFromCbank());
			else
				childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), xjllbInfo.getBorrowingFromCbank(), "--");
		} else {
			childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), "--", "--");
		}
		// Row 3, net increase in customer deposits and deposits from banks; third operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowingCbank())) {
			// Only the tongbiInfo value is tested against "NaN"; an xjllbInfo value of "NaN"
			// passes the outer check and is shown as it is.
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowingCbank()) && !"NaN".equals(tongbiInfo.getBorrowingCbank()))
				childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), xjllbInfo.getBorrowingCbank(), tongbiInfo.getBorrowingCbank());
			else
				childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), xjllbInfo.getBorrowingCbank(), "--");
		} else {
			childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), "--", "--");
		}
		// Row 4, the "of which: customer deposits" line under row 3; fourth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCustomerDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCustomerDeposit()) && !"NaN".equals(tongbiInfo.getCustomerDeposit()))
				childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), xjllbInfo.getCustomerDeposit(), tongbiInfo.getCustomerDeposit());
			else
				childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), xjllbInfo.getCustomerDeposit(), "--");
		} else {
			childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), "--", "--");
		}
		// Row 5, the "of which: banks and other financial" line, also under row 3; fifth operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTradeAndOtherFinancial())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTradeAndOtherFinancial()) && !"NaN".equals(tongbiInfo.getTradeAndOtherFinancial()))
				childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), xjllbInfo.getTradeAndOtherFinancial(), tongbiInfo.getTradeAndOtherFinancial());
			else
				childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), xjllbInfo.getTradeAndOtherFinancial(), "--");
		} else {
			childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), "--", "--");
		}

		// Row 6, deposits placed by institutions; sixth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMechanismOfStoring())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMechanismOfStoring()) && !"NaN".equals(tongbiInfo.getMechanismOfStoring()))
				childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), xjllbInfo.getMechanismOfStoring(), tongbiInfo.getMechanismOfStoring());
			else
				childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), xjllbInfo.getMechanismOfStoring(), "--");
		} else {
			childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), "--", "--");
		}
		// Row 7, net recovery of funds placed with banks and other financial institutions; seventh
		// operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getWithdrawInstitutions())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getWithdrawInstitutions()) && !"NaN".equals(tongbiInfo.getWithdrawInstitutions()))
				childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), xjllbInfo.getWithdrawInstitutions(), tongbiInfo.getWithdrawInstitutions());
			else
				childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), xjllbInfo.getWithdrawInstitutions(), "--");
		} else {
			childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), "--", "--");
		}
		// Row 8, cash inflow from funds lent out; eighth operating child. Example: an empty
		// xjllbInfo value hides a tongbiInfo value of "2.0", giving ("--", "--").
		if (!Utilities.isEmptyAsString(xjllbInfo.getPutdownInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPutdownInflows()) && !"NaN".equals(tongbiInfo.getPutdownInflows()))
				childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), xjllbInfo.getPutdownInflows(), tongbiInfo.getPutdownInflows());
			else
				childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), xjllbInfo.getPutdownInflows(), "--");
		} else {
			childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), "--", "--");
		}
		// Row 9, net recovery of reverse repurchase items; ninth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetBackItem())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetBackItem()) && !"NaN".equals(tongbiInfo.getNetBackItem()))
				childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), xjllbInfo.getNetBackItem(), tongbiInfo.getNetBackItem());
			else
				childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), xjllbInfo.getNetBackItem(), "--");
		} else {
			childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), "--", "--");
		}
		// Row 10, net increase from disposal of trading financial assets; tenth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheDisposalIncrease())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheDisposalIncrease()) && !"NaN".equals(tongbiInfo.getTheDisposalIncrease()))
				childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), xjllbInfo.getTheDisposalIncrease(), tongbiInfo.getTheDisposalIncrease());
			else
				childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), xjllbInfo.getTheDisposalIncrease(), "--");
		} else {
			childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), "--", "--");
		}
		// Row 11, cash received from interest, fees and commissions; eleventh operating child,
		// followed by its two "of which" rows.
		if (!Utilities.isEmptyAsString(xjllbInfo.getComnissionInterest())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getComnissionInterest()) && !"NaN".equals(tongbiInfo.getComnissionInterest()))
				childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), xjllbInfo.getComnissionInterest(), tongbiInfo.getComnissionInterest());
			else
				childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), xjllbInfo.getComnissionInterest(), "--");
		} else {
			childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), "--", "--");
		}
		// Row 12, the "of which: interest received" line under row 11.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInterestReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInterestReceived()) && !"NaN".equals(tongbiInfo.getInterestReceived()))
				childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), xjllbInfo.getInterestReceived(), tongbiInfo.getInterestReceived());
			else
				childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), xjllbInfo.getInterestReceived(), "--");
		} else {
			childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), "--", "--");
		}
		// Row 13, the "of which: fees received" line under row 11.
		if (!Utilities.isEmptyAsString(xjllbInfo.getReceivePoundage())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReceivePoundage()) && !"NaN".equals(tongbiInfo.getReceivePoundage()))
				childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), xjllbInfo.getReceivePoundage(), tongbiInfo.getReceivePoundage());
			else
				childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), xjllbInfo.getReceivePoundage(), "--");
		} else {
			childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), "--", "--");
		}
		// Row 14, cash received from dealings with financial enterprises; fourteenth operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinancialIncomeReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinancialIncomeReceived()) && !"NaN".equals(tongbiInfo.getFinancialIncomeReceived()))
				childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), xjllbInfo.getFinancialIncomeReceived(), tongbiInfo.getFinancialIncomeReceived());
			else
				childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), xjllbInfo.getFinancialIncomeReceived(), "--");
		} else {
			childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), "--", "--");
		}
		// Row 15, cash received from intermediary business income. Its literal has a space before
		// the closing tab, and trim removes that too.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNtermediateCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNtermediateCash()) && !"NaN".equals(tongbiInfo.getNtermediateCash()))
				childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), xjllbInfo.getNtermediateCash(), tongbiInfo.getNtermediateCash());
			else
				childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), xjllbInfo.getNtermediateCash(), "--");
		} else {
			childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), "--", "--");
		}
		// Row 16, cash received from net exchange gains; sixteenth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getExchangeGain())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getExchangeGain()) && !"NaN".equals(tongbiInfo.getExchangeGain()))
				childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), xjllbInfo.getExchangeGain(), tongbiInfo.getExchangeGain());
			else
				childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), xjllbInfo.getExchangeGain(), "--");
		} else {
			childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), "--", "--");
		}
		// Row 17, cash from other operating and non-operating net income; seventeenth operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherNono())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherNono()) && !"NaN".equals(tongbiInfo.getOtherNono()))
				childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), xjllbInfo.getOtherNono(), tongbiInfo.getOtherNono());
			else
				childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), xjllbInfo.getOtherNono(), "--");
		} else {
			childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), "--", "--");
		}
		// Row 18, cash received as margin deposits; eighteenth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheDepositReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheDepositReceived()) && !"NaN".equals(tongbiInfo.getTheDepositReceived()))
				childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), xjllbInfo.getTheDepositReceived(), tongbiInfo.getTheDepositReceived());
			else
				childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), xjllbInfo.getTheDepositReceived(), "--");
		} else {
			childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), "--", "--");
		}
		// Row 19, entrusted funds received; nineteenth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getReceiveTheTrustFunds())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReceiveTheTrustFunds()) && !"NaN".equals(tongbiInfo.getReceiveTheTrustFunds()))
				childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), xjllbInfo.getReceiveTheTrustFunds(), tongbiInfo.getReceiveTheTrustFunds());
			else
				childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), xjllbInfo.getReceiveTheTrustFunds(), "--");
		} else {
			childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), "--", "--");
		}
		// Row 20, precious metals cash inflow; twentieth operating child. Row 51 is the matching
		// outflow.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPreciousMetal())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPreciousMetal()) && !"NaN".equals(tongbiInfo.getPreciousMetal()))
				childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), xjllbInfo.getPreciousMetal(), tongbiInfo.getPreciousMetal());
			else
				childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), xjllbInfo.getPreciousMetal(), "--");
		} else {
			childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), "--", "--");
		}
		// Row 21, cash received from discounting; row 48 is the matching payment.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashDiscountReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashDiscountReceived()) && !"NaN".equals(tongbiInfo.getCashDiscountReceived()))
				childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), xjllbInfo.getCashDiscountReceived(), tongbiInfo.getCashDiscountReceived());
			else
				childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), xjllbInfo.getCashDiscountReceived(), "--");
		} else {
			childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), "--", "--");
		}
		// Row 22, cash received from selling goods and rendering services; twenty-second operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCrsgstoor())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCrsgstoor()) && !"NaN".equals(tongbiInfo.getCrsgstoor()))
				childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), xjllbInfo.getCrsgstoor(), tongbiInfo.getCrsgstoor());
			else
				childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), xjllbInfo.getCrsgstoor(), "--");
		} else {
			childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), "--", "--");
		}
		// Row 23, tax refunds received; twenty-third operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRefundLevies())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRefundLevies()) && !"NaN".equals(tongbiInfo.getRefundLevies()))
				childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), xjllbInfo.getRefundLevies(), tongbiInfo.getRefundLevies());
			else
				childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), xjllbInfo.getRefundLevies(), "--");
		} else {
			childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), "--", "--");
		}
		// Row 24, cash inflow from an increase in other liabilities; twenty-fourth operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherLiab())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherLiab()) && !"NaN".equals(tongbiInfo.getOtherLiab()))
				childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), xjllbInfo.getOtherLiab(), tongbiInfo.getOtherLiab());
			else
				childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), xjllbInfo.getOtherLiab(), "--");
		} else {
			childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), "--", "--");
		}
		// Row 25, recovered loans and receivables written off in earlier years; twenty-fifth
		// operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getUncollectibles())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getUncollectibles()) && !"NaN".equals(tongbiInfo.getUncollectibles()))
				childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), xjllbInfo.getUncollectibles(), tongbiInfo.getUncollectibles());
			else
				childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), xjllbInfo.getUncollectibles(), "--");
		} else {
			childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), "--", "--");
		}
		// Row 26, cash outflow from a decrease in other payables and temporary receipts, placed
		// among the inflow rows by list order.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCollections())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCollections()) && !"NaN".equals(tongbiInfo.getCollections()))
				childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), xjllbInfo.getCollections(), tongbiInfo.getCollections());
			else
				childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), xjllbInfo.getCollections(), "--");
		} else {
			childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), "--", "--");
		}
		// Row 27, cash from disposing of foreclosed assets; twenty-seventh operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMortgageAsset())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMortgageAsset()) && !"NaN".equals(tongbiInfo.getMortgageAsset()))
				childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), xjllbInfo.getMortgageAsset(), tongbiInfo.getMortgageAsset());
			else
				childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), xjllbInfo.getMortgageAsset(), "--");
		} else {
			childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), "--", "--");
		}
		// Row 28, other cash received relating to operating activities; the last item before the
		// inflow subtotal.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNcfotocl())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNcfotocl()) && !"NaN".equals(tongbiInfo.getNcfotocl()))
				childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), xjllbInfo.getNcfotocl(), tongbiInfo.getNcfotocl());
			else
				childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), xjllbInfo.getNcfotocl(), "--");
		} else {
			childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), "--", "--");
		}
		// Row 29, the operating inflow subtotal, twenty-ninth of 58. It is taken as sent and not
		// summed from rows 1 to 28, so it can differ from their total.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashInflows()) && !"NaN".equals(tongbiInfo.getCashInflows()))
				childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), xjllbInfo.getCashInflows(), tongbiInfo.getCashInflows());
			else
				childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), xjllbInfo.getCashInflows(), "--");
		} else {
			childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), "--", "--");
		}

		// Row 30, reserve deposits placed with the central bank; first of the operating outflow
		// items.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDepsitoLegal())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDepsitoLegal()) && !"NaN".equals(tongbiInfo.getDepsitoLegal()))
				childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), xjllbInfo.getDepsitoLegal(), tongbiInfo.getDepsitoLegal());
			else
				childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), xjllbInfo.getDepsitoLegal(), "--");
		} else {
			childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), "--", "--");
		}
		// Row 31, net increase in funds placed with the central bank and banks; thirty-first
		// operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDepositCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDepositCash()) && !"NaN".equals(tongbiInfo.getDepositCash()))
				childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), xjllbInfo.getDepositCash(), tongbiInfo.getDepositCash());
			else
				childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), xjllbInfo.getDepositCash(), "--");
		} else {
			childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), "--", "--");
		}
		// Row 32, deposits placed with banks and other institutions; thirty-second operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherDepositCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherDepositCash()) && !"NaN".equals(tongbiInfo.getOtherDepositCash()))
				childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), xjllbInfo.getOtherDepositCash(), tongbiInfo.getOtherDepositCash());
			else
				childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), xjllbInfo.getOtherDepositCash(), "--");
		} else {
			childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), "--", "--");
		}
		// Row 33, net cash outflow from funds lent; thirty-third operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFundLending())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFundLending()) && !"NaN".equals(tongbiInfo.getFundLending()))
				childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), xjllbInfo.getFundLending(), tongbiInfo.getFundLending());
			else
				childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), xjllbInfo.getFundLending(), "--");
		} else {
			childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), "--", "--");
		}
		// Row 34, repayment of central bank borrowing, the net-decrease counterpart of row 2.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayBankLoan())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayBankLoan()) && !"NaN".equals(tongbiInfo.getRepayBankLoan()))
				childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), xjllbInfo.getRepayBankLoan(), tongbiInfo.getRepayBankLoan());
			else
				childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), xjllbInfo.getRepayBankLoan(), "--");
		} else {
			childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), "--", "--");
		}
		// Row 35, deposits paid out; thirty-fifth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayDeposit()) && !"NaN".equals(tongbiInfo.getPayDeposit()))
				childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), xjllbInfo.getPayDeposit(), tongbiInfo.getPayDeposit());
			else
				childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), xjllbInfo.getPayDeposit(), "--");
		} else {
			childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), "--", "--");
		}
		// Row 36, net decrease in deposits from banks and other financial institutions;
		// thirty-sixth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getReduceAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReduceAmount()) && !"NaN".equals(tongbiInfo.getReduceAmount()))
				childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), xjllbInfo.getReduceAmount(), tongbiInfo.getReduceAmount());
			else
				childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), xjllbInfo.getReduceAmount(), "--");
		} else {
			childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), "--", "--");
		}
		// Row 37, net repayment of funds borrowed from banks and other financial institutions;
		// thirty-seventh operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayNetAmountC())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayNetAmountC()) && !"NaN".equals(tongbiInfo.getRepayNetAmountC()))
				childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), xjllbInfo.getRepayNetAmountC(), tongbiInfo.getRepayNetAmountC());
			else
				childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), xjllbInfo.getRepayNetAmountC(), "--");
		} else {
			childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), "--", "--");
		}
		// Row 38, net repayment of repurchase agreements; thirty-eighth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayNetAmountG())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayNetAmountG()) && !"NaN".equals(tongbiInfo.getRepayNetAmountG()))
				childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), xjllbInfo.getRepayNetAmountG(), tongbiInfo.getRepayNetAmountG());
			else
				childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), xjllbInfo.getRepayNetAmountG(), "--");
		} else {
			childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), "--", "--");
		}
		// Row 39, net payment for reverse repurchase items, the outflow side of row 9.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayNetAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayNetAmount()) && !"NaN".equals(tongbiInfo.getPayNetAmount()))
				childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), xjllbInfo.getPayNetAmount(), tongbiInfo.getPayNetAmount());
			else
				childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), xjllbInfo.getPayNetAmount(), "--");
		} else {
			childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), "--", "--");
		}
		// Row 40, cash outflow from disposal of trading financial assets, the outflow side of row
		// 10.
		if (!Utilities.isEmptyAsString(xjllbInfo.getHandleTradeCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getHandleTradeCash()) && !"NaN".equals(tongbiInfo.getHandleTradeCash()))
				childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), xjllbInfo.getHandleTradeCash(), tongbiInfo.getHandleTradeCash());
			else
				childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), xjllbInfo.getHandleTradeCash(), "--");
		} else {
			childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), "--", "--");
		}
		// Row 41, cash paid for interest, fees and commissions; followed by its two "of which"
		// rows, 42 and 43.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCommissionInterest())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCommissionInterest()) && !"NaN".equals(tongbiInfo.getCommissionInterest()))
				childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), xjllbInfo.getCommissionInterest(), tongbiInfo.getCommissionInterest());
			else
				childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), xjllbInfo.getCommissionInterest(), "--");
		} else {
			childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), "--", "--");
		}
		// Row 42, the "of which: interest paid" line under row 41.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInterestPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInterestPayment()) && !"NaN".equals(tongbiInfo.getInterestPayment()))
				childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), xjllbInfo.getInterestPayment(), tongbiInfo.getInterestPayment());
			else
				childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), xjllbInfo.getInterestPayment(), "--");
		} else {
			childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), "--", "--");
		}
		// Row 43, the "of which: fee expenses paid" line under row 41.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCommission())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCommission()) && !"NaN".equals(tongbiInfo.getCommission()))
				childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), xjllbInfo.getCommission(), tongbiInfo.getCommission());
			else
				childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), xjllbInfo.getCommission(), "--");
		} else {
			childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), "--", "--");
		}
		// Row 44, cash paid to and for employees; forty-fourth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayrollPay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayrollPay()) && !"NaN".equals(tongbiInfo.getPayrollPay()))
				childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), xjllbInfo.getPayrollPay(), tongbiInfo.getPayrollPay());
			else
				childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), xjllbInfo.getPayrollPay(), "--");
		} else {
			childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), "--", "--");
		}
		// Row 45, taxes and levies paid; forty-fifth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTaxPay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTaxPay()) && !"NaN".equals(tongbiInfo.getTaxPay()))
				childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), xjllbInfo.getTaxPay(), tongbiInfo.getTaxPay());
			else
				childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), xjllbInfo.getTaxPay(), "--");
		} else {
			childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), "--", "--");
		}
		// Row 46, operating expenses paid in cash; forty-sixth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOperExpense())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOperExpense()) && !"NaN".equals(tongbiInfo.getOperExpense()))
				childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), xjllbInfo.getOperExpense(), tongbiInfo.getOperExpense());
			else
				childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), xjllbInfo.getOperExpense(), "--");
		} else {
			childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), "--", "--");
		}
		// Row 47, net cash paid in dealings with financial institutions, the outflow side of row
		// 14.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinancingNetAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinancingNetAmount()) && !"NaN".equals(tongbiInfo.getFinancingNetAmount()))
				childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), xjllbInfo.getFinancingNetAmount(), tongbiInfo.getFinancingNetAmount());
			else
				childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), xjllbInfo.getFinancingNetAmount(), "--");
		} else {
			childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), "--", "--");
		}
		// Row 48, cash paid for discounting; forty-eighth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDiscountCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDiscountCash()) && !"NaN".equals(tongbiInfo.getDiscountCash()))
				childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), xjllbInfo.getDiscountCash(), tongbiInfo.getDiscountCash());
			else
				childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), xjllbInfo.getDiscountCash(), "--");
		} else {
			childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), "--", "--");
		}
		// Row 49, recovery of written-off bad loans and interest, listed among the outflow items
		// by position.
		if (!Utilities.isEmptyAsString(xjllbInfo.getChargeOinterestBack())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getChargeOinterestBack()) && !"NaN".equals(tongbiInfo.getChargeOinterestBack()))
				childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), xjllbInfo.getChargeOinterestBack(), tongbiInfo.getChargeOinterestBack());
			else
				childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), xjllbInfo.getChargeOinterestBack(), "--");
		} else {
			childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), "--", "--");
		}
		// Row 50, cash paid as entrusted funds decrease, the outflow side of row 19.
		if (!Utilities.isEmptyAsString(xjllbInfo.getAuthorizeReduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAuthorizeReduceCash()) && !"NaN".equals(tongbiInfo.getAuthorizeReduceCash()))
				childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), xjllbInfo.getAuthorizeReduceCash(), tongbiInfo.getAuthorizeReduceCash());
			else
				childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), xjllbInfo.getAuthorizeReduceCash(), "--");
		} else {
			childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), "--", "--");
		}
		// Row 51, precious metals cash outflow; fifty-first operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMetalCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMetalCash()) && !"NaN".equals(tongbiInfo.getMetalCash()))
				childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), xjllbInfo.getMetalCash(), tongbiInfo.getMetalCash());
			else
				childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), xjllbInfo.getMetalCash(), "--");
		} else {
			childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), "--", "--");
		}
		// Row 52, cash paid for goods and services received; fifty-second operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCrsgsOper())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCrsgsOper()) && !"NaN".equals(tongbiInfo.getCrsgsOper()))
				childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), xjllbInfo.getCrsgsOper(), tongbiInfo.getCrsgsOper());
			else
				childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), xjllbInfo.getCrsgsOper(), "--");
		} else {
			childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), "--", "--");
		}
		// Row 53, net decrease in other borrowed funds; fifty-third operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowOtherAccount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowOtherAccount()) && !"NaN".equals(tongbiInfo.getBorrowOtherAccount()))
				childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), xjllbInfo.getBorrowOtherAccount(), tongbiInfo.getBorrowOtherAccount());
			else
				childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), xjllbInfo.getBorrowOtherAccount(), "--");
		} else {
			childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), "--", "--");
		}
		// Row 54, cash paid as other assets decrease; fifty-fourth operating child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherReduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherReduceCash()) && !"NaN".equals(tongbiInfo.getOtherReduceCash()))
				childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), xjllbInfo.getOtherReduceCash(), tongbiInfo.getOtherReduceCash());
			else
				childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), xjllbInfo.getOtherReduceCash(), "--");
		} else {
			childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), "--", "--");
		}
		// Row 55, cash recovered as other receivables and advances decrease; fifty-fifth operating
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherReceivableCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherReceivableCash()) && !"NaN".equals(tongbiInfo.getOtherReceivableCash()))
				childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), xjllbInfo.getOtherReceivableCash(), tongbiInfo.getOtherReceivableCash());
			else
				childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), xjllbInfo.getOtherReceivableCash(), "--");
		} else {
			childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), "--", "--");
		}
		// Row 56, other cash paid relating to operating activities; the last item before the
		// outflow subtotal.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayActivitiesCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayActivitiesCash()) && !"NaN".equals(tongbiInfo.getPayActivitiesCash()))
				childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), xjllbInfo.getPayActivitiesCash(), tongbiInfo.getPayActivitiesCash());
			else
				childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), xjllbInfo.getPayActivitiesCash(), "--");
		} else {
			childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), "--", "--");
		}
		// Row 57, the operating outflow subtotal, taken as sent; fifty-seventh child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBusinessActivitiesCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBusinessActivitiesCash()) && !"NaN".equals(tongbiInfo.getBusinessActivitiesCash()))
				childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), xjllbInfo.getBusinessActivitiesCash(), tongbiInfo.getBusinessActivitiesCash());
			else
				childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), xjllbInfo.getBusinessActivitiesCash(), "--");
		} else {
			childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), "--", "--");
		}
		// Row 58, net operating cash flow, the last of the 58 operating children. The operating
		// group ends here.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBusinessProduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBusinessProduceCash()) && !"NaN".equals(tongbiInfo.getBusinessProduceCash()))
				childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), xjllbInfo.getBusinessProduceCash(), tongbiInfo.getBusinessProduceCash());
			else
				childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), xjllbInfo.getBusinessProduceCash(), "--");
		} else {
			childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), "--", "--");
		}
		// Row 59, cash received from recovering investments; first of the 20 investing children.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRecoupingCapitalOutlay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRecoupingCapitalOutlay()) && !"NaN".equals(tongbiInfo.getRecoupingCapitalOutlay()))
				childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), xjllbInfo.getRecoupingCapitalOutlay(), tongbiInfo.getRecoupingCapitalOutlay());
			else
				childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), xjllbInfo.getRecoupingCapitalOutlay(), "--");
		} else {
			childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), "--", "--");
		}
		// Row 60, cash received from investment income; second investing child, followed by its
		// two "of which" rows.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvIncome())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvIncome()) && !"NaN".equals(tongbiInfo.getInvIncome()))
				childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), xjllbInfo.getInvIncome(), tongbiInfo.getInvIncome());
			else
				childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), xjllbInfo.getInvIncome(), "--");
		} else {
			childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), "--", "--");
		}
		// Row 61, the "of which: dividends or profits received" line under row 60.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProfitCash()) && !"NaN".equals(tongbiInfo.getProfitCash()))
				childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), xjllbInfo.getProfitCash(), tongbiInfo.getProfitCash());
			else
				childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), xjllbInfo.getProfitCash(), "--");
		} else {
			childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), "--", "--");
		}
		// Row 62, the "of which: bond interest received" line under row 60.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDebentureInterestIncome())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDebentureInterestIncome()) && !"NaN".equals(tongbiInfo.getDebentureInterestIncome()))
				childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), xjllbInfo.getDebentureInterestIncome(), tongbiInfo.getDebentureInterestIncome());
			else
				childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), xjllbInfo.getDebentureInterestIncome(), "--");
		} else {
			childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), "--", "--");
		}
		// Row 63, cash from disposing of fixed, intangible and other assets; fifth investing
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getIntangibleOtherFixed())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIntangibleOtherFixed()) && !"NaN".equals(tongbiInfo.getIntangibleOtherFixed()))
				childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), xjllbInfo.getIntangibleOtherFixed(), tongbiInfo.getIntangibleOtherFixed());
			else
				childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), xjllbInfo.getIntangibleOtherFixed(), "--");
		} else {
			childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), "--", "--");
		}
		// Row 64, cash from disposing of equity investments; sixth investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLteQuityInv())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLteQuityInv()) && !"NaN".equals(tongbiInfo.getLteQuityInv()))
				childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), xjllbInfo.getLteQuityInv(), tongbiInfo.getLteQuityInv());
			else
				childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), xjllbInfo.getLteQuityInv(), "--");
		} else {
			childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), "--", "--");
		}
		// Row 65, net cash received on obtaining subsidiaries and other business units; seventh
		// investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubcompanyNetCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubcompanyNetCash()) && !"NaN".equals(tongbiInfo.getSubcompanyNetCash()))
				childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), xjllbInfo.getSubcompanyNetCash(), tongbiInfo.getSubcompanyNetCash());
			else
				childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), xjllbInfo.getSubcompanyNetCash(), "--");
		} else {
			childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), "--", "--");
		}
		// Row 66, other cash received relating to investing; eighth investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentActivityCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentActivityCash()) && !"NaN".equals(tongbiInfo.getInvestmentActivityCash()))
				childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), xjllbInfo.getInvestmentActivityCash(), tongbiInfo.getInvestmentActivityCash());
			else
				childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), xjllbInfo.getInvestmentActivityCash(), "--");
		} else {
			childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), "--", "--");
		}
		// Row 67, the investing inflow subtotal, ninth of 20, taken as sent.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTotalCashInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTotalCashInflows()) && !"NaN".equals(tongbiInfo.getTotalCashInflows()))
				childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), xjllbInfo.getTotalCashInflows(), tongbiInfo.getTotalCashInflows());
			else
				childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), xjllbInfo.getTotalCashInflows(), "--");
		} else {
			childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), "--", "--");
		}
		// Row 68, cash paid for investments; tenth investing child, followed by three "of which"
		// rows.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPaymentInvestment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPaymentInvestment()) && !"NaN".equals(tongbiInfo.getPaymentInvestment()))
				childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), xjllbInfo.getPaymentInvestment(), tongbiInfo.getPaymentInvestment());
			else
				childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), xjllbInfo.getPaymentInvestment(), "--");
		} else {
			childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), "--", "--");
		}
		// Row 69, the "of which: equity investment increase" line under row 68.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRightInvestmentCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRightInvestmentCash()) && !"NaN".equals(tongbiInfo.getRightInvestmentCash()))
				childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), xjllbInfo.getRightInvestmentCash(), tongbiInfo.getRightInvestmentCash());
			else
				childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), xjllbInfo.getRightInvestmentCash(), "--");
		} else {
			childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), "--", "--");
		}
		// Row 70, the "of which: bond investment" line under row 68.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBondInvestmenCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBondInvestmenCash()) && !"NaN".equals(tongbiInfo.getBondInvestmenCash()))
				childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), xjllbInfo.getBondInvestmenCash(), tongbiInfo.getBondInvestmenCash());
			else
				childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), xjllbInfo.getBondInvestmenCash(), "--");
		} else {
			childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), "--", "--");
		}
		// Row 71, the "of which: purchase of subsidiaries, associates and joint ventures" line
		// under row 68.
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubcompanyJointInvestment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubcompanyJointInvestment()) && !"NaN".equals(tongbiInfo.getSubcompanyJointInvestment()))
				childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), xjllbInfo.getSubcompanyJointInvestment(), tongbiInfo.getSubcompanyJointInvestment());
			else
				childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), xjllbInfo.getSubcompanyJointInvestment(), "--");
		} else {
			childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), "--", "--");
		}
		// Row 72, cash paid for construction in progress; fourteenth investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getConstructionProgress())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getConstructionProgress()) && !"NaN".equals(tongbiInfo.getConstructionProgress()))
				childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), xjllbInfo.getConstructionProgress(), tongbiInfo.getConstructionProgress());
			else
				childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), xjllbInfo.getConstructionProgress(), "--");
		} else {
			childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), "--", "--");
		}
		// Row 73, cash paid to acquire fixed, intangible and other long-term assets; fifteenth
		// investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedIntangibleOtherLongterm())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedIntangibleOtherLongterm()) && !"NaN".equals(tongbiInfo.getFixedIntangibleOtherLongterm()))
				childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), xjllbInfo.getFixedIntangibleOtherLongterm(), tongbiInfo.getFixedIntangibleOtherLongterm());
			else
				childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), xjllbInfo.getFixedIntangibleOtherLongterm(), "--");
		} else {
			childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), "--", "--");
		}
		// Row 74, net cash paid to obtain subsidiaries and other business units, the outflow side
		// of row 65.
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubsidiaryNetCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubsidiaryNetCash()) && !"NaN".equals(tongbiInfo.getSubsidiaryNetCash()))
				childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), xjllbInfo.getSubsidiaryNetCash(), tongbiInfo.getSubsidiaryNetCash());
			else
				childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), xjllbInfo.getSubsidiaryNetCash(), "--");
		} else {
			childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), "--", "--");
		}
		// Row 75, other cash paid relating to investing; seventeenth investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayActivitiesPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayActivitiesPayment()) && !"NaN".equals(tongbiInfo.getPayActivitiesPayment()))
				childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), xjllbInfo.getPayActivitiesPayment(), tongbiInfo.getPayActivitiesPayment());
			else
				childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), xjllbInfo.getPayActivitiesPayment(), "--");
		} else {
			childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), "--", "--");
		}
		// Row 76, the investing outflow subtotal, eighteenth of 20.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOutflowInvestmentActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOutflowInvestmentActivities()) && !"NaN".equals(tongbiInfo.getOutflowInvestmentActivities()))
				childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), xjllbInfo.getOutflowInvestmentActivities(), tongbiInfo.getOutflowInvestmentActivities());
			else
				childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), xjllbInfo.getOutflowInvestmentActivities(), "--");
		} else {
			childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), "--", "--");
		}
		// Row 77, net investing cash flow, nineteenth investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentActivitiesCashFlow())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentActivitiesCashFlow()) && !"NaN".equals(tongbiInfo.getInvestmentActivitiesCashFlow()))
				childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), xjllbInfo.getInvestmentActivitiesCashFlow(), tongbiInfo.getInvestmentActivitiesCashFlow());
			else
				childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), xjllbInfo.getInvestmentActivitiesCashFlow(), "--");
		} else {
			childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), "--", "--");
		}
		// Row 78, cash received from absorbing investment. By list order it is the twentieth and
		// last investing child, not part of the financing group that follows.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashReceivedByInvestors())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashReceivedByInvestors()) && !"NaN".equals(tongbiInfo.getCashReceivedByInvestors()))
				childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), xjllbInfo.getCashReceivedByInvestors(), tongbiInfo.getCashReceivedByInvestors());
			else
				childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), xjllbInfo.getCashReceivedByInvestors(), "--");
		} else {
			childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), "--", "--");
		}
		// Row 79, cash from issuing securitised assets; first of the 15 financing children.
		if (!Utilities.isEmptyAsString(xjllbInfo.getEcuritisedAssetsCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getEcuritisedAssetsCash()) && !"NaN".equals(tongbiInfo.getEcuritisedAssetsCash()))
				childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), xjllbInfo.getEcuritisedAssetsCash(), tongbiInfo.getEcuritisedAssetsCash());
			else
				childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), xjllbInfo.getEcuritisedAssetsCash(), "--");
		} else {
			childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), "--", "--");
		}
		// Row 80, cash from issuing bonds; second financing child, followed by its "of which" row.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashReceivedIssueBonds())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashReceivedIssueBonds()) && !"NaN".equals(tongbiInfo.getCashReceivedIssueBonds()))
				childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), xjllbInfo.getCashReceivedIssueBonds(), tongbiInfo.getCashReceivedIssueBonds());
			else
				childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), xjllbInfo.getCashReceivedIssueBonds(), "--");
		} else {
			childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), "--", "--");
		}
		// Row 81, the "of which: subordinated bonds" line under row 80.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDebtReceivedCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDebtReceivedCash()) && !"NaN".equals(tongbiInfo.getDebtReceivedCash()))
				childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), xjllbInfo.getDebtReceivedCash(), tongbiInfo.getDebtReceivedCash());
			else
				childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), xjllbInfo.getDebtReceivedCash(), "--");
		} else {
			childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), "--", "--");
		}
		// Row 82, cash from increasing share capital; fourth financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMoreEquityReceivedCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMoreEquityReceivedCash()) && !"NaN".equals(tongbiInfo.getMoreEquityReceivedCash()))
				childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), xjllbInfo.getMoreEquityReceivedCash(), tongbiInfo.getMoreEquityReceivedCash());
			else
				childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), xjllbInfo.getMoreEquityReceivedCash(), "--");
		} else {
			childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), "--", "--");
		}
		// Row 83, other cash received relating to financing; fifth financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getActivitiesCashReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getActivitiesCashReceived()) && !"NaN".equals(tongbiInfo.getActivitiesCashReceived()))
				childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashReceived(), tongbiInfo.getActivitiesCashReceived());
			else
				childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashReceived(), "--");
		} else {
			childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), "--", "--");
		}
		// Row 84, the financing inflow total, sixth of 15, taken as sent.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInflowFinancingActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInflowFinancingActivities()) && !"NaN".equals(tongbiInfo.getInflowFinancingActivities()))
				childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), xjllbInfo.getInflowFinancingActivities(), tongbiInfo.getInflowFinancingActivities());
			else
				childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), xjllbInfo.getInflowFinancingActivities(), "--");
		} else {
			childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), "--", "--");
		}
		// Row 85, cash paid to repay debt; seventh financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepaymentDebtPayCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepaymentDebtPayCash()) && !"NaN".equals(tongbiInfo.getRepaymentDebtPayCash()))
				childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), xjllbInfo.getRepaymentDebtPayCash(), tongbiInfo.getRepaymentDebtPayCash());
			else
				childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), xjllbInfo.getRepaymentDebtPayCash(), "--");
		} else {
			childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), "--", "--");
		}
		// Row 86, cash paid for dividends, profits or interest; eighth financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDividendProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDividendProfitCash()) && !"NaN".equals(tongbiInfo.getDividendProfitCash()))
				childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), xjllbInfo.getDividendProfitCash(), tongbiInfo.getDividendProfitCash());
			else
				childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), xjllbInfo.getDividendProfitCash(), "--");
		} else {
			childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), "--", "--");
		}
		// Row 87, the "of which: interest paid" line under row 86.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayProfitCash()) && !"NaN".equals(tongbiInfo.getPayProfitCash()))
				childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), xjllbInfo.getPayProfitCash(), tongbiInfo.getPayProfitCash());
			else
				childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), xjllbInfo.getPayProfitCash(), "--");
		} else {
			childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), "--", "--");
		}
		// Row 88, new share issue costs paid; tenth financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayNewIssues())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayNewIssues()) && !"NaN".equals(tongbiInfo.getPayNewIssues()))
				childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), xjllbInfo.getPayNewIssues(), tongbiInfo.getPayNewIssues());
			else
				childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), xjllbInfo.getPayNewIssues(), "--");
		} else {
			childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), "--", "--");
		}
		// Row 89, other cash paid relating to financing; eleventh financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getActivitiesCashPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getActivitiesCashPayment()) && !"NaN".equals(tongbiInfo.getActivitiesCashPayment()))
				childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashPayment(), tongbiInfo.getActivitiesCashPayment());
			else
				childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashPayment(), "--");
		} else {
			childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), "--", "--");
		}
		// Row 90, the financing outflow subtotal, twelfth of 15.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOutflowFinancingActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOutflowFinancingActivities()) && !"NaN".equals(tongbiInfo.getOutflowFinancingActivities()))
				childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), xjllbInfo.getOutflowFinancingActivities(), tongbiInfo.getOutflowFinancingActivities());
			else
				childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), xjllbInfo.getOutflowFinancingActivities(), "--");
		} else {
			childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), "--", "--");
		}
		// Row 91, net financing cash flow, thirteenth financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetCashFlow())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetCashFlow()) && !"NaN".equals(tongbiInfo.getNetCashFlow()))
				childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), xjllbInfo.getNetCashFlow(), tongbiInfo.getNetCashFlow());
			else
				childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), xjllbInfo.getNetCashFlow(), "--");
		} else {
			childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), "--", "--");
		}
		// Row 92, the "add: opening cash and cash equivalents" line; fourteenth financing child by
		// list order.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBeginEquivalent())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBeginEquivalent()) && !"NaN".equals(tongbiInfo.getBeginEquivalent()))
				childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), xjllbInfo.getBeginEquivalent(), tongbiInfo.getBeginEquivalent());
			else
				childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), xjllbInfo.getBeginEquivalent(), "--");
		} else {
			childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), "--", "--");
		}
		// Row 93, the "add: minority shareholders' income" line; fifteenth and last financing
		// child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMinorityShareholders())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMinorityShareholders()) && !"NaN".equals(tongbiInfo.getMinorityShareholders()))
				childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), xjllbInfo.getMinorityShareholders(), tongbiInfo.getMinorityShareholders());
			else
				childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), xjllbInfo.getMinorityShareholders(), "--");
		} else {
			childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), "--", "--");
		}
		// Row 136 is the only row after 93 added to a list, as the sole child of the sixth group.
		// Rows 94 to 135 are built with the same rule but are not added to any group, so they are
		// never shown.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProvisionProvision())) {
			// Row 94, provision for asset impairment; the inner test on tongbiInfo is the same as
			// for the shown rows.
			if (!Utilities.isEmptyAsString(tongbiInfo.getProvisionProvision()) && !"NaN".equals(tongbiInfo.getProvisionProvision()))
				childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), xjllbInfo.getProvisionProvision(), tongbiInfo.getProvisionProvision());
			else
				childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), xjllbInfo.getProvisionProvision(), "--");
		} else {
			childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), "--", "--");
		}
		// Row 95, the "of which: bad debt provision" line under row 94.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPlanBadDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPlanBadDebt()) && !"NaN".equals(tongbiInfo.getPlanBadDebt()))
				childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), xjllbInfo.getPlanBadDebt(), tongbiInfo.getPlanBadDebt());
			else
				childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), xjllbInfo.getPlanBadDebt(), "--");
		} else {
			childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), "--", "--");
		}
		// Row 96, provision for loan losses.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProvisionForLoanLosses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProvisionForLoanLosses()) && !"NaN".equals(tongbiInfo.getProvisionForLoanLosses()))
				childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), xjllbInfo.getProvisionForLoanLosses(), tongbiInfo.getProvisionForLoanLosses());
			else
				childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), xjllbInfo.getProvisionForLoanLosses(), "--");
		} else {
			childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), "--", "--");
		}
		// Row 97, reversal of impairment on funds placed with banks.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTradeToStore())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTradeToStore()) && !"NaN".equals(tongbiInfo.getTradeToStore()))
				childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), xjllbInfo.getTradeToStore(), tongbiInfo.getTradeToStore());
			else
				childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), xjllbInfo.getTradeToStore(), "--");
		} else {
			childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), "--", "--");
		}
		// Row 98, a depreciation and depletion line for fixed and oil and gas assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedOilProduct())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedOilProduct()) && !"NaN".equals(tongbiInfo.getFixedOilProduct()))
				childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), xjllbInfo.getFixedOilProduct(), tongbiInfo.getFixedOilProduct());
			else
				childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), xjllbInfo.getFixedOilProduct(), "--");
		} else {
			childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), "--", "--");
		}
		// Row 99, depreciation of investment property.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentDepreciation())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentDepreciation()) && !"NaN".equals(tongbiInfo.getInvestmentDepreciation()))
				childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), xjllbInfo.getInvestmentDepreciation(), tongbiInfo.getInvestmentDepreciation());
			else
				childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), xjllbInfo.getInvestmentDepreciation(), "--");
		} else {
			childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), "--", "--");
		}
		// Row 100, amortisation of intangible, deferred and other assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getIntangibleOtherAsset())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIntangibleOtherAsset()) && !"NaN".equals(tongbiInfo.getIntangibleOtherAsset()))
				childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), xjllbInfo.getIntangibleOtherAsset(), tongbiInfo.getIntangibleOtherAsset());
			else
				childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), xjllbInfo.getIntangibleOtherAsset(), "--");
		} else {
			childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), "--", "--");
		}
		// Row 101, the "of which: intangible asset amortisation" line under row 100.
		if (!Utilities.isEmptyAsString(xjllbInfo.getAmortizationIntangibleAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAmortizationIntangibleAssets()) && !"NaN".equals(tongbiInfo.getAmortizationIntangibleAssets()))
				childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), xjllbInfo.getAmortizationIntangibleAssets(), tongbiInfo.getAmortizationIntangibleAssets());
			else
				childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), xjllbInfo.getAmortizationIntangibleAssets(), "--");
		} else {
			childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), "--", "--");
		}
		// Row 102, amortisation of long-term prepaid expenses.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLongtermPrepaidExpenses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLongtermPrepaidExpenses()) && !"NaN".equals(tongbiInfo.getLongtermPrepaidExpenses()))
				childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), xjllbInfo.getLongtermPrepaidExpenses(), tongbiInfo.getLongtermPrepaidExpenses());
			else
				childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), xjllbInfo.getLongtermPrepaidExpenses(), "--");
		} else {
			childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), "--", "--");
		}
		// Row 103, a line for disposal of fixed, intangible and other long-term assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNtangibleOtherLong())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNtangibleOtherLong()) && !"NaN".equals(tongbiInfo.getNtangibleOtherLong()))
				childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), xjllbInfo.getNtangibleOtherLong(), tongbiInfo.getNtangibleOtherLong());
			else
				childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), xjllbInfo.getNtangibleOtherLong(), "--");
		} else {
			childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), "--", "--");
		}
		// Row 104, loss or gain on disposal of investment property.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLoseProfit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLoseProfit()) && !"NaN".equals(tongbiInfo.getLoseProfit()))
				childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), xjllbInfo.getLoseProfit(), tongbiInfo.getLoseProfit());
			else
				childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), xjllbInfo.getLoseProfit(), "--");
		} else {
			childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), "--", "--");
		}
		// Row 105, loss on scrapping fixed assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfFixedAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfFixedAssets()) && !"NaN".equals(tongbiInfo.getOfFixedAssets()))
				childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), xjllbInfo.getOfFixedAssets(), tongbiInfo.getOfFixedAssets());
			else
				childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), xjllbInfo.getOfFixedAssets(), "--");
		} else {
			childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), "--", "--");
		}
		// Row 106, finance costs.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinaCost())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinaCost()) && !"NaN".equals(tongbiInfo.getFinaCost()))
				childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), xjllbInfo.getFinaCost(), tongbiInfo.getFinaCost());
			else
				childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), xjllbInfo.getFinaCost(), "--");
		} else {
			childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), "--", "--");
		}
		// Row 107, investment loss, less gains.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentLoss())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentLoss()) && !"NaN".equals(tongbiInfo.getInvestmentLoss()))
				childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), xjllbInfo.getInvestmentLoss(), tongbiInfo.getInvestmentLoss());
			else
				childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), xjllbInfo.getInvestmentLoss(), "--");
		} else {
			childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), "--", "--");
		}
		// Row 108, fair value change, gain or loss.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFairValgain())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFairValgain()) && !"NaN".equals(tongbiInfo.getFairValgain()))
				childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), xjllbInfo.getFairValgain(), tongbiInfo.getFairValgain());
			else
				childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), xjllbInfo.getFairValgain(), "--");
		} else {
			childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), "--", "--");
		}
		// Row 109, exchange gains and losses.
		if (!Utilities.isEmptyAsString(xjllbInfo.getExchangeLosses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getExchangeLosses()) && !"NaN".equals(tongbiInfo.getExchangeLosses()))
				childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), xjllbInfo.getExchangeLosses(), tongbiInfo.getExchangeLosses());
			else
				childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), xjllbInfo.getExchangeLosses(), "--");
		} else {
			childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), "--", "--");
		}
		// Row 110, net gain or loss on derivative trading.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDerivativesTrading())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDerivativesTrading()) && !"NaN".equals(tongbiInfo.getDerivativesTrading()))
				childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), xjllbInfo.getDerivativesTrading(), tongbiInfo.getDerivativesTrading());
			else
				childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), xjllbInfo.getDerivativesTrading(), "--");
		} else {
			childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), "--", "--");
		}
		// Row 111, unwinding of discount on impaired assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDiscountBack())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDiscountBack()) && !"NaN".equals(tongbiInfo.getDiscountBack()))
				childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), xjllbInfo.getDiscountBack(), tongbiInfo.getDiscountBack());
			else
				childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), xjllbInfo.getDiscountBack(), "--");
		} else {
			childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), "--", "--");
		}
		// Row 112, decrease in inventories.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDecreaseInventory())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDecreaseInventory()) && !"NaN".equals(tongbiInfo.getDecreaseInventory()))
				childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), xjllbInfo.getDecreaseInventory(), tongbiInfo.getDecreaseInventory());
			else
				childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), xjllbInfo.getDecreaseInventory(), "--");
		} else {
			childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), "--", "--");
		}
		// Row 113, decrease in loans.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDecreaseLoan())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDecreaseLoan()) && !"NaN".equals(tongbiInfo.getDecreaseLoan()))
				childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), xjllbInfo.getDecreaseLoan(), tongbiInfo.getDecreaseLoan());
			else
				childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), xjllbInfo.getDecreaseLoan(), "--");
		} else {
			childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), "--", "--");
		}
		// Row 114, increase in deposits; its literal ends in a space that trim removes.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInflowOfBankDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInflowOfBankDeposit()) && !"NaN".equals(tongbiInfo.getInflowOfBankDeposit()))
				childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), xjllbInfo.getInflowOfBankDeposit(), tongbiInfo.getInflowOfBankDeposit());
			else
				childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), xjllbInfo.getInflowOfBankDeposit(), "--");
		} else {
			childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), "--", "--");
		}
		// Row 115, net increase in interbank lending and borrowing.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetLendingMoney())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetLendingMoney()) && !"NaN".equals(tongbiInfo.getNetLendingMoney()))
				childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), xjllbInfo.getNetLendingMoney(), tongbiInfo.getNetLendingMoney());
			else
				childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), xjllbInfo.getNetLendingMoney(), "--");
		} else {
			childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), "--", "--");
		}
		// Row 116, increase in estimated liabilities.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheEstimatedDebts())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheEstimatedDebts()) && !"NaN".equals(tongbiInfo.getTheEstimatedDebts()))
				childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), xjllbInfo.getTheEstimatedDebts(), tongbiInfo.getTheEstimatedDebts());
			else
				childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), xjllbInfo.getTheEstimatedDebts(), "--");
		} else {
			childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), "--", "--");
		}
		// Row 117, written-off amounts received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCancelAfterVerification())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCancelAfterVerification()) && !"NaN".equals(tongbiInfo.getCancelAfterVerification()))
				childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), xjllbInfo.getCancelAfterVerification(), tongbiInfo.getCancelAfterVerification());
			else
				childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), xjllbInfo.getCancelAfterVerification(), "--");
		} else {
			childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), "--", "--");
		}
		// Row 118, decrease in deferred tax assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDeferredTaxAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxAssets()) && !"NaN".equals(tongbiInfo.getDeferredTaxAssets()))
				childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), xjllbInfo.getDeferredTaxAssets(), tongbiInfo.getDeferredTaxAssets());
			else
				childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), xjllbInfo.getDeferredTaxAssets(), "--");
		} else {
			childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), "--", "--");
		}
		// Row 119, increase in deferred tax liabilities.
		if (!Utilities.isEmptyAsString(xjllbInfo.getIncomeTaxLiabilities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIncomeTaxLiabilities()) && !"NaN".equals(tongbiInfo.getIncomeTaxLiabilities()))
				childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), xjllbInfo.getIncomeTaxLiabilities(), tongbiInfo.getIncomeTaxLiabilities());
			else
				childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), xjllbInfo.getIncomeTaxLiabilities(), "--");
		} else {
			childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), "--", "--");
		}
		// Row 120, increase in operating receivables.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfOperatingReceivables())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfOperatingReceivables()) && !"NaN".equals(tongbiInfo.getOfOperatingReceivables()))
				childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), xjllbInfo.getOfOperatingReceivables(), tongbiInfo.getOfOperatingReceivables());
			else
				childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), xjllbInfo.getOfOperatingReceivables(), "--");
		} else {
			childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), "--", "--");
		}
		// Row 121, increase in operating payables.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPopulationIncrease())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPopulationIncrease()) && !"NaN".equals(tongbiInfo.getPopulationIncrease()))
				childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), xjllbInfo.getPopulationIncrease(), tongbiInfo.getPopulationIncrease());
			else
				childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), xjllbInfo.getPopulationIncrease(), "--");
		} else {
			childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), "--", "--");
		}
		// Row 122, decrease in other operating assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherAssetsToReduce())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherAssetsToReduce()) && !"NaN".equals(tongbiInfo.getOtherAssetsToReduce()))
				childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), xjllbInfo.getOtherAssetsToReduce(), tongbiInfo.getOtherAssetsToReduce());
			else
				childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), xjllbInfo.getOtherAssetsToReduce(), "--");
		} else {
			childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), "--", "--");
		}
		// Row 123, increase in other operating liabilities.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheOtherLiabilities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheOtherLiabilities()) && !"NaN".equals(tongbiInfo.getTheOtherLiabilities()))
				childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), xjllbInfo.getTheOtherLiabilities(), tongbiInfo.getTheOtherLiabilities());
			else
				childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), xjllbInfo.getTheOtherLiabilities(), "--");
		} else {
			childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), "--", "--");
		}
		// Row 124, the "other" line; its literal also carries a trailing space.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOther())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOther()) && !"NaN".equals(tongbiInfo.getOther()))
				childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), xjllbInfo.getOther(), tongbiInfo.getOther());
			else
				childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), xjllbInfo.getOther(), "--");
		} else {
			childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), "--", "--");
		}
		// Row 125, debt repaid with fixed assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getAtPaydownDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAtPaydownDebt()) && !"NaN".equals(tongbiInfo.getAtPaydownDebt()))
				childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), xjllbInfo.getAtPaydownDebt(), tongbiInfo.getAtPaydownDebt());
			else
				childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), xjllbInfo.getAtPaydownDebt(), "--");
		} else {
			childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), "--", "--");
		}
		// Row 126, debt repaid with investments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getWithInvestmentRepayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getWithInvestmentRepayment()) && !"NaN".equals(tongbiInfo.getWithInvestmentRepayment()))
				childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), xjllbInfo.getWithInvestmentRepayment(), tongbiInfo.getWithInvestmentRepayment());
			else
				childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), xjllbInfo.getWithInvestmentRepayment(), "--");
		} else {
			childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), "--", "--");
		}
		// Row 127, investment made with fixed assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInFixedAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInFixedAssets()) && !"NaN".equals(tongbiInfo.getInFixedAssets()))
				childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), xjllbInfo.getInFixedAssets(), tongbiInfo.getInFixedAssets());
			else
				childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), xjllbInfo.getInFixedAssets(), "--");
		} else {
			childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), "--", "--");
		}
		// Row 128, debt converted into capital.
		if (!Utilities.isEmptyAsString(xjllbInfo.getConversionOfDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getConversionOfDebt()) && !"NaN".equals(tongbiInfo.getConversionOfDebt()))
				childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), xjllbInfo.getConversionOfDebt(), tongbiInfo.getConversionOfDebt());
			else
				childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), xjllbInfo.getConversionOfDebt(), "--");
		} else {
			childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), "--", "--");
		}
		// Row 129, convertible bonds due within one year.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMaturedWithinAYear())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMaturedWithinAYear()) && !"NaN".equals(tongbiInfo.getMaturedWithinAYear()))
				childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), xjllbInfo.getMaturedWithinAYear(), tongbiInfo.getMaturedWithinAYear());
			else
				childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), xjllbInfo.getMaturedWithinAYear(), "--");
		} else {
			childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), "--", "--");
		}

		// Row 130, fixed assets under finance lease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedAssetsUnder())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedAssetsUnder()) && !"NaN".equals(tongbiInfo.getFixedAssetsUnder()))
				childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), xjllbInfo.getFixedAssetsUnder(), tongbiInfo.getFixedAssetsUnder());
			else
				childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), xjllbInfo.getFixedAssetsUnder(), "--");
		} else {
			childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), "--", "--");
		}
		// Row 131, other investing and financing amounts involving no cash.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherNotInvolveCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherNotInvolveCash()) && !"NaN".equals(tongbiInfo.getOtherNotInvolveCash()))
				childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), xjllbInfo.getOtherNotInvolveCash(), tongbiInfo.getOtherNotInvolveCash());
			else
				childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), xjllbInfo.getOtherNotInvolveCash(), "--");
		} else {
			childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), "--", "--");
		}
		// Row 132, closing balance of cash.
		if (!Utilities.isEmptyAsString(xjllbInfo.getEndingBalance())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getEndingBalance()) && !"NaN".equals(tongbiInfo.getEndingBalance()))
				childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), xjllbInfo.getEndingBalance(), tongbiInfo.getEndingBalance());
			else
				childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), xjllbInfo.getEndingBalance(), "--");
		} else {
			childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), "--", "--");
		}
		// Row 133, the "less" line for a cash balance.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheEndingBalanceOfCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheEndingBalanceOfCash()) && !"NaN".equals(tongbiInfo.getTheEndingBalanceOfCash()))
				childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), xjllbInfo.getTheEndingBalanceOfCash(), tongbiInfo.getTheEndingBalanceOfCash());
			else
				childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), xjllbInfo.getTheEndingBalanceOfCash(), "--");
		} else {
			childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), "--", "--");
		}
		// Row 134, closing amount of cash equivalents.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfCashEquivalents())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfCashEquivalents()) && !"NaN".equals(tongbiInfo.getOfCashEquivalents()))
				childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), xjllbInfo.getOfCashEquivalents(), tongbiInfo.getOfCashEquivalents());
			else
				childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), xjllbInfo.getOfCashEquivalents(), "--");
		} else {
			childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), "--", "--");
		}
		// Row 135, the "less: opening balance of cash equivalents" line, filled from
		// getRefundOfTaxAndLevies.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRefundOfTaxAndLevies())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRefundOfTaxAndLevies()) && !"NaN".equals(tongbiInfo.getRefundOfTaxAndLevies()))
				childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), xjllbInfo.getRefundOfTaxAndLevies(), tongbiInfo.getRefundOfTaxAndLevies());
			else
				childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), xjllbInfo.getRefundOfTaxAndLevies(), "--");
		} else {
			childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), "--", "--");
		}
		// Row 136, net increase in cash and cash equivalents. It becomes the only child of the
		// sixth group, whose header reuses the same xjllbInfo value.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashIncreased())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashIncreased()) && !"NaN".equals(tongbiInfo.getCashIncreased()))
				childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), xjllbInfo.getCashIncreased(), tongbiInfo.getCashIncreased());
			else
				childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), xjllbInfo.getCashIncreased(), "--");
		} else {
			childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), "--", "--");
		}

		// The operating group takes rows 1 to 58 in order; the list order is the display order.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList1 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList1.add(childCashFlowInfo1);
		childCashFlowInfoList1.add(childCashFlowInfo2);
		childCashFlowInfoList1.add(childCashFlowInfo3);
		childCashFlowInfoList1.add(childCashFlowInfo4);
		childCashFlowInfoList1.add(childCashFlowInfo5);
		childCashFlowInfoList1.add(childCashFlowInfo6);
		childCashFlowInfoList1.add(childCashFlowInfo7);
		childCashFlowInfoList1.add(childCashFlowInfo8);
		childCashFlowInfoList1.add(childCashFlowInfo9);
		childCashFlowInfoList1.add(childCashFlowInfo10);
		childCashFlowInfoList1.add(childCashFlowInfo11);
		childCashFlowInfoList1.add(childCashFlowInfo12);
		childCashFlowInfoList1.add(childCashFlowInfo13);
		childCashFlowInfoList1.add(childCashFlowInfo14);
		childCashFlowInfoList1.add(childCashFlowInfo15);
		childCashFlowInfoList1.add(childCashFlowInfo16);
		childCashFlowInfoList1.add(childCashFlowInfo17);
		childCashFlowInfoList1.add(childCashFlowInfo18);
		childCashFlowInfoList1.add(childCashFlowInfo19);
		childCashFlowInfoList1.add(childCashFlowInfo20);
		childCashFlowInfoList1.add(childCashFlowInfo21);
		childCashFlowInfoList1.add(childCashFlowInfo22);
		childCashFlowInfoList1.add(childCashFlowInfo23);
		childCashFlowInfoList1.add(childCashFlowInfo24);
		childCashFlowInfoList1.add(childCashFlowInfo25);
		childCashFlowInfoList1.add(childCashFlowInfo26);
		childCashFlowInfoList1.add(childCashFlowInfo27);
		childCashFlowInfoList1.add(childCashFlowInfo28);
		childCashFlowInfoList1.add(childCashFlowInfo29);
		childCashFlowInfoList1.add(childCashFlowInfo30);
		childCashFlowInfoList1.add(childCashFlowInfo31);
		childCashFlowInfoList1.add(childCashFlowInfo32);
		childCashFlowInfoList1.add(childCashFlowInfo33);
		childCashFlowInfoList1.add(childCashFlowInfo34);
		childCashFlowInfoList1.add(childCashFlowInfo35);
		childCashFlowInfoList1.add(childCashFlowInfo36);
		childCashFlowInfoList1.add(childCashFlowInfo37);
		childCashFlowInfoList1.add(childCashFlowInfo38);
		childCashFlowInfoList1.add(childCashFlowInfo39);
		childCashFlowInfoList1.add(childCashFlowInfo40);
		childCashFlowInfoList1.add(childCashFlowInfo41);
		childCashFlowInfoList1.add(childCashFlowInfo42);
		childCashFlowInfoList1.add(childCashFlowInfo43);
		childCashFlowInfoList1.add(childCashFlowInfo44);
		childCashFlowInfoList1.add(childCashFlowInfo45);
		childCashFlowInfoList1.add(childCashFlowInfo46);
		childCashFlowInfoList1.add(childCashFlowInfo47);
		childCashFlowInfoList1.add(childCashFlowInfo48);
		childCashFlowInfoList1.add(childCashFlowInfo49);
		childCashFlowInfoList1.add(childCashFlowInfo50);
		childCashFlowInfoList1.add(childCashFlowInfo51);
		childCashFlowInfoList1.add(childCashFlowInfo52);
		childCashFlowInfoList1.add(childCashFlowInfo53);
		childCashFlowInfoList1.add(childCashFlowInfo54);
		childCashFlowInfoList1.add(childCashFlowInfo55);
		childCashFlowInfoList1.add(childCashFlowInfo56);
		childCashFlowInfoList1.add(childCashFlowInfo57);
		childCashFlowInfoList1.add(childCashFlowInfo58);

		// Operating group, with empty value and stock slots, so only its label and the 58 children
		// carry content.
		cashFlowInfo2 = new CashFlowInfo("经营活动产生的现金流量", "", "", "", childCashFlowInfoList1);

		// The investing group takes rows 59 to 78, 20 children.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList2 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList2.add(childCashFlowInfo59);
		childCashFlowInfoList2.add(childCashFlowInfo60);
		childCashFlowInfoList2.add(childCashFlowInfo61);
		childCashFlowInfoList2.add(childCashFlowInfo62);
		childCashFlowInfoList2.add(childCashFlowInfo63);
		childCashFlowInfoList2.add(childCashFlowInfo64);
		childCashFlowInfoList2.add(childCashFlowInfo65);
		childCashFlowInfoList2.add(childCashFlowInfo66);
		childCashFlowInfoList2.add(childCashFlowInfo67);
		childCashFlowInfoList2.add(childCashFlowInfo68);
		childCashFlowInfoList2.add(childCashFlowInfo69);
		childCashFlowInfoList2.add(childCashFlowInfo70);
		childCashFlowInfoList2.add(childCashFlowInfo71);
		childCashFlowInfoList2.add(childCashFlowInfo72);
		childCashFlowInfoList2.add(childCashFlowInfo73);
		childCashFlowInfoList2.add(childCashFlowInfo74);
		childCashFlowInfoList2.add(childCashFlowInfo75);
		childCashFlowInfoList2.add(childCashFlowInfo76);
		childCashFlowInfoList2.add(childCashFlowInfo77);
		childCashFlowInfoList2.add(childCashFlowInfo78);

		// The investing group is built the same way as the operating group.
		cashFlowInfo3 = new CashFlowInfo("投资活动产生的现金流量", "", "", "", childCashFlowInfoList2);

		// The financing group takes rows 79 to 93, 15 children.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList3 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList3.add(childCashFlowInfo79);
		childCashFlowInfoList3.add(childCashFlowInfo80);
		childCashFlowInfoList3.add(childCashFlowInfo81);
		childCashFlowInfoList3.add(childCashFlowInfo82);
		childCashFlowInfoList3.add(childCashFlowInfo83);
		childCashFlowInfoList3.add(childCashFlowInfo84);
		childCashFlowInfoList3.add(childCashFlowInfo85);
		childCashFlowInfoList3.add(childCashFlowInfo86);
		childCashFlowInfoList3.add(childCashFlowInfo87);
		childCashFlowInfoList3.add(childCashFlowInfo88);
		childCashFlowInfoList3.add(childCashFlowInfo89);
		childCashFlowInfoList3.add(childCashFlowInfo90);
		childCashFlowInfoList3.add(childCashFlowInfo91);
		childCashFlowInfoList3.add(childCashFlowInfo92);
		childCashFlowInfoList3.add(childCashFlowInfo93);

		// The fourth group is built; the fifth follows with no children at all.
		cashFlowInfo4 = new CashFlowInfo("筹资活动产生的现金流量", "", "", "", childCashFlowInfoList3);

		// This group and the last one have no rows and no source value here, so they show the
		// "--" placeholder.
		cashFlowInfo5 = new CashFlowInfo("汇率变动对现金及现金等价物的影", "", "", "--", null);

		// The sixth group's only child is row 136. The next line also uses getCashIncreased as the
		// group's own value, so that figure appears twice: once as the group value and once as its
		// child, with the tongbiInfo cell added on the child.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList4 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList4.add(childCashFlowInfo136);

		// This group shows both the fetched header value and its single child row.
		cashFlowInfo6 = new CashFlowInfo("现金及现金等价物净增加额", "", "", Utilities.isEmptyAsString(xjllbInfo.getCashIncreased()) ? "--" : xjllbInfo.getCashIncreased(), childCashFlowInfoList4);
		// Seventh group: fixed "--" and no children, with no value taken from the record.
		cashFlowInfo7 = new CashFlowInfo("期末现金及现金等价物余额", "", "", "--", null);

		// A new list on each call; this field no longer refers to the earlier bind's list.
		cashFlowInfoList = new ArrayList<CashFlowInfo>();

		// Group order here is the display order: header first, closing balance last, seven in all.
		cashFlowInfoList.add(cashFlowInfo1);
		cashFlowInfoList.add(cashFlowInfo2);
		cashFlowInfoList.add(cashFlowInfo3);
		cashFlowInfoList.add(cashFlowInfo4);
		cashFlowInfoList.add(cashFlowInfo5);
		cashFlowInfoList.add(cashFlowInfo6);
		cashFlowInfoList.add(cashFlowInfo7);

		// A new adapter per bind. The controller is updated first and the adapter gets its list
		// before any list view receives it, so the group count is ready for the expand loop.
		cashFlowAdapter = new CashFlowAdapter(this);
		cashFlowController.setCashFlowAdapter(cashFlowAdapter);
		cashFlowAdapter.setCashFlowInfoList(cashFlowInfoList);

		// queryType picks the target list view: 1 → elvCashFlow1, 4 → elvCashFlow2, 3 →
		// elvCashFlow3, 2 → elvCashFlow4. This is the same pairing queryXjllbDetail uses between
		// page and quarter_type.
		switch (queryType) {
		case 1:
			// quarter_type 1 lands on the first pager page.
			elvCashFlow1.setAdapter(cashFlowAdapter);
			// Every group the adapter reports is expanded, so all child rows show at once.
			// Expansion follows setAdapter because expandGroup works on the list's current
			// adapter.
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow1.expandGroup(i);
			}
			// A null group indicator removes the expand/collapse arrow drawn beside group rows.
			elvCashFlow1.setGroupIndicator(null);
			elvCashFlow1.setVerticalScrollBarEnabled(false);
			// Called last, after the adapter is set and every group is expanded.
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow1);
			break;
		// quarter_type 2 lands on the fourth pager page, elvCashFlow4.
		case 2:
			elvCashFlow4.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow4.expandGroup(i);
			}
			elvCashFlow4.setGroupIndicator(null);
			elvCashFlow4.setVerticalScrollBarEnabled(false);
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow4);
			break;
		// quarter_type 3 lands on the third pager page.
		case 3:
			elvCashFlow3.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow3.expandGroup(i);
			}
			elvCashFlow3.setGroupIndicator(null);
			elvCashFlow3.setVerticalScrollBarEnabled(false);
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow3);
			break;
		// quarter_type 4 lands on the second pager page, elvCashFlow2.
		case 4:
			elvCashFlow2.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow2.expandGroup(i);
			}
			elvCashFlow2.setGroupIndicator(null);
			elvCashFlow2.setVerticalScrollBarEnabled(false);
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow2);
			break;

		// Any other queryType leaves the new adapter on the controller but on no list view, so
		// every page keeps what it showed before.
		default:
			break;
		}
	}

	/**
	 * Builds the cash flow rows (current value and year-on-year value, "--" when missing)
	 * and binds them to the list view selected by queryType.
	 */
	private void setData(XjllbInfo xjllbInfo, XjllbInfo tongbiInfo, int page) {
		// Same header group as in bindByType; the period data method sets titleName and year just
		// before calling here.
		cashFlowInfo1 = new CashFlowInfo("", stockName, titleName, "", null);
		// setData applies bindByType's row rule to the record pair passed in; its parameters
		// shadow the xjllbInfo and tongbiInfo fields, so those fields are not read. Row 1 is the
		// first operating child. Example: "7" with "6.5" keeps both cells.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLoanAdvance())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLoanAdvance()) && !"NaN".equals(tongbiInfo.getLoanAdvance())) {
				childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), xjllbInfo.getLoanAdvance(), tongbiInfo.getLoanAdvance());
			} else {
				// Reached when the tongbiInfo value is empty or exactly "NaN"; a value like "nan"
				// in other case is not matched and is shown.
				childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), xjllbInfo.getLoanAdvance(), "--");
			}
		} else {
			// An empty xjllbInfo value hides the tongbiInfo value entirely.
			childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), "--", "--");
		}
		// Row 2, central bank borrowing increase; second operating child here as well.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowingFromCbank())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowingFromCbank()) && !"NaN".equals(tongbiInfo.getBorrowingFromCbank())) {
				childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), xjllbInfo.getBorrowingFromCbank(), tongbiInfo.getBorrowingFromCbank());
			} else {
				childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), xjllbInfo.getBorrowingFromCbank(), "--");
			}
		} else {
			childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), "--", "--");
		}
		// Row 3, customer and bank deposits increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowingCbank())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowingCbank()) && !"NaN".equals(tongbiInfo.getBorrowingCbank())) {
				childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), xjllbInfo.getBorrowingCbank(), tongbiInfo.getBorrowingCbank());
			} else {
				childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), xjllbInfo.getBorrowingCbank(), "--");
			}
		} else {
			childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), "--", "--");
		}
		// Row 4, the "of which: customer deposits" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCustomerDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCustomerDeposit()) && !"NaN".equals(tongbiInfo.getCustomerDeposit())) {
				childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), xjllbInfo.getCustomerDeposit(), tongbiInfo.getCustomerDeposit());
			} else {
				childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), xjllbInfo.getCustomerDeposit(), "--");
			}
		} else {
			childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), "--", "--");
		}
		// Row 5, the "of which: banks and other financial" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTradeAndOtherFinancial())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTradeAndOtherFinancial()) && !"NaN".equals(tongbiInfo.getTradeAndOtherFinancial())) {
				childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), xjllbInfo.getTradeAndOtherFinancial(), tongbiInfo.getTradeAndOtherFinancial());
			} else {
				childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), xjllbInfo.getTradeAndOtherFinancial(), "--");
			}
		} else {
			childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), "--", "--");
		}
		// Row 6, deposits placed by institutions.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMechanismOfStoring())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMechanismOfStoring()) && !"NaN".equals(tongbiInfo.getMechanismOfStoring())) {
				childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), xjllbInfo.getMechanismOfStoring(), tongbiInfo.getMechanismOfStoring());
			} else {
				childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), xjllbInfo.getMechanismOfStoring(), "--");
			}
		} else {
			childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), "--", "--");
		}
		// Row 7, net recovery of funds placed with banks.
		if (!Utilities.isEmptyAsString(xjllbInfo.getWithdrawInstitutions())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getWithdrawInstitutions()) && !"NaN".equals(tongbiInfo.getWithdrawInstitutions())) {
				childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), xjllbInfo.getWithdrawInstitutions(), tongbiInfo.getWithdrawInstitutions());
			} else {
				childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), xjllbInfo.getWithdrawInstitutions(), "--");
			}
		} else {
			childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), "--", "--");
		}
		// Row 8, inflow from funds lent out.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPutdownInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPutdownInflows()) && !"NaN".equals(tongbiInfo.getPutdownInflows())) {
				childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), xjllbInfo.getPutdownInflows(), tongbiInfo.getPutdownInflows());
			} else {
				childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), xjllbInfo.getPutdownInflows(), "--");
			}
		} else {
			childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), "--", "--");
		}
		// Row 9, net recovery of reverse repurchase items.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetBackItem())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetBackItem()) && !"NaN".equals(tongbiInfo.getNetBackItem())) {
				childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), xjllbInfo.getNetBackItem(), tongbiInfo.getNetBackItem());
			} else {
				childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), xjllbInfo.getNetBackItem(), "--");
			}
		} else {
			childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), "--", "--");
		}
		// Row 10, net increase from disposal of trading assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheDisposalIncrease())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheDisposalIncrease()) && !"NaN".equals(tongbiInfo.getTheDisposalIncrease())) {
				childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), xjllbInfo.getTheDisposalIncrease(), tongbiInfo.getTheDisposalIncrease());
			} else {
				childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), xjllbInfo.getTheDisposalIncrease(), "--");
			}
		} else {
			childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), "--", "--");
		}
		// Row 11, interest, fees and commissions received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getComnissionInterest())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getComnissionInterest()) && !"NaN".equals(tongbiInfo.getComnissionInterest())) {
				childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), xjllbInfo.getComnissionInterest(), tongbiInfo.getComnissionInterest());
			} else {
				childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), xjllbInfo.getComnissionInterest(), "--");
			}
		} else {
			childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), "--", "--");
		}
		// Row 12, the "of which: interest received" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInterestReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInterestReceived()) && !"NaN".equals(tongbiInfo.getInterestReceived())) {
				childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), xjllbInfo.getInterestReceived(), tongbiInfo.getInterestReceived());
			} else {
				childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), xjllbInfo.getInterestReceived(), "--");
			}
		} else {
			childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), "--", "--");
		}
		// Row 13, the "of which: fees received" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getReceivePoundage())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReceivePoundage()) && !"NaN".equals(tongbiInfo.getReceivePoundage())) {
				childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), xjllbInfo.getReceivePoundage(), tongbiInfo.getReceivePoundage());
			} else {
				childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), xjllbInfo.getReceivePoundage(), "--");
			}
		} else {
			childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), "--", "--");
		}
		// Row 14, income from dealings with financial enterprises.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinancialIncomeReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinancialIncomeReceived()) && !"NaN".equals(tongbiInfo.getFinancialIncomeReceived())) {
				childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), xjllbInfo.getFinancialIncomeReceived(), tongbiInfo.getFinancialIncomeReceived());
			} else {
				childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), xjllbInfo.getFinancialIncomeReceived(), "--");
			}
		} else {
			childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), "--", "--");
		}
		// Row 15; trim also removes the space inside this literal's closing padding.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNtermediateCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNtermediateCash()) && !"NaN".equals(tongbiInfo.getNtermediateCash())) {
				childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), xjllbInfo.getNtermediateCash(), tongbiInfo.getNtermediateCash());
			} else {
				childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), xjllbInfo.getNtermediateCash(), "--");
			}
		} else {
			childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), "--", "--");
		}
		// Row 16, net exchange gains received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getExchangeGain())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getExchangeGain()) && !"NaN".equals(tongbiInfo.getExchangeGain())) {
				childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), xjllbInfo.getExchangeGain(), tongbiInfo.getExchangeGain());
			} else {
				childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), xjllbInfo.getExchangeGain(), "--");
			}
		} else {
			childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), "--", "--");
		}
		// Row 17, other operating and non-operating net income.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherNono())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherNono()) && !"NaN".equals(tongbiInfo.getOtherNono())) {
				childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), xjllbInfo.getOtherNono(), tongbiInfo.getOtherNono());
			} else {
				childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), xjllbInfo.getOtherNono(), "--");
			}
		} else {
			childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), "--", "--");
		}
		// Row 18, margin deposits received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheDepositReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheDepositReceived()) && !"NaN".equals(tongbiInfo.getTheDepositReceived())) {
				childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), xjllbInfo.getTheDepositReceived(), tongbiInfo.getTheDepositReceived());
			} else {
				childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), xjllbInfo.getTheDepositReceived(), "--");
			}
		} else {
			childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), "--", "--");
		}
		// Row 19, entrusted funds received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getReceiveTheTrustFunds())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReceiveTheTrustFunds()) && !"NaN".equals(tongbiInfo.getReceiveTheTrustFunds())) {
				childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), xjllbInfo.getReceiveTheTrustFunds(), tongbiInfo.getReceiveTheTrustFunds());
			} else {
				childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), xjllbInfo.getReceiveTheTrustFunds(), "--");
			}
		} else {
			childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), "--", "--");
		}
		// Row 20, precious metals inflow.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPreciousMetal())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPreciousMetal()) && !"NaN".equals(tongbiInfo.getPreciousMetal())) {
				childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), xjllbInfo.getPreciousMetal(), tongbiInfo.getPreciousMetal());
			} else {
				childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), xjllbInfo.getPreciousMetal(), "--");
			}
		} else {
			childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), "--", "--");
		}
		// Row 21, discounting receipts.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashDiscountReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashDiscountReceived()) && !"NaN".equals(tongbiInfo.getCashDiscountReceived())) {
				childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), xjllbInfo.getCashDiscountReceived(), tongbiInfo.getCashDiscountReceived());
			} else {
				childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), xjllbInfo.getCashDiscountReceived(), "--");
			}
		} else {
			childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), "--", "--");
		}
		// Row 22, sales of goods and services received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCrsgstoor())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCrsgstoor()) && !"NaN".equals(tongbiInfo.getCrsgstoor())) {
				childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), xjllbInfo.getCrsgstoor(), tongbiInfo.getCrsgstoor());
			} else {
				childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), xjllbInfo.getCrsgstoor(), "--");
			}
		} else {
			childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), "--", "--");
		}
		// Row 23, tax refunds received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRefundLevies())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRefundLevies()) && !"NaN".equals(tongbiInfo.getRefundLevies())) {
				childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), xjllbInfo.getRefundLevies(), tongbiInfo.getRefundLevies());
			} else {
				childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), xjllbInfo.getRefundLevies(), "--");
			}
		} else {
			childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), "--", "--");
		}
		// Row 24, inflow from other liabilities increasing.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherLiab())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherLiab()) && !"NaN".equals(tongbiInfo.getOtherLiab())) {
				childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), xjllbInfo.getOtherLiab(), tongbiInfo.getOtherLiab());
			} else {
				childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), xjllbInfo.getOtherLiab(), "--");
			}
		} else {
			childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), "--", "--");
		}
		// Row 25, recovery of loans written off in earlier years.
		if (!Utilities.isEmptyAsString(xjllbInfo.getUncollectibles())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getUncollectibles()) && !"NaN".equals(tongbiInfo.getUncollectibles())) {
				childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), xjllbInfo.getUncollectibles(), tongbiInfo.getUncollectibles());
			} else {
				childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), xjllbInfo.getUncollectibles(), "--");
			}
		} else {
			childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), "--", "--");
		}
		// Row 26, outflow from other payables decreasing.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCollections())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCollections()) && !"NaN".equals(tongbiInfo.getCollections())) {
				childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), xjllbInfo.getCollections(), tongbiInfo.getCollections());
			} else {
				childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), xjllbInfo.getCollections(), "--");
			}
		} else {
			childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), "--", "--");
		}
		// Row 27, foreclosed asset disposals.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMortgageAsset())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMortgageAsset()) && !"NaN".equals(tongbiInfo.getMortgageAsset())) {
				childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), xjllbInfo.getMortgageAsset(), tongbiInfo.getMortgageAsset());
			} else {
				childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), xjllbInfo.getMortgageAsset(), "--");
			}
		} else {
			childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), "--", "--");
		}
		// Row 28, other operating receipts.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNcfotocl())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNcfotocl()) && !"NaN".equals(tongbiInfo.getNcfotocl())) {
				childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), xjllbInfo.getNcfotocl(), tongbiInfo.getNcfotocl());
			} else {
				childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), xjllbInfo.getNcfotocl(), "--");
			}
		} else {
			childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), "--", "--");
		}
		// Row 29, operating inflow subtotal, shown as sent.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashInflows()) && !"NaN".equals(tongbiInfo.getCashInflows())) {
				childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), xjllbInfo.getCashInflows(), tongbiInfo.getCashInflows());
			} else {
				childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), xjllbInfo.getCashInflows(), "--");
			}
		} else {
			childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), "--", "--");
		}
		// Row 30, central bank reserve deposits; the outflow items start here.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDepsitoLegal())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDepsitoLegal()) && !"NaN".equals(tongbiInfo.getDepsitoLegal())) {
				childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), xjllbInfo.getDepsitoLegal(), tongbiInfo.getDepsitoLegal());
			} else {
				childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), xjllbInfo.getDepsitoLegal(), "--");
			}
		} else {
			childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), "--", "--");
		}
		// Row 31, funds placed with the central bank and banks.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDepositCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDepositCash()) && !"NaN".equals(tongbiInfo.getDepositCash())) {
				childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), xjllbInfo.getDepositCash(), tongbiInfo.getDepositCash());
			} else {
				childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), xjllbInfo.getDepositCash(), "--");
			}
		} else {
			childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), "--", "--");
		}
		// Row 32, deposits placed with banks and other institutions.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherDepositCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherDepositCash()) && !"NaN".equals(tongbiInfo.getOtherDepositCash())) {
				childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), xjllbInfo.getOtherDepositCash(), tongbiInfo.getOtherDepositCash());
			} else {
				childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), xjllbInfo.getOtherDepositCash(), "--");
			}
		} else {
			childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), "--", "--");
		}
		// Row 33, net outflow from funds lent.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFundLending())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFundLending()) && !"NaN".equals(tongbiInfo.getFundLending())) {
				childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), xjllbInfo.getFundLending(), tongbiInfo.getFundLending());
			} else {
				childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), xjllbInfo.getFundLending(), "--");
			}
		} else {
			childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), "--", "--");
		}
		// Row 34, repayment of central bank borrowing.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayBankLoan())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayBankLoan()) && !"NaN".equals(tongbiInfo.getRepayBankLoan())) {
				childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), xjllbInfo.getRepayBankLoan(), tongbiInfo.getRepayBankLoan());
			} else {
				childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), xjllbInfo.getRepayBankLoan(), "--");
			}
		} else {
			childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), "--", "--");
		}
		// Row 35, deposits paid out.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayDeposit()) && !"NaN".equals(tongbiInfo.getPayDeposit())) {
				childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), xjllbInfo.getPayDeposit(), tongbiInfo.getPayDeposit());
			} else {
				childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), xjllbInfo.getPayDeposit(), "--");
			}
		} else {
			childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), "--", "--");
		}
		// Row 36, net decrease in deposits from banks.
		if (!Utilities.isEmptyAsString(xjllbInfo.getReduceAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReduceAmount()) && !"NaN".equals(tongbiInfo.getReduceAmount())) {
				childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), xjllbInfo.getReduceAmount(), tongbiInfo.getReduceAmount());
			} else {
				childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), xjllbInfo.getReduceAmount(), "--");
			}
		} else {
			childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), "--", "--");
		}
		// Row 37, net repayment of interbank borrowing.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayNetAmountC())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayNetAmountC()) && !"NaN".equals(tongbiInfo.getRepayNetAmountC())) {
				childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), xjllbInfo.getRepayNetAmountC(), tongbiInfo.getRepayNetAmountC());
			} else {
				childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), xjllbInfo.getRepayNetAmountC(), "--");
			}
		} else {
			childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), "--", "--");
		}
		// Row 38, net repayment of repurchase agreements.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayNetAmountG())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayNetAmountG()) && !"NaN".equals(tongbiInfo.getRepayNetAmountG())) {
				childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), xjllbInfo.getRepayNetAmountG(), tongbiInfo.getRepayNetAmountG());
			} else {
				childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), xjllbInfo.getRepayNetAmountG(), "--");
			}
		} else {
			childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), "--", "--");
		}
		// Row 39, net payment for reverse repurchase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayNetAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayNetAmount()) && !"NaN".equals(tongbiInfo.getPayNetAmount())) {
				childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), xjllbInfo.getPayNetAmount(), tongbiInfo.getPayNetAmount());
			} else {
				childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), xjllbInfo.getPayNetAmount(), "--");
			}
		} else {
			childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), "--", "--");
		}
		// Row 40, outflow from disposal of trading assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getHandleTradeCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getHandleTradeCash()) && !"NaN".equals(tongbiInfo.getHandleTradeCash())) {
				childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), xjllbInfo.getHandleTradeCash(), tongbiInfo.getHandleTradeCash());
			} else {
				childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), xjllbInfo.getHandleTradeCash(), "--");
			}
		} else {
			childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), "--", "--");
		}
		// Row 41, interest, fees and commissions paid.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCommissionInterest())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCommissionInterest()) && !"NaN".equals(tongbiInfo.getCommissionInterest())) {
				childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), xjllbInfo.getCommissionInterest(), tongbiInfo.getCommissionInterest());
			} else {
				childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), xjllbInfo.getCommissionInterest(), "--");
			}
		} else {
			childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), "--", "--");
		}
		// Row 42, the "of which: interest paid" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInterestPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInterestPayment()) && !"NaN".equals(tongbiInfo.getInterestPayment())) {
				childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), xjllbInfo.getInterestPayment(), tongbiInfo.getInterestPayment());
			} else {
				childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), xjllbInfo.getInterestPayment(), "--");
			}
		} else {
			childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), "--", "--");
		}
		// Row 43, the "of which: fee expenses" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCommission())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCommission()) && !"NaN".equals(tongbiInfo.getCommission())) {
				childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), xjllbInfo.getCommission(), tongbiInfo.getCommission());
			} else {
				childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), xjllbInfo.getCommission(), "--");
			}
		} else {
			childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), "--", "--");
		}
		// Row 44, cash paid to and for employees.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayrollPay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayrollPay()) && !"NaN".equals(tongbiInfo.getPayrollPay())) {
				childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), xjllbInfo.getPayrollPay(), tongbiInfo.getPayrollPay());
			} else {
				childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), xjllbInfo.getPayrollPay(), "--");
			}
		} else {
			childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), "--", "--");
		}
		// Row 45, taxes and levies paid.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTaxPay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTaxPay()) && !"NaN".equals(tongbiInfo.getTaxPay())) {
				childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), xjllbInfo.getTaxPay(), tongbiInfo.getTaxPay());
			} else {
				childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), xjllbInfo.getTaxPay(), "--");
			}
		} else {
			childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), "--", "--");
		}
		// Row 46, operating expenses paid in cash.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOperExpense())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOperExpense()) && !"NaN".equals(tongbiInfo.getOperExpense())) {
				childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), xjllbInfo.getOperExpense(), tongbiInfo.getOperExpense());
			} else {
				childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), xjllbInfo.getOperExpense(), "--");
			}
		} else {
			childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), "--", "--");
		}
		// Row 47, net payments in dealings with financial institutions.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinancingNetAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinancingNetAmount()) && !"NaN".equals(tongbiInfo.getFinancingNetAmount())) {
				childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), xjllbInfo.getFinancingNetAmount(), tongbiInfo.getFinancingNetAmount());
			} else {
				childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), xjllbInfo.getFinancingNetAmount(), "--");
			}
		} else {
			childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), "--", "--");
		}
		// Row 48, discounting payments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDiscountCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDiscountCash()) && !"NaN".equals(tongbiInfo.getDiscountCash())) {
				childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), xjllbInfo.getDiscountCash(), tongbiInfo.getDiscountCash());
			} else {
				childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), xjllbInfo.getDiscountCash(), "--");
			}
		} else {
			childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), "--", "--");
		}
		// Row 49, recovery of written-off bad loans and interest.
		if (!Utilities.isEmptyAsString(xjllbInfo.getChargeOinterestBack())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getChargeOinterestBack()) && !"NaN".equals(tongbiInfo.getChargeOinterestBack())) {
				childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), xjllbInfo.getChargeOinterestBack(), tongbiInfo.getChargeOinterestBack());
			} else {
				childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), xjllbInfo.getChargeOinterestBack(), "--");
			}
		} else {
			childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), "--", "--");
		}
		// Row 50, entrusted funds decrease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getAuthorizeReduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAuthorizeReduceCash()) && !"NaN".equals(tongbiInfo.getAuthorizeReduceCash())) {
				childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), xjllbInfo.getAuthorizeReduceCash(), tongbiInfo.getAuthorizeReduceCash());
			} else {
				childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), xjllbInfo.getAuthorizeReduceCash(), "--");
			}
		} else {
			childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), "--", "--");
		}
		// Row 51, precious metals outflow.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMetalCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMetalCash()) && !"NaN".equals(tongbiInfo.getMetalCash())) {
				childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), xjllbInfo.getMetalCash(), tongbiInfo.getMetalCash());
			} else {
				childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), xjllbInfo.getMetalCash(), "--");
			}
		} else {
			childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), "--", "--");
		}
		// Row 52, goods and services paid for.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCrsgsOper())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCrsgsOper()) && !"NaN".equals(tongbiInfo.getCrsgsOper())) {
				childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), xjllbInfo.getCrsgsOper(), tongbiInfo.getCrsgsOper());
			} else {
				childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), xjllbInfo.getCrsgsOper(), "--");
			}
		} else {
			childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), "--", "--");
		}
		// Row 53, net decrease in other borrowed funds.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowOtherAccount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowOtherAccount()) && !"NaN".equals(tongbiInfo.getBorrowOtherAccount())) {
				childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), xjllbInfo.getBorrowOtherAccount(), tongbiInfo.getBorrowOtherAccount());
			} else {
				childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), xjllbInfo.getBorrowOtherAccount(), "--");
			}
		} else {
			childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), "--", "--");
		}
		// Row 54, other assets decrease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherReduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherReduceCash()) && !"NaN".equals(tongbiInfo.getOtherReduceCash())) {
				childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), xjllbInfo.getOtherReduceCash(), tongbiInfo.getOtherReduceCash());
			} else {
				childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), xjllbInfo.getOtherReduceCash(), "--");
			}
		} else {
			childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), "--", "--");
		}
		// Row 55, other receivables recovered.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherReceivableCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherReceivableCash()) && !"NaN".equals(tongbiInfo.getOtherReceivableCash())) {
				childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), xjllbInfo.getOtherReceivableCash(), tongbiInfo.getOtherReceivableCash());
			} else {
				childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), xjllbInfo.getOtherReceivableCash(), "--");
			}
		} else {
			childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), "--", "--");
		}
		// Row 56, other operating payments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayActivitiesCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayActivitiesCash()) && !"NaN".equals(tongbiInfo.getPayActivitiesCash())) {
				childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), xjllbInfo.getPayActivitiesCash(), tongbiInfo.getPayActivitiesCash());
			} else {
				childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), xjllbInfo.getPayActivitiesCash(), "--");
			}
		} else {
			childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), "--", "--");
		}
		// Row 57, operating outflow subtotal.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBusinessActivitiesCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBusinessActivitiesCash()) && !"NaN".equals(tongbiInfo.getBusinessActivitiesCash())) {
				childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), xjllbInfo.getBusinessActivitiesCash(), tongbiInfo.getBusinessActivitiesCash());
			} else {
				childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), xjllbInfo.getBusinessActivitiesCash(), "--");
			}
		} else {
			childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), "--", "--");
		}
		// Row 58, net operating cash flow, the operating group's last child. Example: "-3.2" with
		// "" gives ("-3.2", "--").
		if (!Utilities.isEmptyAsString(xjllbInfo.getBusinessProduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBusinessProduceCash()) && !"NaN".equals(tongbiInfo.getBusinessProduceCash())) {
				childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), xjllbInfo.getBusinessProduceCash(), tongbiInfo.getBusinessProduceCash());
			} else {
				childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), xjllbInfo.getBusinessProduceCash(), "--");
			}
		} else {
			childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), "--", "--");
		}
		// Row 59, the first investing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRecoupingCapitalOutlay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRecoupingCapitalOutlay()) && !"NaN".equals(tongbiInfo.getRecoupingCapitalOutlay())) {
				childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), xjllbInfo.getRecoupingCapitalOutlay(), tongbiInfo.getRecoupingCapitalOutlay());
			} else {
				childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), xjllbInfo.getRecoupingCapitalOutlay(), "--");
			}
		} else {
			childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), "--", "--");
		}

		// Row 60, investment income received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvIncome())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvIncome()) && !"NaN".equals(tongbiInfo.getInvIncome())) {
				childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), xjllbInfo.getInvIncome(), tongbiInfo.getInvIncome());
			} else {
				childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), xjllbInfo.getInvIncome(), "--");
			}
		} else {
			childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), "--", "--");
		}

		// Row 61, the "of which: dividends or profits" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProfitCash()) && !"NaN".equals(tongbiInfo.getProfitCash())) {
				childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), xjllbInfo.getProfitCash(), tongbiInfo.getProfitCash());
			} else {
				childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), xjllbInfo.getProfitCash(), "--");
			}
		} else {
			childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), "--", "--");
		}

		// Row 62, the "of which: bond interest" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDebentureInterestIncome())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDebentureInterestIncome()) && !"NaN".equals(tongbiInfo.getDebentureInterestIncome())) {
				childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), xjllbInfo.getDebentureInterestIncome(), tongbiInfo.getDebentureInterestIncome());
			} else {
				childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), xjllbInfo.getDebentureInterestIncome(), "--");
			}
		} else {
			childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), "--", "--");
		}

		// Row 63, disposals of fixed, intangible and other assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getIntangibleOtherFixed())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIntangibleOtherFixed()) && !"NaN".equals(tongbiInfo.getIntangibleOtherFixed())) {
				childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), xjllbInfo.getIntangibleOtherFixed(), tongbiInfo.getIntangibleOtherFixed());
			} else {
				childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), xjllbInfo.getIntangibleOtherFixed(), "--");
			}
		} else {
			childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), "--", "--");
		}

		// Row 64, disposals of equity investments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLteQuityInv())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLteQuityInv()) && !"NaN".equals(tongbiInfo.getLteQuityInv())) {
				childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), xjllbInfo.getLteQuityInv(), tongbiInfo.getLteQuityInv());
			} else {
				childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), xjllbInfo.getLteQuityInv(), "--");
			}
		} else {
			childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), "--", "--");
		}

		// Row 65, net cash received on obtaining subsidiaries.
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubcompanyNetCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubcompanyNetCash()) && !"NaN".equals(tongbiInfo.getSubcompanyNetCash())) {
				childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), xjllbInfo.getSubcompanyNetCash(), tongbiInfo.getSubcompanyNetCash());
			} else {
				childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), xjllbInfo.getSubcompanyNetCash(), "--");
			}
		} else {
			childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), "--", "--");
		}

		// Row 66, other investing receipts.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentActivityCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentActivityCash()) && !"NaN".equals(tongbiInfo.getInvestmentActivityCash())) {
				childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), xjllbInfo.getInvestmentActivityCash(), tongbiInfo.getInvestmentActivityCash());
			} else {
				childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), xjllbInfo.getInvestmentActivityCash(), "--");
			}
		} else {
			childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), "--", "--");
		}

		// Row 67, investing inflow subtotal.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTotalCashInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTotalCashInflows()) && !"NaN".equals(tongbiInfo.getTotalCashInflows())) {
				childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), xjllbInfo.getTotalCashInflows(), tongbiInfo.getTotalCashInflows());
			} else {
				childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), xjllbInfo.getTotalCashInflows(), "--");
			}
		} else {
			childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), "--", "--");
		}

		// Row 68, cash paid for investments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPaymentInvestment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPaymentInvestment()) && !"NaN".equals(tongbiInfo.getPaymentInvestment())) {
				childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), xjllbInfo.getPaymentInvestment(), tongbiInfo.getPaymentInvestment());
			} else {
				childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), xjllbInfo.getPaymentInvestment(), "--");
			}
		} else {
			childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), "--", "--");
		}

		// Row 69, the "of which: equity investment" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRightInvestmentCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRightInvestmentCash()) && !"NaN".equals(tongbiInfo.getRightInvestmentCash())) {
				childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), xjllbInfo.getRightInvestmentCash(), tongbiInfo.getRightInvestmentCash());
			} else {
				childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), xjllbInfo.getRightInvestmentCash(), "--");
			}
		} else {
			childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), "--", "--");
		}

		// Row 70, the "of which: bond investment" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBondInvestmenCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBondInvestmenCash()) && !"NaN".equals(tongbiInfo.getBondInvestmenCash())) {
				childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), xjllbInfo.getBondInvestmenCash(), tongbiInfo.getBondInvestmenCash());
			} else {
				childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), xjllbInfo.getBondInvestmenCash(), "--");
			}
		} else {
			childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), "--", "--");
		}

		// Row 71, the "of which: subsidiaries, associates and joint ventures" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubcompanyJointInvestment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubcompanyJointInvestment()) && !"NaN".equals(tongbiInfo.getSubcompanyJointInvestment())) {
				childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), xjllbInfo.getSubcompanyJointInvestment(), tongbiInfo.getSubcompanyJointInvestment());
			} else {
				childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), xjllbInfo.getSubcompanyJointInvestment(), "--");
			}
		} else {
			childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), "--", "--");
		}

		// Row 72, construction in progress.
		if (!Utilities.isEmptyAsString(xjllbInfo.getConstructionProgress())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getConstructionProgress()) && !"NaN".equals(tongbiInfo.getConstructionProgress())) {
				childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), xjllbInfo.getConstructionProgress(), tongbiInfo.getConstructionProgress());
			} else {
				childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), xjllbInfo.getConstructionProgress(), "--");
			}
		} else {
			childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), "--", "--");
		}

		// Row 73, acquisition of long-term assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedIntangibleOtherLongterm())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedIntangibleOtherLongterm()) && !"NaN".equals(tongbiInfo.getFixedIntangibleOtherLongterm())) {
				childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), xjllbInfo.getFixedIntangibleOtherLongterm(), tongbiInfo.getFixedIntangibleOtherLongterm());
			} else {
				childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), xjllbInfo.getFixedIntangibleOtherLongterm(), "--");
			}
		} else {
			childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), "--", "--");
		}

		// Row 74, net cash paid for subsidiaries.
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubsidiaryNetCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubsidiaryNetCash()) && !"NaN".equals(tongbiInfo.getSubsidiaryNetCash())) {
				childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), xjllbInfo.getSubsidiaryNetCash(), tongbiInfo.getSubsidiaryNetCash());
			} else {
				childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), xjllbInfo.getSubsidiaryNetCash(), "--");
			}
		} else {
			childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), "--", "--");
		}

		// Row 75, other investing payments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayActivitiesPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayActivitiesPayment()) && !"NaN".equals(tongbiInfo.getPayActivitiesPayment())) {
				childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), xjllbInfo.getPayActivitiesPayment(), tongbiInfo.getPayActivitiesPayment());
			} else {
				childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), xjllbInfo.getPayActivitiesPayment(), "--");
			}
		} else {
			childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), "--", "--");
		}

		// Row 76, investing outflow subtotal.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOutflowInvestmentActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOutflowInvestmentActivities()) && !"NaN".equals(tongbiInfo.getOutflowInvestmentActivities())) {
				childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), xjllbInfo.getOutflowInvestmentActivities(), tongbiInfo.getOutflowInvestmentActivities());
			} else {
				childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), xjllbInfo.getOutflowInvestmentActivities(), "--");
			}
		} else {
			childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), "--", "--");
		}

		// Row 77, net investing cash flow.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentActivitiesCashFlow())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentActivitiesCashFlow()) && !"NaN".equals(tongbiInfo.getInvestmentActivitiesCashFlow())) {
				childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), xjllbInfo.getInvestmentActivitiesCashFlow(), tongbiInfo.getInvestmentActivitiesCashFlow());
			} else {
				childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), xjllbInfo.getInvestmentActivitiesCashFlow(), "--");
			}
		} else {
			childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), "--", "--");
		}

		// Row 78, investment absorbed; the last investing child by list order.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashReceivedByInvestors())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashReceivedByInvestors()) && !"NaN".equals(tongbiInfo.getCashReceivedByInvestors())) {
				childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), xjllbInfo.getCashReceivedByInvestors(), tongbiInfo.getCashReceivedByInvestors());
			} else {
				childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), xjllbInfo.getCashReceivedByInvestors(), "--");
			}
		} else {
			childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), "--", "--");
		}

		// Row 79, the first financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getEcuritisedAssetsCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getEcuritisedAssetsCash()) && !"NaN".equals(tongbiInfo.getEcuritisedAssetsCash())) {
				childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), xjllbInfo.getEcuritisedAssetsCash(), tongbiInfo.getEcuritisedAssetsCash());
			} else {
				childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), xjllbInfo.getEcuritisedAssetsCash(), "--");
			}
		} else {
			childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), "--", "--");
		}

		// Row 80, bond issue receipts.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashReceivedIssueBonds())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashReceivedIssueBonds()) && !"NaN".equals(tongbiInfo.getCashReceivedIssueBonds())) {
				childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), xjllbInfo.getCashReceivedIssueBonds(), tongbiInfo.getCashReceivedIssueBonds());
			} else {
				childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), xjllbInfo.getCashReceivedIssueBonds(), "--");
			}
		} else {
			childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), "--", "--");
		}

		// Row 81, the "of which: subordinated bonds" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDebtReceivedCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDebtReceivedCash()) && !"NaN".equals(tongbiInfo.getDebtReceivedCash())) {
				childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), xjllbInfo.getDebtReceivedCash(), tongbiInfo.getDebtReceivedCash());
			} else {
				childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), xjllbInfo.getDebtReceivedCash(), "--");
			}
		} else {
			childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), "--", "--");
		}

		// Row 82, share capital increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMoreEquityReceivedCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMoreEquityReceivedCash()) && !"NaN".equals(tongbiInfo.getMoreEquityReceivedCash())) {
				childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), xjllbInfo.getMoreEquityReceivedCash(), tongbiInfo.getMoreEquityReceivedCash());
			} else {
				childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), xjllbInfo.getMoreEquityReceivedCash(), "--");
			}
		} else {
			childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), "--", "--");
		}

		// Row 83, other financing receipts.
		if (!Utilities.isEmptyAsString(xjllbInfo.getActivitiesCashReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getActivitiesCashReceived()) && !"NaN".equals(tongbiInfo.getActivitiesCashReceived())) {
				childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashReceived(), tongbiInfo.getActivitiesCashReceived());
			} else {
				childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashReceived(), "--");
			}
		} else {
			childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), "--", "--");
		}

		// Row 84, financing inflow total.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInflowFinancingActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInflowFinancingActivities()) && !"NaN".equals(tongbiInfo.getInflowFinancingActivities())) {
				childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), xjllbInfo.getInflowFinancingActivities(), tongbiInfo.getInflowFinancingActivities());
			} else {
				childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), xjllbInfo.getInflowFinancingActivities(), "--");
			}
		} else {
			childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), "--", "--");
		}

		// Row 85, debt repayments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepaymentDebtPayCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepaymentDebtPayCash()) && !"NaN".equals(tongbiInfo.getRepaymentDebtPayCash())) {
				childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), xjllbInfo.getRepaymentDebtPayCash(), tongbiInfo.getRepaymentDebtPayCash());
			} else {
				childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), xjllbInfo.getRepaymentDebtPayCash(), "--");
			}
		} else {
			childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), "--", "--");
		}

		// Row 86, dividends, profits or interest paid.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDividendProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDividendProfitCash()) && !"NaN".equals(tongbiInfo.getDividendProfitCash())) {
				childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), xjllbInfo.getDividendProfitCash(), tongbiInfo.getDividendProfitCash());
			} else {
				childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), xjllbInfo.getDividendProfitCash(), "--");
			}
		} else {
			childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), "--", "--");
		}

		// Row 87, the "of which: interest paid" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayProfitCash()) && !"NaN".equals(tongbiInfo.getPayProfitCash())) {
				childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), xjllbInfo.getPayProfitCash(), tongbiInfo.getPayProfitCash());
			} else {
				childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), xjllbInfo.getPayProfitCash(), "--");
			}
		} else {
			childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), "--", "--");
		}

		// Row 88, new share issue costs.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayNewIssues())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayNewIssues()) && !"NaN".equals(tongbiInfo.getPayNewIssues())) {
				childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), xjllbInfo.getPayNewIssues(), tongbiInfo.getPayNewIssues());
			} else {
				childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), xjllbInfo.getPayNewIssues(), "--");
			}
		} else {
			childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), "--", "--");
		}

		// Row 89, other financing payments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getActivitiesCashPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getActivitiesCashPayment()) && !"NaN".equals(tongbiInfo.getActivitiesCashPayment())) {
				childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashPayment(), tongbiInfo.getActivitiesCashPayment());
			} else {
				childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashPayment(), "--");
			}
		} else {
			childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), "--", "--");
		}

		// Row 90, financing outflow subtotal.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOutflowFinancingActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOutflowFinancingActivities()) && !"NaN".equals(tongbiInfo.getOutflowFinancingActivities())) {
				childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), xjllbInfo.getOutflowFinancingActivities(), tongbiInfo.getOutflowFinancingActivities());
			} else {
				childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), xjllbInfo.getOutflowFinancingActivities(), "--");
			}
		} else {
			childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), "--", "--");
		}

		// Row 91, net financing cash flow.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetCashFlow())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetCashFlow()) && !"NaN".equals(tongbiInfo.getNetCashFlow())) {
				childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), xjllbInfo.getNetCashFlow(), tongbiInfo.getNetCashFlow());
			} else {
				childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), xjllbInfo.getNetCashFlow(), "--");
			}
		} else {
			childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), "--", "--");
		}

		// Row 92, the "add: opening cash" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBeginEquivalent())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBeginEquivalent()) && !"NaN".equals(tongbiInfo.getBeginEquivalent())) {
				childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), xjllbInfo.getBeginEquivalent(), tongbiInfo.getBeginEquivalent());
			} else {
				childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), xjllbInfo.getBeginEquivalent(), "--");
			}
		} else {
			childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), "--", "--");
		}

		// Row 93, the "add: minority shareholders' income" line and the last financing child.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMinorityShareholders())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMinorityShareholders()) && !"NaN".equals(tongbiInfo.getMinorityShareholders())) {
				childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), xjllbInfo.getMinorityShareholders(), tongbiInfo.getMinorityShareholders());
			} else {
				childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), xjllbInfo.getMinorityShareholders(), "--");
			}
		} else {
			childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), "--", "--");
		}

		// Row 94, asset impairment provision; this starts the run of rows up to 135 that no group
		// uses.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProvisionProvision())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProvisionProvision()) && !"NaN".equals(tongbiInfo.getProvisionProvision())) {
				childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), xjllbInfo.getProvisionProvision(), tongbiInfo.getProvisionProvision());
			} else {
				childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), xjllbInfo.getProvisionProvision(), "--");
			}
		} else {
			childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), "--", "--");
		}

		// Row 95, bad debt provision.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPlanBadDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPlanBadDebt()) && !"NaN".equals(tongbiInfo.getPlanBadDebt())) {
				childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), xjllbInfo.getPlanBadDebt(), tongbiInfo.getPlanBadDebt());
			} else {
				childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), xjllbInfo.getPlanBadDebt(), "--");
			}
		} else {
			childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), "--", "--");
		}

		// Row 96, loan loss provision.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProvisionForLoanLosses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProvisionForLoanLosses()) && !"NaN".equals(tongbiInfo.getProvisionForLoanLosses())) {
				childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), xjllbInfo.getProvisionForLoanLosses(), tongbiInfo.getProvisionForLoanLosses());
			} else {
				childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), xjllbInfo.getProvisionForLoanLosses(), "--");
			}
		} else {
			childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), "--", "--");
		}

		// Row 97, reversal of interbank impairment.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTradeToStore())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTradeToStore()) && !"NaN".equals(tongbiInfo.getTradeToStore())) {
				childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), xjllbInfo.getTradeToStore(), tongbiInfo.getTradeToStore());
			} else {
				childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), xjllbInfo.getTradeToStore(), "--");
			}
		} else {
			childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), "--", "--");
		}

		// Row 98, depreciation and depletion.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedOilProduct())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedOilProduct()) && !"NaN".equals(tongbiInfo.getFixedOilProduct())) {
				childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), xjllbInfo.getFixedOilProduct(), tongbiInfo.getFixedOilProduct());
			} else {
				childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), xjllbInfo.getFixedOilProduct(), "--");
			}
		} else {
			childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), "--", "--");
		}

		// Row 99, investment property depreciation.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentDepreciation())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentDepreciation()) && !"NaN".equals(tongbiInfo.getInvestmentDepreciation())) {
				childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), xjllbInfo.getInvestmentDepreciation(), tongbiInfo.getInvestmentDepreciation());
			} else {
				childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), xjllbInfo.getInvestmentDepreciation(), "--");
			}
		} else {
			childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), "--", "--");
		}

		// Row 100, amortisation of intangible and other assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getIntangibleOtherAsset())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIntangibleOtherAsset()) && !"NaN".equals(tongbiInfo.getIntangibleOtherAsset())) {
				childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), xjllbInfo.getIntangibleOtherAsset(), tongbiInfo.getIntangibleOtherAsset());
			} else {
				childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), xjllbInfo.getIntangibleOtherAsset(), "--");
			}
		} else {
			childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), "--", "--");
		}

		// Row 101, intangible asset amortisation.
		if (!Utilities.isEmptyAsString(xjllbInfo.getAmortizationIntangibleAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAmortizationIntangibleAssets()) && !"NaN".equals(tongbiInfo.getAmortizationIntangibleAssets())) {
				childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), xjllbInfo.getAmortizationIntangibleAssets(), tongbiInfo.getAmortizationIntangibleAssets());
			} else {
				childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), xjllbInfo.getAmortizationIntangibleAssets(), "--");
			}
		} else {
			childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), "--", "--");
		}

		// Row 102, long-term prepaid expense amortisation.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLongtermPrepaidExpenses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLongtermPrepaidExpenses()) && !"NaN".equals(tongbiInfo.getLongtermPrepaidExpenses())) {
				childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), xjllbInfo.getLongtermPrepaidExpenses(), tongbiInfo.getLongtermPrepaidExpenses());
			} else {
				childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), xjllbInfo.getLongtermPrepaidExpenses(), "--");
			}
		} else {
			childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), "--", "--");
		}

		// Row 103, disposal of long-term assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNtangibleOtherLong())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNtangibleOtherLong()) && !"NaN".equals(tongbiInfo.getNtangibleOtherLong())) {
				childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), xjllbInfo.getNtangibleOtherLong(), tongbiInfo.getNtangibleOtherLong());
			} else {
				childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), xjllbInfo.getNtangibleOtherLong(), "--");
			}
		} else {
			childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), "--", "--");
		}

		// Row 104, investment property disposal result.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLoseProfit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLoseProfit()) && !"NaN".equals(tongbiInfo.getLoseProfit())) {
				childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), xjllbInfo.getLoseProfit(), tongbiInfo.getLoseProfit());
			} else {
				childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), xjllbInfo.getLoseProfit(), "--");
			}
		} else {
			childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), "--", "--");
		}

		// Row 105, fixed asset scrapping loss.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfFixedAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfFixedAssets()) && !"NaN".equals(tongbiInfo.getOfFixedAssets())) {
				childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), xjllbInfo.getOfFixedAssets(), tongbiInfo.getOfFixedAssets());
			} else {
				childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), xjllbInfo.getOfFixedAssets(), "--");
			}
		} else {
			childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), "--", "--");
		}

		// Row 106, finance costs.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinaCost())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinaCost()) && !"NaN".equals(tongbiInfo.getFinaCost())) {
				childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), xjllbInfo.getFinaCost(), tongbiInfo.getFinaCost());
			} else {
				childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), xjllbInfo.getFinaCost(), "--");
			}
		} else {
			childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), "--", "--");
		}

		// Row 107, investment loss.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentLoss())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentLoss()) && !"NaN".equals(tongbiInfo.getInvestmentLoss())) {
				childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), xjllbInfo.getInvestmentLoss(), tongbiInfo.getInvestmentLoss());
			} else {
				childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), xjllbInfo.getInvestmentLoss(), "--");
			}
		} else {
			childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), "--", "--");
		}

		// Row 108, fair value change.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFairValgain())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFairValgain()) && !"NaN".equals(tongbiInfo.getFairValgain())) {
				childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), xjllbInfo.getFairValgain(), tongbiInfo.getFairValgain());
			} else {
				childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), xjllbInfo.getFairValgain(), "--");
			}
		} else {
			childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), "--", "--");
		}

		// Row 109, exchange gains and losses.
		if (!Utilities.isEmptyAsString(xjllbInfo.getExchangeLosses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getExchangeLosses()) && !"NaN".equals(tongbiInfo.getExchangeLosses())) {
				childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), xjllbInfo.getExchangeLosses(), tongbiInfo.getExchangeLosses());
			} else {
				childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), xjllbInfo.getExchangeLosses(), "--");
			}
		} else {
			childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), "--", "--");
		}

		// Row 110, derivative trading result.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDerivativesTrading())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDerivativesTrading()) && !"NaN".equals(tongbiInfo.getDerivativesTrading())) {
				childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), xjllbInfo.getDerivativesTrading(), tongbiInfo.getDerivativesTrading());
			} else {
				childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), xjllbInfo.getDerivativesTrading(), "--");
			}
		} else {
			childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), "--", "--");
		}

		// Row 111, unwinding of discount.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDiscountBack())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDiscountBack()) && !"NaN".equals(tongbiInfo.getDiscountBack())) {
				childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), xjllbInfo.getDiscountBack(), tongbiInfo.getDiscountBack());
			} else {
				childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), xjllbInfo.getDiscountBack(), "--");
			}
		} else {
			childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), "--", "--");
		}

		// Row 112, inventory decrease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDecreaseInventory())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDecreaseInventory()) && !"NaN".equals(tongbiInfo.getDecreaseInventory())) {
				childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), xjllbInfo.getDecreaseInventory(), tongbiInfo.getDecreaseInventory());
			} else {
				childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), xjllbInfo.getDecreaseInventory(), "--");
			}
		} else {
			childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), "--", "--");
		}

		// Row 113, loan decrease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDecreaseLoan())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDecreaseLoan()) && !"NaN".equals(tongbiInfo.getDecreaseLoan())) {
				childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), xjllbInfo.getDecreaseLoan(), tongbiInfo.getDecreaseLoan());
			} else {
				childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), xjllbInfo.getDecreaseLoan(), "--");
			}
		} else {
			childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), "--", "--");
		}

		// Row 114, deposit increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInflowOfBankDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInflowOfBankDeposit()) && !"NaN".equals(tongbiInfo.getInflowOfBankDeposit())) {
				childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), xjllbInfo.getInflowOfBankDeposit(), tongbiInfo.getInflowOfBankDeposit());
			} else {
				childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), xjllbInfo.getInflowOfBankDeposit(), "--");
			}
		} else {
			childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), "--", "--");
		}

		// Row 115, interbank lending net increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetLendingMoney())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetLendingMoney()) && !"NaN".equals(tongbiInfo.getNetLendingMoney())) {
				childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), xjllbInfo.getNetLendingMoney(), tongbiInfo.getNetLendingMoney());
			} else {
				childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), xjllbInfo.getNetLendingMoney(), "--");
			}
		} else {
			childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), "--", "--");
		}

		// Row 116, estimated liabilities increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheEstimatedDebts())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheEstimatedDebts()) && !"NaN".equals(tongbiInfo.getTheEstimatedDebts())) {
				childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), xjllbInfo.getTheEstimatedDebts(), tongbiInfo.getTheEstimatedDebts());
			} else {
				childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), xjllbInfo.getTheEstimatedDebts(), "--");
			}
		} else {
			childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), "--", "--");
		}

		// Row 117, written-off amounts received.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCancelAfterVerification())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCancelAfterVerification()) && !"NaN".equals(tongbiInfo.getCancelAfterVerification())) {
				childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), xjllbInfo.getCancelAfterVerification(), tongbiInfo.getCancelAfterVerification());
			} else {
				childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), xjllbInfo.getCancelAfterVerification(), "--");
			}
		} else {
			childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), "--", "--");
		}

		// Row 118, deferred tax asset decrease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getDeferredTaxAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxAssets()) && !"NaN".equals(tongbiInfo.getDeferredTaxAssets())) {
				childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), xjllbInfo.getDeferredTaxAssets(), tongbiInfo.getDeferredTaxAssets());
			} else {
				childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), xjllbInfo.getDeferredTaxAssets(), "--");
			}
		} else {
			childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), "--", "--");
		}

		// Row 119, deferred tax liability increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getIncomeTaxLiabilities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIncomeTaxLiabilities()) && !"NaN".equals(tongbiInfo.getIncomeTaxLiabilities())) {
				childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), xjllbInfo.getIncomeTaxLiabilities(), tongbiInfo.getIncomeTaxLiabilities());
			} else {
				childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), xjllbInfo.getIncomeTaxLiabilities(), "--");
			}
		} else {
			childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), "--", "--");
		}

		// Row 120, operating receivables increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfOperatingReceivables())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfOperatingReceivables()) && !"NaN".equals(tongbiInfo.getOfOperatingReceivables())) {
				childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), xjllbInfo.getOfOperatingReceivables(), tongbiInfo.getOfOperatingReceivables());
			} else {
				childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), xjllbInfo.getOfOperatingReceivables(), "--");
			}
		} else {
			childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), "--", "--");
		}

		// Row 121, operating payables increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getPopulationIncrease())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPopulationIncrease()) && !"NaN".equals(tongbiInfo.getPopulationIncrease())) {
				childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), xjllbInfo.getPopulationIncrease(), tongbiInfo.getPopulationIncrease());
			} else {
				childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), xjllbInfo.getPopulationIncrease(), "--");
			}
		} else {
			childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), "--", "--");
		}

		// Row 122, other operating assets decrease.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherAssetsToReduce())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherAssetsToReduce()) && !"NaN".equals(tongbiInfo.getOtherAssetsToReduce())) {
				childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), xjllbInfo.getOtherAssetsToReduce(), tongbiInfo.getOtherAssetsToReduce());
			} else {
				childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), xjllbInfo.getOtherAssetsToReduce(), "--");
			}
		} else {
			childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), "--", "--");
		}

		// Row 123, other operating liabilities increase.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheOtherLiabilities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheOtherLiabilities()) && !"NaN".equals(tongbiInfo.getTheOtherLiabilities())) {
				childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), xjllbInfo.getTheOtherLiabilities(), tongbiInfo.getTheOtherLiabilities());
			} else {
				childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), xjllbInfo.getTheOtherLiabilities(), "--");
			}
		} else {
			childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), "--", "--");
		}

		// Row 124, the "other" line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOther())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOther()) && !"NaN".equals(tongbiInfo.getOther())) {
				childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), xjllbInfo.getOther(), tongbiInfo.getOther());
			} else {
				childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), xjllbInfo.getOther(), "--");
			}
		} else {
			childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), "--", "--");
		}

		// Row 125, debt repaid with fixed assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getAtPaydownDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAtPaydownDebt()) && !"NaN".equals(tongbiInfo.getAtPaydownDebt())) {
				childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), xjllbInfo.getAtPaydownDebt(), tongbiInfo.getAtPaydownDebt());
			} else {
				childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), xjllbInfo.getAtPaydownDebt(), "--");
			}
		} else {
			childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), "--", "--");
		}

		// Row 126, debt repaid with investments.
		if (!Utilities.isEmptyAsString(xjllbInfo.getWithInvestmentRepayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getWithInvestmentRepayment()) && !"NaN".equals(tongbiInfo.getWithInvestmentRepayment())) {
				childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), xjllbInfo.getWithInvestmentRepayment(), tongbiInfo.getWithInvestmentRepayment());
			} else {
				childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), xjllbInfo.getWithInvestmentRepayment(), "--");
			}
		} else {
			childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), "--", "--");
		}

		// Row 127, investment in fixed assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getInFixedAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInFixedAssets()) && !"NaN".equals(tongbiInfo.getInFixedAssets())) {
				childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), xjllbInfo.getInFixedAssets(), tongbiInfo.getInFixedAssets());
			} else {
				childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), xjllbInfo.getInFixedAssets(), "--");
			}
		} else {
			childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), "--", "--");
		}

		// Row 128, debt converted to capital.
		if (!Utilities.isEmptyAsString(xjllbInfo.getConversionOfDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getConversionOfDebt()) && !"NaN".equals(tongbiInfo.getConversionOfDebt())) {
				childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), xjllbInfo.getConversionOfDebt(), tongbiInfo.getConversionOfDebt());
			} else {
				childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), xjllbInfo.getConversionOfDebt(), "--");
			}
		} else {
			childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), "--", "--");
		}

		// Row 129, convertible bonds due within a year.
		if (!Utilities.isEmptyAsString(xjllbInfo.getMaturedWithinAYear())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMaturedWithinAYear()) && !"NaN".equals(tongbiInfo.getMaturedWithinAYear())) {
				childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), xjllbInfo.getMaturedWithinAYear(), tongbiInfo.getMaturedWithinAYear());
			} else {
				childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), xjllbInfo.getMaturedWithinAYear(), "--");
			}
		} else {
			childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), "--", "--");
		}

		// Row 130, finance-leased fixed assets.
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedAssetsUnder())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedAssetsUnder()) && !"NaN".equals(tongbiInfo.getFixedAssetsUnder())) {
				childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), xjllbInfo.getFixedAssetsUnder(), tongbiInfo.getFixedAssetsUnder());
			} else {
				childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), xjllbInfo.getFixedAssetsUnder(), "--");
			}
		} else {
			childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), "--", "--");
		}

		// Row 131, non-cash investing and financing.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherNotInvolveCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherNotInvolveCash()) && !"NaN".equals(tongbiInfo.getOtherNotInvolveCash())) {
				childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), xjllbInfo.getOtherNotInvolveCash(), tongbiInfo.getOtherNotInvolveCash());
			} else {
				childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), xjllbInfo.getOtherNotInvolveCash(), "--");
			}
		} else {
			childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), "--", "--");
		}

		// Row 132, closing cash balance.
		if (!Utilities.isEmptyAsString(xjllbInfo.getEndingBalance())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getEndingBalance()) && !"NaN".equals(tongbiInfo.getEndingBalance())) {
				childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), xjllbInfo.getEndingBalance(), tongbiInfo.getEndingBalance());
			} else {
				childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), xjllbInfo.getEndingBalance(), "--");
			}
		} else {
			childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), "--", "--");
		}

		// Row 133, the "less" cash balance line.
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheEndingBalanceOfCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheEndingBalanceOfCash()) && !"NaN".equals(tongbiInfo.getTheEndingBalanceOfCash())) {
				childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), xjllbInfo.getTheEndingBalanceOfCash(), tongbiInfo.getTheEndingBalanceOfCash());
			} else {
				childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), xjllbInfo.getTheEndingBalanceOfCash(), "--");
			}
		} else {
			childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), "--", "--");
		}

		// Row 134, closing cash equivalents.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfCashEquivalents())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfCashEquivalents()) && !"NaN".equals(tongbiInfo.getOfCashEquivalents())) {
				childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), xjllbInfo.getOfCashEquivalents(), tongbiInfo.getOfCashEquivalents());
			} else {
				childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), xjllbInfo.getOfCashEquivalents(), "--");
			}
		} else {
			childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), "--", "--");
		}

		// Row 135, the opening cash equivalents line, filled from getRefundOfTaxAndLevies.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRefundOfTaxAndLevies())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRefundOfTaxAndLevies()) && !"NaN".equals(tongbiInfo.getRefundOfTaxAndLevies())) {
				childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), xjllbInfo.getRefundOfTaxAndLevies(), tongbiInfo.getRefundOfTaxAndLevies());
			} else {
				childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), xjllbInfo.getRefundOfTaxAndLevies(), "--");
			}
		} else {
			childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), "--", "--");
		}

		// Row 136, net increase in cash. It is the sixth group's only child, and its xjllbInfo
		// value is also that group's own value.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashIncreased())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashIncreased()) && !"NaN".equals(tongbiInfo.getCashIncreased())) {
				childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), xjllbInfo.getCashIncreased(), tongbiInfo.getCashIncreased());
			} else {
				childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), xjllbInfo.getCashIncreased(), "--");
			}
		} else {
			childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), "--", "--");
		}

		// Rows 1 to 58 in order form the operating group, as in bindByType.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList1 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList1.add(childCashFlowInfo1);
		childCashFlowInfoList1.add(childCashFlowInfo2);
		childCashFlowInfoList1.add(childCashFlowInfo3);
		childCashFlowInfoList1.add(childCashFlowInfo4);
		childCashFlowInfoList1.add(childCashFlowInfo5);
		childCashFlowInfoList1.add(childCashFlowInfo6);
		childCashFlowInfoList1.add(childCashFlowInfo7);
		childCashFlowInfoList1.add(childCashFlowInfo8);
		childCashFlowInfoList1.add(childCashFlowInfo9);
		childCashFlowInfoList1.add(childCashFlowInfo10);
		childCashFlowInfoList1.add(childCashFlowInfo11);
		childCashFlowInfoList1.add(childCashFlowInfo12);
		childCashFlowInfoList1.add(childCashFlowInfo13);
		childCashFlowInfoList1.add(childCashFlowInfo14);
		childCashFlowInfoList1.add(childCashFlowInfo15);
		childCashFlowInfoList1.add(childCashFlowInfo16);
		childCashFlowInfoList1.add(childCashFlowInfo17);
		childCashFlowInfoList1.add(childCashFlowInfo18);
		childCashFlowInfoList1.add(childCashFlowInfo19);
		childCashFlowInfoList1.add(childCashFlowInfo20);
		childCashFlowInfoList1.add(childCashFlowInfo21);
		childCashFlowInfoList1.add(childCashFlowInfo22);
		childCashFlowInfoList1.add(childCashFlowInfo23);
		childCashFlowInfoList1.add(childCashFlowInfo24);
		childCashFlowInfoList1.add(childCashFlowInfo25);
		childCashFlowInfoList1.add(childCashFlowInfo26);
		childCashFlowInfoList1.add(childCashFlowInfo27);
		childCashFlowInfoList1.add(childCashFlowInfo28);
		childCashFlowInfoList1.add(childCashFlowInfo29);
		childCashFlowInfoList1.add(childCashFlowInfo30);
		childCashFlowInfoList1.add(childCashFlowInfo31);
		childCashFlowInfoList1.add(childCashFlowInfo32);
		childCashFlowInfoList1.add(childCashFlowInfo33);
		childCashFlowInfoList1.add(childCashFlowInfo34);
		childCashFlowInfoList1.add(childCashFlowInfo35);
		childCashFlowInfoList1.add(childCashFlowInfo36);
		childCashFlowInfoList1.add(childCashFlowInfo37);
		childCashFlowInfoList1.add(childCashFlowInfo38);
		childCashFlowInfoList1.add(childCashFlowInfo39);
		childCashFlowInfoList1.add(childCashFlowInfo40);
		childCashFlowInfoList1.add(childCashFlowInfo41);
		childCashFlowInfoList1.add(childCashFlowInfo42);
		childCashFlowInfoList1.add(childCashFlowInfo43);
		childCashFlowInfoList1.add(childCashFlowInfo44);
		childCashFlowInfoList1.add(childCashFlowInfo45);
		childCashFlowInfoList1.add(childCashFlowInfo46);
		childCashFlowInfoList1.add(childCashFlowInfo47);
		childCashFlowInfoList1.add(childCashFlowInfo48);
		childCashFlowInfoList1.add(childCashFlowInfo49);
		childCashFlowInfoList1.add(childCashFlowInfo50);
		childCashFlowInfoList1.add(childCashFlowInfo51);
		childCashFlowInfoList1.add(childCashFlowInfo52);
		childCashFlowInfoList1.add(childCashFlowInfo53);
		childCashFlowInfoList1.add(childCashFlowInfo54);
		childCashFlowInfoList1.add(childCashFlowInfo55);
		childCashFlowInfoList1.add(childCashFlowInfo56);
		childCashFlowInfoList1.add(childCashFlowInfo57);
		childCashFlowInfoList1.add(childCashFlowInfo58);
		// The operating group is built with empty value slots.
		cashFlowInfo2 = new CashFlowInfo("经营活动产生的现金流量", "", "", "", childCashFlowInfoList1);

		// Rows 59 to 78 form the investing group.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList2 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList2.add(childCashFlowInfo59);
		childCashFlowInfoList2.add(childCashFlowInfo60);
		childCashFlowInfoList2.add(childCashFlowInfo61);
		childCashFlowInfoList2.add(childCashFlowInfo62);
		childCashFlowInfoList2.add(childCashFlowInfo63);
		childCashFlowInfoList2.add(childCashFlowInfo64);
		childCashFlowInfoList2.add(childCashFlowInfo65);
		childCashFlowInfoList2.add(childCashFlowInfo66);
		childCashFlowInfoList2.add(childCashFlowInfo67);
		childCashFlowInfoList2.add(childCashFlowInfo68);
		childCashFlowInfoList2.add(childCashFlowInfo69);
		childCashFlowInfoList2.add(childCashFlowInfo70);
		childCashFlowInfoList2.add(childCashFlowInfo71);
		childCashFlowInfoList2.add(childCashFlowInfo72);
		childCashFlowInfoList2.add(childCashFlowInfo73);
		childCashFlowInfoList2.add(childCashFlowInfo74);
		childCashFlowInfoList2.add(childCashFlowInfo75);
		childCashFlowInfoList2.add(childCashFlowInfo76);
		childCashFlowInfoList2.add(childCashFlowInfo77);
		childCashFlowInfoList2.add(childCashFlowInfo78);
		// The investing group is complete with 20 children.
		cashFlowInfo3 = new CashFlowInfo("投资活动产生的现金流量", "", "", "", childCashFlowInfoList2);

		// The third group takes rows 79 through 93. Rows 94 through 135 are built above but are
		// not added to any group.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList3 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList3.add(childCashFlowInfo79);
		childCashFlowInfoList3.add(childCashFlowInfo80);
		childCashFlowInfoList3.add(childCashFlowInfo81);
		childCashFlowInfoList3.add(childCashFlowInfo82);
		childCashFlowInfoList3.add(childCashFlowInfo83);
		childCashFlowInfoList3.add(childCashFlowInfo84);
		childCashFlowInfoList3.add(childCashFlowInfo85);
		childCashFlowInfoList3.add(childCashFlowInfo86);
		childCashFlowInfoList3.add(childCashFlowInfo87);
		childCashFlowInfoList3.add(childCashFlowInfo88);
		childCashFlowInfoList3.add(childCashFlowInfo89);
		childCashFlowInfoList3.add(childCashFlowInfo90);
		childCashFlowInfoList3.add(childCashFlowInfo91);
		childCashFlowInfoList3.add(childCashFlowInfo92);
		childCashFlowInfoList3.add(childCashFlowInfo93);
		// The financing group is complete with 15 children.
		cashFlowInfo4 = new CashFlowInfo("筹资活动产生的现金流量", "", "", "", childCashFlowInfoList3);

		// This group has no children and no source value here, so it shows the "--" placeholder.
		cashFlowInfo5 = new CashFlowInfo("汇率变动对现金及现金等价物的影", "", "", "--", null);

		// This group holds a single child, row 136.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList4 = new ArrayList<ChildCashFlowInfo>();
		// Row 136 is added after rows 94 to 135, which are skipped.
		childCashFlowInfoList4.add(childCashFlowInfo136);
		// An empty getCashIncreased gives the group "--"; otherwise the group shows the same value
		// as its child row.
		cashFlowInfo6 = new CashFlowInfo("现金及现金等价物净增加额", "", "", Utilities.isEmptyAsString(xjllbInfo.getCashIncreased()) ? "--" : xjllbInfo.getCashIncreased(), childCashFlowInfoList4);

		// This group has no children and no source value here, so it shows the "--" placeholder.
		cashFlowInfo7 = new CashFlowInfo("期末现金及现金等价物余额", "", "", "--", null);

		// A new list per call, in the fixed display order of seven groups.
		cashFlowInfoList = new ArrayList<CashFlowInfo>();
		cashFlowInfoList.add(cashFlowInfo1);
		cashFlowInfoList.add(cashFlowInfo2);
		cashFlowInfoList.add(cashFlowInfo3);
		cashFlowInfoList.add(cashFlowInfo4);
		cashFlowInfoList.add(cashFlowInfo5);
		cashFlowInfoList.add(cashFlowInfo6);
		cashFlowInfoList.add(cashFlowInfo7);

		// A new adapter is created on each call, and it is bound to the list of the given page.
		cashFlowAdapter = new CashFlowAdapter(this);
		// The controller receives the new adapter before the adapter gets its data, the same order
		// as in bindByType.
		cashFlowController.setCashFlowAdapter(cashFlowAdapter);
		cashFlowAdapter.setCashFlowInfoList(cashFlowInfoList);

		// The page is turned into the quarter_type order of bindByType: 0→1, 1→4, 2→3, 3→2.
		switch (new int[] { 1, 4, 3, 2 }[page]) {
		// Page 0 lands here and binds elvCashFlow1 on the first pager page.
		case 1:
			elvCashFlow1.setAdapter(cashFlowAdapter);
			// Every reported group is expanded after setAdapter, so the page shows all 94 child
			// rows at once.
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow1.expandGroup(i);
			}
			elvCashFlow1.setGroupIndicator(null); // 去掉包关节
			elvCashFlow1.setVerticalScrollBarEnabled(false); // 去掉滚动条
			// Runs after expansion, the same order bindByType uses.
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow1);
			break;
		// Page 3 lands here and binds elvCashFlow4 on the fourth pager page.
		case 2:
			elvCashFlow4.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow4.expandGroup(i);
			}
			elvCashFlow4.setGroupIndicator(null); // 去掉包关节
			elvCashFlow4.setVerticalScrollBarEnabled(false); // 去掉滚动条
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow4);
			break;
		// Page 2 lands here and binds elvCashFlow3 on the third pager page.
		case 3:
			elvCashFlow3.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow3.expandGroup(i);
			}
			elvCashFlow3.setGroupIndicator(null); // 去掉包关节
			elvCashFlow3.setVerticalScrollBarEnabled(false); // 去掉滚动条
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow3);
			break;
		// Page 1 lands here and binds elvCashFlow2 on the second pager page.
		case 4:
			elvCashFlow2.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow2.expandGroup(i);
			}
			elvCashFlow2.setGroupIndicator(null); // 去掉包关节
			elvCashFlow2.setVerticalScrollBarEnabled(false); // 去掉滚动条
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow2);
			break;
		// Not reached for pages 0 to 3, since every mapped value has a case. A page outside that
		// range throws ArrayIndexOutOfBoundsException at the array index before the switch. The
		// four data methods only call setData from cases 0 to 3.
		default:
			break;
		}

	}
	
	/**
	 * Inner Handler created in initCtrl. It turns request results into view switches and bind
	 * calls, dispatching on msg.what.
	 */
	class MyHandler extends Handler{

		/**
		 * Runs on the main Looper, so each case may touch views directly.
		 */
		@Override
		public void handleMessage(Message msg) {
			// what 0 is a detail reply for bindAll, 1 is a failure, and 2 to 5 are the period list
			// replies. Any other what is ignored, and the loading view stays up.
			switch(msg.what) {
			case 0:							//初始化请求成功
				// The pager is shown before binding, so it stays visible even when bindAll finds
				// no record.
				switchLC(1);				//切换页面
				bindAll(msg);
				break;
			case 1:							//请求失败
				switchLC(2);				//切换页面
				// Each failure message registers the error layout again with code 6 on the same
				// controller.
				registerListener(6, llLoadingError ,cashFlowController);	//注册监听事件
				break;
			case 2:							//年报
				// As in case 0, the pager is shown first and then the page given by the page field
				// is filled.
				switchLC(1);
				bindYear();
				break;
			case 3:							//中报
				switchLC(1);
				bindMiddle();
				break;
			case 4:							//一季报
				switchLC(1);
				bindFirstSeason();
				break;
			case 5:							//三季报
				switchLC(1);
				bindThirdSeason();
				break;
			}
		}
		
	}
	
	/**
	 * Picks the record pair at index page from the two lists. When both records exist, it titles
	 * the pair as an annual report and binds it through setData to the list view of that same page
	 * index.
	 */
	public void yearData(ArrayList<XjllbInfo> xjllbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		// The locals start as null, so slots beyond the end of a short list stay null.
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		// Only indexes 0 to 3 are copied, and the switch skips any element from the fifth on.
		// Example: a list of 2 fills xjllbInfo1 and xjllbInfo2 and leaves the other two null.
		for(int i = 0; i < xjllbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = xjllbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = xjllbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = xjllbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = xjllbInfoList.get(i);
				break;
			}
		}
		// tongBiList is read the same way but separately, so the two lists may differ in length; a
		// shorter one leaves its later pairs incomplete.
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		// The page index chooses both the record pair here and the list view inside setData.
		// Example: page 2 with three records in each list binds the third pair to elvCashFlow3.
		// With only two records, nothing is bound and that page keeps its earlier content.
		switch(page) {
		case 0:
			// Both records of the pair must be present. A missing tongbiInfo skips the whole page
			// instead of showing "--" cells.
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				// year and titleName are set only on this path, so a skipped page leaves both
				// fields as they were.
				year = xjllbInfo1.getYear();
				titleName = year + "年报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "年报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "年报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "年报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Works like yearData but with the interim title. The first list parameter is named
	 * zcfzbInfoList and receives the cache's "xjllbInfoList" list from bindMiddle.
	 */
	public void middleData(ArrayList<XjllbInfo> zcfzbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		// Copies at most four records into the four slots by index, as in yearData.
		for(int i = 0 ; i < zcfzbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = zcfzbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = zcfzbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = zcfzbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = zcfzbInfoList.get(i);
				break;
			}
		}
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		// Example: page 0 with at least one record in each list binds the first pair, titled as an
		// interim report, to elvCashFlow1.
		switch(page) {
		case 0:
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				titleName = year + "中报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "中报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "中报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "中报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Works like yearData but with the first-quarter title; it is called only from
	 * bindFirstSeason.
	 */
	public void firstSeasonData(ArrayList<XjllbInfo> xjllbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		for(int i = 0; i < xjllbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = xjllbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = xjllbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = xjllbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = xjllbInfoList.get(i);
				break;
			}
		}
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		// Page 3 needs four records in each list; otherwise case 3 binds nothing.
		switch(page) {
		case 0:
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Works like yearData but with the third-quarter title; it is called only from
	 * bindThirdSeason.
	 */
	public void thirdSeasonData(ArrayList<XjllbInfo> xjllbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		for(int i = 0; i < xjllbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = xjllbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = xjllbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = xjllbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = xjllbInfoList.get(i);
				break;
			}
		}
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		// Same page-to-slot selection as the other three data methods; only the title suffix
		// differs.
		switch(page) {
		case 0:
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Returns mHandler, which is null before initCtrl has run in onCreate.
	 */
	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * Swapping the handler changes what getmHandler returns from then on. Messages already sent
	 * through the old handler are still delivered to it.
	 */
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * The current pager index, 0 before any setPage call.
	 */
	public int getPage() {
		return page;
	}

	/**
	 * Setting page starts no request and rebinds nothing. It only changes which page
	 * queryXjllbDetail(0) and the period bind methods use next.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Returns the value last given to setQueryType, or 0 before any call.
	 */
	public int getQueryType() {
		return queryType;
	}

	/**
	 * Only this setter writes the field. queryXjllbDetail takes its own queryType argument rather
	 * than reading this value.
	 */
	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}
}
