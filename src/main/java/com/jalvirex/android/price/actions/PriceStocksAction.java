/*
 * Supplies a callback that, on SUCCESS with a PriceStocksActivity context, makes
 * PriceStocksActivity process received data; ERROR and other commands change nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class PriceStocksAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int command, Bundle actionRet) {
                switch (command) {
                    case SUCCESS:
                        // The type test checks the passed context, but OnReceiveData runs on the
                        // instance returned by PriceStocksActivity.getInstance(), which need not
                        // be the same object.
                        if (context instanceof PriceStocksActivity) {
                            PriceStocksActivity.getInstance().OnReceiveData();
                        }
                        break;
                    case ERROR:

                        break;
                }
            }
        };
    }
}
