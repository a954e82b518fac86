/*
 * Shows a pull-to-refresh, paged list of express readings for one product, with an overlay panel
 * shown whenever no logged-in user is present. The list's data is one ArrayList kept in the shared
 * member cache under "infoMacroscopicEntityList". The adapter wraps that same list, and refresh
 * and more re-read it from the cache. Every request sends funcid 205046 with a "product_and_date"
 * value. That value is either the user's product list or the Intent's product id joined with a
 * default start date and the user's end date. Cache flags gate refresh and load-more, and paging
 * follows the page numbers stored on the loaded items.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.InfoMacroscopicAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.ExpressRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.ExpressSecondRequest;
import com.jalvirex.sidiinfo.controllers.infoFragment.ExpressController;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.tools.ToastUtil;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;

/**
 * 上证实时读盘
 */
public class ExpressActivity extends BasicActivity implements Onekey_register {
	// 上下文对象
	private static ExpressActivity expressActivity;
	// 顶部控件
	private ImageView ivBack;
	private TextView tvTitle;
	private LinearLayout llLoading;
	private RelativeLayout llContentView;
	// 适配器
	private InfoMacroscopicAdapter infoMacroscopicAdapter;
	// 上证实时读盘
	private ArrayList<InfoListEntity> infoMacroscopicEntityList;
	// 页面跳转通信信息类
	private Intent intent;
	// 展示上证实时读盘
	private XListView lvExpress;
	// 控制器
	private ExpressController expressController;
	// 参数类
	private Parameter parameter;
	// 消息处理机制
	private Handler expressHandler;
	// 缓存数据
	MemberCache memberCache = DataCache.getInstance().getCache();
	// 产品ID
	private String productId;
	// 产品名称
	private String productName;
	// 产品发布日期
	private String mPublishDate;
	// 背景挡板
	private LinearLayout zb_dangban;
	// 一键注册按钮
	private Button onekey_register, login;
	private Bundle dataBundle;

	/**
	 * Both receivers stay null unless initReceiver runs; onDestroy relies on that to unregister
	 * only what was registered.
	 */
	BroadcastReceiver sentPI;
	BroadcastReceiver deliveredPI;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.add(this);
		setContentView(R.layout.info_express);
		// The static field holds the most recently created instance, and getexpressActivity
		// returns it.
		expressActivity = this;
		// Order matters: initCtrl needs tvTitle and lvExpress from findViews and starts the first
		// request, and the listeners are attached afterwards.
		findViews();
		initCtrl();
		setListener();
	}

	public static ExpressActivity getexpressActivity() {
		return expressActivity;
	}

	// 注册短信发送与送达的广播接收
	public void initReceiver(final Onekey_receiver action,
			final Onekey_receiver action2) {
		// Broadcasts with these actions reach action and action2 respectively, together with the
		// broadcast's result code.
		String SENT = "sms_sent";
		String DELIVERED = "sms_delivered";

		sentPI = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				action.receive(context, intent, getResultCode());
			}
		};

		deliveredPI = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				action2.receive(context, intent, getResultCode());
			}
		};

		registerReceiver(sentPI, new IntentFilter(SENT));
		registerReceiver(deliveredPI, new IntentFilter(DELIVERED));
	}

	private void findViews() {
		llContentView = (RelativeLayout) findViewById(R.id.ll_content_view);
		llLoading = (LinearLayout) findViewById(R.id.ll_loading);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		// 获取屏幕高度
		Display display = this.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int screenHeigh = dm.heightPixels;
		zb_dangban = (LinearLayout) findViewById(R.id.zb_dangban);
		// 注册和登录
		login = (Button) findViewById(R.id.onekey_login);
		onekey_register = (Button) findViewById(R.id.onekey_register);
		// 设置挡板的最小高度
		zb_dangban.setMinimumHeight((int) ((screenHeigh - 45) * 0.3));

		// 下拉刷新列表
		lvExpress = ((XListView) findViewById(R.id.lv_pulldown_view));
		lvExpress.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refresh();
			}

			@Override
			public void onLoadMore() {
				more();
			}
		});
		// Turns on pull-up loading, which calls more() through the listener above.
		lvExpress.setPullLoadEnable(true);
	}

	/**
	 * 页面获取焦点之前
	 */
	@Override
	protected void onResume() {
		super.onResume();
		UserEntity userEntity = User.getInstance().getUser();
		// Checked on every resume, so the overlay hides once a user with a login id exists and
		// returns if the user is gone.
		if (userEntity == null || userEntity.getLoginid() == null) {
			zb_dangban.setVisibility(View.VISIBLE);
		} else {
			zb_dangban.setVisibility(View.GONE);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		MyApplication.remove(this);
		if (sentPI != null)
			unregisterReceiver(sentPI);
		if (deliveredPI != null)
			unregisterReceiver(deliveredPI);
	}

	/**
	 * 代码实初始化
	 */
	private void initCtrl() {
		// 获取intent对象
		intent = getIntent();
		// 获取产品名称、产品ID、产品上架日期
		productName = intent.getStringExtra("productName");
		productId = intent.getStringExtra("product_id");
		mPublishDate = intent.getStringExtra("date");
		// When no name is passed, the title set by the layout stays.
		if (!Utilities.isEmptyAsString(productName)) {
			tvTitle.setText(productName);
		}
		// The list is created only when the cache has none. Later instances reuse the cached list,
		// so earlier items are still there until replaced.
		if (memberCache.getCacheItem("infoMacroscopicEntityList") == null) {
			infoMacroscopicEntityList = new ArrayList<InfoListEntity>();
			memberCache.addCacheItem("infoMacroscopicEntityList",
					this.infoMacroscopicEntityList);
		}

		// Read back from the cache so the adapter always wraps the cached instance, whether it was
		// just created or already existed.
		infoMacroscopicEntityList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoMacroscopicEntityList");

		infoMacroscopicAdapter = new InfoMacroscopicAdapter(this,
				infoMacroscopicEntityList);
		lvExpress.setAdapter(infoMacroscopicAdapter);
		getExpressList();
		expressHandler = new ExpressHandler();
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		expressController = new ExpressController();
		registerListener(1, lvExpress, expressController);
		registerListener(2, ivBack, expressController);
		// 一键注册
		registerListener(7974913, onekey_register, expressController);
		registerListener(7974913, login, expressController);
	}

	/**
	 * 获取上证实时读盘
	 */
	private void getExpressList() {
		llLoading.setVisibility(View.VISIBLE);
		llContentView.setVisibility(View.GONE);
		String strProductDate = null;
		String strEndDate = null;
		StringBuilder sbProductDate = new StringBuilder();
		// Example: product id "12" gives "12,<default start>,<end date for 12>". A non-numeric id
		// makes Integer.valueOf throw NumberFormatException.
		if (Utilities.isEmptyAsString(productId)) {
			strProductDate = CompetenceHelper.getUserProductIdAndDate();
		} else {
			strEndDate = CompetenceHelper
					.getCurrentUserEndDateByProductId(Integer
							.valueOf(productId));
			sbProductDate.append(productId);
			sbProductDate.append(",").append(
					CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);
			strProductDate = sbProductDate.toString();
		}
		parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		// Only this first load passes the value through Tools.addTime(..., 5); refresh and more
		// send the unchanged string.
		parameter.addParameter("product_and_date",
				Tools.addTime(strProductDate, 5));
		// First page, 10 items per page.
		parameter.addParameter("cur_num", "1");
		parameter.addParameter("page_num", "10");

		startTask(new ExpressRequest(parameter, getApplicationContext()));
	}

	// 刷新方法
	public void refresh() {
		infoMacroscopicEntityList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoMacroscopicEntityList");
		String finish = memberCache.getStringCacheItem("szsssd_refreshfinish");
		// Refresh runs only while the flag reads "true". It is set to "false" below, so further
		// pulls do nothing until something stores "true" again.
		if (finish.equals("true")) {

			String strProductDate = null;
			String strEndDate = null;
			StringBuilder sbProductDate = new StringBuilder();
			if (Utilities.isEmptyAsString(productId)) {
				strProductDate = CompetenceHelper.getUserProductIdAndDate();
			} else {
				strEndDate = CompetenceHelper
						.getCurrentUserEndDateByProductId(Integer
								.valueOf(productId));
				sbProductDate.append(productId);
				sbProductDate.append(",").append(
						CompetenceHelper.getDefaultStartDate()).append(",");
				sbProductDate.append(strEndDate);
				strProductDate = sbProductDate.toString();
			}
			parameter = new Parameter();
			parameter.addParameter("funcid", "205046");
			parameter.addParameter("product_and_date", strProductDate);
			parameter.addParameter("cur_num", "1");
			parameter.addParameter("page_num", "10");

			startTask(new ExpressRequest(parameter, getApplicationContext()));

			// 将他的值修改为false
			memberCache.addCacheItem("szsssd_refreshfinish", "false");
			// 刷新了
			memberCache.addCacheItem("REFRESH_MACROSCOPIC", true);
		}

	}

	// 加载方法
	public void more() {
		infoMacroscopicEntityList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoMacroscopicEntityList");
		String loadfinish = memberCache
				.getStringCacheItem("szsssd_loadfinish");
		// With no items there is no page number to continue from, so the footer is stopped and no
		// request is made.
		if (infoMacroscopicEntityList.isEmpty()) {
			lvExpress.stopLoadMore();
			return;
		}
		// 当前已加载的页
		int cur_page = infoMacroscopicEntityList.get(
				infoMacroscopicEntityList.size() - 1).getCur_page();

		String strProductDate = null;
		String strEndDate = null;
		StringBuilder sbProductDate = new StringBuilder();
		if (Utilities.isEmptyAsString(productId)) {
			strProductDate = CompetenceHelper.getUserProductIdAndDate();

		} else {
			strEndDate = CompetenceHelper
					.getCurrentUserEndDateByProductId(Integer
							.valueOf(productId));
			sbProductDate.append(productId);
			sbProductDate.append(",").append(
					CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);
			strProductDate = sbProductDate.toString();
		}
		// 总页数
		int total_page = (int) infoMacroscopicEntityList.get(0).getTotal_page();

		// Example: total 3 and last cur_page 3 shows the last-page toast; last cur_page 2 requests
		// page "3". A cur_page of 0 is also treated as the end.
		if (cur_page == 0 || cur_page == total_page) {
			ToastUtil.showToastInfo(this, "亲！已经是最后一页了...");
			lvExpress.stopLoadMore();
			return;
		}
		// 下一页
		String strPage = String.valueOf(cur_page + 1);

		// A local Parameter separate from the field, and unlike the first load it sends no
		// page_num.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("product_and_date", strProductDate);
		// 要加载的那一页
		parameter.addParameter("cur_num", strPage);

		// Page appends go through ExpressSecondRequest, while first load and refresh use
		// ExpressRequest.
		startTask(new ExpressSecondRequest(parameter));
		// 标记加载未完成
		memberCache.addCacheItem("szsssd_loadfinish", "false");

	}

	public Handler getExpressHandler() {
		return expressHandler;
	}

	public LinearLayout getLlLoading() {
		return llLoading;
	}

	public RelativeLayout getLlContentView() {
		return llContentView;
	}

	public XListView getLvPulldownView() {
		return lvExpress;
	}

	public InfoMacroscopicAdapter getInfoMacroscopicAdapter() {
		return infoMacroscopicAdapter;
	}

	/**
	 * The switch has no cases, so every message only reaches Handler's default handling.
	 */
	class ExpressHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			}
		}
	}

}
