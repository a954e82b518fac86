/*
 * Runs on the scheduler side to load FAQ entries: it posts the parameters, decodes the reply with
 * the configured charset, parses it through DefaultResults and forwards the outcome to a new
 * FAQAction handler. Code 0 builds one CommentActivityEntity per result row from question, answer
 * and create_date plus the paging fields, and wraps that list as the single element of the
 * bundle's data list. Code -2 goes to the login-elsewhere callback, other codes become
 * SERVER_ERROR with the code and message, and a null reply or a general exception becomes
 * NETWORK_ERROR.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 
 *  功能：FAQ界面请求数据线程类
 */

public class FAQRequest implements CallBack.SchedulerCallBack{
	
	/** 接口请求参数 */
	private Parameter param = null;
	/** URL */
	private String url = null;
	/** 请求到的PByte数组 */
	private byte[] buff = null;
	/** json串 */
	private String data;
	/**
	 * Replaced on each successful run, so it holds the last parsed page.
	 */
	public ArrayList<CommentActivityEntity> commentActivityList;
	private String errorMessage;
	private String errorInfo;
	
	public FAQRequest(Parameter param) {
		this.param = param;
	}
	
	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// 加入唯一性参数  
		User.getInstance().addUniqueLoginParam(param);
		try {
			//  提交参数请求url，请求到PByte数组
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			  // 如果成功获取到json串
			if(buff != null){
				// 定义json串字符集解析格式
				String charset =  ConfigStore.getConfigValue("system", "CHARSET");
				//  进行编码格式转换
				data = new String(buff,charset);
				Log.e("FAQ--data", data);
				// 解析json串，并得到返回码、状态描述、返回数据
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				// Stored in a field that the null-buffer branch logs; on that branch it holds
				// whatever an earlier run stored, or null on the first run.
				errorMessage = results.errorMessage();
				Bundle message = new Bundle();
				if( errorCode == 0 ){
					commentActivityList = new ArrayList<CommentActivityEntity>();
					int size = results.size();
					// The do-while reads the current row before calling next(), so the first row
					// is taken without advancing; with size 0 the list stays empty but OK is still
					// sent.
					if (size > 0) {
						do{
							CommentActivityEntity commentActivityEntity = new CommentActivityEntity();
							commentActivityEntity.setSuggestion(results.getString("question"));
							commentActivityEntity.setSuggestion_date(results.getString("create_date"));
							commentActivityEntity.setReply(results.getString("answer"));
							// Each entity carries the total_page and cur_page values read from its
							// own row.
							commentActivityEntity.setTotal_page(results.getString("total_page"));
							commentActivityEntity.setCur_page(results.getString("cur_page"));
							commentActivityList.add(commentActivityEntity);
						}while(results.next());
					}
					// The entity list goes in as element 0 of a raw list so it fits
					// putParcelableArrayList; FAQAction unwraps it with get(0).
					ArrayList list = new ArrayList();
					list.add(commentActivityList);
					message.putParcelableArrayList("data", list);
					action.transferAction(FAQAction.OK,message,new FAQAction().update());
				}else if(-2 == errorCode){
					action.transferAction(4,null, new LoginOtherPlaceAction().update());
				}else{
					message.putString("error_code", String.valueOf(errorCode));
					message.putString("msg", errorMessage);
					action.transferAction(FAQAction.SERVER_ERROR,message,new FAQAction().update());
				}
			}else{
				Logger.info(FAQRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
				// A null buffer is reported as a network failure, as is a general exception
				// thrown in the try.
				action.transferAction(FAQAction.NETWORK_ERROR,null,new FAQAction().update());
			}
		} catch (UnsupportedEncodingException e) {
			// A charset failure is only logged, so no message reaches FAQAction and its loading
			// view is not hidden by this run.
			Logger.info(FAQRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(FAQRequest.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
			action.transferAction(FAQAction.NETWORK_ERROR,null,new FAQAction().update());
		}
	}
}
