/*
 * Lists the stocks of one industry, named and coded by the intent extras "industryName" and
 * "industryCode", sorted by change and paged 15 rows at a time. DownLoadDate builds a
 * PriceBusinessListRequest from curPage, order and the industry code. mHandler message 0 then
 * reads the cached result, setOther replaces rows on page 1 or appends them on later pages, and
 * OnReceiveData resets the list indicators. setOrder toggles order between "0" (descending) and
 * "1" (ascending), swaps the arrow icon and reloads from page 1, and onDestroy removes the cached
 * result.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceBusinessListController;
import com.jalvirex.android.price.requests.PriceBusinessListRequest;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: PriceBusinessListActivity
 * @Description: 行业列表界面
 * 
 */
public class PriceBusinessListActivity extends BasicActivity implements
		CustomListView.IXListViewListener  { 
	/**
	 * Package-visible static set in onCreate and returned by getInstance; a newer instance
	 * replaces an older one.
	 */
	static PriceBusinessListActivity mActivity = null;
	/**
	 * Backing list handed to mAdapter; the handler changes it through mAdapter.dataList.
	 */
	public List<PriceInfo> dataDownList = new ArrayList<PriceInfo>();
	/**
	 * Only "0" and "1" are handled by init and setOrder; any other value changes neither icon nor
	 * order.
	 */
	private String order = "0";// 排序 0 降序
	private String industryName="";//行业名称
	private String industryCode="";//行业代码
	/**
	 * One-based; onRefresh and setOrder reset it, onLoadMore increments it.
	 */
	public int curPage = 1;// 当前页数
	public LinearLayout type_linearlayout;
	private PriceBusinessListController mController = new PriceBusinessListController();
	private ImageView goback, up_down;
	private TextView topbar_title, list_type;
	private CustomListView customListView;
	private PriceHuShenListViewAdapter mAdapter;

	private MemberCache mCache=DataCache.getInstance().getCache();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.price_list_activity);
		industryName= this.getIntent().getStringExtra("industryName");
		industryCode= this.getIntent().getStringExtra("industryCode");
		mAdapter = new PriceHuShenListViewAdapter(this, dataDownList);
		mActivity = this;
		init();
		
		
		 
		curPage=1;
		DownLoadDate(); 
	}

	/**
	 * 
	 * @Title: init
	 * @Description: 初始化数据
	 * @return void 返回类型
	 */
	private void init() {
		//listview
		customListView = (CustomListView) findViewById(R.id.pricelist_lv);
		customListView.setAdapter(mAdapter);
		customListView.setPullLoadEnable(true);
		customListView.setXListViewListener(this);
		// The list and the back button share the controller under different event codes; the sort
		// header below is registered the same way.
		registerListener(7974916, customListView, mController);
		goback = (ImageView) findViewById(R.id.price_list_goback);
		registerListener(7974913, goback, mController);

		topbar_title = (TextView) findViewById(R.id.topbar_title);
		list_type = (TextView) findViewById(R.id.list_type);
		list_type.setText("涨跌幅");
		topbar_title.setText(industryName);
		

		// 排序
		up_down = (ImageView) findViewById(R.id.list_up_down);

		// Picks the arrow to match the starting order, which is descending.
		if (order.equals("0")) {// 0 降序 1 升序
			
			up_down.setImageResource(R.drawable.common_functionbar_arrow_down);
			
		} else if (order.equals("1")) {
			
			up_down.setImageResource(R.drawable.common_functionbar_arrow_up);
		}

		type_linearlayout = (LinearLayout) findViewById(R.id.list_type_linearlayout);
		registerListener(7974913, type_linearlayout,
				mController);

	}

	public void OnReceiveData() {

		
		// Page 1 follows a refresh or re-sort and re-enables load-more; other pages follow
		// load-more and re-enable pull-to-refresh.
		if (curPage == 1) {
			customListView.enableToPullDowning();
			customListView.setPullLoadEnable(true);
			customListView.stopRefresh();
		} else {
			customListView.enableToPullDowning();
			customListView.stopLoadMore();
			customListView.setPullRefreshEnable(true);
		}

	}

	/**
	 * 
	 * @Title: DownLoadDate
	 * @Description: 下载数据
	 * @return void 返回类型
	 */
	public void DownLoadDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", String.valueOf("21100"));
		parameter.addParameter("version", String.valueOf("1"));
		// The sort key is fixed; only the direction in order changes.
		parameter.addParameter("sort", String.valueOf("1"));	//按涨幅排序
		parameter.addParameter("order", String.valueOf(order));
		// For example, two load-mores after the first page send "3".
		parameter.addParameter("curPage", String.valueOf(curPage));
		parameter.addParameter("rowOfPage", String.valueOf("15"));
		parameter.addParameter("bk_code", String.valueOf(industryCode));
		parameter.addParameter("field",
				String.valueOf("22:23:24:2:1:21"));
		startTask(new PriceBusinessListRequest(parameter));
	}
	
		
	/**
	 * @fields: 使用handler接收非UI线程传来的消息,并根据条件更新UI
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				List<PriceInfo> priceInfoList = (List<PriceInfo>) mCache
						.getCacheItem("PriceBusinessListRequest");
				// An empty result leaves the rows unchanged, but OnReceiveData still runs so the
				// indicators stop.
				if (null != priceInfoList && priceInfoList.size() > 0) {
					setOther(mAdapter.dataList, priceInfoList);
					mAdapter.notifyDataSetChanged();
				}
				OnReceiveData();
				break;
			}
		}
	};
	public Handler getmHandler(){
		return mHandler;
	}
	
	 public static PriceBusinessListActivity getInstance(){
			if(mActivity!=null){
				return mActivity;
			}else return null;
		}
	/**
	 * 
	 * @param adapterDataList
	 * @param dataList
	 *            void 返回类型
	 */
	public void setOther(List<PriceInfo> adapterDataList,
			List<PriceInfo> dataList) {
		// Clearing only on page 1 lets a refresh or re-sort replace rows while load-more appends
		// them in the order received.
		if (curPage == 1) {
			adapterDataList.clear();
		}

		for (int j = 0; j < dataList.size(); j++) {

			adapterDataList.add(dataList.get(j));

		}

	}

	/**
	 * For example, "0" becomes "1" with an up arrow; paging restarts at 1 because the new
	 * direction reorders every row.
	 */
	public void setOrder() {
		if (order.equals("1")) {
			order = "0";
			
			up_down.setImageResource(R.drawable.common_functionbar_arrow_down);
		} else if (order.equals("0")) {
			order = "1";
		
			up_down.setImageResource(R.drawable.common_functionbar_arrow_up);
		}

		curPage = 1;
		DownLoadDate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; every key, back included, returns false without calling
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this screen's cached result when the activity ends.
		mCache.remove("PriceBusinessListRequest");
	}

	@Override
	public void onRefresh() {
		curPage = 1;
		DownLoadDate();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so the page sent is the next one, and it stays advanced
		// even if that page returns nothing.
		curPage++;
		DownLoadDate();
	}
	
}
