/*
 * Feeds an expandable list of BlanceSheetInfo groups. A group that has a stock name and time but
 * no group name and no child list is drawn as a header showing those two values on a black
 * background; every other non-null group is drawn as a bordered item showing its group name. Child
 * rows show a name, a figure and, when showTongBi is set, an onyearonyearbasis value. The list is
 * supplied through setBlanceSheetInfoList, row views are recycled through holders kept in their
 * tags, and exceptions during binding are logged and the view is still returned.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.BlanceSheetInfo;
import com.jalvirex.android.price.beans.ChildBlanceSheetInfo;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

public class BlanceSheetAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<BlanceSheetInfo> blanceSheetInfoList;
	private BlanceSheetInfo blanceSheetInfo;
	private ChildBlanceSheetInfo childBlanceSheetInfo;
	private ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList;
	/**
	 * Read in getChildView at bind time, so it applies to rows bound after it changes.
	 */
	private boolean showTongBi;
	
	public BlanceSheetAdapter(Context c){
		mInflater = LayoutInflater.from(c);
		this.context = c;
	}
	
	public ArrayList<BlanceSheetInfo> getBlanceSheetInfoList() {
		return blanceSheetInfoList;
	}

	public void setBlanceSheetInfoList(ArrayList<BlanceSheetInfo> blanceSheetInfoList) {
		// Stored by reference, so later edits to the caller's list appear on the next redraw.
		this.blanceSheetInfoList = blanceSheetInfoList;
	}

	@Override
	public int getGroupCount() {
		// A list that was never set gives zero groups.
		return blanceSheetInfoList == null ? 0 : blanceSheetInfoList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with a null child list, such as the header row, reports zero children and so has
		// nothing to expand.
		if (blanceSheetInfoList == null || blanceSheetInfoList.get(groupPosition) == null 
				|| blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList() == null){
			return 0;
		}
		return blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return blanceSheetInfoList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		try {
			GroupViewHolder groupViewHolder = null;
			// The first use inflates the group layout and caches all six views in a holder on the
			// tag, so recycled views skip the lookups.
			if (convertView == null){
				convertView = mInflater.inflate(R.layout.elv_blance_sheet_group_item, null);
				groupViewHolder = new GroupViewHolder();
				groupViewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
				groupViewHolder.tvStockName = (TextView) convertView.findViewById(R.id.tv_stock_name);
				groupViewHolder.llGroupHead = (LinearLayout) convertView.findViewById(R.id.ll_group_head);
				groupViewHolder.tvBlanceSheetTime = (TextView) convertView.findViewById(R.id.tv_balance_sheet_time);
				groupViewHolder.llGroupItem = (LinearLayout) convertView.findViewById(R.id.ll_group_item);
				groupViewHolder.llBlanceSheetItem = (LinearLayout) convertView.findViewById(R.id.ll_blance_sheet_item);
				convertView.setTag(groupViewHolder);
			} else {
				groupViewHolder = (GroupViewHolder)convertView.getTag();
			}
			//设置第一项布局
			if (blanceSheetInfoList != null && blanceSheetInfoList.get(groupPosition) != null
					&& !Utilities.isEmptyAsString(blanceSheetInfoList.get(groupPosition).getStockName())
					&& !Utilities.isEmptyAsString(blanceSheetInfoList.get(groupPosition).getBlanceSheetTime())
					&& Utilities.isEmptyAsString(blanceSheetInfoList.get(groupPosition).getGroupName())
					&& blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList() == null){
				blanceSheetInfo = blanceSheetInfoList.get(groupPosition);
				// Both branches set the visibility of both layouts and the background, because a
				// recycled view may last have been drawn as the other kind of row.
				groupViewHolder.llGroupHead.setVisibility(View.VISIBLE);
				groupViewHolder.llGroupItem.setVisibility(View.GONE);
				groupViewHolder.llBlanceSheetItem.setBackgroundColor(context.getResources().getColor(R.color.black));
				groupViewHolder.tvStockName.setText(blanceSheetInfo.getStockName());
				groupViewHolder.tvBlanceSheetTime.setText(blanceSheetInfo.getBlanceSheetTime());
			}
			//设置其他分组布局
			else if (blanceSheetInfoList != null && blanceSheetInfoList.get(groupPosition) != null){
				blanceSheetInfo = blanceSheetInfoList.get(groupPosition);
				groupViewHolder.llGroupHead.setVisibility(View.GONE);
				groupViewHolder.llGroupItem.setVisibility(View.VISIBLE);
				groupViewHolder.llBlanceSheetItem.setBackgroundResource(R.drawable.blance_sheet_border);
				groupViewHolder.tvGroupName.setText(blanceSheetInfo.getGroupName());
			}
		} catch (Exception e) {
			Logger.info(getClass(), "BlanceSheetAdapter=====>getGroupView()异常！", e);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		try {
			ChildViewHolder childViewHolder = null;
				if (convertView == null){
					convertView = mInflater.inflate(R.layout.elv_blance_sheet_child_item, null);
					childViewHolder = new ChildViewHolder();

					childViewHolder.tvChildName = (TextView) convertView.findViewById(R.id.tv_child_name);
					childViewHolder.tvFigure = (TextView) convertView.findViewById(R.id.tv_figure);
					childViewHolder.tvOnyearonyearbasis = (TextView) convertView.findViewById(R.id.tv_onyearonyearbasis);
                    childViewHolder.llTongbi = (LinearLayout)convertView.findViewById(R.id.ll_tongbi);
					convertView.setTag(childViewHolder);
				} else {
					childViewHolder = (ChildViewHolder)convertView.getTag();
				}
				// If the list, the group, its child list or the child entry is null, nothing is
				// set and the recycled view keeps its earlier contents.
				if (blanceSheetInfoList != null && blanceSheetInfoList.get(groupPosition) != null
						&& blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList() != null
						&& blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList().get(childPosition) != null){
					childBlanceSheetInfo = blanceSheetInfoList.get(groupPosition).getChildBlanceSheetInfoList().get(childPosition);
					// The values go to setText as they are, with no empty-string check.
					childViewHolder.tvChildName.setText(childBlanceSheetInfo.getChildName());
					childViewHolder.tvFigure.setText(childBlanceSheetInfo.getFigure());
					// Hiding llTongbi removes the whole onyearonyearbasis block, so the row shows
					// only the name and figure.
					if (showTongBi){
						childViewHolder.llTongbi.setVisibility(View.VISIBLE);
						childViewHolder.tvOnyearonyearbasis.setText(childBlanceSheetInfo.getOnyearonyearbasis());	
					} else {
						childViewHolder.llTongbi.setVisibility(View.GONE);
					}
				}
		} catch (Exception e) {
			// Exceptions are logged and the view is returned, possibly only partly filled.
			Logger.info(getClass(), "BlanceSheetAdapter----->getChildView()异常！", e);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {
		LinearLayout llBlanceSheetItem;
		LinearLayout llGroupHead;
		LinearLayout llGroupItem;
		TextView tvGroupName;
		TextView tvStockName;
		TextView tvBlanceSheetTime;
	}
	
	class ChildViewHolder {
		TextView tvChildName;
		TextView tvFigure;
		LinearLayout llTongbi;
		TextView tvOnyearonyearbasis;
		
	}

	public boolean isShowTongBi() {
		return showTongBi;
	}

	/**
	 * Setting the flag does not redraw the list; child rows pick it up the next time they are
	 * bound.
	 */
	public void setShowTongBi(boolean showTongBi) {
		this.showTongBi = showTongBi;
	}
}
