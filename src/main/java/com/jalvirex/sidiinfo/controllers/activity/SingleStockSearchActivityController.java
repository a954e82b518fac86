/*
 * Drives the single-stock search screen. register attaches this object as a click, item-click or
 * text-change listener according to the ON_* code. Typing non-empty text starts a quick search,
 * the search button starts a full search, and tapping a result requests data for that stock's
 * market and code. Each action builds a Parameter and hands a request to the task scheduler.
 * setmActivity and setSearchText must be called before back or search clicks, because those paths
 * use the fields directly.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.SingleStockSearchActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.SingleStockQuickSearchRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.SingleStockSearchRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.StockInfoEntity;

public class SingleStockSearchActivityController extends ListenerControllerAdapter 
		implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

	public static final int ON_CLICK = 0x01;
	public static final int ON_ITEM_CLICK = 0x02;
	public static final int ON_TEXT_CHANGE = 0x03;

	DataCache cache;
	MemberCache memberCache;
	private SingleStockSearchActivity mActivity;
	private EditText searchText;

	public SingleStockSearchActivityController() {
		cache = DataCache.getInstance();
		memberCache = cache.getCache();
	}

	@Override
	public void register(int type, View view) {
		switch (type) {
		// The ON_ITEM_CLICK view must be a ListView and the ON_TEXT_CHANGE view an EditText, or
		// the cast throws ClassCastException; unknown codes register nothing.
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_ITEM_CLICK:
			((ListView) view).setOnItemClickListener(this);
			break;
		case ON_TEXT_CHANGE:
			((EditText) view).addTextChangedListener(this);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_back:
			mActivity.finish();
			break;
		// getContext() is cast to SingleStockSearchActivity here, and the loading view is made
		// visible before the search starts; it is not hidden in this class.
		case R.id.btn_search:
			((SingleStockSearchActivity) this.getContext()).getmLoadingView()
					.setVisibility(View.VISIBLE);
			doSearch(searchText.getText().toString().trim());
			break;
		}

	}

	/**
	 * A quick search sends the key exactly as typed, with no trimming, together with this
	 * controller's context.
	 */
	private void doQuikSearch(String key) {
		Parameter param = new Parameter();
		param.addParameter("key", key);
		param.addParameter("context", this.getContext());
		SingleStockQuickSearchRequest request = new SingleStockQuickSearchRequest(
				param);
		this.getTaskScheduler().start(request);
	}

	/**
	 * A full search sends fixed funcno, version and type values, and passes the button's trimmed
	 * text as q.
	 */
	private void doSearch(String key) {
		Parameter param = new Parameter();
		param.addParameter("funcno", "20007");
		param.addParameter("version", "1");
		param.addParameter("type", "0:1:9:10:2:17:18");
		param.addParameter("q", key);
		SingleStockSearchRequest request = new SingleStockSearchRequest(param);
		this.getTaskScheduler().start(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		// Assumes every adapter item is a StockInfoEntity.
		StockInfoEntity entity = (StockInfoEntity) adapter.getItem(position);
		ConjunctureSingleEntity mConjunctureCustEntity = new ConjunctureSingleEntity();
		mConjunctureCustEntity.setStock_code(entity.getStockcode());
		mConjunctureCustEntity.setMarket_code(entity.getStockmarket());
		
		// Joins market and code with a colon, so market "M" and code "123" give "M:123".
		String stock_list = mConjunctureCustEntity.getMarket_code() + ":"
				+ mConjunctureCustEntity.getStock_code();

		Parameter param = new Parameter();
		// from is set to the fully qualified class name of SingleStockSearchActivity, and field is
		// a fixed colon-separated list.
		param.addParameter("from", SingleStockSearchActivity.class.getName());
		param.addParameter("funcno", "20000");
		param.addParameter("version", "1");
		param.addParameter("stock_list", stock_list);
		param.addParameter("field",
						"22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
		ConjunctureCustRequest request = new ConjunctureCustRequest(param);
		getTaskScheduler().start(request);
	}

	public void setSearchText(EditText searchText) {
		this.searchText = searchText;
	}

	public void setmActivity(SingleStockSearchActivity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * Left empty; only onTextChanged reacts to edits.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		String key = text.toString();
		// Each non-empty change starts a new quick search, so every keystroke schedules a request,
		// while clearing the field schedules none.
		if (!Utilities.isEmptyAsString(key)) {
			doQuikSearch(text.toString());
		}
	}

}
