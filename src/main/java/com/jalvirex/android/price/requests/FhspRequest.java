/*
 * Fetches rows of distribution_year, dividend and ex_divi_date from the URL_HTTP_CW endpoint and
 * passes them to FhspAction through the MessageAction. The constructor keeps the Parameter and
 * creates one HttpRequest. handler posts the request, decodes the body with the configured charset
 * and checks error_no. It then turns each results object into an FhspInfo. Every intermediate
 * value is held in an instance field, so each handler call overwrites the last one's state.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.FhspAction;
import com.jalvirex.android.price.beans.FhspInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the request to URL_HTTP_CW and reports the outcome to FhspAction: 0 with the list, 1 for
 * error -110/-111, 2 for no rows, no body, any other error code or any exception.
 */
public class FhspRequest implements CallBack.SchedulerCallBack {

	private Parameter parameter;
	private HttpRequest httpRequest;
	private byte[] bytes;
	private String json;
	private JSONObject jsonObject;
	private JSONArray jsonArray;
	private JSONArray fhspArray;
	private JSONObject secondJsonObject;
	private int errorCode;
	private String errorMessage;
	private ArrayList<FhspInfo> fhspInfoList;
	private FhspInfo fhspInfo;
	private Bundle bundle;

	public FhspRequest(Parameter parameter) {
		this.parameter = parameter;
		this.httpRequest = new HttpRequest();
	}

	public void handler(MessageAction messageAction) {
		try {
			// Both the URL and the charset come from the system config section. A charset the
			// String constructor cannot use makes it throw, and the catch then reports 2.
			this.bytes = this.httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_CW"), this.parameter);
			if (this.bytes != null) {
				this.json = new String(this.bytes, ConfigStore.getConfigValue("system", "CHARSET"));
				this.jsonObject = new JSONObject(this.json);
				// getInt and getString throw when a key is absent. A body without error_no or
				// error_info therefore ends in the catch as 2, even when the request succeeded.
				this.errorCode = this.jsonObject.getInt("error_no");
				this.errorMessage = this.jsonObject.getString("error_info");
				if (this.errorCode == 0) {
					this.jsonArray = this.jsonObject.getJSONArray("results");
					if (this.jsonArray.length() > 0) {
						this.fhspInfoList = new ArrayList<FhspInfo>();
						for (int i = 0; i < this.jsonArray.length(); i++) {
							// Each element must be an object with all three keys. One bad element
							// aborts the whole list, and only outcome 2 is sent, with no partial
							// result.
							this.secondJsonObject = this.jsonArray.getJSONObject(i);
							String year = this.secondJsonObject.getString("distribution_year");
							String dividend = this.secondJsonObject.getString("dividend");
							String exDividendDate = this.secondJsonObject.getString("ex_divi_date");
							fhspInfo = new FhspInfo(year, dividend, exDividendDate);
							fhspInfoList.add(fhspInfo);
						}
						bundle = new Bundle();
						// The receiver reads the list under the key fhspInfoList.
						// putParcelableArrayList requires FhspInfo to be Parcelable.
						bundle.putParcelableArrayList("fhspInfoList", fhspInfoList);
						messageAction.transferAction(0/* 成功 */, bundle, new FhspAction());
					} else {
						messageAction.transferAction(2, new Bundle(), new FhspAction());
					}
				} else {
					// Any other nonzero error code is reported as 2, the same code as a failed
					// request.
					if (-110 == errorCode || -111 == errorCode) {
						messageAction.transferAction(1, new Bundle(), new FhspAction());
					} else {
						messageAction.transferAction(2, new Bundle(), new FhspAction());
					}
				}
			} else {
				messageAction.transferAction(2, new Bundle(), new FhspAction());
			}
		} catch (Exception e) {
			Logger.info(this.getClass(), "获取个股分时图明细信息异常！", e);
			messageAction.transferAction(2, new Bundle(), new FhspAction());
		}

	}

}
