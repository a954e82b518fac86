/*
 * Binds a list of PriceInfo quotes to list rows showing name, code, current price and percent
 * change, reusing recycled views through a tag-stored holder. The price text is coloured by
 * comparing the current price with the previous close, not by the percent field.
 */
package com.jalvirex.android.price.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;

import java.util.List;

public class PriceStockListViewAdapter extends BaseAdapter {
	public List<PriceInfo> dataList;
	private LayoutInflater mInflater;
	/**
	 * Reassigned on every bind to the holder of the row being drawn.
	 */
	private ListItemView mListItemView;

	public PriceStockListViewAdapter(Context context, List<PriceInfo> list) {
		mInflater = LayoutInflater.from(context);
		dataList = list;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(R.layout.price_hushen_listview_item, null);
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.uppercent = (TextView) convertView.findViewById(R.id.uppercent);
			mListItemView.code = (TextView) convertView.findViewById(R.id.code);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// All three branches set the same text; a NaN percent matches none, so a recycled row
		// keeps its old percent.
		if (dataList.get(position).getUppercent() > 0.00) {
			mListItemView.uppercent.setText(Utility.format(dataList.get(position).getUppercent()) + "%");
		} else if (dataList.get(position).getUppercent() < 0.00) {
			mListItemView.uppercent.setText(Utility.format(dataList.get(position).getUppercent()) + "%");
		} else if (dataList.get(position).getUppercent() == 0.00) {
			mListItemView.uppercent.setText(Utility.format(dataList.get(position).getUppercent()) + "%");
		}

		if (dataList.get(position).getName() != null) {
			mListItemView.name.setText(dataList.get(position).getName());
		}

		// For example, now 10.5 and yesterday 10.2 give 0.3, which is positive, so the price turns
		// red; a negative difference turns it green and exactly zero black.
		if (dataList.get(position).getNow() - dataList.get(position).getYesterday() > 0.00) {
			mListItemView.now.setTextColor(Color.rgb(215, 11, 23));
		} else if (dataList.get(position).getNow() - dataList.get(position).getYesterday() < 0.00) {
			mListItemView.now.setTextColor(Color.rgb(0x33, 0x99, 0));
		} else if (dataList.get(position).getNow() - dataList.get(position).getYesterday() == 0.00) {
			mListItemView.now.setTextColor(Color.rgb(0, 0, 0));
		}
		// Concatenating an empty string turns the formatted value into a String for setText.
		mListItemView.now.setText(Utility.format(dataList.get(position).getNow()) + "");

		mListItemView.code.setText(dataList.get(position).getCode());

		return convertView;
	}

	public int getCount() {
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the id, so ids shift if the list order changes.
		return position;
	}

	public final class ListItemView { // 自定义控件集合
		public TextView name;
		public TextView now;
		public TextView uppercent;
		public TextView code;
	}

}
