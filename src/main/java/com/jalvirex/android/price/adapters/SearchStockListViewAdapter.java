/*
 * Shows stock search results with an add button per row, querying DBManager on each bind to see
 * whether the stock is already saved by name, market and code. Saved rows show a grey,
 * non-clickable "added" label; unsaved ones show a red add label whose click stores the stock and
 * then refreshes the search list, the price screen's drag-sort list, the optional-stocks screen
 * and application listeners, in that order.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.List;

public class SearchStockListViewAdapter extends BaseAdapter {
	private List<PriceInfo> dataList;
	private LayoutInflater mInflater;
	private ListItemView mListItemView;
	private DBManager mDbManager;
	private Context mContext;

	public SearchStockListViewAdapter(Context context, List<PriceInfo> list) {
		// Each adapter opens its own DBManager on the given context, used both for lookups and for
		// saving.
		mDbManager = new DBManager(context);
		mInflater = LayoutInflater.from(context);
		dataList = list;
		mContext = context;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The guard checks the list exists, is non-empty and that position is within range;
		// otherwise getView returns null.
		if (null != dataList && dataList.size() >= 1 && dataList.size() - 1 >= position) {
			if (null == convertView) {
				mListItemView = new ListItemView();
				convertView = mInflater.inflate(R.layout.search_stock_list_item, null);
				mListItemView.name = (TextView) convertView.findViewById(R.id.name);
				mListItemView.search_add = (TextView) convertView.findViewById(R.id.search_add);
				mListItemView.code = (TextView) convertView.findViewById(R.id.code);
				convertView.setTag(mListItemView);
			} else {
				mListItemView = (ListItemView) convertView.getTag();
			}
			// The database is queried on every bind, so the label reflects the saved state at the
			// time the row is drawn.
			PriceInfo p_info = mDbManager.findOptional(dataList.get(position).getName(), dataList.get(position)
					.getMarket(), dataList.get(position).getCode());
			if (null != p_info) {
				mListItemView.search_add.setClickable(false);
				mListItemView.search_add.setText(R.string.stock_added);
				mListItemView.search_add.setTextColor(mContext.getResources().getColor(R.color.gray));
			} else {
				mListItemView.search_add.setClickable(true);
				mListItemView.search_add.setText(R.string.add_stock);
				mListItemView.search_add.setTextColor(mContext.getResources().getColor(R.color.red));
				// The listener captures position and reads dataList at click time, so it acts on
				// whatever item is at that index then.
				mListItemView.search_add.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Sort, change amount and market value are reset to zero before saving, so
						// a newly added stock starts with neutral values.
						dataList.get(position).setSort(0);
						dataList.get(position).setUp(0.00);
						dataList.get(position).setZsz("0");
						Log.i("adapter22222222222", dataList.get(position).getOpen() + "");
						mDbManager.addOptional(dataList.get(position));
						mListItemView.search_add.setText(R.string.stock_added);
						mListItemView.search_add.setTextColor(mContext.getResources().getColor(R.color.gray));
						// Redrawing the search list re-runs the lookup, which now finds the saved
						// stock and disables its button.
						SearchStockActivity.getInstance().mAdapter.notifyDataSetChanged();
						PriceActivity.getInstance().initDragSortListView();
						PriceOptionalActivity.getInstance().init();
						// Registers the stock on the price screen with the market, code and a
						// fixed "0" argument.
						PriceActivity.getInstance().AddOptionalDate(dataList.get(position).getMarket(),
								dataList.get(position).getCode(), "0");
						MyApplication.getInstance().notifyCommentRegistrant2();
					}
				});

				// Clickability is set again from the label's current text, which the lines above
				// have just set.
				if ("已加自选".equals(mListItemView.search_add.getText())) {
					mListItemView.search_add.setClickable(false);
				} else if ("+自选".equals(mListItemView.search_add.getText())) {
					mListItemView.search_add.setClickable(true);
				}
			}

			if (dataList.get(position).getName() != null) {
				mListItemView.name.setText(dataList.get(position).getName());
			}

			if (dataList.get(position).getCode() != null) {
				mListItemView.code.setText(dataList.get(position).getCode());
			}

			return convertView;
		}
		return null;
	}

	public int getCount() {
		// Unlike getView, this does not check for a null list.
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public final class ListItemView { // 自定义控件集合
		public TextView name;
		public TextView search_add;
		public TextView code;
	}

}
