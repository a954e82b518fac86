/*
 * Opens the trade detail screen for a tapped row of the cached optional trade list and passes the
 * row entity as an intent extra. Click and scroll listeners are attached by register but take no
 * action.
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
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;

import java.util.ArrayList;

public class ConjuncyureOptionalTradeListviewController extends ListenerControllerAdapter implements View.OnClickListener ,AdapterView.OnItemClickListener,AbsListView.OnScrollListener {
	
	private ConjunctureFragment conjunctureFragment;

	public static final int ON_CLICK = 1;
	public static final int ON_CLICK_SORT = 2;
	public static final int LISTVIEW_ONTEMCLICK = 5;
	public static final int LISTVIEW_ONSCROLL = 6;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	public ConjunctureFragment getConjunctureFragment() {
		return conjunctureFragment;
	}

	/**
	 * ON_CLICK and ON_CLICK_SORT behave the same; other ids attach nothing.
	 */
	@Override
	public void register(int control_id, View view) {
		switch(control_id){
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_CLICK_SORT:
			view.setOnClickListener(this);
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
		default:
			break;
		}
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The list is fetched from the shared cache on every tap rather than from the adapter, so
		// the position is used as an index into the cached list.
		ArrayList<ConjunctureTradeEntity> tradelist = 
				(ArrayList<ConjunctureTradeEntity>)memberCache.getCacheItem("conjunctureOptionalTradeList");
		// A missing or empty list means no screen is opened.
		if(tradelist == null || tradelist.size() == 0){
			return;
		}
		ConjunctureTradeEntity entity = tradelist.get(position);
		
		Intent toTradeIntent = new Intent(getContext(),ConjunctureTradeActivity.class);
		// The whole entity travels under the key tradeEntity, so it must be storable in an intent
		// as Serializable or Parcelable.
		toTradeIntent.putExtra("tradeEntity", entity);
		getContext().startActivity(toTradeIntent);
	}

	
	/**
	 * Scroll events are accepted but ignored, so this list does not load more pages.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

}
