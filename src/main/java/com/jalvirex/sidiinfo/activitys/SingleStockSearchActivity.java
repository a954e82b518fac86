/*
 * Single-stock search screen. onCreate binds the views, wraps mData in a
 * SingleStockSearchListAdapter set on the result list, and gives a
 * SingleStockSearchActivityController the search field and this activity. The search button,
 * result list, back button and search field are then registered with that controller under
 * listener ids 1, 2, 1 and 3. The loading view starts hidden. Getters expose the data list,
 * adapter, loading view and no-data hint so other code can update the results.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.SingleStockSearchListAdapter;
import com.jalvirex.sidiinfo.controllers.activity.SingleStockSearchActivityController;
import com.jalvirex.sidiinfo.entitys.StockInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SingleStockSearchActivity extends BasicActivity {

	private ImageButton mBack;
	private EditText mSearchText;
	private Button mSearchButton;
	private ListView mSearchResultList;
	private View mLoadingView;
	private TextView mNoDataHint;
	
	/**
	 * Starts as an empty, non-null list, so the adapter always has a list when it is built in
	 * onCreate.
	 */
	private List<StockInfoEntity> mData = new ArrayList<StockInfoEntity>();
	private SingleStockSearchListAdapter mAdapter;
	
	private SingleStockSearchActivityController mController;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView; calling it afterwards makes
		// Android throw an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single_stock_search_activity);
		
		// findViews must run before the adapter is attached and the listeners registered, because
		// both use the views it assigns.
		findViews();
		mAdapter = new SingleStockSearchListAdapter(this, mData);
		mSearchResultList.setAdapter(mAdapter); 

		mController = new SingleStockSearchActivityController();
		// The controller gets the search field and the activity before any listener is registered,
		// so events reaching it can already use both.
		mController.setSearchText(mSearchText);
		mController.setmActivity(this);
		registerListener(1, mSearchButton, mController);
		registerListener(2, mSearchResultList, mController);
		registerListener(1, mBack, mController);
		registerListener(3, mSearchText, mController);
		
		// Hidden at start, so the loading indicator is not shown before any search has begun.
		mLoadingView.setVisibility(View.GONE);
	}
	private void findViews() {
		mSearchButton = (Button) findViewById(R.id.btn_search);
		mLoadingView = findViewById(R.id.layout_loading);
		mNoDataHint = (TextView) findViewById(R.id.tv_search_result_hint);
		mSearchResultList = (ListView) findViewById(R.id.lv_single_stock_search_result);
		mSearchText = (EditText) findViewById(R.id.et_search_input);
		mBack = (ImageButton) findViewById(R.id.ib_back);
	}
	public List<StockInfoEntity> getmData() {
		return mData;
	}
	/**
	 * Only replaces the field. mAdapter was built with the list held at onCreate, and it is not
	 * rebuilt here.
	 */
	public void setmData(List<StockInfoEntity> mData) {
		this.mData = mData;
	}
	
	public SingleStockSearchListAdapter getmAdapter() {
		return mAdapter;
	}
	public View getmLoadingView() {
		return mLoadingView;
	}
	public TextView getmNoDataHint() {
		return mNoDataHint;
	}
	
}
