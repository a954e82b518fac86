/*
 * Shows ShareHolderInfo rows in a list view with three text cells: the holder names, a percentage
 * of total shares, and the hold-sum change. The constructor keeps the caller's list, and getCount,
 * getItem and getView read it directly. Row views are reused through a ListItemView holder stored
 * as the view's tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.beans.ShareHolderInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.sidiinfo.R;

import java.util.List;

public class StockHolderLvAdapter extends BaseAdapter {
	private List<ShareHolderInfo> dataList;
	private LayoutInflater mInflater;

	public StockHolderLvAdapter(Context context, List<ShareHolderInfo> dataList) {
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	private ListItemView mListItemView;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(
					R.layout.stock_main_stockholder_listview_item, null);
			mListItemView.gdTV = (TextView) convertView
					.findViewById(R.id.gd_TV);
			mListItemView.zbTV = (TextView) convertView
					.findViewById(R.id.zb_TV);
			mListItemView.bdTV = (TextView) convertView
					.findViewById(R.id.bd_TV);

			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// Each cell is set only when its field is non-null.
		if (dataList.get(position).getShNames() != null) {
			mListItemView.gdTV.setText(dataList.get(position).getShNames());

		}
		// The percentage arrives as a string, is parsed with Double.valueOf, and passes through
		// DateFormatUtil.twoPointForDouble before "%" is appended. A non-numeric string makes
		// Double.valueOf throw NumberFormatException, and getView fails.
		if (dataList.get(position).getPctofTotalShares() != null) {
			mListItemView.zbTV.setText(DateFormatUtil.twoPointForDouble(Double
					.valueOf(dataList.get(position).getPctofTotalShares()))
					+ "%");
		}
		if (dataList.get(position).getHoldSumChange() != null) {
			mListItemView.bdTV.setText(dataList.get(position)
					.getHoldSumChange());

		}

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
		public TextView gdTV;
		public TextView zbTV;
		public TextView bdTV;

	}

}
