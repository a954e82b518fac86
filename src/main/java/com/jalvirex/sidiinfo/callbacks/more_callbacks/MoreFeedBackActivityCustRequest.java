/*
 * Loads the feedback list on the scheduler side: it posts the parameters, decodes the reply with
 * the configured charset and parses it with DefaultResults. For code 0 each row becomes a
 * CommentActivityEntity and the list is sent as message type 1 with key "true"; if there are no
 * rows, a key "null" message is sent first and then the "true" message with the empty list. Code
 * -2 goes to the login-elsewhere callback. Other codes, a null reply and exceptions are only
 * logged or printed, so the screen gets no message for them.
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

public class MoreFeedBackActivityCustRequest implements CallBack.SchedulerCallBack{
	
	/** 接口请求参数 */
	private Parameter param = null;
	/** URL */
	private String url = null;
	/** 请求到的PByte数组 */
	private byte[] buff = null;
	/** json串 */
	private String data;
	public ArrayList<CommentActivityEntity> commentActivityList;
	private String errorMessage;
	private String errorInfo;
	
	public MoreFeedBackActivityCustRequest(Parameter param) {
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
				Log.e("反馈意见--data", data);
				// 解析json串，并得到返回码、状态描述、返回数据
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				errorMessage = results.errorMessage();
				// One action object serves both transfers, but each custInfo() call returns a new
				// handler.
				MoreFeedBackActivityCustMessageAction moreFeedBackActivityCustMessageAction = new MoreFeedBackActivityCustMessageAction();
				if( errorCode == 0 ){
					commentActivityList = new ArrayList<CommentActivityEntity>();
					int size = results.size();
					// With size 0 both transfers happen in order: "null" matches only a
					// CommentActivity context and "true" only a MoreFeedbackActivity context.
					// Trace for an empty reply on MoreFeedbackActivity: the "null" message does
					// nothing there, then "true" clears the cache and shows an empty list.
					if (size > 0) {
						do{
							CommentActivityEntity commentActivityEntity = new CommentActivityEntity();
							// Rows here carry the user, suggestion id, start and suggestion dates,
							// reply and total_page, but no cur_page.
							commentActivityEntity.setUser_id(results.getString("user_id"));
							commentActivityEntity.setStart_date(results.getString("start_date"));
							commentActivityEntity.setSuggestion_id(results.getString("suggestion_id"));
							commentActivityEntity.setSuggestion(results.getString("suggestion"));
							commentActivityEntity.setSuggestion_date(results.getString("suggestion_date"));
							commentActivityEntity.setReply(results.getString("reply"));
							commentActivityEntity.setTotal_page(results.getString("total_page"));
							commentActivityList.add(commentActivityEntity);
						}while(results.next());
					}else{
						Bundle message1 = new Bundle();
						message1.putString("key", "null");
						// 异步消息传递，更新界面
						action.transferAction(1,message1,moreFeedBackActivityCustMessageAction.custInfo());
					}
					Bundle message = new Bundle();
					message.putString("key", "true");
					// Wrapped as element 0 of a raw list, matching the get(0) unwrap in
					// MoreFeedBackActivityCustMessageAction.
					ArrayList list = new ArrayList();
					list.add(commentActivityList);
					message.putParcelableArrayList("list", list);
					action.transferAction(1,message,moreFeedBackActivityCustMessageAction.custInfo());
				}else if(-2 == errorCode){
					// There is no else after this, so any other nonzero code sends no message and
					// writes no log.
					action.transferAction(4,null, new LoginOtherPlaceAction().update());
				}
			}else{
				// errorMessage is a field; here it holds whatever an earlier run parsed, or null.
				Logger.info(MoreFeedBackActivityCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(MoreFeedBackActivityCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
