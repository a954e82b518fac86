/*
 * Runs the network side of a macroscopic pull-down refresh and always answers through
 * MessageAction.transferAction. When there is no network it sends "ref-net" without posting
 * anything. Otherwise it adds the unique-login parameter and posts to the configured URL, parsing
 * the rows into infoMacroscopicList. Rows found send "true" with the wrapped list under
 * "infoMacroscopicList"; exactly zero rows sends "no_data". Error code -2 goes to
 * LoginOtherPlaceAction with what code 4. Any other error code, a null reply or an exception sends
 * "ref-net", so the UI cannot tell a server failure from being offline.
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
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class InfoMacroscopicPullDownCustRequest implements CallBack.SchedulerCallBack {
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	/**
	 * Replaced on each zero-error reply; it is empty when the reply has no rows.
	 */
	public ArrayList<InfoListEntity> infoMacroscopicList;
	String urlpath=null;
	private Parameter param = null;
	private byte[] buff = null;
	private int pageCache;
	String data;
	public InfoMacroscopicPullDownCustRequest(Parameter param) {
		this.param = param;
	}
	

	@Override
	public void handler(MessageAction messageAction) {
		urlpath=ConfigStore.getConfigValue("system", "URL_HTTP");
		//追加串号
		User.getInstance().addUniqueLoginParam(param);
		//成功后，调用服务 更新Cust
	if(Net.getInstance().isNetworkConnected()){
		try {
			// 发送http请求

			HttpRequest hr = new HttpRequest();
			buff = hr.post(urlpath, param);
			
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system","CHARSET"));
				// The whole decoded reply is written to the log.
				Log.e("宏观下拉时刷新数据", data);
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				results.errorMessage();
				// 绑定成功
				if (errorCode == 0) {
					infoMacroscopicList = new ArrayList<InfoListEntity>();
					//这样判断结果集：
					if(results != null && results.size() > 0){
						do{
								InfoListEntity infoMacroscopicEntity = new InfoListEntity();
								infoMacroscopicEntity.setTitle(results.getString("title"));
								infoMacroscopicEntity.setCategory(results.getInteger("category"));
								infoMacroscopicEntity.setArticle_id(results.getInteger("article_id"));
								infoMacroscopicEntity.setCur_page(results.getInteger("cur_page"));
								infoMacroscopicEntity.setTotal_page(results.getInteger("total_page"));	
								
								infoMacroscopicEntity.setStock_codes(results.getString("stock_codes"));
								infoMacroscopicEntity.setTime(results.getString("publish_date"));
								
								infoMacroscopicEntity.setProduct_id(results.getInteger("product_id"));
								infoMacroscopicEntity.setDirection(results.getInteger("direction"));
								infoMacroscopicEntity.setKeyword(results.getString("keyword"));
								infoMacroscopicEntity.setIndex_ids(results.getString("index_ids"));
								infoMacroscopicList.add(infoMacroscopicEntity);
								
						}while(results.next());
						
						Log.e("InfoMacroscopicPullDownCustRequest下拉刷新",infoMacroscopicList.size()+"条");
					// 转action参数，bundle
					Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						ArrayList Abundle=new ArrayList();
						Abundle.add(infoMacroscopicList);
						// This key must match the one InfoMacroscopicPullDownCustMessageAction
						// reads, or the cached list is left unchanged.
						bundle.putParcelableArrayList("infoMacroscopicList", Abundle);
					// 转action参数，bundle
					messageAction.transferAction(
							1,
							bundle, new InfoMacroscopicPullDownCustMessageAction().custInfo());
				}else if(0 == results.size()) 
					{
					//空数据，也调用update
					Bundle bundle = new Bundle();
					bundle.putString("key", "no_data");
					// 转action参数，bundle
					messageAction.transferAction(
							1,
							bundle, new InfoMacroscopicPullDownCustMessageAction().custInfo());
					}
			
					} else if (-2 == errorCode) { // 串号登陆的处理
						
						// Error code -2 passes no bundle and what code 4 to the
						// LoginOtherPlaceAction callback instead of the refresh UI.
						messageAction.transferAction(4,
								null, new LoginOtherPlaceAction().update());
					} else {
						sendRefreshFailed(messageAction);
					}
			} else {
				sendRefreshFailed(messageAction);
			}
		} catch (Exception e) {
			// Network, charset and parsing failures are all reported like an offline device, with
			// "ref-net".
			sendRefreshFailed(messageAction);
			
		}
	}else{
		//无网络的时候：
		InfoMacroscopicPullDownCustMessageAction infoMacroscopicCustMessageAction=new InfoMacroscopicPullDownCustMessageAction();
		Bundle bundle = new Bundle();
		bundle.putString("key", "ref-net");
		messageAction.transferAction(
				1,
				bundle, infoMacroscopicCustMessageAction.custInfo());
	}
	}

	/**
	 * Sends key "ref-net" with what code 1, the same message the offline branch sends.
	 */
	private void sendRefreshFailed(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "ref-net");
		messageAction.transferAction(
				1,
				bundle, new InfoMacroscopicPullDownCustMessageAction().custInfo());
	}

}
