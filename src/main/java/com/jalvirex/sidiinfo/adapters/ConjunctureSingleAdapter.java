/*
 * Turns a list of ConjunctureSingleEntity rows into list items that show a stock's name, code,
 * current price, change and percentage change, colored by direction. getView parses the current
 * and previous prices as doubles and formats both results to two decimals. It also wires an add
 * button that sends a request through the hosting BasicActivity when a user is logged in, or shows
 * a toast when no one is. Rows are recycled through a ViewHolder kept in the view tag. The four
 * price fields are shared by every call and hold only the values of the row bound last.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureAddZixuanStockCustRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConjunctureSingleAdapter extends BaseAdapter {
	DataCache cache = DataCache.getInstance();
	@SuppressWarnings("unused")
	MemberCache memberCache = cache.getCache();
	private double currentprice;
	private double yesterdayprice;
	private double updown;
	private double zhangfu;

	public LayoutInflater mInflater = null;
	public ArrayList<ConjunctureSingleEntity> alist = null;

	public ConjunctureSingleAdapter(Context context,
			ArrayList<ConjunctureSingleEntity> alist) {
		super();
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows empty. getItem and getView still
		// index alist directly.
		return alist == null ? 0 : alist.size();
	}

	@Override
	public Object getItem(int position) {
		return alist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The add-button click casts this to BasicActivity, so the adapter must be built with such an
	 * activity.
	 */
	private Context context;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ConjunctureSingleEntity item = alist.get(position);
		final int index = position;
		ViewHolder holder;
		// The holder is created once per newly inflated row and stored as its tag, so recycled
		// rows skip the findViewById lookups.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.conjuncture_single_listview_item, null);
			holder.stock_name = ((TextView) convertView
					.findViewById(R.id.stock_name));
			holder.stock_code = (TextView) convertView
					.findViewById(R.id.stock_code);
			holder.current_price = (TextView) convertView
					.findViewById(R.id.current_price);
			holder.updown = (TextView) convertView.findViewById(R.id.zhangdie);
			holder.zf = (TextView) convertView.findViewById(R.id.zhangfu);
			holder.img_jia = (ImageView) convertView.findViewById(R.id.img_single_jia);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A focusable child inside a ListView row takes clicks away from the row, so the button
		// stays clickable but not focusable.
		holder.img_jia.clearFocus();
		holder.img_jia.setFocusable(false);
		holder.img_jia.setClickable(true);
		holder.stock_name.setText(item.getStock_name());
		holder.stock_code.setText(item.getStock_code());
		holder.current_price.setText(item.getCurrent_price());
		// Double.parseDouble throws on a null or non-numeric price. Nothing here catches it, so a
		// bad value ends the bind of this row.
		currentprice = Double.parseDouble(item.getCurrent_price());
		yesterdayprice = Double.parseDouble(item.getYesterday_price());
		updown = (currentprice - yesterdayprice);
		// Worked example: current 10.50 and previous 10.00 give updown 0.50 and zhangfu 5.0, shown
		// as "0.50" and "5.00". A previous price of 0 makes zhangfu infinite, or NaN when both
		// prices are 0.
		zhangfu = (updown / yesterdayprice) * 100;
		DecimalFormat df = new DecimalFormat("0.00"); 
		String updown1 = df.format(updown);
		String zhangfu1 = df.format(zhangfu);
		holder.updown.setText(updown1);
		holder.zf.setText(zhangfu1);
		// The third test checks the raw difference, not zhangfu, so it also catches the both-zero
		// NaN case. Every pair of finite prices reaches one branch, which matters because a
		// recycled row keeps the previous row's colors otherwise.
		if (zhangfu > 0) {
			holder.current_price.setTextColor(Color.RED);
			holder.updown.setTextColor(Color.RED);
			holder.zf.setTextColor(Color.RED);
		} else if (zhangfu < 0) {
			int nColor = context.getResources().getColor(R.color.dark_green);
			holder.current_price.setTextColor(nColor);
			holder.updown.setTextColor(nColor);
			holder.zf.setTextColor(nColor);
		} else if (currentprice - yesterdayprice == 0) {
			int nYellow = context.getResources().getColor(R.color.yellow);
			holder.current_price.setTextColor(Color.BLACK);
			holder.updown.setTextColor(nYellow);
			holder.zf.setTextColor(nYellow);
		}
		// A new listener replaces the old one on each bind, so a recycled button always acts on
		// the item now shown.
		holder.img_jia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				UserEntity userEntity = User.getInstance().getUser();
				// Both the user object and its id must be non-null. Otherwise the toast tells the
				// user they are not logged in and cannot add to the watchlist.
				if(userEntity != null && userEntity.getUserid() != null){
					String operate_type = Integer.toString(index);
	                String market = item.getMarket_code();
	                
	                String user_id = userEntity.getUserid();
	                Parameter param = new Parameter();
	                param.addParameter("funcid", "205009");
	                param.addParameter("user_id", user_id);
	                param.addParameter("market", market);
	                param.addParameter("stock_code", item.getStock_code());
	                param.addParameter("operate_type", "0");
	                param.addParameter("stock_name", item.getStock_name());
	                // The entity itself travels with the request next to its string fields.
	                // operate_type is always sent as "0".
	                param.addParameter("entity", item);
					((BasicActivity) context).startTask(new ConjunctureAddZixuanStockCustRequest(param));
				}else{
					Toast.makeText(context, "您尚未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
				}
			}
		});		
		return convertView;
	}

	/**
	 * Caches the child views of one inflated row so that rebinding can reuse them.
	 */
	class ViewHolder {
		public TextView stock_name;		
		public TextView stock_code;		
		public TextView current_price;		
		public TextView updown;	
		public TextView zf;		
		
		public ImageView img_jia;
		public ImageView img;
	}
}
