/*
 * Binds grid cells for a list of PriceInfo entries, each showing a name, a "frist" name, and that
 * entry's change and percent change. Numbers become text by plain string concatenation, not
 * through Utility. The current-value field always shows "==" in red. Views are cached in a
 * ListItemView holder kept in each cell's tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.R;

import java.util.List;

public class PriceHuShenHotGridBViewAdapter extends BaseAdapter {
	Context mContext;
	private LayoutInflater mInflater;
	/**
	 * This is a package-visible reference to the caller's list, read live on each bind.
	 */
	List<PriceInfo> otherList;
	private ListItemView mListItemView;

	public PriceHuShenHotGridBViewAdapter(Context context, List<PriceInfo> data) {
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

		// A new cell inflates the hot layout and caches its views; a recycled cell reuses the
		// holder from its tag.
		if (convertView == null) {
			// 根据子布局生成View对象
			if (convertView == null) {
				mListItemView = new ListItemView();
				convertView = mInflater.inflate(
						R.layout.price_hushen_hot_gridview_item, null);

			}

			// 获取布局中的结构并赋给mListItemView中的变量
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.frist_name = (TextView) convertView
					.findViewById(R.id.frist_name);
			mListItemView.frist_up = (TextView) convertView
					.findViewById(R.id.frist_up);
			mListItemView.frist_uppercent = (TextView) convertView
					.findViewById(R.id.frist_uppercent);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		Resources r = mContext.getResources();
		// Only red is loaded, because now is the only field colored here.
		ColorStateList red = r.getColorStateList(R.color.red);

		// A positive value gets a leading '+'. Zero and negative values are written as they
		// convert, so a negative keeps its own minus sign.
		if (otherList.get(position).getFristUppercent() > 0) {
			mListItemView.frist_uppercent.setText("+"
					+ otherList.get(position).getFristUppercent() + "%");
		} else {
			mListItemView.frist_uppercent
					.setText(otherList.get(position).getFristUppercent() + "%");
		}
		// This is fixed placeholder text rather than a value from the item.
		mListItemView.now.setText("==");
		mListItemView.now.setTextColor(red);
		mListItemView.name.setText(otherList.get(position).getName());
		mListItemView.frist_name.setText(otherList.get(position).getFristName());
		// Concatenating with "" turns the number into its default string form.
		mListItemView.frist_up.setText(otherList.get(position).getFristUp()
				+ "");

		return convertView;
	}

	/**
	 * The holder is kept in each cell's tag so that recycled cells skip findViewById.
	 */
	public final class ListItemView { // 自定义控件集合

		public TextView name;
		public TextView now;
		public TextView frist_name;
		public TextView frist_up;
		public TextView frist_uppercent;
	}
}
