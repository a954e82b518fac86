/*
 * Handles list events for a market overview list and a watchlist. A tap opens stock details for
 * the row. Scrolling to the bottom asks for the next page. A long press opens a confirm panel
 * whose confirm button sends a request for that stock. The list data, current page and load flag
 * are read from the shared member cache. The flag field lets only one panel be open at a time.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureAddZixuanStockCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequestSecond;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureDapanListviewController extends ListenerControllerAdapter
                                                implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener{

	/**
	 * These ids are passed to register to choose which listener to attach to the list; any other
	 * id attaches nothing.
	 */
	public final static int LISTVIEW_ONTEMCLICK = 5;
	public final static int LISTVIEW_ONSCROLL = 6;
	public final static int LISTVIEW_ONTEMLONGCLICK = 7;
	
	private View layout;
    private Intent intent;
	private String type;
	
	private String page;
	
	private ConjunctureSingleEntity conjunctureSingleEntity;
	
	/**
	 * The cached lists, page number and load flag used below all come from this shared member
	 * cache.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	//用于从缓存中获取自选数据
	private ArrayList<ConjunctureSingleEntity> alist = 
			(ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("conjunctureOptionalSingleList");
	
	/**
	 * True while no delete panel is open; long press works only when it is true, and both panel
	 * buttons set it back.
	 */
	private boolean flag = true;
	
	private ConjunctureSingleActivity conjunctureSingleActivity; 
	
	public void setType(String type) {
		this.type = type;
	}

	public void setConjunctureSingleActivity(
			ConjunctureSingleActivity conjunctureSingleActivity) {
		this.conjunctureSingleActivity = conjunctureSingleActivity;
	}

	@Override
	public void register(int id, View control) {

		switch (id) {
		case LISTVIEW_ONTEMCLICK:
			((ListView) control).setOnItemClickListener(this);
			break;
		case LISTVIEW_ONSCROLL:
			((ListView) control).setOnScrollListener(this);
			break;
		case LISTVIEW_ONTEMLONGCLICK:
			((ListView) control).setOnItemLongClickListener(this);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		// The list is read from the cache on each tap, so position indexes the current cached list
		// and must be in its range.
		ArrayList<ConjunctureDapanEntity> clist = (ArrayList<ConjunctureDapanEntity>) memberCache
				.getCacheItem("conjunctureDapanList");
		
		intent = new Intent(getContext(), StockDetailsActivity.class);
		intent.putExtra("name", clist.get(position).getStock_name());
		intent.putExtra("code", clist.get(position).getStock_code());
		intent.putExtra("market", clist.get(position).getMarket_code());
		intent.putExtra("type", clist.get(position).getCode_type());
		getContext().startActivity(intent);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page number comes from the cache as stored; it is not incremented here.
		page = Integer.toString(memberCache.getIntegerCacheItem("curPage"));
        // For example, with 10 rows the bottom is reached when the last visible position is 9, so
        // 9 + 1 equals the count. The list must also be idle and the previous load must have
        // finished.
        if ((view.getLastVisiblePosition()+1) == view.getCount()	//最后一个可视为主数量等于总数量
                && scrollState == SCROLL_STATE_IDLE		//滚动静止时，-->SCROLL_STATE_TOUCH_SCROLL 触摸后滚动
                && memberCache.getStringCacheItem("conjunctureList_loadfinisf").equals("true")) {
        	// Marked as loading before the request starts, so later idle events at the bottom do
        	// not start duplicate requests.
        	memberCache.addCacheItem("conjunctureList_loadfinisf", "false");
        	//获取更多的参数配置
    		Parameter parameter = new Parameter();
    		Log.e("pagezhi1", page);
    		parameter.addParameter("funcno", "21000");
    		parameter.addParameter("version", "1");
    		parameter.addParameter("sort", "1");
    		parameter.addParameter("order", "0");
    		// Rows are asked for ten at a time.
    		parameter.addParameter("rowOfPage", "10");
    		parameter.addParameter("curPage", page);
    		parameter.addParameter("type", type);
    		getTaskScheduler().start(new ConjunctureCustRequestSecond(parameter));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// While a panel is already open, further long presses are consumed and do nothing.
		if(flag){
			// alist was read from the cache when this controller was created, so position indexes
			// that snapshot.
			conjunctureSingleEntity = alist.get(position);
			layout = view.findViewById(R.id.delete_layout);
			Button delete_sure = (Button) view.findViewById(R.id.delete_sure);
			Button delete_cancer = (Button) view.findViewById(R.id.delete_cancer);
			layout.setVisibility(View.VISIBLE);
			delete_sure.setOnClickListener(new MyClickListener());
			delete_cancer.setOnClickListener(new MyClickListener());
			//设置一个缓存参数，获取长安时的Item的id值
			memberCache.addCacheItem("delete_zixuan_id", position);
			flag=false;
		}else{
			return true;
		}
		
		// Returns true after the panel opens, so the long press is marked as consumed.
		return true;
	}
	
	/**
	 * Serves both panel buttons, telling them apart by view id.
	 */
	private class MyClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delete_sure:
				// Uses the entity and panel captured at the last long press.
				String market_code = conjunctureSingleEntity.getMarket_code();
				UserEntity user = User.getInstance().getUser();
				String userid = user.getUserid();
				Parameter param=new Parameter();
				param.addParameter("funcid", "205009");
				param.addParameter("user_id", userid);
				param.addParameter("market", market_code);
				param.addParameter("stock_code", conjunctureSingleEntity.getStock_code());
				param.addParameter("operate_type", "1");
				getTaskScheduler().start(new ConjunctureAddZixuanStockCustRequest(param));
				// Hiding the panel and resetting the flag lets the next long press open a panel
				// again.
				layout.setVisibility(View.GONE);
				flag=true;
				break;
			case R.id.delete_cancer:
				layout.setVisibility(View.GONE);
				flag=true;
				break;
			}
			
		}
		
	}

}
