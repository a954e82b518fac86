/*
 * Searches stocks remotely. It adds funcno 20007 to the caller's parameters, posts them to the
 * system/URL_HTTP_ address, and turns the JSON reply's results array into PriceInfo items. On
 * errorNo 0 the list is stored in the shared member cache under the key "SearchStockRequest"
 * before code 0x00 is sent. A nonzero errorNo sends 0x01 with error_code and msg, and a null body
 * or any exception sends 0x02. This reply is read with the keys errorNo and errorInfo, not
 * error_no and error_info.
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
import com.jalvirex.android.price.actions.SearchStockAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按关键字查询股票，结果存入缓存
 */
public class SearchStockRequest implements CallBack.SchedulerCallBack{

	private MemberCache mCache = DataCache.getInstance().getCache(); //获取缓存实例

	private String mUrl =  null;
	private byte[] mBuff =  null;
	private String mResult;
	private Parameter mParam;

	public SearchStockRequest(Parameter param) {
		this.mParam = param;
	}
	
	public void handler(MessageAction action) {

		mUrl = ConfigStore.getConfigValue("system","URL_HTTP_");
		
		// The function number is written into the caller's Parameter on every handler call, before
		// the post.
		mParam.addParameter("funcno", "20007");

		SearchStockAction mActionT = new SearchStockAction();

		try{

			HttpRequest request = new HttpRequest();

			mBuff = request.post(mUrl, mParam);

			if(mBuff!=null){

				//按配置的字符集转换成字符串
				mResult = new String(mBuff,ConfigStore.getConfigValue("system", "CHARSET"));

				//将JSON字符串转换成JSONObject
				JSONObject obj = new JSONObject(mResult);

				// If either key is absent, the JSON getter throws and the catch block reports code
				// 0x02.
				int errorNo = obj.getInt("errorNo");
				String errorInfo = obj.getString("errorInfo");

				if(errorNo==0){

					List<PriceInfo> stockList = new ArrayList<PriceInfo>();

					JSONArray jObj = obj.getJSONArray("results");

					JSONArray jObj2 = null;

					if (jObj.length() > 0) {
						// Each result row is itself a positional array: index 0 is the name, 1 the
						// market, 2 the code, 3 the pyname, 4 the type and 5 the open value as a
						// double. A row with fewer than six entries, or a non-numeric entry at
						// index 5, throws and ends in code 0x02.
						for (int i = 0; i < jObj.length(); i++) {
							jObj2 = jObj.getJSONArray(i);
							PriceInfo item = new PriceInfo();
							item.setName(jObj2.getString(0));
							item.setMarket(jObj2.getString(1));
							item.setCode(jObj2.getString(2));
							item.setPyname(jObj2.getString(3));
							item.setType(jObj2.getString(4));
							item.setOpen(jObj2.getDouble(5));
							stockList.add(item);
						}
					}
					// An empty results array still puts an empty list under this key before 0x00
					// is sent.
					mCache.addCacheItem("SearchStockRequest", stockList);

					action.transferAction(0x00, null ,mActionT.update());
				} else{
					Bundle data = new Bundle();
					data.putString("error_code", String.valueOf(errorNo));
					data.putString("msg", errorInfo);
					action.transferAction(0x01, data ,mActionT.update());
				}

			}else{ //其他处理

				Logger.info(PriceHuShenOtherRequest.class, "\u83b7\u53d6\u6570\u636e\u5931\u8d25");

				action.transferAction(0x02, null ,mActionT.update());
			}

		}catch(Exception e){

			Logger.info(PriceHuShenOtherRequest.class, "\u5f02\u5e38", e);

			action.transferAction(0x02, null, mActionT.update());

		}



	}
	
	/**
	 * 保留两位小数点
	 * @param num
	 * @return
	 */
	public double format(double num){
		// Rounds to two decimals with the pattern "#.00" and US symbols, so the separator is
		// always '.', which Double.valueOf parses. For example, 3.14159 formats to "3.14" and
		// returns 3.14, and 0.5 formats to ".50" and returns 0.5.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(num));
	}

}
