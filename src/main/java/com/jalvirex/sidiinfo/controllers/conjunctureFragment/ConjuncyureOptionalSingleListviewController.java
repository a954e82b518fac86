/*
 * Opens the stock quote screen when a row of the cached single-stock list is tapped, or shows a
 * short toast when that stock's price marks it as not trading. Both click ids register a click
 * listener whose handler takes no action for any view id. The scroll callbacks are empty.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;

import java.util.ArrayList;

public class ConjuncyureOptionalSingleListviewController extends ListenerControllerAdapter implements View.OnClickListener ,AdapterView.OnItemClickListener,AbsListView.OnScrollListener {
	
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

	@Override
	public void register(int control_id, View view) {
		switch(control_id){
		// Both click ids attach the same listener; the handler's switch has only a default branch,
		// so no click has an effect.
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
		
		// Reads the list from the shared cache under conjunctureOptionalSingleList; a missing or
		// empty list ends the tap with no action.
		ArrayList<ConjunctureSingleEntity> alist = (ArrayList<ConjunctureSingleEntity>) 
				memberCache.getCacheItem("conjunctureOptionalSingleList");
		if(alist==null||alist.size() == 0){
			return;
		}
		ConjunctureSingleEntity entity = alist.get(position);
		// The price is compared as text, so only the exact string "0.0" counts as halted; "0" or
		// "0.00" would open the quote screen.
		if (entity.getCurrent_price().equals("0.0")) {
			Toast.makeText(getContext(), "当前股票已停盘！", Toast.LENGTH_SHORT).show();
		} else {
			// The row is read from the cached list, not from the adapter, so the cache must hold
			// the same order the view shows.
			Intent intent = new Intent(getContext(),StockActivity.class);
			intent.putExtra("name", alist.get(position).getStock_name());
			intent.putExtra("code", alist.get(position).getStock_code());
			intent.putExtra("market", alist.get(position).getMarket_code());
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


}
