/*
 * Handles the case where the account is logged in elsewhere. Request classes send tag 4 here when
 * the server returns error code -2, and the callback then calls
 * UniqueLoginHelper.exitWhenAccLoginOtherPlace. Tags 1 and 2 show toasts, and each call logs
 * before it branches.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.constants.ActionConstant;
import com.jalvirex.sidiinfo.tools.UniqueLoginHelper;

public class LoginOtherPlaceAction implements ActionConstant {

    public LoginOtherPlaceAction() {

    }

    /**
     * Returns a new stateless callback on each call, so each request builds its own.
     */
    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int tag, final Bundle bundle) {
                Logger.info(LoginOtherPlaceAction.class, "提示在其他地方登陆");
                switch (tag) {
                case 2:
                    Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG)
                            .show();
                    break;
                case 1:
                    Toast.makeText(context,
                            "访问服务器出现异常,请检查网络后重试！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                // Tag 4 is the only tag the requests in this document send here.
                case 4:// 用户在其他地方登陆
                    UniqueLoginHelper.exitWhenAccLoginOtherPlace(context);
                    break;

                default:
                    break;
                }

            }

        };
    }
}
