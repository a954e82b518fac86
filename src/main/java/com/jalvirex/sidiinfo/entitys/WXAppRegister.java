/*
 * On each broadcast it receives, creates a WeChat API object for the receiving context and
 * registers the app id with it. The intent's contents are never read.
 */
package com.jalvirex.sidiinfo.entitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXAppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

}
