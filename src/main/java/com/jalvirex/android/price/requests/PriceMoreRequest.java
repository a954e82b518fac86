/*
 * Posts a quote query with function number 20000, parses each "results" row into a PriceInfo
 * holding name, market, code and three rounded numbers, and hands the list straight to the
 * PriceMoreActivity singleton. A PriceAction update is then dispatched with code 0; a nonzero
 * errorNo gives code 1 with the error code and message, and a null reply or any exception gives
 * code 2. Every Bundle here carries flag 3.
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
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance wraps one Parameter, and handler runs the whole request, parse and dispatch on its
 * own.
 */
public class PriceMoreRequest implements CallBack.SchedulerCallBack {

	private Parameter mParam;

	private MemberCache mCache = DataCache.getInstance().getCache();// 缓存对象

	private String mUrl = null;// 访问地址

	private byte[] mBuff = null;// 访问返回结果 byte[]

	private String mResult;// 访问返回结果

	/**
	 * 构造方法(外接要传入的Parameter)
	 */
	public PriceMoreRequest(Parameter aParam) {
		this.mParam = aParam;
	}

	@Override
	public void handler(MessageAction action) {

		// 获取查询deal地址访问
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_"); // 获取地址配置
		// Adds funcno 20000 to the caller's Parameter before posting it.
		mParam.addParameter("funcno", "20000");// 接口号
		PriceAction act = new PriceAction();
		try {
			HttpRequest req = new HttpRequest();
			mBuff = req.post(mUrl, mParam);
			// 判断是否有返回结果（如果为null说明连接不成功）
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue(
						"system", "CHARSET"));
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
							// In this row layout index 4 goes to setUp and index 5 is the ratio,
							// so the positions must match the 20000 reply.
							final JSONArray item = array.getJSONArray(i);
							info = new PriceInfo();
							info.setName(item.getString(0));
							info.setMarket(item.getString(1));
							info.setCode(item.getString(2));
							info.setNow(format(item.getDouble(3)));
							info.setUp(format(item.getDouble(4)));
							// e.g. 0.0567 times 100 gives 5.67, which rounds to itself.
							info.setUppercent(format(item.getDouble(5) * 100));
							_data.add(info);
						}

					}

					// 通知UI进行更新
					Bundle b;
					b = new Bundle();
					b.putInt("flag", 3);
					// The list reaches the activity before the update is dispatched; if
					// getInstance returns null the exception is caught and reported as code 2.
					PriceMoreActivity.getInstance().setData(_data);
					action.transferAction(0, b, act.update());
				} else {
					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", errorMessage);
					b.putInt("flag", 3);
					action.transferAction(1, b, act.update());
				}

			} else {
				Bundle b = new Bundle();
				b.putInt("flag", 3);
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				action.transferAction(2, b, act.update());

			}
		} catch (Exception e) {
			Bundle b = new Bundle();
			b.putInt("flag", 3);
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			action.transferAction(2, b, act.update());
		}

	}

	/**
	 * Rounds to two places by formatting with a fixed US separator and parsing back, e.g. 3.14159
	 * gives "3.14" and then 3.14; "#.00" writes 0.5 as ".50", which Double.valueOf still reads as
	 * 0.5.
	 */
	public double format(double str) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

		double tmpdata = Double.valueOf(df.format(str));

		return tmpdata;
	}

}
