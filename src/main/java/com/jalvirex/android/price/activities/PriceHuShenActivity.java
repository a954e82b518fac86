/*
 * Shows a market screen with a grid of index quotes and a ten-row ranking list, ranked by one of
 * three measures in one of two orders. The checked radio button picks the measure. A per-measure
 * cache entry ("sort", "sort1", "sort2") holds the order as "0" or "1". setOrder, reFresh and the
 * handler all read these to choose which request to start and which cache key to read results
 * from. Request results and socket price pushes arrive as handler messages, which copy cached
 * lists into the adapters. Automatic refreshes come every three minutes, measured from the last
 * received data, and pull-to-refresh calls the same reFresh.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.PriceHuShenGridViewAdapter;
import com.jalvirex.android.price.adapters.PriceHushenLvAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceHuShenController;
import com.jalvirex.android.price.requests.PriceHuShenDownpercentRequest;
import com.jalvirex.android.price.requests.PriceHuShenFluxRequest;
import com.jalvirex.android.price.requests.PriceHuShenHSLRequest;
import com.jalvirex.android.price.requests.PriceHuShenOtherRequest;
import com.jalvirex.android.price.requests.PriceHuShenUppercentRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Ties the views, adapters, cache and download requests of the screen together; most state is
 * public so other code reached through getInstance can read and change it.
 */
public class PriceHuShenActivity extends BasicActivity {
	/**
	 * Message codes for mHandler. OTHER and UP_PERCENT are matched by name in handleMessage. The
	 * socket update case matches the literal 2, which has the same value as DOWN_PERCENT.
	 */
	public static final int OTHER = 0;
	public static final int UP_PERCENT = 1;
	public static final int DOWN_PERCENT = 2;
	public static final int HSL = 3;
	public static final int FLUX = 4;
	public static final int HOT = 5;
	private GridView hushen_gridview_other;
	private LayoutInflater inflater;
	/**
	 * Static reference to the live instance, set in onCreate and returned by getInstance; it stays
	 * null until the first onCreate has run.
	 */
	public static PriceHuShenActivity mActivity = null;	 
	/**
	 * App-wide cache from which the stored sort orders, the ranking lists, the index quotes and
	 * the pushed price are read by string key.
	 */
	private MemberCache mCache = (MemberCache) DataCache.getInstance().getCache();
	public CustomizationScrollView customizationScrollView;
	public ListView hushenLv;	
	/**
	 * Index quotes behind the grid. It is reassigned from the cache at the start of every handler
	 * message, so it may be null whenever nothing is cached under "PriceHuShenOtherRequest".
	 */
	public List<PriceInfo> otherList = new ArrayList<PriceInfo>();
	public RadioButton rbUpperacent,rbHsl,rbFlux;
	public TextView tvSort;	
	public LinearLayout llFooter;	
	public LinearLayout llLoading,llLoadingError,llSort;
	public ImageView ivSort;
	/**
	 * A single list adapter serves all three rankings; switching tabs only replaces the contents
	 * of its dataList.
	 */
	public PriceHushenLvAdapter goUpListViewAdapter;
	/**
	 * Grid adapter; the handler clears and refills its own otherList instead of handing it a new
	 * list object.
	 */
	public PriceHuShenGridViewAdapter otherGridViewAdapter;
	private PriceHuShenController mController = new PriceHuShenController();
	/**
	 * Id of the ranking radio button last applied by setOrder. It starts on the up-percent button,
	 * which init also checks.
	 */
	public int id = R.id.rb_upperacent_hushen;
	/**
	 * mLongTime is the elapsedRealtime of the last received data, the base of the three-minute
	 * auto refresh. mExitTime is the wall-clock time of the last back press and is 0 until the
	 * first one.
	 */
	private long mLongTime,mExitTime;
	/**
	 * Pull-to-refresh on the scroll view runs the same reFresh used by the timed refresh.
	 */
	private CustomizationScrollView.OnRefreshListener mOnRefreshListener = new CustomizationScrollView.OnRefreshListener() {

		@Override
		public void onRefresh() {
			reFresh();
		}
		
	};
	/**
	 * Timer and task of the pending timed refresh; initCtrl replaces both on every call.
	 */
	public Timer timer;
	public MyTimerTask myTimerTask;
	public int priceHuShen=0;
		
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_hushen);
		
		// Inflater used by init to build the body placed inside the refreshing scroll view.
		inflater = LayoutInflater.from( this );
		// Published before init so anything reached through getInstance while the screen is being
		// built already sees this instance.
		mActivity = this;
		// Registration here is paired with unregisterReceiver in onDestroy.
		registerBoradcastReceiver();	
		init();
		// Starts the refresh clock; calculateTimeDiff measures from this value until OnReceiveData
		// moves it forward.
		mLongTime=SystemClock.elapsedRealtime();;	
	}
    public void init(){
    	customizationScrollView = (CustomizationScrollView) findViewById(R.id.hushen_scrollview);	
		View view = this.inflater.inflate(R.layout.price_hushen_body, null);		
		// The inflated body goes in as child index 1 of the custom scroll view. It is added before
		// the lookups below so that views belonging to the body are already in the hierarchy when
		// findViewById searches for them.
		this.customizationScrollView.addChild(view, 1);
		
		hushen_gridview_other = (GridView) findViewById(R.id.hushen_gridview_other);
		// The adapter is built over otherList as it stands now, which is empty at this point.
		otherGridViewAdapter = new PriceHuShenGridViewAdapter(this, otherList);
		hushen_gridview_other.setAdapter(otherGridViewAdapter);	
		otherGridViewAdapter.notifyDataSetChanged();
		
		hushenLv = (ListView) findViewById(R.id.hushen_listview);
		goUpListViewAdapter = new PriceHushenLvAdapter(this);		
		hushenLv.setAdapter(goUpListViewAdapter);	
		// Resizing runs once here on the empty list and again after every data change below.
		Utility.setListViewHeightBasedOnChildren(hushenLv);		
		
		rbUpperacent = (RadioButton) findViewById(R.id.rb_upperacent_hushen);
		// Checking this button makes up-percent the ranking that setOrder, reFresh and the handler
		// select until another button is checked.
		rbUpperacent.setChecked(true);
		rbHsl = (RadioButton) findViewById(R.id.rb_hsl_hushen);
		rbFlux = (RadioButton) findViewById(R.id.rb_flux);
		tvSort = (TextView) findViewById(R.id.sort_tv);
		llSort = (LinearLayout) findViewById(R.id.sort_ll);		
		ivSort = (ImageView) findViewById(R.id.sort_iv);
		llFooter = (LinearLayout) findViewById(R.id.footer_ll);		
		llLoading = (LinearLayout) findViewById(R.id.ll_hushen_loading);
		llLoadingError = (LinearLayout) findViewById(R.id.ll_hushen_loading_error);
				
				
		// setListener needs every view and adapter assigned above, so it must stay after the
		// lookups.
		this.setListener();	
		// The refresh listener is attached last, once the body it refreshes is in place.
		customizationScrollView.setonRefreshListener(mOnRefreshListener);
    }
    /**
	 * 得到当前的排序方式
	 */
	public void setOrder(){
    	if(rbUpperacent.isChecked()){
			mActivity.id = R.id.rb_upperacent_hushen;
			hushenLv.setAdapter(goUpListViewAdapter);
			
				mActivity.tvSort.setText("涨跌幅");
				String sort=(String) mCache.getCacheItem("sort");
				if(sort!=null){
					if(sort.equals("0")){
						// Items are copied one by one into the adapter's own dataList after
						// clearing it, so the adapter never holds the cached list object itself.
						List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenUppercentRequest");
						if(dataList!=null){
							goUpListViewAdapter.dataList.clear();
							for (int i = 0; i < dataList.size(); i++) {				
								goUpListViewAdapter.dataList.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						}else{
							// On a cache miss the list keeps its previous rows, and the request
							// for the same ranking and order is started through the static
							// instance.
							getInstance().DownLoadUppercent("0");
						}
						ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);	
					
					}else if(sort.equals("1")){
						// Each order has its own cache key, so results for both orders can be
						// cached side by side and switching order does not discard the other.
						List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PRICE_HUSHEN_UPPERCENT_REQUEST");
						if(dataList!=null){
							goUpListViewAdapter.dataList.clear();
							for (int i = 0; i < dataList.size(); i++) {
								goUpListViewAdapter.dataList.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						}else{
							getInstance().DownLoadUppercent("1");
						}
						ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
					}					
				}else{
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenUppercentRequest");
					if(dataList!=null){
						goUpListViewAdapter.dataList.clear();
						for (int i = 0; i < dataList.size(); i++) {				
							goUpListViewAdapter.dataList.add(dataList.get(i));
						}
						mActivity.goUpListViewAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
					}else{
						getInstance().DownLoadUppercent("0");
					}
					
				}
			
		}else if(rbHsl.isChecked()){
			mActivity.id = R.id.rb_hsl_hushen;
			hushenLv.setAdapter(goUpListViewAdapter);
				mActivity.tvSort.setText("换手率");
				// Same pattern as above, with the order kept under "sort1" and the cache keys of
				// the second ranking.
				String sort=(String) mCache.getCacheItem("sort1");
				if(sort!=null){
					if(sort.equals("0")){
						List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenHSLRequest");
						if(dataList!=null){
							goUpListViewAdapter.dataList.clear();
							for (int i = 0; i < dataList.size(); i++) {				
								goUpListViewAdapter.dataList.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter.notifyDataSetChanged();							
							Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						}else{
							getInstance().DownLoadHSL("0");
						}
						ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
						
					}else if(sort.equals("1")){
						// Cache key for order "1" of this ranking.
						List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PRICE_HUSHEN_HLS_REQUEST");
						if(dataList!=null){
							goUpListViewAdapter.dataList.clear();
							for (int i = 0; i < dataList.size(); i++) {				
								goUpListViewAdapter.dataList.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						}else{
							getInstance().DownLoadHSL("1");
						}
						ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
					}					
				}else{
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenHSLRequest");
					if(dataList!=null){
						goUpListViewAdapter.dataList.clear();
						for (int i = 0; i < dataList.size(); i++) {				
							goUpListViewAdapter.dataList.add(dataList.get(i));
						}
						mActivity.goUpListViewAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
					}else{
						getInstance().DownLoadHSL("0");
					}					
				}
			
		}else if(rbFlux.isChecked()){
			mActivity.id = R.id.rb_flux;
			hushenLv.setAdapter(goUpListViewAdapter);
				mActivity.tvSort.setText("振幅");
				// The third ranking keeps its order under "sort2".
				String sort = (String) mCache.getCacheItem("sort2");
				if(sort!=null){
					if(sort.equals("0")){
						List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenFluxRequest");
						if(dataList!=null){
							goUpListViewAdapter.dataList.clear();
							for (int i = 0; i < dataList.size(); i++) {				
								goUpListViewAdapter.dataList.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						}else{
							getInstance().DownLoadFlux("0");
						}
						ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					}else if(sort.equals("1")){
						List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PRICE_HUSHEN_FLUX_REQUEST");
						if(dataList!=null){
							goUpListViewAdapter.dataList.clear();
							for (int i = 0; i < dataList.size(); i++) {				
								goUpListViewAdapter.dataList.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						}else{
							getInstance().DownLoadFlux("1");
						}
						ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
					}					
				}else{
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
					List<PriceInfo> dataList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenFluxRequest");
					if(dataList!=null){
						goUpListViewAdapter.dataList.clear();
						for (int i = 0; i < dataList.size(); i++) {				
							goUpListViewAdapter.dataList.add(dataList.get(i));
						}
						mActivity.goUpListViewAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.hushenLv);
					}else{
						getInstance().DownLoadFlux("0");
					}					
				}
			
		}
    }
    
    /**
     * 设置排序方式
     */
    public void setSort() {
    	if(mActivity.rbUpperacent.isChecked()){
			String sort=(String) mCache.getCacheItem("sort");
			if(sort!=null){
				if(sort.equals("0")){
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);				
				}else if(sort.equals("1")){
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}					
			}else{
				ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}else if(mActivity.rbHsl.isChecked()){
			String sort=(String) mCache.getCacheItem("sort1");
			if(sort!=null){
				if(sort.equals("0")){
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);				
				}else if(sort.equals("1")){
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}					
			}else{
				ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}else if(mActivity.rbFlux.isChecked()){
			String sort = (String) mCache.getCacheItem("sort2");
			if(sort!=null){
				if(sort.equals("0")){
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);				
				}else if(sort.equals("1")){
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}					
			}else{
				ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}
	}
	
	/**
	 * 给相应的控件设置点击事件
	 */
	private void setListener(){
		// Error panel, sort bar and footer share one listener code. The three radio buttons share
		// a second and the list and grid a third. All events go to the single controller, which
		// decides the action from the code and view.
		hushenLv.setAdapter(goUpListViewAdapter);
		this.registerListener(7974913, llLoadingError, mController);
		this.registerListener(7974913, llSort, mController);
		this.registerListener(7974913, llFooter, mController);
		
		this.registerListener(7974914, rbUpperacent, mController);
		this.registerListener(7974914, rbHsl, mController);
		this.registerListener(7974914, rbFlux, mController);
		
		this.registerListener(7974916, hushenLv, mController);
		this.registerListener(7974916, hushen_gridview_other, mController);
		
	}
    
	/**
	 * 计算时间间隔，到达间隔时间时本地刷新
	 */
     public void calculateTimeDiff(){
    	 if((SystemClock.elapsedRealtime()-mLongTime)>=180000){
    		 reFresh();    		 
    	 }else{
    		 long dataLong = SystemClock.elapsedRealtime()-mLongTime;
    		 initCtrl(180000-dataLong);
    	 }
     }
     
     /**
 	 * 收到数据的处理
 	 */
 	public void OnReceiveData(){
 		llLoading.setVisibility(View.GONE); 		
 		llLoadingError.setVisibility(View.GONE);
 		customizationScrollView.setVisibility(View.VISIBLE);		
 		mLongTime = SystemClock.elapsedRealtime();
 		customizationScrollView.onRefreshComplete();
 	}
 	/**
 	 * 主线程传递过来得handle
 	 * @return
 	 */
 	public Handler getmHandler(){
 		return mHandler;
 	}
 	
 	/**
	 * 更新消息队列
	 */
	public Handler mHandler =new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// otherList is reloaded before the switch on every message, including the socket case.
			// Each case that reads it checks it for null first.
			otherList = (List<PriceInfo>) mCache.getCacheItem("PriceHuShenOtherRequest");
			super.handleMessage(msg);
			switch (msg.what) {
			// Index quotes arrived. The grid is refilled only when the cached list exists and is
			// non-empty; otherwise the grid keeps what it showed.
			case OTHER:
				OnReceiveData();
				if (otherList != null
						&& otherList.size() > 0) {
					otherGridViewAdapter.otherList.clear();
					for (int i = 0; i < otherList
							.size(); i++) {
						otherGridViewAdapter.otherList
								.add(otherList.get(i));
					}
					
					otherGridViewAdapter
							.notifyDataSetChanged();

				}
				break;
			// A ranking result arrived. The cache lookup of setOrder is repeated for the checked
			// tab, without touching the heading text or the stored button id.
			case UP_PERCENT:
				OnReceiveData();
				if (rbUpperacent.isChecked()) {
					hushenLv
							.setAdapter(goUpListViewAdapter);
					String sort = (String) mCache
							.getCacheItem("sort");
					if (sort != null) {
						if (sort.equals("0")) {
							List<PriceInfo> dataList = (List<PriceInfo>) mCache
									.getCacheItem("PriceHuShenUppercentRequest");
							if (dataList != null) {
								goUpListViewAdapter.dataList
										.clear();
								for (int i = 0; i < dataList
										.size(); i++) {
									goUpListViewAdapter.dataList
											.add(dataList
													.get(i));
								}
								mActivity.goUpListViewAdapter
										.notifyDataSetChanged();
								Utility
										.setListViewHeightBasedOnChildren(mActivity.hushenLv);
							} else {
								// If the cache is still empty for this order, the same download is
								// started again.
								PriceHuShenActivity
										.getInstance()
										.DownLoadUppercent("0");
							}
						} else if (sort.equals("1")) {
							List<PriceInfo> dataList = (List<PriceInfo>) mCache
									.getCacheItem("PRICE_HUSHEN_UPPERCENT_REQUEST");
							if (dataList != null) {
								goUpListViewAdapter.dataList
										.clear();
								for (int i = 0; i < dataList
										.size(); i++) {									
									goUpListViewAdapter.dataList
											.add(dataList
													.get(i));
								}
								mActivity.goUpListViewAdapter
										.notifyDataSetChanged();
								Utility
										.setListViewHeightBasedOnChildren(mActivity.hushenLv);
							} else {
								PriceHuShenActivity
										.getInstance()
										.DownLoadUppercent("1");
							}
						}
					} else {
						List<PriceInfo> dataList = (List<PriceInfo>) mCache
								.getCacheItem("PriceHuShenUppercentRequest");
						if (dataList != null) {
							goUpListViewAdapter.dataList
									.clear();
							for (int i = 0; i < dataList
									.size(); i++) {
								goUpListViewAdapter.dataList
										.add(dataList.get(i));
								
							}
							mActivity.goUpListViewAdapter
									.notifyDataSetChanged();
							Utility
									.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						} else {
							PriceHuShenActivity.getInstance()
									.DownLoadUppercent("0");
						}
					}
				} else if (rbHsl.isChecked()) {
					hushenLv
							.setAdapter(goUpListViewAdapter);
					String sort = (String) mCache
							.getCacheItem("sort1");
					if (sort != null) {
						if (sort.equals("0")) {
							List<PriceInfo> dataList = (List<PriceInfo>) mCache
									.getCacheItem("PriceHuShenHSLRequest");
							if (dataList != null) {
								goUpListViewAdapter.dataList
										.clear();
								for (int i = 0; i < dataList
										.size(); i++) {
									
									goUpListViewAdapter.dataList
											.add(dataList
													.get(i));
								}
								mActivity.goUpListViewAdapter
										.notifyDataSetChanged();
								Utility
										.setListViewHeightBasedOnChildren(mActivity.hushenLv);
							} else {
								PriceHuShenActivity
										.getInstance()
										.DownLoadHSL("0");
							}
							ivSort
									.setImageResource(R.drawable.common_functionbar_arrow_down);
						} else if (sort.equals("1")) {
							List<PriceInfo> dataList = (List<PriceInfo>) mCache
									.getCacheItem("PRICE_HUSHEN_HLS_REQUEST");
							if (dataList != null) {
								goUpListViewAdapter.dataList
										.clear();
								for (int i = 0; i < dataList
										.size(); i++) {									
									goUpListViewAdapter.dataList
											.add(dataList
													.get(i));
								}
								mActivity.goUpListViewAdapter
										.notifyDataSetChanged();
								Utility
										.setListViewHeightBasedOnChildren(mActivity.hushenLv);
							} else {
								PriceHuShenActivity
										.getInstance()
										.DownLoadHSL("1");
							}					
						}
					} else {
						List<PriceInfo> dataList = (List<PriceInfo>) mCache
								.getCacheItem("PriceHuShenHSLRequest");
						if (dataList != null) {
							goUpListViewAdapter.dataList
									.clear();
							for (int i = 0; i < dataList
									.size(); i++) {
								goUpListViewAdapter.dataList
										.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter
									.notifyDataSetChanged();
							Utility
									.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						} else {
							PriceHuShenActivity.getInstance()
									.DownLoadHSL("0");
						}
					}

				} else if (rbFlux.isChecked()) {
					hushenLv
							.setAdapter(goUpListViewAdapter);
					String sort = (String) mCache
							.getCacheItem("sort2");
					if (sort != null) {
						if (sort.equals("0")) {
							List<PriceInfo> dataList = (List<PriceInfo>) mCache
									.getCacheItem("PriceHuShenFluxRequest");
							if (dataList != null) {
								goUpListViewAdapter.dataList
										.clear();
								for (int i = 0; i < dataList
										.size(); i++) {									
									goUpListViewAdapter.dataList
											.add(dataList
													.get(i));
								}
								mActivity.goUpListViewAdapter
										.notifyDataSetChanged();
								Utility
										.setListViewHeightBasedOnChildren(mActivity.hushenLv);
							} else {
								PriceHuShenActivity
										.getInstance()
										.DownLoadFlux("0");
							}
						} else if (sort.equals("1")) {
							List<PriceInfo> dataList = (List<PriceInfo>) mCache
									.getCacheItem("PRICE_HUSHEN_FLUX_REQUEST");
							if (dataList != null) {
								goUpListViewAdapter.dataList
										.clear();
								for (int i = 0; i < dataList
										.size(); i++) {									
									goUpListViewAdapter.dataList
											.add(dataList
													.get(i));
								}
								mActivity.goUpListViewAdapter
										.notifyDataSetChanged();
								Utility
										.setListViewHeightBasedOnChildren(mActivity.hushenLv);
							} else {
								PriceHuShenActivity
										.getInstance()
										.DownLoadFlux("1");
							}
							ivSort
									.setImageResource(R.drawable.common_functionbar_arrow_up);
						}
					} else {
						List<PriceInfo> dataList = (List<PriceInfo>) mCache
								.getCacheItem("PriceHuShenFluxRequest");
						if (dataList != null) {
							goUpListViewAdapter.dataList
									.clear();
							for (int i = 0; i < dataList
									.size(); i++) {
								goUpListViewAdapter.dataList
										.add(dataList.get(i));
							}
							mActivity.goUpListViewAdapter
									.notifyDataSetChanged();
							Utility
									.setListViewHeightBasedOnChildren(mActivity.hushenLv);
						} else {
							PriceHuShenActivity.getInstance()
									.DownLoadFlux("0");
						}
					}
				}
				break;
			// A socket price push arrived. The pushed quote is read from the cache under
			// "BoradcastReceiverPriceInfo" and merged into the grid entries whose codes match.
			case 2:
				PriceInfo priceInfo1 = new PriceInfo();
				// A local cache variable shadows the field here; both come from the same
				// DataCache.getInstance().getCache() call.
				MemberCache mCache = (MemberCache) DataCache.getInstance()
						.getCache();
				priceInfo1 = (PriceInfo) mCache
						.getCacheItem("BoradcastReceiverPriceInfo");

				boolean isExist = true;// 判断是否存在需要更新的指数
				if (priceInfo1 != null && otherList != null
						&& otherList.size() > 0) {
					for (int i = 0; i < otherList.size(); i++) {
						// A pushed code matches when it equals the entry's market concatenated
						// with its code. For example, market "AB" and code "123" match a pushed
						// code of "AB123".
						if (priceInfo1.getCode().equals(
								otherList.get(i).getMarket()
										+ otherList.get(i)
												.getCode())) {
							Log.i(
									"PriceHuShenActivity",
									"3.11处理action名字相对应的广播===== 3.11PriceHuShenActivity");
							isExist = true;
							otherList.get(i).setNow(
									priceInfo1.getNow());
							// The change is measured from the entry's open price. For example, now
							// 10.5 and open 10.0 give up 0.5 and uppercent 0.5 × 100 / 10.0 = 5.0.
							// An open of 0 makes the double division yield infinity or NaN rather
							// than throw.
							double up = priceInfo1.getNow()
									- otherList.get(i).getOpen();// 先设置涨跌数字的UI
							otherList.get(i).setUp(up);
							double uppercent = (up * 100)
									/ otherList.get(i).getOpen();// 设置UppercentUI
							otherList.get(i).setUppercent(
									uppercent);
							// After each match the grid adapter's list is rebuilt from otherList,
							// so the new price shows immediately.
							otherGridViewAdapter.otherList
									.clear();
							for (int j = 0; j < otherList
									.size(); j++) {
								otherGridViewAdapter.otherList
										.add(otherList.get(j));
							}
							otherGridViewAdapter
									.notifyDataSetChanged();
						} else {
							isExist = false;
						}
					}
					// isExist is overwritten on every loop pass, so after the loop it holds the
					// result of the final comparison. The extra notify, the reset of the refresh
					// clock and the end of the refresh indicator run only when the last grid entry
					// matched.
					if (isExist) {
						otherGridViewAdapter
								.notifyDataSetChanged();
						mLongTime = SystemClock
								.elapsedRealtime();
						customizationScrollView
								.onRefreshComplete();
					}
				}
				break;
			}
		}
	};
	
	
	/**
	 * Turns each broadcast with action "SocketMsg" into handler message 2. The price itself is not
	 * in the message; the handler reads it from the cache.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("SocketMsg")){
				mHandler.sendEmptyMessage(2);
			}
		}
	};
	
	public void registerBoradcastReceiver(){
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("SocketMsg");
		//注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration made in onCreate.
		unregisterReceiver(mBroadcastReceiver);
		super.onDestroy();
	}	
    /**
     * 刷新所有
     */
    public void DownLoadAll() {
    	DownLoadUppercent("0");
    	DownLoadOtherJSONDate();    	
    }
    /**
     * Always re-requests the index quotes, then the ranking of the checked tab in its stored
     * order. A missing order means "0", and any value other than "0" or "1" starts no ranking
     * request. It is called by pull-to-refresh, by calculateTimeDiff and by the timer task, which
     * runs it on the timer's background thread.
     */
    public void reFresh(){
    	DownLoadOtherJSONDate();
		if(rbUpperacent.isChecked()){
			String sort=(String) mCache.getCacheItem("sort");
			if(sort!=null){
				if(sort.equals("0")){
					PriceHuShenActivity.getInstance().DownLoadUppercent("0");
				}else if(sort.equals("1")){
					PriceHuShenActivity.getInstance().DownLoadUppercent("1");
				}					
			}else{
				PriceHuShenActivity.getInstance().DownLoadUppercent("0");
			}
		}else if(rbHsl.isChecked()){
			String sort=(String) mCache.getCacheItem("sort1");
			if(sort!=null){
				if(sort.equals("0")){
					PriceHuShenActivity.getInstance().DownLoadHSL("0");
				}else if(sort.equals("1")){
					PriceHuShenActivity.getInstance().DownLoadHSL("1");
				}					
			}else{
				PriceHuShenActivity.getInstance().DownLoadHSL("0");
			}
		}else if(rbFlux.isChecked()){
			String sort = (String) mCache.getCacheItem("sort2");				
			if(sort!=null){
				if(sort.equals("0")){
					PriceHuShenActivity.getInstance().DownLoadFlux("0");
				}else if(sort.equals("1")){
					PriceHuShenActivity.getInstance().DownLoadFlux("1");
				}					
			}else{
				PriceHuShenActivity.getInstance().DownLoadFlux("0");
			}
		}    
    }
    /**
     * Requests quotes for the fixed list of three codes in stock_list, using a fixed field list.
     * The request object is handed to startTask.
     */
    public void DownLoadOtherJSONDate() {
		Parameter reqParam = new Parameter();

		reqParam.addParameter("version", String.valueOf("1"));
		reqParam.addParameter("stock_list", String
				.valueOf("SH:000001|SZ:399001|SZ:399006"));
		reqParam.addParameter("field", String
				.valueOf("22:23:24:2:3:1:21:9"));
		Log.i("", "执行获取数据");
		PriceHuShenOtherRequest request = new PriceHuShenOtherRequest(
				reqParam);
		startTask(request);
	}	
	/**
	 * Requests the first page of ten rows with sort code 1 and the given order; callers pass "0"
	 * or "1".
	 */
	public void DownLoadUppercent(String order) {
		Log.i("DownLoadUppercent", "DownLoadUppercent");
		Parameter reqParam = new Parameter();
		reqParam.addParameter("version", String.valueOf("1"));
		reqParam.addParameter("sort", String.valueOf("1"));
		reqParam.addParameter("order", order);
		reqParam.addParameter("curpage", String.valueOf("1"));
		reqParam.addParameter("rowOfPage", String.valueOf("10"));
		reqParam.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		reqParam.addParameter("field", String
				.valueOf("22:23:24:2:1:21:12:9"));
		
		PriceHuShenUppercentRequest request = new PriceHuShenUppercentRequest(
				reqParam);		
		startTask(request);
	}

	/**
	 * Sends the same parameters as DownLoadUppercent with the order fixed to "1", through a
	 * different request class.
	 */
	public void DownLoadDownpercent() {
		Parameter reqParam = new Parameter();

		reqParam.addParameter("version", String.valueOf("1"));
		reqParam.addParameter("sort", String.valueOf("1"));
		reqParam.addParameter("order", String.valueOf("1"));
		reqParam.addParameter("curpage", String.valueOf("1"));
		reqParam.addParameter("rowOfPage", String.valueOf("10"));
		reqParam.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		reqParam.addParameter("field", String
				.valueOf("22:23:24:2:1:21:12:9"));
		Log.i("", "DownLoadDownpercent执行获取数据");
		
		PriceHuShenDownpercentRequest request = new PriceHuShenDownpercentRequest(
				reqParam);
		startTask(request);
	}
	/**
	 * Sort code 8. The field list differs from the up-percent one only in its fifth entry, 8
	 * instead of 1.
	 */
	public void DownLoadHSL(String order) {
		Log.i("DownLoadUppercent", "DownLoadHSL");
		Parameter reqParam = new Parameter();
		reqParam.addParameter("version", String.valueOf("1"));
		reqParam.addParameter("sort", String.valueOf("8"));
		reqParam.addParameter("order", order);
		reqParam.addParameter("curpage", String.valueOf("1"));
		reqParam.addParameter("rowOfPage", String.valueOf("10"));
		reqParam.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		reqParam.addParameter("field", String
				.valueOf("22:23:24:2:8:21:12:9"));
		
		PriceHuShenHSLRequest request = new PriceHuShenHSLRequest(
				reqParam);		
		startTask(request);
	}
	/**
	 * Sort code 16. The fifth field entry is 16 here as well, following the same pairing of sort
	 * code and field.
	 */
	public void DownLoadFlux(String order) {
		Log.i("DownLoadFlux", "DownLoadFlux");
		Parameter reqParam = new Parameter();
		reqParam.addParameter("version", String.valueOf("1"));
		reqParam.addParameter("sort", String.valueOf("16"));
		reqParam.addParameter("order", order);
		reqParam.addParameter("curpage", String.valueOf("1"));
		reqParam.addParameter("rowOfPage", String.valueOf("10"));
		reqParam.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		reqParam.addParameter("field", String
				.valueOf("22:23:24:2:16:21:12:9"));
		
		PriceHuShenFluxRequest request = new PriceHuShenFluxRequest(
				reqParam);		
		startTask(request);
	}
	/**
	 * Returns the static instance, which is null before the first onCreate; both branches return
	 * mActivity's current value.
	 */
	public static PriceHuShenActivity getInstance() {
		if (mActivity != null) {
			return mActivity;
		} else {
			return null;
		}

	}
	
	public void setOther(int searchOtherId,List<PriceInfo> priceInfo){		
		
	}	
	
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			// Back must be pressed twice within 2000 ms to finish. The first press after launch
			// always shows the toast, because mExitTime starts at 0. For example, a press at t and
			// another at t+1500 finishes the activity, while a second press at t+2500 only shows
			// the toast again.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if ((System.currentTimeMillis() - mExitTime) > 2000) {
					Toast.makeText(this, "再按一次退出应用,将不会接收任何消息!",
							Toast.LENGTH_SHORT).show();
					 mExitTime = System.currentTimeMillis();
				} else {
					finish();
				}
				// Consuming the back key stops the default handling from finishing the activity on
				// the first press; other keys go to the superclass.
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
	 /**
	  * Creates a daemon Timer (constructor argument true), whose thread does not keep the process
	  * alive. The task is scheduled once, after time milliseconds.
	  */
	 private void initCtrl(long time)
		{
			timer = new Timer(true);
			myTimerTask = new MyTimerTask();
			if (timer != null)
			{
				timer.schedule(myTimerTask, time);
			}
		}
		
		/**
		 * One-shot refresh for the timed path. run executes on the Timer's background thread,
		 * resets priceHuShen, calls reFresh and then cancels the task held in myTimerTask.
		 */
		public class MyTimerTask extends TimerTask
		{
			@Override
			public void run()
			{
				priceHuShen=0;
				reFresh();
				myTimerTask.cancel();
			}
		}


}
