/*
 * Fetches K-line bars for one stock over HTTP and sends them to
 * ConjunctureSingleKlineCustMessageAction's callback. Each result row is parsed into a
 * DateLineStock, with columns 0 to 5 as ints and column 6 as a float. The bar list travels as the
 * single element of the bundle's "list", with "key" set to "true". The what code comes from the
 * request's "type" parameter: 1 for day, 2 for week, 3 for month and 0 for anything else. A
 * non-zero errorCode sends "false" to ConjunctureSingleTimeCustMessageAction's callback instead,
 * while a null reply or an exception is only logged.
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

/**
 * 个股K线数据
 */
@SuppressWarnings("rawtypes")
public class ConjunctureSingleKlineCustRequest implements CallBack.SchedulerCallBack {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;// 后台地址
	private byte[] buff = null;// 返回二进制数据
	private String data;// 字符数据
	private int curPage;
	/**
	 * Replaced by a new list on each successful handler call.
	 */
	public ArrayList<DateLineStock> conjuntureKlineList;

	public ConjunctureSingleKlineCustRequest(Parameter param) {
		this.param = param;
	}

	public void handler(MessageAction messageAction) {
		// 获取配置文件url
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				// An unknown charset name from config raises UnsupportedEncodingException, which
				// the first catch block handles.
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("个股K线图--data",data);
				MyCustResult myCustResult = new MyCustResult(data);
				Log.e("myCustResult.size()",myCustResult.size()+"");
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				// Only errorCode 0 leads to parsing and the chart callback.
				if (errorCode == 0) {
					conjuntureKlineList = new ArrayList<DateLineStock>();
					
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); ++i) {
							Map<String, Object> map = myCustResult.getResult(i);
							DateLineStock dateLineStock = new DateLineStock();
							// Integer.parseInt throws NumberFormatException when a key is missing,
							// because null + "" gives "null", and also when the value is a
							// decimal. The general catch then logs it and nothing is sent.
							dateLineStock.setRiqi(Integer.parseInt( map.get("0") + ""));//日期
							dateLineStock.setKaiPanJia(Integer.parseInt(map.get("1") + "")); 
							dateLineStock.setZuiGaoJia(Integer.parseInt(map.get("2") + ""));
							dateLineStock.setShouPanJia(Integer.parseInt(map.get("3") + ""));
							dateLineStock.setZuiDiJia(Integer.parseInt(map.get("4") + ""));
							dateLineStock.setChengJiaoLiang(Integer.parseInt(map.get("5") + ""));//成交量
							// Only this column is parsed as a float, so a value such as 12.5
							// passes here but would fail in the int columns above.
							dateLineStock.setChengJiaoE(Float.parseFloat(map.get("6") + ""));
							conjuntureKlineList.add(dateLineStock);
						}
					}

					/**
					 * 创建Bundle对象，准备跳转
					 */
					int what = 0;
					// For example, type "week" gives what 2, and the receiver gets this code as
					// its what argument; an unmatched type leaves what at 0.
					if (param.getString("type").equals("day")) {
						what = 1;
					} else if (param.getString("type").equals("week")) {
						what = 2;
					} else if (param.getString("type").equals("month")) {
						what = 3;
					}
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// The bar list is nested as the single element of a raw list so it fits
					// putParcelableArrayList; the receiver unwraps it with get(0).
					ArrayList conjuntureKlineListT= new ArrayList();
					conjuntureKlineListT.add(conjuntureKlineList);
					bundle.putParcelableArrayList("list", conjuntureKlineListT);
					/**
					 * 创建MessageAction回调跳转
					 */
					ConjunctureSingleKlineCustMessageAction custMessageAction = new ConjunctureSingleKlineCustMessageAction();
					messageAction.transferAction(what, bundle, custMessageAction.custInfo());
				} else {
					Logger.info(ConjunctureSingleKlineCustRequest.class, errorMessage);
					// The failure bundle carries only "key" and goes to a different callback
					// class, always with what 1 whatever the type.
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1, bundle, new ConjunctureSingleTimeCustMessageAction()
							.custInfo());
				}
			} else {
				// No message is sent here or from either catch block, so the screen gets no
				// callback in these cases.
				Logger.info(ConjunctureSingleKlineCustRequest.class, "获取数据失败");
			}

		} catch (UnsupportedEncodingException e) {
			Logger.info(ConjunctureSingleKlineCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);

		} catch (Exception e) {
			Logger.info(ConjunctureSingleKlineCustRequest.class, "获取资讯要闻信息时出现异常", e);

		}
	}
}
