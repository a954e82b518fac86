/*
 * Fetches industry quote rows from URL_HTTP_HYXQ, where each result is a positional JSON array.
 * Each row becomes a PriceInfo with name, market, code, current price, change percent and type.
 * The list is cached under PriceBusinessListRequest and status 0 is sent with flag 2. A nonzero
 * errorNo sends status 1 with error_code and msg but no flag, and a null body or any exception
 * sends status 2 with no Bundle at all.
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
 * 获取所有能获取到的行业报价数据
 */
public class PriceBusinessListRequest implements CallBack.SchedulerCallBack {
	
	private Parameter mParam;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private String mResult;
	
	public PriceBusinessListRequest(Parameter param) {
		mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_HYXQ");
		PriceListAction action = new PriceListAction();

		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
			
			if (null != mBuff) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject jObject = new JSONObject(mResult);
				int error_code = jObject.getInt("errorNo");
				String msg = jObject.getString("errorInfo");
				if (error_code == 0) {
					
					List<PriceInfo> mList = new ArrayList<PriceInfo>();
					
					JSONArray ja = jObject.getJSONArray("results");
					if (ja.length() > 0) {
						
						for (int i = 0; i < ja.length(); i++) {
							
							// Each row is read by position 0 to 5; a shorter row throws, and the
							// whole request ends as status 2.
							JSONArray stockInfo = ja.getJSONArray(i);
							PriceInfo price = new PriceInfo();
							price.setName(stockInfo.getString(0));
							price.setMarket(stockInfo.getString(1));
							price.setCode(stockInfo.getString(2));
							price.setNow(format(stockInfo.getDouble(3)));
							// The ratio is scaled to a percentage before rounding, so 0.012345
							// becomes 1.2345 and then 1.23.
							price.setUppercent(format(stockInfo.getDouble(4)*100));
							price.setType(stockInfo.getString(5));
							mList.add(price);
						}
					}
					
					// The list is cached even when empty, replacing the previous list under this
					// key.
					mCache.addCacheItem("PriceBusinessListRequest", mList);
					Bundle bundle =new Bundle();
					bundle.putInt("flag", 2);
					messageAction.transferAction(0, bundle, action.update());
					
				} else {
					
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(error_code));
					bundle.putString("msg", msg);
					messageAction.transferAction(1, bundle, action.update());
				}

			} else {
				
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				messageAction.transferAction(2, null, action.update());
			}

		} catch (Exception e) {
			
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			messageAction.transferAction(2, null, action.update());
		}
	}

	/**
	 * 保留两位小数
	 */
	public double format(double f) {
		// Locale.US symbols keep the decimal separator a dot, which Double.valueOf needs to parse
		// the text back. With pattern #.00, 3.14159 becomes 3.14, and 0 becomes .00, which parses
		// to 0.0.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(f));
	}
}
