/*
 * Binds stock rows showing a name, a code, the current price and a percent-change badge. The
 * badge's background follows the sign of getUppercent and its text is always white. The price's
 * text color instead follows the sign of getNow minus getYesterday, so the two colorings are
 * decided independently. Row views live in a ListItemView holder stored in each row's tag.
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

public class PriceHuShenListViewAdapter extends BaseAdapter {

	// 加载列表项布局的对象
	private LayoutInflater mInflater;
	/**
	 * This is the caller's list, read live on every bind; edits appear after notifyDataSetChanged.
	 */
	public List<PriceInfo> dataList;
	private PriceHuShenListViewAdapter.ListItemView mListItemView;

	public PriceHuShenListViewAdapter(Context ctx, List<PriceInfo> dataList) {
		this.mInflater = LayoutInflater.from(ctx);
		this.dataList = dataList;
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

	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The first bind of a new row inflates the layout and caches its four child views in the
		// tag; recycled rows reuse that holder.
		if (convertView == null) {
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

		// A positive value gets a red background and '+', a negative one green with its own minus
		// sign, and zero the sanji_title_color background. NaN matches no branch and keeps the
		// recycled badge.
		if (dataList.get(position).getUppercent() > 0) {
			this.mListItemView.uppercent.setBackgroundResource(R.color.red);
			this.mListItemView.uppercent.setText("+"
					+ Utility.format(dataList.get(position).getUppercent()) + "%");
		} else if (dataList.get(position).getUppercent() < 0) {

			this.mListItemView.uppercent.setBackgroundResource(R.color.green);
			this.mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		} else if (dataList.get(position).getUppercent() == 0) {

			this.mListItemView.uppercent
					.setBackgroundResource(R.color.sanji_title_color);
			this.mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		}
		// This is applied after the branches so that every background gets white text.
		mListItemView.uppercent.setTextColor(Color.WHITE);
		if (dataList.get(position).getName() != null)
			mListItemView.name.setText(dataList.get(position).getName());

		// The price is compared with getYesterday: a price of 10.5 against 10.0 gives 0.5 and the
		// first color, 9.8 gives -0.2 and the second, and an equal pair gives 0 and black.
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

		mListItemView.code.setText(dataList.get(position).getCode());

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
