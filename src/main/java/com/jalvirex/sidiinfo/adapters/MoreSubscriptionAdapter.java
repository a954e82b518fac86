/*
 * Shows each map in the list as a two-line platform row, with the product_id value on top and the
 * type below. The list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订阅列表: 每行为产品id与订阅类型
 */
public class MoreSubscriptionAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<HashMap<String, String>> mList;

	public MoreSubscriptionAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent for its layout params but not attached, as an adapter
			// row requires.
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// A missing key gives null, which shows as empty text.
		HashMap<String, String> map = mList.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(map.get("product_id"));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(map.get("type"));
		return convertView;
	}
}
