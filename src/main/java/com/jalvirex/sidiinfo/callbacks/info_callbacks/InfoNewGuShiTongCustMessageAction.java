/*
 * Supplies a message callback that only reads the bundle's "key" and logs it along with whether it
 * is null, changing no UI or cache state.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.v3.uitl.Log;

//获取消息 反展示一个UI界面 
public class InfoNewGuShiTongCustMessageAction {
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle msg) {
				//接收调度服务传过来的消息：	
					String key = msg.getString("key");	
					// A null msg would throw NullPointerException here, since nothing catches it.
					Log.e("key是否为空", (key==null)+"-88888888888888-"+key);
				
			}

		};
	}

}
