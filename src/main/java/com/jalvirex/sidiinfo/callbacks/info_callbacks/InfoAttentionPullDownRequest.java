/*
 * Posts the attention tab's pull-down refresh request to the configured HTTP endpoint and turns
 * the reply into a Bundle for InfoAttentionPullDownMessageAction, always sent with message code 1.
 * On error code 0 each result row becomes an InfoListEntity, and the key is "true" with the list
 * or "false" when there are no rows. No network, a null body, any other error code, or an
 * exception all produce key "ref-net". Error code -2 instead sends code 4 with a null bundle to
 * LoginOtherPlaceAction. The instance fields keep the buffer, decoded text, message and list from
 * the most recent call.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 关注tab的请求类
 */
public class InfoAttentionPullDownRequest implements CallBack.SchedulerCallBack {
	DataCache cache = DataCache.getInstance();// 数据缓存
    MemberCache memberCache = cache.getCache();// 得到缓存

	private ArrayList<InfoListEntity> attentionList;  //关注list
    private byte[] buff;
    private String data;
    private String urlpath;
    private String errorMessage;
	private int pageCache;
    private Parameter param=null;
    
    /**
     * The stored parameter object is changed in place by addUniqueLoginParam on every handler
     * call, so a reused Parameter collects those fields again.
     */
    public  InfoAttentionPullDownRequest(Parameter param){
    	this.param=param;
    }
   /**
    * 进行回调请求的处理类
    */
	@Override
	public void handler(MessageAction action) {
		// The endpoint is read from the "system" config section on each call rather than cached.
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		//添加登录账号唯一性
        User.getInstance().addUniqueLoginParam(param);
        // When offline, the HTTP call is skipped and "ref-net" is sent at once, so the pull-down
        // still ends.
        if(Net.getInstance().isNetworkConnected()){
			try {
                HttpRequest req = new HttpRequest();
                buff = req.post(urlpath, param);
                if (buff != null) {
    				// The configured charset name is used for decoding; an unknown name throws and
    				// falls into the catch below.
    				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
    				Log.e("关注", data);
    				DefaultResults results = new DefaultResults(data);
    				int errCode = results.errorCode();
    				errorMessage = results.errorMessage();
    				// A value of 0 means success. -2 means the account logged in elsewhere. Any
    				// other code is reported to the UI as "ref-net".
    				if (errCode == 0) {
                        // A fresh list is built on each successful reply, so rows from an earlier
                        // refresh never carry over.
                        attentionList = new ArrayList<InfoListEntity>();
                        // The size check is needed because the do-while always reads the current
                        // row once before next() is tested; for example, three rows give three
                        // entities and an empty reply gives none.
                        if(results.size()>0){
	    					do {
	    						InfoListEntity news = new InfoListEntity();
	    						news.setTitle(results.getString("title"));
	    						news.setCategory(results.getInteger("category"));
	    						news.setArticle_id(results.getInteger("article_id"));
	    						news.setCur_page(results.getInteger("cur_page"));
	    						news.setTotal_page(results.getInteger("total_page"));
	    						news.setStock_codes(results.getString("stock_codes"));
	    						news.setTime(results.getString("publish_date"));
	    						news.setProduct_id(results.getInteger("product_id"));
	    						news.setDirection(results.getInteger("direction"));
	    						news.setKeyword(results.getString("keyword"));
	    						news.setIndex_ids(results.getString("index_ids"));
	    						attentionList.add(news);
	    					} while (results.next());
                            // The entity list travels as the single element of an outer ArrayList
                            // under "list", next to key "true".
                            Bundle data = new Bundle();
                            data.putString("key","true");
                            ArrayList dataList = new ArrayList();
                            dataList.add(attentionList);
                            data.putParcelableArrayList("list", dataList);
                            action.transferAction(1,data, new InfoAttentionPullDownMessageAction());
                        }else{
                            // An empty success reply sends "false" and no list, which is separate
                            // from the failure key "ref-net".
                            Bundle data = new Bundle();
                            data.putString("key","false");
                            action.transferAction(1, data, new InfoAttentionPullDownMessageAction());
                        }
    				}else if(-2 == errCode){
    					action.transferAction(4, null, new LoginOtherPlaceAction().update());
    	            } else {
    	            	sendRefreshFailed(action);
    	            }
                }else {
                    // A null body is logged and then treated like any other failed refresh.
                    Logger.info(InfoAttentionPullDownRequest.class, errorMessage);
                    sendRefreshFailed(action);
                }
			} catch (Exception e) {
				// Any parse or IO failure is logged and reported as "ref-net", so the refresh ends.
				Logger.info(InfoAttentionPullDownRequest.class,"关注下拉刷新异常!", e);
				sendRefreshFailed(action);
			}
        }else{
            InfoAttentionPullDownMessageAction infoListViewPullDownMessageAction = new InfoAttentionPullDownMessageAction();
            Bundle data = new Bundle();
            data.putString("key","ref-net");
            action.transferAction(1, data, infoListViewPullDownMessageAction);
        }
	}

	/**
	 * The non-zero error, null-body and exception paths all use this helper, and it builds the
	 * same "ref-net" Bundle as the offline branch.
	 */
	private void sendRefreshFailed(MessageAction action) {
		Bundle data = new Bundle();
		data.putString("key", "ref-net");
		action.transferAction(1, data, new InfoAttentionPullDownMessageAction());
	}
}
