/*
 * Posts a ranking query with function number 21000 to the configured HTTP address, decodes the
 * reply with the configured charset, and turns each row of the "results" array into a PriceInfo.
 * On success the list goes to the PriceHuShenActivity singleton through setOther(1, ...) and,
 * depending on the "order" parameter, into the shared cache; then a PriceAction update is
 * dispatched with code 0. A nonzero errorNo dispatches code 1 with the error code and message, and
 * a null reply or any exception dispatches code 2. Every Bundle sent here carries flag 5.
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
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 沪深涨跌幅排行请求
 * 
 * 
 */
public class PriceHuShenUppercentRequest implements CallBack.SchedulerCallBack {

	/**
	 * Supplied by the caller; handler adds "funcno" to this same object before posting it.
	 */
	private Parameter mParam; // 参数

	/**
	 * Shared cache taken when the object is built; the parsed list is stored under a key chosen by
	 * the "order" parameter.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();// 缓存对象

	private String mUrl = null;// 访问地址

	private byte[] mBuff = null;// 访问返回结果 byte[]

	private String mResult;// 访问返回结果

	/**
	 * 构造方法(外接要传入的Parameter)
	 */
	public PriceHuShenUppercentRequest(Parameter aParam) {
		this.mParam = aParam;
	}

	@Override
	public void handler(MessageAction action) {
		// 获取查询deal地址访问
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
		mParam.addParameter("funcno", "21000");// 接口号
		PriceAction act = new PriceAction();
		try {
			HttpRequest req = new HttpRequest();
			// A null result is treated below as a failed connection and reported with code 2.
			mBuff = req.post(mUrl, mParam);
			// 判断是否有返回结果（如果为null说明连接不成功）
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				final JSONObject rs = new JSONObject(mResult);

				// getInt and getString throw when a key is missing, which lands in the catch block
				// and is reported as code 2.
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
							// Each row is a positional array: indexes 0 to 2 are strings for name,
							// market and code, 3 and 4 are rounded doubles, 5 is the type, 6 and 7
							// go unrounded into setYesterday and setOpen; a shorter row throws and
							// the whole reply is reported as code 2.
							final JSONArray item = array.getJSONArray(i);
							info = new PriceInfo();
							info.setName(item.getString(0));
							info.setMarket(item.getString(1));
							info.setCode(item.getString(2));
							info.setNow(format(item.getDouble(3)));
							// The value is scaled by 100 before rounding, e.g. 0.01234 becomes
							// 1.234 and then 1.23.
							info.setUppercent(format(item.getDouble(4) * 100));
							info.setType(item.getString(5));
							info.setYesterday(item.getDouble(6));
							info.setOpen(item.getDouble(7));
							_data.add(info);
						}

					}

					// The activity gets the list before the cache write and the dispatch; an empty
					// results array still passes an empty list.
					PriceHuShenActivity.getInstance().setOther(1, _data);
					// 放入缓存
					if ("0".equals(mParam.getObject("order"))) {
						mCache.addCacheItem("PriceHuShenUppercentRequest", _data);
					} else if ("1".equals(mParam.getObject("order"))) {
						mCache.addCacheItem("PRICE_HUSHEN_UPPERCENT_REQUEST", _data);
					}
					Bundle b = new Bundle();
					b.putInt("flag", 5);

					action.transferAction(0, b, act.update());

				} else {
					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", errorMessage);
					b.putInt("flag", 5);
					action.transferAction(1, b, act.update());
				}
			} else {
				Bundle b = new Bundle();
				b.putInt("flag", 5);
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				action.transferAction(2, b, act.update());

			}
		} catch (Exception e) {
			Bundle b = new Bundle();
			b.putInt("flag", 5);
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			action.transferAction(2, b, act.update());
		}

	}

	/**
	 * Rounds to two decimals through text, e.g. 12.345 prints as "12.35" and parses back; "#.00"
	 * always formats with a dot decimal separator, whatever the device locale.
	 */
	public double format(double str) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

		double tmpdata = Double.valueOf(df.format(str));

		return tmpdata;
	}

}
