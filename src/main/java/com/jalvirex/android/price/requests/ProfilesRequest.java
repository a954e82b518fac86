/*
 * Posts the caller's parameters to the "URL_HTTP_CW" address, reads "error_no" and "error_info",
 * and builds a ProfilesInfo from the object rows in "results". The ProfilesInfo goes to a
 * ProfilesAction as a Parcelable under "profilesInfo" with code 0. Error codes -110 and -111
 * dispatch code 1; an empty results array, any other error, a null reply or an exception dispatch
 * code 2, each with an empty Bundle. Intermediate values live in fields and are overwritten by
 * each call.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.ProfilesAction;
import com.jalvirex.android.price.beans.ProfilesInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfilesRequest implements CallBack.SchedulerCallBack {
	
	private Parameter parameter;
	
	private HttpRequest httpRequest;
	
	private byte[] bytes;
	
	private String json;
	
	private JSONObject jsonObject,jsonObject1 ;
	
	private JSONArray jsonArray;
	
	private int errorCode;
	
	private String errorMessage;
	
	private ProfilesInfo profilesInfo;
	
	private Bundle bundle;
	
	public ProfilesRequest(Parameter parameter) {
		this.parameter = parameter;
		
		// Created once per instance and reused by every handler call.
		httpRequest = new HttpRequest();
	}

	@Override
	public void handler(MessageAction action) {
		try {
			// Uses its own configuration key and adds no funcno, so the caller's Parameter must
			// hold the whole query.
			bytes = httpRequest.post(ConfigStore.getConfigValue("system","URL_HTTP_CW"), parameter);
			if (bytes != null) {
				json = new String(bytes, ConfigStore.getConfigValue("system",
						"CHARSET"));
				jsonObject = new JSONObject(json);

				// Keys here are snake_case; a missing key throws and is reported as code 2.
				errorCode = jsonObject.getInt("error_no");

				errorMessage = jsonObject.getString("error_info");

				if (errorCode == 0) {

					jsonArray = jsonObject.getJSONArray("results");
					if(jsonArray.length() > 0){
						
						// Each iteration replaces profilesInfo, so with several rows only the last
						// one is sent.
						for(int i=0; i<jsonArray.length(); i++){
							
							jsonObject1 = jsonArray.getJSONObject(i);
							// getString throws when any of these seven keys is missing, so one
							// incomplete row fails the whole request with code 2.
							String chiName = jsonObject1.getString("chi_name");
							String listedDate = jsonObject1.getString("listed_date");
							String cityName = jsonObject1.getString("city_name");
							String coreBusiness = jsonObject1.getString("core_business");
							String oneLevelName = jsonObject1.getString("one_level_name");
							String cIssuePrice = jsonObject1.getString("c_issue_price");
							String issueShareOn = jsonObject1.getString("issue_share_on");
							
							profilesInfo = new ProfilesInfo(chiName, listedDate, cityName, coreBusiness, oneLevelName, cIssuePrice, issueShareOn);
						}
						bundle = new Bundle();
						bundle.putParcelable("profilesInfo", profilesInfo);
						action.transferAction(
								0, bundle,
								new ProfilesAction());
					}else{
						action.transferAction(
								2, new Bundle(),
								new ProfilesAction());
					}
				} else if (-110 == errorCode || -111 == errorCode) {
					action.transferAction(
							1, new Bundle(),
							new ProfilesAction());
				} else {
					action.transferAction(
							2, new Bundle(),
							new ProfilesAction());
				}
			} else {
				action.transferAction(
						2, new Bundle(),
						new ProfilesAction());
			}
		} catch (Exception e) {
			// Logged with this class and reported as code 2 with an empty Bundle.
			Logger.info(getClass(), "获取个股分时图明细信息异常！", e);
			action.transferAction(
					2, new Bundle(), 
					new ProfilesAction());
		}
	}
}
