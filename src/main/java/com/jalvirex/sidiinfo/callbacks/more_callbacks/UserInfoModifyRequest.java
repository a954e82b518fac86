/*
 * Saves one notification setting for the user on the server and then mirrors it into the local
 * User entity. handler posts the Parameter with login parameters added. On result code 0 it sends
 * the Parameter and the server message in a Bundle under flag 0. The callback then copies
 * head_notice or sent_sms_state from that Parameter into the entity and shows a confirmation
 * dialog.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

/**
 * @discription:个人信息修改请求类，用于个人信息中的消息通知开关设置
 */
public class UserInfoModifyRequest implements CallBack.SchedulerCallBack
{
	private Parameter parameter = null;
	
	public UserInfoModifyRequest(Parameter parameter)
	{
		this.parameter = parameter;
	}
	
	public void handler(MessageAction action)
	{
		String url = ConfigStore.getConfigValue("system","URL_HTTP");
		User.getInstance().addUniqueLoginParam(parameter);
		HttpRequest httpreq = new HttpRequest();
		byte []buff = null;
		DefaultResults res = null;
		// The post runs outside the try block, so anything it throws propagates to the caller of
		// handler.
		buff = httpreq.post(url,parameter);//返回结果
		if(null != buff)
		{
			try
			{
				String data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));
				res = new DefaultResults(data);
			}
			catch ( UnsupportedEncodingException e )
			{
				Logger.info(getClass(), "字符集编码出错", e);
			}
			int errorcode = res.errorCode();
			String msg = res.errorMessage();
			// Only code 0 produces a callback; any other code ends handler silently.
			if(errorcode == 0)//结果集返回成功
			{
				Bundle data = new Bundle();
				// The Parameter travels in the bundle, so the callback reads back exactly the
				// values that were sent to the server.
				data.putSerializable("param", parameter);
				data.putString( "msg", msg );
				action.transferAction( errorcode, data, new CallBack.MessageCallBack()
                {
                    
                    public void handler( Context context, int flag, Bundle data )
                    {
                        DialogFrame dfm = new DialogFrame( context );
                        if(flag == 0)
                        {
                            Parameter param = (Parameter) data.getSerializable( "param" );
                            UserEntity user = User.getInstance().getUser();
                            // Only one key is applied: if the Parameter carries both, head_notice
                            // is stored and sent_sms_state is left unchanged.
                            if(param.isExistKey( "head_notice" ))
                            {
                                // parseInt throws if the stored value is not numeric, and the
                                // success dialog is then not shown.
                                user.setHead_notice( Integer.parseInt( param.getString( "head_notice" )  ));
                            }else if(param.isExistKey( "sent_sms_state" ))
                            {
                                user.setSent_sms_state( Integer.parseInt( param.getString( "sent_sms_state" )  ));
                            }
                            dfm.prompt( "设置已成功保存!" );
                        }else
                        {
                            dfm.prompt( data.getString( "msg" ) );
                        }
                    }
                } );
			}
		}
	}

}
