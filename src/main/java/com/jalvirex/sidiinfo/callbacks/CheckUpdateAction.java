/*
 * Turns the result of the update check into effects on screen or in stored settings. The callback
 * that update() returns first dismisses the checking dialog when the context is a
 * CheckUpdateActivity, then branches on the tag. With tag 0 it reads the version map from the
 * bundle. A CheckUpdateActivity gets the server fields and runs its own check, while a
 * MainActivity compares version codes here and writes the outcome to the "UPDATE_HISTORY"
 * preferences. Tags 1 and 2 show prompts, and other tags do nothing further.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.CheckUpdateActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

import java.util.HashMap;

/**
 * Implements ActionConstant and keeps no state, so any instance can be used from any request.
 */
public class CheckUpdateAction implements ActionConstant{
    public CheckUpdateAction() {

    }

    /**
     * Builds a new stateless callback on each call, so the request side can call it once per
     * transfer.
     */
    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {

            @Override
            public void handler(Context context, int tag,
                    final Bundle bundle) {
                try {
                    DialogFrame openDialog = new DialogFrame(context);
                    // The dialog is dismissed before the switch, so it closes for every tag,
                    // including an unknown one.
                    if (context instanceof CheckUpdateActivity) {
                        CheckUpdateActivity checkUpdateActivity = (CheckUpdateActivity) context;
                        checkUpdateActivity.getmCheckingDialog().dismiss();
                    }
                    switch (tag) {
                    case 0:
                        // The map is stored under the function number the request posts. If the
                        // key is missing, the map is null and the following get() throws, which
                        // the outer catch prints.
                        HashMap<String, String> versionInfo = (HashMap<String, String>) bundle
                                .getSerializable("205038");
                        // All four setters run before checkUpdate(), so the activity compares
                        // against the server values that just arrived.
                        if (context instanceof CheckUpdateActivity) {
                            CheckUpdateActivity checkUpdateActivity = (CheckUpdateActivity) context;
                            checkUpdateActivity.setmApkUrl(versionInfo.get("link_url"));
                            checkUpdateActivity.setmServerVersionCode(versionInfo.get("version_no"));
                            checkUpdateActivity.setmServerVersionName(versionInfo
                                    .get("version_name"));
                            checkUpdateActivity
                                    .setmUpdateDes(versionInfo.get("version_intro"));
                            checkUpdateActivity.checkUpdate();
                        } else if(context instanceof MainActivity){
                            SharedPreferences.Editor historyEditor = null;
                            try {
                                // A null or non-numeric version_no throws NumberFormatException
                                // before the editor is created. The finally block then finds no
                                // editor and leaves the preferences untouched.
                                int nServerVersionCode = Integer
                                        .valueOf(versionInfo.get("version_no"));
                                int nClientVersionCode = CheckUpdateActivity
                                        .getVersionCode(context);
                                historyEditor = context.getSharedPreferences(
                                        "UPDATE_HISTORY", Context.MODE_PRIVATE).edit();
                                // Example: server 12 against client 11 sets both flags to true.
                                // Server 11 against client 11 sets only SETTING_HAVE_NEW_UPDATE to
                                // false, and is_point_visible keeps whatever value it had.
                                if (nServerVersionCode > nClientVersionCode) {
                                    historyEditor.putBoolean(
                                            "SETTING_HAVE_NEW_UPDATE", true);
                                    historyEditor.putBoolean("is_point_visible", true);
                                } else {
                                    historyEditor.putBoolean(
                                            "SETTING_HAVE_NEW_UPDATE", false);
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } finally {
                               // Commits only when the editor was obtained, so a parse failure
                               // writes nothing.
                               if(historyEditor !=null){
                                   historyEditor.commit();
                               }
                            }
                        }
                        break;
                    case 1:
                        openDialog.prompt("没有版本更新");
                        break;
                    case 2:
                        openDialog.prompt("网络不给力，请重试");
                        break;
                    default:
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
    }

}
