/*
 * Wires the article detail screen's buttons and related-articles list to their actions. register
 * attaches this object as the click or item-click listener, depending on the tag the caller
 * passes. Tapping a related article opens a new detail screen for it and finishes the current one.
 * Every button click first reads the article id from the intent that launched the activity and
 * reads the current user. It then goes back, sends a collect, support or oppose request through
 * the task scheduler, opens comments, or builds a share dialog from the title and content views.
 * info_activity must be set before any event arrives, because both handlers use it.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CommentActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.adapters.InfoActivityOtherPeopleAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemCollectCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemOpposeCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemSupportCustRequest;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.Map;

public class InfoActivityListenerController extends ListenerControllerAdapter
		implements View.OnClickListener,AdapterView.OnItemClickListener {
	/**
	 * Tags accepted by register: ON_CLICK routes to onClick, LISTVIEW_ONTEMCLICK routes to
	 * onItemClick, and any other value attaches nothing.
	 */
	public final static int ON_CLICK = 1;
	public final static int LISTVIEW_ONTEMCLICK = 2;

	/**
	 * Shared cache singleton; onClick reads the "infolist" entry from it on every click.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private ArrayList<Map<String, String>> infolist;
	/**
	 * Host screen for all navigation, toasts and intent reads; onItemClick casts it to
	 * InfoActivity, so it must be that class when the related-articles list is in use.
	 */
	private Activity info_activity;
	int tag_other = 1;
	int tag_stock = 1;

	private ListView lv_info_other;
	private ListView lv_info_stock;
	private ScrollView scrollView;
	private ProgressBar info_stock_pbar;
	private ProgressBar info_other_pbar;
	private LinearLayout lay_other_people;
	private ArrayList<InfoActivityOtherPeopleEntity> otherList;
	//---------详情相关组件---------
	TextView titleView;
	/**
	 * Set through setTitle, setDate and setContent; the share case does nothing while any of these
	 * three views is null.
	 */
	TextView dateView;
	TextView contentView;
	//-------分享添加---------
	private String article_id;
	
	private ImageView img_return;
	private TextView txt_title_item;
	private LinearLayout sv_lay;
	
	public void setSv_lay(LinearLayout sv_lay) {
		this.sv_lay = sv_lay;
	}

	public void setTxt_title_item(TextView txt_title_item) {
		this.txt_title_item = txt_title_item;
	}

	public void setImg_return(ImageView img_return) {
		this.img_return = img_return;
	}
	public void setInfo_activity(Activity info_activity) {
		this.info_activity = info_activity;
	}
	
	public void setLv_info_other(ListView lv_info_other) {
		this.lv_info_other = lv_info_other;
	}

	public void setLv_info_stock(ListView lv_info_stock) {
		this.lv_info_stock = lv_info_stock;
	}

	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public void setInfo_stock_pbar(ProgressBar info_stock_pbar) {
		this.info_stock_pbar = info_stock_pbar;
	}

	public void setInfo_other_pbar(ProgressBar info_other_pbar) {
		this.info_other_pbar = info_other_pbar;
	}

	public void setLay_other_people(LinearLayout lay_other_people) {
		this.lay_other_people = lay_other_people;
	}

	/**
	 * For the item-click tag the source is cast to ListView, so passing any other view type throws
	 * ClassCastException.
	 */
	@Override
	public void register(int tag, View source) {
		switch (tag) {
		case ON_CLICK:
			source.setOnClickListener(this);
			break;
		case LISTVIEW_ONTEMCLICK:
			((ListView)source).setOnItemClickListener(this);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 查看。。
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Reads the list from the activity instead of the parent argument; its adapter must be an
		// InfoActivityOtherPeopleAdapter, and position indexes that adapter's getAlist directly.
		ListView lv_info_other = ((InfoActivity)info_activity).getLv_info_other();
		InfoActivityOtherPeopleAdapter otherPeopleAdapter = (InfoActivityOtherPeopleAdapter) lv_info_other.getAdapter();
		InfoActivityOtherPeopleEntity entity = (InfoActivityOtherPeopleEntity)otherPeopleAdapter.getAlist().get(position);
		// The trimmed id is matched against "2", "3", "4" and "14"; any other id leaves
		// product_name null, so the "productName" extra is null.
		String product_id1 = entity.getProduct_id().trim();
		String product_name = null;
		if (product_id1.equals(String.valueOf(2))) {
			product_name = "上证早知道";
		}else if (product_id1.equals(String.valueOf(3))) {
			product_name = "上证决策参考";
		}else if (product_id1.equals(String.valueOf(4))) {
			product_name = "上证实时速递";
		}else if (product_id1.equals(String.valueOf(14))) {
			product_name = "上证盘前宝";
		}
		
		// Opens another instance of the same detail activity and marks it "from_mainactivity", so
		// its return button takes the plain finish branch; finishing here keeps only one detail
		// screen on the back stack.
		Intent intent = new Intent(info_activity, InfoActivity.class);
		// article_id is sent as an int, as every sender does. A non-numeric id throws
		// NumberFormatException before the new screen starts.
		intent.putExtra("article_id",Integer.parseInt(entity.getArticle_id()));
		intent.putExtra("product_id", entity.getProduct_id());
		intent.putExtra("productName", product_name);
		intent.putExtra("from", "from_mainactivity");
		info_activity.startActivity(intent);
		//跳转到新的详情页面，这个页面需要finish()
		info_activity.finish();
	}

	@Override
	public void onClick(View view) {
		// Reloaded on every click; the int extra is turned into a string, so a screen started
		// without "article_id" sends "0".
		infolist = (ArrayList<Map<String, String>>) memberCache
				.getCacheItem("infolist");
		article_id = String.valueOf(info_activity.getIntent().getIntExtra("article_id", 0));
		// Null when nobody is logged in; the three rating cases check both the user and its id
		// before sending anything.
		UserEntity user = User.getInstance().getUser();
		switch (view.getId()) {
		
		// All three branches finish the activity and differ only in the log message; any exception
		// is printed and swallowed, so a return tap never crashes the screen.
		case R.id.img_return:
			try {
				String from = info_activity.getIntent().getStringExtra("from");
				String mainactivity_isExist = info_activity.getIntent().getStringExtra("mainactivity_isExist");
				if (from != null && mainactivity_isExist != null && from.equals("from_notification") && mainactivity_isExist.equals("isExist")) {
					info_activity.finish();
					Log.e("MainActivity", "isExist---------");
				}else if (from != null && mainactivity_isExist != null && from.equals("from_notification") && mainactivity_isExist.equals("notExist")) {
					info_activity.finish();
					Log.e("MainActivity", "notExist-------");
				}else {
					Log.e("MainActivity", "-----");
					info_activity.finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Collect, support and oppose share funcid 205003 and differ only in the operate code (1,
		// 2, 3) and the request class; a guest gets a toast and no request is sent.
		case R.id.lay_collect:
			if (user!=null && user.getUserid()!=null) {
				String user_id =user.getUserid();
				Parameter param = new Parameter();
				param.addParameter("funcid", "205003");
				param.addParameter("article_id",article_id);
				param.addParameter("user_id", user_id);
				param.addParameter("operate", "1");
				getTaskScheduler().start(new InfoItemCollectCustRequest(param));
			}else {
				Toast.makeText(info_activity.getBaseContext(), "您还没有登录，不能收藏！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.lay_support:
			if (user!=null && user.getUserid()!=null) {
				String user_id =user.getUserid();
				Parameter param = new Parameter();
				param.addParameter("funcid", "205003");
				param.addParameter("article_id",article_id);
				param.addParameter("user_id", user_id);
				param.addParameter("operate", "2");
				getTaskScheduler().start(new InfoItemSupportCustRequest(param));
			}else {
				Toast.makeText(info_activity.getBaseContext(), "您还没有登录，不能支持！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.lay_oppose:
			if (user!=null && user.getUserid()!=null) {
				String user_id =user.getUserid();
				Parameter param = new Parameter();
				param.addParameter("funcid", "205003");
				param.addParameter("article_id",article_id);
				param.addParameter("user_id", user_id);
				param.addParameter("operate", "3");
				getTaskScheduler().start(new InfoItemOpposeCustRequest(param));
			}else {
				Toast.makeText(info_activity.getBaseContext(), "您还没有登录，不能反对！", Toast.LENGTH_SHORT).show();
			}
			break;
		// The comment screen receives article_id as a String, unlike the int extra that detail
		// screens use.
		case R.id.lay_comment:
			Intent intent = new Intent(info_activity,CommentActivity.class);
			Log.e("pinglunchaxun", article_id);
			intent.putExtra("article_id", article_id);
			info_activity.startActivity(intent);
			break;
		case R.id.share:
			MyShareParameters parameters = new MyShareParameters();
			// Sharing stops silently when the detail views are unset or the title is blank after
			// trimming.
			if (titleView==null || contentView==null || dateView==null ||
					"".equals(titleView.getText().toString().trim())) {
				break;
			}
			parameters.setClickUrl("http://share.example/app");
			// 设置通知标题的内容
			String trim = titleView.getText().toString();
			parameters.setNormalTitle(trim);
			// 设置通知内容
			parameters.setComment("给您提供最新最快最好的股票咨询");
			parameters.setImagePath("");
			parameters.setImageUrl("http://img.example/app_icon/app_icon_100_m.png");
			parameters.setShareSiteName(info_activity.getString(R.string.app_name));
			parameters.setShareSiteUrl("http://share.example/app");

			//设置短信
			String contentStr = contentView.getText().toString();
			// Summary is the first 50 characters: content of 120 characters is cut to characters
			// 0–49, while content of 30 characters is kept whole, and the download note is then
			// appended.
			String content_len_50 = contentStr.substring(0,contentStr.length()>50?50:contentStr.length());//取摘要部分的前50个字符
			parameters.setShareText(content_len_50+"...... "+"更多详情请点击 http://share.example/app 下载登录"+info_activity.getString(R.string.app_name)+"app");				
			
			//设置微信或朋友圈或QQ空间的标题
			parameters.setUrlTitle("http://share.example/app");
			//开启分享动作监听器
			MyShare.showShare(
					MyApplication.getInstance().getApplicationContext(),
					parameters);
			break;
		default:
			break;
		}
	}

	/**
	 * These three setters supply the views the share case reads; without them sharing never opens.
	 */
	public void setTitle(TextView tv_title) {
		this.titleView = tv_title;
	}
	public void setDate(TextView tv_date) {
		this.dateView = tv_date;
	}
	public void setContent(TextView tv_content) {
		this.contentView = tv_content;
	}
	
}
