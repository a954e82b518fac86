/*
 * Feeds an expandable list with cash-flow data from a list of CashFlowInfo groups, each of which
 * may hold ChildCashFlowInfo rows. A group entry is drawn either as a header strip with a stock
 * name and time, or as a bordered section row with a name and an optional figure. Its children are
 * drawn as name and figure rows, with a year-on-year column that depends on showTongBi. Callers
 * set the list with setCashFlowInfoList and the flag with setShowTongBi, and both are read only
 * when rows are bound, so changes appear on the next redraw. Rows are recycled through holder
 * objects stored as view tags, and binding errors are caught and logged rather than thrown.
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
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

    public class CashFlowAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;
        private ArrayList<CashFlowInfo> cashFlowInfoList;
        /**
         * Scratch references that getGroupView and getChildView reuse for the entry being bound;
         * no other member reads them between calls.
         */
        private CashFlowInfo cashFlowInfo;
        private ChildCashFlowInfo childCashFlowInfo;
        private ArrayList<AddInfo> addInfoList;
        private AddInfoAdapter addInfoAdapter;
        /**
         * When true, child rows show the year-on-year block; getChildView reads it each time a row
         * is bound.
         */
        private boolean showTongBi;
        private Context context;

        public CashFlowAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
        }

        public ArrayList<CashFlowInfo> getCashFlowInfoList() {
            return cashFlowInfoList;
        }

        /**
         * Stores the caller's list reference without notifying the view, so the caller must
         * trigger a refresh for the new data to appear.
         */
        public void setCashFlowInfoList(
                ArrayList<CashFlowInfo> cashFlowInfoList) {
            this.cashFlowInfoList = cashFlowInfoList;
        }

        @Override
        public int getGroupCount() {
            // A null list counts as zero groups, so the list can be shown before any data is set.
            return cashFlowInfoList == null ? 0 :cashFlowInfoList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 for a null list, a null group entry or a null child list, and header
            // entries rely on this because they carry no child list. Example: a group whose child
            // list has 4 entries reports 4, while a header entry reports 0.
            return  (cashFlowInfoList != null && cashFlowInfoList.get(groupPosition) != null
                    && cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList() != null)
                    ? cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList().size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // No null guard here: the list view asks only for positions below getGroupCount, which
            // is 0 when the list is null.
            return cashFlowInfoList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are the position within the group, so children of different groups share
            // the ids 0, 1, 2 and so on.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            try {
                // One layout holds both the header strip and the section row, and only their
                // visibility changes, so a recycled view can serve either kind.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.elv_cash_flow_group_item, null);
                    groupViewHolder = new GroupViewHolder();
                    groupViewHolder.llGroupHead = (LinearLayout)convertView.findViewById(R.id.ll_group_head);
                    groupViewHolder.llGroupItem = (LinearLayout)convertView.findViewById(R.id.ll_group_item);
                    groupViewHolder.llElvCashFlowItem = (LinearLayout)convertView.findViewById(R.id.ll_elv_cash_flow_item);
                    groupViewHolder.tvStockName = (TextView)convertView.findViewById(R.id.tv_stock_name);
                    groupViewHolder.tvCashFlowTime = (TextView)convertView.findViewById(R.id.tv_cash_flow_time);
                    groupViewHolder.tvGroupName = (TextView)convertView.findViewById(R.id.tv_group_name);
                    groupViewHolder.tvGroupFigure = (TextView)convertView.findViewById(R.id.tv_group_figure);
                    convertView.setTag(groupViewHolder);
                } else {
                    groupViewHolder = (GroupViewHolder) convertView.getTag();
                }
                // 标题行：有股票名和时间，无分组名和子项
                if (cashFlowInfoList != null && cashFlowInfoList.get(groupPosition) != null &&
                        !Utilities.isEmptyAsString(cashFlowInfoList.get(groupPosition).getStockName())
                        && !Utilities.isEmptyAsString(cashFlowInfoList.get(groupPosition).getCashFlowTime())
                        && Utilities.isEmptyAsString(cashFlowInfoList.get(groupPosition).getGroupName())
                        && cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList() == null) {
                    // Reached only when stock name and time are set, group name is empty and the
                    // child list is exactly null. An entry with an empty but non-null child list
                    // fails the last test and falls to the section-row branch below.
                    cashFlowInfo = cashFlowInfoList.get(groupPosition);
                    groupViewHolder.llGroupHead.setVisibility(View.VISIBLE);
                    groupViewHolder.llGroupItem.setVisibility(View.GONE);
                    // Each branch sets the background and both visibilities, because a recycled
                    // view may last have shown the other kind of row.
                    groupViewHolder.llElvCashFlowItem.setBackgroundColor(context.getResources().getColor(R.color.black));
                    groupViewHolder.tvStockName.setText(cashFlowInfo.getStockName());
                    groupViewHolder.tvCashFlowTime.setText(cashFlowInfo.getCashFlowTime());
                } else if (cashFlowInfoList != null && cashFlowInfoList.get(groupPosition) != null) {
                    // Any other non-null entry is drawn as a section row; a null entry matches
                    // neither branch, and the view keeps whatever it showed before.
                    cashFlowInfo = cashFlowInfoList.get(groupPosition);
                    groupViewHolder.llGroupHead.setVisibility(View.GONE);
                    groupViewHolder.llGroupItem.setVisibility(View.VISIBLE);
                    groupViewHolder.llElvCashFlowItem.setBackgroundResource(R.drawable.blance_sheet_border);
                    groupViewHolder.tvGroupName.setText(cashFlowInfo.getGroupName());
                    // When Utilities reports the figure as empty, the cell is hidden rather than
                    // left holding text from a recycled row.
                    if (!Utilities.isEmptyAsString(cashFlowInfo.getGroupFigure())) {
                        groupViewHolder.tvGroupFigure.setText(cashFlowInfo.getGroupFigure());
                        groupViewHolder.tvGroupFigure.setVisibility(View.VISIBLE);
                    } else {
                        groupViewHolder.tvGroupFigure.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // The exception is logged and the partly bound view is still returned, so one bad
                // entry does not stop the list from drawing.
                Logger.info(getClass(), "CashFlowAdapter=====>getGroupView()异常！", e);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            try {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.elv_cash_flow_child_item, null);
                    childViewHolder = new ChildViewHolder();
                    childViewHolder.tvChildName = (TextView)convertView.findViewById(R.id.tv_child_name);
                    childViewHolder.tvFigure = (TextView)convertView.findViewById(R.id.tv_figure);
                    childViewHolder.tvOnyearonyearbasis =(TextView)convertView.findViewById(R.id.tv_onyearonyearbasis);
                    childViewHolder.llTongbi = (LinearLayout)convertView.findViewById(R.id.ll_tongbi);
                    childViewHolder.llChildCashFlowItem = (LinearLayout)convertView.findViewById(R.id.ll_child_cash_flow_item);
                    childViewHolder.llCashFlowOut1 = (LinearLayout)convertView.findViewById(R.id.ll_cash_flow_out1);
                    childViewHolder.llCashFlowOut2 = (LinearLayout)convertView.findViewById(R.id.ll_cash_flow_out2);
                    convertView.setTag(childViewHolder);
                }else {
                    childViewHolder=(ChildViewHolder) convertView.getTag();
                }
                // Group 0 is never bound here; if group 0 is a header entry, its null child list
                // makes getChildrenCount return 0, so no children are requested for it.
                if (groupPosition != 0) {
                    if (cashFlowInfoList != null && cashFlowInfoList.get(groupPosition)!= null
                            && cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList() != null
                            && cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList().get(childPosition) != null) {
                        // Visibility is restored here because the else branch below may have
                        // hidden this recycled row for an earlier null child.
                        childViewHolder.llChildCashFlowItem.setVisibility(View.VISIBLE);
                        childCashFlowInfo = cashFlowInfoList.get(groupPosition).getChildCashFlowInfoList().get(childPosition);
                        childViewHolder.tvChildName.setText(childCashFlowInfo.getChildName());
                        childViewHolder.tvFigure.setText(childCashFlowInfo.getFigure());
                        // The year-on-year block follows the adapter-wide flag, so calling
                        // setShowTongBi affects every child row the next time it is bound.
                        if (showTongBi) {
                            childViewHolder.llTongbi.setVisibility(View.VISIBLE);
                            childViewHolder.tvOnyearonyearbasis.setText(childCashFlowInfo.getOnyearonyearbasis());
                        } else {
                            childViewHolder.llTongbi.setVisibility(View.GONE);
                        }
                    } else {
                        // A null child entry is drawn as a hidden row rather than skipped, so the
                        // child count still equals the list size.
                        childViewHolder.llChildCashFlowItem.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Logger.info(getClass(), "CashFlowAdapter----->getChildView()异常！", e);
            }
            return convertView;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
        /**
         * Holds the views of one group row, so findViewById runs only when a row is first
         * inflated.
         */
        class GroupViewHolder {
            LinearLayout llGroupHead,llGroupItem,llElvCashFlowItem;
            TextView tvStockName,tvCashFlowTime,tvGroupName,tvGroupFigure;
        }
        class ChildViewHolder {
            LinearLayout llChildCashFlowItem,llTongbi,llCashFlowOut1,llCashFlowOut2;
            TextView tvChildName,tvOnyearonyearbasis,tvFigure;
        }

        public boolean isShowTongBi() {
            return showTongBi;
        }

        public void setShowTongBi(boolean showTongBi) {
            this.showTongBi = showTongBi;
        }
    }
