/*
 * Runs the HTTP fetch for a comment list and hands the outcome to CommentActivityCustMessageAction
 * on channel 1. The unique login parameters are added, the request is posted to the configured
 * URL_HTTP, and the reply is decoded with the configured CHARSET. The reply is read through
 * DefaultResults for the error code and rows, and through JSONObject for the "results" check.
 * Error code 0 sends "true" with the parsed comments, or "null" when results is empty; -2 routes
 * to LoginOtherPlaceAction on channel 4. Every other code, a null reply and any exception send
 * "false".
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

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

import org.json.JSONObject;

public class CommentActivityCustRequest implements CallBack.SchedulerCallBack {
	
	private String errorMessage;
	private String errorInfo;
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	/**
	 * Holds the list from the latest error-free reply that had results; a new list is made each
	 * time.
	 */
	public ArrayList<CommentActivityEntity> commentActivityList;

	public CommentActivityCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest http = new HttpRequest();
			buff = http.post(url, param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("CommentActivityCustRequest--data", data);
				DefaultResults xml = new DefaultResults(data);
				int errorCode = xml.errorCode();
				errorMessage = xml.errorMessage();

				// Parsed only to test "results"; a reply without that key makes get throw, and the
				// catch turns that into a "false" message.
				JSONObject json = new JSONObject(data);
				if (errorCode == 0) {

					commentActivityList = new ArrayList<CommentActivityEntity>();
					Log.e("1111111111111", "111111111111");
					// A JSON null prints as "null", so an empty comment set takes the else branch
					// and never reaches the loop.
					if(!json.get("results").toString().equals("null")) {
						// The row at the cursor is read before next() is called, so the first row
						// is taken without advancing; next() returning false ends the loop.
						do {
							CommentActivityEntity commentActivityEntity = new CommentActivityEntity();
							commentActivityEntity.setUser_id(xml.getString("user_id"));
							commentActivityEntity.setComment_id(xml.getString("comment_id"));
							commentActivityEntity.setContent(xml.getString("content"));
							commentActivityEntity.setCreate_date(xml.getString("create_date"));
							commentActivityEntity.setName(xml.getString("name"));
							commentActivityEntity.setOppose_num(xml.getString("oppose_num"));
							commentActivityEntity.setSupport_num(xml.getString("support_num"));

							commentActivityList.add(commentActivityEntity);

						} while (xml.next());

						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						ArrayList list = new ArrayList();
						// The whole comment list is the single element of the bundle's "list"
						// entry, matching the get(0) in the message action.
						list.add(commentActivityList);
						bundle.putParcelableArrayList("list", list);
						messageAction.transferAction(1, bundle,
								new CommentActivityCustMessageAction().custInfo());
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("key", "null");

						messageAction.transferAction(1, bundle,
								new CommentActivityCustMessageAction().custInfo());
					}
				}else if (-2 == errorCode) {
					messageAction.transferAction(4, null,
							new LoginOtherPlaceAction().update());
				}else{
					sendFalse(messageAction);
				}

			}else{
				Logger.info(CommentActivityCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
				sendFalse(messageAction);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(CommentActivityCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
			// An unsupported CHARSET name lands here and still sends "false", so the screen leaves
			// its loading state.
			sendFalse(messageAction);
		} catch (Exception e) {
			Logger.info(CommentActivityCustRequest.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
			sendFalse(messageAction);
		}
				
	}

	/** "false" hides the loading row without the no-comments toast. */
	private void sendFalse(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "false");
		messageAction.transferAction(1, bundle,
				new CommentActivityCustMessageAction().custInfo());
	}
}
