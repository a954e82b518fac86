/*
 * Builds the UI callback that finishes loading a news list on the conjuncture info screen. When
 * the bundle key is "true" and the context is exactly a ConjunctureInfoActivity, it appends the
 * delivered InfoListEntity rows to the cached "conjunctureinfoList" and refreshes the activity's
 * adapter. It then hides the info layout, shows the pull-down list and records "true" under
 * "infoSingleList_loadfinish". Any other key or context does nothing, and exceptions are only
 * printed.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureInfoActivity;
import com.jalvirex.sidiinfo.adapters.InfoSingleAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureInfoActivityCustMessageAction {
    
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    public CallBack.MessageCallBack custInfo(){
        
        return new CallBack.MessageCallBack() {
            
            @SuppressWarnings("unchecked")
            @Override
            public void handler(Context context, int where, Bundle bundle) {
                try {
                    Log.e("key", bundle.getString("key"));
                    String key = bundle.getString("key");
                    // A missing key makes equals throw, which the catch below absorbs; the class
                    // test is an exact match, so a subclass of the activity is ignored.
                    if(key.equals("true") && 
                            ((Object) context).getClass().equals(ConjunctureInfoActivity.class)){
                            ConjunctureInfoActivity activity = (ConjunctureInfoActivity) context;
                            if(activity!=null)
                            {
                            PullDownView cinfoPullDownView = (PullDownView) activity.findViewById(R.id.lv_conjuncture_info);
                            InfoSingleAdapter infoSingleAdapter = activity.getConjunctureinfoAdapter();
                            ArrayList<InfoListEntity> conjunctureinfoList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("conjunctureinfoList");

                            // The sender wraps the row list as the single element of the "list"
                            // array, so the real rows are at index 0.
                            ArrayList<InfoListEntity> alist_new = (ArrayList<InfoListEntity>) bundle.getParcelableArrayList("list").get(0);
                            // Rows are appended rather than replacing the cached contents, so each
                            // successful delivery grows the list by one batch.
                            conjunctureinfoList.addAll(alist_new);
                            
                            Log.e("22222222222222", conjunctureinfoList.size()+"");
                            // The adapter is told after the shared list has changed, so the
                            // refresh shows the newly added rows.
                            infoSingleAdapter.notifyDataSetChanged();
                            LinearLayout layout = (LinearLayout) activity.findViewById(R.id.conjuncture_info_layout);
                            cinfoPullDownView.notifyDidLoad();
                            layout.setVisibility(View.GONE);
                            cinfoPullDownView.setVisibility(View.VISIBLE);
                            // The stored value is the key itself, which is always "true" on this
                            // path.
                            memberCache.addCacheItem("infoSingleList_loadfinish", key);// 新闻数据加载成功
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
