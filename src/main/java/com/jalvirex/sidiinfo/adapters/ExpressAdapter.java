/*
 * Turns an ExpressInfo list, supplied through the setter, into list items that show a title and a
 * formatted publish date. It also stores a selected position that outside code can set and read.
 * getView does not use that position. Any exception while binding is logged, and the view is
 * returned as far as it was set up.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.ExpressInfo;
import com.jalvirex.sidiinfo.tools.TimeTool;

import java.util.ArrayList;

public class ExpressAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private ArrayList<ExpressInfo> expressInfoList;

    /**
     * -1 means no row is selected. The adapter only stores this value.
     */
    private int selectedItemPosition = -1;

    public ExpressAdapter(Context context) {
        super();
        mInflater = LayoutInflater.from( context );
    }

    public ArrayList<ExpressInfo> getExpressInfoList() {
        return expressInfoList;
    }

    /**
     * Replacing the list does not call notifyDataSetChanged, so the caller has to.
     */
    public void setExpressInfoList(ArrayList<ExpressInfo> expressInfoList) {
        this.expressInfoList = expressInfoList;
    }

    @Override
    public int getCount() {
        // A list that is not set yet reports zero rows.
        return expressInfoList == null ? 0 : expressInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return expressInfoList.get( position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            if (null == convertView) {
                convertView = mInflater.inflate( R.layout.lv_express_item, null );
                holder = new ViewHolder();
                holder.ivExpressIcon = (ImageView) convertView.findViewById( R.id.iv_express_icon);
                holder.tvTitle = (TextView) convertView.findViewById( R.id.tv_title);
                holder.publishDate = (TextView) convertView.findViewById( R.id.tv_publish_date);
                convertView.setTag( holder );
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ExpressInfo expressInfo = expressInfoList.get( position );
            if (expressInfo != null) {
                // An empty title or date is skipped, which leaves the view's current text. On a
                // recycled row that text belongs to an earlier item.
                if (!Utilities.isEmptyAsString( expressInfo.getTitle() )) {
                    holder.tvTitle.setText( expressInfo.getTitle() );
                }
                if (!Utilities.isEmptyAsString( expressInfo.getPublishDate() )) {
                    String publishDate = TimeTool.dateFormatTool(expressInfo.getPublishDate());
                    holder.publishDate.setText( publishDate );
                }
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so one bad item cannot break the list. If
            // inflation itself failed, convertView may still be null here.
            Logger.info( getClass(), "FinanceInfoAdapter异常!", e );
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivExpressIcon;

        TextView tvTitle;

        TextView publishDate;
    }
}
