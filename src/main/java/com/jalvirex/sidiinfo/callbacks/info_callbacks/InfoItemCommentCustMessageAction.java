/*
 * Creates the UI-thread callback that runs after a comment is posted on a CommentActivity. When
 * the key is "true", the comments sent by the request are put at the front of the list cached as
 * "commentActivityList", and the ListView adapter is told to refresh. A success toast follows. Any
 * other key or context does nothing, and any exception is only printed.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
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

/**
 * 资讯详情页里的评论回调处理类
 */
public class InfoItemCommentCustMessageAction {    
    /**
     * The MemberCache is taken when this object is built and is read again each time the callback
     * runs.
     */
    DataCache cache = DataCache.getInstance();// 数据缓存
    MemberCache memberCache = cache.getCache();// 得到缓存
        
    /**
     * 返回数据处理
     * 
     * @return
     */
    public CallBack.MessageCallBack custInfo() {
        return new CallBack.MessageCallBack() {

            @Override
            public void handler(Context context, int what, Bundle bundle) {
                try {
                    String commentSuc = bundle.getString("key");
                    // Both the key and the exact context class must match before the cast on the
                    // next line.
                    if (commentSuc.equals("true") && context.getClass().equals(CommentActivity.class)) {
                        CommentActivity activity = (CommentActivity) context;
                        //得到评论list
                        ArrayList<CommentActivityEntity> commentList = (ArrayList) memberCache.getCacheItem("commentActivityList");
                        
                        // 请求类把评论list包装在list的第一项中
                        ArrayList<CommentActivityEntity> list = (ArrayList) ((ArrayList) bundle.getIntegerArrayList("list")).get(0);
                        
                        // New comments go in at index 0 so they appear at the top; for example, 5
                        // cached plus 1 new gives 6, with the new one first.
                        commentList.addAll(0, list);
                        //listview
                        ListView lv_comment = (ListView) activity.findViewById(R.id.lv_comment);
                        
                        // The adapter is only told to refresh and is not given the list, so the
                        // new rows appear only if it reads this same cached list.
                        CommentActivityAdapter commentActivityAdapter = (CommentActivityAdapter)lv_comment.getAdapter();
                        
                        commentActivityAdapter.notifyDataSetChanged();

                        Toast toast = Toast.makeText(activity.getBaseContext(), "评论成功！", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception e) {
                    // A missing cache entry, bundle list or adapter ends up here, and no toast is
                    // shown.
                    e.printStackTrace();
                }
            }
        };
    }
}
