/*
 * Turns the outcome codes of an SMS-sending request into UI feedback on whichever activity
 * receives the callback. The request side posts code 0 with an optional "from" bundle, 1 with
 * "error_code" and "msg", or 2 when no data arrives or the call fails, and update() returns a
 * handler that reads these. On success the "from" marker picks the message. In the
 * recommend-friend case the handler also chains a second request, using the cached login id and
 * the phone number typed in that activity.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.QuickRegisterActivity;
import com.jalvirex.sidiinfo.activitys.RecommendFriendActivity;
import com.jalvirex.sidiinfo.activitys.ResetPasswordActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

import java.util.Map;

/**
 * Description：发送验证码的响应回调
 */
public class SendSmsCodeAction implements ActionConstant {

    /**
     * 缓存
     */
    MemberCache mCache = DataCache.getInstance().getCache();


    /**
     * Each call returns a new handler that keeps no state of its own, so one SendSmsCodeAction can
     * hand out many.
     */
    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int what, Bundle bundle) {
                try {
                    // One DialogFrame is built up front for the branches that prompt; the Toast
                    // branches do not use it.
                    DialogFrame dialog = new DialogFrame(context);
                    // For a RecommendFriendActivity the progress dialog is dismissed before the
                    // outcome is handled, so it closes on success, error and network failure
                    // alike.
                    if (context instanceof QuickRegisterActivity) {
                    } else if (context instanceof RecommendFriendActivity) {
                        ((RecommendFriendActivity) context).getmProgressDialog().dismiss();
                    }

                    // Only codes 0, 1 and 2 are handled; any other value falls through with no UI
                    // change.
                    switch (what) {
                        // 连接成功回调，获取成功之后更新数据
                        case 0:
                            // QuickRegisterActivity is checked before the "from" marker, so it
                            // gets this prompt whatever the bundle holds.
                            if (context instanceof QuickRegisterActivity) {
                                dialog.prompt("密码短信已经发送成功，请您注意查收");
                            } else {
                                // When the request sent no marker the bundle is null, so this read
                                // throws and the catch below prints it with nothing shown. The
                                // marker is compared with full class names here but with a simple
                                // class name for CheckLoginIdAction, so the sender must store the
                                // exact form each branch expects.
                                if (ResetPasswordActivity.class.getName().equals(
                                        (bundle.getString("from")))) {
                                    Toast.makeText(context, "短信验证码已经发送成功，请您注意查收", Toast.LENGTH_LONG).show();
                                } else if (ResetPasswordAction.class.getName().equals((bundle.getString("from")))) {
                                    if (context instanceof ResetPasswordActivity) {
                                        ResetPasswordActivity rsa = (ResetPasswordActivity) context;
                                        rsa.getmProgressDialog().dismiss();
                                    }
                                    Toast.makeText(context, "您的账号新密码已经发送成功，请您注意查收", Toast.LENGTH_LONG).show();
                                } else if (CheckLoginIdAction.class.getSimpleName().equals(bundle.getString("from"))) {
                                    Toast t = Toast.makeText(context, "您的推荐短信已经发送成功", Toast.LENGTH_LONG);
                                    t.setGravity(Gravity.CENTER, 0, 0);
                                    t.show();
                                    // The login map comes from the shared cache under "loginList";
                                    // if it is absent the get throws, after the toast has already
                                    // shown, and the catch below swallows it.
                                    Map loginMap = (Map) DataCache.getInstance().getCache().getCacheItem("loginList");
                                    String strLoginId = (String) loginMap.get("login_id");
                                    if (context instanceof RecommendFriendActivity) {
                                        RecommendFriendActivity ractivity = (RecommendFriendActivity) context;
                                        // 账号
                                        String strPhoneNum = ractivity.getmPhoneNum().getText().toString();
                                        // The follow-up request sends the logged-in user as
                                        // from_user_no and the typed phone number as to_user_no.
                                        // It then reshows the progress dialog dismissed at the
                                        // top, so the dialog stays up until the recommend request
                                        // answers.
                                        Parameter parameter = new Parameter();
                                        parameter.addParameter("from_user_no", strLoginId);
                                        parameter.addParameter("to_user_no", strPhoneNum);
                                        // 调用请求
                                        RecommendFriendRequest request = new RecommendFriendRequest(parameter);
                                        ((RecommendFriendActivity) context).startTask(request);
                                        ((RecommendFriendActivity) context).getmProgressDialog().show();
                                    }
                                }
                            }
                            break;
                        // 调用接口异常处理
                        case 1:
                            // bundle.get returns raw values, so a missing key prints as "null"
                            // inside the message.
                            dialog.prompt("调用接口异常：错误代码（" + bundle.get("error_code")
                                    + "），异常信息（" + bundle.get("msg") + "）");
                            break;
                        case 2:
                            dialog.prompt("网络不给力，请重试");
                            break;
                    }
                } catch (Exception e) {
                    // Any exception in a branch is only printed; the user sees nothing further.
                    e.printStackTrace();
                }
            }
        };
    }
}
