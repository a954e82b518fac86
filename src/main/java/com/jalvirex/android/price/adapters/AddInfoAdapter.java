/*
 * Feeds an expandable list in which each AddInfo is a group showing its title, and each entry of
 * its detail list is a child row with a name, a figure and an optional onyearonyearbasis value.
 * The caller hands over the list with setAddInfoList and chooses with setShowTongBi whether the
 * llTongbi block is shown. Rows are recycled through holder objects kept in each view's tag. Null
 * checks at every level make missing data produce no rows or unchanged views, and exceptions
 * during binding are logged rather than thrown.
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
import com.jalvirex.android.price.beans.AddInfo;
import com.jalvirex.android.price.beans.AddInfoDetail;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

public class AddInfoAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Read on every getChildView call, so a change affects rows bound afterwards; the setter
	 * itself requests no redraw.
	 */
	private boolean showTongBi;
	private ArrayList<AddInfo> addInfoList;
	/**
	 * Scratch references that each bind reassigns; they carry nothing from one call to the next.
	 */
	private AddInfo addInfo;
	private AddInfoDetail addInfoDetail;
	
	public AddInfoAdapter(Context c){
		mInflater = LayoutInflater.from(c);
		this.context = c;
	}
	
	public ArrayList<AddInfo> getAddInfoList() {
		return addInfoList;
	}

	/**
	 * Stored by reference, so later changes to the caller's list show up the next time the list
	 * redraws.
	 */
	public void setAddInfoList(ArrayList<AddInfo> addInfoList) {
		this.addInfoList = addInfoList;
	}
	
	public boolean isShowTongBi() {
		return showTongBi;
	}

	public void setShowTongBi(boolean showTongBi) {
		this.showTongBi = showTongBi;
	}

	@Override
	public int getGroupCount() {
		// A list that was never set yields no groups instead of an exception.
		return addInfoList == null ? 0 : addInfoList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list, a null group or a null detail list all count as zero children, so such a
		// group expands to nothing.
		if (addInfoList == null || addInfoList.get(groupPosition) == null 
				|| addInfoList.get(groupPosition).getAddInfoDetailList() == null){
			return 0;
		}
		return addInfoList.get(groupPosition).getAddInfoDetailList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return addInfoList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return addInfoList.get(groupPosition).getAddInfoDetailList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are simply the positions.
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
				// The first use inflates the row and keeps its TextView in a holder on the tag;
				// recycled rows reuse that holder instead of searching the layout again.
				if (convertView == null){
					convertView = mInflater.inflate(R.layout.elv_add_info_group_item, null);
					groupViewHolder = new GroupViewHolder();
					groupViewHolder.tvAddInfoGroupName = (TextView) convertView.findViewById(R.id.tv_add_info_group_name);
					convertView.setTag(groupViewHolder);
				} else {
					groupViewHolder = (GroupViewHolder)convertView.getTag();
				}
				if (addInfoList != null && addInfoList.get(groupPosition) != null){
					addInfo = addInfoList.get(groupPosition);
					// An empty title leaves the text view as it was.
					if (!Utilities.isEmptyAsString(addInfo.getAddTitle())){
						groupViewHolder.tvAddInfoGroupName.setText(addInfo.getAddTitle());
					}
				}
		} catch (Exception e) {
			// Any exception while binding is logged and the view is still returned, possibly only
			// partly bound.
			Logger.info(getClass(), "AddInfoAdapter=============>getGroupView()异常！", e);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		try {
			ChildViewHolder childViewHolder = null;
				if (convertView == null){
					convertView = mInflater.inflate(R.layout.elv_add_info_child_item, null);
					childViewHolder = new ChildViewHolder();

					childViewHolder.tvChildName = (TextView) convertView.findViewById(R.id.tv_child_name);
					childViewHolder.tvFigure = (TextView) convertView.findViewById(R.id.tv_figure);
					childViewHolder.tvOnyearonyearbasis = (TextView) convertView.findViewById(R.id.tv_onyearonyearbasis);
                    childViewHolder.llTongbi = (LinearLayout)convertView.findViewById(R.id.ll_tongbi);
					convertView.setTag(childViewHolder);
				} else {
					childViewHolder = (ChildViewHolder)convertView.getTag();
				}
				// Each level is null-checked before the detail is read; if any level is null, the
				// recycled view is returned with whatever it showed before.
				if (addInfoList != null && addInfoList.get(groupPosition) != null
						&& addInfoList.get(groupPosition).getAddInfoDetailList() != null
						&& addInfoList.get(groupPosition).getAddInfoDetailList().get(childPosition) != null){
					addInfoDetail = addInfoList.get(groupPosition).getAddInfoDetailList().get(childPosition);
					// Empty values clear the field, so a recycled row keeps no text from the row it
					// showed before.
					if (!Utilities.isEmptyAsString(addInfoDetail.getChildName())){
						childViewHolder.tvChildName.setText(addInfoDetail.getChildName());
					} else {
						childViewHolder.tvChildName.setText("");
					}
					if (!Utilities.isEmptyAsString(addInfoDetail.getFigure())){
						childViewHolder.tvFigure.setText(addInfoDetail.getFigure());
					} else {
						childViewHolder.tvFigure.setText("");
					}

					// When the flag is off, the whole llTongbi block is hidden and the row shows
					// only the name and figure; when it is on, an empty value blanks the field
					// just as above.
					if (showTongBi){
						childViewHolder.llTongbi.setVisibility(View.VISIBLE);
						if (!Utilities.isEmptyAsString(addInfoDetail.getOnyearonyearbasis())){
							childViewHolder.tvOnyearonyearbasis.setText(addInfoDetail.getOnyearonyearbasis());
						} else {
							childViewHolder.tvOnyearonyearbasis.setText("");
						}
					} else {
						childViewHolder.llTongbi.setVisibility(View.GONE);
					}
				}
		} catch (Exception e) {
			Logger.info(getClass(), "AddInfoAdapter==========>getChildView()异常！", e);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {
		TextView tvAddInfoGroupName;
	}
	
	class ChildViewHolder {
		TextView tvChildName;
		TextView tvFigure;
		LinearLayout llTongbi;
		TextView tvOnyearonyearbasis;
		
	}
}
