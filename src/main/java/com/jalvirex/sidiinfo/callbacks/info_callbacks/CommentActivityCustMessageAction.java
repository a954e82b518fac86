/*
 * Builds the UI callback that a comment-list request hands back through transferAction to apply
 * its result on the comment screen. Whatever the "key" is, the handler first shows lv_comment and
 * hides comment_layout. For "true" it appends the received comments to the list cached under
 * "commentActivityList" and refreshes the list view's adapter. For "null" it shows a toast
 * inviting the first comment. Any exception is printed and swallowed, for example a missing key or
 * a context that is not a CommentActivity.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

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
import com.jalvirex.sidiinfo.adapters.CommentActivityAdapter;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class CommentActivityCustMessageAction {

    DataCache cache = DataCache.getInstance();
    /**
     * Taken from the shared DataCache when the action is built; the support and oppose actions
     * read "commentActivityList" from the same cache.
     */
    MemberCache memberCache = cache.getCache();

    public CallBack.MessageCallBack custInfo() {
        return new CallBack.MessageCallBack() {

            @Override
            public void handler(Context context, int what, Bundle bundle) {

                try {
                    String key = bundle.getString("key");

                    // The cast comes before the class checks below, so an unrelated context throws
                    // ClassCastException here and the catch ends the handler.
                    CommentActivity activity = (CommentActivity) context;
					ListView lv_comment = (ListView) activity.findViewById(R.id.lv_comment);
					LinearLayout comment_layout = (LinearLayout) activity.findViewById(R.id.comment_layout);
					lv_comment.setVisibility(View.VISIBLE);
					comment_layout.setVisibility(View.GONE);

                    // This is an exact class match, so a subclass of CommentActivity gets no
                    // update even though the views above were already switched.
                    if (key.equals("true") && context.getClass().equals(CommentActivity.class)) {
                    	ArrayList<CommentActivityEntity> commentActivityList = (ArrayList<CommentActivityEntity>) memberCache.getCacheItem("commentActivityList");
						// the single element of "list" is the ArrayList of comments put by the request
						ArrayList<CommentActivityEntity> list1 = (ArrayList<CommentActivityEntity>) (Object) bundle.getIntegerArrayList("list").get(0);
						// Appending keeps the comments already in the cached list, so each "true"
						// result adds its rows after them.
						commentActivityList.addAll(list1);
						CommentActivityAdapter commentActivityAdapter = (CommentActivityAdapter) lv_comment.getAdapter();
						commentActivityAdapter.notifyDataSetChanged();
                    }

					if (key.equals("null") && context.getClass().equals(CommentActivity.class)) {
						Toast.makeText(activity, "没有相关评论呢？马上评论吧！", Toast.LENGTH_SHORT).show();
					}

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

}
