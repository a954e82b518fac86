/*
 * Posts the caller's Parameter under function number 205041 and reports the result through
 * ModifyOrderStateAction. Tag 0 is sent only when the first row's "state" begins with '1'. Any
 * other state, an empty result, a null response or an exception sends tag 2. Error code -2 goes to
 * LoginOtherPlaceAction with tag 4, and other error codes go out as tag 1 with a bundle holding
 * the code and message.
 */
package com.jalvirex.sidiinfo.callbacks;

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
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

public class ModifyOrderStateRequest implements CallBack.SchedulerCallBack {
    private Parameter param;
    MemberCache mCache = DataCache.getInstance().getCache();
    private String url = null;
    private byte[] buff = null;
    private String data ;
    /**
     * The caller owns the Parameter, and handler() adds funcid and the login parameters to it.
     */
    public ModifyOrderStateRequest(Parameter param) {
        this.param = param;
    }

    @Override
    public void handler(MessageAction messageAction) {
        url = ConfigStore.getConfigValue("system","URL_HTTP");
        param.addParameter("funcid", "205041");
        User.getInstance().addUniqueLoginParam(param);
        // Created before the try so the catch block can send tag 2 with it.
        ModifyOrderStateAction modifyOrderStateAction = new ModifyOrderStateAction();
        try {
            HttpRequest httpRequest = new HttpRequest();
            buff = httpRequest.post(url, param);
            if (null != buff) {
                data = new String(buff, ConfigStore.getConfigValue(
                        "system", "CHARSET"));
                Logger.info(ModifyOrderStateRequest.class, "修改订单状态请求结果："+data);
                final DefaultResults defaultResults = new DefaultResults(data);

                final int errorCode = defaultResults.errorCode();
                final String errorMessage = defaultResults.errorMessage();
                if (0 == errorCode) {
                    if(defaultResults.size()>0){
                        // A null state throws NullPointerException and an empty one throws
                        // StringIndexOutOfBoundsException on charAt(0). Both reach the generic
                        // catch and become tag 2.
                        String state = defaultResults.getString("state");
                        // Only a state starting with '1' counts as success. Any other state, or no
                        // rows, is reported as a failure.
                        char result = state.charAt(0);
                        // Only the first character counts: "1" and "10" both give tag 0, while "0"
                        // or "2" falls through to tag 2.
                        if('1' == result){
                            messageAction.transferAction(0, null, modifyOrderStateAction.update());
                            // Returning here stops the code below from also sending tag 2 after a
                            // success.
                            return;
                        }
                    }
                    // Reached when there are no rows or the state does not begin with '1'.
                    messageAction.transferAction(2, null,
                            modifyOrderStateAction.update());
                } else {
                    // 如果code为-2则表示帐号在其他地方登陆，
                    // 该情况下不显示原error_msg，提示用户帐号在其他地方登陆
                    if (-2 == errorCode) {
                        LoginOtherPlaceAction loginOtherPlaceAction = new LoginOtherPlaceAction();
                        messageAction.transferAction(
                                4, null,
                                loginOtherPlaceAction.update());
                    } else {
                        // The action receives the error code as a string because the Bundle uses
                        // putString.
                        Bundle bundle = new Bundle();
                        bundle.putString("error_code", String.valueOf(errorCode));
                        bundle.putString("msg", errorMessage);
                        messageAction.transferAction(1, bundle,
                                modifyOrderStateAction.update());
                    }
                }
            } else {
                Logger.info(ModifyOrderStateRequest.class, "获取数据失败");
                messageAction.transferAction(2, null,
                        modifyOrderStateAction.update());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ModifyOrderStateRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ModifyOrderStateRequest.class, "获取资讯要闻信息时出现异常", e);
            messageAction.transferAction(2, null,
                    modifyOrderStateAction.update());
        }

    }
}
