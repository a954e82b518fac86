/*
 * Re-fetches the index quote for a refresh and shows it on ConjunctureDapanActivity. It posts the
 * parameters, decodes the reply with the configured charset, and maps only the first result row's
 * keys "0" to "17" into a ConjunctureDapanEntity. That entity is sent serialized under "dpinfo" as
 * message type 1. The callback passes it to initStockInfo and then shows a prompt naming the
 * stock. A non-zero error code, a null reply or an exception produces no callback.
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
import com.jalvirex.sidiinfo.activitys.ConjunctureDapanActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ConjunctureDapanRefreshRequest implements CallBack.SchedulerCallBack {
	/**
	 * The same Parameter object is posted on every handler call.
	 */
	private Parameter parameter = null;
	private DataCache cache = DataCache.getInstance();
	private MemberCache memberCache = cache.getCache();
	
	public ConjunctureDapanRefreshRequest(Parameter para){
		this.parameter = para;
	}

	@Override
	public void handler(MessageAction messageAction) {
		String url = ConfigStore.getConfigValue("system","URL_HTTP_");
		// The entity is created before the request and is only sent, with the prompt, when
		// errorCode is 0.
		ConjunctureDapanEntity conjunctureDapanEntity = new ConjunctureDapanEntity();
		try {
			HttpRequest httpRequest = new HttpRequest();
			byte[] buff = httpRequest.post(url, parameter);
			if(buff != null){
				String data = new String(buff, ConfigStore.getConfigValue("system","CHARSET"));
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				if(errorCode == 0){
					// Only row 0 is read; any further rows in the reply are ignored.
					Map<String,Object> map = myCustResult.getResult(0);
					// Missing keys become the text "null" through string concatenation rather than
					// null fields.
					conjunctureDapanEntity.setStock_name(""+map.get("0"));
					conjunctureDapanEntity.setStock_code(""+map.get("1"));
					conjunctureDapanEntity.setCurrent_price(""+map.get("2"));
					conjunctureDapanEntity.setZuiGaoJia(""+map.get("3"));
					conjunctureDapanEntity.setZuiDiJia(""+map.get("4"));
					conjunctureDapanEntity.setOpening_price(""+map.get("5"));
					conjunctureDapanEntity.setYesterday_price(""+map.get("6"));
					conjunctureDapanEntity.setTotal_amount(""+map.get("7"));
					conjunctureDapanEntity.setZongLiang(""+map.get("8"));
					conjunctureDapanEntity.setMarket_code(""+map.get("9"));
					conjunctureDapanEntity.setCode_type(""+map.get("10"));
					conjunctureDapanEntity.setChange(""+map.get("11"));
					conjunctureDapanEntity.setPriceChange(""+map.get("12"));
					conjunctureDapanEntity.setTurnover(""+map.get("13"));
					conjunctureDapanEntity.setPe(""+map.get("14"));
					conjunctureDapanEntity.setNetW(""+map.get("15"));
					conjunctureDapanEntity.setGdp(""+map.get("16"));
					conjunctureDapanEntity.setFlowvalue(""+map.get("17"));
				}else{
					// Returning here skips the transfer and logs nothing, so an error code leaves
					// the screen unchanged and shows no prompt.
					return;
				}
				Bundle bundle = new Bundle();
				// putSerializable only accepts a Serializable, so the callback gets the entity
				// back by casting getSerializable under the same key.
				bundle.putSerializable("dpinfo", conjunctureDapanEntity);
				messageAction.transferAction(1, bundle, new CallBack.MessageCallBack(){

					@Override
					public void handler(Context context, int type, Bundle resultBundle) {
						ConjunctureDapanEntity centity =(ConjunctureDapanEntity)resultBundle.getSerializable("dpinfo");
						// The context must be a ConjunctureDapanActivity; there is no class check
						// here, so any other context throws ClassCastException.
						ConjunctureDapanActivity cda = (ConjunctureDapanActivity)context;
						cda.initStockInfo(centity);
						// The prompt is built after initStockInfo, so it appears once the new
						// quote is already shown.
						DialogFrame df = new DialogFrame(context);
						df.prompt("大盘" + "" +centity.getStock_name()+"数据已刷新");
					}
					
				});
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ConjunctureDapanKlineCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常",e);
		}catch(Exception e){
			Logger.info(ConjunctureDapanKlineCustRequest.class, "获取资讯要闻信息时出现异常",e);
		}
	}

}
