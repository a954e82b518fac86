/*
 * Lists StockInfoEntity search results, with each row showing the stock name and code. setmData
 * swaps the list without refreshing, so the caller must notify the adapter after changing the
 * results.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.StockInfoEntity;

import java.util.List;

/**
 * 个股搜索结果: 每行股票名称和代码
 */
public class SingleStockSearchListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<StockInfoEntity> mData;

	public SingleStockSearchListAdapter(Context context, List<StockInfoEntity> data) {
		// The inflater is created once from the given context and reused for every row.
		mInflater = LayoutInflater.from(context);
		mData = data;
	}

	public void setmData(List<StockInfoEntity> mData) {
		this.mData = mData;
	}

	@Override
	public int getCount() {
		// A null list shows no rows; getItem and getView are only reached when the count is above
		// zero.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the root layout params in the row layout are ignored.
			convertView = mInflater.inflate(R.layout.single_stock_search_list_item, null);
		}
		StockInfoEntity item = mData.get(position);
		((TextView) convertView.findViewById(R.id.stock_name)).setText(item.getStockname());
		((TextView) convertView.findViewById(R.id.stock_code)).setText(item.getStockcode());
		return convertView;
	}
}
