/*
 * Loads the user's watched single stocks from the server and passes them to the UI callback. It
 * posts the parameters to the configured address and decodes the reply with the configured
 * charset. Each result row becomes a ConjunctureSingleEntity in a fresh list. On success it sends
 * key "true" with that list to ConjunctureOptionalSingleCustMessageAction. A null reply, a nonzero
 * error code, a charset error and any other caught exception each go through sendFalse, so the UI
 * can reset its views.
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
 * 请求自选个股
 */

public class ConjunctureOptionalSingleCustRequest implements CallBack.SchedulerCallBack {

	/**
	 * Shared member cache handle; this request only reads config and builds rows, leaving the
	 * cache writes to the UI callback.
	 */
	DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    private int curPage;
    private String data;
    private Parameter param = null;
    private String url = null;
    private byte[] buff = null;
    
    /**
     * Rebuilt on each successful call, so it holds only the latest server reply.
     */
    public ArrayList<ConjunctureSingleEntity> conjunctureOptionalSingleList;
	public ConjunctureOptionalSingleCustRequest(Parameter param){
		this.param = param;
	}
	
	@Override
	public void handler(MessageAction messageAction) {
        // The endpoint comes from the "system" config section on every call.
        url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		try {
            HttpRequest request = new HttpRequest();
            buff = request.post(url, param);
            // A null reply takes the failure path; an empty array would still be decoded and
            // parsed.
            if(buff != null){
            	// An unknown charset name throws UnsupportedEncodingException, which the first
            	// catch turns into a "false" message.
            	data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));

                Log.e("行情，自选，个股列表data", data);

                MyCustResult myCustResult = new MyCustResult(data);
               int errorCode = myCustResult.errorCode();
               String errorMessage = myCustResult.errorMessage();
               // Zero is the success code; anything else logs the server message and reports
               // failure.
               if(errorCode == 0){
            	// A new list per call means rows never pile up across requests; the UI side copies
            	// them into its cached list.
            	conjunctureOptionalSingleList = new ArrayList<ConjunctureSingleEntity>();
            	   
                    if(myCustResult != null && myCustResult.size() > 0)
                    {
                       for (int i = 0; i < myCustResult.size(); i++) {
                    	   
                    	   // Columns are keyed by index strings: "0" name, "1" code, "2" latest
                    	   // price, "3" high, "4" low, "5" open, "6" previous close, "7" amount,
                    	   // "8" volume, "9" market code, "10" code type. All are stored as text,
                    	   // so a missing column is saved as "null" rather than failing.
                    	   Map<String, Object> map = myCustResult.getResult(i);
                    	   ConjunctureSingleEntity entity = new ConjunctureSingleEntity();
                    	   //股票名称
                    	   entity.setStock_name(""+map.get("0"));
                    	   //股票代码
                    	   entity.setStock_code(""+map.get("1"));
                    	   //最新价   
                    	   entity.setCurrent_price(""+map.get("2"));
                    	   //最高价
                    	   entity.setZuiGaoJia(""+map.get("3"));
                    	   //最低价
                    	   entity.setZuiDiJia(""+map.get("4"));
                    	   //今开
                    	   entity.setOpening_price(""+map.get("5"));
                    	   //昨收
                    	   entity.setYesterday_price(""+map.get("6"));
                    	   //总额
                    	   entity.setTotal_amount(""+map.get("7"));
                    	   //总量
                    	   entity.setZongLiang(""+map.get("8"));
                    	   //市场代码
                    	   entity.setMarket_code(""+map.get("9"));
                    	   //代码类型
                    	   entity.setCode_type(""+map.get("10"));
                    	   conjunctureOptionalSingleList.add(entity);
                       }
                    }
                   Log.e("自选个股条数", conjunctureOptionalSingleList.size()+"");
                   // A zero-row reply still counts as success and delivers an empty list, which
                   // clears the displayed rows.
                   Bundle bundle = new Bundle();
                   bundle.putString("key", "true");
                   // The raw ArrayList lets the row list itself sit as the single element of the
                   // parcelable array; the receiver reads it back with get(0).
                   ArrayList alist = new ArrayList();
                   alist.add(conjunctureOptionalSingleList);
                   bundle.putParcelableArrayList("list", alist);
                   messageAction.transferAction(1, bundle,new ConjunctureOptionalSingleCustMessageAction().custInfo());
                   
               }else {
                   Logger.info(ConjunctureOptionalSingleCustRequest.class, errorMessage);
                   sendFalse(messageAction);
               }
            }else {
                   Logger.info(ConjunctureOptionalSingleCustRequest.class, "获取数据失败");            
                   sendFalse(messageAction);
	             }

           } catch (UnsupportedEncodingException e) {
               Logger.info(ConjunctureOptionalSingleCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
               sendFalse(messageAction);
           } catch (Exception e) {
               Logger.info(ConjunctureOptionalSingleCustRequest.class, "获取资讯要闻信息时出现异常", e);
               sendFalse(messageAction);
           }

	}

	/**
	 * Sends only key "false" with no "list" entry; the receiver's failure branch does not read the
	 * rows.
	 */
	private void sendFalse(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "false");
		messageAction.transferAction(1, bundle,new ConjunctureOptionalSingleCustMessageAction().custInfo());
	}
}
