/*
 * Refreshes one stock's quote over HTTP and pushes it to the open ConjunctureSingleActivity. Only
 * the first result row is read, and its columns 0 through 17 fill a ConjunctureSingleEntity. The
 * entity travels in the bundle as a Serializable under "singleinfo", not inside a list as in the
 * other requests. An inline callback casts the context to ConjunctureSingleActivity, passes the
 * entity to initStockInfo and shows a prompt naming the stock.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 个股自动刷新
 * @function:自动刷新
 */
public class ConjunctureSingleRefreshRequest implements CallBack.SchedulerCallBack {
	private Parameter parameter = null;
	private DataCache cache = DataCache.getInstance();
	private MemberCache memberCache = cache.getCache();

	public ConjunctureSingleRefreshRequest(Parameter para) {
		this.parameter = para;
	}

	/**
	 * Fetches one stock's quote, then updates ConjunctureSingleActivity and shows a prompt. Nothing
	 * is sent when errorCode is non-zero.
	 */
	public void handler(MessageAction messageAction) {
		String url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		// Created before the request and filled only when errorCode is 0.
		ConjunctureSingleEntity conjunctureSingleEntity = new ConjunctureSingleEntity();
		try {
			HttpRequest request = new HttpRequest();
			byte[] buff = request.post(url, parameter);
			if (buff != null) {
				// An unknown charset name from config raises UnsupportedEncodingException, which
				// the first catch block handles.
				String data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				if (errorCode == 0) 
				{
					// Only row 0 is read; any further rows in the reply are ignored.
					Map<String, Object> map = myCustResult.getResult(0);
					// Appending "" turns a missing column into the text "null" instead of
					// throwing.
					conjunctureSingleEntity.setStock_name(map.get("0") + "");
					conjunctureSingleEntity.setStock_code(map.get("1") + "");
					conjunctureSingleEntity.setCurrent_price(map.get("2") + "");
					conjunctureSingleEntity.setZuiGaoJia(map.get("3") + "");
					conjunctureSingleEntity.setZuiDiJia(map.get("4") + "");
					conjunctureSingleEntity.setOpening_price(map.get("5") + "");
					conjunctureSingleEntity.setYesterday_price(map.get("6") + "");
					conjunctureSingleEntity.setTotal_amount(map.get("7") + "");
					conjunctureSingleEntity.setZongLiang(map.get("8") + "");
					conjunctureSingleEntity.setMarket_code(map.get("9") + "");
					conjunctureSingleEntity.setCode_type(map.get("10") + "");
					conjunctureSingleEntity.setChange(map.get("11") + "");
					conjunctureSingleEntity.setPriceChange(map.get("12") + "");
					conjunctureSingleEntity.setTurnover(map.get("13") + "");
					conjunctureSingleEntity.setPe(map.get("14") + "");
					conjunctureSingleEntity.setNetW(map.get("15") + "");
					conjunctureSingleEntity.setGdp(map.get("16") + "");
					conjunctureSingleEntity.setFlowvalue(map.get("17") + "");
				
				}else{
					return;
				}
				 Bundle bundle = new Bundle();
				 // The callback reads the entity back with getSerializable under the same
				 // "singleinfo" key.
				 bundle.putSerializable("singleinfo", conjunctureSingleEntity);
				// 回调业务请求(在主线程中执行)
				messageAction.transferAction(1, bundle, new CallBack.MessageCallBack() {
					public void handler(Context context, int what, Bundle bundle) {
						// The context must be a ConjunctureSingleActivity; unlike the K-line
						// callback, nothing checks its class before the cast.
						ConjunctureSingleEntity entity = (ConjunctureSingleEntity) bundle.getSerializable("singleinfo");
						((ConjunctureSingleActivity)context).initStockInfo(entity);
						// 弹出提示
						DialogFrame dialogFrame = new DialogFrame(context);
						dialogFrame.prompt("个股" + entity.getStock_name() + "数据已刷新");

					}
				});
			}
		} catch (UnsupportedEncodingException e) {
			// Both catch blocks only log, so a failed refresh sends no callback and the screen
			// keeps its previous data.
			Logger.info(ConjunctureDapanKlineCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);

		} catch (Exception e) {
			Logger.info(ConjunctureDapanKlineCustRequest.class, "获取资讯要闻信息时出现异常", e);

		}
	}
}
