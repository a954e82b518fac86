/*
 * Builds one card per product that has data in LastnewsManager.mnewsData. notifyDataSetChanged
 * rebuilds the ordered id list before the list view refreshes. It takes the ids in
 * mSortedProductId first, then those in DaoduRequest.productIds, keeps only ids present in the
 * data and drops duplicates. getView reads each product's list, whose first entry is a time and
 * the rest titles, along with the product's name and unread count. It then sets a click that opens
 * ExpressActivity or InfoSubscriptionActivity depending on getFullRead. The adapter stays empty
 * until notifyDataSetChanged is first called.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressActivity;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.sz.request.DaoduRequest;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.ProductIconHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 导读列表: 每个产品一张卡片(最新时间、未读数、最新标题), 数据取自LastnewsManager.mnewsData,
 * 按mSortedProductId排序; 点击卡片打开该产品当期内容(列表型产品打开速递列表)
 */
public class LatestNewsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Product ids as strings, the keys into mnewsData, in display order.
	 */
	private ArrayList<String> ids = new ArrayList<String>();

	public LatestNewsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the context used to inflate rows and to start activities.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void notifyDataSetChanged() {
		LastnewsManager manager = LastnewsManager.getInstance();
		HashMap<String, ArrayList<String>> data = manager.mnewsData;
		// Copied, so appending the fallback ids leaves the manager's list unchanged.
		ArrayList<Short> order = new ArrayList<Short>(manager.mSortedProductId);
		for (short id : DaoduRequest.productIds) {
			order.add(id);
		}
		ids.clear();
		for (Short id : order) {
			String key = String.valueOf(id);
			// For example, sorted [3, 1] and fallback [1, 2, 3], with data only for 1 and 3, give
			// ids ["3", "1"].
			if (data.containsKey(key) && !ids.contains(key)) {
				ids.add(key);
			}
		}
		// Runs last, so the list view sees the rebuilt ids.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ids.size();
	}

	@Override
	public Object getItem(int position) {
		return ids.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.info_latest_item, null);
		}
		// Ids come from String.valueOf on shorts, so parsing them back cannot fail.
		int productId = Integer.parseInt(ids.get(position));
		// Can be null if the data changed since the last rebuild; the card then shows no time and
		// the no-content text.
		ArrayList<String> news = LastnewsManager.getInstance().mnewsData
				.get(ids.get(position));
		InformationProductEntity product = Product.getInstance()
				.getProductByID(productId);
		((ImageView) convertView.findViewById(R.id.img_product))
				.setImageResource(ProductIconHelper.getProductDrawableId(productId));
		((TextView) convertView.findViewById(R.id.tv_product_name))
				.setText(product == null ? "" : product.getProductName());
		((TextView) convertView.findViewById(R.id.tv_unread))
				.setText(product == null || product.getUnreadcount() == 0 ? ""
						: String.valueOf(product.getUnreadcount()));
		StringBuilder titles = new StringBuilder();
		String time = "";
		if (news != null && !news.isEmpty()) {
			// Entry 0 is the time; entries from 1 on are titles joined with <br/>, so [t, A, B]
			// gives "A<br/>B".
			time = news.get(0);
			for (int i = 1; i < news.size(); i++) {
				titles.append(i > 1 ? "<br/>" : "").append(news.get(i));
			}
		}
		((TextView) convertView.findViewById(R.id.tv_latest_time)).setText(time);
		// Products marked FULL_READ_NO open the express list; all others, an unknown product
		// included, open the subscription view.
		final Intent intent = new Intent(context, product != null
				&& product.getFullRead() == InformationProductEntity.FULL_READ_NO ? ExpressActivity.class
				: InfoSubscriptionActivity.class);
		intent.putExtra("product_id", String.valueOf(productId));
		intent.putExtra("productName", product == null ? "" : product.getProductName());
		// The latest time is passed as the date, and it is empty when there is no news.
		intent.putExtra("date", time);
		// The listener is set again on every bind, so a recycled row never keeps another product's
		// intent.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(intent);
			}
		});
		((TextView) convertView.findViewById(R.id.tv_titles)).setText(titles
				.length() == 0 ? "暂无最新内容" : Html.fromHtml(titles.toString()));
		return convertView;
	}
}
