/*
 * Shows a grid of six market-board quotes inside a pull-to-refresh scroll view. DownLoadDate sends
 * a PriceMoreRequest for six fixed symbols. setData renames the first six returned entries with
 * fixed labels and copies them into moreList, the list behind the grid adapter. OnReceiveData then
 * redraws the grid, sizes a filler layout under it, resets the refresh time and shows a toast with
 * the time. calculateTimeDiff reloads at once or schedules a one-shot timer within a three-minute
 * window. Pressing Back twice within two seconds closes the screen.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.adapters.PriceMoreGridViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.constants.MyDate;
import com.jalvirex.android.price.controllers.PriceMoreControllers;
import com.jalvirex.android.price.requests.PriceMoreRequest;
import com.jalvirex.android.price.views.CustomGridView;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 深证A B 上证A B 中小板 创业板
 */
public class PriceMoreActivity extends BasicActivity {

	private LayoutInflater inflater;
	private long mLongTime; // 上次进入或刷新此界面的时间
	// 点击两次退出
	private long mExitTime;
	/**
	 * Set in onCreate; getInstance gives it to other classes.
	 */
	static PriceMoreActivity mActivity = null;

	/**
	 * Backs the grid adapter; setData refills it in place.
	 */
	public List<PriceInfo> moreList = new ArrayList<PriceInfo>();
	private PriceMoreControllers mController = new PriceMoreControllers();

	public CustomizationScrollView more_scrollview;
	public CustomGridView more_gridview;
	public LinearLayout more_LinearLayout;
	public LinearLayout head;
	private PriceMoreGridViewAdapter madapter;

	// 刷新更新时间
	public CustomizationScrollView.OnRefreshListener refresh = new CustomizationScrollView.OnRefreshListener() {
		// Pulling the scroll view sends a new request; the refresh indicator is cleared in
		// OnReceiveData.
		public void onRefresh() {
			DownLoadDate();
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_more);
		inflater = LayoutInflater.from(this);
		mActivity = this;
		init();
		// Taken after init; starting point for calculateTimeDiff.
		mLongTime = SystemClock.elapsedRealtime();
	}

	/*************************************************************************************
	 ****************************** 初始化 ***********************************************
	 ************************************************************************************/
	public void init() {
		more_scrollview = (CustomizationScrollView) findViewById(R.id.more_scrollview);
		// The body is inflated separately and added to the custom scroll view at index 1, where
		// the grid is then looked up.
		LinearLayout more_body = (LinearLayout) inflater.inflate(R.layout.price_more_body, null);
		more_scrollview.addChild(more_body, 1);

		more_gridview = (CustomGridView) more_body.findViewById(R.id.more_gridview);
		madapter = new PriceMoreGridViewAdapter(this, moreList);
		more_gridview.setAdapter(madapter);
		more_scrollview.setonRefreshListener(refresh);
		// Routes grid events to mController; the code selects the kind of event.
		registerListener(7974916, more_gridview, mController);

		more_LinearLayout = (LinearLayout) findViewById(R.id.more_LinearLayout);
	}

	/*************************************************************************************
	 ********************************** 计算 **********************************************
	 ************************************************************************************/
	/*
	 * 计算事件差是否接近3分钟
	 */
	public void calculateTimeDiff() {
		// 180000 ms is three minutes; for example, 100 s after the last refresh the timer is set
		// for 80000 ms.
		if (SystemClock.elapsedRealtime() - mLongTime >= 180000L) {
			DownLoadDate();
		} else {
			initCtrl(180000L
					- (SystemClock.elapsedRealtime() - mLongTime));
		}
	}

	/*************************************************************************************
	 ********************************* 接收数据刷新数据 ************************************
	 ************************************************************************************/

	public void OnReceiveData() {
		// 注意notifyDataSetChanged()必须在主线程中使用
		// 根据more_gridview有几排留出空余
		// 通知 GridView 数据已更新
		madapter.notifyDataSetChanged();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) more_LinearLayout.getLayoutParams();
		// The grid is counted as two items per row at 195 px each, using integer division. With 6
		// items that is 3 rows, or 585 px, so a scroll view 1000 px tall gives a 415 px filler; 7
		// items still count as 3 rows.
		int paramsNumVal = more_scrollview.getMeasuredHeight()
				- (moreList.size() / 2 * 195);
		Log.i("params.height", paramsNumVal + "=="
				+ more_scrollview.getMeasuredHeight() + "=="
				+ ((moreList.size() / 2) * 195));
		// A grid taller than the scroll view would give a negative height, so it is clamped to 0.
		if (paramsNumVal > 0) {
			params.height = paramsNumVal;
		} else {
			params.height = 0;
		}

		more_LinearLayout.setLayoutParams(params);
		more_scrollview.onRefreshComplete();
		// Restarts the three-minute window from this update.
		mLongTime = SystemClock.elapsedRealtime();
		Toast.makeText(this, "\u66f4\u591a\u66f4\u65b0\u65f6\u95f4" + MyDate.getTime(), Toast.LENGTH_SHORT).show();
	}

	/*************************************************************************************
	 ********************************* 一般数据刷新 ************************************
	 ************************************************************************************/
	/**
	 * 请求更多
	 */
	public void DownLoadDate() {
		Parameter params = new Parameter();
        params.addParameter("version", String.valueOf("1"));
        params.addParameter("sort", String.valueOf("1"));
        // setData labels the entries by position, so the response is expected in this symbol
        // order.
        params.addParameter("stock_list", String.valueOf("SZ:399107|SZ:399108|SH:000002|SH:000003|SZ:399005|SZ:399006"));
        params.addParameter("field", String.valueOf("22:23:24:2:3:1"));
        startTask(new PriceMoreRequest(params));
	}

	/**
	 * 设置初始数据，以及自定义好名字
	 */
	public void setData(List<PriceInfo> priceList) {
		// A null or empty list leaves moreList unchanged; a non-empty list must hold at least six
		// entries, because indexes 0 through 5 are renamed.
		boolean infoFlag =(priceList != null) && (priceList.size() > 0? true:false);
		if (infoFlag) {
			// The entries are renamed in place before they are copied, so moreList holds the
			// relabelled objects.
			priceList.get(0).setName("\u6df1\u8bc1A\u80a1");
			priceList.get(1).setName("\u6df1\u8bc1B\u80a1");
			priceList.get(2).setName("\u4e0a\u8bc1A\u80a1");
			priceList.get(3).setName("\u4e0a\u8bc1B\u80a1");
			priceList.get(4).setName("\u4e2d\u5c0f\u677f");
			priceList.get(5).setName("\u521b\u4e1a\u677f");
			moreList.clear();
			int size = priceList.size();
			for (int i = 0; i < size; i++) {
				moreList.add(i, priceList.get(i));
			}

		}
	}

	public static PriceMoreActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK，同时没有重复
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first Back always shows the toast and records the
			// time; a second Back within 2000 ms finishes. Back is always consumed by returning
			// true.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(PriceMoreActivity.this, "再按一次退出应用,将不会接收任何消息!", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/*************************************************************************************
	 ******************************************* 计时器 **************************************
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
			// A new daemon Timer is made on every call, and the task runs once after n ms.
			timer.schedule(myTimerTask, n);
		}
	}

	public class MyTimerTask extends java.util.TimerTask {

		@Override
		public void run() {
			// Runs on the Timer's background thread, then cancels the task held in myTimerTask.
			DownLoadDate();
			myTimerTask.cancel();
		}

	}
}
