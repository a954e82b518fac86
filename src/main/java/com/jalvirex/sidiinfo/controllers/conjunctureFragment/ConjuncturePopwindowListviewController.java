/*
 * Controller for the watch-list ListView: register() attaches this object as either the item-click
 * or the scroll listener. Tapping a row reads the watch list from the shared cache key
 * "conjunctureOptionalList" and starts ConjunctureZixuanActivity. It passes that row's stock name,
 * market code and code type as intent extras. Both scroll callbacks are empty.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.activitys.ConjunctureZixuanActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureOptionalEntity;

import java.util.ArrayList;

/**
 * 项目：SIDIInfo
 *
 * 描述：自选股listview的controller
 */
public class ConjuncturePopwindowListviewController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener {

	/**
	 * Selector values for register(); any other value is ignored. In both cases the view must
	 * really be a ListView, or the cast throws.
	 */
	public static final int LISTVIEW_ONTEMCLICK = 5;
	public static final int LISTVIEW_ONSCROLL = 6;
	
	//控制缓存
	DataCache cache = DataCache.getInstance();
	/**
	 * Shared cache from the DataCache singleton, read again on every row tap, so each tap sees the
	 * current list.
	 */
	MemberCache memberCache = cache.getCache();
	@Override
	public void register(int switchCase, View view) {
		 
		 switch (switchCase) {
		 
		//listview的onitemclick事件
		case LISTVIEW_ONTEMCLICK:
			ListView listView = (ListView)view;
			listView.setOnItemClickListener(this);
			break;
		
		 
		//listview的onscroll事件
		case LISTVIEW_ONSCROLL:
			ListView listView2 = (ListView)view;
			listView2.setOnScrollListener(this);
			break;

		default:
			break;
		}
	}

	/**
	 * 
	 * 描述：转到单股详情界面
	 * @param adapterView
	 * @param view
	 * @param position
	 * @param id
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		
		//获取自选股list
		ArrayList<ConjunctureOptionalEntity> list2 = (ArrayList<ConjunctureOptionalEntity>)memberCache.getCacheItem("conjunctureOptionalList");
		
		//从自选启动单股详情界面
		Intent singliIntent = new Intent(this.getContext(),ConjunctureZixuanActivity.class);
		
		//将所点击的自选股的“股票名称”、“市场代码”、“股票类型”传给详情界面
				singliIntent.putExtra("stock_name", list2.get(position).getStock_name());//股票名称
				// Each extra is read by indexing the cached list with the tapped position. That
				// list must hold the adapter's rows in the same order, because a missing list or
				// an out-of-range position throws before startActivity runs.
				singliIntent.putExtra("market_code", list2.get(position).getMarket_code());
				//市场代码
				singliIntent.putExtra("code_type", list2.get(position).getCode_type());
				//股票类型
				
				
				getContext().startActivity(singliIntent);//跳转到单股详情界面
	}

	/**
	 * Both scroll callbacks are empty, so registering LISTVIEW_ONSCROLL has no visible effect.
	 */
	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

}
