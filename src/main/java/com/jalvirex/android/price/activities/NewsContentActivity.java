/*
 * Shows one news or announcement item. The title and time come from the serialized "newsInfo"
 * intent extra when the screen is created, and the body text is fetched by a
 * NewsContentActivityRequest keyed by the "id" extra. Outside code reaches the running screen
 * through the static instance from getInstance. It stores the body with setNewsInfo, and a message
 * with what 0x01 to mHandler then copies that content into contentTv. When a "title" extra is
 * present the page switches to an F10 style with no footer or text-size buttons; otherwise the
 * content width is fitted to the screen.
 */
package com.jalvirex.android.price.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.controllers.NewsContentControllers;
import com.jalvirex.android.price.requests.NewsContentActivityRequest;
import com.jalvirex.android.price.utils.DisplayUtil;
import com.jalvirex.sidiinfo.R;

/**
 * @ClassName: NewsContentActivity
 * @Description: 新闻公告内容详情
 */
public class NewsContentActivity extends BasicActivity {
	/**
	 * Set in onCreate and returned by getInstance so other code can reach the current screen; a
	 * newly created instance replaces the previous one here.
	 */
	public static NewsContentActivity mActivity;
	private NewsContentControllers mController = new NewsContentControllers(); // 新闻公告内容详情controller实例
	public TextView contentTv;// 股票详细内容
	private TextView titleTv;// 股票详细标题
	private TextView dateTimeTv;// 股票详细日期
	public ImageView goback;// 返回
	public ImageView textSizeSmall;// 文字变小
	public ImageView textSizeBig;// 文字变大
	private LinearLayout llContent;// 股票内容ll
	private LinearLayout footerLl;//底部布局
	private TextView topbarTitle;// f10跳转显示的股票名称
	/**
	 * Overwritten in onCreate by the intent extra, so this initial object is discarded and the
	 * field may become null at that point.
	 */
	private StkNewsInfo mNewsInfo = new StkNewsInfo();
	// 接收网络数据消息
	private static final int MSG_ACTION_CCALLBACK = 0x01;
	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * creates the activity, and handleMessage runs there.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_ACTION_CCALLBACK:
				// Both checks matter: mNewsInfo is null when no extra was passed and no content
				// has been stored, and null content leaves the text view as it is.
				if(mNewsInfo!=null){
					if (mNewsInfo.getContent() != null) {
						contentTv.setText(mNewsInfo.getContent());
					}
				}
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_content_main);
		mActivity = this;
		// Sent later by LoadNewsDate as the "guid" request parameter.
		String id = getIntent().getStringExtra("id");
		getIntent().getStringExtra("type");
		// May be null when no "newsInfo" extra is passed; setNewsInfo then creates a new object
		// before writing into it.
		mNewsInfo = (StkNewsInfo) this.getIntent().getSerializableExtra(
				"newsInfo");
		// Must run after mNewsInfo is read, because it fills title and time from it, and before
		// the branch below, which uses topbarTitle, footerLl, textSize buttons and contentTv.
		init();
		// Only the presence of the "title" key selects the F10 layout; its value is shown with a
		// prefix, for example "Profile" becomes "F10-Profile".
		if (this.getIntent().getExtras().containsKey("title")) {
			String title = getIntent().getStringExtra("title");
			topbarTitle.setText("F10-" + title);
			footerLl.setVisibility(View.GONE);
			textSizeBig.setVisibility(View.GONE);
			textSizeSmall.setVisibility(View.GONE);
			// Adds 1 pixel to each line and multiplies normal line height by 1.5.
			contentTv.setLineSpacing(1f, 1.5f);
		}else{
			 WindowManager windowManager = getWindowManager();
			 Display display = windowManager.getDefaultDisplay();
			 int screenWidth = display.getWidth();
			 LinearLayout.LayoutParams linearParams  = (LinearLayout.LayoutParams) contentTv.getLayoutParams();
			 // Subtracts a 30 dp margin converted to pixels; if that gives 90 px, a 1080 px wide
			 // screen yields a width of 990 px.
			 linearParams.width = screenWidth - DisplayUtil.dip2px(mActivity, 30);
			 contentTv.setLayoutParams(linearParams);
		}
		// The request starts last, after every view it fills has been bound.
		LoadNewsDate(id);
	}

	/**
	 * @Title: init
	 * @Description: 初始化按钮注册controller
	 * @return void 返回类型
	 */
	public void init() {
		topbarTitle = (TextView) findViewById(R.id.topbar_title);
		titleTv = (TextView) findViewById(R.id.title_tv);
		dateTimeTv = (TextView) findViewById(R.id.datetime_tv);
		contentTv = (TextView) findViewById(R.id.content_tv);
		goback = (ImageView) findViewById(R.id.stock_details_goback);
		textSizeSmall = (ImageView) findViewById(R.id.text_size_small);
		textSizeBig = (ImageView) findViewById(R.id.text_size_big);
		footerLl = (LinearLayout) findViewById(R.id.footer_ll);
		if (null != mNewsInfo) {
			if (null != mNewsInfo.getTitle()) {
				titleTv.setText(mNewsInfo.getTitle());
			}
			if (null != mNewsInfo.getGathertime()) {
				dateTimeTv.setText(mNewsInfo.getGathertime());
			}
		}
		llContent = (LinearLayout) findViewById(R.id.content_ll);
		// All three buttons share one event code and one controller, so the controller must tell
		// them apart by the view it receives.
		registerListener(7974913, goback, mController);
		registerListener(7974913, textSizeSmall, mController);
		registerListener(7974913, textSizeBig, mController);
	}

	/**
	 * @Title: LoadNewsDate
	 * @Description: 获取新闻详情数据
	 * @param id
	 * @return void 返回类型
	 */
	public void LoadNewsDate(String id) {
		Parameter param = new Parameter();
		param.addParameter("guid", id);
		super.startTask(new NewsContentActivityRequest(param));
	}

	public static NewsContentActivity getInstance() {
		if (mActivity != null) {
			return mActivity;
		} else
			return null;
	}

	/**
	 * Creates a holder when none came with the intent, then copies only the content, so the title
	 * and time set in init stay; mInfo must be non-null.
	 */
	public void setNewsInfo(StkNewsInfo mInfo) {
		if (mNewsInfo == null) {
			mNewsInfo = new StkNewsInfo();
		}
		mNewsInfo.setContent(mInfo.getContent());
	}

	public Handler getmHandler() {
		return mHandler;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the stored body after a configuration change that the activity handles
		// itself.
		if(null != mNewsInfo && null != mNewsInfo.getContent()){
			contentTv.setText(mNewsInfo.getContent());
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and consumes the key; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
