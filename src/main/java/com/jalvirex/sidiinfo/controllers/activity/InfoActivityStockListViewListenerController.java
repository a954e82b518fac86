/*
 * Handles taps on the stock list of the article detail screen. register attaches this object as
 * the item-click or click listener. onItemClick picks the target screen by which of the adapter's
 * three lists is non-empty, checked in the order market index, single stock, industry, and uses
 * position as an index into that list. Any exception raised while handling a tap finishes the
 * activity. The activity must be supplied through the one-argument constructor, because
 * onItemClick reads its list view.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.adapters.InfoActivityStockAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.Map;

public class InfoActivityStockListViewListenerController extends ListenerControllerAdapter
		implements View.OnClickListener,AdapterView.OnItemClickListener {
	/**
	 * Same tag meanings as in register below: 1 attaches onClick, 2 attaches onItemClick.
	 */
	public final static int ON_CLICK = 1;
	public final static int LISTVIEW_ONTEMCLICK = 2;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private ArrayList<Map<String, String>> infolist;
	int tag_other = 1;
	int tag_stock = 1;
	

	/**
	 * These three lists are read from the shared cache once, when the object is built, and are
	 * null if their keys are absent at that moment.
	 */
	private ArrayList<ConjunctureDapanEntity> dList = (ArrayList<ConjunctureDapanEntity>) memberCache
			.getCacheItem("stockDapanLiat");
	private ArrayList<ConjunctureTradeEntity> tlist = (ArrayList<ConjunctureTradeEntity>) memberCache
			.getCacheItem("stockTradeList");
	private ArrayList<ConjunctureSingleEntity> slsit = (ArrayList<ConjunctureSingleEntity>) memberCache
			.getCacheItem("stockSingleList");

	/**
	 * Set only by the one-argument constructor.
	 */
	private InfoActivity activity;
	
	public InfoActivityStockListViewListenerController() {
		super();
	}
	
	public InfoActivityStockListViewListenerController(InfoActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Reused by the market-index branch only; the other branches build local intents.
	 */
	private Intent intent;

	@Override
	public void register(int tag, View source) {
		switch (tag) {
		case ON_CLICK:
			source.setOnClickListener(this);
			break;
		case LISTVIEW_ONTEMCLICK:
			((ListView) source).setOnItemClickListener(this);
			break;
		default:
			break;
		}

	}

	/**
	 * 查看。。
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		try {
			ListView lv_info_stock = activity.getLv_info_stock();
			InfoActivityStockAdapter stockAdapter = (InfoActivityStockAdapter) lv_info_stock.getAdapter();
			Log.e("---------", "-------");
			// Order decides the target: if the index list has entries, every tap is read from it
			// even when the other lists also hold data.
			if (stockAdapter.getDlist()!=null && stockAdapter.getDlist().size()!=0) {
				ConjunctureDapanEntity conjunctureDapanEntity = (ConjunctureDapanEntity) stockAdapter.getDlist().get(position);
				// Index entries open the detail quote screen with name, code, market and code
				// type.
				intent = new Intent(getContext(), StockDetailsActivity.class);
				intent.putExtra("name", conjunctureDapanEntity.getStock_name());
				intent.putExtra("code", conjunctureDapanEntity.getStock_code());
				intent.putExtra("market", conjunctureDapanEntity.getMarket_code());
				intent.putExtra("type", conjunctureDapanEntity.getCode_type());
				getContext().startActivity(intent);
			}else if (stockAdapter.getSlist()!=null && stockAdapter.getSlist().size()!=0) {
				// Single stocks open the stock screen with name, code and market only.
				ConjunctureSingleEntity conjunctureSingleEntity = (ConjunctureSingleEntity) stockAdapter.getSlist().get(position);
				
				String current_price = conjunctureSingleEntity.getCurrent_price();
				try {
					Intent intent = new Intent(getContext(),
							StockActivity.class);
					intent.putExtra("name",
							conjunctureSingleEntity.getStock_name());
					intent.putExtra("code",
							conjunctureSingleEntity.getStock_code());
					intent.putExtra("market",
							conjunctureSingleEntity.getMarket_code());
					getContext().startActivity(intent);
					
				} catch (Exception e) {
					// If starting the screen fails, a price of "0.0" shows a suspended-trading
					// toast; any other price retries the same launch.
					if (current_price.equals("0.0")) {
						Toast.makeText(getContext(),
							  "当前股票已停盘！", Toast.LENGTH_SHORT).show();
					}else {
						Intent intent = new Intent(getContext(),
								StockActivity.class);
						intent.putExtra("name",
								conjunctureSingleEntity.getStock_name());
						intent.putExtra("code",
								conjunctureSingleEntity.getStock_code());
						intent.putExtra("market",
								conjunctureSingleEntity.getMarket_code());
						getContext().startActivity(intent);
					}
				}
			}else if (stockAdapter.getTlist()!=null && stockAdapter.getTlist().size()!=0) {
				
				// Industry entries pass the industry code under the key "stock_code".
				ConjunctureTradeEntity conjunctureTradeEntity = (ConjunctureTradeEntity) stockAdapter.getTlist().get(position);
				Intent intent = new Intent(getContext(),
						ConjunctureTradeActivity.class);
				intent.putExtra("stock_code", conjunctureTradeEntity.getIndustry_code());
				getContext().startActivity(intent);
			}
		} catch (Exception e) {
			activity.finish();
		}
	}

	/**
	 * No view ids are handled, so views registered for clicks do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		default:
			break;
		}
	}

}
