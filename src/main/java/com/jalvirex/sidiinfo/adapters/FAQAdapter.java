/*
 * Adapts a list of CommentActivityEntity to faq_item rows showing the suggestion, its date and the
 * reply, with a fixed placeholder when there is no reply. setAlist swaps the backing list without
 * notifying, so callers must call notifyDataSetChanged afterwards. Recycled rows are filled in
 * full on each bind, so no stale text is left.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

/**
 * 问答列表: 问题(建议)、日期和答复
 */
public class FAQAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CommentActivityEntity> alist;

	public FAQAdapter(Context context, ArrayList<CommentActivityEntity> alist) {
		this.context = context;
		this.alist = alist;
	}

	public void setAlist(ArrayList<CommentActivityEntity> alist) {
		// Replaces the reference only; the list view picks it up after notifyDataSetChanged.
		this.alist = alist;
	}

	public int getCount() {
		// A null list shows as empty; getItem and getView are only reached when the count is above
		// zero.
		return alist == null ? 0 : alist.size();
	}

	public Object getItem(int position) {
		return alist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the root layout params in faq_item are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.faq_item, null);
		}
		CommentActivityEntity entity = alist.get(position);
		((TextView) convertView.findViewById(R.id.tv_question)).setText(entity.getSuggestion());
		((TextView) convertView.findViewById(R.id.tv_date)).setText(entity.getSuggestion_date());
		// A null reply and an empty reply both show the no-reply text.
		String reply = entity.getReply();
		((TextView) convertView.findViewById(R.id.tv_answer)).setText(TextUtils.isEmpty(reply) ? "暂无回复" : reply);
		return convertView;
	}
}
