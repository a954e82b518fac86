/*
 * Posts the caller's parameters to the configured HTTP address without adding a function number,
 * parses the "results" rows into PriceInfo objects, and stores the list in the shared cache under
 * "PriceListRequest". A PriceListAction update is then dispatched with code 0 and flag 1, so the
 * list reaches the UI only through the cache. A nonzero errorNo dispatches code 1 with the error
 * code and message but no flag; a null reply or an exception dispatches code 2 with a null Bundle.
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
import com.jalvirex.android.price.actions.PriceListAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行情一览列表页面请求
 * 
 * 
 */
public class PriceListRequest implements CallBack.SchedulerCallBack {

	/**
	 * Posted as it is, so the caller must already have set the function number and every query
	 * field; handler adds nothing.
	 */
	private Parameter mParam; // 参数

	private MemberCache mCache = DataCache.getInstance().getCache();// 缓存对象

	private String mUrl = null;// 访问地址

	private byte[] mBuff = null;// 访问返回结果 byte[]

	private String mResult;// 访问返回结果

	/**
	 * 构造方法(外接要传入的Parameter)
	 */
	public PriceListRequest(Parameter aParam) {
		this.mParam = aParam;
	}

	@Override
	public void handler(MessageAction action) {
		// 获取查询deal地址访问
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_"); // 获取地址配置
		PriceListAction act = new PriceListAction();

		try {

			HttpRequest req = new HttpRequest();
			// A null result means the connection failed and is reported with code 2.
			mBuff = req.post(mUrl, mParam);
			// 判断是否有返回结果（如果为null说明连接不成功）
			if (mBuff != null) {
				// The charset name comes from configuration; an unknown name throws and is
				// reported as code 2.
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
					// Both branches write the same key, so an empty result replaces any earlier
					// cached rows with an empty list.
					if (array.length() > 0) {

						for (int i = 0; i < array.length(); i++) {
							// Rows are read by position: indexes 0 to 2 as name, market and code,
							// 3 and 4 rounded, 5 as type, and 6 stored unrounded through
							// setYesterday.
							final JSONArray item = array.getJSONArray(i);
							info = new PriceInfo();
							info.setName(item.getString(0));
							info.setMarket(item.getString(1));
							info.setCode(item.getString(2));
							info.setNow(format(item.getDouble(3)));
							// Scaled to percent before rounding, e.g. 0.0456 gives 4.56.
							info.setUppercent(format(item.getDouble(4) * 100));
							info.setType(item.getString(5));
							info.setYesterday(item.getDouble(6));
							_data.add(info);
						}

						mCache.addCacheItem("PriceListRequest", _data);

					} else {
						mCache.addCacheItem("PriceListRequest", _data);
					}

					Bundle b = new Bundle();
					b.putInt("flag", 1);
					action.transferAction(0, b, act.update());

				} else {
					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", errorMessage);
					// The error Bundle has no flag, unlike the success Bundle.
					action.transferAction(1, b, act.update());
				}
			} else {
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				// Failure paths pass a null Bundle, so the receiving action gets no extras.
				action.transferAction(2, null, act.update());

			}
		} catch (Exception e) {
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			action.transferAction(2, null, act.update());
		}

	}

	/**
	 * Rounds to two decimals, e.g. 9.876 becomes 9.88; formatting always uses a dot separator
	 * regardless of the device locale.
	 */
	public double format(double str) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		double tmpdata = Double.valueOf(df.format(str));
		return tmpdata;
	}

}
