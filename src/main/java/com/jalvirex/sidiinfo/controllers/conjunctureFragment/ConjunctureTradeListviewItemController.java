/*
 * Handles taps and long presses on a list of trade entries. A tap opens the trade screen for that
 * row. A long press shows a delete overlay inside the row and saves the row's entity and overlay
 * view in fields. The inner click listener then reads those fields to send a removal request
 * through the task scheduler and hide the overlay. A boolean gate allows one overlay at a time: a
 * long press closes it, and only confirm or cancel opens it again.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureAddZixuanTradeCustRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;

public class ConjunctureTradeListviewItemController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener
,AbsListView.OnScrollListener,View.OnClickListener,AdapterView.OnItemLongClickListener{

	/**
	 * Control ids accepted by register; each one selects which listener is attached to the passed
	 * view.
	 */
	public static final int LISTVIEW_ONTEMCLICK = 0;
	public static final int ONCLICK = 1;
	public static final int LISTVIEW_ONTEMLONGCLICK = 3;
	
	ConjunctureTradeEntity conjunctureTradeEntity;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	View layout;
	
	/**
	 * Fetched from the shared member cache once, when this controller is built; long-press
	 * positions index into this list, not into the adapter.
	 */
	ArrayList<ConjunctureTradeEntity> tradelist = 
			(ArrayList<ConjunctureTradeEntity>)memberCache.getCacheItem("conjunctureOptionalTradeList");
	
	@Override
	public void register(int control_id, View view) {
		// Ids other than the three constants match no case and attach nothing.
		switch(control_id){
		case LISTVIEW_ONTEMCLICK:
			((ListView)view).setOnItemClickListener(this);
			break;
		case ONCLICK:
			((TextView)view).setOnClickListener(this);
			break;
		case LISTVIEW_ONTEMLONGCLICK:
			((ListView)view).setOnItemLongClickListener(this);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Takes the row object from the adapter itself, so the opened screen matches what that row
		// shows.
		ConjunctureTradeEntity entity = (ConjunctureTradeEntity) ((Adapter) parent.getAdapter())
				.getItem(position);
		
		Intent toTradeIntent = new Intent(getContext(),ConjunctureTradeActivity.class);
		toTradeIntent.putExtra("tradeEntity", entity);
		getContext().startActivity(toTradeIntent);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
	/**
	 * True while no delete overlay is open; a long press clears it and either overlay button sets
	 * it again.
	 */
	private boolean flag = true; 

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// While an overlay is already open, the press is consumed and ignored, so a second row
		// cannot open its own overlay.
		if (flag) {
			conjunctureTradeEntity = tradelist.get(position);
			layout = view.findViewById(R.id.trade_delete_layout);
			Button delete_sure = (Button)view.findViewById(R.id.delete_sure);
			Button delete_cancer = (Button)view.findViewById(R.id.delete_cancer);
			layout.setVisibility(View.VISIBLE);
			delete_sure.setOnClickListener(new MyClickListener());
			delete_cancer.setOnClickListener(new MyClickListener());
			
			// The chosen index is also kept in the shared cache, next to the entity and view held
			// in fields.
			memberCache.addCacheItem("delete_trade_zixuan_id", position);
			flag=false;
			// Returning false leaves the long press unconsumed by this listener.
			return false;
		} else {
			return true;
		}
	}

	private class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Both branches hide the overlay saved by the long press and reopen the gate. Only
			// confirm sends a request, built from the saved entity's industry code and the
			// signed-in user's id.
			switch (v.getId()) {
			case R.id.delete_sure:
				String industry_code = conjunctureTradeEntity.getIndustry_code();
				UserEntity entity = User.getInstance().getUser();
				String user_id = entity.getUserid();
				
			
				Parameter param = new Parameter();
				param.addParameter("funcid", "205010");
				param.addParameter("user_id", user_id);
				param.addParameter("industry_code", industry_code);
				param.addParameter("operate_type", "1");
				getTaskScheduler().start(new ConjunctureAddZixuanTradeCustRequest(param));
				
				layout.setVisibility(View.GONE);
				flag = true;
				break;
			case R.id.delete_cancer:
				layout.setVisibility(View.GONE);
				flag = true;
				break;
			}
		}
	}
	
}
