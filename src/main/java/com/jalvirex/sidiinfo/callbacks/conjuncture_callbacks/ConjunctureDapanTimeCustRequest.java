/*
 * Fetches intraday market rows and appends them to a shared cached list. It posts the given
 * parameters to the configured HTTP address, decodes the reply with the configured charset and
 * turns each result row into a RealTimeStock added to the cached "conjunctureDapanTimeList". After
 * a good parse it bumps the cached "curPage" counter and sends key "true" to the
 * ConjunctureDapanTimeCustMessageAction callback. An empty reply sends "false" instead, while a
 * nonzero error code or a caught exception is only logged and transfers nothing.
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
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureDapanTimeCustRequest implements CallBack.SchedulerCallBack {
	
	
	/**
	 * Shared member cache; the row list and page counter live here so other callbacks and screens
	 * read the same objects.
	 */
	DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    /**
     * Working copy only; the value in the cache under "curPage" is the one that persists between
     * calls.
     */
    private int curPage;
    private String data;
    private Parameter param = null;
    private String url = null;
    private byte[] buff = null;
    /**
     * After a successful call this points at the same list object held in the cache, not a copy.
     */
    public ArrayList<RealTimeStock> conjunctureDapanTimeList;
	public ConjunctureDapanTimeCustRequest(Parameter param){
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		
		// The endpoint is read from the "system" config section on every call, so a changed config
		// value takes effect on the next request.
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		try {
            HttpRequest request = new HttpRequest();
            buff = request.post(url, param);
            Log.e("buff--dapan",buff.toString());

            // An empty body goes to the "false" branch below rather than being parsed.
            if(buff.length > 0){
            // An unknown charset name in config raises UnsupportedEncodingException, which is
            // caught at the end and only logged.
            data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));

            Log.e("大盘josn数据：ConjunctureDapanTimeCustRequest",data);
            
            MyCustResult myCustResult = new MyCustResult(data);
            
           int errorCode = myCustResult.errorCode();
           String errorMessage = myCustResult.errorMessage();
           // Zero is the success code; any other value logs the server message and sends nothing
           // to the UI.
           if(errorCode == 0){

			   // The cached list must already exist here, because rows are added to it in place
			   // rather than to a new list.
			   conjunctureDapanTimeList=( ArrayList<RealTimeStock>)memberCache.getCacheItem("conjunctureDapanTimeList");

                if (myCustResult != null && myCustResult.size()>0){
					for (int i = 0; i<myCustResult.size();i++)
					{
						// Each row is keyed by column index: "0" minutes, "1" current price, "2"
						// average trade price, "3" volume, e.g. {"0":930,"1":"3012.5"} gives
						// minutes 930 and price 3012.5f. A missing column becomes the text "null",
						// whose parse throws; rows added before that stay in the list.
						Map<String, Object> map = myCustResult.getResult(i);
						RealTimeStock todayListEntity = new RealTimeStock();
						// 设置时间分钟
						todayListEntity.setMinutes(Integer.parseInt(""+ map.get("0")));
						// 设置当前价
						todayListEntity.setCurrentPrice(Float.parseFloat(""+ map.get("1")));
						// 设置成交均价格
						todayListEntity.setTradeBalancePrice(Float.parseFloat(""+ map.get("2")));
						// 设置成交量
						todayListEntity.setTradeAmount(Integer.parseInt(""+ map.get("3")));
						conjunctureDapanTimeList.add(todayListEntity);
					}
                }
			   memberCache.addCacheItem("conjunctureDapanTimeList",conjunctureDapanTimeList);
			   // Example: a cached page of 2 becomes 3 and is written back, so each successful
			   // load advances the page by one.
			   curPage = memberCache.getIntegerCacheItem("curPage");
			   ++curPage;
			   Log.e("curPage", curPage+"");
			   memberCache.addCacheItem("curPage", curPage);

                Bundle bundle = new Bundle();
                bundle.putString("key", "true");
                // Every transfer in these callbacks passes the same code 1 together with the
                // bundle and the UI callback that will handle it.
                messageAction.transferAction(1,
                        bundle, new ConjunctureDapanTimeCustMessageAction()
                                .custInfo());
                
            }else {
                Logger.info(ConjunctureDapanTimeCustRequest.class, errorMessage);
            }
            
            }else {
                Logger.info(ConjunctureDapanTimeCustRequest.class, "获取数据失败");
                Bundle bundle = new Bundle();
                bundle.putString("key", "false");
                messageAction.transferAction(1,
                        bundle, new ConjunctureDapanTimeCustMessageAction()
                                .custInfo());
            }

            
        } catch (UnsupportedEncodingException e) {
            Logger.info(ConjunctureDapanTimeCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ConjunctureDapanTimeCustRequest.class, "获取资讯要闻信息时出现异常", e);
        }
		
	}

}
