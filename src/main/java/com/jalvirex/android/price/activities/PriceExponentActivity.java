/*
 * Shows a pull-to-refresh list of index quotes. DownLoadDate starts a PriceExponentRequest for a
 * fixed list of symbols. OnReceiveData then reads the result from the shared member cache under
 * "PriceExponentRequest", copies it into the adapter's list, hides the loading panels and records
 * the refresh time in mLongTime. calculateTimeDiff uses that time either to reload at once or to
 * schedule a one-shot timer for whatever is left of a three-minute window. The static mActivity
 * field, returned by getInstance, gives other classes the most recently created instance.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceExponentControllers;
import com.jalvirex.android.price.requests.PriceExponentRequest;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 指数行情列表
 */
public class PriceExponentActivity extends BasicActivity {
	public static final int EXPONENT = 0;
	public LinearLayout llLoading, llLoadingError;
	public LinearLayout customizationScrollView;
	public CustomListView exponentCustomListView;
	/**
	 * Backs the adapter; setOther replaces its contents in place.
	 */
	public List<PriceInfo> priceInfoList = new ArrayList<PriceInfo>();
	private PriceHuShenListViewAdapter mAdapter;
	private PriceExponentControllers mController = new PriceExponentControllers();
	private MemberCache mCache = DataCache.getInstance().getCache();
	private long mLongTime;
	public static PriceExponentActivity mActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_exponent);
		mActivity = this;
		// Starting point for the three-minute check in calculateTimeDiff, taken before any data
		// has loaded.
		mLongTime = SystemClock.elapsedRealtime();
		init();
	}

	public void init() {
		customizationScrollView = (LinearLayout) findViewById(R.id.exponent_ll);
		exponentCustomListView = (CustomListView) findViewById(R.id.exponent_listview);
		// 适配器直接使用priceInfoList作为数据
		mAdapter = new PriceHuShenListViewAdapter(this, priceInfoList);
		exponentCustomListView.setAdapter(mAdapter);
		exponentCustomListView
				.setonRefreshListener(mOnRefreshListener);

		llLoading = (LinearLayout) findViewById(R.id.ll_exponent_loading);
		llLoadingError = (LinearLayout) findViewById(R.id.ll_exponent_loading_error);
		// Routes events from the error panel and the list view to mController; the two codes
		// select the kind of event.
		registerListener(7974913, llLoadingError, mController);
		registerListener(7974916, exponentCustomListView, mController);
	}

	/**
	 * 刷新数据回调方法
	 */
	private CustomListView.OnRefreshListener mOnRefreshListener = new CustomListView.OnRefreshListener() {
		
		@Override
		public void onRefresh() {
			DownLoadDate();
		}
	};

	/*
	 * 计算事件差是否接近3分钟
	 */
	public void calculateTimeDiff() {
		// 1000 * 60 * 3 is 180000 ms. For example, 70 s after the last refresh the else branch
		// schedules a reload in 180000 - 70000 = 110000 ms, and any gap of three minutes or more
		// reloads at once.
		if (SystemClock.elapsedRealtime() - mLongTime >= 1000 * 60 * 3) {
			DownLoadDate();
		} else {
			initCtrl(1000 * 60 * 3
					- (SystemClock.elapsedRealtime() - mLongTime));
		}
	}

	/*************************************************************************************
	 ********************************* 接收数据刷新数据 ************************************
	 ************************************************************************************/
	/**
	 * 接收返回的数据，更新UI
	 */
	public void OnReceiveData() {
		// 数据
		List<PriceInfo> priceInfos = (List<PriceInfo>) mCache.getCacheItem("PriceExponentRequest");
		// A null or empty cache entry keeps the current rows, but the loading panels are still
		// hidden and the pull refresh is still completed.
		boolean _infoFlag = priceInfos != null;
		_infoFlag = _infoFlag && priceInfos.size() > 0;
		if (_infoFlag) {
			int size = priceInfos.size();
			// Clearing first and then adding at index i keeps the rows in the same order as the
			// cached list.
			mAdapter.dataList.clear();
			for (int i = 0; i < size; i++) {
				mAdapter.dataList.add(i,priceInfos.get(i));
			}
		}
		llLoading.setVisibility(View.GONE);
		llLoadingError.setVisibility(View.GONE);
		customizationScrollView.setVisibility(View.VISIBLE);
		// 通知 ListView 数据已更新
		mAdapter.notifyDataSetChanged();
		// 每次listview刷新后调用该方法
		exponentCustomListView.onRefreshComplete();
		// Restarts the three-minute window from this successful update.
		mLongTime = SystemClock.elapsedRealtime();
	}

	public static PriceExponentActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	/**
	 * param is not used; priceInfos must not be null, because its size is read without a check.
	 */
	public void setOther(int param, List<PriceInfo> priceInfos) {
		priceInfoList.clear();
		int size = priceInfos.size();
		for(int i=0 ; i < size; i++){
			priceInfoList.add(i,priceInfos.get(i));
		}
	}

	/*************************************************************************************
	 ****************************** 指数数据刷新 ****************************************
	 ************************************************************************************/
	/**
	 * DownLoadDate
	 */
	public void DownLoadDate() {
		Parameter params = new Parameter();
        params.addParameter("version", String.valueOf("1"));
        // Pipe-separated symbols with a trailing pipe; field lists the colon-separated columns
        // requested for each symbol.
        params.addParameter("stock_list", String.valueOf("SH:000001|SZ:399001|SH:000300|SZ:399005|SZ:399006|SH:000002|SZ:399905|SH:000009|SH:000010|SH:000016|SZ:399106|SZ:399107|SH:000003|SZ:399108|SH:000011|SH:000012|SH:000013|"));
        params.addParameter("field", String.valueOf("22:23:24:2:3:1:21:12"));
        startTask(new PriceExponentRequest(params));
	}

	/*************************************************************************************
	 ****************************** 计时器 ***********************************************
	 ************************************************************************************/
	// 定时器
	public Timer timer;
	// Timer任务
	public MyTimerTask myTimerTask;

	/**
	 * @param n
	 *            初始化定时器
	 */
	private void initCtrl(long n) {
		// 获取定时器
		timer = new Timer(true);
		// 实例化Timer执行内容
		myTimerTask = new MyTimerTask();
		// 安排指定的任务在延迟n毫秒后执行一次
		if (timer != null) {
			// Timer(true) runs on a daemon thread; every call creates a new Timer and schedules a
			// single run after n ms. calculateTimeDiff only passes n here when it is above zero.
			timer.schedule(myTimerTask, n);
		}
	}

	/**
	 * 延时执行一次刷新的计时器任务
	 */
	public class MyTimerTask extends java.util.TimerTask {

		@Override
		public void run() {
			// Runs on the Timer's background thread, not the UI thread, and then cancels the task
			// held in myTimerTask.
			DownLoadDate();
			myTimerTask.cancel();
		}

	}
}
