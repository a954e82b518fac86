/*
 * Binds NewsInfo items to rows that show a title and a publish date, both copied as they are, with
 * no trimming or formatting. The constructor's list replaces the empty default and backs the
 * count, the items and the row views. Each row view is inflated once and then reused through a
 * ListItemView holder kept in its tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

public class ZixunAdapter extends BaseAdapter {
	public List<NewsInfo> dataList = new ArrayList<NewsInfo>();
	private LayoutInflater mInflater;

	public ZixunAdapter(Context context, List<NewsInfo> dataList) {
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	private ListItemView mListItemView;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle, so the layout is inflated here and
		// its two TextViews are looked up once.
		if (convertView == null) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(
					R.layout.zixun_main_listview_item, null);
			mListItemView.mTitle = (TextView) convertView
					.findViewById(R.id.title);
			mListItemView.mPublishDate = (TextView) convertView
					.findViewById(R.id.publishDate);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// A null title or date leaves that TextView's current text in place.
		if (dataList.get(position).getTitle() != null) {
			mListItemView.mTitle.setText(dataList.get(position).getTitle());
		}

		if (dataList.get(position).getPublishDate() != null) {
			mListItemView.mPublishDate.setText(dataList.get(position)
					.getPublishDate());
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
		public TextView mTitle;
		public TextView mPublishDate;

	}

}
