/*
 * Builds the UI-side handler for the result of sending feedback, driven by
 * MoreFeedBackSendCustRequest. Message type 0 means the server accepted the entry: a new entity
 * carrying the text from the input box's tag is inserted at the head of the cached
 * feedBackActivityList, the hint is reset, the adapter refreshed and a toast shown. Any other type
 * reads the bundle's key and shows a toast for two known codes. Exceptions, including a wrong
 * context type, are printed and dropped.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MoreFeedbackActivity;
import com.jalvirex.sidiinfo.adapters.MoreFeedBackAdapter;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class MoreFeedBackSendCustMessageAction {
	
	/** 缓存对象 */
	DataCache cache = DataCache.getInstance();
	/** 缓存对象 */
	MemberCache memberCache = cache.getCache();
	/**
	 * 意见反馈发送 消息执行类
	 * @return
	 */
	public CallBack.MessageCallBack custInfo(){
	     return  (new CallBack.MessageCallBack() {
	            /**
	             * 处理消息
	             * @param context    上下文对象
	             * @param msgType    消息类型
	             * @param msgData    消息数据
	             */
	  @Override
	  public void handler(Context context, int msgType, Bundle msgData){
        	try{
        		if(msgType == 0){
        			MoreFeedbackActivity moreFeedbackActivity = (MoreFeedbackActivity) context;
        			// 获得缓存
        			ArrayList<CommentActivityEntity> commentActivityEntitys = (ArrayList<CommentActivityEntity>)memberCache.getCacheItem("feedBackActivityList");
        			EditText et_comment = (EditText) moreFeedbackActivity.findViewById(R.id.et_comment);
        			ArrayList<CommentActivityEntity> commentActivityEntitys1 = new ArrayList<CommentActivityEntity>();
        			CommentActivityEntity commentActivityEntity = new CommentActivityEntity();
        			// The text comes from the EditText's tag, not its content, so the sender must
        			// have set that tag; a null tag makes toString throw, which the catch below
        			// handles.
        			commentActivityEntity.setSuggestion(et_comment.getTag().toString());
        			commentActivityEntitys1.add(commentActivityEntity);
        			// 将数据添加到缓存中
        			commentActivityEntitys.addAll(0, commentActivityEntitys1);
        			// 重置输入框提示文字
        			et_comment.setHint("请输入您的建议...");
        			// 得到适配器
        			MoreFeedBackAdapter fa = moreFeedbackActivity.getFeedBackActivityAdapter();
        			// 通知数据更新视图
        			fa.notifyDataSetChanged();
        			Toast.makeText(moreFeedbackActivity.getBaseContext(), "意见反馈成功，您可以在此界面查看我们客户的答复！", Toast.LENGTH_SHORT).show();
        		}else{
        			// Keys are the server error codes as decimal strings, put by
        			// MoreFeedBackSendCustRequest; because the keys differ, at most one of these
        			// ifs matches.
        			String key = msgData.getString("key");
            		if(key.equals("-20502801")){
            			MoreFeedbackActivity moreFeedbackActivity = (MoreFeedbackActivity) context;
            			Toast.makeText(moreFeedbackActivity.getBaseContext(), "您尚未登录,不能进行意见反馈！", Toast.LENGTH_SHORT).show();
            		}
            		if(key.equals("-20502802")){
            			MoreFeedbackActivity moreFeedbackActivity = (MoreFeedbackActivity) context;
            			Toast.makeText(moreFeedbackActivity.getBaseContext(), "意见反馈内容不能为空！", Toast.LENGTH_SHORT).show();
            		}
            		if(key.equals("-20502803")){
            		
            		}
        		}
        	}catch(Exception e){
				e.printStackTrace();
			}
        }
      });
   }
}
