/*
 * Supplies a callback that, on SUCCESS, reads the bundle's "flag" to decide which list screen gets
 * empty message 0: PriceListActivity for 1, PriceBusinessListActivity for 2. A connection error
 * shows a long Toast instead.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class PriceListAction implements ActionConstant {
    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int command, Bundle actionRet) {
                switch (command) {
                    case SUCCESS:
                        // The flag is read only on success; an absent flag reads as 0 and notifies
                        // neither screen.
                        int sessionFlag = actionRet.getInt( "flag" );
                        switch ( sessionFlag )
                        {
                            case 1:
                                PriceListActivity.getInstance().getmHandler().sendEmptyMessage(0);
                                break;
                            case 2:
                            	PriceBusinessListActivity.getInstance().getmHandler().sendEmptyMessage(0);
                                break;
                        }

                        break;
                    case ERROR:

                        break;
                    case CONNECTION_ERROR:

                        // The Toast uses the passed context, so it appears regardless of which
                        // screen that context is.
                        Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
    }
}
