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
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists watched industries with the percent change and the name and code of the leading stock.
 */
public class ConjunctureOptionalTradeAdapter extends BaseAdapter {

	class ViewHolder {

		public TextView tv_lingZhangGuName;
		public TextView tv_lingZhangGuCode;
		public TextView tv_zhangDieFu;// 涨跌幅
		public TextView tv_industry_name; // 行业名称
		public ImageView img_trade_jia;

	}
	private double yesterdayprice = 0;
	private double currentprice = 0;
	private double updown = 0;
	private double zhangfu = 0;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	public List<ConjunctureTradeEntity> alist = null;
	private Context context;

	public ConjunctureOptionalTradeAdapter(Context context,
			List<ConjunctureTradeEntity> alist) {
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;

	}

	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	public Object getItem(int position) {
		// Returns the position, not the entity.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final ConjunctureTradeEntity item = alist.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.trade_optional_item,
					null);

			holder.tv_industry_name = (TextView) convertView
					.findViewById(R.id.tv_industry_name);
			holder.tv_zhangDieFu = (TextView) convertView
					.findViewById(R.id.tv_zhangDieFu);
			holder.tv_lingZhangGuName = (TextView) convertView
					.findViewById(R.id.tv_lingZhangGuName);
			holder.tv_lingZhangGuCode = (TextView) convertView
					.findViewById(R.id.tv_lingZhangGuCode);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Prices come from the industry entity; for current 20.00 and previous 19.00 the cell
		// shows "5.26%".
		currentprice = Double.parseDouble(item.getCurrentprice());
		yesterdayprice = Double.parseDouble(item.getYesterdayprice());
		// 涨跌计算
		updown = currentprice - yesterdayprice;
		// 涨幅计算
		zhangfu = updown / yesterdayprice * 100;
		DecimalFormat df = new DecimalFormat("0.00");
		String updown1 = df.format(updown);// 涨跌
		String zhangfu1 = df.format(zhangfu);

		holder.tv_industry_name.setText(item.getIndustry_name());
		holder.tv_zhangDieFu.setText(zhangfu1 + "%");
		holder.tv_lingZhangGuName.setText(item.getLingZhangGuName());
		// item was already dereferenced above, so this check cannot stop a failure.
		if (item != null) {
			// The code is expected as "prefix:code" and only the part after the colon is shown; a
			// value with no colon is shown whole.
			String[] str = item.getLingZhangGuCode().split(":");

			holder.tv_lingZhangGuCode.setText(str.length > 1 ? str[1] : str[0]);

		}

		// 判断输出文本颜色
		if (zhangfu > 0) {
			holder.tv_zhangDieFu.setTextColor(Color.RED);
		} else if (zhangfu < 0) {

			int nColor = context.getResources().getColor(R.color.dark_green);
			holder.tv_zhangDieFu.setTextColor(nColor);
		} else if (zhangfu == 0) {
			holder.tv_zhangDieFu.setTextColor(Color.BLACK);
		}
		return convertView;
	}

}
