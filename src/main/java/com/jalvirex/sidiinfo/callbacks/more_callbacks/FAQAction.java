/*
 * Builds the UI-side callback for FAQ loads. FAQRequest sends OK, SERVER_ERROR or NETWORK_ERROR
 * with a Bundle, and the returned handler either prompts a dialog or pushes the loaded list into
 * FAQActivity and its adapter. Any other message type does nothing, and exceptions are printed
 * rather than rethrown.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.FAQActivity;
import com.jalvirex.sidiinfo.adapters.FAQAdapter;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

/**
 * 
 *  功能：FAQ界面请求数据消息执行类
 */

public class FAQAction {
	/** 服务器出现异常*/
	public final static int SERVER_ERROR = 1;
	/** 网络不给力，请求数据失败*/
	public final static int NETWORK_ERROR = 2;
	/** 成功 */
	public final static int OK = 0;

	/**
	 * A new stateless handler is created per call, which is why FAQRequest calls this for each
	 * transfer.
	 */
	public CallBack.MessageCallBack update() {
		
		return new CallBack.MessageCallBack() {
			/**
			 * 处理消息
			 * @param context    上下文对象
			 * @param msgType    消息类型
			 * @param msgData    消息数据
			 */
			@Override
			public void handler(Context context, int msgType, Bundle msgData){
				try {
					DialogFrame df = new DialogFrame(context);
					switch (msgType){
						case SERVER_ERROR:
							// Reads error_code and msg as FAQRequest puts them; a missing key
							// shows up as the text null.
							df.prompt("调用接口异常：错误代码（"+msgData.get("error_code")+"），异常信息（"+msgData.get("msg")+"）");
							break;
						case OK:
							// The cast assumes the context is FAQActivity; any other context
							// throws ClassCastException, which the catch below swallows.
							FAQActivity FAQActivity = (FAQActivity)context;
							// The list was stored with putParcelableArrayList and is only read
							// back here; its element 0 is the entity list itself.
							ArrayList dataList = msgData.getIntegerArrayList("data");
							//取出请求到的数据
							ArrayList<CommentActivityEntity> mFAQData = (ArrayList<CommentActivityEntity>)dataList.get(0);
							//关闭Loading遮挡动画
							FAQActivity.getmLoadingView().setVisibility(View.GONE);
							//list的数据处理
							FAQActivity.setmFAQData(mFAQData);
							// The existing adapter is updated in place, so the list must already
							// have an FAQAdapter set.
							FAQAdapter adapter = (FAQAdapter)FAQActivity.getmFAQList().getAdapter();
							adapter.setAlist(mFAQData);
							adapter.notifyDataSetChanged();
							break;
						case NETWORK_ERROR:
							df.prompt("网络不给力，请重试");
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

	}

}
