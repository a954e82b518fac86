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
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists index quotes, colours each row by its change since the previous close, and lets a
 * logged-in user add the stock to their watch list.
 */
public class ConjunctureDapanAdapter extends BaseAdapter {

	class ViewHolder {

		public TextView stock_name;// 股票名称
		public TextView stock_code;// 股票代码
		public TextView current_price;// 当前价格
		public TextView updown;// 涨跌
		public TextView zf;// 涨幅
		public ImageView img;// 图像
		public ImageView addToSelf;
	}
	/**
	 * These fields only carry values within one getView call; each call sets them again before
	 * use.
	 */
	private double yesterdayprice = 0;
	private double currentprice = 0;
	private double updown = 0;
	private double zhangfu = 0;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();			
	public LayoutInflater mInflater = null;
	public ArrayList<ConjunctureDapanEntity> alist = null;
	Context context;

	public ConjunctureDapanAdapter(Context context,
			ArrayList<ConjunctureDapanEntity> alist) {
		this.context=context;
		mInflater = LayoutInflater.from(context);
		this.alist = alist;

	}

	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	public Object getItem(int position) {
		// Unlike the comment adapter, getItem returns the entity itself.
		return alist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final ConjunctureDapanEntity item = alist.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.conjuncture_single_listview_item, null);

			holder.stock_name = (TextView) convertView
					.findViewById(R.id.stock_name);
			holder.stock_code = (TextView) convertView
					.findViewById(R.id.stock_code);
			holder.current_price = (TextView) convertView
					.findViewById(R.id.current_price);
			holder.updown = (TextView) convertView.findViewById(R.id.zhangdie);
			holder.zf = (TextView) convertView.findViewById(R.id.zhangfu);
			holder.addToSelf = (ImageView) convertView .findViewById(R.id.img_single_jia);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Two decimals, e.g. 10.5 shows as "10.50".
		DecimalFormat df = new DecimalFormat("0.00");
		holder.stock_name.setText(item.getStock_name());
		holder.stock_code.setText(item.getStock_code());
		// Prices arrive as strings; a null or non-numeric value throws here and fails the bind.
		currentprice = Double.parseDouble(item.getCurrent_price());
		holder.current_price.setText(df.format(currentprice));
		// Change is current minus previous close and percent change is change over previous close
		// times 100: current 10.50 and previous 10.00 give 0.50 and 5.00. A previous close of 0
		// gives Infinity or NaN.
		yesterdayprice = Double.parseDouble(item.getYesterday_price());
		// 涨跌计算
		updown = currentprice - yesterdayprice;
		// 涨幅计算
		zhangfu = updown / yesterdayprice * 100;
		// The listener captures the final item, so a recycled row always adds the stock currently
		// shown.
		holder.addToSelf.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UserEntity userentity = User.getInstance().getUser();
				if (userentity != null && userentity.getUserid() != null) {

					// The full quote is copied into a new entity and sent with the request under
					// "entity", alongside the separate code, name and market fields.
					ConjunctureSingleEntity Entity = new ConjunctureSingleEntity();
					Entity.setMarket_code(item.getMarket_code());
					Entity.setStock_code(item.getStock_code());
					Entity.setStock_name(item.getStock_name());
					Entity.setChange(item.getChange());
					Entity.setCode_type(item.getCode_type());
					Entity.setCurrent_price(item.getCurrent_price());
					Entity.setFlowvalue(item.getFlowvalue());
					Entity.setGdp(item.getGdp());
					Entity.setNetW(item.getNetW());
					Entity.setOpening_price(item.getOpening_price());
					Entity.setPe(item.getPe());
					Entity.setZuiGaoJia(item.getZuiGaoJia());
					Entity.setZuiDiJia(item.getZuiDiJia());
					Entity.setZongLiang(item.getZongLiang());
					Entity.setYesterday_price(item.getYesterday_price());
					String user_id = userentity.getUserid();
					Parameter requestParam = new Parameter();
					requestParam.addParameter("funcid", "205009");
					requestParam.addParameter("user_id", user_id);
					requestParam.addParameter("stock_code",
							item.getStock_code());
					// operate_type "0" with funcid 205009 asks to add the stock.
					requestParam.addParameter("operate_type", "0");
					requestParam
							.addParameter("stock_name", item.getStock_name());
					requestParam.addParameter("market", item.getMarket_code());
					requestParam.addParameter("entity", Entity);
					((BasicActivity) context)
							.startTask(new ConjunctureAddZixuanStockCustRequest(
									requestParam));
				} else {
					Toast.makeText(context, "您尚未登陆，不能添加自选！",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		String updown1 = df.format(updown);
		String zhangfu1 = df.format(zhangfu);
		holder.updown.setText(updown1);
		holder.zf.setText(zhangfu1);
		// 判断输出文本颜色
		if (zhangfu > 0) {
			holder.current_price.setTextColor(Color.RED);
			holder.updown.setTextColor(Color.RED);
			holder.zf.setTextColor(Color.RED);
		} else if (zhangfu < 0) {

			int nColor = context.getResources().getColor(R.color.dark_green);
			holder.current_price.setTextColor(nColor);
			holder.updown.setTextColor(nColor);
			holder.zf.setTextColor(nColor);
		} else if ((currentprice - yesterdayprice) == 0) {
			holder.current_price.setTextColor(Color.BLACK);
			holder.updown.setTextColor(Color.BLACK);
			holder.zf.setTextColor(Color.BLACK);
		}
		return convertView;
	}

}
