/*
 * Posts the request parameters, with the user's unique login parameter added, to the configured
 * HTTP endpoint and turns each row of the reply into a ConjunctureTradeEntity. The reply is
 * decoded with the configured charset, and the fields are read by numbered column keys. On error
 * code 0 the entities go to InfoActivityStockCustMessageAction through transferAction id 1, with
 * key "true", stock_type "trade" and article_id. Code -2 goes to LoginOtherPlaceAction with id 4,
 * and any other code sends key "false" to ConjunctureCustMessageAction. A null body or an
 * exception is only logged, so no callback runs.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustMessageAction;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class InfoActivityStockTradeCustRequest implements
		CallBack.SchedulerCallBack {
	DataCache cache=DataCache.getInstance();
	MemberCache  memberCache=cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private int curPage; 
	private String article_id;
	public  ArrayList<ConjunctureTradeEntity> arrayList;

	/**
	 * With this constructor article_id stays null, so the success bundle carries a null
	 * "article_id".
	 */
	public InfoActivityStockTradeCustRequest(Parameter param) {
		super();
		this.param = param;
	}

	public InfoActivityStockTradeCustRequest(Parameter param,String article_id) {
		super();
		this.param = param;
		this.article_id=article_id;
	}
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		// Adds the login parameter to the caller's Parameter object itself before the post.
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				// The charset name comes from config; a name the platform does not know raises
				// UnsupportedEncodingException, which the first catch logs.
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("资讯详情，相关股票，行业data", data);
				Log.e("d", "---"+"资讯详情，相关股票，行业data"+data);
				MyCustResult result = new MyCustResult(data);
				int errorCode = result.errorCode();
				String errorMessage = result.errorMessage();
				if(errorCode==0){
					// A new list is built on each successful reply, so the public field holds only
					// the latest rows.
					arrayList = new ArrayList<ConjunctureTradeEntity>();
					if(result!=null && result.size()>0){
						for(int i=0; i<result.size(); i++){
							Map<String, Object> map = result.getResult(i);
							ConjunctureTradeEntity entity = new ConjunctureTradeEntity();
							// Concatenating with "" turns a missing column into the text "null"
							// rather than a null reference; for example map.get("0") == null gives
							// "null".
							entity.setIndustry_name(map.get("0")+"");
							entity.setIndustry_code(map.get("1")+"");
							entity.setCurrentprice(map.get("2")+"");
							entity.setYesterdayprice(map.get("6")+"");
							entity.setZhangDieFu(map.get("9")+"");
							entity.setLingZhangGuCode(map.get("10")+"");
							entity.setLingZhangGuName(map.get("13")+"");
							arrayList.add(entity);
						}
					}
					Bundle bundle = new Bundle();
					// The entity list becomes the only element of a raw outer list, so the
					// receiver must read it back with get(0).
					ArrayList list = new ArrayList();
					list.add(arrayList);
					bundle.putString("key", "true");
					bundle.putString("stock_type", "trade");
					bundle.putString("article_id", article_id);
					bundle.putParcelableArrayList("list", list);
					messageAction.transferAction(1, bundle,
							new InfoActivityStockCustMessageAction().custInfo());
				
				}else if(-2==errorCode){
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}else{
					//失败
					Logger.info(InfoActivityStockTradeCustRequest.class,errorMessage);
					// The failure bundle has no "list", only key "false".
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1, bundle,
							new ConjunctureCustMessageAction()
									.custInfo());
				}
			} else {
				Logger.info(InfoActivityStockTradeCustRequest.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(InfoActivityStockTradeCustRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(InfoActivityStockTradeCustRequest.class,
					"获取资讯要闻信息时出现异常", e);
		}
	}

}
