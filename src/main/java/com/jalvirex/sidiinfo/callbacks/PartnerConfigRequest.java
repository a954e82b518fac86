/*
 * Background task that fetches the payment settings (funcid 205043) and stores them in the
 * PartnerConfig singleton. It takes no caller input: the parameters are rebuilt on every run from
 * the function id and the login check data. Success only writes the five fields and sends no
 * callback. Errors go to PartnerConfigAction as status 1 or 2, and -2 goes to
 * LoginOtherPlaceAction.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.alipay.PartnerConfig;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

/**
 *
 * @className PartnerConfigRequest
 *
 * @description 发送支付秘钥配置请求
 *
 */
public class PartnerConfigRequest implements CallBack.SchedulerCallBack{
	
	//请求的服务器url
	private String url = null;
	//请求返回数据
	private byte[] buff = null;
	//传递的接口参数
	private Parameter param;
	//服务器返回的数据
	private String data;
	
	/**
	 * 构造方法
	 */
	public PartnerConfigRequest(){
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// 构建请求数据
		param = new Parameter();
		// A new Parameter on each run means repeated runs never add these keys to an object from
		// an earlier run.
		param.addParameter("funcid", "205043");
		//添加多处登录验证信息
		User.getInstance().addUniqueLoginParam(param);
		// 获取数据
		PartnerConfigAction mac = new PartnerConfigAction();
		try{
			HttpRequest mRequest = new HttpRequest();
			buff = mRequest.post(url, param);
			if(null != buff){
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				switch(errorCode){
					case 0:
						// An empty success reply leaves PartnerConfig unchanged and still sends no
						// callback.
						if(results.size() > 0){
							PartnerConfig partnerConfig = PartnerConfig.getInstance();
							partnerConfig.setAlipayPluginName(results.getString("alipay_plugin_name"));
							partnerConfig.setPartner(results.getString("partner"));
							partnerConfig.setRsaAlipayPublic(results.getString("rsa_alipay_public"));
							partnerConfig.setRsaPrivate(results.getString("rsa_private"));
							partnerConfig.setSeller(results.getString("seller"));
						}
						break;
					case -2:
						action.transferAction(4, null, new LoginOtherPlaceAction().update());
					break;
					default:
						Bundle data = new Bundle();
						data.putString("error_code", String.valueOf(errorCode));
						data.putString("msg", errorMessage);
						action.transferAction(1, data, mac.update());
						break;
				}
			}else{
				Logger.info(PartnerConfigRequest.class, "获取数据失败");
				action.transferAction(2, null, mac.update());
			}
		}catch(UnsupportedEncodingException e)
    	{
			// Only logged; no prompt is shown on this path, unlike the general catch below.
			Logger.info(PartnerConfigRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
    	}catch(Exception e)
    	{
    		Logger.info(PartnerConfigRequest.class, "获取资讯要闻信息时出现异常", e);
    		action.transferAction(2, null, mac.update());
    	}
	}

}
