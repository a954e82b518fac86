/*
 * Binds stock rows into the same row layout as the HuShen list adapter, but the badge's style
 * depends on which button is selected in PriceHuShenActivity. It starts with its own empty list,
 * which callers fill through the public dataList field and then refresh with notifyDataSetChanged.
 * Each bind reads the activity's current id through its static getInstance accessor, so a new
 * selection shows on the next refresh. The price color follows getNow minus getYesterday
 * regardless of the mode.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

public class PriceHushenLvAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * The list starts empty, so getCount is 0 until a caller adds items.
	 */
	public List<PriceInfo> dataList = new ArrayList<PriceInfo>();
	private ListItemView mListItemView;

	public PriceHushenLvAdapter(Context ctx) {
		this.mInflater = LayoutInflater.from(ctx);
	}

	public int getCount() {
		return this.dataList.size();
	}

	public Object getItem(int position) {
		return this.dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row inflates the shared layout and caches its views in the tag; recycled rows
			// take them back from it.
			this.mListItemView = new ListItemView();
			convertView = this.mInflater.inflate(
					R.layout.price_hushen_listview_item, null);
			this.mListItemView.name = ((TextView) convertView
					.findViewById(R.id.name));
			this.mListItemView.now = ((TextView) convertView
					.findViewById(R.id.now));
			this.mListItemView.uppercent = ((TextView) convertView
					.findViewById(R.id.uppercent));
			this.mListItemView.code = ((TextView) convertView
					.findViewById(R.id.code));
			convertView.setTag(this.mListItemView);
		} else {
			this.mListItemView = ((ListItemView) convertView.getTag());
		}

		// In rb_upperacent_hushen mode the badge is colored by sign: red with '+', green, or
		// sanji_title_color for zero, always with white text. An id matching none of the three
		// buttons leaves the badge as the recycled row had it.
		if (PriceHuShenActivity.getInstance().id == R.id.rb_upperacent_hushen) {

			if (dataList.get(position).getUppercent() > 0) {
				this.mListItemView.uppercent.setText("+"
						+ Utility.format(dataList.get(position).getUppercent()) + "%");
				this.mListItemView.uppercent.setBackgroundResource(R.color.red);
			} else if (dataList.get(position).getUppercent() < 0) {
				this.mListItemView.uppercent.setText(Utility.format(dataList
						.get(position).getUppercent()) + "%");
				this.mListItemView.uppercent
						.setBackgroundResource(R.color.green);
			} else if (dataList.get(position).getUppercent() == 0) {
				this.mListItemView.uppercent
						.setBackgroundResource(R.color.sanji_title_color);
				this.mListItemView.uppercent.setText(Utility.format(dataList
						.get(position).getUppercent()) + "%");
			}
			mListItemView.uppercent.setTextColor(Color.WHITE);

		} else if (PriceHuShenActivity.getInstance().id == R.id.rb_hsl_hushen
				|| PriceHuShenActivity.getInstance().id == R.id.rb_flux) {
			// In rb_hsl_hushen and rb_flux modes the badge drops its background and uses black
			// text. The sign of getHsl only decides whether a '+' is prefixed, and the number
			// shown is still getUppercent.
			this.mListItemView.uppercent.setBackgroundResource(android.R.color.transparent);
			this.mListItemView.uppercent.setTextColor(Color.BLACK);
			if (dataList.get(position).getHsl() > 0) {
				this.mListItemView.uppercent.setText("+"
						+ Utility.format(dataList.get(position).getUppercent()) + "%");
			} else if (dataList.get(position).getHsl() < 0) {

				this.mListItemView.uppercent.setText(Utility.format(dataList
						.get(position).getUppercent()) + "%");
			} else if (dataList.get(position).getHsl() == 0) {

				this.mListItemView.uppercent.setText(Utility
						.format(dataList.get(position).getUppercent()) + "%");
			}

		}
		// Name and code are skipped when null, so a recycled row keeps the previous item's text in
		// those fields.
		if (dataList.get(position).getName() != null)
			mListItemView.name.setText(dataList.get(position).getName() + "");

		if (dataList.get(position).getCode() != null)
			mListItemView.code.setText(dataList.get(position).getCode());

		// For example, now 10.5 against yesterday 10.0 gives 0.5 and the first color, a lower
		// price gives the second, and equal values give black.
		if (dataList.get(position).getNow()
				- dataList.get(position).getYesterday() > 0) {
			mListItemView.now.setTextColor(0xffD70B17);
		} else if (dataList.get(position).getNow()
				- dataList.get(position).getYesterday() < 0) {
			mListItemView.now.setTextColor(0xff339900);
		} else if (dataList.get(position).getNow()
				- dataList.get(position).getYesterday() == 0) {
			mListItemView.now.setTextColor(Color.BLACK);
		}
		mListItemView.now.setText(Utility.format(dataList.get(position).getNow())
				+ "");

		return convertView;
	}

	/**
	 * The holder is kept in each row's tag so that recycled rows skip findViewById.
	 */
	public final class ListItemView {
		public TextView now;
		public TextView code;
		public TextView name;
		public TextView uppercent;

		public ListItemView() {
		}
	}
}
