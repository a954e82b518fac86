/*
 * Shows the user's watch-list of stocks, read from a local database, and keeps its prices current.
 * findData builds priceInfoList and the "market:code|" string stock_list. queryLatestData sends
 * stock_list as a request, and the results come back through mHandler, which merges them into the
 * list, writes missing rows to the database and refreshes the adapter. "SocketMsg" broadcasts
 * update single prices between requests. Timer tasks re-query about 3 seconds after the last data
 * arrived. Much of the state passes through the shared cache under "OptionalStk" and
 * "PriceAllOptionalRequest", and the parent PriceActivity is reached through its static
 * getInstance.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.PriceOptionalLvAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceOptionalControllers;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.requests.PriceAllOptionalRequest;
import com.jalvirex.android.price.requests.PriceOptionalRequest;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PriceOptionalActivity extends BasicActivity {
	// 缓存
	private MemberCache mCache = DataCache.getInstance().getCache();
	// controller
	private PriceOptionalControllers mController = new PriceOptionalControllers();
	// 代码名称
	public TextView name_code;
	// 代码最新价格
	public TextView now_price;
	// 各个listView的label
	public TextView sort;
	// 自选列表标签
	public LinearLayout list_type_linearlayout;
	// 股票名称自动适应
	public ImageView name_image;
	// 今日涨跌幅文字留白
	public LinearLayout now_price_linearlayout;
	// 今日涨跌幅说明点击箭头的移动
	public ImageView now_price_image;
	// 最近访问文字留白
	public LinearLayout sort_linearlayout;
	// 最近访问箭头
	public ImageView sort_image;
	// 标题栏
	public LinearLayout linearlayoutTitle;
	// 底部添加自选按钮布局及查看大盘
	public LinearLayout optional_foot;
	// 添加自选布局
	private View optional_layout;
	// 添加自选
	private ImageView optional_add;
	// listView
	public CustomListView optionCustomListView;
	// adapter
	public PriceOptionalLvAdapter mAdapter;

	/**
	 * Set in onCreate and read by getInstance, so other screens can reach the live instance of
	 * this activity.
	 */
	static PriceOptionalActivity mActivity = null;
	// 数据库
	private DBManager mDbManager;
	// 退出时间
	private long mExitTime;
	// 保存传递过来的字符串
	private String stock_list;
	// 获取传递过来的列表
	public List<PriceInfo> priceInfoList;
	/**
	 * Elapsed-realtime stamp of the last data arrival, set in onCreate, OnReceiveData and the
	 * broadcast receiver; calculateTimeDiff measures its 3-second window from this value.
	 */
	private long mLongTime;
	private final static String tag = "PriceOptionalActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_optional);
		// 注册广播
		registerBoradcastReceiver();
		// 数据库
		this.mDbManager = new DBManager(this);
		// Assigned before init so that getInstance already returns this activity while the list is
		// built.
		mActivity = this;
		init();
		mLongTime = SystemClock.elapsedRealtime();
	}

	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen and depends on stock_list, which init has already
		// filled through findData.
		queryLatestData();
	}

	@Override
	protected void onPause() {
		Log.i("zhengping", "onPause");
		super.onPause();
	}

	// 从数据库获取数据
	public void findData() {
		priceInfoList = new ArrayList<PriceInfo>();
		stock_list = "";
		try {
			// The count is turned into a string and parsed, so a count of 5 becomes "5" and then
			// 5. If countOptional gives null, "null" fails to parse, the exception is caught, and
			// the list stays empty.
			priceInfoList = mDbManager.findAllDataForSort(0, Integer.valueOf("" + mDbManager.countOptional()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		List<String> codeList = new ArrayList<String>();
		if (priceInfoList != null) {
			for (int i = 0; i < priceInfoList.size(); i++) {
				// Each entry adds "market:code|", so two stocks give "m1:c1|m2:c2|" with a
				// trailing bar; queryLatestData sends this string.
				stock_list += priceInfoList.get(i).getMarket() + ":" + priceInfoList.get(i).getCode() + "|";
				Log.i("priceInfoList.getOpen", priceInfoList.get(i).getOpen() + "");
				codeList.add(priceInfoList.get(i).getMarket() + priceInfoList.get(i).getCode());
			}
			// The list must be cached under "OptionalStk" before upDateOptional runs, because that
			// method reads it back from the cache.
			mController.setPriceInfoList(priceInfoList);
			mCache.addCacheItem("OptionalStk", this.priceInfoList);
			upDateOptional();
		} else {
			// A null result from the database drops the cached list, so later readers of
			// "OptionalStk" see nothing.
			mCache.remove("OptionalStk");
		}
	}

	/**
	 * Sorts both lists in place, which reorders the caller's lists. Returns true only if the sizes
	 * match and every pair is equal after sorting; for example, [3,1] and [1,3] give true.
	 */
	public static <T extends Comparable<T>> boolean compare(List<T> a, List<T> b) {
		boolean flag = true;
		if (a.size() == b.size()) {
			Collections.sort(a);
			Collections.sort(b);

			for (int i = 0; i < a.size(); i++) {
				if (!a.get(i).equals(b.get(i))) {
					flag = false;
					break;
				}
			}

		} else {
			flag = false;
		}

		return flag;
	}

	// 对自选的股票进行排序
	public void findData(String order_by, String order_type) {
		// This local list hides the field. The field list is cleared and refilled from it below,
		// so the field must already exist, which the first findData call ensures.
		List<PriceInfo> priceInfoList = new ArrayList<PriceInfo>();
		stock_list = "";
		try {
			if (mDbManager.countOptional() != null) {
				priceInfoList = mDbManager.findAllDataForSort(0, Integer.valueOf("" + mDbManager.countOptional()),
						order_by, order_type);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (priceInfoList != null) {
			this.priceInfoList.clear();
			for (int i = 0; i < priceInfoList.size(); i++) {
				this.priceInfoList.add(priceInfoList.get(i));
				stock_list += priceInfoList.get(i).getMarket() + ":" + priceInfoList.get(i).getCode() + "|";
			}
			// 排序需要继续初始时下拉框选中的状态
			mAdapter = new PriceOptionalLvAdapter(this, this.priceInfoList);
			optionCustomListView.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();

			// The parent's drag-sort list is rebuilt only when its edit popup is closed.
			if (!PriceActivity.getInstance().popupWindow.isShowing()) {
				PriceActivity.getInstance().initDragSortListView();
			}
		}
	}

	// 初始化布局
	public void init() {
		// 从数据库取值，是从主界面传递过来，主界面的值是从服务器查询到,取出自选股里面的值
		findData();

		// 股票代码名称
		name_code = (TextView) findViewById(R.id.name_code);
		// 最新价
		now_price = (TextView) findViewById(R.id.now_price);
		// 最近访问
		sort = (TextView) findViewById(R.id.sort);
		// 自选列表
		list_type_linearlayout = (LinearLayout) findViewById(R.id.list_type_linearlayout);
		// 股票名称上下箭头
		name_image = (ImageView) findViewById(R.id.name_image);
		// 点击今日涨跌幅出现上下箭头
		now_price_linearlayout = (LinearLayout) findViewById(R.id.now_price_linearlayout);
		// 点击今日涨跌幅上下箭头
		now_price_image = (ImageView) findViewById(R.id.now_price_image);
		// 最近访问出现上下箭头
		sort_linearlayout = (LinearLayout) findViewById(R.id.sort_linearlayout);
		// 最近访问上下箭头
		sort_image = (ImageView) findViewById(R.id.sort_image);
		// 表头标题
		linearlayoutTitle = (LinearLayout) findViewById(R.id.linearlayoutTitle);

		// 布局中添加自选按钮根据listView的大小适应
		optional_layout = findViewById(R.id.optional_layout);
		optional_add = (ImageView) findViewById(R.id.optional_add);
		optionCustomListView = (CustomListView) findViewById(R.id.optionCustomListView);
		// The adapter gets the field list; later updates refill mAdapter.dataList in place and
		// then call notifyDataSetChanged.
		mAdapter = new PriceOptionalLvAdapter(this, this.priceInfoList);
		optionCustomListView.setAdapter(mAdapter);
		// 如果没有自选，隐藏标题栏
		if (priceInfoList.size() <= 0) {
			linearlayoutTitle.setVisibility(View.GONE);
			optionCustomListView.setVisibility(View.GONE);
			optional_layout.setVisibility(View.VISIBLE);
		} else {
			linearlayoutTitle.setVisibility(View.VISIBLE);
			optionCustomListView.setVisibility(View.VISIBLE);
			optional_layout.setVisibility(View.GONE);
		}

		optional_foot = (LinearLayout) findViewById(R.id.optional_foot);
		// 添加自选
		registerListener(7974913, optional_add, mController);
		// 股票名字列表类型点击
		registerListener(7974913, list_type_linearlayout, mController);
		// 最新价点击事件
		registerListener(7974913, now_price_linearlayout, mController);
		// 最近访问点击事件
		registerListener(7974913, sort_linearlayout, mController);
		// item点击事件
		registerListener(7974916, optionCustomListView, mController);
		// A pull-down refresh runs the same query as onResume.
		optionCustomListView.setonRefreshListener(mOnRefreshListener);
	}

	// 下拉刷新的监听器
	private CustomListView.OnRefreshListener mOnRefreshListener = new CustomListView.OnRefreshListener() {

		@Override
		public void onRefresh() {
			queryLatestData();
		}
	};

	public void calculateTimeDiff() {
		// If at least 3000 ms have passed since the last data, it queries now; otherwise it
		// schedules the remainder. For example, 1200 ms elapsed gives initCtrl(1800).
		if ((SystemClock.elapsedRealtime() - mLongTime) >= 3000) {
			queryLatestData();
		} else {
			initCtrl((3000 - (SystemClock.elapsedRealtime() - mLongTime)));
		}
	}

	// 查询最新数据
	public void queryLatestData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf("1"));
		parameter.addParameter("stock_list", String.valueOf(stock_list));
		parameter.addParameter("field", String.valueOf("22:23:24:2:1:21:9:3:31"));
		// The request carries stock_list as built last, so an empty watch-list sends an empty
		// string.
		startTask(new PriceOptionalRequest(parameter));

	}

	// 下载数据
	public void DownLoadDate() {

		// 使用和首页一样接口的方法请求下载数据
		Parameter parameter = new Parameter();
		// Asks for the first page, with up to 100 rows.
		parameter.addParameter("cur_page", "1");
		parameter.addParameter("row_num", "100");
		// 获取本地保存内容
		UserEntity user = User.getInstance().getUser();
		// A request starts only when a stored user with an id exists; otherwise nothing is sent.
		if (user != null && user.getUserid() != null) {
			String unique_key = user.getUnique_key();
			String user_id = user.getUserid();
			if (user_id != null || user_id != "" && unique_key != null || unique_key != "") {
				parameter.addParameter("unique_key", unique_key);
				parameter.addParameter("user_id", user_id);
			}
			// 添加线程去下载服务器的股票
			startTask(new PriceAllOptionalRequest(parameter));

		}
	}

	// 接收请求返回数据
	public void setData(List<PriceInfo> mList) {

		for (int i = 0; i < mList.size(); i++) {
			if (i > mList.size() - 1)
				break;
			else if (i <= mList.size() - 1) {
				// Sort order and id are copied from priceInfoList by position, not by code, so
				// index i of both lists must refer to the same stock.
				mList.get(i).setSort(priceInfoList.get(i).getSort());
				mList.get(i).setId(priceInfoList.get(i).getId());
			}

		}
		priceInfoList = new ArrayList<PriceInfo>();

		for (int i = 0; i < mList.size(); i++) {
			try {
				priceInfoList.add(i, mList.get(i));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each received item is written back to the database after it is added to the new
			// list.
			mDbManager.updateOptional(mList.get(i));

		}

	}

	public void OnReceiveData() {

		// Restarts the 3-second window and stops the pull-to-refresh indicator.
		mLongTime = SystemClock.elapsedRealtime();
		optionCustomListView.onRefreshComplete();

	}

	public Handler getmHandler() {
		return mHandler;
	}

	public MyTimerTask myTimerTask;
	public Timer timer;

	/**
	 * Message 0 means the server watch-list may be cached: stock_list is rebuilt from it, or else
	 * from the database, and then queried. Message 1 means quotes are cached and must be merged
	 * into the list.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// 对比的相互的数据
				List<PriceInfo> dbList = (List<PriceInfo>) mCache.getCacheItem("PriceAllOptionalRequest");
				// 有值没值有两种情况
				if (dbList != null) {
					// 重新把股市添加数据库
					stock_list = "";
					// 把数据库里面的股票重新付值
					for (int i = 0; i < dbList.size(); i++) {
						stock_list += dbList.get(i).getMarket() + ":" + dbList.get(i).getCode() + "|";
					}
					queryLatestData();
				} else {
					findData();
					queryLatestData();
				}

				break;

			case 1:

				List<PriceInfo> mList = new ArrayList<PriceInfo>();

				// The cache key contains the current stock_list, so it must equal the string used
				// when the request was sent.
				List<PriceInfo> mList1 = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenOtherRequest" + stock_list);
				// 再次查询一次数据结构，为了防止动态修改自选，出现数据错乱,如果优先去掉，后去最新价
				findData();
				// Local entries that match a quote by code and market are removed, and then every
				// quote is appended. Local [A,B,C] with quotes [B] becomes [A,C,B], where B is now
				// the quote object.
				if (mList1 != null && mList1.size() > 0 && priceInfoList != null) {
					for (int i = 0; i < mList1.size(); i++) {
						for (int j = 0; j < priceInfoList.size(); j++) {
							if (mList1.get(i).getCode().equals(priceInfoList.get(j).getCode())
									&& mList1.get(i).getMarket().equals(priceInfoList.get(j).getMarket())) {
								mList.add(priceInfoList.get(j));
							}
						}
					}

					if (mList != null || mList.size() > 0) {

						for (int i = 0; i < mList.size(); i++) {
							priceInfoList.remove(mList.get(i));
						}
					}
					// 添加最新数据进去
					for (int i = 0; i < mList1.size(); i++) {
						priceInfoList.add(mList1.get(i));
					}

				} else if (mList1 != null && priceInfoList == null) {
					// With no local list, the quotes alone become the list.
					priceInfoList = new ArrayList<PriceInfo>();
					for (int i = 0; i < mList1.size(); i++) {
						priceInfoList.add(mList1.get(i));
					}
				}

				if (priceInfoList != null && priceInfoList.size() > 0) {

					// 如果priceInfoList的值不为空就显示自选表
					optional_layout.setVisibility(View.GONE);
					linearlayoutTitle.setVisibility(View.VISIBLE);
					optionCustomListView.setVisibility(View.VISIBLE);
					mAdapter.dataList.clear();
					for (int i = 0; i < priceInfoList.size(); i++) {
						mAdapter.dataList.add(priceInfoList.get(i));
					}
					mAdapter.notifyDataSetChanged();
					// 指示器消失
					OnReceiveData();

					// Any entry that the database cannot find by name, market and code is inserted
					// with sort 0, which keeps local storage in step with the server.
					for (int i = 0; i < priceInfoList.size(); i++) {
						// 判断数据库中是否有这个数据，如果有就返回这条数据，没有就返回null
						PriceInfo findOptional = mDbManager.findOptional(priceInfoList.get(i).getName(),
								priceInfoList.get(i).getMarket(), priceInfoList.get(i).getCode());
						if (findOptional == null) {
							// 此处进行一次添加操作，和服务器上的同步
							priceInfoList.get(i).setSort(0);
							mDbManager.addOptional(priceInfoList.get(i));
							PriceActivity.getInstance().initDragSortListView();
						}
					}
					// 首页控制价格下载
					PriceActivity.getInstance().initDragSortListView();
					// The merged list replaces the cached "OptionalStk" entry.
					mCache.addCacheItem("OptionalStk", priceInfoList);

				} else {
					optional_layout.setVisibility(View.VISIBLE);
					linearlayoutTitle.setVisibility(View.GONE);
					optionCustomListView.setVisibility(View.GONE);
				}
				break;
			}

		}
	};

	/**
	 * Runs once on the Timer's background thread. After querying, it cancels the task held in
	 * myTimerTask, which is the task that initCtrl created last.
	 */
	public class MyTimerTask extends TimerTask {
		public void run() {
			Log.i("zhengping", "timertask.run");
			queryLatestData();
			myTimerTask.cancel();
		}
	}

	/** 获取当前Activity的实例 */
	public static PriceOptionalActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	/** 重写onKeyDown */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		PriceActivity mPricet = PriceActivity.getInstance();
		boolean flag = false;
		// Back closes edit mode when the parent's popup is open: it re-inits the list, restores
		// the header icons, unchecks every item, resets the labels and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mPricet.popupWindow.isShowing()) {
				init();
				mPricet.goback_btn.setVisibility(View.GONE);
				mPricet.ivEdit.setVisibility(View.VISIBLE);
				mPricet.ivSearch.setVisibility(View.VISIBLE);
				mPricet.ivHead.setVisibility(View.VISIBLE);
				mPricet.llCodeSort.setVisibility(View.GONE);
				for (int i = 0; i < mPricet.arrayList.size(); i++) {
					mPricet.arrayList.get(i).setCheckBoxBooean(false);
				}
				mPricet.tvTitle.setText("行情");
				mPricet.cbCheckAll.setChecked(false);
				mPricet.tvDeletNum.setText("删除");
				mPricet.ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
				mPricet.popupWindow.dismiss();
				flag = true;
			} else {
				// Outside edit mode, the first press shows a toast and stores the time, and a
				// second press within 2000 ms goes to the default handler. Presses at 0 and 1500
				// ms exit; presses at 0 and 2500 ms show the toast again.
				if (System.currentTimeMillis() - mExitTime > 2000) {
					Toast.makeText(this, "再按一次退出应用,将不会接收任何消息!", 0).show();
					mExitTime = System.currentTimeMillis();
					flag = true;
				} else {
					return super.onKeyDown(keyCode, event);
				}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return flag;

	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			boolean flag = true;
			if (action.equals("SocketMsg")) {
				// The pushed quote is read from the cache, and its code field holds market and
				// code joined, which is why it is compared with getMarket()+getCode().
				PriceInfo p = (PriceInfo) mCache.getCacheItem("BoradcastReceiverPriceInfo");
				if (p != null) {
					for (int i = 0; i < priceInfoList.size(); i++) {
						if (p.getCode().equals(priceInfoList.get(i).getMarket() + priceInfoList.get(i).getCode())) {
							Log.i(tag, "3.11处理action名字相对应的广播=====3.11PriceOptionalActivity");
							flag = true;
							priceInfoList.get(i).setNow(p.getNow());

							// 开盘价有效时才计算涨跌，避免除以零
							if (priceInfoList.get(i).getOpen() > 0) {
								double up = p.getNow() - priceInfoList.get(i).getOpen();
								priceInfoList.get(i).setUp(up);
								// The change is measured from the open. An open of 10.00 and a now
								// of 10.50 give up 0.50 and 5 percent.
								double upPercent = up * 100 / priceInfoList.get(i).getOpen();
								priceInfoList.get(i).setUppercent(upPercent);

							} else {
								priceInfoList.get(i).setUp(0);
								priceInfoList.get(i).setUppercent(0);
							}
							mDbManager.updateOptional(priceInfoList.get(i));
							// 重新把priceInfoList装载进去adapter
							mAdapter.dataList.clear();
							for (int j = 0; j < priceInfoList.size(); j++) {
								mAdapter.dataList.add(priceInfoList.get(j));
							}
							mAdapter.notifyDataSetChanged();

						} else
							flag = false;

					}
					// Every non-matching entry resets flag, so after the loop it reflects only
					// whether the last entry matched; an empty list leaves it true. When set, a
					// query is scheduled in 3 s and the window restarts.
					if (flag) {
						mAdapter.notifyDataSetChanged();
						initCtrl(3 * 1000);
						mLongTime = SystemClock.elapsedRealtime();
						optionCustomListView.onRefreshComplete();
					}

				}

			}
		}
	};

	// 注册广播
	public void registerBoradcastReceiver() {
		// Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
		// long as the activity.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("SocketMsg");
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mBroadcastReceiver);
		super.onDestroy();
	}

	public void initCtrl(long to) {
		try {
			// Each call makes a new daemon Timer for one delayed run and overwrites both fields.
			// Any exception, such as Timer rejecting a negative delay, is ignored.
			timer = new Timer(true);
			myTimerTask = new MyTimerTask();
			Log.i("zhengping", "timer.schedule + delay=" + to);
			if (timer != null) {
				timer.schedule(myTimerTask, to);
			}

		} catch (Exception ex) {
		}
	}

	/**
	 * Compares the cached local list with the cached server list by market and code. Matches are
	 * removed from the cached server list itself, so that entry is left holding only the
	 * differences, and from a copy of the local list, which is the list on screen.
	 */
	public void upDateOptional() {
		List<PriceInfo> mList1 = new ArrayList<PriceInfo>();
		List<PriceInfo> mList2 = new ArrayList<PriceInfo>();
		List<PriceInfo> dbList = (List<PriceInfo>) mCache.getCacheItem("OptionalStk");
		List<PriceInfo> serverList = (List<PriceInfo>) mCache.getCacheItem("PriceAllOptionalRequest");
		if (dbList != null & serverList != null) {
			// Works on a copy so that the cached "OptionalStk" list is not changed by the removals
			// below.
			dbList = new ArrayList<PriceInfo>(dbList);
			for (int i = 0; i < serverList.size(); i++) {
				for (int j = 0; j < dbList.size(); j++) {
					if (serverList.get(i).getCode().equals(dbList.get(j).getCode())
							&& serverList.get(i).getMarket().equals(dbList.get(j).getMarket())) {
						mList1.add(serverList.get(i));
						mList2.add(dbList.get(j));
					}
				}
			}

			if (mList1 != null || mList1.size() > 0) {

				for (int i = 0; i < mList1.size(); i++) {
					serverList.remove(mList1.get(i));
					dbList.remove(mList2.get(i));
				}
			}

			// Stocks only on the server are reported with "1" and stocks only local with "0".
			// Local [A,B] against server [B,C] reports C with "1" and A with "0".
			if (serverList != null) {
				for (int i = 0; i < serverList.size(); i++) {
					// 刷新头部自选个数
					PriceActivity.getInstance().AddOptionalDate(serverList.get(i).getMarket(),
							serverList.get(i).getCode(), "1");
				}

			}
			if (dbList != null) {
				for (int i = 0; i < dbList.size(); i++) {
					// 刷新头部自选个数
					PriceActivity.getInstance().AddOptionalDate(dbList.get(i).getMarket(), dbList.get(i).getCode(), "0");
				}
			}

		}

		// With no server list cached, every local stock is reported with "0".
		if (serverList == null && dbList != null) {
			for (int i = 0; i < dbList.size(); i++) {
				// 刷新头部自选个数
				PriceActivity.getInstance().AddOptionalDate(dbList.get(i).getMarket(), dbList.get(i).getCode(), "0");
			}
		}
	}

}
