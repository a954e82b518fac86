/*
 * Displays an article detail screen: it loads the article named by the "article_id" intent extra
 * through ZixunInfoRequest and hands its views to a ZixunInfoController, which handles clicks and
 * list item events. Four lists are shared through the member cache under fixed keys. onCreate
 * stores this activity's empty lists only when a key has no list yet, and onDestroy clears
 * whatever lists are stored under those keys. onNewIntent reloads for a new article without
 * recreating the screen, and the getters expose the scroll view, lists and "others read" label to
 * other code.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.controllers.ZixunInfoController;
import com.jalvirex.android.price.requests.ZixunInfoRequest;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;

import java.util.ArrayList;

/**
 * 资讯详情页面Activity
 */
public class ZixunInfoActivity extends BasicActivity {
	private ImageView img_return;
	private LinearLayout lay_collect;
	private LinearLayout lay_oppose;
	private LinearLayout lay_support;
	private LinearLayout lay_comment;
	private LinearLayout lay_other_people;
	private LinearLayout lay_stock;
	private ListView lv_info_stock;
	private ListView lv_info_other;
	private LinearLayout sv_lay;
	private ScrollView scrollView;
	private TextView txt_title_item;
	private TextView mOthersRead;
	/**
	 * Set when the object is built, so memberCache is ready before onCreate runs.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private ArrayList<ConjunctureDapanEntity> stockDapanLiat = new ArrayList<ConjunctureDapanEntity>();// 大盘指数集合
	private ArrayList<ConjunctureTradeEntity> stockTradeList = new ArrayList<ConjunctureTradeEntity>();// 交易行情集合
	private ArrayList<ConjunctureSingleEntity> stockSingleList = new ArrayList<ConjunctureSingleEntity>();// 风险预警集合
	private ArrayList<InfoActivityOtherPeopleEntity> otherPeopleList = new ArrayList<InfoActivityOtherPeopleEntity>();// 网友评论集合
	public String article_id;
	public String product_id;
	public String from;
	public String mainactivity_isExist;
	public String product_name;
	private ProgressBar info_stock_pbar;
	private ProgressBar info_other_pbar;

	public ScrollView getScrollView() {
		return scrollView;
	}

	public LinearLayout getLay_stock() {
		return lay_stock;
	}

	public ListView getLv_info_other() {
		return lv_info_other;
	}

	public ListView getLv_info_stock() {
		return lv_info_stock;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zixun_item_activity);

		// A list stored by an earlier instance is kept, so these fields may not be the objects the
		// cache actually holds.
		if (memberCache.getCacheItem("stockDapanLiat") == null)
			memberCache.addCacheItem("stockDapanLiat", stockDapanLiat);
		if (memberCache.getCacheItem("stockTradeList") == null)
			memberCache.addCacheItem("stockTradeList", stockTradeList);
		if (memberCache.getCacheItem("stockSingleList") == null)
			memberCache.addCacheItem("stockSingleList", stockSingleList);
		if (memberCache.getCacheItem("otherPeopleList") == null)
			memberCache.addCacheItem("otherPeopleList", otherPeopleList);

		img_return = (ImageView) findViewById(R.id.img_return);
		lay_collect = (LinearLayout) findViewById(R.id.lay_collect);
		lay_oppose = (LinearLayout) findViewById(R.id.lay_oppose);
		lay_support = (LinearLayout) findViewById(R.id.lay_support);
		lay_comment = (LinearLayout) findViewById(R.id.lay_comment);
		lay_other_people = (LinearLayout) findViewById(R.id.lay_other_people);
		lay_stock = (LinearLayout) findViewById(R.id.lay_stock);
		lv_info_stock = (ListView) findViewById(R.id.lv_info_stock);
		lv_info_other = (ListView) findViewById(R.id.lv_info_other);
		sv_lay = (LinearLayout) findViewById(R.id.sv_lay);
		scrollView = (ScrollView) findViewById(R.id.info_sv);
		txt_title_item = (TextView) findViewById(R.id.txt_title_item);
		mOthersRead = (TextView) findViewById(R.id.tv_others_read);
		
		// Missing extras come back as null, and article_id is passed to the request as it is.
		Intent intent = getIntent();
		article_id = intent.getStringExtra("article_id");
		product_id = intent.getStringExtra("product_id");
		from = intent.getStringExtra("from");
		// 封装参数
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205001");
		parameter.addParameter("article_id", article_id);
		startTask(new ZixunInfoRequest(parameter));

		// The controller receives this activity and its views through setters, and these must be
		// set before the listeners below route events to it.
		ZixunInfoController infoActivityListenerController = new ZixunInfoController();
		infoActivityListenerController.setInfo_activity(this);
		infoActivityListenerController.setInfo_other_pbar(info_other_pbar);
		infoActivityListenerController.setInfo_stock_pbar(info_stock_pbar);
		infoActivityListenerController.setLay_other_people(lay_other_people);
		infoActivityListenerController.setLv_info_other(lv_info_other);
		infoActivityListenerController.setLv_info_stock(lv_info_stock);
		infoActivityListenerController.setSv_lay(sv_lay);
		infoActivityListenerController.setScrollView(scrollView);
		infoActivityListenerController.setTxt_title_item(txt_title_item);
		infoActivityListenerController.setImg_return(img_return);
		// The five buttons share one event type and the other-people list uses another, and the
		// same controller handles both.
		registerListener(1, img_return,
				infoActivityListenerController);
		registerListener(1, lay_support,
				infoActivityListenerController);
		registerListener(1, lay_oppose,
				infoActivityListenerController);
		registerListener(1, lay_collect,
				infoActivityListenerController);
		registerListener(1, lay_comment,
				infoActivityListenerController);
		registerListener(2, lv_info_other,
				infoActivityListenerController);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		article_id = intent.getStringExtra("article_id");
		product_id = intent.getStringExtra("product_id");
		from = intent.getStringExtra("from");
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205001");
		parameter.addParameter("article_id", article_id);
		startTask(new ZixunInfoRequest(parameter));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back or Home finishes the activity, and the key is then still passed to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			getIntent().getStringExtra("from");
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// 清空缓存数据
		ArrayList<ConjunctureDapanEntity> dLiat = (ArrayList<ConjunctureDapanEntity>) memberCache
				.getCacheItem("stockDapanLiat");
		ArrayList<ConjunctureTradeEntity> tlist = (ArrayList<ConjunctureTradeEntity>) memberCache
				.getCacheItem("stockTradeList");
		ArrayList<ConjunctureSingleEntity> slsit = (ArrayList<ConjunctureSingleEntity>) memberCache
				.getCacheItem("stockSingleList");
		ArrayList<InfoActivityOtherPeopleEntity> alist = (ArrayList<InfoActivityOtherPeopleEntity>) memberCache
				.getCacheItem("otherPeopleList");
		alist.clear();
		dLiat.clear();
		tlist.clear();
		slsit.clear();
		super.onDestroy();
		Logger.info(this.getClass(), "数据缓存已清空!");
	}

	public TextView getmOthersRead() {
		return mOthersRead;
	}
}
