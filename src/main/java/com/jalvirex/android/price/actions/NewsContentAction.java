/*
 * Supplies a callback that, when a request succeeds and the context is a NewsContentActivity,
 * posts empty message 1 to that activity's Handler; other outcomes change nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class NewsContentAction implements ActionConstant {
    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int command, Bundle actionRet) {
                switch (command) {

                    case SUCCESS:
                        // This casts the passed context instead of using a getInstance() lookup,
                        // so the message goes to the very activity handed to the callback.
                        if (context instanceof NewsContentActivity) {
                            ((NewsContentActivity) context).getmHandler().sendEmptyMessage(1);
                        }
                        break;
                    case ERROR:

                        break;
                }
            }
        };
    }
}
