/*
 * Loads a short set of balance-sheet figures and returns them to the ADF callback as a Parcelable.
 * handler posts the stored Parameter to the URL_HTTP_CW address and checks error_no. It then reads
 * bvps, roe, total_asset, total_liab and shequity from each object in results into a ZcfzbJInfo. A
 * non-empty success sends result code 0 with that object under the zcfzbJInfo key; every other
 * outcome, including exceptions, sends code 2 with an empty Bundle.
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
import com.jalvirex.android.price.actions.ZcfzbJAction;
import com.jalvirex.android.price.beans.ZcfzbJInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description 资产负债简数据请求处理类
 */
public class ZcfzbJRequest implements CallBack.SchedulerCallBack {

	/**
	 * The constructor builds one HttpRequest, which each handler call reuses; the other fields
	 * hold the latest call's parse state.
	 */
	private HttpRequest httpRequest;
	private JSONArray jsonArray;
	private JSONObject jsonObject;
	private JSONObject jsonObject1;
	private int errorCode;
	
	private byte[] bytes;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String errorMessage;
	private Bundle bundle;
	private String json;
	private Parameter parameter;
	private ZcfzbJInfo zcfzbJInfo;

	public ZcfzbJRequest(Parameter parameter) {
		this.parameter = parameter;
		httpRequest = new HttpRequest();
	}

	@Override
	public void handler(MessageAction messageAction) {
		try {
			bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_CW"), parameter);
			if (bytes != null) {
				json = new String(bytes,ConfigStore.getConfigValue("system", "CHARSET"));
				jsonObject = new JSONObject(json);
				errorCode = jsonObject.getInt("error_no");
				errorMessage = jsonObject.getString("error_info");

				if (errorCode == 0) {// 业务请求成功
					jsonArray = jsonObject.getJSONArray("results");
					if (jsonArray.length() > 0) {
						// Each pass replaces zcfzbJInfo, so with several rows the bundle carries
						// the last row's five values.
						for(int j = 0; j < jsonArray.length(); j++){
							jsonObject1 = jsonArray.getJSONObject(j);
							String bvps = jsonObject1.getString("bvps");// 每股净资产
							String roe = jsonObject1.getString("roe");// 净资产收益率
							String totalAsset = jsonObject1.getString("total_asset");// 资产总计
							String totalLiab = jsonObject1.getString("total_liab");// 负债合计
							String shequity = jsonObject1.getString("shequity");// 股东权益合计
							zcfzbJInfo = new ZcfzbJInfo(bvps, roe, totalAsset, totalLiab, shequity);
						}
						bundle = new Bundle();
						bundle.putParcelable("zcfzbJInfo", zcfzbJInfo);
						messageAction.transferAction(0,bundle, new ZcfzbJAction());
					} else {
						messageAction.transferAction(2,new Bundle(), new ZcfzbJAction());
					}
				} else {
					// errorMessage is read but not sent on, so the receiver sees only code 2 and
					// cannot tell an empty result from a server error or a failed request.
					messageAction.transferAction(2,new Bundle(), new ZcfzbJAction());
				}
			}else{
				messageAction.transferAction(2,new Bundle(), new ZcfzbJAction());
			}
		} catch (Exception e) {
			Logger.info(getClass(), "获取资产负债表简数据异常!", e);
			messageAction.transferAction(2,new Bundle(), new ZcfzbJAction());
		}
	}
}
