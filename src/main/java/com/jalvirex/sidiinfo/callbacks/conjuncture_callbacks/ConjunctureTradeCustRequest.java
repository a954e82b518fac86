/*
 * Fetches industry-sector quotes and forwards them as message 1. It posts the constructor's
 * Parameter to the configured "URL_HTTP_" endpoint, decodes the reply with "CHARSET" and parses it
 * with MyCustResult. Each row becomes a ConjunctureTradeEntity whose fields are filled from
 * numbered columns. On status 0 the list goes to ConjunctureTradeCustMessageAction under key
 * "true". A nonzero status sends key "false" through ConjunctureCustMessageAction. A null response
 * is only logged.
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

public class ConjunctureTradeCustRequest implements CallBack.SchedulerCallBack{

	/**
	 * Rebuilt on each successful call and exposed publicly.
	 */
	public ArrayList<ConjunctureTradeEntity> arrayList;
	private int curPage;
	private String data;
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	private Parameter param=null;
	private String url=null;	
	private byte[] buff=null;


	public ConjunctureTradeCustRequest(Parameter param)
	{
		this.param=param;
	}

	@Override
	public void handler(MessageAction messageAction)
	{
		url=ConfigStore.getConfigValue("system", "URL_HTTP_");
		try
		{
			HttpRequest httpRequest=new HttpRequest();
			buff=httpRequest.post(url,param);
			if(buff!=null)
			{
				data=new String(buff,ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("data-行业板块", data);
				MyCustResult result=new MyCustResult(data);
				int status=result.errorCode();
				String msg=result.errorMessage();
				if(status==0)
				{
					arrayList=new ArrayList<ConjunctureTradeEntity>();	
					// Status 0 with no rows still sends an empty list, so the receiver appends
					// nothing but still hides its loading layout.
					if(result!=null&&result.size()>0)
					{
						for(int i=0;i<result.size();i++)
						{
							Map<String, Object> map=result.getResult(i);
							ConjunctureTradeEntity news=new ConjunctureTradeEntity();
							// All values are kept as strings: a missing column becomes the text
							// "null" without throwing; column "5" is not read.
							news.setIndustry_name(""+map.get("0"));
							news.setIndustry_code(""+map.get("1"));
							news.setCurrentprice(""+map.get("2"));
							news.setMaxPrice(""+map.get("3"));
							news.setMinPrice(""+map.get("4"));
							news.setYesterdayprice(""+map.get("6"));
							news.setTotalAmount(""+map.get("7"));
							news.setTotalVolume(""+map.get("8"));
							news.setZhangDieFu(""+map.get("9"));
							news.setLingZhangGuCode(""+map.get("10"));
							news.setChange(""+map.get("11"));
							news.setPriceChange(""+map.get("12"));
							news.setLingZhangGuName(""+map.get("13"));

							arrayList.add(news);
						}
					}
					Bundle bundle=new Bundle();
					// The entity list is nested as the single element 0, which is where the
					// receiving callback reads it from.
					ArrayList linkedList=new ArrayList();
					linkedList.add(arrayList);
					bundle.putString("key", "true");
					bundle.putParcelableArrayList("list", linkedList);
					messageAction.transferAction(1,bundle, new ConjunctureTradeCustMessageAction().custInfo());
				}
				else
				{
					Logger.info(ConjunctureDapanCustRequest.class,msg);
					Bundle bundle=new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1,bundle, new ConjunctureCustMessageAction().custInfo());
				}
			}
			else
			{
				Logger.info(ConjunctureDapanCustRequest.class,"获取数据失败");
			}
		}
		catch(UnsupportedEncodingException e)
		{
			Logger.info(ConjunctureDapanCustRequest.class,"将JSON字符编码转换成gbk格式时出现异常", e);
		}catch(Exception e)
		{
			Logger.info(ConjunctureDapanCustRequest.class,"获取资讯要闻信息时出现异常", e);
		}
	}	
}
