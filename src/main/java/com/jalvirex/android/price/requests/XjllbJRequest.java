/*
 * Loads a short set of per-share and activity cash-flow figures and returns them to the ADF
 * callback as a Parcelable. handler posts the stored Parameter to the URL_HTTP_CW address and
 * checks error_no. It then reads four string fields from each object in results into an
 * XjllbjInfo. A non-empty success sends result code 0 with that object under the xjllbjInfo key;
 * every other outcome, including exceptions, sends code 2 with an empty Bundle.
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
import com.jalvirex.android.price.actions.XjllbJAction;
import com.jalvirex.android.price.beans.XjllbjInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class XjllbJRequest implements CallBack.SchedulerCallBack {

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
	private XjllbjInfo xjllbjInfo;

	public XjllbJRequest(Parameter parameter) {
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
						// Each pass replaces xjllbjInfo, so with several rows the bundle carries
						// the last row's values.
						for(int j = 0; j < jsonArray.length(); j++){
							jsonObject1 = jsonArray.getJSONObject(j);
							String netCashFlowPs = jsonObject1.getString("net_cash_flow_ps");// 每股现金流量净额
							String netCashFlowOperPs = jsonObject1.getString("net_cash_flow_oper_ps");// 每股经营活动现金流量净额
							String investIncome = jsonObject1.getString("invest_income");// 投资活动现金流量净额
							String financingIncome = jsonObject1.getString("financing_income");// 筹资活动产生现金流量净额
							xjllbjInfo = new XjllbjInfo(netCashFlowPs, netCashFlowOperPs, investIncome,financingIncome);
						}
						bundle = new Bundle();
						bundle.putParcelable("xjllbjInfo", xjllbjInfo);
						messageAction.transferAction(0,bundle, new XjllbJAction());
					} else {
						messageAction.transferAction(2,new Bundle(), new XjllbJAction());
					}
				} else {
					// errorMessage is read but not sent on, so the receiver sees only code 2 and
					// cannot tell an empty result from a server error or a failed request.
					messageAction.transferAction(2,new Bundle(), new XjllbJAction());
				}
			}else{
				messageAction.transferAction(2,new Bundle(), new XjllbJAction());
			}
		} catch (Exception e) {
			Logger.info(getClass(), "获取资产负债表简数据异常!", e);
			messageAction.transferAction(2,new Bundle(), new XjllbJAction());
		}
	}
}
