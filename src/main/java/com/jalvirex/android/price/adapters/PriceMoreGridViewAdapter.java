/*
 * Binds grid cells showing a name, the current value, the change and the percent change. The
 * arrow, the '+' prefix and the color all come from the sign of getUppercent. Numbers are written
 * by plain string concatenation, not through Utility. Only the current value is colored (red,
 * green or gray); change and percent keep the layout's color. While binding recycled cells it also
 * records their measured height in the public height field.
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
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.List;

public class PriceMoreGridViewAdapter extends BaseAdapter{
	/**
	 * This starts at 1 and keeps that value until the grid reuses a cell; each reuse then
	 * overwrites it.
	 */
	public int height = 1;
	private Context mContext;
	private LayoutInflater mInflater;
	private List<PriceInfo> otherList;
	private ListItemView mListItemView;

	public PriceMoreGridViewAdapter(Context context, List<PriceInfo> data) {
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

		// A new cell inflates its layout and caches the four text views in its tag; only recycled
		// cells reach the height update below.
		if (convertView == null) {
			// 根据子布局生成View对象
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(R.layout.price_more_gridview_item,
					null);

			// 获取布局中的结构并赋给mListItemView中的变量
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.up = (TextView) convertView.findViewById(R.id.up);
			mListItemView.uppercent = (TextView) convertView
					.findViewById(R.id.uppercent);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
			// A recycled cell has already gone through layout, so getMeasuredHeight reflects its
			// last measure pass.
			height = convertView.getMeasuredHeight();
			Log.i("height", height + "");

		}

		Resources r = mContext.getResources();
		ColorStateList red = r.getColorStateList(R.color.red);
		ColorStateList green = r.getColorStateList(R.color.green);
		ColorStateList grayLittet = r.getColorStateList(R.color.grayLittet);

		// A positive value gets ▲, red and '+' on change and percent, and a negative one ▼ and
		// green with its own minus sign. Zero or NaN gets no arrow and gray.
		if (otherList.get(position).getUppercent() > 0) {
			mListItemView.now.setText("▲" + " "
					+ otherList.get(position).getNow());
			mListItemView.now.setTextColor(red);
			mListItemView.up.setText("+" + otherList.get(position).getUp());
			mListItemView.uppercent
					.setText("+" + otherList.get(position).getUppercent() + "%");
		} else if (otherList.get(position).getUppercent() < 0) {
			mListItemView.now.setText("▼" + " "
					+ otherList.get(position).getNow());
			mListItemView.now.setTextColor(green);
			mListItemView.up.setText(otherList.get(position).getUp() + "");
			mListItemView.uppercent
					.setText(otherList.get(position).getUppercent() + "%");
		} else {
			mListItemView.now.setText(otherList.get(position).getNow() + "");
			mListItemView.now.setTextColor(grayLittet);
			mListItemView.up.setText(otherList.get(position).getUp() + "");
			mListItemView.uppercent
					.setText(otherList.get(position).getUppercent() + "%");
		}
		
		// 将数据填充到布局中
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
