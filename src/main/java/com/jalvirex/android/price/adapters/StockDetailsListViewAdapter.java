/*
 * Renders PriceInfo rows (name, code, current price and change percent) in a list view. The public
 * id field selects how the percent cell is styled. The owner fills dataList and sets id, and
 * getView reads both on every call, so they must be in place before the list asks for rows. Row
 * views are inflated once and then reused through a ListItemView holder kept in the view tag.
 */
package com.jalvirex.android.price.adapters;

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

import java.util.ArrayList;
import java.util.List;

public class StockDetailsListViewAdapter extends BaseAdapter {
	/**
	 * No constructor parameter fills this list; callers add to it or replace this public field
	 * directly.
	 */
	public List<PriceInfo> dataList = new ArrayList<PriceInfo>();
	private LayoutInflater mInflater;
	/**
	 * Compared in getView against three radio-button ids; it starts as rb_goup_stk, and any other
	 * value skips the percent cell's styling and text.
	 */
	public int id = R.id.rb_goup_stk;

	public StockDetailsListViewAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	private ListItemView mListItemView;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(
					R.layout.price_hushen_listview_item, null);
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.uppercent = (TextView) convertView.findViewById(R.id.uppercent);
			mListItemView.code = (TextView) convertView.findViewById(R.id.code);

			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// For rb_goup_stk the background follows the sign. 1.5 shows "+", the formatted value and
		// "%" on red; -1.5 shows the formatted negative on green; 0 shows on sanji_title_color.
		// The text is white in all three cases.
		if (id == R.id.rb_goup_stk) {
			if (dataList.get(position).getUppercent() > 0) {
				mListItemView.uppercent.setText("+"
						+ Utility.format(dataList.get(position).getUppercent())
						+ "%");
				mListItemView.uppercent.setBackgroundResource(R.color.red);
			} else if (dataList.get(position).getUppercent() < 0) {
				mListItemView.uppercent.setText(Utility.format(dataList
						.get(position).getUppercent()) + "%");
				mListItemView.uppercent.setBackgroundResource(R.color.green);
			} else if (dataList.get(position).getUppercent() == 0) {
				mListItemView
						.uppercent
						.setBackgroundResource(R.color.sanji_title_color);
				mListItemView.uppercent.setText(Utility.format(dataList
						.get(position).getUppercent()) + "%");
			}
			mListItemView.uppercent.setTextColor(Color.WHITE);
		} else if (id == R.id.rb_hsl_stk||id == R.id.rb_godown_stk) {
			mListItemView.uppercent.setBackgroundResource(android.R.color.transparent);
			mListItemView.uppercent.setTextColor(Color.BLACK);
			mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		}

		if (dataList.get(position).getName() != null) {
			mListItemView.name.setText(dataList.get(position).getName());
		}

		if (dataList.get(position).getCode() != null) {
			mListItemView.code.setText(dataList.get(position).getCode());
		}

		// The price colour comes from now minus yesterday. Above zero, below zero and zero each
		// pick a different opaque ARGB colour, the last being black.
		if (dataList.get(position).getNow()
				- dataList.get(position).getYesterday() > 0) {
			mListItemView.now.setTextColor(0xffd70b17);
		} else if (dataList.get(position).getNow()
				- dataList.get(position).getYesterday() < 0) {
			mListItemView.now.setTextColor(0xff339900);
		} else if (dataList.get(position).getNow()
				- dataList.get(position).getYesterday() == 0) {
			mListItemView.now.setTextColor(0xff000000);
		}

		// The price text is set on every row, whichever colour branch ran above.
		mListItemView.now.setText(Utility.format(dataList.get(position)
				.getNow()) + "");
		return convertView;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public final class ListItemView {
		public TextView uppercent;
		public TextView now;
		public TextView name;
		public TextView code;

	}

}
