/*
 * A minimal callback that only reports failures: code 1 shows the server error code and message,
 * code 2 shows a network toast, and every other code, including success, does nothing.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.constants.ActionConstant;

/**
 * Description：模版回调
 */
public class TemplateAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int what, Bundle bundle) {
                // Unlike the other callbacks this handler has no try/catch, so an exception here,
                // such as a null bundle with code 1, is not caught.
                switch (what) {
                    // 调用接口异常处理
                    case 1:
                        Toast.makeText(context, "调用接口异常：错误代码（" + bundle.get("error_code") + "），异常信息（" +
                                bundle.get("msg") + "）", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
    }
}
