/*
 * Drives the single-stock list. Tapping the sort label switches between two orders and sends a
 * fresh first-page request. The search button opens the search screen, and a tapped row opens the
 * quote screen unless its price marks it halted. The sort direction is kept in the shared member
 * cache under sort and sort_state, and is_sort records that a sort was requested. The fragment
 * given to setConjunctureFragment supplies the context for the halted toast, so it must be set
 * before rows are tapped.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.activitys.SingleStockSearchActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;

import java.util.Map;

public class ConjuncyureSingleListActivityListviewController extends ListenerControllerAdapter implements View.OnClickListener ,AdapterView.OnItemClickListener,AbsListView.OnScrollListener {
	
	private ConjunctureFragment conjunctureFragment;
	private ConjunctureSingleActivity conjunctureSingleActivity;
	private ImageView single_stock_jia;
	private Button searchButton;//单股搜索按钮
	private TextView tv_sort;
	
	public static final int ON_CLICK = 1;
	public static final int ON_CLICK_SORT = 2;
	public static final int LISTVIEW_ONTEMCLICK = 5;
	public static final int LISTVIEW_ONSCROLL = 6;
	
	private String page;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	public void setConjunctureSingleActivity(
			ConjunctureSingleActivity conjunctureSingleActivity) {
		this.conjunctureSingleActivity = conjunctureSingleActivity;
	}

	public void setConjunctureFragment(ConjunctureFragment conjunctureFragment) {
		this.conjunctureFragment = conjunctureFragment;
	}

	public void setSingle_stock_jia(ImageView single_stock_jia) {
		this.single_stock_jia = single_stock_jia;
	}

	@Override
	public void register(int control_id, View view) {
		switch(control_id){
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_CLICK_SORT:
			view.setOnClickListener(this);
			this.tv_sort = (TextView)view;
			break;
		case LISTVIEW_ONTEMCLICK:
			((ListView)view).setOnItemClickListener(this);
			break;
		case LISTVIEW_ONSCROLL:	
			((ListView)view).setOnScrollListener(this);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tap flips the cached sort value. The first tap finds none, seeds "true", then flips
		// it to "false" with order "1" and state up; the next tap gives order "0" and state down.
		case R.id.tv_sort:
			memberCache.addCacheItem("is_sort", "true");
			if(memberCache.getCacheItem("sort") == null){
				memberCache.addCacheItem("sort", "true");
			}
			
			String order_xiaomi = null;
			// The cache value is compared with the string "true", so it must be stored as text, as
			// every write in this method does.
			if(memberCache.getCacheItem("sort").equals("true")){
				memberCache.addCacheItem("sort", "false");
				order_xiaomi = "1";
				memberCache.addCacheItem("sort_state", "up");
			}else{
				memberCache.addCacheItem("sort", "true");
				order_xiaomi = "0";
				memberCache.addCacheItem("sort_state", "down");
			}
			
			
			memberCache.getIntegerCacheItem("curPage_singstock");
			
			// The request always asks for page 1 with 14 rows, so a re-sort restarts the list from
			// the top.
			Parameter param = new Parameter();
			param.addParameter("funcno", "21000");
			param.addParameter("version", "1");
			param.addParameter("sort", "1");
			param.addParameter("order", order_xiaomi);
			param.addParameter("rowOfPage", "14");
			param.addParameter("curPage", "1");
			// The board chosen last (沪深A股 for the list the tab opens with).
			param.addParameter("type", ((Map<String, String>) memberCache.getCacheItem("stock_name_tag_map")).get("stock_type_two"));
			// A colon-separated list of numeric field ids, sent as one parameter.
			param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			getTaskScheduler().start(new ConjunctureCustRequest(param));
			break;

		case R.id.btn_search_single:
			Intent searchIntent = new Intent(getContext(),SingleStockSearchActivity.class);
			getContext().startActivity(searchIntent);
			break;
		}
	}

	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Here the row comes from the adapter, unlike the cached-list lookup used by the optional
		// list controllers.
		ConjunctureSingleEntity entity = (ConjunctureSingleEntity) ((Adapter) parent.getAdapter())
				.getItem(position);
		if (entity.getCurrent_price().equals("0.0")) {
			// The toast uses the fragment's activity as its context, not getContext, so
			// conjunctureFragment must already be set.
			Toast.makeText(conjunctureFragment.getActivity(), "当前股票已停盘！", Toast.LENGTH_SHORT).show();
		} else {
			// Any price other than the text "0.0" opens the quote screen with the row's name, code
			// and market.
			Intent intent = new Intent(getContext(),StockActivity.class);
			intent.putExtra("name", entity.getStock_name());
			intent.putExtra("code", entity.getStock_code());
			intent.putExtra("market", entity.getMarket_code()); 
			getContext().startActivity(intent);
		}	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	public void setSearchButton(Button searchButton) {
		this.searchButton = searchButton;
	}

}
