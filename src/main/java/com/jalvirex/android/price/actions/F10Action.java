/*
 * Supplies a callback that, on SUCCESS, has NewsMoreActivity process received data; any other
 * command code passes through the switch with no effect.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class F10Action implements ActionConstant{
	
	 public CallBack.MessageCallBack update() {
	        return new CallBack.MessageCallBack() {
	            @Override
	            public void handler(Context context, int command, Bundle actionRet) {
	                switch( command ) {
	                // 请求成功时候的处理
	                case SUCCESS:
	                	// The type test is on the passed context, but the call goes to the
	                	// instance returned by NewsMoreActivity.getInstance(), which need not be
	                	// the same object.
	                	if( context instanceof NewsMoreActivity )
						{
	                		NewsMoreActivity.getInstance().OnReceiveData();
						}
	                	break;
	                }
	            }
	        };
	    }
}
