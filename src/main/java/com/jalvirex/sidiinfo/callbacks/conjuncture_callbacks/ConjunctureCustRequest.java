/*
 * Runs a single-stock list request on the scheduler and forwards the outcome to a message
 * callback. It posts the given parameters to the configured HTTP address, decodes the reply with
 * the configured charset, and maps each result row's positional fields "0" to "17" into a
 * ConjunctureSingleEntity. Requests marked as coming from SingleStockSearchActivity go on to the
 * detail screen with the first row; all others send the whole list with key "true". Error codes
 * -110 and -111 send key "net", other nonzero codes send "false", and a null reply or any
 * exception is only logged.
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
import com.jalvirex.sidiinfo.activitys.SingleStockSearchActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureCustRequest implements CallBack.SchedulerCallBack {
	public ArrayList<ConjunctureSingleEntity> conjuntureList;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;

	public ConjunctureCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		// The "name" value is taken out before the post so it is not sent to the server, and it is
		// handed back to the screen in the success bundle.
		String name = param.getString("name");
		param.removeParameter("name");
		try {
			HttpRequest http = new HttpRequest();
			buff = http.post(url, param);

			// A null body is only logged; no callback is sent, so the screen receives nothing for
			// this request.
			if (null != buff) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("行情，个股列表数据data", data);
				MyCustResult jsonObject = new MyCustResult(data);
				int errorCode = jsonObject.errorCode();
				String errorMessage = jsonObject.errorMessage();
				if (errorCode == 0) {
					conjuntureList = new ArrayList<ConjunctureSingleEntity>();
					if(jsonObject!=null && jsonObject.size()>0){
						for (int i = 0; i < jsonObject.size(); i++) {
						    Map<String,Object> stockMap=jsonObject.getResult(i);
						    ConjunctureSingleEntity stockDealEntity = new ConjunctureSingleEntity();
						    // Concatenating with "" turns a missing field into the text "null"
						    // instead of failing. Index 5 calls toString() first, so a missing
						    // value there throws and ends in the generic catch with no callback.
						    stockDealEntity.setStock_name(stockMap.get("0")+"");
						    stockDealEntity.setStock_code(stockMap.get("1")+"");
						    stockDealEntity.setCurrent_price(stockMap.get("2")+"");
						    stockDealEntity.setZuiGaoJia(stockMap.get("3")+"");
						    stockDealEntity.setZuiDiJia(stockMap.get("4")+"");
						    stockDealEntity.setOpening_price(stockMap.get("5").toString()+"");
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
					}
					Bundle to = new Bundle();
					ConjunctureCustMessageAction ccma = new ConjunctureCustMessageAction();
					
					// A request from the search screen opens the detail page for the first row
					// only; an empty result is reported with key "false".
					if(param.getString("from")!=null && param.getString("from").equals(SingleStockSearchActivity.class.getName())){
						if (conjuntureList.isEmpty()) {
							to.putString("key", "false");
							messageAction.transferAction(1, to, ccma.custInfo());
						} else {
							to.putSerializable("data", conjuntureList.get(0));
							messageAction.transferAction(1, to, ccma.toSingleStockDetailActivity());
						}
					}else{
						to.putString("key", "true");
						// The entity list becomes the single element of an outer list, which the
						// receiving handler unwraps with get(0).
						ArrayList list = new ArrayList();
						list.add(conjuntureList);
						to.putParcelableArrayList("list", list);
						to.putString("name", name);
						to.putString("type", param.getString("type"));
						// curPage must be a decimal string; otherwise parseInt throws, the generic
						// catch logs it, and no message is sent.
						int page = Integer.parseInt(param.getString("curPage"));
						to.putInt("1&2", page);
						int to2 = 1;
						// funcno "21100" switches the delivery target from 1 to 2; the parameter
						// must be present, because equals is called on it.
						if (param.getString("funcno").equals("21100")) {
							to2 = 2;
						}
						messageAction.transferAction(to2, to, ccma.custInfo());
					}
				}else if(errorCode==-110 || errorCode==-111){
					Bundle to = new Bundle();
					to.putString("key", "net");
					messageAction.transferAction(1, to,
							(new ConjunctureCustMessageAction()).custInfo());
				}else{
					Logger.info(ConjunctureCustRequest.class, errorMessage);
					Bundle to = new Bundle();
					to.putString("key", "false");
					messageAction.transferAction(1, to,
							(new ConjunctureCustMessageAction()).custInfo());
				}
			} else {
				Logger.info(ConjunctureCustRequest.class, "获取数据失败");
			}

		} catch (UnsupportedEncodingException e) {
			// Thrown when the configured CHARSET names an encoding the platform does not support;
			// no message is sent.
			Logger.info(ConjunctureCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
		} catch (Exception e) {
			Logger.info(ConjunctureCustRequest.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
