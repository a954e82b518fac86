/*
 * Serves a two-level list from an array of group labels and a parallel array of child label
 * arrays, drawing every row as a TextView.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * Groups of text rows.
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

	private Context context;
	private String[] groups;
	/**
	 * children[i] holds the rows of groups[i]. Both arrays must have the same length, and no child
	 * row may be null, or the counts and lookups throw.
	 */
	private String[][] children;

	public ExpandableListViewAdapter(Context context, String[] groups, String[][] children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	public int getGroupCount() {
		return groups.length;
	}

	public int getChildrenCount(int groupPosition) {
		return children[groupPosition].length;
	}

	public Object getGroup(int groupPosition) {
		return groups[groupPosition];
	}

	public Object getChild(int groupPosition, int childPosition) {
		return children[groupPosition][childPosition];
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, since they are just positions.
		return childPosition;
	}

	public boolean hasStableIds() {
		return true;
	}

	private View text(View convertView, String s, int padding) {
		// Reuses convertView when it is a TextView, otherwise creates one. Padding and text are
		// then set every time because a reused view still holds the previous row's values.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		tv.setPadding(padding, 16, 16, 16);
		tv.setText(s);
		return tv;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Left padding of 16 for groups and 48 for children indents children by 32 pixels; the
		// other sides stay 16.
		return text(convertView, groups[groupPosition], 16);
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return text(convertView, children[groupPosition][childPosition], 48);
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
