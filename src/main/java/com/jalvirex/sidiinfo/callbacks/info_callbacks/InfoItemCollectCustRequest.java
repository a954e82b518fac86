/*
 * Sends the favourite request for an article and passes the outcome to the callback from
 * InfoItemCollectCustMessageAction with message code 1. Error code 0 becomes key "true", code
 * -20500303 becomes key "two", and -2 sends code 4 with a null bundle to LoginOtherPlaceAction.
 * For any other code, a null body or an exception, the code only logs, so the screen gets no
 * callback at all.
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
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * 资讯详情页中的收藏侧请求类
 */
public class InfoItemCollectCustRequest implements CallBack.SchedulerCallBack {

    private Parameter param=null;
    private String data;
    private String url = null;

    private byte[] buff = null;
    private int pageCache = 1;

    /**
     * The given Parameter is later changed in place by addUniqueLoginParam before it is posted.
     */
    public InfoItemCollectCustRequest(Parameter param) {
        this.param = param;
    }
    @Override
    public void handler(MessageAction messageAction) {
        url = ConfigStore.getConfigValue("system", "URL_HTTP");
        //添加登录账号唯一性        
        User.getInstance().addUniqueLoginParam(param);
        // There is no network check here, so a post made while offline fails into the catch and is
        // only logged.
        try {
            HttpRequest req = new HttpRequest();
            buff = req.post(url, param);
            if (buff != null) {
                // The reply is decoded with the charset from the "system" config section before
                // DefaultResults parses it.
                data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(data);
                int errCode = results.errorCode();
                String errMsg = results.errorMessage();
                if (errCode == 0) {
                	Bundle data = new Bundle();
                    data.putString("key", "true");
                    messageAction.transferAction(1, data, new InfoItemCollectCustMessageAction().custInfo());
                } else if (-20500303 == errCode) {
                	Bundle data = new Bundle();
                    data.putString("key", "two");
                    messageAction.transferAction(1, data, new InfoItemCollectCustMessageAction().custInfo());
                } else if(-2 == errCode){
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
	            }
                else {
                    // Other error codes end here with a log entry and no UI message.
                    Logger.info(InfoItemCollectCustRequest.class, errMsg);
                }
            } else {
                Logger.info(InfoItemCollectCustRequest.class, "获取数据失败");
            }
        } catch (Exception e) {
            Logger.info(InfoItemCollectCustRequest.class, "资讯详情界面发送参数出现异常", e);
        }
    }

}
