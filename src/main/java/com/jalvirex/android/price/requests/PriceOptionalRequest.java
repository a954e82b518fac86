/*
 * Fetches quote rows for a list of stocks with function number 20000, maps each row into a
 * PriceInfo with nine positional fields, and caches the list under a key built from
 * "PriceHuShenOtherRequest" plus the "stock_list" parameter. No activity is handed the list here;
 * a PriceAction update with code 0 and flag 4 is dispatched after the cache write. A nonzero
 * errorNo gives code 1 with its code and message, and a null reply or any exception gives code 2,
 * all with flag 4.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.PriceAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行情页面，自选股票信息
 * 
 * 
 */
public class PriceOptionalRequest implements CallBack.SchedulerCallBack {

	/**
	 * Its "stock_list" value becomes part of the cache key, and handler adds funcno to this same
	 * object.
	 */
	private Parameter mParam; // 参数

	private MemberCache mCache = DataCache.getInstance().getCache();// 缓存对象

	private String mUrl = null;// 访问地址

	private byte[] mBuff = null;// 访问返回结果 byte[]

	private String mResult;// 访问返回结果

	/**
	 * 构造方法(外接要传入的Parameter)
	 */
	public PriceOptionalRequest(Parameter aParam) {
		this.mParam = aParam;
	}

	@Override
	public void handler(MessageAction action) {
		// 获取查询deal地址访问
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_"); // 获取地址配置
		mParam.addParameter("funcno", "20000");// 接口号
		PriceAction act = new PriceAction();
		try {
			HttpRequest req = new HttpRequest();
			// A null result is treated as a failed connection and reported with code 2.
			mBuff = req.post(mUrl, mParam);
			// 判断是否有返回结果（如果为null说明连接不成功）
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				final JSONObject rs = new JSONObject(mResult);

				final int errorCode = rs.getInt("errorNo");// 获取错误码

				final String errorMessage = rs.getString("errorInfo");// 获取消息

				// 判断是否请求成功
				if (errorCode == 0) {

					// 解析行情列表数据
					List<PriceInfo> _data = new ArrayList<PriceInfo>();
					final JSONArray array = rs.getJSONArray("results");

					PriceInfo info;
					if (array.length() > 0) {

						for (int i = 0; i < array.length(); i++) {

							// Indexes 0 to 5 feed name, market, code, setNow, setUppercent and
							// type; 6 and 7 go unrounded to setOpen and setUp, and 8 is read as a
							// string for setZsz.
							final JSONArray item = array.getJSONArray(i);

							info = new PriceInfo();
							info.setName(item.getString(0));
							info.setMarket(item.getString(1));
							info.setCode(item.getString(2));
							info.setNow(format(item.getDouble(3)));
							// Scaled to percent before rounding, e.g. -0.0213 gives -2.13.
							info.setUppercent(format(item.getDouble(4) * 100));
							info.setType(item.getString(5));
							info.setOpen(item.getDouble(6));
							info.setUp(item.getDouble(7));
							info.setZsz(item.getString(8));
							_data.add(info);
						}

					}

					// 放入缓存
					mCache.addCacheItem("PriceHuShenOtherRequest" + mParam.getString("stock_list"), _data);

					// 通知UI进行更新
					Bundle b;
					b = new Bundle();
					b.putInt("flag", 4);
					action.transferAction(0, b, act.update());
				} else {
					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", errorMessage);
					b.putInt("flag", 4);
					action.transferAction(1, b, act.update());
				}
			} else {
				Bundle b = new Bundle();
				b.putInt("flag", 4);
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				action.transferAction(2, b, act.update());

			}
		} catch (Exception e) {
			Bundle b = new Bundle();
			b.putInt("flag", 4);
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			action.transferAction(2, b, act.update());
		}
	}

	/**
	 * "#.00" prints no integer digit below 1, so 0.25 becomes ".25" and -0.5 becomes "-.50";
	 * Double.valueOf parses both back to 0.25 and -0.5.
	 */
	public double format(double str) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		double tmpdata = Double.valueOf(df.format(str));
		return tmpdata;
	}

}
