/*
 * Binds a list of PriceInfo quotes to rows showing name, code, current price and a coloured change
 * cell, reading the sort label on the PriceOptionalActivity singleton to choose what that cell
 * shows. Each click on a change cell advances that label through a fixed cycle of three values,
 * then calls setSortType to reload or re-query the activity's data in the new order, and finally
 * tells the activity's adapter to redraw. The activity instance is shared state: getView looks it
 * up on every bind, while setSortType uses the reference captured when the adapter was built.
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

import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;

import java.util.List;

import org.apache.cordova.api.LOG;

public class PriceOptionalLvAdapter extends BaseAdapter {

	private static final String tag = "PriceOptionalLvAdapter";
	public List<PriceInfo> dataList;
	private LayoutInflater mInflater;
	/**
	 * Reassigned on every getView call to the holder of the row being bound, so it is one field
	 * for all rows, not one per row.
	 */
	private ListItemView mListItemView;
	/**
	 * Captured once when the adapter is constructed; setSortType relies on this reference rather
	 * than a fresh getInstance lookup.
	 */
	private PriceOptionalActivity mActivity = PriceOptionalActivity.getInstance();

	public PriceOptionalLvAdapter(Context context, List<PriceInfo> list) {
		mInflater = LayoutInflater.from(context);
		dataList = list;
		LOG.e(tag, null != list ? "list>>>>>>>" + list.size() : "list>>>>>null");
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			mListItemView = new ListItemView();
			convertView = mInflater.inflate(R.layout.price_hushen_listview_item, null);
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.uppercent = (TextView) convertView.findViewById(R.id.uppercent);
			mListItemView.code = (TextView) convertView.findViewById(R.id.code);
			// The listener is attached only when a row is first inflated; a recycled row keeps its
			// first listener.
			mListItemView.uppercent.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					if (PriceOptionalActivity.getInstance().sort.getText().equals("涨跌幅")) {
						PriceOptionalActivity.getInstance().sort.setText("涨跌额");
						setSortType("up");
					} else if (PriceOptionalActivity.getInstance().sort.getText().equals("涨跌额")) {
						PriceOptionalActivity.getInstance().sort.setText("总市值");
						setSortType("zsz");
					} else if (PriceOptionalActivity.getInstance().sort.getText().equals("总市值")) {
						PriceOptionalActivity.getInstance().sort.setText("涨跌幅");
						setSortType("uppercent");
					}
					// Redraws through the activity's adapter so every row rebuilds its change text
					// for the new label.
					PriceOptionalActivity.getInstance().mAdapter.notifyDataSetChanged();
				}
			});
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemView) convertView.getTag();
		}

		// Stays empty if the label matches none of the three values, so the cell shows blank text.
		String changeStr = "";
		PriceInfo item = dataList.get(position);
		if (PriceOptionalActivity.getInstance().sort.getText().equals("涨跌幅")) {
			changeStr = Utility.format(item.getUppercent()) + "%";
			// The plus sign is added only for a strictly positive percent; zero and negative
			// values get no prefix.
			if (dataList.get(position).getUppercent() > 0.00) {
				changeStr = "+" + changeStr;
			}
		} else if (PriceOptionalActivity.getInstance().sort.getText().equals("涨跌额")) {
			// The amount's sign prefix is decided by the percent, not by the amount itself.
			changeStr = Utility.format(item.getType(), item.getUp());
			if (dataList.get(position).getUppercent() > 0.00) {
				changeStr = "+" + changeStr;
			}
		} else if (PriceOptionalActivity.getInstance().sort.getText().equals("总市值")) {
			// A null market value shows "--"; a non-numeric string makes Double.valueOf throw
			// NumberFormatException.
			if (item.getZsz() != null) {
				changeStr = Utility.formatLtsz(item.getType(), Double.valueOf(item.getZsz()));
				// Zero, formatted to two or three decimals depending on type, is shown as "--"
				// instead.
				if (changeStr.equals("0.00") || changeStr.equals("0.000")) {
					changeStr = "--";
				}
			} else {
				changeStr = "--";
			}
		}
		// Colours follow the percent's sign: positive red, negative green, zero neutral; a NaN
		// percent matches no branch, so a recycled row keeps its previous text and colours.
		if (dataList.get(position).getUppercent() > 0.00) {
			mListItemView.uppercent.setBackgroundResource(R.color.red);
			mListItemView.uppercent.setText(changeStr);
			mListItemView.now.setTextColor(Color.rgb(215, 11, 23));
		} else if (dataList.get(position).getUppercent() < 0.00) {
			mListItemView.uppercent.setBackgroundResource(R.color.green);
			mListItemView.uppercent.setText(changeStr);
			mListItemView.now.setTextColor(Color.rgb(0x33, 0x99, 0));
		} else if (dataList.get(position).getUppercent() == 0.00) {
			mListItemView.uppercent.setBackgroundResource(R.color.sanji_title_color);
			mListItemView.uppercent.setText(changeStr);
			mListItemView.now.setTextColor(Color.rgb(0, 0, 0));
		}
		mListItemView.uppercent.setTextColor(Color.rgb(255, 255, 255));

		if (dataList.get(position).getName() != null) {
			mListItemView.name.setText(dataList.get(position).getName());
		}

		// A non-empty type selects the type-aware price format; null or empty uses the plain
		// format.
		if (dataList.get(position).getType() != null && !dataList.get(position).getType().equals("")) {  // 有分类
			mListItemView.now.setText(Utility.format(dataList.get(position).getType(), dataList.get(position).getNow()));
		} else {    // 未分类
			mListItemView.now.setText(Utility.format(dataList.get(position).getNow()));
		}

		mListItemView.code.setText(dataList.get(position).getCode());
		return convertView;
	}

	public int getCount() {
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list is reordered.
		return position;
	}

	public final class ListItemView { // 自定义控件集合
		public TextView name;
		public TextView now;
		public TextView uppercent;
		public TextView code;
	}

	/**
	 * Reloads the list, or re-queries it sorted by the given type in the direction stored in the sort image's tag.
	 */
	@SuppressWarnings("boxing")
	private void setSortType(String type) {
		// With the sort arrow hidden there is no active direction, so the list is simply reloaded
		// instead of re-queried.
		if (mActivity.sort_image.getVisibility() == View.GONE) {
			mActivity.init();
		} else {
			Integer i = (Integer) mActivity.sort_image.getTag();
			if (null != i) {
			} else {
				// A missing tag is treated as direction 0.
				i = 0;
			}
			// Tag 1 queries descending and tag 2 ascending, e.g. tag 2 with type "zsz" calls
			// findData("zsz", "ASC"); 0 or any other value does nothing.
			switch (i) {
			case 0:
				break;
			case 1:
				mActivity.findData(type, "DESC");
				break;
			case 2:
				mActivity.findData(type, "ASC");
				break;
			default:
				break;
			}
		}
	}

}
