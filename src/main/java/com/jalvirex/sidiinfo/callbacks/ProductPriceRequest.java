/*
 * Posts a product price query to the configured HTTP endpoint, turns each returned row into a
 * ProductPriceEntity, and stores the list in the shared member cache. handler runs the whole
 * exchange. It adds the function number and login parameters to the caller's Parameter, posts it,
 * and decodes the reply with the configured charset. It then maps the outcome to a state code for
 * ProductPriceAction's callback: 0 for success, 1 for a server error with its code and message,
 * and 2 for no data or an exception. Error -2 goes to LoginOtherPlaceAction's callback instead.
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
import com.jalvirex.sidiinfo.entitys.ProductPriceEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ProductPriceRequest implements CallBack.SchedulerCallBack {
	
	/**
	 * Shared in-memory cache from the DataCache singleton; the parsed price list is written here.
	 */
	MemberCache mCache = DataCache.getInstance().getCache();
	private Parameter param;//请求参数
	private String url = null;
	private byte[] buff = null;
	private String data;
	
	/**
	 * 构造函数
	 * @param param 请求参数
	 */
	public ProductPriceRequest(Parameter param){
		// The Parameter is kept by reference and changed in handler, so the caller's object gains
		// the added keys.
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		//访问的url
		url = ConfigStore.getConfigValue("system","URL_HTTP");
		
		//设置功能号
		param.addParameter("funcid", "205044");
		User.getInstance().addUniqueLoginParam(param);
		ProductPriceAction action = new ProductPriceAction();
		try {
			HttpRequest httpRequest = new HttpRequest();
			buff = httpRequest.post(url, param);

			if (null != buff) {
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults res = new DefaultResults(data);
				int errCode = res.errorCode();//错误码
				String errMsg = res.errorMessage();//错误信息	
				if (0 == errCode) {//如果返回的错误码等于0，表示没有错误
					// With an error code of 0 but no rows, nothing is cached and no state is
					// transferred.
					if(res.size() > 0){
						List<ProductPriceEntity> dataList = new ArrayList<ProductPriceEntity>();
						// Reads the current row before calling next(), so the first row is taken
						// without advancing; the size check above guarantees that row exists.
						do{
							ProductPriceEntity entity = new ProductPriceEntity();
							entity.setPrice(res.getDouble("price"));
							// Only the first character of price_cycle is kept; an empty value
							// throws here and ends in the general catch, which sends state 2.
							entity.setPriceCycle(res.getString("price_cycle").charAt(0));
							entity.setProductId(res.getInteger("product_id"));
							entity.setProductName(res.getString("product_name"));
							dataList.add(entity);
						}while(res.next());
						// Caching comes before the state 0 transfer, so code run by that callback
						// finds the list already stored.
						this.mCache.addCacheItem("PRODUCT_PRICE", dataList);
						
						messageAction.transferAction(0, null, action.update());
					}
				}else if(-2 == errCode){
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				} else {//失败
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errCode));
					bundle.putString("msg", errMsg);
					messageAction.transferAction(1, bundle, action.update());
				}
			} else {//数据为空
				Logger.info(ProductPriceRequest.class, "获取数据失败");
				messageAction.transferAction(2, null
						, action.update());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ProductPriceRequest.class,"将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(ProductPriceRequest.class,"获取资讯要闻信息时出现异常", e);
			messageAction.transferAction(2, null
					, action.update());
		}
	}
}
