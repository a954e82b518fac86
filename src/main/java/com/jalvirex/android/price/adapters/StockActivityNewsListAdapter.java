/*
 * Feeds StkNewsInfo items to an Android list view, one row per item, showing a shortened title and
 * a gathered-up time string. getView inflates the row layout only when no recycled view is passed
 * in. It keeps that row's two TextViews in a ListItemView stored as the view's tag, so reused rows
 * skip findViewById. Count, item and id all come straight from dataList.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class StockActivityNewsListAdapter extends BaseAdapter {
	/**
	 * The empty default list is replaced in the constructor, so rows come from the caller's own
	 * list object.
	 */
	public List<StkNewsInfo> dataList = new ArrayList<StkNewsInfo>();
	private LayoutInflater mInflater;

	public StockActivityNewsListAdapter(Context context,
			List<StkNewsInfo> dataList) {
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	private ListItemView mListItemView;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(
					R.layout.stock_main_news_listview_item, null);
			mListItemView.title = (TextView) convertView
					.findViewById(R.id.content_title);
			mListItemView.datetime = (TextView) convertView
					.findViewById(R.id.content_time);

			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// Titles over 30 characters are cut: a 45-character title shows its first 30 characters
		// followed by "…". A null title leaves the TextView as it was.
		if (dataList.get(position).getTitle() != null) {
			if (dataList.get(position).getTitle().length() > 30) {
				mListItemView.title.setText(dataList.get(position).getTitle()
						.subSequence(0, 30)
						+ "…");
			} else {
				mListItemView.title.setText(dataList.get(position).getTitle());
			}
		}

		if (dataList.get(position).getGatheruptime() != null) {

			mListItemView.datetime.setText(dataList.get(position)
					.getGatheruptime());
		}
		return convertView;
	}

	@Override
	public int getCount() {
		Log.i("listdebug", "getCount=" + dataList.size());
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row position, not a value taken from the item.
		return position;
	}

	public final class ListItemView {
		public TextView title;
		public TextView datetime;

	}

}
