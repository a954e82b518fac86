/*
 * Supplies a callback whose SUCCESS, ERROR and CONNECTION_ERROR branches each test for a
 * PriceListActivity context; every test has an empty body, so no command alters any state or view.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class PriceListHotAciton implements ActionConstant {

    /**
     * Each call returns a new anonymous callback; it keeps no fields of its own, so separate
     * instances behave identically.
     */
    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int command, Bundle actionRet) {
                switch (command) {

                    case SUCCESS:
                        if ( context instanceof PriceListActivity )
                        {

                        }
                        break;
                    case ERROR:
                        if ( context instanceof PriceListActivity )
                        {

                        }
                        break;
                    case CONNECTION_ERROR:
                        if ( context instanceof PriceListActivity )
                        {

                        }
                        break;
                }
            }
        };
    }
}
