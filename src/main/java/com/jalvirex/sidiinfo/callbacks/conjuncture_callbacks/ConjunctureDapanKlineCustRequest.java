/*
 * Fetches K-line bars for the period named by the parameter "type" and parses each row's
 * positional keys "0" to "6" into a DateLineStock. The periods it handles are "day", "week" and
 * "month". Each period has its own field, bundle key and message type: day uses list1 and 1, week
 * uses list2 and 2, month uses list3 and 3. All three go to
 * ConjunctureDapanKlineCustMessageAction. A non-zero error code sends key "false" as type -1 to
 * ConjunctureSingleTimeCustMessageAction. Any other type value sends nothing, and a null reply or
 * an exception is only logged.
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
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureDapanKlineCustRequest implements CallBack.SchedulerCallBack{
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private int curPage;
	/**
	 * Each period keeps its own list, and only that list is replaced when that period is fetched.
	 */
	private ArrayList<DateLineStock> conjunctureDapanKlineleList1;
	private ArrayList<DateLineStock> conjunctureDapanKlineleList2;
	private ArrayList<DateLineStock> conjunctureDapanKlineleList3;
	
	public ConjunctureDapanKlineCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		// These three lines run before the try block, so an exception thrown here reaches the
		// caller instead of being logged.
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		Log.e("url", url);
		Log.e("tyep", param.getString("type"));
		try{
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if(buff != null){
				data = new String(buff, ConfigStore
						.getConfigValue("system", "CHARSET"));
				Log.e("Kline--data",data);
				MyCustResult myCustResult = new MyCustResult(data);
				Log.e("myCustResult.size()", myCustResult.size()+"");
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				if(errorCode == 0 ){
					// The comparison is case-sensitive, so "Day" matches no branch. A null type
					// throws NullPointerException here, which the generic catch logs.
					if(param.getString("type").equals("day")){
						conjunctureDapanKlineleList1 = new ArrayList<DateLineStock>();
						if(myCustResult != null && myCustResult.size() > 0){
							for(int i=0; i<myCustResult.size();i++){
								DateLineStock dateLineStock = null;
								Map<String, Object> map = myCustResult.getResult(i);
								dateLineStock = new DateLineStock();
								// Prices are parsed as whole ints: "1234" gives 1234, but "12.5",
								// or "null" from a missing key, throws NumberFormatException. That
								// exception aborts the whole batch, and no callback is sent.
								dateLineStock.setRiqi(Integer.parseInt(""+map.get("0")));
								dateLineStock.setKaiPanJia(Integer.parseInt(""+map.get("1")));
								dateLineStock.setZuiGaoJia(Integer.parseInt(""+map.get("2")));
								dateLineStock.setShouPanJia(Integer.parseInt(""+map.get("3")));
								dateLineStock.setZuiDiJia(Integer.parseInt(""+map.get("4")));
								// Volume is parsed as a long and amount as a float, so an amount
								// such as "3.5E8" parses, while the same text as a volume would
								// throw.
								dateLineStock.setChengJiaoLiang(Long.parseLong(""+map.get("5")));
								dateLineStock.setChengJiaoE(Float.parseFloat(""+map.get("6")));
								conjunctureDapanKlineleList1.add(dateLineStock);
							}
						}
						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						ArrayList list = new ArrayList();
						list.add(conjunctureDapanKlineleList1);
						// The key "list1" and message type 1 must match what
						// ConjunctureDapanKlineCustMessageAction reads for day bars.
						bundle.putParcelableArrayList("list1", list);
						messageAction.transferAction(1, bundle, new ConjunctureDapanKlineCustMessageAction().custInfo());
					}else if(param.getString("type").equals("week")){
						conjunctureDapanKlineleList2 = new ArrayList<DateLineStock>();
						// Unlike the day branch, there is no size guard, but with zero rows the
						// loop simply does not run and an empty list is still sent.
						for(int i=0;i<myCustResult.size();i++){
							DateLineStock dateLineStock = null;
							Map<String,Object> map = myCustResult.getResult(i);
							dateLineStock = new DateLineStock();
							dateLineStock.setRiqi(Integer.parseInt(""+map.get("0")));
							dateLineStock.setKaiPanJia(Integer.parseInt(""+map.get("1")));
							dateLineStock.setZuiGaoJia(Integer.parseInt(""+map.get("2")));
							dateLineStock.setShouPanJia(Integer.parseInt(""+map.get("3")));
							dateLineStock.setZuiDiJia(Integer.parseInt(""+map.get("4")));
							dateLineStock.setChengJiaoLiang(Long.parseLong(""+map.get("5")));
							dateLineStock.setChengJiaoE(Float.parseFloat(""+map.get("6")));
							conjunctureDapanKlineleList2.add(dateLineStock);
						}
						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						ArrayList list = new ArrayList();
						list.add(conjunctureDapanKlineleList2);
						bundle.putParcelableArrayList("list2", list);
						// ConjunctureDapanKlineCustMessageAction draws only for type 1, so this
						// message reaches it without drawing anything.
						messageAction.transferAction(2, bundle, new ConjunctureDapanKlineCustMessageAction().custInfo());
					}else if(param.getString("type").equals("month")){
						conjunctureDapanKlineleList3 = new ArrayList<DateLineStock>();
						for(int i=0;i<myCustResult.size();i++){
							DateLineStock dateLineStock = null;
							Map<String,Object> map = myCustResult.getResult(i);
							dateLineStock = new DateLineStock();
							dateLineStock.setRiqi(Integer.parseInt(""+map.get("0")));
							dateLineStock.setKaiPanJia(Integer.parseInt(""+map.get("1")));
							dateLineStock.setZuiGaoJia(Integer.parseInt(""+map.get("2")));
							dateLineStock.setShouPanJia(Integer.parseInt(""+map.get("3")));
							dateLineStock.setZuiDiJia(Integer.parseInt(""+map.get("4")));
							dateLineStock.setChengJiaoLiang(Long.parseLong(""+map.get("5")));
							dateLineStock.setChengJiaoE(Float.parseFloat(""+map.get("6")));
							conjunctureDapanKlineleList3.add(dateLineStock);
						}
						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						ArrayList list = new ArrayList();
						list.add(conjunctureDapanKlineleList3);
						bundle.putParcelableArrayList("list3", list);
						// Type 3 with "list3" goes to the same callback, which draws only for type
						// 1.
						messageAction.transferAction(3, bundle, new ConjunctureDapanKlineCustMessageAction().custInfo());
					}
				}else{
					Logger.info(ConjunctureDapanKlineCustRequest.class, errorMessage);
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					// Failure uses type -1 and a different callback from every success branch.
					messageAction.transferAction(-1, bundle, new ConjunctureSingleTimeCustMessageAction().custInfo());
				}
			}else{
				// A null reply sends no callback of any kind.
				Logger.info(ConjunctureDapanKlineCustRequest.class, "获取数据失败");
			}
		}catch(UnsupportedEncodingException e){
			Logger.info(ConjunctureDapanKlineCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常",e);
		}catch(Exception e){
			Logger.info(ConjunctureDapanKlineCustRequest.class, "获取资讯要闻信息时出现异常",e);
		}
	}

}
