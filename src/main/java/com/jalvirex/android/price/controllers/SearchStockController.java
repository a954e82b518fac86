/*
 * Handles events on the stock search screen. A row tap checks the position against dataList, then
 * queries dbManager for a search-history entry with the row's name, market and code. If none
 * exists, it stores the row with sort set to 0. It then opens StockActivity, or
 * StockDetailsActivity for types "15" and "7", with four extras. Clicks close the screen, hide the
 * custom keyboard when it is shown, or delete every record in dataList by id and reload the
 * history through searchhistory().
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.R;

public class SearchStockController extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

	private SearchStockActivity mActivity;

	@Override
	public void register(int i, View view) {

		switch (i) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		case 7974916:
			// Only a ListView gets the item listener; other views registered with this code are
			// ignored.
			if (view instanceof ListView) {
				((ListView) view).setOnItemClickListener(this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mActivity = (SearchStockActivity) this.getContext();
		Intent intent = null;
		switch (parent.getId()) {
		// Position is offset by one from dataList; the header and the footer rows are not items.
		case R.id.sesrch_listview:
			// With three items in dataList, positions 0 and 4 are ignored, and positions 1 to 3
			// read indexes 0 to 2.
			if (position < 1 || position > mActivity.dataList.size()) {
				break;
			}
			/** 查询下该股票 是否在搜索历史存在过 */
			PriceInfo load = mActivity.dbManager.findSearchHistor(mActivity.dataList.get(position - 1).getName(),
					mActivity.dataList.get(position - 1).getMarket(), mActivity.dataList.get(position - 1).getCode());
			PriceInfo info = mActivity.dataList.get(position - 1);
			// The lookup keeps a stock from being saved twice; sort is set to 0 on the same object
			// that is then stored.
			if (load == null) {
				mActivity.dataList.get(position - 1).setSort(0);
				mActivity.dbManager.addSearchHistory(info);
			}

			/**
			 * 如果 该自选 股票的 类型 是 【期指 或者 恒指】就进入 行情期指 数据 界面 否则 进入 行情 K线 界面
			 */
			if (!"15".equals(mActivity.dataList.get(position - 1).getType())
					&& !"7".equals(mActivity.dataList.get(position - 1).getType())) {
				// Any type except "15" and "7", including null, opens StockActivity; both branches
				// send the same four extras.
				intent = new Intent(mActivity, StockActivity.class);
				intent.putExtra("name", mActivity.dataList.get(position - 1).getName());// 存入选中的股票的名字
				intent.putExtra("code", mActivity.dataList.get(position - 1).getCode());// 存入选中的股票的代码
				intent.putExtra("market", mActivity.dataList.get(position - 1).getMarket());// 存入选中的股票的市场
				intent.putExtra("type", mActivity.dataList.get(position - 1).getType());// 存入选中的股票的类型
				mActivity.startActivity(intent);
			} else {

				// 进入期指数据界面
				intent = new Intent(mActivity, StockDetailsActivity.class);
				intent.putExtra("name", mActivity.dataList.get(position - 1).getName());// 存入选中的股票的名字
				intent.putExtra("code", mActivity.dataList.get(position - 1).getCode());// 存入选中的股票的代码
				intent.putExtra("market", mActivity.dataList.get(position - 1).getMarket());// 存入选中的股票的市场
				intent.putExtra("type", mActivity.dataList.get(position - 1).getType());// 存入选中的股票的类型
				mActivity.startActivity(intent);
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		mActivity = (SearchStockActivity) this.getContext();
		if (v.getId() == R.id.search_goback) {
			mActivity.finish();
		}
		if (v.getId() == R.id.seacher_layout) {
			// 输入框的隐藏
			if (mActivity.keyboardUtil.isKeyShow()) {
				// The flag is cleared together with hiding the keyboard, so isKeyShow stays in
				// step with what is on screen.
				mActivity.keyboardUtil.setKeyShow(false);
				mActivity.keyboardUtil.hideKeyboard();
			}
		}
		switch (v.getId()) {
		// 清除历史搜索记录
		case R.id.tv_clear_history:
			// Only records currently held in dataList are deleted, each by its id, before
			// searchhistory() reloads the list.
			for (int i = 0; i < mActivity.dataList.size(); i++) {
				mActivity.dbManager.deleteSearchHistory(mActivity.dataList.get(i).getId());

			}
			mActivity.searchhistory();
			break;
		}

	}

}
