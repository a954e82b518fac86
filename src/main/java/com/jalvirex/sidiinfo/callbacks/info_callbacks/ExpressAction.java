/*
 * Applies the result of the first-page express request to ExpressActivity. On status 0 it empties
 * the list cached under "infoMacroscopicEntityList" and refills it with the fetched entries. It
 * then ends the pull-down refresh, notifies the screen's adapter, swaps the loading view for the
 * content view and writes both "szsssd_*" finish flags to the member cache. On status 1 it shows
 * the carried message, ends the refresh and sets only the refresh flag. Nothing happens while the
 * activity's static accessor returns null, and any exception is logged rather than rethrown.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressActivity;
import com.jalvirex.sidiinfo.adapters.InfoMacroscopicAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.tools.ToastUtil;

import java.util.ArrayList;

public class ExpressAction implements CallBack.MessageCallBack {

    private XListView lvPulldownView;
    /**
     * Comes from the DataCache singleton, so the entity list read here and the flags written here
     * are the ones other users of that cache see.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();
    private RelativeLayout llContentView;//内容视图
    private LinearLayout llLoading;//加载视图
    private ArrayList<InfoListEntity> infoMacroscopicEntityList;
    private InfoMacroscopicAdapter infoMacroscopicAdapter;
    private ExpressActivity expressActivity;

    private Message message;
    private Bundle data;


    private ArrayList expressInfoList;

    @Override
    public void handler(Context context, int status, Bundle data) {
        try {

            // ExpressRequest sends "true" on success, and that value becomes both finish flags;
            // status 1 bundles carry no key, so it is null there and unused.
            String key = data.getString("key");

            // With no live screen the method returns before stopping the refresh or writing any
            // flag.
            expressActivity = ExpressActivity.getexpressActivity();

            if (expressActivity == null) {
                return;
            }

            switch (status) {

                case 0: {

                    infoMacroscopicEntityList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicEntityList");

                    // The entry is a one-element list whose element 0 is the entity list, or null
                    // when the offline query returned null.
                    expressInfoList = data.getIntegerArrayList("expressInfoList");

                    ArrayList<InfoListEntity> alist = (ArrayList<InfoListEntity>) expressInfoList.get(0);

                    // With nothing read the wrapped list is null: the refresh still ends.
                    if (alist == null) {
                        ToastUtil.showToastInfo(context, "未查询到上证实时速递资讯!");
                        ((XListView) expressActivity.findViewById(R.id.lv_pulldown_view)).stopRefresh();
                        memberCache.addCacheItem("szsssd_refreshfinish", "true");
                    } else {

                        // Clearing before addAll makes a refresh replace the shown items rather
                        // than append them; a missing cached list throws here and ends in the log.
                        infoMacroscopicEntityList.clear();
                        infoMacroscopicEntityList.addAll(alist);

                        lvPulldownView = (XListView) expressActivity.findViewById(R.id.lv_pulldown_view);
                        lvPulldownView.stopRefresh();
                        llContentView = expressActivity.getLlContentView();
                        llLoading = expressActivity.getLlLoading();
                        infoMacroscopicAdapter = expressActivity.getInfoMacroscopicAdapter();
                        // Called only after the cached list has been refilled.
                        infoMacroscopicAdapter.notifyDataSetChanged();

                        llLoading.setVisibility(View.GONE);
                        llContentView.setVisibility(View.VISIBLE);

                        // Both flags get the same key value, so a refresh also marks loading as
                        // finished.
                        memberCache.addCacheItem("szsssd_loadfinish", key);
                        memberCache.addCacheItem("szsssd_refreshfinish", key);
                    }

                    break;
                }
                // Status 1 carries only "messageInfo" and ends the refresh; any other status is
                // ignored.
                case 1: {// 接口返回异常信息
                    ToastUtil.showToastInfo(context, data.getString("messageInfo"));
                    ((XListView) expressActivity.findViewById(R.id.lv_pulldown_view)).stopRefresh();
                    memberCache.addCacheItem("szsssd_refreshfinish", "true");
                    break;
                }

            }
        } catch (Exception e) {
            Logger.info(ExpressAction.class, "获取上证实时速递信息异常!", e);
        }

    }

}
