/*
 * Shows one article with its title, publish date and HTML body, first looking it up in the local
 * database by article id and otherwise requesting it from the server. Once the article data is
 * available, doInfo fills the views, reports a read to the server, and asks for quotes for any
 * linked stocks or sector indexes and for a list of what other readers viewed. Four result lists
 * are shared with the request callbacks through the MemberCache singleton and are emptied again in
 * onDestroy. When no user is logged in, an overlay offers login or a one-key register that sends
 * an SMS and waits on sent and delivered broadcasts. Sharing goes through ShareSDK: it is started
 * in onCreate and stopped in onDestroy.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoActivityOtherPeopleCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoActivityStockDapanCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoActivityStockSingleCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoActivityStockTradeCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemScanCustRequest;
import com.jalvirex.sidiinfo.controllers.activity.InfoActivityListenerController;
import com.jalvirex.sidiinfo.controllers.activity.InfoActivityStockListViewListenerController;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZinfoEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Onekey_register so that the register branch of onClick can cast its own context to
 * that interface and call initReceiver on itself.
 */
public class InfoActivity extends BasicActivity implements
		View.OnClickListener, Onekey_register {
	
	/** 标题栏返回键*/
	private ImageView img_return;
	/** 访问量*/ 
	private TextView mOthersRead;
	/** title*/
	private TextView txt_title_item;
	/** 栏目布局*/ 
	private ScrollView  scrollView;
	/** 个股评论布局*/ 
	private LinearLayout lay_stock;
	/** 大盘评论List*/  
	private ListView lv_info_stock;
	/** 其他评论List*/ 
	private ListView lv_info_other;
	/** 评论布局入口*/  
	private LinearLayout sv_lay;
	/** 大盘与个股评论圆圈*/ 
	private ProgressBar info_stock_pbar;
	
	/** 其他人关注的评论圆圈*/ 
	private ProgressBar info_other_pbar;
	/** 其他人关注的评论布局*/ 
	private LinearLayout lay_other_people;
	
	/** 收藏布局*/ 
	private LinearLayout lay_collect;
	/** 踩布局*/ 
	private LinearLayout lay_oppose;
	/** 赞布局*/ 
	private LinearLayout lay_support;
	/** 评论布局*/ 
	private LinearLayout lay_comment;
	
	/** 标题*/ 
	private TextView tv_title;
	/** 发布时间*/ 
	private TextView tv_date;
	/** 内容*/ 
	private TextView tv_content;
	
	/** 分享*/ 
	private ImageView shareView;
	
	
	/**
	 * Article id as a string, set in handleIntent from an int extra; it is "0" when the extra is
	 * absent and is passed to the quote requests.
	 */
	String article_id;
	
	// 一键注册短信的发送和送达监听对象
	private BroadcastReceiver sentPI;
	/**
	 * Both receiver fields are assigned only by initReceiver, so they stay null unless the
	 * register flow ran; onDestroy unregisters only the non-null ones.
	 */
	private BroadcastReceiver deliveredPI;
	
	/**
	 * Set to this in onCreate; onClick checks its type and casts it to Onekey_register.
	 */
	Context context;
	/**
	 * Assigned only when the article has to be fetched from the server.
	 */
	public String from;
	
	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	/**
	 * Taken from a string extra, or from the int extra of the same key with 4 as the default;
	 * doInfo reads its own product id from the article data.
	 */
	public String product_id;
	public String product_name;
	/**
	 * Read from the intent in handleIntent and compared against "isExist" and "notExist" in
	 * onKeyDown.
	 */
	public String mainactivity_isExist;
	
	/**cache*/
	DataCache cache = DataCache.getInstance();
	/**缓存数据对象*/
	MemberCache memberCache = cache.getCache();

	
	
	
	/** 大盘数据接收  */
	private ArrayList<ConjunctureDapanEntity> stockDapanLiat=new ArrayList<ConjunctureDapanEntity>();
	/** 行业数据接收  */
	private ArrayList<ConjunctureTradeEntity> stockTradeList=new ArrayList<ConjunctureTradeEntity>();
	/** 个股数据接收 */
	private ArrayList<ConjunctureSingleEntity> stockSingleList=new ArrayList<ConjunctureSingleEntity>();
	/** 其他人关注数据接收 */
	private ArrayList<InfoActivityOtherPeopleEntity> otherPeopleList=new ArrayList<InfoActivityOtherPeopleEntity>();
	
	Handler handler = new Handler();
	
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

	/**
	 * Builds the screen, shares the result lists through the cache, loads the article for the
	 * launching intent, and wires clicks to the controllers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_item_activity);
		//把Activity加入容器
		MyApplication.add(this);
		
		context = this;
		
		//初始化分享SDK
		ShareSDK.initSDK(getApplicationContext());
		
		//缓存中不存在时放入本类的对象
		if(memberCache.getCacheItem("stockDapanLiat") == null){
			// A list is stored only when its key is missing, so if the cache already holds a list
			// under that key, the cached list is kept and this instance's list is not the one the
			// callbacks and onDestroy use.
			memberCache.addCacheItem("stockDapanLiat",stockDapanLiat);
		}
		if(memberCache.getCacheItem("stockTradeList") == null){
			memberCache.addCacheItem("stockTradeList",stockTradeList);
		}
		if(memberCache.getCacheItem("stockSingleList") == null){
			memberCache.addCacheItem("stockSingleList",stockSingleList);
		}
		if(memberCache.getCacheItem("otherPeopleList") == null){
			memberCache.addCacheItem("otherPeopleList",otherPeopleList);
		}
		
		
		img_return= (ImageView) findViewById(R.id.img_return);
		lay_collect =(LinearLayout) findViewById(R.id.lay_collect);
		lay_oppose =(LinearLayout) findViewById(R.id.lay_oppose);
		lay_support =(LinearLayout) findViewById(R.id.lay_support);
		lay_comment =(LinearLayout) findViewById(R.id.lay_comment);
		lay_other_people=(LinearLayout) findViewById(R.id.lay_other_people);
		lay_stock =(LinearLayout) findViewById(R.id.lay_stock);
		lv_info_stock=(ListView) findViewById(R.id.lv_info_stock);
		lv_info_other=(ListView) findViewById(R.id.lv_info_other);
		sv_lay =(LinearLayout) findViewById(R.id.sv_lay);
		scrollView=(ScrollView) findViewById(R.id.info_sv);
		txt_title_item = (TextView) findViewById(R.id.txt_title_item);
		mOthersRead= (TextView) findViewById(R.id.tv_others_read);
		shareView = (ImageView) findViewById(R.id.share);
		
		tv_title=(TextView) findViewById(R.id.info_item_title);
		tv_date=(TextView) findViewById(R.id.info_item_date);
		tv_content =(TextView) findViewById(R.id.info_item_content);
		
		findViewById(R.id.qqzone).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.tentcent).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.wechat).setOnClickListener(this);
		findViewById(R.id.wechat_q).setOnClickListener(this);
		
		
		
		// handleIntent sets txt_title_item and may call doInfo, which uses the title, date and
		// content views, so every findViewById above must run first.
		Intent intent = this.getIntent();
		handleIntent(intent);
		
		//监听入口
		InfoActivityListenerController infoActivityListenerController = new InfoActivityListenerController();
		// The controller gets the activity and its views before any registerListener call hands it
		// click events.
		infoActivityListenerController.setInfo_activity(InfoActivity.this);
		
		//注入进度条对象
		infoActivityListenerController.setInfo_other_pbar(info_other_pbar);
		infoActivityListenerController.setInfo_stock_pbar(info_stock_pbar);
		
		infoActivityListenerController.setLay_other_people(lay_other_people);
		infoActivityListenerController.setLv_info_other(lv_info_other);
		infoActivityListenerController.setLv_info_stock(lv_info_stock);
		infoActivityListenerController.setSv_lay(sv_lay);
		
		infoActivityListenerController.setScrollView(scrollView);
		infoActivityListenerController.setTxt_title_item(txt_title_item);
		infoActivityListenerController.setImg_return(img_return);
		
		
		infoActivityListenerController.setTitle(tv_title);
		infoActivityListenerController.setDate(tv_date);
		infoActivityListenerController.setContent(tv_content);
		
		// Kind 1 is passed for the plain views that are clicked and kind 2 further down for the
		// two list views.
		registerListener(1, img_return, infoActivityListenerController);
		registerListener(1, lay_support, infoActivityListenerController);
		registerListener(1, lay_oppose, infoActivityListenerController);
		registerListener(1, lay_collect, infoActivityListenerController);
		registerListener(1, lay_comment, infoActivityListenerController);
		
		//判断是否登陆  如果登陆小弹窗不显示
		//获得屏幕高度
		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();
		
		display.getMetrics(dm);

		// The raw screen height in pixels, used only to size the login overlay.
		int pahoneheight = dm.heightPixels;
		
		LinearLayout zb_dangban = (LinearLayout) findViewById(R.id.zb_dangban);
		// A user counts as logged in only when the User singleton holds a user with a non-null
		// user id; only then is the overlay hidden.
		if (User.getInstance().getUser() != null && User.getInstance().getUser().getUserid() != null) {
			zb_dangban.setVisibility(View.GONE);
		} else {
			Button login = (Button) findViewById(R.id.onekey_login);
			Button onekey_register = (Button) findViewById(R.id.onekey_register);
			// Minimum height is 30% of the screen height less 45 pixels, cut to int: for 1920
			// pixels, (1920 - 45) * 0.3 = 562.5, which gives 562.
			zb_dangban.setMinimumHeight((int) ((pahoneheight - 45) * 0.3));
			zb_dangban.setVisibility(View.VISIBLE);
			login.setOnClickListener(this);
			onekey_register.setOnClickListener(this);
		}
		
		
		//分享按钮切换分享布局的显示
		shareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = findViewById(R.id.share_ll);
				// Toggles the panel of share targets: a visible panel is hidden, and in every
				// other case it is made visible.
				if (view != null && view.getVisibility() == View.VISIBLE)  {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			}
		});
		
		//注册其他看过列表
		registerListener(2, lv_info_other, infoActivityListenerController);
		//个股评论列表入口
		InfoActivityStockListViewListenerController infoActivityStockListViewListenerController = new InfoActivityStockListViewListenerController(this);
		//注册个股评论列表
		registerListener(2, lv_info_stock, infoActivityStockListViewListenerController);
	}
	
	/**
	 * Hides the share panel, builds MyShareParameters from the text on screen (title, date, first
	 * part of the content) plus fixed links, and hands them to MyShare for the platform key s.
	 */
	public void share(String s) {
		//隐藏分享布局
		
		View view = findViewById(R.id.share_ll);
		
		if (view != null)  {
			view.setVisibility(View.GONE);
		} 

		MyShareParameters param = new MyShareParameters();
		param.setClickUrl(MyShare.apkLinkUrl);
		
		//绑定文章标题
		String af_titile  = tv_title.getText().toString();
		param.setNormalTitle(af_titile);
		
		param.setComment("给您提供最新最快最好的股票咨询");
		
		//绑定图片路径 如果没有则为无
		param.setImagePath("");
		
		param.setImageUrl(MyShare.logoLinkUrl);
		param.setOriName(this.getString(R.string.app_name));
		param.setShareSiteName(param.getOriName());
		param.setShareSiteUrl(MyShare.apkLinkUrl);
		
		String content = tv_content.getText().toString();
		
		// Takes at most the first 50 characters: a 120-character body gives 50 characters plus
		// "...... ", and a 30-character body keeps all 30 plus the same suffix.
		int lastIndex = 50;
		if (content.length() <= lastIndex) {
			lastIndex = content.length();
		}
		
		content = content.substring(0, lastIndex) + "...... ";
		param.setShareText( content + "更多详情请点击 " + MyShare.apkLinkUrl
		+" 下载登录" + param.getOriName() + "app");
		
		param.setUrlTitle(MyShare.apkLinkUrl);
		
		param.setProductId(product_id);
		param.setPubTime(tv_date.getText().toString());
		// The platform key comes from the onClick case that called this method.
		param.setPlatForm(s);
		
		MyShare.showShare(InfoActivity.this,param);
	}
	
	
	/**
	 * Dispatches on view id to login, one-key register, or share with a platform key string; any
	 * exception thrown inside is caught.
	 */
	@Override
	public void onClick(View v) {
		try {
		switch (v.getId()) {
		case R.id.onekey_login:
			// context was set to this in onCreate, so the login page is opened and this screen is
			// finished.
			if (context instanceof InfoActivity) {
				Intent intent = new Intent(context,MoreUserLoginActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.onekey_register:
			LinearLayout zb_dangban = (LinearLayout) findViewById(R.id.zb_dangban);
			// The SMS register runs only while the login overlay is visible; otherwise the tap
			// goes straight to the login page.
			if (zb_dangban.getVisibility() == View.VISIBLE) {
				//为ProgressDialog 显示设置工作
				final ProgressDialog waitDialog = new ProgressDialog(InfoActivity.this);
				waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				//为ProgressDialog 设置标题
				waitDialog.setTitle("一键注册");
				//为ProgressDialog 设置提示消息信息
				waitDialog.setMessage("正在发送短信。。。");
				waitDialog.setCancelable(true);
				
				//register   发送短信设置
				//处理返回的发送状态
				String SENT = "sms_sent";
				String DELIVERED = "sms_delivered";
				// These local PendingIntents broadcast the same action strings that initReceiver
				// registers its filters for, which is how the SMS send and delivery results reach
				// the receivers.
				PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
					new Intent(SENT), 0);
					
				PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
					new Intent(DELIVERED), 0);
				((Onekey_register)context).initReceiver(new Onekey_receiver(){

					// Handles the sent result: RESULT_OK only logs, and any other code shows a
					// failure toast, closes the dialog, opens MainActivity and finishes the
					// activity.
					@Override
					public void receive(Context context, Intent intent,int code) {
						switch (code) {
			            case Activity.RESULT_OK:
			            	Log.i("====>", "Activity.RESULT_OK");
			            	
			                break;
			            	default:
			                Toast.makeText(context, "短信发送失败", Toast.LENGTH_SHORT).show();
			                waitDialog.dismiss();
			                Intent intent1 = new Intent(context,MainActivity.class);
			                context.startActivity(intent1);
			                ((Activity)context).finish();
			                break;
						}
						
					}},
				new Onekey_receiver(){

					@Override
					public void receive(Context context, Intent intent,int code) {
						// Handles the delivered result: RESULT_OK stores a marker property and
						// opens the login page, RESULT_CANCELED only shows a toast, and every code
						// then closes the dialog and finishes the activity.
						switch (code)
			            {
			                case Activity.RESULT_OK:
			                    Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();
			                    PropertiesDao propertiesdao = new PropertiesDao(context);
			                    // The insert of the "sended" property runs between beginTrans and
			                    // commit on one PropertiesDao.
			                    propertiesdao.beginTrans();
			                    propertiesdao.insertOrUpdate("sended", "sended", null, true);
			                    propertiesdao.commit();
			                    Intent intent2 = new Intent(context,MoreUserLoginActivity.class);
			                    InfoActivity.this.startActivity(intent2);
			                    break;
			                case Activity.RESULT_CANCELED:
			                    Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
			                    break;
			            }

			            waitDialog.dismiss();
			            ((Activity)context).finish();
						
					}});
				//注册完成后发送短信
				SmsManager smsManager = SmsManager.getDefault();
				// The message body becomes "register," followed by the value stored in the shared
				// cache under "IMEI".
				String content = "register";
				DataCache cache = DataCache.getInstance();
				MemberCache mCache = cache.getCache();
				content += "," + mCache.getStringCacheItem("IMEI");
				// Both receivers were registered by initReceiver just above, before the send, so
				// the status broadcasts for this message can be caught.
				smsManager.sendTextMessage("10690000000", null, content, sentPI, deliveredPI);
				//显示ProgressDialog
				waitDialog.show();
			} else if (context instanceof InfoActivity) {
				//注册遮挡层未显示时直接进入登录页
				Intent intent = new Intent(context,MoreUserLoginActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		// Each share case passes a fixed platform key string to share.
		case R.id.qqzone:
			share("QZone");
			break;
		case R.id.wechat_q:
			share("WechatMoments");
			break;
		case R.id.wechat:
			share("Wechat");
			break;
		case R.id.qq:
			share("QQ");
			break;
		case R.id.sina:
			share("SinaWeibo");
			break;
		case R.id.tentcent:
			share("TencentWeibo");
			break;
		}
		} catch (Exception e) {
			
		}
	}
	
	
	/**
	 * When the activity is reused with a new intent, the article is loaded again from that intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		handleIntent(intent);
	}
	
	/**
	 * 集中处理消息
	 *@param intent void
	 */
	private void handleIntent(Intent intent){
		
		// getIntExtra returns 0 when the extra is missing, so article_id is then "0".
		article_id=String.valueOf(intent.getIntExtra("article_id", 0));
		product_id = intent.getStringExtra("product_id");
		
		// The access check uses the flags of getIntent(). It stops only when the activity was
		// opened by push, not from a list, and Tools.checkAuth rejects the product id; the user
		// then sees a toast and the views stay unfilled.
		if(!getIntent().getBooleanExtra("list", false)	&& !Tools.checkAuth(product_id)
				&& getIntent().getBooleanExtra("push", false)) {
			//权限提示
			Toast.makeText(getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();
			return;
		}
		
		//没有字符串形式的product_id时读取整数形式，默认为4
		
		if (product_id == null) {
			// Reached only when no string product id was given; the int extra is used instead,
			// defaulting to 4.
			product_id = String.valueOf(intent.getIntExtra("product_id", 4));
		} 
		product_name = intent.getStringExtra("productName");
		//判断如果资讯名为空则默认为资讯
		if (product_name == null || "".equals(product_name)) {
			product_name = "资讯";
		}
		mainactivity_isExist = intent.getStringExtra("mainactivity_isExist");
		txt_title_item.setText(product_name);
		
		
		//首先查询本地缓存
		ArrayList tmpInfoList = getDataFromLocal(article_id);
		// getDataFromLocal never returns null, so size() and isEmpty() are safe to call here.
		Log.e("infosize", tmpInfoList.size()+"---");
			
		// With no local copy, the article is requested from the server with funcid 205001;
		// otherwise the cached row goes straight to doInfo with the success key "true".
		if(tmpInfoList.isEmpty()==true){
			//本地没有则从服务器加载
			from=intent.getStringExtra("from");
			
			Parameter param = new Parameter();
			param.addParameter("funcid", "205001");
			param.addParameter("article_id", article_id);
			this.startTask(new InfoItemCustRequest(param, this));
		} else {
			Log.e("from", "来自数据库");
			doInfo(this, "true",tmpInfoList);
		}
	}
	/**
	 * 从本地数据库读取文章
	 * @param key
	 * @return ArrayList
	 *
	 */
	public ArrayList getDataFromLocal(String key) {
		// Returns a list holding at most one map, with the fields of the first database row for
		// the article id, or an empty list when nothing is found.
		WZOpenDao WZdao = WZOpenDao.getInstance();	
		ArrayList data = new ArrayList();
		ArrayList<WZinfoEntity> arrayListEntity = null;		
		// The begin, query and close steps are synchronized on the DAO singleton, so another
		// thread using the same instance cannot run them in between.
		synchronized (WZdao)
		{
			WZdao.beginTrans(false);						
			arrayListEntity = WZdao.queryByArticle_id(key);
			WZdao.close();
		}
		
		
		// A null or empty query result leaves data empty, which makes handleIntent fall back to
		// the server request.
		if(arrayListEntity!=null&&!arrayListEntity.isEmpty()){			
			WZinfoEntity mrzxEntity = null;
			ArrayList<Map<String,String>> callBackList = new ArrayList<Map<String,String>>();		

			// The loop stops after its first pass, so only the first matching row is copied even
			// when several exist.
			for(int i=0;i<arrayListEntity.size();i++){
				mrzxEntity=arrayListEntity.get(i);
				Map<String,String> item = new HashMap<String, String>();
				item.put("title", mrzxEntity.getTitle());
				item.put("category", String.valueOf((mrzxEntity.getCategory())));
				item.put("article_id", String.valueOf((mrzxEntity.getArticle_id())));
				
				
				//发布时间
				item.put("publish_date", mrzxEntity.getPublish_date());
				//资讯内容
				item.put("content", mrzxEntity.getContent());
				
				// Numeric fields are turned into strings so that every value in the map is a
				// String, matching what doInfo reads.
				item.put("product_id", String.valueOf((mrzxEntity.getProduct_id())));
				item.put("stock_codes", mrzxEntity.getStock_codes());
				item.put("index_ids", mrzxEntity.getIndex_ids());

				callBackList.add(item);
				data.add(item);
				//只取第一条记录
				break;
			}
		}
		return data;
	}
	
	
	
	/**
	 * 重写返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back or Home finishes the activity in each branch of the chain; the event is then still
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_HOME) {
			String from = getIntent().getStringExtra("from");
			getIntent().getStringExtra("mainactivity_isExist");
			if(from!= null&&mainactivity_isExist!= null&&from.equals("from_notification")&&mainactivity_isExist.equals("isExist")){
				finish();
				Log.e("MainActivity","isExist");
			}else if(from!= null&&mainactivity_isExist!= null&&from.equals("from_notification")&&mainactivity_isExist.equals("notExist")){
				Log.e("MainActivity","notExist");
				finish();
			}else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	 /**
	  * Empties the four lists held in the shared cache, marks the application back flag, removes
	  * this activity from the application container, stops ShareSDK and unregisters the SMS
	  * receivers if they were created.
	  */
	 @Override
	protected void onDestroy() {
		//清空缓存中的数据
		ArrayList<ConjunctureDapanEntity> dLiat = (ArrayList<ConjunctureDapanEntity>) memberCache.getCacheItem("stockDapanLiat");
		ArrayList<ConjunctureTradeEntity> tlist = (ArrayList<ConjunctureTradeEntity>) memberCache.getCacheItem("stockTradeList");
		ArrayList<ConjunctureSingleEntity> slsit = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("stockSingleList");
		ArrayList<InfoActivityOtherPeopleEntity> alist= (ArrayList<InfoActivityOtherPeopleEntity>) memberCache.getCacheItem("otherPeopleList");
			
		// The lists cleared here are the ones found in the cache, so a list first stored by
		// another instance is emptied as well.
		alist.clear();
		dLiat.clear();
		tlist.clear();
		slsit.clear();
		MyApplication.backFlag = true;
		//从容器中移除自己
		MyApplication.remove(this);
		//停掉分享服务
		ShareSDK.stopSDK();
		// The receivers exist only if initReceiver ran, so the null checks keep unregisterReceiver
		// from being called for receivers that were never registered.
		if (sentPI != null) {
			unregisterReceiver(sentPI);
		}
		if (deliveredPI != null) {
			unregisterReceiver(deliveredPI);
		}
		super.onDestroy();
		Logger.info(this.getClass(),"数据缓存已清空!");
	}

	public TextView getmOthersRead() {
		return mOthersRead;
	}
/**
 * 资讯详情扫描接口
 * @param context    接收的上下文对象
 * @param key  成功标志
 * @param data 数据对象集合 由map组成的集合LIST
 */
	private void doInfo(Context context,String key,ArrayList<Map<String,String>> data) {
		// Runs only for the key "true" and when the context's class is exactly InfoActivity, so a
		// subclass does not pass; only the first map of data is used.
		if(key.equals("true")&&context.getClass().equals(InfoActivity.class)){
			InfoActivity infoAct = (InfoActivity)context;
			//list的展示控制
			infoAct.findViewById(R.id.share).setVisibility(View.VISIBLE);
			infoAct.findViewById(R.id.lay_info).setVisibility(View.VISIBLE);
			
			LinearLayout layout_infotiem = (LinearLayout) infoAct.findViewById(R.id.infoitem_layout);
			LinearLayout lay_info = (LinearLayout) infoAct.findViewById(R.id.lay_info);
			ScrollView sv = infoAct.getScrollView();
			lay_other_people = (LinearLayout) infoAct.findViewById(R.id.lay_other_people);
			LinearLayout lay_stock = infoAct.getLay_stock();
			
			ListView lv_info_stock = infoAct.getLv_info_stock();

			tv_title.setText(data.get(0).get("title"));
			tv_date.setText(data.get(0).get("publish_date"));
			// The content is stored as HTML, so it is converted to a Spanned before it is shown.
			Spanned span = Html.fromHtml(data.get(0).get("content"));
			tv_content.setText(span);
			String product_id = data.get(0).get("product_id");
			
			

			// Scrolls back to the top, hides the loading layout and shows the article, so a
			// reloaded article does not open at the old scroll position.
			sv.scrollTo(0, 0);
			layout_infotiem.setVisibility(View.GONE);
			
			lay_info.setVisibility(View.VISIBLE);
			
			
			//更新资讯点击扫描量 
			this.updateServerScanNum(data, infoAct);
			
			//根据关联的股票和板块请求行情
			String stock_list = data.get(0).get("stock_codes").toString().trim();
			String bk_lsit = data.get(0).get("index_ids").toString().trim();
			if( stock_list.equals("")&&bk_lsit.equals("")) {
				lay_stock.setVisibility(View.GONE);
				lv_info_stock.setVisibility(View.GONE);
			} else {
				
				if(!stock_list.equals("")) {
					if(!stock_list.contains("SH:000001")) {
						// Only the single-stock request sends a field list; the other quote
						// requests send just funcno, version and the code list.
						String str = Tools.splitTool(stock_list, ",").trim();
						//个股点评
						Parameter param = new Parameter();
						param.addParameter("funcno", "20000");
						param.addParameter("version", "1");
						param.addParameter("stock_list", str);
						param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
						infoAct.startTask(new InfoActivityStockSingleCustRequest(param, article_id));
					} else if (!bk_lsit.equals("")) {
						String str = Tools.splitTool(bk_lsit, ",").trim();
						Parameter param = new Parameter();
						param.addParameter("funcno", "20100");
						param.addParameter("version", "1");
						param.addParameter("bk_list", str);
						
						infoAct.startTask(new InfoActivityStockTradeCustRequest(param, article_id));
					} else {
						String str = Tools.splitTool(stock_list, ",").trim();
						Parameter param = new Parameter();
						param.addParameter("funcno", "20000");
						param.addParameter("version", "1");
						param.addParameter("stock_list", str);
						infoAct.startTask(new InfoActivityStockDapanCustRequest(param, article_id));
					}
				} else{
					if(!bk_lsit.equals("")) {
						String str = Tools.splitTool(bk_lsit, ",").trim();
						Parameter param = new Parameter();
						param.addParameter("funcno", "20100");
						param.addParameter("version", "1");
						param.addParameter("bk_list", str);
						
						infoAct.startTask(new InfoActivityStockTradeCustRequest(param, article_id));
					}
				}
				// The stock section is shown whenever at least one of the two lists is non-empty,
				// before any quote has arrived.
				lay_stock.setVisibility(View.VISIBLE);
			}
			
			
			
			StringBuilder prdoductDate = new StringBuilder();
			String productAndDate;
			
			// With no product id, the user's product and date string comes from CompetenceHelper.
			// Otherwise it is built as "product_id,defaultStartDate,endDate", with the end date
			// found for that numeric product id.
			if(Utilities.isEmptyAsString(product_id)) {
				productAndDate = CompetenceHelper.getUserProductIdAndDate();
			} else {
				//访问权限校验
				String endDate = CompetenceHelper.getCurrentUserEndDateByProductId(Integer.valueOf(product_id));
				prdoductDate .append(product_id) ;
				prdoductDate.append(",").append(CompetenceHelper.getDefaultStartDate()).append(",");
				prdoductDate.append(endDate);
				productAndDate = prdoductDate.toString();
			}
			
			//其它人关注的股票
			Parameter p = new Parameter();				
			// Asks for up to 5 entries of what other readers viewed for this article, scoped by
			// the product and date string.
			p.addParameter("funcid", "205052");
			p.addParameter("article_id", data.get(0).get("article_id"));
			p.addParameter("rows", "5");
			p.addParameter("product_and_date", productAndDate);
			
			
			
			infoAct.startTask(new InfoActivityOtherPeopleCustRequest(p));
		}
	}
	
	/**
	 * Sends a read report (funcid 205003, operate 0) for the article, adding user_id only when a
	 * logged-in user with an id exists.
	 */
	private void updateServerScanNum(ArrayList<Map<String,String>> data,InfoActivity infoAct) {

		UserEntity user = User.getInstance().getUser();
		if (user != null && user.getUserid() != null) {
			Parameter p = new Parameter();				
			p.addParameter("funcid", "205003");
			p.addParameter("article_id", data.get(0).get("article_id"));
			p.addParameter("operate", "0");
			p.addParameter("user_id", user.getUserid());
			
			infoAct.startTask(new InfoItemScanCustRequest(p));
		} else {
			Parameter p = new Parameter();				
			p.addParameter("funcid", "205003");
			p.addParameter("article_id", data.get(0).get("article_id"));
			p.addParameter("operate", "0");
			
			infoAct.startTask(new InfoItemScanCustRequest(p));
		}
		
	}

	/**
	 * 快车详情扫描接口
	 * @param context    接收的上下文对象
	 * @param key  成功标志
	 * @param data 数据对象集合 由map组成的集合LIST
	 */
		public void doExpressInfo(Context context,String key,ArrayList<Map<String,String>> data) {
			// Acts only for the key "true" and when the context is an ExpressDetailActivity, in
			// which case it requests that screen's other-people list.
			if(key.equals("true")){
				if (context instanceof ExpressDetailActivity) {
					ExpressDetailActivity infoAct = (ExpressDetailActivity)context;
					
					requestOtherInfo(data, infoAct);	
				}
			}
		}

		/**
		 * Builds the same product and date scope and the same 205052 request as the end of doInfo,
		 * but starts the task on the given ExpressDetailActivity.
		 */
		private void requestOtherInfo(ArrayList<Map<String, String>> data, ExpressDetailActivity infoAct) {
			String product_id = data.get(0).get("product_id");
			StringBuilder prdoductDate = new StringBuilder();
			String productAndDate;
			
			if(Utilities.isEmptyAsString(product_id)){
				productAndDate = CompetenceHelper.getUserProductIdAndDate();
			}else{
				
			
		    
		    String endDate = CompetenceHelper.getCurrentUserEndDateByProductId(Integer.valueOf(product_id));
		    prdoductDate.append(product_id);
		    prdoductDate.append(",").append(CompetenceHelper.getDefaultStartDate()).append(",");
		    prdoductDate.append(endDate);
		    productAndDate = prdoductDate.toString();
			}
			
			//其它人关注的股票
			Parameter p = new Parameter();				
			p.addParameter("funcid", "205052");
			p.addParameter("article_id", data.get(0).get("article_id"));
			p.addParameter("rows", "5");
			p.addParameter("product_and_date", productAndDate);
			
			infoAct.startTask(new InfoActivityOtherPeopleCustRequest(p));
		}

		/**
		 * Wraps the two actions in broadcast receivers that pass on getResultCode(), keeps them in
		 * the fields that onDestroy checks, and registers them for the sent and delivered action
		 * strings.
		 */
		@Override
		public void initReceiver(final Onekey_receiver action, final Onekey_receiver action2) {

			//处理返回的发送状态
			String SENT = "sms_sent";
			String DELIVERED = "sms_delivered";
			
			 sentPI = new BroadcastReceiver()
			 {

				

				@Override
			    public void onReceive(Context context, Intent intent) {
					action.receive(context, intent, getResultCode());
			    }
			 };
			 
			 deliveredPI = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					action2.receive(context, intent, getResultCode());
				}
				 
			 };
			 
			//注册广播
			registerReceiver(sentPI, new IntentFilter(SENT));						
			// These action strings must match the ones used for the PendingIntents in onClick, or
			// the SMS status broadcasts would not reach these receivers.
			registerReceiver(deliveredPI, new IntentFilter(DELIVERED));
		
		}
		
		
}
