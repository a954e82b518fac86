/*
 * Fetches index-style quote rows for an article's related stocks from the server configured as
 * system/URL_HTTP_ and sends them to the InfoActivity screen. MyCustResult splits the decoded
 * response into rows, each a map keyed by column positions "0" to "17", and every row becomes one
 * ConjunctureDapanEntity. On errorCode 0 the list goes to InfoActivityStockCustMessageAction with
 * stock_type "dapan" and the article id, and that callback shows it only if the id matches the
 * open article. On -2 LoginOtherPlaceAction is sent with what 4. Any other code sends key "false"
 * to ConjunctureCustMessageAction.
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
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class InfoActivityStockDapanCustRequest implements CallBack.SchedulerCallBack{
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	/**
	 * Not read anywhere in this class.
	 */
	private int curPage_singstock;
	public ArrayList<ConjunctureDapanEntity> conjunctureDapanList;
	private String article_id;
	
	public InfoActivityStockDapanCustRequest(Parameter param){
		this.param = param;
	}
	/**
	 * Use this constructor when the result should reach the screen: with the one-argument form
	 * article_id stays null, and the receiving callback then drops the data and logs the mismatch.
	 */
	public InfoActivityStockDapanCustRequest(Parameter param,String article_id){
		this.param = param;
		this.article_id=article_id;
	}

	@Override
	public void handler(MessageAction messageAction) {
		// Reads the key "URL_HTTP_", a different configuration entry from the "URL_HTTP" used by
		// the article request.
		url = ConfigStore.getConfigValue("system","URL_HTTP_");
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));
				Log.e("资讯详情，相关股票，SH000001数据",data);
				Log.e("d","---资讯详情，相关股票，SH000001数据data"+data);
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				if (errorCode == 0) {
					conjunctureDapanList = new ArrayList<ConjunctureDapanEntity>();
					if (myCustResult != null && myCustResult.size()>0){
						for(int i =0 ;i<myCustResult.size();i++){
							// Rows are read by index from 0 to size()-1, so no cursor state is
							// involved.
							Map<String, Object> maps = myCustResult.getResult(i);		
							ConjunctureDapanEntity conjunctureSingleEntity = new ConjunctureDapanEntity();
							// Concatenating with "" turns a missing column into the text "null"
							// rather than throwing.
							conjunctureSingleEntity.setStock_name(maps.get("0")+"");
							conjunctureSingleEntity.setStock_code(maps.get("1")+"");
							conjunctureSingleEntity.setCurrent_price(maps.get("2")+"");
							conjunctureSingleEntity.setZuiGaoJia(maps.get("3")+"");
							conjunctureSingleEntity.setZuiDiJia(maps.get("4")+"");
							// Unlike the other columns, toString() here throws if column "5" is
							// missing, which abandons the whole response and ends in the generic
							// catch.
							conjunctureSingleEntity.setOpening_price(maps.get("5").toString());
							conjunctureSingleEntity.setYesterday_price(maps.get("6")+"");
							conjunctureSingleEntity.setTotal_amount(maps.get("7")+"");
							conjunctureSingleEntity.setZongLiang(maps.get("8")+"");
							conjunctureSingleEntity.setMarket_code(maps.get("9")+"");
							conjunctureSingleEntity.setCode_type(maps.get("10")+"");
							conjunctureSingleEntity.setChange(maps.get("11")+"");
							conjunctureSingleEntity.setPriceChange(maps.get("12")+"");
							conjunctureSingleEntity.setTurnover(maps.get("13")+"");
							conjunctureSingleEntity.setPe(maps.get("14")+"");
							conjunctureSingleEntity.setNetW(maps.get("15")+"");
							conjunctureSingleEntity.setGdp(maps.get("16")+"");
							conjunctureSingleEntity.setFlowvalue(maps.get("17")+"");
							conjunctureDapanList.add(conjunctureSingleEntity);
						}
					}
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					bundle.putString("stock_type", "dapan");
					// The receiver compares this id with the activity's current article to discard
					// stale results.
					bundle.putString("article_id", article_id);
					ArrayList list = new ArrayList();
					// Nested as element 0, which is where InfoActivityStockCustMessageAction reads
					// it.
					list.add(conjunctureDapanList);
					bundle.putParcelableArrayList("list", list);
					messageAction.transferAction(1, bundle,new InfoActivityStockCustMessageAction().custInfo());
					
				} else if (-2 == errorCode) {
					messageAction.transferAction(4, null,new LoginOtherPlaceAction().update());
				} else {
					Logger.info(InfoActivityStockSingleCustRequest.class, errorMessage);
					// The error bundle carries only key "false", with no article_id or list.
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1, bundle,new ConjunctureCustMessageAction().custInfo());
				}
				
			} else {
				Logger.info(InfoActivityStockSingleCustRequest.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(InfoActivityStockSingleCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常",e);
		} catch (Exception e) {
			Logger.info(InfoActivityStockSingleCustRequest.class, "获取资讯要闻信息时出现异常",e);
		}
	}

}
