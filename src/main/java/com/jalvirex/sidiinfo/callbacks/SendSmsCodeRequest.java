/*
 * Background step that posts an SMS-code request and hands the parsed outcome to a UI callback.
 * handler() fills the caller's Parameter with the function id and login parameters and pulls out
 * the "from" marker. It then posts to the configured HTTP URL, decodes the body with the
 * configured charset and reads its error code. Each result becomes a transferAction code: 0 on
 * success (with the marker if there is one), 4 with LoginOtherPlaceAction for -2, 1 with the error
 * details, or 2 when no body arrives or the call throws.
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
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

/**
 * Description：发送验证码短信请求
 */
public class SendSmsCodeRequest implements CallBack.SchedulerCallBack {

    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    private String url = null;

    private byte[] buff = null;
    private String data;
    private Parameter param;

    /**
     * The caller's Parameter is kept by reference and changed in place by handler(), so it should
     * not be reused for another request.
     */
    public SendSmsCodeRequest(Parameter parameter) {
        this.param = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        // http端口：发送验证码
        url = ConfigStore.getConfigValue("system", "URL_HTTP");

        param.addParameter("funcid", "205042");
        User.getInstance().addUniqueLoginParam(param);
        String fromVal = "";
        // 取出请求来源标记
        if (param.isExistKey("from")) {
            fromVal = param.getString("from");
            // The marker is removed before posting so it is not sent to the server; it reaches
            // SendSmsCodeAction through the Bundle instead.
            param.removeParameter("from");
        }

        SendSmsCodeAction callback = new SendSmsCodeAction();
        try {
            HttpRequest httpRequest = new HttpRequest();
            buff = httpRequest.post(url, param);
            // 处理获取到的数据
            if (buff != null) {
                // The URL and the charset both come from the "system" config section; an unknown
                // charset name throws UnsupportedEncodingException.
                data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info(SendSmsCodeRequest.class, "发送短信请求入参：" + param.getString("content"));
                Logger.info(SendSmsCodeRequest.class, "发送短信请求结果：" + data);
                DefaultResults result = new DefaultResults(data);
                int err = result.errorCode();
                String msg = result.errorMessage();

                if (err == 0) {
                    // An empty marker sends a null bundle, which SendSmsCodeAction must cope with.
                    if (Utilities.isEmptyAsString(fromVal)) {
                        action.transferAction(0, null, callback.update());
                    } else {
                        Bundle b = new Bundle();
                        b.putString("from", fromVal);
                        action.transferAction(0, b, callback.update());
                    }
                } else if (-2 == err) { // 在别处登录
                    // Code 4 goes to a different callback, so SendSmsCodeAction never sees it.
                    action.transferAction(4, null, new LoginOtherPlaceAction().update());
                } else { // 调用接口异常及其他错误
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(err));
                    b.putString("msg", msg);
                    action.transferAction(1, b, callback.update());
                }
            } else {
                Logger.info(SendSmsCodeRequest.class, "获取数据失败");
                action.transferAction(2, null, callback.update());
            }
        } catch (UnsupportedEncodingException e1) {
            // This branch only logs; no transferAction is made, so no callback runs.
            Logger.info(SendSmsCodeRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e1);
        } catch (Exception e1) {
            Logger.info(SendSmsCodeRequest.class, "出现异常", e1);
            // 网络不稳定
            action.transferAction(2, null, callback.update());
        }
    }

}
