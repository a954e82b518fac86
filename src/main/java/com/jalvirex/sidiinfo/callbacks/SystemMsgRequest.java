/*
 * Loads the first page of system messages and passes them to SystemMsgAction. handler() builds a
 * fresh Parameter each time with the function id, a fixed start time, an end time from Time, page
 * 1 and 50 rows. It adds the login parameters and posts to the configured URL. On success each
 * result row becomes a map with msg_id, a numbered title and create_date, and the list is sent as
 * code 0; -2 goes to LoginOtherPlaceAction as code 4, other errors as code 1, and no body or an
 * exception as code 2.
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
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description：系统消息请求
 */
public class SystemMsgRequest implements CallBack.SchedulerCallBack {

    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;

    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;
    /**
     * Time supplies the current date used for end_date.
     */
    private Time time = Time.getInstance();

    @Override
    public void handler(MessageAction action) {
        // http端口：获取系统消息
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");

        // 生成参数
        mParam = new Parameter();
        // mParam is rebuilt in handler() rather than taken from a constructor, so every run sends
        // the same query shape.
        mParam.addParameter("funcid", "205025");
        // 开始时间
        mParam.addParameter("start_date", "2013-10-10 10:10:10");
        // 结束时间，当天
        mParam.addParameter("end_date", Utilities.parseDateTimeToString(time.getDate(), true));
        // Only page 1 is requested, so at most 50 messages reach SystemMsgAction.
        mParam.addParameter("cur_page", "1");
        // 50条数据
        mParam.addParameter("row_num", "50");
        User.getInstance().addUniqueLoginParam(mParam);

        SystemMsgAction callback = new SystemMsgAction();
        try {
            HttpRequest httpRequest = new HttpRequest();
            mBuff = httpRequest.post(mUrl, mParam);
            // 处理获取到的数据
            if (mBuff != null) {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults result = new DefaultResults(mResult);
                int err = result.errorCode();
                String msg = result.errorMessage();

                if (err == 0) {
                    ArrayList<HashMap<String, String>> nsgList = new ArrayList<HashMap<String, String>>();
                    // The do-while reads the current row before calling next(), so this size check
                    // keeps an empty result from being read.
                    if (result.size() > 0) {
                        // 消息序号
                        int index = 0;
                        // index is pre-incremented, so three rows give titles starting "1. ", "2.
                        // " and "3. ", each followed by its server title.
                        do {
                            HashMap<String, String> item = new HashMap<String, String>();
                            // 消息id
                            item.put("msg_id", result.getString("msg_id"));
                            // 消息标题，带序号
                            item.put("title", (++index) + ". " + result.getString("title"));
                            // 消息时间
                            item.put("create_date", result.getString("create_date"));
                            nsgList.add(item);
                        } while (result.next());
                    }

                    // 将数据传给回调
                    Bundle b = new Bundle();
                    // The list is sent even when empty, which lets SystemMsgActivity show its
                    // no-message hint.
                    b.putSerializable("data", nsgList);
                    action.transferAction(0, b, callback.update());
                } else if (-2 == err) { // 在别处登录
                    action.transferAction(4, null, new LoginOtherPlaceAction().update());
                } else {
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(err));
                    b.putString("msg", msg);
                    action.transferAction(1, b, callback.update());
                }
            } else {
                Logger.info(SystemMsgRequest.class, "获取数据失败");
                action.transferAction(2, null, callback.update());
            }
        } catch (UnsupportedEncodingException e1) {
            // Only logged; no callback is sent in this branch.
            Logger.info(SystemMsgRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e1);
        } catch (Exception e1) {
            // 网络不稳定
            Logger.info(SystemMsgRequest.class, "异常", e1);
            action.transferAction(2, null, callback.update());
        }
    }
}
