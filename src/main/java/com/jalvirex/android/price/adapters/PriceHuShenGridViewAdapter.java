/*
 * Binds index quotes into grid cells showing a name, the current value, the absolute change and
 * the percent change. The sign of getUp alone sets the look of all three value fields. A rise gets
 * a ▲ arrow, '+' prefixes and red text, and a fall gets a ▼ arrow and green text. No change gives
 * a black current value and gray change fields. Each cell's views are cached in a ListItemView
 * holder kept in the cell's tag, and mListItemView only points at the holder of the cell being
 * bound.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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

public class PriceHuShenGridViewAdapter extends BaseAdapter {
	Context mContext;
	private LayoutInflater mInflater;
	/**
	 * This holds the caller's list directly and is public, so other code can replace or edit it
	 * before calling notifyDataSetChanged.
	 */
	public List<PriceInfo> otherList;
	private ListItemView mListItemView;

	public PriceHuShenGridViewAdapter(Context context, List<PriceInfo> data) {
		// 获取加载布局对象
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.otherList = data;
	}

	@Override
	public int getCount() {
		return otherList.size();
	}

	@Override
	public Object getItem(int position) {
		return otherList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 重写getView,为GridView的每一个item设置子布局，加载数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a freshly inflated cell has its child views looked up; a recycled cell gets them
		// back from its tag.
		if (convertView == null) {
			// 根据子布局生成View对象
			if (convertView == null) {
				mListItemView = new ListItemView();
				convertView = mInflater.inflate(
						R.layout.price_hushen_gridview_item, null);

			}

			// 获取布局中的结构并赋给mListItemView中的变量
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.up = (TextView) convertView.findViewById(R.id.up);
			mListItemView.uppercent = (TextView) convertView
					.findViewById(R.id.uppercent);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// The three color lists are loaded from resources again on every bind.
		Resources r = mContext.getResources();
		ColorStateList red = r.getColorStateList(R.color.red);
		ColorStateList green = r.getColorStateList(R.color.green);
		ColorStateList grayLittet = r.getColorStateList(R.color.grayLittet);
		// The sign of getUp, not getUppercent, picks the arrow, the prefix and the color,
		// including those of the percent field.
		if (otherList.get(position).getUp() > 0) {
			mListItemView.now
					.setText("▲" + " " + Utility.format(otherList.get(position).getNow()));

			mListItemView.up.setText("+" + Utility.format(otherList.get(position).getUp()));
			mListItemView.uppercent.setText("+"
					+ Utility.format(otherList.get(position).getUppercent()) + "%");
			mListItemView.now.setTextColor(red);
			mListItemView.up.setTextColor(red);
			mListItemView.uppercent.setTextColor(red);
		} else if (otherList.get(position).getUp() < 0) {
			mListItemView.now
					.setText("▼" + " " + Utility.format(otherList.get(position).getNow()));
			// Negative values carry their own minus sign, so no prefix is added.
			mListItemView.up.setText(Utility.format(otherList.get(position).getUp()) + "");
			mListItemView.uppercent.setText(Utility.format(otherList.get(position).getUppercent())
					+ "%");
			mListItemView.now.setTextColor(green);
			mListItemView.up.setTextColor(green);
			mListItemView.uppercent.setTextColor(green);
		} else {
			// Zero change lands here, as does any value that compares neither above nor below
			// zero, such as NaN.
			mListItemView.now.setText(Utility.format(otherList.get(position).getNow()) + "");
			mListItemView.up.setText(Utility.format(otherList.get(position).getUp()) + "");
			mListItemView.uppercent.setText(Utility.format(otherList.get(position).getUppercent())
					+ "%");
			mListItemView.now.setTextColor(Color.BLACK);
			mListItemView.up.setTextColor(grayLittet);
			mListItemView.uppercent.setTextColor(grayLittet);

		}

		// 将数据填充到布局中
		if (otherList.get(position).getName() != null)
			mListItemView.name.setText(otherList.get(position).getName());

		return convertView;
	}

	/**
	 * The holder is kept in each cell's tag so that recycled cells skip findViewById.
	 */
	public final class ListItemView { // 自定义控件集合

		public TextView name;
		public TextView now;
		public TextView up;
		public TextView uppercent;
	}
}
