/*
 * Fetches the details of one system message and forwards them to SystemMsgDetailAction. handler()
 * adds the function id and login parameters to the caller's Parameter, posts it to the configured
 * HTTP URL and decodes the body with the configured charset. On error code 0 it copies title,
 * content and create_date into a serializable map and sends code 0. Any other error code,
 * including -2, goes out as code 1 with error_code and msg, and a missing body or a thrown
 * exception goes out as code 2.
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
import java.util.HashMap;

/**
 * Description：系统消息详情请求
 */
public class SystemMsgDetailRequest implements CallBack.SchedulerCallBack {

    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;

    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;

    /**
     * The caller supplies the request parameters, and handler() adds to this same object.
     */
    public SystemMsgDetailRequest(Parameter parameter) {
        mParam = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        // http端口：获取系统消息详情
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");

        // 添加特殊参数
        mParam.addParameter("funcid", "205026");
        User.getInstance().addUniqueLoginParam(mParam);

        SystemMsgDetailAction callback = new SystemMsgDetailAction();
        try {
            HttpRequest httpRequest = new HttpRequest();
            // A null body is treated below as a network failure.
            mBuff = httpRequest.post(mUrl, mParam);
            // 处理获取到的数据
            if (mBuff != null) {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults result = new DefaultResults(mResult);
                int err = result.errorCode();
                String msg = result.errorMessage();

                if (err == 0) {
                    // Only these three fields are copied into the bundle; the DefaultResults
                    // object itself is not passed on.
                    HashMap<String, String> msgDetail = new HashMap();
                    msgDetail.put("title", result.getString("title"));
                    msgDetail.put("content", result.getString("content"));
                    msgDetail.put("create_date", result.getString("create_date"));

                    // 将数据传给回调
                    Bundle b = new Bundle();
                    b.putSerializable("data", msgDetail);
                    action.transferAction(0, b, callback.update());
                } else {
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(err));
                    b.putString("msg", msg);
                    action.transferAction(1, b, callback.update());
                }
            } else {
                Logger.info(SystemMsgDetailRequest.class, "获取数据失败");
                action.transferAction(2, null, callback.update());
            }
        } catch (UnsupportedEncodingException e1) {
            // Only logged; no callback runs, so the activity gets no update.
            Logger.info(SystemMsgDetailRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e1);
        } catch (Exception e1) {
            // 网络不稳定
            Logger.info(SystemMsgDetailRequest.class, "异常", e1);
            action.transferAction(2, null, callback.update());
        }
    }
}
