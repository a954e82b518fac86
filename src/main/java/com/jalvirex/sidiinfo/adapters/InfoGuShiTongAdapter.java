/*
 * Binds a list of string maps to info_gst_item rows using the keys title, publish_date and
 * content. A missing or empty title falls back to the name set through setProductName, and the
 * content is rendered from HTML. The list passed to the constructor is kept by reference.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 列表型产品(实时速递、特供)某日的内容: 每行标题、时间、正文
 */
public class InfoGuShiTongAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Map<String, String>> list;
	/**
	 * Fallback title. It stays null until setProductName is called, and then an untitled row shows
	 * no title.
	 */
	private String productName;

	public InfoGuShiTongAdapter(Context context, ArrayList<Map<String, String>> list) {
		this.context = context;
		this.list = list;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.info_gst_item, null);
		}
		Map<String, String> item = list.get(position);
		// For example, a map whose title is "" shows productName instead.
		String title = item.get("title");
		((TextView) convertView.findViewById(R.id.tv_gst_title)).setText(
				title == null || title.length() == 0 ? productName : title);
		((TextView) convertView.findViewById(R.id.tv_gst_time)).setText(item.get("publish_date"));
		// Null content becomes an empty string, so fromHtml is only called with real text, where
		// markup such as <br/> turns into styled text.
		String content = item.get("content");
		((TextView) convertView.findViewById(R.id.tv_gst_content)).setText(
				content == null ? "" : Html.fromHtml(content));
		return convertView;
	}
}
