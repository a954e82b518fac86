/*
 * Posts the caller's parameters to the configured HTTP endpoint and decodes the reply with the
 * configured charset. It then turns each row of the MyCustResult into a ConjunctureDapanEntity,
 * filling its fields from the positional keys "0" to "17". On error code 0 the list goes to
 * ConjunctureDapanCustMessageAction's callback as message type 1 with key "true". A non-zero code
 * instead sends key "false", also as type 1, to ConjunctureCustMessageAction's callback. A null
 * reply or any exception is only logged, so no callback runs in those cases.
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
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureDapanCustRequest implements CallBack.SchedulerCallBack{
	/**
	 * Holds the list built by the most recent successful handler call; each success replaces it
	 * with a new list.
	 */
	public ArrayList<ConjunctureDapanEntity> conjunctureDapanList;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private int curPage;
	private String data;
	/**
	 * The same Parameter object is posted unchanged on every handler call.
	 */
	public ConjunctureDapanCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if(buff != null){
				// The charset name comes from config; a name the JVM does not know throws
				// UnsupportedEncodingException, which the first catch logs.
				data = new String(buff, ConfigStore
						.getConfigValue("system", "CHARSET"));
				Log.e("data-大盘", data);
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				if(errorCode == 0){
					// The list is created before the size check, so a successful reply with zero
					// rows still sends an empty list with key "true".
					conjunctureDapanList = new ArrayList<ConjunctureDapanEntity>();
					if(myCustResult != null && myCustResult.size() > 0){
						for(int i=0; i<myCustResult.size();i++){
							ConjunctureDapanEntity conjunctureDapanEntity = null;
							Map<String, Object> map = myCustResult.getResult(i);
							conjunctureDapanEntity = new ConjunctureDapanEntity();
							// Concatenating with "" turns a missing key into the text "null"
							// instead of a null field; for example, a row without key "16" stores
							// "null" as its gdp.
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
							conjunctureDapanList.add(conjunctureDapanEntity);
						}
					}
					Bundle bundle = new Bundle();
					// Receivers read "key" as a string, "true" or "false", rather than as a
					// boolean.
					bundle.putString("key", "true");
					// the whole list travels as the single element of a raw list
					ArrayList list = new ArrayList();
					// The receiver takes element 0 of "list" to get the whole entity list back.
					list.add(conjunctureDapanList);
					bundle.putParcelableArrayList("list", list);
					messageAction.transferAction(1, bundle, new ConjunctureDapanCustMessageAction().custInfo());
				}else{
					Logger.info(ConjunctureDapanCustRequest.class, errorMessage);
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					// The failure message uses the same type 1 as success, so receivers have to
					// tell the two apart by "key".
					messageAction.transferAction(1, bundle, new ConjunctureCustMessageAction().custInfo());
				}
			}else{
				// With a null reply no callback is sent, so the screen gets neither a success nor
				// a failure message.
				Logger.info(ConjunctureDapanCustRequest.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ConjunctureDapanCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(ConjunctureDapanCustRequest.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
