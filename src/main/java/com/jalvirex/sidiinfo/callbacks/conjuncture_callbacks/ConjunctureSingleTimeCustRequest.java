/*
 * Fetches intraday minute data for one stock and forwards it to
 * ConjunctureSingleTimeCustMessageAction as message 1. It posts the constructor's Parameter to the
 * configured "URL_HTTP_" endpoint and decodes the reply with the configured "CHARSET". It then
 * turns each MyCustResult row into a RealTimeStock. On status 0 the bundle carries key "true" and
 * the list; a nonzero status sends key "false" with no list. A null response is only logged and no
 * message is sent. The caller must put the stock entity under "entity", because its previous close
 * fills zero prices.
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
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureSingleTimeCustRequest implements CallBack.SchedulerCallBack{

	/**
	 * Replaced with a new list on each successful handler call.
	 */
	public ArrayList<RealTimeStock> conjuntureSingleList;
	private int curPage;
	private String data;
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	private Parameter param=null;
	private String url=null;	
	private byte[] buff=null;


	public ConjunctureSingleTimeCustRequest(Parameter param)
	{
		this.param=param;
	}

	@Override
	public void handler(MessageAction messageAction)
	{
		url=ConfigStore.getConfigValue("system", "URL_HTTP_");
		// The entity is read and then removed so that it is not posted with the request; if it is
		// absent, stock is null and the first zero-price fallback throws into the generic catch.
		ConjunctureSingleEntity stock = (ConjunctureSingleEntity)param.getObject("entity");
		param.removeParameter("entity");
		try
		{
			HttpRequest httpRequest=new HttpRequest();
			buff=httpRequest.post(url,param);
			if(buff!=null)
			{
				data=new String(buff,ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("个股分时图数据：ConjunctureSingleTimeCustRequest", data);
				MyCustResult result=new MyCustResult(data);
				int status=result.errorCode();
				String msg=result.errorMessage();
				if(status==0)
				{
					conjuntureSingleList=new ArrayList<RealTimeStock>();	
					if(result!=null&&result.size()>0)
					{
						// Columns are read by position: "0" minutes, "1" current price, "2" trade
						// balance price, "3" trade amount; a missing column becomes the string
						// "null" and parseInt/parseFloat throw.
						for(int i=0;i<result.size();i++)
						{
							Map<String, Object> map=result.getResult(i);
							RealTimeStock rt=new RealTimeStock();
							// Zero prices are filled in: the first row falls back to the previous
							// close, later rows carry forward the prior row, e.g. prices 0, 10.5,
							// 0 with previous close 9.8 become 9.8, 10.5, 10.5.
							if(i==0){
								rt.setMinutes(Integer.parseInt(""+map.get("0")));
								if(Float.parseFloat(""+map.get("1"))!=0){
									rt.setCurrentPrice(Float.parseFloat(""+map.get("1")));
								}else{
									rt.setCurrentPrice(Float.parseFloat(stock.getYesterday_price()));
								}
								if(Float.parseFloat(""+map.get("2"))!=0){
									rt.setTradeBalancePrice(Float.parseFloat(""+map.get("2")));
								}else{
									rt.setTradeBalancePrice(Float.parseFloat(stock.getYesterday_price()));
								}
								rt.setTradeAmount(Integer.parseInt(""+map.get("3")));

							}else{
								rt.setMinutes(Integer.parseInt(""+map.get("0")));
								if(Float.parseFloat(""+map.get("1"))!=0){
									rt.setCurrentPrice(Float.parseFloat(""+map.get("1")));
								}else{
									// Index i-1 always exists because every earlier iteration
									// appended exactly one point in order.
									rt.setCurrentPrice(conjuntureSingleList.get(i-1).getCurrentPrice());
								}
								if(Float.parseFloat(""+map.get("2"))!=0){
									rt.setTradeBalancePrice(Float.parseFloat(""+map.get("2")));
								}else{
									rt.setTradeBalancePrice(conjuntureSingleList.get(i-1).getTradeBalancePrice());
								}
								rt.setTradeAmount(Integer.parseInt(""+map.get("3")));
							}
							conjuntureSingleList.add(rt);
						}
					}
					// An empty result still reaches here and sends an empty list, so the chart is
					// drawn with no points rather than skipped.
					Bundle bundle=new Bundle();
					bundle.putString("key", "true");
					ArrayList arrayList=new ArrayList();
					// The list is nested as element 0 because the receiving callback reads
					// linkedList.get(0).
					arrayList.add(conjuntureSingleList);
					bundle.putParcelableArrayList("list", arrayList);
					messageAction.transferAction(1,bundle, new ConjunctureSingleTimeCustMessageAction().custInfo());
				}
				else
				{	
					Logger.info(ConjunctureSingleTimeCustRequest.class,msg);
					Bundle bundle=new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1,bundle, new ConjunctureSingleTimeCustMessageAction().custInfo());
				}
			}
			else
			{
				Logger.info(ConjunctureSingleTimeCustRequest.class,"获取数据失败");
			}
		}
		catch(UnsupportedEncodingException e)
		{
			Logger.info(ConjunctureSingleTimeCustRequest.class,"将JSON字符编码转换成gbk格式时出现异常", e);
		}catch(Exception e)
		{
			Logger.info(ConjunctureSingleTimeCustRequest.class,"获取资讯要闻信息时出现异常", e);
		}
	}	
}
