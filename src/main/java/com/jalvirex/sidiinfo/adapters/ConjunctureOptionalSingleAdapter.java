package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists the user's watch-list stocks with change and percent change, coloured the same way as the
 * index list.
 */
public class ConjunctureOptionalSingleAdapter extends BaseAdapter {

	class ViewHolder {

		public TextView stock_name;// 股票名称
		public TextView stock_code;// 股票代码
		public TextView current_price;// 当前价格
		public TextView updown;// 涨跌
		public TextView zf;// 涨幅
		public ImageView img;// 图像

	}
	
	/**
	 * Scratch values for one getView call; they are set again on every bind.
	 */
	private double yesterdayprice =0;
	private double currentprice =0;
	private double updown =0;
	private double zhangfu =0;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();			
	public LayoutInflater mInflater = null;
	public ArrayList<ConjunctureSingleEntity> alist = null;
	private Context context;
	public ConjunctureOptionalSingleAdapter(Context context,
			ArrayList<ConjunctureSingleEntity> alist) {
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context=context;
				
	}
	
	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	public Object getItem(int position) {
		return alist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final ConjunctureSingleEntity item = alist.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.conjuncture_zixuan_listview_item, null);

			holder.stock_name = (TextView) convertView
					.findViewById(R.id.stock_name);
			holder.stock_code = (TextView) convertView
					.findViewById(R.id.stock_code);
			holder.current_price = (TextView) convertView
					.findViewById(R.id.current_price);
			holder.updown = (TextView) convertView.findViewById(R.id.zhangdie);
			holder.zf = (TextView) convertView.findViewById(R.id.zhangfu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.stock_name.setText(item.getStock_name());
		holder.stock_code.setText(item.getStock_code());
		// The price is shown as received, unlike the index list, which formats it to two decimals.
		holder.current_price.setText(item.getCurrent_price());
		// Both prices must parse as doubles or the bind throws; a previous close of 0 makes the
		// percent Infinity or NaN.
		currentprice= Double.parseDouble(item.getCurrent_price());
		yesterdayprice = Double.parseDouble(item.getYesterday_price());
		//涨跌计算
		updown=currentprice-yesterdayprice;
		//涨幅计算
		zhangfu = (updown/yesterdayprice)*100;
		DecimalFormat df=new DecimalFormat("0.00");
		String updown1=df.format(updown);
		String zhangfu1=df.format(zhangfu);
		holder.updown.setText(updown1);
		holder.zf.setText(zhangfu1);
		
		//判断输出文本颜色
		if (zhangfu>0) {
			holder.current_price.setTextColor(Color.RED);
			holder.updown.setTextColor(Color.RED);
			holder.zf.setTextColor(Color.RED);
		} else if(zhangfu<0) {
			

			int nColor = context.getResources().getColor(R.color.dark_green);
			holder.current_price.setTextColor(nColor);
			holder.updown.setTextColor(nColor);
			holder.zf.setTextColor(nColor);
		}else if ((currentprice-yesterdayprice)==0) {
			holder.current_price.setTextColor(Color.BLACK);
			holder.updown.setTextColor(Color.BLACK);
			holder.zf.setTextColor(Color.BLACK);
		}
		return convertView;
	}

}
