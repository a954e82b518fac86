/*
 * Shows a ranked quote list set up from intent extras: "ONE" (header mode), title_name, sort,
 * order, and either stockIndex or type. loadIntent turns those extras into a PriceListRequest. The
 * response comes back through mHandler as message ONE, which reads the cache key
 * "PriceListRequest" and refills the adapter that matches the title. Pull-to-refresh resets the
 * request size to 10 rows; load-more adds 10 and asks again for page 1 with the larger size.
 * setOrder flips the sort direction and asks again. The cache entry is dropped in onDestroy.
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
import com.jalvirex.android.price.adapters.PriceStockListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceListController;
import com.jalvirex.android.price.requests.PriceListRequest;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

public class PriceListActivity extends BasicActivity implements CustomListView.IXListViewListener {
	/** 当前实例，供外部获取 */
	static PriceListActivity mActivity = null;
	private PriceListController mController = new PriceListController();

	private PriceHuShenListViewAdapter mAdapter;
	private PriceStockListViewAdapter mHslAdapter;
	private CustomListView mCustomListView;
	private ImageView ivArrow, goback;
	private TextView tvTitle, tvContentType;
	/** 上面类型栏布局 */
	public LinearLayout llContentType;
	/** 命令 */
	public String sort = "", order = "", titleName = "", mark = "", type = "";
	/**
	 * Both adapters are built over this one list.
	 */
	public List<PriceInfo> dataDownList = new ArrayList<PriceInfo>();
	/** 请求条数，加载更多时每次递增10条 */
	public int rowOfPage = 10;
	/** 命令标识符 */
	public static final int ONE = 0;
	public static final int TWO = 2;

	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Only message ONE is acted on; any other what value is ignored.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message mag) {
			super.handleMessage(mag);
			switch (mag.what) {
			case ONE:
				List<PriceInfo> priceList = (List<PriceInfo>) mCache.getCacheItem("PriceListRequest");
				// A null or empty response leaves the rows alone, but OnReceiveData still runs, so
				// the refresh or load-more indicator always stops.
				if (priceList != null && priceList.size() > 0) {
					/******************** 设置list等数据 ********************/
					if ("\u6da8\u5e45".equals(titleName)
							|| "\u8dcc\u5e45".equals(titleName)) {
						// The title-to-adapter choice matches the one made in init; a title that
						// matches neither pair updates no adapter.
						setOther(mAdapter.dataList, priceList);
						mAdapter.notifyDataSetChanged();
					} else if ("\u6362\u624b\u7387".equals(titleName)
							|| "\u632f\u5e45".equals(titleName)) {
						setOther(mHslAdapter.dataList, priceList);
						mHslAdapter.notifyDataSetChanged();
					}
				}
				OnReceiveData();
				break;

			default:
				break;
			}

		}

	};

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.price_list_activity);
		// init calls equals on mark, titleName, sort and order, so the "ONE", "title_name", "sort"
		// and "order" extras must all be present.
		mark = getIntent().getStringExtra("ONE");
		titleName = getIntent().getStringExtra("title_name");
		sort = getIntent().getStringExtra("sort");
		// 0是降序，1是升序
		order = getIntent().getStringExtra("order");

		// Both adapters are built here, but init attaches only the one that matches the title.
		mAdapter = new PriceHuShenListViewAdapter(this, dataDownList);
		mHslAdapter = new PriceStockListViewAdapter(this, dataDownList);

		mActivity = this;
		init();
		loadIntent();
	}

	public void init() {
		mCustomListView = (CustomListView) findViewById(R.id.pricelist_lv);
		// Two title pairs pick the two adapters; any other title leaves the list view with no
		// adapter.
		if ("\u6da8\u5e45".equals(titleName) || "\u8dcc\u5e45".equals(titleName)) {
			mCustomListView.setAdapter(mAdapter);
		} else if ("\u6362\u624b\u7387".equals(titleName) || "\u632f\u5e45".equals(titleName)) {
			mCustomListView.setAdapter(mHslAdapter);
		}
		mCustomListView.setPullLoadEnable(true);
		mCustomListView.setXListViewListener(this);
		registerListener(7974916, mCustomListView, mController);
		// 返回
		goback = (ImageView) findViewById(R.id.price_list_goback);
		registerListener(7974913, goback, mController);
		// 标题及contentType
		tvTitle = (TextView) findViewById(R.id.topbar_title);
		tvContentType = (TextView) findViewById(R.id.list_type);
		// Mark "ONE" derives the title from titleName plus a suffix; mark "TWO" uses titleName as
		// it is with a fixed column label.
		if (mark.equals("ONE")) {
			if (titleName.equals("\u6da8\u5e45") || titleName.equals("\u8dcc\u5e45")) {
				tvContentType.setText("\u6da8\u8dcc\u5e45");
			} else {
				tvContentType.setText(titleName);
			}
			tvTitle.setText(titleName + "\u699c");
		} else if (mark.equals("TWO")) {
			tvContentType.setText("\u6da8\u8dcc\u5e45");
			tvTitle.setText(titleName);
		}

		/******************** 上面类型栏的ImageView和LinearLayout显示 ********************/
		ivArrow = (ImageView) findViewById(R.id.list_up_down);
		// 根据up,down显示相应的加载显示
		if (sort.equals("1")) {
			// The arrow is set only when sort is "1"; other sort values keep the layout's default
			// image.
			if (order.equals("0")) {
				ivArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
			} else if (order.equals("1")) {
				ivArrow.setImageResource(R.drawable.common_functionbar_arrow_up);
			}
		}
		/** 点击类型栏 */
		llContentType = (LinearLayout) findViewById(R.id.list_type_linearlayout);
		registerListener(7974913, llContentType, mController);
	}

	/**
	 * 接收返回的数据更新UI
	 */
	public void OnReceiveData() {
		// rowOfPage equal to 10 means the request came from a refresh; anything larger came from
		// load-more. For example, after two load-mores rowOfPage is 30, so stopLoadMore is called.
		if (rowOfPage == 10) {
			mCustomListView.enableToPullDowning();
			mCustomListView.setPullLoadEnable(true);
						mCustomListView.stopRefresh();
		} else {
			mCustomListView.enableToPullDowning();
			mCustomListView.stopLoadMore();
			mCustomListView.setPullRefreshEnable(true);
		} 
	}

	/**
	 * 获取意图，进行请求
	 */
	public void loadIntent() {
		// getExtras must not be null. stockIndex wins over type; if neither extra is present, no
		// request is sent.
		if (getIntent().getExtras().containsKey("stockIndex")) {
			String stockIndex = getIntent().getStringExtra("stockIndex");
			if (stockIndex.equals("SH:000001")) {
				// This one symbol is requested through the type command with the fixed value
				// "9:10", not through the index command.
				DownLoadDate("type", "9:10");
			} else {
				// 获取指数的属性
				DownLoadDate("stockIndex", stockIndex);
			}
		} else if (getIntent().getExtras().containsKey("type")) {
			String type = getIntent().getStringExtra("type");
			// 获取涨幅、跌幅的属性
			DownLoadDate("type", type);
		}

	}

	/**
	 * 发送连接请求
	 * @param cmdId
	 * @param extra
	 */
	public void DownLoadDate(String cmdId, String extra) {
		Parameter params = new Parameter();
		// The command picks the funcno: DownLoadDate("type", "9:10") sends funcno 21000 with
		// type=9:10, and "stockIndex" sends 21002. Any other cmdId sends no funcno.
		if ("type".equals(cmdId)) {
            params.addParameter("funcno", "21000");
        }else if ("stockIndex".equals(cmdId)) {
            params.addParameter("funcno", "21002");
        }
        params.addParameter("version", String.valueOf("1"));
        params.addParameter("sort", String.valueOf(sort));
        params.addParameter("order", String.valueOf(order));
        // The page is always 1, and load-more widens the page instead. After one load-more the
        // request is curPage=1 with rowOfPage=20.
        params.addParameter("curPage", String.valueOf("1"));
        params.addParameter("rowOfPage", String.valueOf(rowOfPage));
        params.addParameter(cmdId, extra);
        // The sort code is placed as the fifth column: with sort "3" the field is
        // "22:23:24:2:3:21:12".
        params.addParameter("field", String.valueOf("22:23:24:2:" + sort + ":21:12"));
        startTask(new PriceListRequest(params));
	}

	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * 
	 * 供外部更新的上下文
	 */
	public static PriceListActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	/**
	 * 由于adapter的dataList已经被对象赋值，不能再重新对其赋值
	 */
	public void setOther(List<PriceInfo> adapterList, List<PriceInfo> priceList) {
		// Order is kept, and priceList must not be null.
		adapterList.clear();
		int size = priceList.size();
		for(int i=0; i<size; i++){
			adapterList.add(priceList.get(i));
		}
	}

	/**
	 * 根据order，重新请求相应的数据，进行界面刷新
	 */
	public void setOrder() {
		// 更改类型栏上下箭头
		if (order.equals("1")) {
			// Toggles between "1" and "0"; any other order value is left unchanged but is still
			// re-requested. The title text changes only when sort is "1".
			order = "0";
			ivArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
			if (sort.equals("1")) {
				tvContentType.setText("\u6da8\u8dcc\u5e45");
				tvTitle.setText(PriceListActivity.this
						.getString(R.string.list_type) + "\u699c");
			}
		} else if (order.equals("0")) {
			order = "1";
			ivArrow.setImageResource(R.drawable.common_functionbar_arrow_up);

			if (sort.equals("1")) {
				tvContentType.setText("\u6da8\u8dcc\u5e45");
				tvTitle.setText(PriceListActivity.this.getString(R.string.down)
						+ "\u699c");
			}
		}

		// 请求刷新
		if (getIntent().getExtras().containsKey("stockIndex")) {
			// Repeats loadIntent's choice with the new order value; rowOfPage keeps its current
			// size, so the rows already loaded stay covered.
			String stockIndex = getIntent().getStringExtra("stockIndex");
			if (stockIndex.equals("SH:000001")) {
				DownLoadDate("type", "9:10");
			} else {
				DownLoadDate("stockIndex", stockIndex);
			}
		} else if (getIntent().getExtras().containsKey("type")) {
			String type = getIntent().getStringExtra("type");
			DownLoadDate("type", type);
		}
	}

	/**
	 * 设置onBackPress相应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; every key, Back included, returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this screen's response from the shared cache once the activity is destroyed.
		mCache.remove("PriceListRequest");
	}

	@Override
	public void onRefresh() {
		// Resetting to 10 makes OnReceiveData treat the reply as a refresh.
		rowOfPage = 10;
		loadIntent();
	}

	@Override
	public void onLoadMore() {
		// Each load-more asks for 10 more rows than the last request.
		rowOfPage = rowOfPage + 10;
		loadIntent();
	}
}
