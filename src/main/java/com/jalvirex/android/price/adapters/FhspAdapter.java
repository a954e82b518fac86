/*
 * Shows a list of FhspInfo records, one row per record with its distribution year, dividend and
 * ex-dividend date. The list is given once at construction, and rows are recycled through a
 * ViewHolder stored as the view tag. Any empty value is shown as "--".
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
import com.jalvirex.android.price.beans.FhspInfo;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

public class FhspAdapter extends BaseAdapter{
	private LayoutInflater mInflater;  
	private ArrayList<FhspInfo> fhspInfoList;

	public FhspAdapter(Context context, ArrayList<FhspInfo> fhspInfoList) {
		this.mInflater = LayoutInflater.from(context);  
		this.fhspInfoList=fhspInfoList;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is not called and the unguarded get calls below
		// are not reached.
		return fhspInfoList == null ? 0 : fhspInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return fhspInfoList.get(position);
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
				convertView = mInflater.inflate(R.layout.fhsp_item, null);  
				holder = new ViewHolder();  
				holder.tvDistributionYear = (TextView)convertView.findViewById(R.id.tv_distributionYear);
				holder.tvDividend = (TextView)convertView.findViewById(R.id.tv_dividend);
				holder.tvExDiviDate = (TextView)convertView.findViewById(R.id.tv_exDiviDate);
				convertView.setTag(holder);  
			} else {  
				holder = (ViewHolder) convertView.getTag();  
			}
			FhspInfo fhspInfo = fhspInfoList.get(position);
			// A null record leaves the recycled row's previous texts in place. For a non-null
			// record, each field is always set, either to its value or to "--", so no stale text
			// from a recycled row remains.
			if (fhspInfo != null) {
				if (!Utilities.isEmptyAsString(fhspInfo.getDistributionYear())) {
					holder.tvDistributionYear.setText(fhspInfo.getDistributionYear());
				} else {
					holder.tvDistributionYear.setText("--");
				}
				if (!Utilities.isEmptyAsString(fhspInfo.getDividend())) {
					holder.tvDividend.setText(fhspInfo.getDividend());
				} else {
					holder.tvDividend.setText("--");
				}
				if (!Utilities.isEmptyAsString(fhspInfo.getExDiviDate())) {
					holder.tvExDiviDate.setText(fhspInfo.getExDiviDate());
				} else {
					holder.tvExDiviDate.setText("--");
				}
			}
		} catch (Exception e) {  
			// Binding errors are logged, and the row is still returned.
			Logger.info(getClass(), "AddFriendInfoAdapter异常!", e);  
		}  
		return convertView;  
	}

	class ViewHolder {
		TextView tvDistributionYear;
		TextView tvDividend;
		TextView tvExDiviDate;
	}  
}
