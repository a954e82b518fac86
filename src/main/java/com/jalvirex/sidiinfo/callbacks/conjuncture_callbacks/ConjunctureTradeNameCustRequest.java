/*
 * Fetches the industry code list and stores it in the shared MemberCache. Nothing is forwarded to
 * a message callback. It posts the Parameter, plus the unique-login parameters from User, to the
 * configured "URL_HTTP" endpoint. It then walks the DefaultResults cursor. Each row yields a map
 * from the trimmed code to the name, plus "industry_code_tag" holding the untrimmed code. The list
 * is cached as "conjunctureTradeNameList", and the tags are joined with "|" into
 * "conjunctureTradeName".
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConjunctureTradeNameCustRequest implements CallBack.SchedulerCallBack{


	private ArrayList<Map<String, String>> conjunctureTradeNameList;
	private int curPage;
	private String data;
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	private Parameter param=null;
	private String url=null;	
	private byte[] buff=null;


	public ConjunctureTradeNameCustRequest(Parameter param)
	{
		this.param=param;
	}

	@Override
	public void handler(MessageAction messageAction)
	{
		url=ConfigStore.getConfigValue("system", "URL_HTTP");
		// The login parameters are added to the same Parameter object that is posted, so the
		// caller's Parameter is changed as well.
		User.getInstance().addUniqueLoginParam(param);
		try
		{
			HttpRequest httpRequest=new HttpRequest();
			buff=httpRequest.post(url,param);
			if(buff!=null)
			{
				data=new String(buff,ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("查询行业名称--data", data);
				DefaultResults result=new DefaultResults(data);
				int status=result.errorCode();
				String msg=result.errorMessage();
				if(status==0)
				{
					conjunctureTradeNameList=new ArrayList<Map<String,String>>();	
					if(result!=null&&result.size()>0)
					{
						// The cursor's current row is read before next() is first called, so the
						// first row is taken from the cursor's starting position.
						do
						{
							Map<String, String> map = new HashMap<String, String>();	
							map.put(result.getString("industry_code").trim(), result.getString("industry_name"));
							map.put("industry_code_tag", result.getString("industry_code"));
							conjunctureTradeNameList.add(map);
						}while(result.next());
					}
					// Cached on every status-0 response, even when empty, replacing any previous
					// list.
					memberCache.addCacheItem("conjunctureTradeNameList", conjunctureTradeNameList);
					// This local buff shadows the byte-array field of the same name inside this
					// block.
					StringBuffer buff = new StringBuffer();
					String   conjunctureTradeName = null;
					// For tags A, B, C the loop builds "A|B|C", with no separator after the last
					// one.
					if(conjunctureTradeNameList.size()>1)
					{
						for(int i=0;i<conjunctureTradeNameList.size();i++)
						{
							if(i==conjunctureTradeNameList.size()-1)
							{
								buff.append(conjunctureTradeNameList.get(i).get("industry_code_tag"));
							}else
							{
								buff.append(conjunctureTradeNameList.get(i).get("industry_code_tag")+"|");
							}
						}
						conjunctureTradeName = buff.toString();
						memberCache.addCacheItem("conjunctureTradeName",conjunctureTradeName);
					}
					// A single tag is stored as-is, e.g. "A"; with zero tags neither branch runs,
					// so an earlier "conjunctureTradeName" value stays in the cache.
					if(conjunctureTradeNameList.size()==1)
					{
						buff.append(conjunctureTradeNameList.get(0).get("industry_code_tag"));
						conjunctureTradeName = buff.toString();
						memberCache.addCacheItem("conjunctureTradeName",conjunctureTradeName);
						Log.e("strddddd22", conjunctureTradeName);
					}
				}
				else
				{
					Logger.info(ConjunctureTradeNameCustRequest.class,msg);
				}
			}
			else
			{
				Logger.info(ConjunctureTradeNameCustRequest.class,"获取数据失败");
			}
		}
		catch(UnsupportedEncodingException e)
		{
			Logger.info(ConjunctureTradeNameCustRequest.class,"将JSON字符编码转换成gbk格式时出现异常", e);
		}catch(Exception e)
		{
			Logger.info(ConjunctureTradeNameCustRequest.class,"获取资讯要闻信息时出现异常", e);
		}
	}	
}
