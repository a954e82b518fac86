/*
 * Builds the UI callback that applies the result of a support vote on a comment. For "true" it
 * looks up the cached comment with the bundle's comment_id and adds one to its support count. It
 * then refreshes the activity's adapter and shows a success toast. For "two" it only shows a toast
 * refusing a repeated support.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.CommentActivity;
import com.jalvirex.sidiinfo.adapters.CommentActivityAdapter;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class CommentActivitySupportCustMessageAction {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle bundle) {

				try {
					String key = bundle.getString("key");
					if (key.equals("true") && context.getClass().equals(CommentActivity.class)) {
						CommentActivity activity = (CommentActivity) context;
						String comment_id = bundle.getString("comment_id");
						ArrayList<CommentActivityEntity> commentActivityList = (ArrayList<CommentActivityEntity>) memberCache.getCacheItem("commentActivityList");
						// Stops at the first match; with no match the list stays as it was, yet
						// the refresh and the success toast still follow.
						for(int j = 0; j < commentActivityList.size(); j++) {
							if(commentActivityList.get(j).getComment_id().equals(comment_id)) {
								// The count is a string, so "0" becomes 1 and is written back as
								// "1"; bad text throws NumberFormatException, the only exception
								// caught.
								int num = Integer.parseInt(commentActivityList.get(j).getSupport_num()) + 1;
								commentActivityList.get(j).setSupport_num(String.valueOf(num));
								break;
							}
						}
						CommentActivityAdapter commentActivityAdapter = activity.getCommentActivityAdapter();
						commentActivityAdapter.notifyDataSetChanged();
						Toast.makeText(activity, "支持成功！", Toast.LENGTH_SHORT)
								.show();
					}
					if(key.equals("two") && context.getClass().equals(CommentActivity.class)) {
						CommentActivity activity = (CommentActivity) context;
						Toast.makeText(activity, "您已支持，不能重复支持！", Toast.LENGTH_SHORT)
								.show();
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		};
	}

}
