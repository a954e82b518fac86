/*
 * Sends one watch-list add or delete to the server configured under system/URL_HTTP and turns the
 * reply into a Bundle for ConjunctureAddZixuanStockCustMessageAction. handler first takes out the
 * stock name and the entity, which the reply needs but the post does not carry. It then adds the
 * login fields from User and posts the remaining parameters. The reply's error code picks the key:
 * 0 gives true1 or true2 according to operate_type, and two other codes give two and delete_false.
 * Each of these keys is sent as message 1.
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
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

/**
 * 自选股添加或删除
 */
public class ConjunctureAddZixuanStockCustRequest implements CallBack.SchedulerCallBack {

	private String data;
	/** WEB服务器地址 */
	private String url = null;
	private Parameter param = null;
	private byte[] buff = null;
	private int pageCache = 1;

	public ConjunctureAddZixuanStockCustRequest(Parameter request) {
		param = request;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		String stock_name = param.getString("stock_name");
		ConjunctureSingleEntity entity = (ConjunctureSingleEntity) param
				.getObject("entity");
		// from_single is read but left in the parameters, so unlike the stock name and entity it
		// is also posted.
		String from_single = param.getString("from_single");
		param.removeParameter("stock_name");
		param.removeParameter("entity");
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				String charset = ConfigStore.getConfigValue("system", "CHARSET");
				data = new String(buff, charset);
				Log.e("添加自选股数据",data);
				DefaultResults rs = new DefaultResults(data);
				int code = rs.errorCode();
				String msg = rs.errorMessage();
				// operate_type 0 means an add and any other value a delete; a missing value makes
				// equals throw, which the outer catch logs.
				String type = param.getString("operate_type");
				if (0 == code) {
					Bundle bundle = new Bundle();
					if(type.equals("0")){
						bundle.putString("key", "true1");
						bundle.putSerializable("entity", entity);
						bundle.putString("market", param.getString("market"));
						bundle.putString("from_single", from_single);
					}else{
						bundle.putString("key", "true2");
					}
						// The application is notified here and again in the message callback's
						// finally block, so a successful call notifies twice.
						MyApplication.getInstance().notifyCommentRegistrant2();
					ConjunctureAddZixuanStockCustMessageAction custInfo = new ConjunctureAddZixuanStockCustMessageAction();
					// stock_code and stock_name go into the Bundle for both add and delete; the
					// delete branch of the callback uses stock_code to find entries to remove.
					bundle.putString("stock_code",
							param.getString("stock_code"));
					bundle.putString("stock_name", stock_name);
					messageAction.transferAction(1, bundle, custInfo.custInfo());
				} else if (-20500906 == code) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "two");
					ConjunctureAddZixuanStockCustMessageAction custInfo = new ConjunctureAddZixuanStockCustMessageAction();
					messageAction.transferAction(1, bundle, custInfo.custInfo());
				}else if(-20500907 == code){
					Bundle bundle = new Bundle();
					bundle.putString("key", "delete_false");
					ConjunctureAddZixuanStockCustMessageAction custInfo = new ConjunctureAddZixuanStockCustMessageAction();
					messageAction.transferAction(1, bundle, custInfo.custInfo());
				}
				else {
					// Any other code is only logged, so the screen gets no message.
					Logger.info(ConjunctureAddZixuanStockCustRequest.class, msg);
				}
			} else {
				Logger.info(ConjunctureAddZixuanStockCustRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(ConjunctureAddZixuanStockCustRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}

}
