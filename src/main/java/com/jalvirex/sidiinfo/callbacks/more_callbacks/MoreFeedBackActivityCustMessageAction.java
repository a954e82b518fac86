/*
 * Builds the UI-side handler for feedback-list loads sent by MoreFeedBackActivityCustRequest. It
 * branches on the bundle's key string together with the context's class, not on the message type.
 * With key "true" on MoreFeedbackActivity, the cached feedBackActivityList is emptied and refilled
 * in place from the bundle's list, the adapter is told to refresh, then the list is shown and the
 * loading layout hidden. With key "null" on CommentActivity it reveals the comment list, hides
 * loading and shows a toast.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CommentActivity;
import com.jalvirex.sidiinfo.activitys.MoreFeedbackActivity;
import com.jalvirex.sidiinfo.adapters.MoreFeedBackAdapter;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class MoreFeedBackActivityCustMessageAction {
	/** 缓存对象 */
	DataCache cache = DataCache.getInstance();
	/** 缓存对象 */
	MemberCache memberCache = cache.getCache();
	/**
	 * 意见反馈列表界面 消息执行类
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
        		String key = msgData.getString("key");
        		// Compares the exact runtime class, so a subclass would not match; a missing key
        		// gives null, and the equals call then throws, which the catch swallows.
        		if(key.equals("true") && context.getClass().equals(MoreFeedbackActivity.class)){
        			MoreFeedbackActivity moreFeedbackActivity = (MoreFeedbackActivity) context;
        			// 获得缓存
        			ArrayList<CommentActivityEntity> commentActivityEntitys = (ArrayList<CommentActivityEntity>)memberCache.getCacheItem("feedBackActivityList");
                    // 清空缓存
        			commentActivityEntitys.clear();
        			// 获得最新的数据
        			ArrayList datas = msgData.getIntegerArrayList("list");
        			// 添加到缓存中
        			commentActivityEntitys.addAll((ArrayList<CommentActivityEntity>)datas.get(0));
        			// 得到ListView
        			ListView lv_feedback = moreFeedbackActivity.getLv_feedback();
        			// 得到适配器
        			MoreFeedBackAdapter fa = moreFeedbackActivity.getFeedBackActivityAdapter();
        			// 通知数据更新视图
        			fa.notifyDataSetChanged();
        			// The list is shown and the loading layout hidden only after the cache and
        			// adapter are updated.
        			LinearLayout comment_layout = (LinearLayout)moreFeedbackActivity.findViewById(R.id.layout_loading);
        			lv_feedback.setVisibility(View.VISIBLE);
        			comment_layout.setVisibility(View.GONE);
        		}
        		// This is a separate if, not an else: a "null" key with a MoreFeedbackActivity
        		// context matches neither branch, and nothing happens.
        		if(key.equals("null") &&context.getClass().equals(CommentActivity.class)){
        			CommentActivity commentActivity = (CommentActivity) context;
        			LinearLayout comment_layout = (LinearLayout)commentActivity.findViewById(R.id.layout_loading);
        			ListView lv_comment = (ListView)commentActivity.findViewById(R.id.lv_comment);
        			lv_comment.setVisibility(View.VISIBLE);
        			comment_layout.setVisibility(View.GONE);
        			Toast.makeText(commentActivity, "没有相关评论呢？马上评论吧！", Toast.LENGTH_SHORT).show();
        		}
        	}catch(Exception e){
				e.printStackTrace();
			}
        }
      });
 }
}
