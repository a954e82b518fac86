/*
 * Reacts to a list of watched stock rows. A tap copies the row's quote fields into an intent for
 * the detail screen, and stopping the scroll at the bottom requests the next page. Both paths read
 * shared state from the member cache: the row list, the current page number and a load-finished
 * flag. The paging request also carries the type given to setType. The flag acts as a lock so that
 * only one page request starts until it reads true again, and nothing in this class sets it back.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.activitys.ConjunctureZixuanActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequestSecond;
import com.jalvirex.sidiinfo.entitys.ConjunctureOptionalEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureZixuanListviewController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener ,AbsListView.OnScrollListener {
	
	private String type;
	private String page;
	
	/**
	 * Set this before a page load, since the value goes straight into the request's type
	 * parameter.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public static final int LISTVIEW_ONTEMCLICK = 5;
	public static final int LISTVIEW_ONSCROLL = 6;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	@Override
	public void register(int control_id, View view) {
		switch(control_id){
		
		case LISTVIEW_ONTEMCLICK:
			((ListView)view).setOnItemClickListener(this);
			break;
		case LISTVIEW_ONSCROLL:	
			((ListView)view).setOnScrollListener(this);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list is looked up on each tap, so it reflects the latest cached data; the position
		// must be in range for it.
		ArrayList<ConjunctureOptionalEntity> conjunctureZixuanList = 
				(ArrayList<ConjunctureOptionalEntity>)memberCache.getCacheItem("conjunctureOptionalList");
		Intent intent = new Intent(getContext(),ConjunctureZixuanActivity.class);
		intent.putExtra("stock_name", conjunctureZixuanList.get(position).getStock_name());
		intent.putExtra("stock_code", conjunctureZixuanList.get(position).getStock_code());
		intent.putExtra("current_price", conjunctureZixuanList.get(position).getCurrent_price());
		intent.putExtra("zuiGaoJia", conjunctureZixuanList.get(position).getZuiGaoJia());
		intent.putExtra("zuiDiJia", conjunctureZixuanList.get(position).getZuiDiJia());
		intent.putExtra("opening_price", conjunctureZixuanList.get(position).getOpening_price());
		intent.putExtra("yesterday_price", conjunctureZixuanList.get(position).getYesterday_price());
		intent.putExtra("total_amount", conjunctureZixuanList.get(position).getTotal_amount());
		intent.putExtra("zongLiang", conjunctureZixuanList.get(position).getZongLiang());
		intent.putExtra("market_code", conjunctureZixuanList.get(position).getMarket_code());
		intent.putExtra("code_type", conjunctureZixuanList.get(position).getCode_type());
		getContext().startActivity(intent);
		
	}
	private ConjunctureSingleActivity conjunctureSingleActivity;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The page number is read from the cache on every scroll-state change and turned into
		// text, e.g. 3 becomes "3".
		page = Integer.toString(memberCache.getIntegerCacheItem("curPage"));
		// Fires only when the view is idle and its last row is visible. With 10 rows and last
		// visible index 9, 9 + 1 == 10, so loading starts if the flag reads "true".
		if (view.getLastVisiblePosition() + 1 == view.getCount()
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&memberCache.getStringCacheItem("conjunctureList_loadfinisf").equals("true")) {
			// The flag is flipped before the task starts, so later idle events at the bottom send
			// no duplicate request.
			memberCache.addCacheItem("conjunctureList_loadfinisf", "false");
			Parameter parameter = new Parameter();
			Log.e("pagezhi1", page);
			parameter.addParameter("funcno", "21000");
			parameter.addParameter("version", "1");
			parameter.addParameter("sort", "1");
			parameter.addParameter("order", "0");
			parameter.addParameter("rowOfPage", "10");
			parameter.addParameter("curPage",page );
			parameter.addParameter("type", type);
			getTaskScheduler().start(new ConjunctureCustRequestSecond(parameter));
		}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		
	}

	public void setConjunctureSingleActivity(
			ConjunctureSingleActivity conjunctureSingleActivity) {
		this.conjunctureSingleActivity = conjunctureSingleActivity;
	}
	
}
