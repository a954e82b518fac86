/*
 * Lists the intraday detail ticks of one stock, one row per MinXiInfo showing its time, price and
 * volume. DateUtil converts the stored minute value into the time, and DateFormatUtil formats the
 * price to two decimals. Rows are recycled through a ViewHolder stored as the view tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

/**
 * 个股分时图明细Adapter
 * 
 * @ClassName MinXiAdapter
 */
public class MinXiAdapter extends BaseAdapter {
	private ArrayList<MinXiInfo> minXiInfoList;
	private Context context;
	private LayoutInflater mInflater;

	public MinXiAdapter(ArrayList<MinXiInfo> minXiInfoList,Context context) {
		this.minXiInfoList=minXiInfoList;
		this.context=context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return minXiInfoList==null?0:minXiInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return  minXiInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		try {
			if (convertView == null) {  
				convertView = mInflater.inflate(R.layout.single_stock_minxi_item, null);
				holder = new ViewHolder();  
				holder.tvNowTime=(TextView)convertView.findViewById(R.id.tv_nowtime);
				holder.tvNow=(TextView)convertView.findViewById(R.id.tv_now);
				holder.tvVolume=(TextView)convertView.findViewById(R.id.tv_volume);
				convertView.setTag(holder);  
			} else {  
				holder = (ViewHolder) convertView.getTag();  
			} 
			MinXiInfo minXiInfo = minXiInfoList.get(position);
			// No placeholder is written here: a field that Utilities reports as empty leaves
			// whatever text the recycled row last showed.
			if (minXiInfo != null) {
				// The minute string is parsed as an int. A non-numeric value throws
				// NumberFormatException, which the catch below logs, and the price and volume of
				// this row are then left unset.
				if (!Utilities.isEmptyAsString(minXiInfo.getMinute())) {
					holder.tvNowTime.setText(DateUtil.getTimeByMinute(Integer.parseInt(minXiInfo.getMinute())));
				}
				if (!Utilities.isEmptyAsString(minXiInfo.getNow()+"")) {
					holder.tvNow.setText(DateFormatUtil.twoPointForDouble(minXiInfo.getNow()));
				}
				if (!Utilities.isEmptyAsString(minXiInfo.getThedeal())) {
					holder.tvVolume.setText(minXiInfo.getThedeal());
				}
			}
		} catch (Exception e) {  
			// The exception is logged, and the row is returned as far as it was bound.
			Logger.info(getClass(), "个股分时图明细Page异常！", e);  
		}
		return convertView;
	}

	class ViewHolder {  
		TextView tvNowTime,tvNow,tvVolume;
	}  
}
