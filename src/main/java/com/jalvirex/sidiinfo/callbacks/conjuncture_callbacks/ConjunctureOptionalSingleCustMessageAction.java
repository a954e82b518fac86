/*
 * Builds the UI callback that shows the user's watched single stocks on the main screen. On key
 * "true", with a MainActivity context and a fragment tagged "conjunctureFragment", it replaces the
 * cached "conjunctureOptionalSingleList" contents with the delivered rows and refreshes the
 * fragment's adapter. Both "true" and "false" make the single-stock list visible, hide the trade
 * list and the "optional_layout" hint, and store "false" under "optional_tag". The trade
 * counterpart stores "true" there, so the tag shows which of the two lists was last shown.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalSingleAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 自选个股信息刷新
 */

public class ConjunctureOptionalSingleCustMessageAction {
    /**
     * The member cache holds the list object that the single-stock adapter refreshes from.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    public CallBack.MessageCallBack custInfo() {
        return new CallBack.MessageCallBack() {
            @SuppressWarnings("unchecked")
            @Override
            public void handler(Context context, int i, Bundle bundle) {
                try {
                    Log.e("key", bundle.getString("key"));
                    String key = bundle.getString("key");
                    // A missing key makes equals throw, which the catch below prints, and the
                    // screen is left unchanged.
                    if (key.equals("true")) {// 发送成功
                        // This is an exact class match, so a subclass of MainActivity does not
                        // take this branch.
                        if (((Object) context).getClass().equals(MainActivity.class)) {
                            MainActivity activity = (MainActivity) context;
                            ArrayList<ConjunctureSingleEntity> conjunctureOptionalSingleList = (ArrayList<ConjunctureSingleEntity>) memberCache
                                    .getCacheItem("conjunctureOptionalSingleList");
                            ConjunctureFragment fragment = (ConjunctureFragment) activity
                                    .getSupportFragmentManager()
                                    .findFragmentByTag("conjunctureFragment");
                            // Without the fragment nothing is updated and "optional_tag" keeps its
                            // previous value.
                            if (fragment != null) {
                                ListView lv_Optional_single_stock = fragment.getLv_optional_single_stock();
                                ListView lv_Optional_trade_stock = fragment.getLv_optional_trade_stock();
                                ConjunctureOptionalSingleAdapter conjunctureOptionalSingleAdapter = fragment.getConjunctureOptionalSingleAdapter();
                                // The sender puts the row list as the only element of the "list"
                                // array, so the real rows are at index 0.
                                ArrayList<ConjunctureSingleEntity> alist = (ArrayList<ConjunctureSingleEntity>) bundle
                                        .getParcelableArrayList("list").get(0);
                               // Clearing an empty list changes nothing, so the result is the same
                               // either way: the cached list ends up holding exactly the delivered
                               // rows, with no duplicates from earlier deliveries.
                               if(conjunctureOptionalSingleList.size()>0)
                               {
                            	   conjunctureOptionalSingleList.clear();
                               }
                                // The cached list is changed in place, so anything holding the
                                // same reference sees the new rows without re-reading the cache.
                                conjunctureOptionalSingleList.addAll(alist);
    
                                // 显示更新
                                conjunctureOptionalSingleAdapter
                                        .notifyDataSetChanged();
    
                                // 设置特色布局提示不可见
                                LinearLayout layout = (LinearLayout) fragment.conjunctureOptionalShareView
                                        .findViewById(R.id.optional_layout);
    
                                // Single list shown, trade list hidden, so the two lists never
                                // show at once after this callback.
                                lv_Optional_single_stock.setVisibility(View.VISIBLE);
                                lv_Optional_trade_stock.setVisibility(View.GONE);
                                layout.setVisibility(View.GONE);
    
                                // 设置标记为false
                                String tag = "false";
                                // "false" here marks the single-stock view as current.
                                memberCache.addCacheItem("optional_tag", tag);
                            }
                        }
                    } else if (key.equals("false")) {// 发送失败
                        // The context is cast without a class test here: a non-MainActivity
                        // context or a missing fragment throws, the catch prints it, and nothing
                        // is changed.
                        MainActivity activity = (MainActivity) context;
                        ConjunctureFragment fragment = (ConjunctureFragment) activity.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
                        ListView lv_Optional_single_stock = fragment.getLv_optional_single_stock();
                        ListView lv_Optional_trade_stock = fragment.getLv_optional_trade_stock();

                        // 设置特色布局提示不可见
                        LinearLayout layout = (LinearLayout) fragment.conjunctureOptionalShareView.findViewById(R.id.optional_layout);
                        // Even after a failed load the single-stock list is shown, so it keeps
                        // whatever rows it already held.
                        lv_Optional_single_stock.setVisibility(View.VISIBLE);
                        lv_Optional_trade_stock.setVisibility(View.GONE);
                        layout.setVisibility(View.GONE);

                        // 设置标记为false
                        String tag = "false";
                        // The tag is set to the same "false" as on success, so the current view
                        // does not depend on whether the load worked.
                        memberCache.addCacheItem("optional_tag", tag);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }
}
