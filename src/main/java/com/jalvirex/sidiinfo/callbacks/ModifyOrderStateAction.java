/*
 * Reacts to the result of the order-state change. The callback closes the progress display when
 * the context is a SubscribeProductActivity, opens PaySuccessActivity on tag 0, and shows the same
 * prompt for tags 1 and 2.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.PaySuccessActivity;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

public class ModifyOrderStateAction implements ActionConstant {

    MemberCache mCache = DataCache.getInstance().getCache();

    public ModifyOrderStateAction() {

    }

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {

            @Override
            public void handler(Context context, int tag, Bundle bundle) {
                DialogFrame openDialog = new DialogFrame(context);
                // Progress closes before the switch, so it ends for every tag.
                if (context instanceof SubscribeProductActivity) {
                    SubscribeProductActivity subscribeProductActivity = (SubscribeProductActivity) context;
                    subscribeProductActivity.closeProgress();
                }
                switch (tag) {
                // The error bundle that tag 1 carries is ignored, so the server's code and message
                // are not shown.
                case 1:
                case 2:
                    openDialog
                            .prompt("由于网络原因，订单状态修改失败，请联系蓝桥客服手动修改，抱歉。");
                    break;

                case 0:
                    // The activity is started from the context the framework passes into the
                    // callback.
                    context.startActivity(new Intent(context,
                                    PaySuccessActivity.class));
                    break;
                default:
                    break;
                }
            }
        };
    }

}
