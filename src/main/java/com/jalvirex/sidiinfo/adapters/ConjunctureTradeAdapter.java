/*
 * Turns a list of ConjunctureTradeEntity industry rows into list items that show the industry
 * name, its percentage change with a "%" suffix, and the leading stock's name and code. getView
 * works out the percentage from the current and previous prices and colors it by sign. It wires an
 * add button that sends an industry-level request through the hosting BasicActivity for a
 * logged-in user and shows a toast otherwise. Views are reused through a ViewHolder kept in the
 * view tag, and the price fields are overwritten by each bind.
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
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureAddZixuanTradeCustRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.text.DecimalFormat;
import java.util.List;

public class ConjunctureTradeAdapter extends BaseAdapter {
	DataCache cache = DataCache.getInstance();
	@SuppressWarnings("unused")
	MemberCache memberCache = cache.getCache();
	private double currentprice;
	private double yesterdayprice;
	private double updown;
	private double zhangfu;

	public LayoutInflater mInflater = null;
	public List<ConjunctureTradeEntity> alist = null;

	public ConjunctureTradeAdapter(Context context, List<ConjunctureTradeEntity> alist) {
		super();
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, while getItem and getView index alist without a null
		// check.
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
	 * Must be a BasicActivity, because the button click casts it to start the request task.
	 */
	private Context context;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ConjunctureTradeEntity item = alist.get(position);
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			// New rows are inflated without a parent, and their child views are cached in the
			// holder set as the tag.
			convertView = mInflater.inflate(
					R.layout.manage_trade_item, null);
			holder.tv_industry_name = ((TextView) convertView
					.findViewById(R.id.tv_industry_name));
			holder.tv_zhangDieFu = (TextView) convertView
					.findViewById(R.id.tv_zhangDieFu);
			holder.tv_lingZhangGuName = (TextView) convertView
					.findViewById(R.id.tv_lingZhangGuName);
			holder.tv_lingZhangGuCode = (TextView) convertView
					.findViewById(R.id.tv_lingZhangGuCode);
			holder.img_trade_jia = (ImageView) convertView.findViewById(R.id.trade_jia);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null or non-numeric price string throws here, and nothing catches it, so the row's
		// bind stops.
		currentprice = Double.parseDouble(item.getCurrentprice());
		yesterdayprice = Double.parseDouble(item.getYesterdayprice());
		updown = (currentprice - yesterdayprice);
		// Worked example: current 20.00 and previous 19.00 give zhangfu 5.263..., shown as
		// "5.26%".
		zhangfu = (updown / yesterdayprice) * 100;
		DecimalFormat df = new DecimalFormat("0.00"); 
		
		String updown1 = df.format(updown);
		String zhangfu1 = df.format(zhangfu);
		
		holder.tv_industry_name.setText(item.getIndustry_name());
		holder.tv_zhangDieFu.setText(zhangfu1 + "%");
		holder.tv_lingZhangGuName.setText(item.getLingZhangGuName());
		if(item!=null){
			// The code is expected as "prefix:code" and only the part after the first colon is
			// shown; a value with no colon is shown whole.
			String[] str = item.getLingZhangGuCode().split(":");
			holder.tv_lingZhangGuCode.setText(str.length > 1 ? str[1] : str[0]);
		}
		// Only the percentage view is colored. If both prices are 0, zhangfu is NaN, none of the
		// branches runs, and the view keeps whatever color it had before.
		if (zhangfu > 0) {
			holder.tv_zhangDieFu.setTextColor(Color.RED);
		} else if (zhangfu < 0) {
			int nColor = context.getResources().getColor(R.color.dark_green);
			holder.tv_zhangDieFu.setTextColor(nColor);
		} else if (zhangfu == 0) {
			holder.tv_zhangDieFu.setTextColor(Color.BLACK);		}
		// Each bind installs a fresh listener, so a recycled button acts on the current item.
		holder.img_trade_jia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				UserEntity userEntity = User.getInstance().getUser();
				// A missing user or user id shows the not-logged-in toast instead of sending the
				// request.
				if(userEntity != null && userEntity.getUserid() != null){
					String user_id = userEntity.getUserid();
					Parameter param = new Parameter();
					param.addParameter("funcid", "205010");
					param.addParameter("user_id", user_id);
					// The request names the industry by its code and carries the entity itself.
					// operate_type is fixed at "0".
					param.addParameter("industry_code", item.getIndustry_code());
					param.addParameter("operate_type", "0");  
					param.addParameter("entity", item);
					((BasicActivity) context).startTask(new ConjunctureAddZixuanTradeCustRequest(param));
				}else{
					Toast.makeText(context, "您尚未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
				}
			}
		});		
		return convertView;
	}

	class ViewHolder {
		public TextView tv_industry_name;		
		public TextView tv_zhangDieFu;		
		public TextView tv_lingZhangGuName;		
		public TextView tv_lingZhangGuCode;		
		public ImageView img_trade_jia;		
		
	}
}
