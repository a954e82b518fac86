/*
 * Shows one system message in SystemMsgDetailActivity. On code 0 it reads the serialized map under
 * "data" and fills the content, title and time views, parsing title and content as HTML; codes 1
 * and 2 show error and network toasts.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.activitys.SystemMsgDetailActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

import java.util.HashMap;

/**
 * Description：系统消息详情的回调函数
 */
public class SystemMsgDetailAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int what, Bundle bundle) {
                try {
                    switch (what) {
                        // 连接成功回调，获取成功之后更新数据
                        case 0:
                            SystemMsgDetailActivity activity = (SystemMsgDetailActivity) context;
                            // The map comes from SystemMsgDetailRequest with title, content and
                            // create_date keys.
                            HashMap<String, String> msgDetail = (HashMap<String, String>) bundle.getSerializable("data");
                            // 将数据更新到页面中
                            activity.getmContent().setText(Html.fromHtml(msgDetail.get("content")));
                            // Html.fromHtml turns markup into styled text, while the date is set
                            // as plain text.
                            activity.getmMsgTitle().setText(Html.fromHtml(msgDetail.get("title")));
                            activity.getmTime().setText(msgDetail.get("create_date"));
                            break;

                        case 1:
                            Toast.makeText(context, "调用接口异常：错误代码（" + bundle.get("error_code") + "），异常信息（" +
                                    bundle.get("msg") + "）", Toast.LENGTH_LONG).show();
                            break;
                        case 2:
                            Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                            break;
                    }
                } catch (Exception e) {
                    // A wrong context type or a missing map throws and is only printed here.
                    e.printStackTrace();
                }
            }
        };
    }
}
