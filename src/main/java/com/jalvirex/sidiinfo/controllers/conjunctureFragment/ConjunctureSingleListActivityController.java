/*
 * Event controller for the single-stock detail screen. The back click finishes the detail
 * activity. Refresh sends a quote request for "market:code". Add-to-watchlist first checks the
 * login, then sends an add request built from the intent's "tradeEntity". The trade back button
 * finishes the context as a ConjunctureTradeActivity. The radio group switches the pager between
 * the time-share page (0) and the daily K-line page (1), hiding one chart before showing the
 * other. The detail activity and pager are injected through setters and must be set before clicks
 * or radio changes arrive. The touch, menu and page-change callbacks do nothing.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureAddZixuanStockCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureSingleRefreshRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.MyViewPager;

import java.util.ArrayList;

/**
 * 描述：
 * 
 * 页面上所有的ontouch，onclick,slect,checked,等等之类的事件，都要来这个文件，然后再其他的地方进行请求或者数据传输
 */
public class ConjunctureSingleListActivityController extends ListenerControllerAdapter implements View.OnClickListener, View.OnTouchListener,
		MenuItem.OnMenuItemClickListener,RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener {


	//控件事件
	public static final int ON_CLICK = 1;
	/**
	 * Selector values for register(); a value outside 1 to 5 is ignored.
	 */
	public static final int ON_MENUCLICK = 2;
	public static final int ON_TOUCH = 3;
	public static final int RADIOGROUP_ONCHECK = 4;//radiogroup的监听
	public static final int VIEWPAGE_SELECT = 5;//viewpager的监听
	
	//控制缓存
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	//图片--返回键
	private ImageView img_return_hq;
	public void setImg_return_hq(ImageView img_return_hq) {
		this.img_return_hq = img_return_hq;
	}
	
	//单股详情界面
	private ConjunctureSingleActivity conjunctureSingleActivity;
	/**
	 * Used by every click and radio case except the trade back button; if it is not set, those
	 * cases throw NullPointerException.
	 */
	public void setConjunctureSingleActivity(ConjunctureSingleActivity conjunctureSingleActivity) {
		this.conjunctureSingleActivity = conjunctureSingleActivity;
	}


	private MyViewPager conjuncyureViewPager;//自定义的viewpager
	public void setConjuncyureViewPager(MyViewPager conjuncyureViewPager) {
		this.conjuncyureViewPager = conjuncyureViewPager;
	}

	
	private RadioGroup rg_stock;//顶部切换图标
	public void setRg_stock(RadioGroup rg_stock) {
		this.rg_stock = rg_stock;
	}
	
	

	/**
	 * 描述：需要注册的请求服务(选择case)
	 * @param switchCase
	 * @param view
	 * @see com.jalvirex.adf.listeners.ListenerControllerAdapter#register(int,
	 *      android.view.View)
	 */
	@Override
	public void register(int switchCase, View view) {
		
		// For ON_MENUCLICK, RADIOGROUP_ONCHECK and VIEWPAGE_SELECT, the passed object must be of
		// the type it is cast to, or the cast throws.
		switch (switchCase) {
		
		//控件的click事件
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
			
			
		//控件选择事件
		case ON_MENUCLICK:
			MenuItem menuItem = (MenuItem)view;
			menuItem.setOnMenuItemClickListener(this);
			break;
			
			
		//控件的touch事件
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
			
			
		//radiogroup检测事件
		case RADIOGROUP_ONCHECK:
			RadioGroup radioGroup = (RadioGroup)view;
			radioGroup.setOnCheckedChangeListener(this);
			break;
			
			
		//检测viewpager滑动事件
		case VIEWPAGE_SELECT:
			ViewPager viewPager = (ViewPager)view;
			viewPager.setOnPageChangeListener(this);
			break;
			

		default:
			break;
		}
		
		
	}
	
	
	private String value;
	
	private ArrayList<String> zixuanList;


	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		
		case R.id.img_return_single_xq://返回按钮，关闭本Activity，返回上一个Activity
			conjunctureSingleActivity.finish();
			break;
			
			
		//实时分时里面的刷新
		case R.id.but_ggtitlebar_refresh:

			// 发送请求前先创建实体类，并封装请求数据
			Parameter parameter;
			parameter = new Parameter();
			// stock_list joins market and code with a colon. For example, market 2 and code
			// "000001" give "2:000001".
			parameter.addParameter("funcno", "20000");
			parameter.addParameter("version", "1");
			parameter.addParameter("stock_list",new StringBuilder(
					String.valueOf(conjunctureSingleActivity.getMarket())).append(":")
					.append(conjunctureSingleActivity.getStockCode())
					.toString());
			parameter.addParameter("field","22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");//与市场页相同
			// Started through the activity's own startTask rather than the task scheduler, so the
			// refresh callback runs against that activity.
			conjunctureSingleActivity.startTask(new ConjunctureSingleRefreshRequest(parameter));
			
			break;
			
			
			
		//实时分时等里面的添加自选
		case R.id.but_ggtitlebar_select:

			//判断是否登陆了
			UserEntity userEntity = User.getInstance().getUser();
			// A null user or a null user id counts as logged out; only a short toast is shown and
			// no request is sent.
			if (userEntity == null || userEntity.getUserid() == null) {//没登陆

				Toast.makeText(conjunctureSingleActivity, "您尚未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
				
			}else{//已登陆
				
				//从上一个界面传递过来的股票信息实体类
				ConjunctureSingleEntity conjunctureSingleEntity = (ConjunctureSingleEntity) conjunctureSingleActivity.getIntent().getSerializableExtra("tradeEntity");
				
				
				//添加自选股的网络请求
				String market_code = conjunctureSingleEntity.getMarket_code();
				// The stock comes from the "tradeEntity" extra that started this activity. If that
				// extra is missing, the entity is null and the getters here throw.
				String user_id = userEntity.getUserid();//用户id
				
				// 发送请求前先创建实体类，并封装请求数据
				parameter = new Parameter();
				// The request uses the key "funcid", not "funcno". The entity object itself is
				// also added so the callback can use it.
				parameter.addParameter("funcid", "205009");//功能号
				parameter.addParameter("user_id", user_id);//用户id
				parameter.addParameter("stock_code", conjunctureSingleEntity.getStock_code());//股票代码
				parameter.addParameter("operate_type", "0");//操作类型
				parameter.addParameter("stock_name", conjunctureSingleEntity.getStock_name());//股票名称
				parameter.addParameter("market", conjunctureSingleEntity.getMarket_code());//市场
				parameter.addParameter("entity", conjunctureSingleEntity);
				conjunctureSingleActivity.startTask(new ConjunctureAddZixuanStockCustRequest(parameter));
				
			}
			
			break;
			
			
			
		//返回按钮，关闭交易界面
		case R.id.img_return_trade_xq:
			// This case is valid only when the controller's context is a ConjunctureTradeActivity;
			// any other context makes the cast throw.
			ConjunctureTradeActivity conjunctureTradeActivity = (ConjunctureTradeActivity) getContext();
			conjunctureTradeActivity.finish();
			break;
			

		default:
			break;
		}
	}
	
	

	



	/**
	 * Returning false leaves the menu click unconsumed, so normal menu handling continues.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false lets the touch continue to the view's own handling.
		return false;
	}

	
	/**
	 * 描述：radiogroup选中项改变的事件
	 * @param radioGroup：发生改变的radiogroup
	 * @param checkId：选中的那个radiobutton的id
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
		// The order matters: the other chart is turned off first, then the pager jumps without
		// animation, then the chosen chart is turned on, so only one chart is shown at a time.
		// Other ids are ignored.
		switch (checkId) {
		
		//分时图被选中
		case R.id.rb_gegu_fenshi:
		
			conjunctureSingleActivity.getDaykLineView().displayMe(false);//重置
			conjuncyureViewPager.setCurrentItem(0, false);//切到第0页，不带滑动效果
			
			conjunctureSingleActivity.getTimeShareView().displayMe(true);
			
			
			break;
			
			
			
		//日K线图被选中
		case R.id.rb_gegu_daykline_td:
			conjunctureSingleActivity.getTimeShareView().displayMe(false);//重置，同分时的解释
			conjuncyureViewPager.setCurrentItem(1, false);//1代表日K线，也就是第2页，不带滑动效果
			
			conjunctureSingleActivity.getDaykLineView().displayMe(true);
			
			
			break;
			

			
		default:
			break;
		}
		
	}


	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	
	/**
	 * Empty, so swiping the pager does not update the checked button in rg_stock; only the radio
	 * group drives the pager.
	 */
	@Override
	public void onPageSelected(int position) {
		
	}



}
