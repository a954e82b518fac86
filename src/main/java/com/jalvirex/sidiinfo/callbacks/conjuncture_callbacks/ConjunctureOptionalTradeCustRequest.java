/*
 * Posts the stored request parameters to the configured HTTP address, decodes the reply with the
 * configured charset and parses it with MyCustResult. When errorCode is 0, each result row becomes
 * a ConjunctureTradeEntity. The entity list is wrapped as the only element of the bundle's "list",
 * with "key" set to "true", and handed to ConjunctureOptionalTradeCustMessageAction's callback
 * with what 1. A non-zero errorCode, a null reply and a caught exception each end in sendFalse,
 * which reports "false" to the same callback.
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
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 行情自选行业列表
 */
@SuppressWarnings("rawtypes")
public class ConjunctureOptionalTradeCustRequest implements CallBack.SchedulerCallBack {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;// 后台地址
	private byte[] buff = null;// 返回二进制数据
	private String data;// 字符数据
	private int curPage;
	/**
	 * Null until a successful handler call, then replaced by a new list on each success.
	 */
	public ArrayList<ConjunctureTradeEntity> conjunctureOptionalTradeList;

	public ConjunctureOptionalTradeCustRequest(Parameter param) {
		this.param = param;
	}

	public void handler(MessageAction messageAction) {
		// 获取配置文件url
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		try {
			HttpRequest request = new HttpRequest();
			// The null-reply case is handled by the outer else branch, which logs and calls
			// sendFalse.
			buff = request.post(url, param);
			if (buff != null) {
				// The charset name is read from the same system config; an unknown name raises
				// UnsupportedEncodingException, which the first catch block handles.
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("行情，自选，行业data",data);
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				// Only errorCode 0 counts as success, and rows are read only in that case.
				if (errorCode == 0) {
					conjunctureOptionalTradeList = new ArrayList<ConjunctureTradeEntity>();
					
					// With zero rows the loop is skipped and "true" is still sent with an empty
					// list.
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); ++i) {
							Map<String, Object> map = myCustResult.getResult(i);
							ConjunctureTradeEntity conjunctureTradeEntity  = new ConjunctureTradeEntity();
							// Row values are keyed by column index as strings. Appending "" turns
							// a missing key into the text "null" instead of throwing.
							conjunctureTradeEntity.setIndustry_name( map.get("0") + "");//标题
							conjunctureTradeEntity.setIndustry_code( map.get("1") + "");//指数代码
							conjunctureTradeEntity.setCurrentprice( map.get("2") + "");//指数收盘价
							conjunctureTradeEntity.setYesterdayprice( map.get("6") + "");//昨天收盘价
							conjunctureTradeEntity.setZhangDieFu(map.get("9") + "");//涨跌幅
							conjunctureTradeEntity.setLingZhangGuCode(map.get("10") + "");//领涨股代码
							conjunctureTradeEntity.setLingZhangGuName(map.get("13") + "");//领涨股名称
							conjunctureOptionalTradeList.add(conjunctureTradeEntity);
						}
					}

					/**
					 * 创建Bundle对象，准备跳转
					 */
					Bundle bundle = new Bundle();
					// The entity list becomes the single element of a raw list so it can go
					// through putParcelableArrayList; receivers read it back with get(0).
					ArrayList list = new ArrayList();
					list.add(conjunctureOptionalTradeList);
					bundle.putString("key", "true");
					bundle.putParcelableArrayList("list", list);
					/**
					 * 创建MessageAction回调跳转
					 */
					messageAction.transferAction(1, bundle, new ConjunctureOptionalTradeCustMessageAction()
							.custInfo());
				} else {
					Logger.info(ConjunctureDapanCustRequest.class, errorMessage);
					sendFalse(messageAction);
				}
			} else {
				Logger.info(ConjunctureDapanCustRequest.class, "获取数据失败");
				sendFalse(messageAction);
			}

		} catch (UnsupportedEncodingException e) {
			Logger.info(ConjunctureDapanCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			sendFalse(messageAction);
		} catch (Exception e) {
			Logger.info(ConjunctureDapanCustRequest.class, "获取资讯要闻信息时出现异常", e);
			sendFalse(messageAction);
		}
	}

	/**
	 * Sends only "key" = "false" and no "list", to the same callback and what code as the success
	 * path, so the receiver must check "key" before reading "list".
	 */
	private void sendFalse(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "false");
		messageAction.transferAction(1, bundle, new ConjunctureOptionalTradeCustMessageAction()
				.custInfo());
	}
}
