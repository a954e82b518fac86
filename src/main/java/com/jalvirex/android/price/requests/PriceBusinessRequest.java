/*
 * Fetches industry quote rows from URL_HTTP_HYXQ and maps chosen positions of each row array into
 * a PriceInfo: industry name and code, then a code, change, change percent and name. The raw reply
 * is written to the debug log before parsing. On success the list is cached under
 * PriceBusinessRequest and status 0 is sent with flag 2. Every failure path sends flag 1: a
 * nonzero errorNo gives status 1 with error_code and msg, and a null body or any exception gives
 * status 2.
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
import com.jalvirex.android.price.actions.PriceBusinessAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取行业报价数据
 */
public class PriceBusinessRequest implements CallBack.SchedulerCallBack {
	
	private Parameter mParam;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private String mResult;
	
	public PriceBusinessRequest(Parameter param) {
		mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_HYXQ");
		PriceBusinessAction action = new PriceBusinessAction();

		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);

			if (null != mBuff) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.i("devlog", "mResult2=" +  mResult);
				
				JSONObject jObject = new JSONObject(mResult);
				int error_code = jObject.getInt("errorNo");
				String msg = jObject.getString("errorInfo");
				
				if (error_code == 0) {
					
					List<PriceInfo> mList = new ArrayList<PriceInfo>();
					
					JSONArray ja = jObject.getJSONArray("results");
					if (ja.length() > 0) {
						
						for (int i = 0; i < ja.length(); i++) {
							
							JSONArray stockInfo = ja.getJSONArray(i);
							PriceInfo price = new PriceInfo();
							// Positions 2 to 9 of the row are not read, but the row still needs at
							// least 14 elements, or getString(13) throws and the request ends as
							// status 2.
							price.setIndustryName(stockInfo.getString(0));
							price.setIndustryCode(stockInfo.getString(1));
							
							price.setCode(stockInfo.getString(10));
							price.setUp(format(stockInfo.getDouble(11)));
							// Change percent is scaled by 100 before rounding to two decimals, so
							// 0.0456 gives 4.56.
							price.setUppercent(format(stockInfo.getDouble(12)*100));
							price.setName(stockInfo.getString(13));
							
							mList.add(price);
						}
					}
					
					// The list is cached even when results is empty, replacing the earlier list.
					mCache.addCacheItem("PriceBusinessRequest", mList);
					Bundle bundle =new Bundle();
					bundle.putInt("flag", 2);
					messageAction.transferAction(0, bundle, action.update());
					
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(error_code));
					bundle.putString("msg", msg);
					bundle.putInt("flag", 1);
					messageAction.transferAction(1, bundle, action.update());
				}

			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 1);
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				messageAction.transferAction(2, bundle, action.update());
			}

		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 1);
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			messageAction.transferAction(2, bundle, action.update());
		}
	}

	/**
	 * 保留两位小数
	 */
	public double format(double f) {
		// Pattern #.00 rounds to two decimals, so -1.2345 becomes -1.23. Locale.US symbols keep a
		// dot separator, so Double.valueOf can parse the text.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(f));
	}
}
