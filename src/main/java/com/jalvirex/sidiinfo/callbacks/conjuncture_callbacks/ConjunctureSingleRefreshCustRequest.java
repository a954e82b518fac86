/*
 * Fetches a page of stock rows over HTTP for the pull-down refresh and sends them, with what 1, to
 * ConjunctureSingleRefreshCustMessageAction's callback. Each row becomes a ConjunctureSingleEntity
 * filled from columns 0 through 17. The entity list travels as the single element of the bundle's
 * "list", with "key" set to "true". A non-zero errorCode sends only "key" "false" to
 * ConjunctureCustMessageAction's callback, while a null reply or an exception is just logged. The
 * refresh callback then copies these rows into the shared cached list.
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

/**
 * 个股刷新
 */
@SuppressWarnings("rawtypes")
public class ConjunctureSingleRefreshCustRequest implements CallBack.SchedulerCallBack {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private int curPage_singstock;
	/**
	 * 这个entity类型的动态数组，成员是conjunctureSingleEntity，返回给客户用列表展示的
	 */
	public ArrayList<ConjunctureSingleEntity> conjuntureList;
	private Parameter param = null;
	private String url = null;// 后台地址
	private byte[] buff = null;// 返回二进制数据
	private String data;// 字符数据

	public ConjunctureSingleRefreshCustRequest(Parameter param) {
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
				Log.e("行情，个股列表数据data",data);
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				// Only errorCode 0 counts as success; with zero rows, "true" is still sent with an
				// empty list.
				if (errorCode == 0) {
					conjuntureList = new ArrayList<ConjunctureSingleEntity>();
					
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); ++i) {
							Map<String, Object> map = myCustResult.getResult(i);
							ConjunctureSingleEntity conjunctureSingleEntity  = new ConjunctureSingleEntity();
							// Appending "" turns a missing column into the text "null" instead of
							// throwing.
							conjunctureSingleEntity.setStock_name( map.get("0") + "");//标题
							conjunctureSingleEntity.setStock_code( map.get("1") + "");//指数代码
							conjunctureSingleEntity.setCurrent_price( map.get("2") + "");//指数收盘价
							conjunctureSingleEntity.setZuiGaoJia( map.get("3") + "");//最高价格
							conjunctureSingleEntity.setZuiDiJia(  map.get("4") + "");//最低
							// This column uses toString instead of + "", so a missing column 5
							// throws NullPointerException. The general catch then logs it and no
							// message is sent.
							conjunctureSingleEntity.setOpening_price(  map.get("5").toString());//今天开市价格
							conjunctureSingleEntity.setYesterday_price(map.get("6") + "");//昨天收盘价
							conjunctureSingleEntity.setTotal_amount(map.get("7") + "");//金额
							conjunctureSingleEntity.setZongLiang(map.get("8") + "");//总量（收排股数）
							conjunctureSingleEntity.setMarket_code(map.get("9") + "");//市场代码
							conjunctureSingleEntity.setCode_type(map.get("10") + "");//代码类型
							conjunctureSingleEntity.setChange(map.get("11") + "");//涨跌百分比
							conjunctureSingleEntity.setPriceChange(map.get("12") + "");//涨跌金额
							conjunctureSingleEntity.setTurnover(map.get("13") + "");//换手率
							conjunctureSingleEntity.setPe(map.get("14") + "");//市盈率
							conjunctureSingleEntity.setNetW(map.get("15") + "");//总市值
							conjunctureSingleEntity.setGdp(map.get("16") + "");//流通市值
							conjunctureSingleEntity.setFlowvalue(map.get("17") + "");
							conjuntureList.add(conjunctureSingleEntity);
						}
					}

					/**
					 * 创建Bundle对象，准备跳转
					 */
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// The entity list is wrapped as the single element of a raw list for
					// putParcelableArrayList, and the receiver reads it back with get(0).
					ArrayList list = new ArrayList();
					list.add(conjuntureList);
					bundle.putParcelableArrayList("list", list);
					/**
					 * 创建MessageAction回调跳转
					 */
					messageAction.transferAction(1, bundle, new ConjunctureSingleRefreshCustMessageAction()
							.custInfo());
				} else {
					Logger.info(ConjunctureCustRequest.class, errorMessage);
					// The failure bundle carries only "key" and goes to
					// ConjunctureCustMessageAction, not to the refresh callback.
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1, bundle, new ConjunctureCustMessageAction()
							.custInfo());
				}
			} else {
				// A null reply and both catch blocks only log, so no callback reaches the screen
				// in these cases.
				Logger.info(ConjunctureCustRequest.class, "获取数据失败");
			}

		} catch (UnsupportedEncodingException e) {
			Logger.info(ConjunctureCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);

		} catch (Exception e) {
			Logger.info(ConjunctureCustRequest.class, "获取资讯要闻信息时出现异常", e);

		}
	}
}
