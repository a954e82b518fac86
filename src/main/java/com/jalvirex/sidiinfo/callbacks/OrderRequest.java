/*
 * Background task that submits an order (funcid 205039) with the caller's parameters and reports
 * to OrderAction. On success it updates the OrderEntity already cached under ORDER with the
 * server's order id and state, then sends status 0. An empty success reply, a missing response or
 * an exception sends status 2, -2 goes to LoginOtherPlaceAction, and every other code sends status
 * 1 with error_code and msg.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.OrderEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

/**
 *
 * @className OrderRequest
 *
 * @description 下订单请求
 *
 */
public class OrderRequest implements CallBack.SchedulerCallBack{
	
	//数据缓存管理
	MemberCache mCache = DataCache.getInstance().getCache(); 
	//请求的服务器url
	private String url = null;
	//请求返回数据
	private byte[] buff = null;
	//传递的接口参数
	private Parameter param;
	//服务器返回的数据
	private String data;
	
	/**
	 * 构造方法，保存参数
	 */
	public OrderRequest(Parameter param){
		// param must be non-null, since handler adds to it without a check.
		this.param = param;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// 构建请求数据
		param.addParameter("funcid", "205039");
		//添加多处登录验证信息
		User.getInstance().addUniqueLoginParam(param);
		// 获取数据
		OrderAction mac = new OrderAction();
		try{
			HttpRequest mRequest = new HttpRequest();
			buff = mRequest.post(url, param);
			if(null != buff){
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Logger.info(OrderRequest.class, "下单请求结果：" + data);
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				switch(errorCode){
					case 0:
						if(results.size() > 0){
							// ORDER must already be in the cache when this runs. The entry is
							// changed in place and then stored back under the same key.
							OrderEntity order = (OrderEntity) mCache.getCacheItem("ORDER");
							order.setOrderId(results.getInteger("order_id"));
							order.setState(results.getString("state").charAt(0));
							mCache.addCacheItem("ORDER", order);
							action.transferAction(0, null, mac.update());
						}else{
							action.transferAction(2, null, mac.update());
						}
						break;
					case -2:
						action.transferAction(4, null, new LoginOtherPlaceAction().update());
					break;
					// This code falls into default, so it is reported exactly like any unlisted
					// error code.
					case -20504203:
					default:
						Bundle data = new Bundle();
						data.putString("error_code", String.valueOf(errorCode));
						data.putString("msg", errorMessage);
						action.transferAction(1, data, mac.update());
						break;
				}
			}else{
				Logger.info(OrderRequest.class, "获取数据失败");
				action.transferAction(2, null, mac.update());
			}
		}catch(UnsupportedEncodingException e)
    	{
			// An encoding failure is only logged and sends no callback, unlike the general catch
			// below, which sends status 2.
			Logger.info(OrderRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
    	}catch(Exception e)
    	{
    		Logger.info(OrderRequest.class, "获取资讯要闻信息时出现异常", e);
    		action.transferAction(2, null, mac.update());
    	}
	}

}
