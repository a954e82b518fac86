/*
 * Loads another page of single-stock rows on the scheduler and reports the result to
 * ConjunctureCustMessageActionSecond. Parameters are posted unchanged to the configured HTTP
 * address, the reply is decoded with the configured charset, and each row's fields "0" to "17"
 * fill a ConjunctureSingleEntity. Success sends key "true" with the wrapped list to target 1, or
 * to target 2 when funcno is "21100". A nonzero error code, a null reply or any exception all go
 * through sendTwo, so the screen always gets a reply that ends its loading state.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureCustRequestSecond implements CallBack.SchedulerCallBack {
	public ArrayList<ConjunctureSingleEntity> conjuntureList;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private int curPage;
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;

	public ConjunctureCustRequestSecond(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
	

		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		
		try {
			HttpRequest http = new HttpRequest();
			buff = http.post(url, param);
			
			if (null != buff) {
				
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("data11", data);
				MyCustResult jsonObject = new MyCustResult(data);
				int errorCode = jsonObject.errorCode();
				String errorMessage = jsonObject.errorMessage();
				if (errorCode==0) {
					conjuntureList = new ArrayList<ConjunctureSingleEntity>();
					// With error code 0 and no rows the loop is skipped and an empty list is still
					// sent, which the handler uses to clear the visible rows.
					for (int i = 0; i < jsonObject.size(); i++) {
					    Map<String,Object> stockMap=jsonObject.getResult(i);
					    ConjunctureSingleEntity stockDealEntity = new ConjunctureSingleEntity();
					    stockDealEntity.setStock_name(stockMap.get("0")+"");
					    stockDealEntity.setStock_code(stockMap.get("1")+"");
					    stockDealEntity.setCurrent_price(stockMap.get("2")+"");
					    stockDealEntity.setZuiGaoJia(stockMap.get("3")+"");
					    stockDealEntity.setZuiDiJia(stockMap.get("4")+"");
					    stockDealEntity.setOpening_price(stockMap.get("5")+"");
					    stockDealEntity.setYesterday_price(stockMap.get("6")+"");
					    stockDealEntity.setTotal_amount(stockMap.get("7")+"");
					    stockDealEntity.setZongLiang(stockMap.get("8")+"");
					    stockDealEntity.setMarket_code(stockMap.get("9")+"");
					    stockDealEntity.setCode_type(stockMap.get("10")+"");
					    stockDealEntity.setChange(stockMap.get("11")+"");
					    stockDealEntity.setPriceChange(stockMap.get("12")+"");
						stockDealEntity.setTurnover(stockMap.get("13")+"");
						stockDealEntity.setPe(stockMap.get("14")+"");
						stockDealEntity.setNetW(stockMap.get("15")+"");
						stockDealEntity.setGdp(stockMap.get("16")+"");
						stockDealEntity.setFlowvalue(stockMap.get("17")+"");
					    conjuntureList.add(stockDealEntity);
					  }
					
					Bundle to = new Bundle();
					to.putString("key", "true");
					// Wrapped as element 0 of an outer list because the handler reads it back with
					// get(0).
					ArrayList list=new ArrayList();
					list.add(conjuntureList);
					to.putParcelableArrayList("list", list);
					ConjunctureCustMessageActionSecond ccma = new ConjunctureCustMessageActionSecond();
					int to2=1;
					// funcno must be present; a missing value throws, is caught below and turns
					// into a "two" failure message.
					if(param .getString("funcno").equals("21100")){
						to2=2;
					}
					messageAction.transferAction(to2, to, ccma.custInfo());
					
				}else{
					sendTwo(messageAction);
				}

			} else {
				Logger.info(ConjunctureCustRequestSecond.class, "获取数据失败");
				sendTwo(messageAction);
			}

		} catch (UnsupportedEncodingException e) {
			Logger.info(ConjunctureCustRequestSecond.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
			sendTwo(messageAction);
		} catch (Exception e) {
			Logger.info(ConjunctureCustRequestSecond.class, "获取资讯要闻信息时出现异常", e);
			sendTwo(messageAction);
		}
	}

	/**
	 * Always sends the failure key "two" to target 1, so the handler's first branch runs and shows
	 * the network toast when MainActivity holds the fragment.
	 */
	private void sendTwo(MessageAction messageAction) {
		Bundle bus = new Bundle();
		bus.putString("key", "two");
		messageAction
				.transferAction(1, bus, new ConjunctureCustMessageActionSecond().custInfo());
	}
}
