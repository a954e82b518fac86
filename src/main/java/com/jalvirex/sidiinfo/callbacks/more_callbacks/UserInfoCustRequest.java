/*
 * Fetches the current user's profile from the server and copies it into the shared User entity.
 * handler posts the Parameter, with login parameters added, to the configured URL, decodes the
 * reply and reads its error code. On code 0 with a non-null "results" entry it fills one map in
 * userInfoList, sets the entity's fields and sends flag 1 with a callback that writes the entity
 * to the database through UserOpenDao. After any reply that decodes and parses without an
 * exception, it then sends the constructor's flag with a callback that restarts the background
 * service when that flag is -1.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.content.Intent;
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
import com.jalvirex.sidiinfo.sz.Db.UserOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoCustRequest implements CallBack.SchedulerCallBack
{
    private String                  data;
    DataCache                       cache       = DataCache.getInstance ();
    MemberCache                     memberCache = cache.getCache ();
    
    /**
     * Holds at most one map, and the list is rebuilt on each successful call; nothing else in this
     * class reads it.
     */
    private ArrayList<Map<String, String>>  userInfoList;
    private String                  errorMessage;
    
    private Parameter               param       = null;
    private String                  url         = null;
    private byte []                 buff        = null;
    /**
     * Used both as the flag of the final transfer and as the test for the service restart; -1
     * triggers the restart.
     */
    private int                     mFlag;
    private String					errorInfo;
    public UserInfoCustRequest( Parameter param, int flag )
    {
        this.param = param;
        mFlag = flag;
    }
    
    public void handler( MessageAction action )
    {
        url = ConfigStore.getConfigValue( "system", "URL_HTTP" );
        User.getInstance().addUniqueLoginParam( param );
        try
        {
            HttpRequest httpreq = new HttpRequest();
            buff = httpreq.post( url, param );// 获取返回数据
            if ( null != buff )
            {
                data = new String( buff,
                        ConfigStore.getConfigValue( "system", "CHARSET" ) );
                DefaultResults results = new DefaultResults( data );
                int errorCode = results.errorCode();
                 errorMessage = results.errorMessage();
                Logger.info( UserInfoCustRequest.class, "请求返回结果：" + data );
                // The raw JSON is parsed separately so the "results" entry can be tested. A JSON
                // null prints as "null", and a missing "results" key makes get throw, which is
                // caught below.
                JSONObject jsonobj = new JSONObject( data );
                // This is the same shared entity that the database callback fetches again when it
                // runs.
                UserEntity user = User.getInstance().getUser();
                if ( errorCode == 0 )
                {
                    userInfoList = new ArrayList<Map<String, String>>();
                    Map<String, String> map = new HashMap<String, String>();
                    if ( !jsonobj.get( "results" ).toString().equals( "null" ) )
                    {
                        map.put( "login_id", results.getString( "login_id" ) );
                        map.put( "user_id", results.getString( "user_id" ) );
                        map.put( "name", results.getString( "name" ) );
                        map.put( "email", results.getString( "email" ) );
                        map.put( "mobile", results.getString( "mobile" ) );
                        map.put( "sent_sms_state", results.getString( "sent_sms_state" ) );
                        map.put( "head_notice", results.getString( "head_notice" ) );
                        userInfoList.add( map );
                        user.setLoginid( results.getString( "login_id" ) );
                        user.setUserid( results.getString( "user_id" ) );
                        user.setUsername( results.getString( "name" ) );
                        user.setEmail( results.getString( "email" ) );
                        user.setMobile( results.getString( "mobile" ) );
                        // parseInt throws if sent_sms_state or head_notice is not numeric; control
                        // then jumps to the catch, and neither transfer below is sent.
                        user.setSent_sms_state( Integer.parseInt( results
                                .getString( "sent_sms_state" ) ) );
                        user.setHead_notice( Integer.parseInt( results.getString( "head_notice" ) ) );
                        Log.e( "用户信息条数", userInfoList.size() + "" );
                        //存入数据库
                        action.transferAction( 1, null, new CallBack.MessageCallBack()
                        {
                            public void handler( Context context, int flag, Bundle data )
                            {
                                // 获取当前用户信息entity
                                UserEntity user = User.getInstance().getUser();
                                // 获取数据库连接
                                UserOpenDao dao = UserOpenDao.getInstance();
                                // 开启事物并提交
                                dao.beginTrans();
                                dao.insert( user, true );
                                dao.commit();
                                dao.close();
                            }
                        } );
                    }
                }else if( -2 == errorCode )// 异地登录
                {
                    action.transferAction( 4, null, new LoginOtherPlaceAction().update() );
                }
                // These two codes are only logged and then fall through to the final transfer,
                // like every other code.
                if(-20501701 == errorCode){
                	Log.e("-20501701", "用户未登录");
                	
                }
                if(-20501702 == errorCode){
                	Log.e("-20501702", "无相关自选股票信息");
                	
                }
                // This transfer is sent for every decoded reply, including failures and after the
                // -2 hand-off. So a flag of -1 restarts the service whatever the server answered.
                action.transferAction( mFlag, null, new CallBack.MessageCallBack()
                {
                    public void handler( Context context, int flag, Bundle data )
                    {
                        // The test uses the mFlag field rather than the flag argument, though
                        // transferAction received the same value.
                        if ( mFlag == -1 )// 标志为-1时重启后台服务
                        {
                            // 重启安卓服务
                            Intent intent = new Intent();
                            intent.setAction( "com.jalvirex.sidiinfo.service_broadcast.BOOT_SERVICE" );
                            // service intents must be explicit (Android 5+)
                            intent.setPackage( context.getPackageName() );
                            // Stopping before starting makes the service go through a fresh start
                            // even when it is already running.
                            context.stopService( intent );
                            context.startService( intent );
                            Log.i( "tester", "startservice" );
                        }
                    }
                } );
            }else
            {
                Logger.info( UserGetZixuanStockCustRequest.class, errorMessage );
            }
        }
        catch ( UnsupportedEncodingException e )
        {
            Logger.info( UserGetZixuanStockCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e );
            e.printStackTrace();
        }
        catch ( Exception e )
        {
            Logger.info( UserGetZixuanStockCustRequest.class, "获取资讯要闻信息时出现异常", e );
            e.printStackTrace();
        }
    }
}
