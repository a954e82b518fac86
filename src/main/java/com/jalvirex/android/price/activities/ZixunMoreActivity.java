/*
 * Shows a pageable news list for the market and code passed in the launching intent. onCreate
 * stores the instance in the static mActivity, builds the adapter over zixunNewsInfo, wires the
 * views and sends the first request. Pull-down resets curPage to 0 and pull-up increments it
 * before loadZixunData sends that page. setNewsInfoList replaces the rows for page 0 and appends
 * them for later pages, and OnReceiveData then redraws and ends whichever pull gesture curPage
 * indicates.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.ZixunAdapter;
import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.android.price.controllers.ZixunMoreController;
import com.jalvirex.android.price.requests.ZixunRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;

import java.util.ArrayList;
import java.util.List;

public class ZixunMoreActivity extends BasicActivity implements
        CustomListView.IXListViewListener {
	/**
	 * Static handle set in onCreate; getInstance returns it, so callers get null until onCreate
	 * has run.
	 */
	public static ZixunMoreActivity mActivity;
	//上一个界面传来市场的参数
	private String market;
	//上一个界面传来代码的参数
	public String code = "";
	//当前请求的资讯是第几页
	public int curPage = 0;
	/**
	 * Page size sent as page_num; curPage + 1 is sent as cur_num (pages count from 1), so paging steps by
	 * whole pages of 20 rows.
	 */
	private static final int ROWOFPAGE = 20;
	public String type = "";
	public String title = "";
	public List<NewsInfo> zixunNewsInfo = new ArrayList<NewsInfo>();
	private CustomListView customListView;
	public ZixunAdapter zixunAdapter;
	public ProgressBar stocks_pro;
	public ImageView goBack;
	public ImageView reFresh;
	public TextView topTitle;
	public static ZixunMoreActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	private MemberCache mCache = DataCache.getInstance().getCache();
	private ZixunMoreController mController = new ZixunMoreController();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_more_main);
		mActivity = this;
		// If an extra is missing, getStringExtra returns null and string concatenation in
		// loadZixunData puts the text null into stock_codes.
		market = getIntent().getStringExtra("market");
		code = getIntent().getStringExtra("code");
		// The adapter must exist before init, because init attaches it to the list view.
		zixunAdapter = new ZixunAdapter(this,zixunNewsInfo);
		init();
		// Must run after init, which is where topTitle is looked up.
		topTitle.setText("上证报资讯");
		loadZixunData();
	}

	/**
	 * 绑定listView数据
	 */
	public void initData() {			
		// Replaces the adapter's dataList with the cached list; an absent or empty cache entry
		// leaves the current rows untouched.
		ArrayList<NewsInfo> newsInfos = (ArrayList<NewsInfo>) mCache
				.getCacheItem("ZixunInfoRuquest");
		if (null == newsInfos || newsInfos.size() <= 0) {
			return;
		} else {
			zixunAdapter.dataList.clear();
			for (int i = 0; i < newsInfos.size(); i++) {
				zixunAdapter.dataList.add(newsInfos.get(i));
			}
			zixunAdapter.notifyDataSetChanged();
			
			Utility.setListViewHeightBasedOnChildren(customListView);
			
		}
	}

	//注册监听函数
	private void init() {
		customListView = (CustomListView)findViewById(R.id.news_more_lv);
		customListView.setAdapter(zixunAdapter);
		customListView.setPullLoadEnable(true);
		customListView.setXListViewListener(this);
		
		goBack = (ImageView) findViewById(R.id.news_more_goback);
		reFresh = (ImageView) findViewById(R.id.news_more_refresh);
		topTitle= (TextView)findViewById(R.id.news_more_title);
		stocks_pro = (ProgressBar)findViewById(R.id.stocks_pro);
		// The list and the back image both route their events to mController, each under its own
		// numeric id.
		registerListener(7974916,customListView,mController);
		registerListener(7974913,goBack,mController);
	}
	
	public void loadZixunData() {
		StringBuilder mBuilder = new StringBuilder();
		String productAndDate = CompetenceHelper.getUserProductIdAndDate();
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("product_and_date", productAndDate);
		parameter.addParameter("stock_codes", market + ":" + code);
		// curPage counts from 0 and cur_num from 1, so curPage 2 sends cur_num 3.
		parameter.addParameter("cur_num", curPage + 1 + "");
		parameter.addParameter("page_num", ROWOFPAGE + "");
		ZixunRequest ziXunRequest = new ZixunRequest(parameter);
		startTask(ziXunRequest);
	}
	public void OnReceiveData() {
		zixunAdapter.notifyDataSetChanged();
		// Page 0 means a pull-down refresh is ending, so its indicator is stopped; otherwise a
		// load-more is ending, so that indicator is stopped and pull-down is enabled again.
		if (curPage == 0) {
			customListView.enableToPullDowning();
			customListView.setPullLoadEnable(true);
			customListView.stopRefresh();
		} else {
			customListView.enableToPullDowning();
			customListView.stopLoadMore();
			customListView.setPullRefreshEnable(true);
		}

	}
	@Override
	public void onRefresh() {
		// Resetting to 0 makes setNewsInfoList clear the old rows when the reply arrives.
		curPage = 0;
		reFresh.setVisibility(View.GONE);
		stocks_pro.setVisibility(View.VISIBLE);
		loadZixunData();
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request so that loadZixunData asks for the next page and
		// setNewsInfoList appends rather than replaces.
		curPage++;
		reFresh.setVisibility(View.GONE);
		stocks_pro.setVisibility(View.VISIBLE);
		loadZixunData();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and consumes the key; any other key falls through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void setNewsInfoList(List<NewsInfo> newsInfoList) {
		// 刷新(第一页)时先清空旧数据
		if (curPage == 0) {
			zixunNewsInfo.clear();
		}
		for (int i = 0; i < newsInfoList.size(); i++) {
			zixunNewsInfo.add(newsInfoList.get(i));
		}
	}
}
