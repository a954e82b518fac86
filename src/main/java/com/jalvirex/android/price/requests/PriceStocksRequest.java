/*
 * Requests quote rows with function number 21000, parses the "results" rows into PriceInfo
 * objects, and passes the list to the PriceStocksActivity singleton through setdata. A
 * PriceStocksAction update is then dispatched with code 0 and no Bundle. A nonzero errorNo
 * dispatches code 1 with the error code and message; a null reply or any exception dispatches code
 * 2 with a null Bundle. Nothing is written to the shared cache.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.PriceStocksAction;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取个股详情
 * 
 * 
 */
public class PriceStocksRequest implements CallBack.SchedulerCallBack {

	/**
	 * Supplied by the caller; handler adds funcno 21000 to this same object.
	 */
	private Parameter mParam; // 参数

	/**
	 * 访问服务器地址
	 */
	private String mUrl = null;

	/**
	 * 返回数据
	 */
	private byte[] mBuff = null;

	private String mResult;// 访问返回结果

	/**
	 * 构造方法(外接要传入的Parameter)
	 */
	public PriceStocksRequest(Parameter aParam) {
		this.mParam = aParam;
	}

	@Override
	public void handler(MessageAction action) {
		// 获取查询deal地址访问
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
		mParam.addParameter("funcno", "21000");// 接口号
		PriceStocksAction act = new PriceStocksAction();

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
							// Indexes 0 to 2 are name, market and code, 3 and 4 are rounded, 5 is
							// the type, and 6 is stored unrounded through setYesterday; a short
							// row throws and the reply is reported as code 2.
							final JSONArray item = array.getJSONArray(i);
							info = new PriceInfo();
							info.setName(item.getString(0));
							info.setMarket(item.getString(1));
							info.setCode(item.getString(2));
							info.setNow(format(item.getDouble(3)));
							// Scaled to percent before rounding, e.g. 0.1 gives 10.0.
							info.setUppercent(format(item.getDouble(4) * 100));
							info.setType(item.getString(5));
							info.setYesterday(item.getDouble(6));
							_data.add(info);
						}

					}
					// 通知UI进行更新
					PriceStocksActivity.getInstance().setdata(_data);

					// Success sends a null Bundle, so the action gets no flag or message here.
					action.transferAction(0, null, act.update());

				} else {
					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", errorMessage);
					action.transferAction(1, b, act.update());
				}
			} else {
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				action.transferAction(2, null, act.update());

			}
		} catch (Exception e) {
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			action.transferAction(2, null, act.update());
		}

	}

	/**
	 * Rounds to two places through a US-formatted string, e.g. 7.2 prints as "7.20" and parses
	 * back to 7.2.
	 */
	public double format(double str) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		double tmpdata = Double.valueOf(df.format(str));
		return tmpdata;
	}

}
