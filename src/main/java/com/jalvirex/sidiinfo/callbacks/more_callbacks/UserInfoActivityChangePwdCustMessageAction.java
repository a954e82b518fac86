/*
 * Handles the result of a password-change request on the user-info screen. custInfo builds a
 * MessageCallBack whose handler reads the string under "key" from the bundle and shows a toast for
 * each recognised value. On "true" it also stores the new password in the shared User entity,
 * clears the three password fields, hides the change-password layer and re-enables its button.
 * UserInfoActivityChangePwdCustRequest fills the bundle and passes this callback to
 * MessageAction.transferAction, so the key strings in both classes must match exactly.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.MoreUserInfoActivity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * @discription:消息action类，用来定制消息的方式
 */
public class UserInfoActivityChangePwdCustMessageAction
{
    /**
     * Both fields are taken from the shared DataCache singleton when an instance is created;
     * nothing in this class reads them.
     */
    DataCache    cache       = DataCache.getInstance ();
    MemberCache  memberCache = cache.getCache ();
    
    /**
     * 输入解析以后向外输出的数据
     * 
     * @return callBackInterface 回调接口
     */
    public CallBack.MessageCallBack custInfo ()
    {
        // A new callback is built on every call and holds no state of its own, so each message is
        // handled only from the context and bundle passed to handler.
        final CallBack.MessageCallBack callBackInterface = new CallBack.MessageCallBack ()
                                                {
                                                    public void handler (
                                                            Context context ,
                                                            int flag, Bundle data)
                                                    {
                                                        try
                                                        {
                                                            
                                                            // If the bundle is null or has no "key" entry,
                                                            // key.equals throws a NullPointerException, which
                                                            // the catch below absorbs, so nothing is shown.
                                                            String key = data
                                                                    .getString ("key");
                                                            // The exact getClass comparison means a subclass of
                                                            // MoreUserInfoActivity, or any other context, gets
                                                            // no feedback for this key.
                                                            if (key.equals ("true")&& context.getClass ().equals (MoreUserInfoActivity.class))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                EditText old_paw=act.getEt_old_pwd ();
                                                                EditText new_pwd=act.getEt_new_pwd ();
                                                                EditText confirm_pwd=act.getEt_confirm_pwd ();
                                                                // Only the in-memory entity is updated, with the
                                                                // trimmed text of the new-password field; it must be
                                                                // read here, before the fields are cleared below, or
                                                                // an empty password would be stored.
                                                                UserEntity userentity=User.getInstance ().getUser ();
                                                                userentity.setPassword (new_pwd.getText ().toString ().trim ());
                                                                // The fields are emptied so that a later change
                                                                // starts from blank inputs.
                                                                old_paw.setText ("");
                                                                new_pwd.setText ("");
                                                                confirm_pwd.setText ("");
                                                                Toast.makeText (act, "密码修改成功！", Toast.LENGTH_SHORT).show ();
                                                                // Hiding the panel and re-enabling the
                                                                // modify-password button returns the screen to its
                                                                // idle state after a successful change.
                                                                act.getLayer_modPass ().setVisibility (View.GONE);
                                                                act.getBut_modfiypwd ().setEnabled (true);
                                                            }
                                                            if (key.equals ("not_login") && context.getClass ().equals (MoreUserInfoActivity.class))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                Toast.makeText (act, "用户未登录！", Toast.LENGTH_SHORT).show ();
                                                            }
                                                            // The keys are tested in separate if statements, but
                                                            // key holds a single string, so at most one branch
                                                            // runs per message.
                                                            if (key.equals ("user_error")
                                                                    && context
                                                                            .getClass ()
                                                                            .equals (MoreUserInfoActivity.class))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                Toast.makeText (act, "用户不存在！", Toast.LENGTH_SHORT).show ();
                                                            }
                                                            if (key.equals ("old_pwd_error"))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                Toast.makeText (act, "提示：原密码输入错误！", Toast.LENGTH_SHORT).show ();
                                                            }
                                                            if (key.equals ("two_pwd_error"))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                Toast.makeText (act, "提示：新密码与确认密码输入不一致！", Toast.LENGTH_SHORT).show ();
                                                            }
                                                            if (key.equals ("net"))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                Toast.makeText (act, "网络不给力，密码修改失败！", Toast.LENGTH_SHORT).show ();
                                                            }
                                                            // "false" is what the request class sends for any
                                                            // result code it does not map to a more specific
                                                            // key.
                                                            if (key.equals ("false"))
                                                            {
                                                                MoreUserInfoActivity act = (MoreUserInfoActivity) context;
                                                                Toast.makeText (act, "密码修改失败！", Toast.LENGTH_SHORT).show ();
                                                            }
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            // Any exception ends the handler without a toast;
                                                            // only the stack trace is printed.
                                                            e.printStackTrace ();
                                                        }
                                                        
                                                    }
                                                };
        return callBackInterface;
    }
}
