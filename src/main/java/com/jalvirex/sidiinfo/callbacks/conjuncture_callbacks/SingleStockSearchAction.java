/*
 * Defines the status codes that the search requests send, and the UI callback that applies each
 * one to a SingleStockSearchActivity. On OK it hides the loading view, unwraps the result list,
 * gives it to the activity and its adapter, and shows or hides the no-data hint. SERVER_ERROR and
 * NETWORK_ERROR each show a prompt dialog instead. The callback casts the context to
 * SingleStockSearchActivity, so it only works when that activity receives the message.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.SingleStockSearchActivity;
import com.jalvirex.sidiinfo.entitys.StockInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SingleStockSearchAction {
    /**
     * These values are passed as the status argument of transferAction, and the switch below
     * matches on them.
     */
    public static final int OK = 0;
    public static final int SERVER_ERROR = 1;
    public static final int NETWORK_ERROR = 2;

    public CallBack.MessageCallBack update(){
        return new CallBack.MessageCallBack() {
            public void handler(Context paramContext, int status, Bundle bundle) {
                try {
                    List<StockInfoEntity> data = null;
                    // The dialog is built for every status, including OK, where it goes unused.
                    DialogFrame frame = new DialogFrame(paramContext);
                    switch (status) {
                        case OK:
                            ((SingleStockSearchActivity)paramContext).getmLoadingView().setVisibility(View.GONE);
                            // The bundle must hold a list whose element 0 is the List of
                            // StockInfoEntity; both search requests build it that way.
                            ArrayList<Object> list = (ArrayList<Object>) bundle.get("data");
                            data = (List<StockInfoEntity>) list.get(0);
                            ((SingleStockSearchActivity)paramContext).setmData(data);
                            ((SingleStockSearchActivity)paramContext).getmAdapter().setmData(data);
                            ((SingleStockSearchActivity)paramContext).getmAdapter().notifyDataSetChanged();
                            // An empty result shows the no-data hint, and a non-empty one hides it
                            // again, clearing any hint left by an earlier empty search.
                            if(data.size() < 1){
                                ((SingleStockSearchActivity)paramContext).getmNoDataHint().setVisibility(View.VISIBLE);
                            }else {
                                ((SingleStockSearchActivity)paramContext).getmNoDataHint().setVisibility(View.GONE);
                            }
                            break;
                        case SERVER_ERROR:
                            // Reads the error_code and msg strings that SingleStockSearchRequest
                            // puts into its SERVER_ERROR bundle.
                            frame.prompt("调用接口异常：错误代码（"+bundle.get("error_code")+"），异常信息（"+bundle.get("msg")+"）");
                            break;
                        case NETWORK_ERROR:
                            // NETWORK_ERROR is sent with a null bundle, so this branch never reads
                            // the bundle.
                            frame.prompt("网络不给力，请重试");
                            break;
                    }
                } catch (Exception e) {
                    // A failed cast, a null bundle on OK, or a missing list element lands here and
                    // is only printed.
                    e.printStackTrace();
                }
            }
        };
    }
}
