/*
 * Fetches a sorted list of quotes for the stock details screen and reports the outcome through the
 * ADF message callback. handler posts the caller's Parameter to the URL_HTTP_ address and decodes
 * the reply with the configured charset. It then reads errorNo, errorInfo and a results array of
 * positional rows. On success each row becomes a PriceInfo, the list goes to the
 * StockDetailsActivity singleton and into the shared member cache under a key picked from sort and
 * order, and result code 0 is sent. format supplies the two-decimal rounding.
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
import com.jalvirex.android.price.actions.StockDetailsActivityAction;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockDetailsActivityUppercentRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();

	private Parameter mParam;

	/**
	 * Hold the URL, raw reply and decoded text of the latest handler call; each call overwrites
	 * them.
	 */
	private String mUrl = null;

	private byte[] mBuff = null;

	private String mResult;

	/**
	 * 
	 * @param param
	 *            ADF 请求参数组件
	 */
	public StockDetailsActivityUppercentRequest(Parameter param) {
		mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction) {

		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
		StockDetailsActivityAction action = new StockDetailsActivityAction();
		try {
			HttpRequest httpRquest = new HttpRequest();
			mBuff = httpRquest.post(mUrl, mParam);
			if (mBuff != null) {
				// An unknown charset name makes this constructor throw, and the catch reports it
				// as code 2.
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                Log.i("xiaominghehe","mresult="+mResult);
				JSONObject object = new JSONObject(mResult);
				int errorCode = object.getInt("errorNo");
				String errorMessage = object.getString("errorInfo");
				if (errorCode == 0) {// 业务请求成功
					ArrayList<PriceInfo> arrayList = new ArrayList<PriceInfo>();

					JSONArray resultsArray = object.getJSONArray("results");
					JSONArray priceInfoJsonArray;
					if (resultsArray.length() > 0) {

						for (int j = 0; j < resultsArray.length(); j++) {
							// Rows are JSON arrays read by index, so the server's column order
							// must match these seven positions; a shorter row throws into the
							// catch.
							priceInfoJsonArray = resultsArray.getJSONArray(j);
							PriceInfo info = new PriceInfo();
							info.setName(priceInfoJsonArray.getString(0));// 证券名称
							info.setMarket(priceInfoJsonArray.getString(1));// 市场编号
							info.setCode(priceInfoJsonArray.getString(2));// 证券代码
							info.setNow(format(priceInfoJsonArray.getDouble(3)));// 现价
							info.setType(priceInfoJsonArray.getString(4));// 证券类型
							info.setYesterday(priceInfoJsonArray.getDouble(5));// 昨收
							// The ratio is scaled before rounding, e.g. 0.01234 becomes 1.234 and
							// then 1.23.
							info.setUppercent(format(priceInfoJsonArray.getDouble(6)*100));// 涨幅
							arrayList.add(info);
						}
					}
					// 保存相关的股票数据
					StockDetailsActivity.getInstance().setData(arrayList);
					// The cache key depends on sort ("1", "8" or "16") and order ("0" or "1"); any
					// other combination caches nothing, though the activity has already received
					// the list.
					if(mParam.getString("sort").equals("1")){
						if(mParam.getString("order").equals("0")){
			        		mCache.addCacheItem("StockDetailsGoup", arrayList);	
			        	}else if(mParam.getString("order").equals("1")){
			        		mCache.addCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP", arrayList);
			        	}
			        }else if(mParam.getString("sort").equals("8")){
			        	if(mParam.getString("order").equals("0")){
			        		mCache.addCacheItem("StockDetailsHsl", arrayList);	
			        	}else if(mParam.getString("order").equals("1")){
			        		mCache.addCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL", arrayList);
			        	}
			        }else if(mParam.getString("sort").equals("16")){
			        	// Comparing with "0".equals on the raw object means a null or non-string
			        	// order matches neither branch instead of throwing.
			        	if("0".equals(mParam.getObject("order"))){
			        		mCache.addCacheItem("StockDetailsFlus", arrayList);
			        	}else if("1".equals(mParam.getObject("order"))){
			        		mCache.addCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS", arrayList);
			        	}
			        }
			        
					Bundle bundle = new Bundle();
					
					// Every bundle this handler sends carries flag 2 beside the result code.
					bundle.putInt("flag", 2);
					messageAction.transferAction(0, bundle, action.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", errorMessage);
					bundle.putInt("flag", 2);
					messageAction.transferAction(1, bundle, action.update());
				}
			} else {
				// An empty reply sends result code 1 and then code 2 with the same bundle.
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 2);
				messageAction.transferAction(1, bundle, action.update());
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				messageAction.transferAction(2, bundle, action.update());
			}
		} catch (Exception e) {
			// No error message is included here, unlike the errorNo branch.
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 2);
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			messageAction.transferAction(2, bundle, action.update());
		}
	}

	/**
	 * Rounds to two decimals, e.g. 3.456 gives 3.46; formatting always uses a dot separator
	 * regardless of the device locale.
	 */
	public double format(double value){
		// Locale.US symbols keep a dot so Double.valueOf can parse the text; with no required
		// integer digit, 0.5 formats as ".50", which still parses to 0.5.
		DecimalFormat df=new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(value));
	}
}
