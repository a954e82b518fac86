/*
 * Controller for the single-stock market drop-down: a click on the stock-name label opens a
 * full-width popup anchored under that label. A click on any market-type entry in the popup sends
 * a first-page list request for that type, dismisses the popup, shows the progress dialog and
 * resets the cached page counter. The label, popup content view and progress dialog are injected
 * through setters, so they must be set before the matching clicks arrive. The sort direction of
 * each request is read from the shared "sort_state" cache entry at the moment of the click. List
 * item clicks are accepted but do nothing.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequest;

/**
 * 项目：SIDIInfo
 *
 * 描述：市场那边联动单股的pp窗口的controller
 */
public class ConjunctureFragmentSinglePPwindowController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {

	
	/**
	 * Selector values for register(): LISTVIEW_ONTEMCLICK attaches this object as a ListView item
	 * listener, and ONCLICK attaches it as a plain click listener; any other value is ignored.
	 */
	public static final int LISTVIEW_ONTEMCLICK = 0;
	public static final int ONCLICK = 1;
	
	//单股名称、pp窗口、进度条
	private TextView sing_stock_name;
	/**
	 * Content placed into a new PopupWindow on every label click; the entry views inside it must
	 * also be registered with ONCLICK for their cases below to run.
	 */
	private View ppwindowview;
	/**
	 * Replaced by a new instance on each label click, and each entry case dismisses whichever
	 * instance is current. One must therefore exist, either created by a label click or injected
	 * through the setter, before an entry is clicked.
	 */
	private PopupWindow popupWindow;
	/**
	 * Shown after each list request is started; no code in this class hides it.
	 */
	private ProgressDialog progressDialog;
	
	//控制缓存
	DataCache cache = DataCache.getInstance();
	/**
	 * Process-wide store taken from the DataCache singleton. This class reads "sort_state" from it
	 * and writes "curPage_singstock", so other code using those keys sees the same values.
	 */
	MemberCache memberCache = cache.getCache();
	
	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}


	public void setSing_stock_name(TextView sing_stock_name) {
		this.sing_stock_name = sing_stock_name;
	}

	public void setPpwindowview(View ppwindowview) {
		this.ppwindowview = ppwindowview;
	}

	public void setPopupWindow(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	//pp窗口的各个单股textiview的set方法
	private TextView sh_a;
	public void setSh_a(TextView sh_a) {
		this.sh_a = sh_a;
	}

	private TextView sh_b;
	public void setSh_b(TextView sh_b) {
		this.sh_b = sh_b;
	}

	private TextView s_a;
	public void setS_a(TextView s_a) {
		this.s_a = s_a;
	}

	private TextView s_b;
	public void setS_b(TextView s_b) {
		this.s_b = s_b;
	}

	private TextView h_a;
	public void setH_a(TextView h_a) {
		this.h_a = h_a;
	}

	private TextView h_b;
	public void setH_b(TextView h_b) {
		this.h_b = h_b;
	}

	private TextView zxb;
	public void setZxb(TextView zxb) {
		this.zxb = zxb;
	}

	private TextView cyb;
	public void setCyb(TextView cyb) {
		this.cyb = cyb;
	}

	private TextView sanban;
	public void setSanban(TextView sanban) {
		this.sanban = sanban;
	}

	
	
	
	@Override
	public void register(int switchCase, View view) {
		 
		 // For LISTVIEW_ONTEMCLICK the view must really be a ListView, otherwise the cast throws
		 // ClassCastException.
		 switch (switchCase) {
		 
		 //“单股”--“请求”--listview的ontem点击事件
		case LISTVIEW_ONTEMCLICK:
			ListView listView = (ListView)view;
			listView.setOnItemClickListener(this);
			break;
		 
		//控件的click事件
		case ONCLICK:
			view.setOnClickListener(this);
			break;

		default:
			break;
		} 
	}

	/**
	 * Intentionally empty, so item clicks on a ListView registered here have no effect.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		  
		
	}

	@Override
	public void onClick(View v) {
		
		// Built fresh in each entry case, so no parameters carry over from an earlier click.
		Parameter parameter;
		
		//请求中的order参数：排序状态为"up"时传"1"，否则传"0"
		String stock_market = "0";
		
		//缓存中的排序状态，缺省为"down"
		String sort_state = "down";
		
		// A missing entry leaves the "down" default. A present entry of any type is turned into
		// text with toString().
		if (memberCache.getCacheItem("sort_state") != null) {
			 sort_state = memberCache.getCacheItem("sort_state").toString();
		}
		
		// Worked cases: cached "up" gives order "1", while cached "down", any other text or no
		// entry gives "0". The comparison is case-sensitive, so "UP" also gives "0".
		if (sort_state.equals("up")) {
			stock_market = "1";
		}
		
		
		//点击“单股”，显示popupwindow
		switch (v.getId()) {
		// The popup is as wide as its parent and as tall as its content, and it drops down
		// directly under the label with no offset.
		case R.id.single_stock_name:
			popupWindow = new PopupWindow(ppwindowview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			// A non-null background, here an empty BitmapDrawable, is set because PopupWindow
			// relies on one to close when touched outside, together with setOutsideTouchable.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(sing_stock_name, 0, 0);
			// Focus and outside-touch are set after showAsDropDown, so update() is needed to apply
			// them to the window that is already showing.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true); 
			popupWindow.update();
			
			break;
			
			
			//pp窗口中的内容的点击事件
		case R.id.sh_a:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			// All eight entry cases send this same request and differ only in the type and name
			// pair. rowOfPage "14" with curPage "1" asks for the first page of 14 rows. To add a
			// market type, copy this block under a new view id.
			parameter.addParameter("funcno", "21000");//【功能号】：单股列表查询，按类型区分(比如：沪深A，三板等)
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "9:0");//【股票类型】
			parameter.addParameter("name", "沪深A股");//股票类型（文字）
			parameter.addParameter("field","22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			// The request runs through the framework's task scheduler; handling of the response
			// belongs to ConjunctureCustRequest, not to this controller.
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			// The popup is dismissed and the dialog shown only after start() returns, so a failure
			// while building or starting the task leaves the popup open.
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;

		case R.id.sh_b:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order",stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "10:1");//【股票类型】
			parameter.addParameter("name", "沪深B股");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;
			
		case R.id.s_a:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order",stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "0");//【股票类型】
			parameter.addParameter("name", "深证A股");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;
			
			
		case R.id.s_b:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "1");//【股票类型】
			parameter.addParameter("name", "深证B股");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;
			
			
		case R.id.h_a:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "9");//【股票类型】
			parameter.addParameter("name", "上证A股");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;
			
			
		case R.id.h_b:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "10");//【股票类型】
			parameter.addParameter("name", "上证B股");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;
			

		case R.id.zxb:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "2");//【股票类型】
			parameter.addParameter("name", "中小板");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;

			
		case R.id.cyb:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "18");//【股票类型】
			parameter.addParameter("name", "创业板");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;

		case R.id.sanban:
			
			// 发送请求前先创建实体类，并封装请求数据
			parameter = new Parameter();
			parameter.addParameter("funcno", "21000");//【功能号】
			parameter.addParameter("version", "1");//【版本号】
			parameter.addParameter("sort", "1");//【排序参数】
			parameter.addParameter("order", stock_market);//排序方向，由排序状态决定
			parameter.addParameter("rowOfPage", "14");//列表一页一共显示
			parameter.addParameter("curPage", "1");//当前是第几页
			parameter.addParameter("type", "17");//【股票类型】
			parameter.addParameter("name", "三板");//股票类型（文字）
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//【required要用到的字段】
			getTaskScheduler().start(new ConjunctureCustRequest(parameter));
			
			popupWindow.dismiss();
			progressDialog.show();
			
			//同时清空当前页数，为0
			memberCache.addCacheItem("curPage_singstock", 0);
			
			break;
			

		// Clicks from views whose ids match none of the cases, including other registered views,
		// are ignored.
		default:
			break;
		}
		
	}

	
	
}
