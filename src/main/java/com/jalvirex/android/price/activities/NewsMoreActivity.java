/*
 * Lists news (type "1") or announcements (type "2") for the stock named by the "code" extra, in a
 * list with pull-to-refresh and load-more. On creation it first shows a list already held in the
 * shared MemberCache under the matching detail-request key, and it asks the server only when that
 * list is missing or empty. Refresh sets curPage to 1 and load-more increments it before
 * LoadNewsDate sends a NewsMoreRequest for 20 rows. OnReceiveData then reads the cached result,
 * replaces the rows on page 1 or appends them on later pages, and stops the list's refresh and
 * load-more indicators.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.StockActivityNewsListAdapter;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.controllers.NewsMoreController;
import com.jalvirex.android.price.requests.NewsMoreRequest;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NewsMoreActivity
 * @Description: 新闻更多列表页面
 */
public class NewsMoreActivity extends BasicActivity implements CustomListView.IXListViewListener {
	public static NewsMoreActivity mActivity; // 新闻更多列表Activity实例
	private CustomListView customListView;// 新闻列表
	public ImageView goBack;// 返回按钮
	public TextView topTitle;// 公告、新闻标题
	/**
	 * One-based page number sent as "curpage"; OnReceiveData uses it to choose between replacing
	 * and appending rows.
	 */
	public int curPage = 1;
	public StockActivityNewsListAdapter newsListAdapter;
	private NewsMoreController mController = new NewsMoreController();// 监听
	public String type = "";
	public String code = "";
	public String title = "";

	/**
	 * Backing list shared with newsListAdapter; every change must be followed by
	 * notifyDataSetChanged.
	 */
	public List<StkNewsInfo> newsInfos= new ArrayList<StkNewsInfo>();
	/**
	 * Page size sent as "rowofpage".
	 */
	private static final int ROWOFPAGE = 20;
	private MemberCache mCache = DataCache.getInstance().getCache();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_more_main);
		mActivity = this;
		type = getIntent().getStringExtra("type");
		code = getIntent().getStringExtra("code");
		// The adapter must exist before init, which attaches it to the list view.
		newsListAdapter = new StockActivityNewsListAdapter(this, newsInfos);
		init();
		// 根据不同的type赋不同的值获得不同的缓存数据，构造缓存数据的显示
		List<StkNewsInfo> newsInfoList = null;
		// The "type" extra must be present, because a null type throws here; any value other than
		// "1" or "2" leaves the title unset and the cache list null, so a request is made.
		if(type.equals("1")){
			topTitle.setText("新闻");
			newsInfoList=(ArrayList<StkNewsInfo>) mCache.getCacheItem("StockDetailsActivityNews1Request");
		}else if(type.equals("2")){
			topTitle.setText("公告");
			newsInfoList=(ArrayList<StkNewsInfo>) mCache.getCacheItem("StockDetailsActivityNews2Request");
		}
		
		// Copies cached rows in order; inserting at index i into the empty list is the same as
		// appending.
		if(newsInfoList!=null&&newsInfoList.size()>0){
			for (int i = 0; i < newsInfoList.size(); i++) {
				newsInfos.add(i, newsInfoList.get(i));
			}
			newsListAdapter.notifyDataSetChanged();
		}else{
			LoadNewsDate();
		}
	}

	public static NewsMoreActivity getInstance() {
		if (mActivity != null) {
			return mActivity;
		} else
			return null;
	}

	/**
	 * @Title: init
	 * @Description: 初始化：控件、注册监听
	 */
	public void init() {
		customListView = (CustomListView) findViewById(R.id.news_more_lv);
		customListView.setAdapter(newsListAdapter);
		customListView.setPullLoadEnable(true);
		customListView.setXListViewListener(this);
		goBack = (ImageView) findViewById(R.id.news_more_goback);
		topTitle=(TextView) findViewById(R.id.news_more_title);
		registerListener(7974916, customListView, mController);
		registerListener(7974913, goBack, mController);
	}

	/**
	 * @Title: LoadNewsDate
	 * @Description: 获取新闻数据
	 * @return void 返回类型
	 */
	public void LoadNewsDate() {
		Parameter param = new Parameter();
		// A type other than "1" or "2" sends the request with no funcNo.
		if ("1".equals(type)) {
			param.addParameter("funcNo", "200100");
		} else if ("2".equals(type)) {
			param.addParameter("funcNo", "200102");
		}
		param.addParameter("stock_code", code);
		// Page numbers travel as strings, for example curPage 3 is sent as "3".
		param.addParameter("curpage", curPage + "");
		param.addParameter("rowofpage", ROWOFPAGE + "");
		super.startTask(new NewsMoreRequest(param));
	}

	public void setNewsInfoList(List<StkNewsInfo> dataDownList) {

	}

	public void OnReceiveData() {
		List<StkNewsInfo> newsInfoList=(List<StkNewsInfo>) mCache.getCacheItem("StockDetailsActivityNews1Request");
		if(newsInfoList!=null&&newsInfoList.size()>0){
			// Page 1 clears existing rows so a refresh replaces them; later pages keep old rows
			// and only stop the load-more indicator.
			if (curPage == 1) {
				newsInfos.clear();
				customListView.enableToPullDowning();
				customListView.setPullLoadEnable(true);
				customListView.stopRefresh();
			} else {
				customListView.enableToPullDowning();
				customListView.stopLoadMore();
				customListView.setPullRefreshEnable(true);
			}
			for (int i = 0; i < newsInfoList.size(); i++) {
				newsInfos.add(newsInfoList.get(i));
			}
			newsListAdapter.notifyDataSetChanged();
		}else{
			// With no rows returned, both indicators are stopped and the current rows stay
			// unchanged.
			customListView.enableToPullDowning();
			customListView.stopRefresh();
			customListView.stopLoadMore();
		}
		newsListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		curPage = 1;
		LoadNewsDate();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so the first load-more asks for page 2; the value is not
		// rolled back when that page comes back empty.
		curPage++;
		LoadNewsDate();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
