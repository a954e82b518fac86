/*
 * Sends a feedback entry on the scheduler side: it posts the parameters, decodes the reply with
 * the configured charset and maps the error code to a message for a new
 * MoreFeedBackSendCustMessageAction handler. Code 0 goes as type 0 with no bundle, each of the
 * three listed negative codes goes as type 1 with the code as a string under key, and -2 goes to
 * the login-elsewhere callback. Other codes, a null reply and exceptions are only logged.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemScanCustRequest;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class MoreFeedBackSendCustRequest implements CallBack.SchedulerCallBack{
	
	/** 接口请求参数 */
	private Parameter param = null;
	/** URL */
	private String url = null;
	/** 请求到的PByte数组 */
	private byte[] buff = null;
	/** json串 */
	private String data;
	
	public MoreFeedBackSendCustRequest(Parameter param) {
		this.param = param;
	}
	
	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// 加入唯一性参数
		User.getInstance().addUniqueLoginParam(param);
		try {
			//  提交参数请求url，请求到PByte数组
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			  // 如果成功获取到json串
			if(buff != null){
				// 定义json串字符集解析格式
				String charset =  ConfigStore.getConfigValue("system", "CHARSET");
				//  进行编码格式转换
				data = new String(buff,charset);
				Log.e("反馈意见后返回数据--data", data);
				// 解析json串，并得到返回码、状态描述、返回数据
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				MoreFeedBackSendCustMessageAction moreFeedBackSendCustMessageAction = new MoreFeedBackSendCustMessageAction();
				if( errorCode == 0 ){
					// No bundle is needed, because the handler's type-0 branch reads nothing from
					// msgData.
					action.transferAction(0,null,moreFeedBackSendCustMessageAction.custInfo());
				}else if(-2 == errorCode){
					action.transferAction(4,null, new LoginOtherPlaceAction().update());
				}else if(errorCode == -20502801){
					Bundle message = new Bundle();
					message.putString("key", "-20502801");
					action.transferAction(1,message,moreFeedBackSendCustMessageAction.custInfo());
				}else if(errorCode == -20502802){
					Bundle message = new Bundle();
					message.putString("key", "-20502802");
					action.transferAction(1,message,moreFeedBackSendCustMessageAction.custInfo());
				}else if(errorCode == -20502803){
					Bundle message = new Bundle();
					message.putString("key", "-20502803");
					action.transferAction(1,message,moreFeedBackSendCustMessageAction.custInfo());
				}else{
					// Entries from this class are logged under the InfoItemScanCustRequest class,
					// so they appear with that tag.
					Logger.info(InfoItemScanCustRequest.class, errorMessage);
				}
			}else{
				// A null reply sends no message, so the feedback screen gets no toast for it.
				Logger.info(InfoItemScanCustRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(InfoItemScanCustRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}
}
