/*
 * Sends an add or remove favourite-industry request and passes the result on to the UI callback.
 * handler reads "operate_type", "industry_code" and "entity" from the Parameter, strips the
 * entity, adds login fields, posts to the configured URL and parses the response with
 * DefaultResults. Error code 0 becomes key "true" with "true1" mirroring the operation type;
 * -20501005 becomes key "two"; any other code, an empty response or an exception is only logged,
 * so the UI gets no message.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class ConjunctureAddZixuanTradeCustRequest implements
		CallBack.SchedulerCallBack {
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private int pageCache = 1;

	/**
	 * The Parameter needs "operate_type" and "industry_code", plus "entity" when adding.
	 */
	public ConjunctureAddZixuanTradeCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		String operate_type = param.getString("operate_type");
		String industry_code = param.getString("industry_code");
		ConjunctureTradeEntity entity = (ConjunctureTradeEntity) param.getObject("entity");
		// entity 只在本地回调中使用，不随请求发送
		param.removeParameter("entity");
		
		// Runs after the entity is removed, so the posted parameters carry the login fields but
		// not the entity.
		User.getInstance().addUniqueLoginParam(param);

		try {
			HttpRequest httpRequest = new HttpRequest();
			buff = httpRequest.post(url, param);
			if (buff != null) {
				// The response is decoded with the configured charset; a different one would
				// garble non-ASCII text.
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("添加自选行业数据",data);

				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				
				if (0 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// A missing "operate_type" throws here and ends in the catch below, so nothing
					// reaches the UI.
					if(operate_type.equals("0")) {	// 添加，type为“0”
						bundle.putString("true1", "0");
						// The entity is only forwarded for additions, because the message callback
						// reads it only when "true1" is "0".
						bundle.putSerializable("entity", entity);
					}else {	// 删除，type为“1”
						bundle.putString("true1", "1");
					}
					bundle.putString("industry_code", industry_code);
					messageAction.transferAction(
							1, bundle,
							new ConjunctureAddZixuanTradeCustMessageAction()
									.custInfo());
				} else if (-20501005 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "two");
					// The message callback only looks at "key", so this Bundle carries nothing
					// else and leads to the already-added toast.
					messageAction.transferAction(
							1, bundle,
							new ConjunctureAddZixuanTradeCustMessageAction()
									.custInfo());
				} else {
					Logger.info(ConjunctureAddZixuanStockCustRequest.class, errorMessage);
				}
			} else {
				Logger.info(ConjunctureAddZixuanStockCustRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(ConjunctureAddZixuanStockCustRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}
}
