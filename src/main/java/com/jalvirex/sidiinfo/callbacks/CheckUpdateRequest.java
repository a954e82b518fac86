/*
 * Runs the update check against the HTTP endpoint from config and passes the outcome to a
 * CheckUpdateAction callback through messageAction.transferAction. Tag 0 carries the version map.
 * Tag 1 means either no rows or a server error code. Tag 2 means no response or an exception.
 * Error code -2 goes to LoginOtherPlaceAction with tag 4 instead. The request parameters build up
 * in the param field, which the constructor creates.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class CheckUpdateRequest implements CallBack.SchedulerCallBack {
    /**
     * Created once per instance, and handler() adds the type, funcid and login parameters to it.
     */
    private Parameter param;
    private String url = null;
    private byte[] buff = null;
    private String data;

    public CheckUpdateRequest() {
        param = new Parameter();
    }

    @Override
    public void handler(MessageAction messageAction) {

        // The endpoint and the response charset both come from the "system" config section.
        url = ConfigStore.getConfigValue("system", "URL_HTTP");
        // 封装URL参数
        param.addParameter("type", "0");
        param.addParameter("funcid", "205038");
        
        // The login parameters are appended after the fixed type and funcid, so each request
        // carries the user's session data.
        User.getInstance().addUniqueLoginParam(param);

        try {
            HttpRequest httpRequest = new HttpRequest();
            // A null buffer is treated as a failed fetch and reported as tag 2 further down.
            buff = httpRequest.post(url, param);
            CheckUpdateAction checkUpdateAction = new CheckUpdateAction();
            if (null != buff) {
                // If the configured charset name is not supported, the String constructor throws
                // UnsupportedEncodingException, which the first catch reports as tag 2.
                data = new String(buff, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                final DefaultResults defaultResults = new DefaultResults(data);

                final int errorCode = defaultResults.errorCode();
                final String errorMessage = defaultResults.errorMessage();
                Logger.info(CheckUpdateRequest.class, "请求返回结果："+data);
                if (0 == errorCode) {
                    // A result with error code 0 but no rows is reported with tag 1, so the
                    // checking dialog still closes.
                    if (defaultResults.size() > 0) {
                        // Copies the four version fields into a HashMap, which is Serializable and
                        // so fits in a Bundle. CheckUpdateAction reads it back under the same
                        // "205038" key.
                        HashMap<String, String> versionInfo = new HashMap<String, String>();
                        versionInfo.put("version_no",
                                defaultResults.getString("version_no"));
                        versionInfo.put("version_name",
                                defaultResults.getString("version_name"));
                        versionInfo.put("version_intro",
                                defaultResults.getString("version_intro"));
                        versionInfo.put("link_url",
                                defaultResults.getString("link_url"));

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("205038",
                                versionInfo);
                        messageAction.transferAction(0, bundle,
                                checkUpdateAction.update());
                    } else {
                        // No bundle is needed here, because tag 1 only shows the no-update prompt.
                        messageAction.transferAction(1, null,
                                checkUpdateAction.update());
                    }

                } else {
                    // 如果code为-2则表示帐号在其他地方登陆，
                    // 该情况下不显示原error_msg，提示用户帐号在其他地方登陆
                    if (-2 == errorCode) {
                        LoginOtherPlaceAction loginOtherPlaceAction = new LoginOtherPlaceAction();
                        messageAction.transferAction(4, null,
                                loginOtherPlaceAction.update());
                    } else {
                        // CheckUpdateAction ignores this bundle for tag 1, so a server error shows
                        // the same prompt as "no update".
                        Bundle bundle = new Bundle();
                        bundle.putString("error_code", String.valueOf(errorCode));
                        bundle.putString("msg", errorMessage);
                        messageAction.transferAction(1, bundle,
                                checkUpdateAction.update());
                    }
                }
            } else {
                Logger.info(CheckUpdateRequest.class, "获取数据失败");
                messageAction.transferAction(2, null,
                        checkUpdateAction.update());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(CheckUpdateRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            // A new action is built here because the one created inside the try is out of scope in
            // the catch.
            messageAction.transferAction(2, null,
                    new CheckUpdateAction().update());
        } catch (Exception e) {
            Logger.info(CheckUpdateRequest.class, "检查更新时出现异常", e);
            messageAction.transferAction(2, null,
                    new CheckUpdateAction().update());
        }
    }
}
