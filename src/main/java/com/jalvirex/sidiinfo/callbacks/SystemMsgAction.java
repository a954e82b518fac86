/*
 * Handles the system-message list result in two places. In MainActivity it compares each message's
 * create_date with the last notification time stored in the "UPDATE_HISTORY" preferences, then
 * writes the have_new_sys_msg flag and a new last_sys_msg_time. In any other context it treats the
 * receiver as SystemMsgActivity and either shows the no-message hint or binds the list to a
 * SimpleAdapter. Codes 1 and 2 show toasts for server errors and network failure.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.SystemMsgActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description：系统消息回调函数
 */
public class SystemMsgAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int what, Bundle bundle) {
                try {
                    switch (what) {
                        // 连接成功回调，获取成功之后更新数据
                        case 0:
                            // The list is the ArrayList put under "data" by SystemMsgRequest, each
                            // map holding msg_id, title and create_date.
                            ArrayList<HashMap<String, String>> datas = (ArrayList<HashMap<String,String>>) bundle.get("data");

                            // 进行系统消息提醒的时候
                            if (context instanceof MainActivity) {
                                SharedPreferences updateCheckPref = context.getSharedPreferences("UPDATE_HISTORY", 0);
                                SharedPreferences.Editor editor = updateCheckPref.edit();

                                boolean haveNewNsg = false; // 标示是否有新消息
                                // 起始时间，今天的0时0分0秒
                                Time t = Time.getInstance();
                                // Appending " 00:00:00" to the date string gives a start-of-today
                                // timestamp. That is the default when no last_sys_msg_time is
                                // stored, so on a first check only messages created today count as
                                // new.
                                String startDate = Utilities.parseDateTimeToString(t.getDate(), false);
                                startDate = startDate + " 00:00:00";
                                // 获取上次系统消息通知的时间
                                String lastCheckSysMsg = updateCheckPref.getString("last_sys_msg_time", startDate);
                                // The loop stops at the first message later than the stored time
                                // and stores that message's create_date as the new
                                // last_sys_msg_time. It is the first newer message in list order,
                                // not necessarily the latest.
                                for(HashMap<String, String> item : datas) {
                                    // 如果有消息时间晚于上次系统消息通知时间
                                    String create_date = item.get("create_date");
                                    // A result above zero from Tools.compareDate is taken to mean
                                    // create_date is later than the stored time.
                                    if (Tools.compareDate(create_date, lastCheckSysMsg) > 0) {
                                        editor.putBoolean("have_new_sys_msg", true);
                                        // 将该条消息时间作为通知时间
                                        editor.putString("last_sys_msg_time", create_date);
                                        haveNewNsg = true;
                                        break;
                                    }
                                }

                                // 有新消息的时候不用update了
                                if (!haveNewNsg)
                                    editor.putBoolean("have_new_sys_msg", false);
                                // The flag is cleared only when no newer message was found.
                                // Nothing in the editor is saved until this commit, so an
                                // exception in the loop leaves the stored flag and time unchanged.
                                editor.commit();
                            // 系统消息界面
                            } else {
                                // Any context other than MainActivity is cast to
                                // SystemMsgActivity; a different activity throws
                                // ClassCastException, which is caught and printed below.
                                SystemMsgActivity activity = (SystemMsgActivity) context;
                                // 如果item个数小于1，则提醒无消息
                                if (datas.size() < 1) {
                                    // An empty list shows the hint and leaves the list view's
                                    // previous adapter in place.
                                    activity.getmNoMsgHint().setVisibility(View.VISIBLE);
                                // 否则显示消息
                                } else {
                                    activity.getmNoMsgHint().setVisibility(View.GONE);
                                    // 生成适配器
                                    SimpleAdapter newsAdapter = new SimpleAdapter(context, datas, R.layout.lv_item_system_msg,
                                            new String[]{"title", "create_date"},
                                            new int[]{R.id.tv_system_msg_title, R.id.tv_system_msg_time});
                                    // Each row binds "title" and "create_date" to the two
                                    // TextViews of lv_item_system_msg; msg_id stays in the maps
                                    // but is not displayed.
                                    activity.getmMsgs().setAdapter(newsAdapter);
                                }
                            }
                            break;

                        // Code 4 (login elsewhere) is routed to LoginOtherPlaceAction by the
                        // request and never reaches this switch.
                        case 1:
                            Toast.makeText(context, "调用接口异常：错误代码（" + bundle.get("error_code") + "），异常信息（" +
                                    bundle.get("msg") + "）", Toast.LENGTH_LONG).show();
                            break;
                        case 2:
                            Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
