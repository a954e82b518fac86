/*
 * Sends a password-change request over HTTP and routes the server's result code to feedback on the
 * screen. handler runs as a scheduler callback: it reads the endpoint from configuration, adds the
 * login parameters to the caller's Parameter, posts it, decodes the reply with the configured
 * charset and parses it into DefaultResults. Each known error code becomes a key in a Bundle
 * delivered with flag 1 to the callback from UserInfoActivityChangePwdCustMessageAction. Code -2
 * instead hands off to LoginOtherPlaceAction with flag 4.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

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
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;

public class UserInfoActivityChangePwdCustRequest implements
        CallBack.SchedulerCallBack
{
    /**
     * data, url and buff are overwritten on every handler call, so after a call they hold that
     * call's values.
     */
    private String             data;
    DataCache                  cache       = DataCache.getInstance ();
    MemberCache                memberCache = cache.getCache ();
    
    private Parameter          param       = null;
    private String             url         = null;
    private byte []            buff        = null;
    /**
     * The Parameter is kept as given; handler passes it to addUniqueLoginParam and then posts it.
     */
    public UserInfoActivityChangePwdCustRequest(Parameter param)
    {
        this.param = param;
    }
    
    public void handler(MessageAction action)
    {
        url = ConfigStore.getConfigValue ("system","URL_HTTP");
        // The login parameters have to be added before the post, since the post sends this same
        // Parameter object.
        User.getInstance ().addUniqueLoginParam (param);
        try
        {
        	HttpRequest httpreq = new HttpRequest ();
        	buff = httpreq.post (url, param);//获取返回数据
            // A null reply is only logged; no callback is sent, so the screen gets no feedback in
            // that case.
            if ( null != buff)
            {
                data = new String (buff,
                        ConfigStore.getConfigValue ("system","CHARSET"));
                   Log.e("修改密码数据",data);
                DefaultResults results = new DefaultResults (data);
                int errorCode = results.errorCode ();
                results.errorMessage ();
                // Example: a reply whose code is -20503606 yields key "old_pwd_error", which the
                // message action shows as the wrong-old-password toast.
                if ( errorCode == 0 )
                {
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "true");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }else if ( -20503601 == errorCode )//用户未登录
                {
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "not_login");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }else if (-20503602 == errorCode )//用户不存在
                {
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "user_error");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }else if (-20503606 == errorCode )//原密码错误
                {
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "old_pwd_error");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }else if (-20503607 == errorCode ) // 两次密码不一致
                {
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "two_pwd_error");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }else if (-119 == errorCode || -110 == errorCode || -111 == errorCode )//网络错误
                {
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "net");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }else
                if(-2==errorCode)//异地登录
                {
                    // Flag 4 with a null bundle goes to the login-elsewhere handler instead of the
                    // password callback.
                    action.transferAction(4, null, new LoginOtherPlaceAction().update());
                }
                else
                {
                    // Any code not listed above, whether positive or negative, falls back to the
                    // generic failure key.
                    Bundle bundle = new Bundle ();
                    bundle.putString ("key", "false");
                    action.transferAction (1, bundle,
                            new UserInfoActivityChangePwdCustMessageAction().custInfo ());
                }
            }else
            {
                Logger.info (
                        UserLoginActivityCustRequest.class, "获取数据失败");
            }
        }
        catch ( UnsupportedEncodingException e )
        {
            Logger.info (
                    UserLoginActivityCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        }
        catch ( Exception e )
        {
            Logger.info (
                    UserLoginActivityCustRequest.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
