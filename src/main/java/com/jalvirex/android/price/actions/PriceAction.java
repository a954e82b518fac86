/*
 * Dispatches request outcomes to one of several price screens, chosen by the integer "flag" in the
 * result bundle rather than by the context. On SUCCESS each flag reaches its screen through a
 * static getInstance() lookup, either as an empty Handler message or as an OnReceiveData() call.
 * On ERROR and CONNECTION_ERROR the matching screen is switched to its error state, but only when
 * the context is a PriceActivity. TIMEOUT_ERROR and unknown commands do nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class PriceAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int command, Bundle actionRet) {
                // Bundle.getInt returns 0 when "flag" is absent, and 0 matches no case in any
                // inner switch, so such a result is ignored.
                int strFlag = actionRet.getInt("flag");
                switch (command) {
                    // 请求成功时候的处理
                    case SUCCESS:
                        // Flags 1 and 5 both go to PriceHuShenActivity, as messages 0 and 1, so
                        // its Handler tells them apart by message code.
                        switch (strFlag) {
                            case 1:
                                PriceHuShenActivity.getInstance().getmHandler().sendEmptyMessage(0);
                                break;
                            case 3:
                                PriceMoreActivity.getInstance().OnReceiveData();
                                break;
                            case 2:
                                PriceExponentActivity.getInstance().OnReceiveData();
                                break;
                            case 5:
                                PriceHuShenActivity.getInstance().getmHandler().sendEmptyMessage(1);
                                break;
                            case 4:
                                // When the activity exists, flag 4 always calls initCtrl(3000L),
                                // but sends refresh message 1 only while PriceActivity's
                                // popupWindow is not showing.
                                if (PriceOptionalActivity.getInstance() != null) {
                                    PriceOptionalActivity.getInstance().initCtrl( 3000L );//3秒请求idx
                                   	//若股票列表时，Activity 停留在当前界面上，则刷新APP
                                   	if ( !PriceActivity.getInstance().popupWindow.isShowing() ) {
                                   		PriceOptionalActivity.getInstance().getmHandler().sendEmptyMessage(1);
    								}
                                }
                                break;
                            case 6:
                                // Flag 6 sends message 0 to the same PriceOptionalActivity Handler
                                // that flag 4 sends message 1 to.
                                PriceOptionalActivity.getInstance().getmHandler().sendEmptyMessage(0);
                                break;
                        }
                        break;
                    // 请求失败返回时候的处理
                    case ERROR:
                        // Error handling is limited to a PriceActivity context; from any other
                        // context the failure leaves every screen unchanged.
                        if (context instanceof PriceActivity) {
                            // Only flags 1 to 4 have cases here; a failure for flag 5 or 6 changes
                            // nothing.
                            switch (strFlag) {
                                case 1:
                                    // Flag 1 hides the loading row and the scroll view, shows the
                                    // error row, and then calls onErrorComplete on the scroll
                                    // view.
                                    PriceHuShenActivity.getInstance().llLoading.setVisibility(View.GONE);
                                    PriceHuShenActivity.getInstance().llLoadingError.setVisibility(View.VISIBLE);
                                    PriceHuShenActivity.getInstance().customizationScrollView.setVisibility( View.GONE );
                                    PriceHuShenActivity.getInstance().customizationScrollView.onErrorComplete();
                                    break;
                                case 3:
                                    // Flags 3 and 4 only call onErrorComplete on their list view;
                                    // their loading and error rows are not touched.
                                    PriceMoreActivity.getInstance().more_scrollview.onErrorComplete();
                                    break;
                                case 2:
                                    PriceExponentActivity.getInstance().llLoading.setVisibility(View.GONE);
                                    PriceExponentActivity.getInstance().llLoadingError.setVisibility(View.VISIBLE);
                                    PriceExponentActivity.getInstance().customizationScrollView.setVisibility( View.GONE );
                                    break;
                                case 4:
                                	PriceOptionalActivity.getInstance().optionCustomListView.onErrorComplete();
                                	break;
                            }
                        }
                        break;
                    // 请求时间超时时候的处理
                    case TIMEOUT_ERROR:

                        // A timeout leaves every screen as it is, including any loading row
                        // already shown.
                        break;
                    // 连接错误的处理
                    case CONNECTION_ERROR:
                        if (context instanceof PriceActivity) {
                            switch (strFlag) {
                                case 1:
                                    // On a connection error, flag 1 only calls onErrorComplete.
                                    // ERROR also swaps PriceHuShenActivity's loading row for its
                                    // error row and hides the scroll view.
                                    PriceHuShenActivity.getInstance().customizationScrollView.onErrorComplete();
                                    break;
                                case 3:
                                    PriceMoreActivity.getInstance().more_scrollview.onErrorComplete();
                                    break;
                                case 2:
                                    // Flag 2 is handled the same way as under ERROR.
                                    PriceExponentActivity.getInstance().llLoading.setVisibility(View.GONE);
                                    PriceExponentActivity.getInstance().llLoadingError.setVisibility(View.VISIBLE);
                                    PriceExponentActivity.getInstance().customizationScrollView.setVisibility( View.GONE );
                                    break;
                                case 4:
                                	PriceOptionalActivity.getInstance().optionCustomListView.onErrorComplete();
                                	break;
                            }
                        }
                        break;
                }
            }
        };
    }
}
