/*
 * Supplies a callback that, on SUCCESS, makes NewsMoreActivity process received data; ERROR and
 * any other command leave everything as it is.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class NewsMoreAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int command, Bundle actionRet) {
                switch (command) {
                // 请求成功时候的处理
                    case SUCCESS:
                        // No type test guards this call, so it runs whatever context was passed,
                        // reaching the instance held by NewsMoreActivity.getInstance().
                        NewsMoreActivity.getInstance().OnReceiveData();
                        break;
                    // 请求失败返回时候的处理
                    case ERROR:
                        break;

                }
            }
        };
    }
}
