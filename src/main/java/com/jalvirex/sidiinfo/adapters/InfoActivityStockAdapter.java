/*
 * Feeds a ListView with market quotes in one of three modes, chosen by which constructor is used:
 * single stocks (an int of 1), industries (a Boolean true) or rows of the dapan list (the string
 * "dapan"). Each constructor fills only its own list and mode field, so the other lists stay null,
 * and getCount, the layout choice and the row binding all branch on which one is set. getView
 * derives the change and the percent change from the current and previous prices, colors a rise
 * red and a fall with the dark_green resource, and in the stock and industry modes wires an add
 * button that starts a request task through the hosting BasicActivity. The price working fields
 * are shared by all rows and rewritten on each getView call.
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
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureAddZixuanTradeCustRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 市场行情适配器
 */
public class InfoActivityStockAdapter extends BaseAdapter {
	public LayoutInflater mInflater = null; // 用于添加View
	Context context;
	public ArrayList<ConjunctureDapanEntity> dlist;
	public ArrayList<ConjunctureSingleEntity> slist;
	/**
	 * Mode flag for the industry list; only true selects that mode, while null or false leaves it
	 * off.
	 */
	private Boolean b;
	private ArrayList<ConjunctureTradeEntity> tlist;
	/**
	 * Mode selector for the dapan list; only an exact match with "dapan" selects it.
	 */
	private String stock_type;
	/**
	 * Mode selector for the single-stock list; only the value 1 selects it, and 0 (the default
	 * when another constructor is used) or any other value leaves it off.
	 */
	private int i;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	/**
	 * Scratch values shared by every getView call; each mode writes them before reading them, so
	 * they hold only the last row drawn and carry nothing from one row to the next.
	 */
	private double currentprice, updown, zhangfu, yesterdayprice;

	/**
	 * 个股适配器
	 * @param context
	 * @param slist
	 * @param i
	 */
	public InfoActivityStockAdapter(Context context,
			ArrayList<ConjunctureSingleEntity> slist, int i) {
		this.mInflater = LayoutInflater.from(context);

		// The list is cloned, so later adds or removals on the caller's list don't reach the
		// adapter; the clone is shallow and the entities themselves are still shared.
		this.slist = (ArrayList<ConjunctureSingleEntity>) slist.clone();
		this.i = i;
		this.context = context;
	}

	/**
	 * 行业适配器
	 * @param context
	 * @param tlist
	 * @param b
	 */
	public InfoActivityStockAdapter(Context context,
			ArrayList<ConjunctureTradeEntity> tlist, Boolean b) {
		this.mInflater = LayoutInflater.from(context);
		this.tlist = (ArrayList<ConjunctureTradeEntity>) tlist.clone();
		this.b = b;
		this.context = context;
	}

	/**
	 * 大盘适配器
	 * @param context
	 * @param dlist
	 * @param stock_type
	 */
	public InfoActivityStockAdapter(Context context,
			ArrayList<ConjunctureDapanEntity> dlist, String stock_type) {
		this.mInflater = LayoutInflater.from(context);
		this.dlist = (ArrayList<ConjunctureDapanEntity>) dlist.clone();
		this.stock_type = stock_type;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Lists are checked in a fixed order (industries, then dapan, then single stocks), so the
		// first non-null list decides the count; with none set the count is 0.
		int Count = 0;
		if (tlist != null) {
			if (tlist != null) {
				Count = tlist.size();
			}
		} else if (dlist != null) {
			if (dlist != null) {
				Count = dlist.size();
			}
		} else if (slist != null) {
			if (slist != null) {
				Count = slist.size();
			}
		}
		return Count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the entity; callers that need the row's data
		// read it from the matching list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView Listview子项布局
		ViewHolder holder;
		// Layouts are built only for a fresh row; a recycled view reuses the holder stored in its
		// tag. If no mode matches, nothing is inflated and convertView stays null.
		if (convertView == null) {
			holder = new ViewHolder();
			// 实例化子项布局主键
			if (i != 0) {
				if (i == 1) {
					convertView = mInflater.inflate(R.layout.conjuncture_single_listview_item, null);
					holder.stock_name = (TextView) convertView.findViewById(R.id.stock_name);
					holder.stock_code = (TextView) convertView.findViewById(R.id.stock_code);
					holder.current_price = (TextView) convertView.findViewById(R.id.current_price);
					holder.updown = (TextView) convertView.findViewById(R.id.zhangdie);
					holder.zf = (TextView) convertView.findViewById(R.id.zhangfu);
					holder.img_jia = (ImageView) convertView.findViewById(R.id.img_single_jia);
					convertView.setTag(holder);
				}
			}
			if (b != null) {
				if (b) {
					convertView = mInflater.inflate(R.layout.manage_trade_item, null);
					holder.tv_industry_name = (TextView) convertView.findViewById(R.id.tv_industry_name);
					holder.tv_zhangDieFu = (TextView) convertView.findViewById(R.id.tv_zhangDieFu);
					holder.tv_lingZhangGuName = (TextView) convertView
							.findViewById(R.id.tv_lingZhangGuName);
					holder.tv_lingZhangGuCode = (TextView) convertView
							.findViewById(R.id.tv_lingZhangGuCode);
					holder.trade_img_jia = (ImageView) convertView
							.findViewById(R.id.trade_jia);
					convertView.setTag(holder);
				}
			}
			if (stock_type != null) {
				if (stock_type.equals("dapan")) {
					convertView = mInflater.inflate(R.layout.conjuncture_listview_item, null);
					holder.stock_name = (TextView) convertView.findViewById(R.id.stock_name);
					holder.stock_code = (TextView) convertView.findViewById(R.id.stock_code);
					holder.current_price = (TextView) convertView.findViewById(R.id.current_price);
					holder.updown = (TextView) convertView.findViewById(R.id.zhangdie);
					holder.zf = (TextView) convertView.findViewById(R.id.zhangfu);
					convertView.setTag(holder);
				}
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every numeric field is parsed with Double.parseDouble. Outside the single-stock mode, a
		// null or non-numeric price throws and stops rendering the list.
		if (i != 0) {
			if (i == 1) {
				// Single-stock mode shows the price string as received and derives the change and
				// percent. Example: current 10.50 and yesterday 10.00 give updown 0.50 and zhangfu
				// 5.00, drawn in red.
				final ConjunctureSingleEntity item = slist.get(position);
				holder.stock_name.setText(item.getStock_name());
				holder.stock_code.setText(item.getStock_code());
				holder.current_price.setText(item.getCurrent_price());
				try {
					currentprice = Double.parseDouble(item.getCurrent_price());
					yesterdayprice = Double.parseDouble(item.getYesterday_price());
				} catch (RuntimeException e) {
					// On a bad or missing price both values fall back to 0, so updown is 0 and
					// zhangfu is 0/0, which is NaN; NaN fails both the > 0 and < 0 tests, and the
					// row lands in the black branch because the difference is exactly 0.
					currentprice = 0;
					yesterdayprice = 0;
				}
				updown = currentprice - yesterdayprice;
				// A yesterday price of 0 with a positive current price gives an infinite zhangfu,
				// which counts as a rise.
				zhangfu = (updown / yesterdayprice) * 100;
				// The "0.00" pattern always prints two decimals, so 0.5 becomes "0.50".
				DecimalFormat df = new DecimalFormat("0.00");
				String updown1 = df.format(updown); // 返回String型
				String Fzhangfu = df.format(zhangfu);
				holder.updown.setText(updown1);
				holder.zf.setText(Fzhangfu);
				if (zhangfu > 0) {
					// 0xffff0000 is opaque red in ARGB.
					holder.current_price.setTextColor(0xffff0000);
					holder.updown.setTextColor(0xffff0000);
					holder.zf.setTextColor(0xffff0000);
				} else if (zhangfu < 0) {
					int nGreen = context.getResources().getColor(R.color.dark_green);
					holder.current_price.setTextColor(nGreen);
					holder.updown.setTextColor(nGreen);
					holder.zf.setTextColor(nGreen);
				} else {
					if (currentprice - yesterdayprice == 0) {
						holder.current_price.setTextColor(Color.BLACK);
						holder.updown.setTextColor(Color.BLACK);
						holder.zf.setTextColor(Color.BLACK);
					}
				}
				// The listener is set again on every call, so a recycled row's button acts on the
				// item now shown and not on the one the row was first built for.
				holder.img_jia.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						UserEntity entity = User.getInstance().getUser();
						// Adding needs a logged-in user with a user id; otherwise only a toast
						// appears and no request is made.
						if (entity != null && entity.getUserid()!=null) {
							String market = item.getMarket_code();
							String user_id = entity.getUserid();
							// The context is cast to BasicActivity to start the task, so this
							// click works only when the adapter was built with such an activity as
							// its context.
							Parameter param = new Parameter();
							param.addParameter("funcid", "205009");
							param.addParameter("user_id", user_id);
							param.addParameter("market", market);
							param.addParameter("stock_code", item.getStock_code());
							param.addParameter("operate_type", "0");
							param.addParameter("stock_name", item.getStock_name());
							param.addParameter("entity", item);
							((BasicActivity) context).startTask(new ConjunctureAddZixuanStockCustRequest(param));
						} else {
							Toast.makeText(context, "您未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}
		if (b != null) {
			if (b) {
				// Industry mode parses both prices with no fallback, and only the percent text,
				// with a "%" suffix, carries the rise or fall color. Example: 20.00 and 19.00 give
				// 1/19*100, shown as "5.26%".
				final ConjunctureTradeEntity item1 = tlist.get(position);
				currentprice = Double.parseDouble(item1.getCurrentprice());
				yesterdayprice = Double.parseDouble(item1.getYesterdayprice());
				updown = currentprice - yesterdayprice;
				zhangfu = (updown / yesterdayprice) * 100;
				DecimalFormat df = new DecimalFormat("0.00");
				String Fzhangfu = df.format(zhangfu);
				holder.tv_industry_name.setText(item1.getIndustry_name());
				holder.tv_zhangDieFu.setText(Fzhangfu + "%");
				holder.tv_lingZhangGuName.setText(item1.getLingZhangGuName());
				if (item1 != null) {
					// The leading-stock code is expected to look like "prefix:code", and only the
					// part after the colon is shown. A value with no colon is shown whole.
					String[] str = item1.getLingZhangGuCode().split(":");
					holder.tv_lingZhangGuCode.setText(str.length > 1 ? str[1] : str[0]);
				}
				if (zhangfu > 0) {
					holder.tv_zhangDieFu.setTextColor(0xffff0000);
				} else if (zhangfu < 0) {
					int nGreen = context.getResources().getColor(R.color.dark_green);
					holder.tv_zhangDieFu.setTextColor(nGreen);
				} else {
					// When zhangfu is NaN (both prices 0), none of the three tests holds, and the
					// label keeps whatever color the recycled view had.
					if (zhangfu == 0) {
						holder.tv_zhangDieFu.setTextColor(Color.BLACK);
					}
				}

				holder.trade_img_jia.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						UserEntity entity = User.getInstance().getUser();
						if (entity != null && entity.getUserid()!=null) {
							String user_id = entity.getUserid();
							Parameter param = new Parameter();
							// Industry adds send only the industry code, with no market or name,
							// under a different funcid from the stock add.
							param.addParameter("funcid", "205010");
							param.addParameter("user_id", user_id);
							param.addParameter("industry_code", item1.getIndustry_code());
							param.addParameter("operate_type", "0");
							param.addParameter("entity", item1);
							((BasicActivity) context).startTask(new ConjunctureAddZixuanTradeCustRequest(param));
						}else {
							Toast.makeText(context, "您尚未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}

		if (stock_type != null) {
			if (stock_type.equals("dapan")) {
				// Unlike single-stock mode, dapan mode reformats the current price to two
				// decimals, so "3100.5" is shown as "3100.50".
				ConjunctureDapanEntity item = dlist.get(position);
				DecimalFormat df = new DecimalFormat("0.00");
				holder.stock_name.setText(item.getStock_name());
				holder.stock_code.setText(item.getStock_code());
				currentprice = Double.parseDouble(item.getCurrent_price());
				holder.current_price.setText(df.format(currentprice));
				yesterdayprice = Double.parseDouble(item.getYesterday_price());
				updown = currentprice - yesterdayprice;
				zhangfu = (updown / yesterdayprice) * 100;

				String updown1 = df.format(updown); // 返回String型
				String Fzhangfu = df.format(zhangfu);
				holder.updown.setText(updown1);
				holder.zf.setText(Fzhangfu);
				if (zhangfu > 0) {
					holder.current_price.setTextColor(0xffff0000);
					holder.updown.setTextColor(0xffff0000);
					holder.zf.setTextColor(0xffff0000);
				} else if (zhangfu < 0) {
					int nGreen = context.getResources().getColor(R.color.dark_green);
					holder.current_price.setTextColor(nGreen);
					holder.updown.setTextColor(nGreen);
					holder.zf.setTextColor(nGreen);
				} else {
					if (currentprice - yesterdayprice == 0) {
						holder.current_price.setTextColor(Color.BLACK);
						holder.updown.setTextColor(Color.BLACK);
						holder.zf.setTextColor(Color.BLACK);
					}
				}
			}
		}
		return convertView;
	}

	// 资讯显示布局子控件类
	class ViewHolder {
		/**
		 * The single-stock and dapan layouts share stock_name through zf, since they use the same
		 * view ids; the tv_ fields and trade_img_jia belong to the industry layout, and each mode
		 * leaves the other fields null.
		 */
		public TextView stock_name;
		public TextView stock_code;
		public TextView current_price;
		public TextView updown;
		public TextView zf;
		public ImageView img;
		public ImageView img_jia, trade_img_jia;
		public TextView tv_industry_name;
		public TextView tv_zhangDieFu;
		public TextView tv_lingZhangGuName;
		public TextView tv_lingZhangGuCode;

	}

	public ArrayList<ConjunctureDapanEntity> getDlist() {
		return dlist;
	}

	/**
	 * Setters replace the list reference without cloning and without notifying the view, so the
	 * caller shares the list and must trigger a refresh. Setting a list for another mode doesn't
	 * change which layout getView uses, and because getCount checks tlist first, a set tlist
	 * always decides the count.
	 */
	public void setDlist(ArrayList<ConjunctureDapanEntity> dlist2) {
		this.dlist = dlist2;
	}

	public ArrayList<ConjunctureSingleEntity> getSlist() {
		return slist;
	}

	public void setSlist(ArrayList<ConjunctureSingleEntity> slist2) {
		this.slist = slist2;
	}

	public ArrayList<ConjunctureTradeEntity> getTlist() {
		return tlist;
	}

	public void setTlist(ArrayList<ConjunctureTradeEntity> tlist2) {
		this.tlist = tlist2;
	}

}
