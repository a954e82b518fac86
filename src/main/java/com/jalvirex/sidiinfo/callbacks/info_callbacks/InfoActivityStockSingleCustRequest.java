/*
 * Fetches the individual-stock quotes related to an article from the server configured as
 * system/URL_HTTP_ and sends them to the InfoActivity screen. The decoded response is split by
 * MyCustResult into rows keyed by column positions "0" to "17", and each row is mapped to a
 * ConjunctureSingleEntity in the same column order as the dapan request. On errorCode 0 the list
 * goes to InfoActivityStockCustMessageAction with stock_type "single" and the article id. Every
 * nonzero code, -2 included, logs the message and sends key "false" with the article id to
 * ConjunctureCustMessageAction. The parameters are posted as given, without the
 * addUniqueLoginParam step the other requests make.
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
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustMessageAction;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class InfoActivityStockSingleCustRequest implements CallBack.SchedulerCallBack{
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private int curPage_singstock;
	public ArrayList<ConjunctureSingleEntity> conjuntureList;
	private String article_id;
	
	public InfoActivityStockSingleCustRequest(Parameter param){
		this.param = param;
	}
	/**
	 * The article id travels back in the bundle; with the one-argument constructor it is null and
	 * the receiving callback ignores the result.
	 */
	public InfoActivityStockSingleCustRequest(Parameter param,String article_id){
		this.param = param;
		this.article_id=article_id;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system","URL_HTTP_");
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				// The charset comes from configuration; an unknown name is caught below as
				// UnsupportedEncodingException.
				data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				if (errorCode == 0) {
					// A fresh list on each success, so zero rows still send an empty list, and the
					// screen hides the stock area.
					conjuntureList = new ArrayList<ConjunctureSingleEntity>();
					if (myCustResult != null && myCustResult.size()>0){
						for(int i =0 ;i<myCustResult.size();i++){
							Map<String, Object> maps = myCustResult.getResult(i);		
							ConjunctureSingleEntity conjunctureSingleEntity = new ConjunctureSingleEntity();
							// Missing columns become the text "null" through the "" concatenation;
							// only column "5" below throws instead.
							conjunctureSingleEntity.setStock_name(maps.get("0")+"");
							conjunctureSingleEntity.setStock_code(maps.get("1")+"");
							conjunctureSingleEntity.setCurrent_price(maps.get("2")+"");
							conjunctureSingleEntity.setZuiGaoJia(maps.get("3")+"");
							conjunctureSingleEntity.setZuiDiJia(maps.get("4")+"");
							// A missing column "5" throws NullPointerException here and the whole
							// result is dropped through the generic catch.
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
							conjuntureList.add(conjunctureSingleEntity);
						}
					}
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					bundle.putString("stock_type", "single");
					// Lets the receiver drop results that arrive after the user opened a different
					// article.
					bundle.putString("article_id", article_id);
					ArrayList list = new ArrayList();
					// The entity list is the sole element of the outer parcelable list, read back
					// with get(0).
					list.add(conjuntureList);
					bundle.putParcelableArrayList("list", list);
					messageAction.transferAction(1, bundle,new InfoActivityStockCustMessageAction().custInfo());
					
				} else {
					Logger.info(InfoActivityStockSingleCustRequest.class, errorMessage);
					Bundle bundle = new Bundle();
					// Unlike the dapan request, the error bundle keeps the article id.
					bundle.putString("article_id", article_id);
					bundle.putString("key", "false");
					messageAction.transferAction(1, bundle,new ConjunctureCustMessageAction().custInfo());
				}
				
			} else {
				// A null body only logs; no message reaches the UI.
				Logger.info(InfoActivityStockSingleCustRequest.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			// Placed before the general catch because UnsupportedEncodingException is a subclass
			// of Exception.
			Logger.info(InfoActivityStockSingleCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常",e);
		} catch (Exception e) {
			Logger.info(InfoActivityStockSingleCustRequest.class, "获取资讯要闻信息时出现异常",e);
		}
	}

}
