/*
 * Works with ExpressSecondRequest as ExpressAction works with ExpressRequest, but for load-more.
 * Fetched entries are appended to the cached list, the list's load-more rather than its refresh is
 * stopped, and only "szsssd_loadfinish" is written. It leaves the refresh flag alone. A null
 * activity or any exception ends the call with nothing shown, the exception being logged.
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

/**
 * 该callbacks类用于，
 * 将请求后台数据处理完后，
 * 返回给ExpressActivity界面信息，
 * 如果处理成功，将给界面复值并进行刷新操作，
 * 如果失败，则弹出错误提示信息
 */
public class ExpressSecondAction  implements CallBack.MessageCallBack {

    private XListView lvPulldownView;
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
            // ExpressSecondRequest sends "true" on success and it becomes the load-finish flag's
            // value; status 1 bundles have no key.
            String key = data.getString("key");

            expressActivity = ExpressActivity.getexpressActivity();

            if (expressActivity == null) {
                return;
            }

            switch (status) {
                case 0:
                {
                    infoMacroscopicEntityList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicEntityList");
                    expressInfoList = data.getIntegerArrayList("expressInfoList");
                    // ExpressSecondRequest always sends a non-null list with status 0, so from it
                    // the null branch is not taken and an empty page simply appends nothing.
                    ArrayList<InfoListEntity>  alist = (ArrayList<InfoListEntity>) expressInfoList.get(0);
                    if (alist == null) {
                        ToastUtil.showToastInfo(context, "未查询到上证实时速递资讯!");
                        ((XListView) expressActivity.findViewById(R.id.lv_pulldown_view)).stopLoadMore();
                        memberCache.addCacheItem("szsssd_loadfinish", "true");
                    } else {
                        // Appends to what is shown: 20 items plus a page of 10 gives 30.
                        infoMacroscopicEntityList.addAll(alist);
                        lvPulldownView = (XListView) expressActivity.findViewById(R.id.lv_pulldown_view);
                        lvPulldownView.stopLoadMore();
                        llContentView = expressActivity.getLlContentView();
                        llLoading = expressActivity.getLlLoading();
                        infoMacroscopicAdapter = expressActivity.getInfoMacroscopicAdapter();
                        infoMacroscopicAdapter.notifyDataSetChanged();
                        llLoading.setVisibility(View.GONE);
                        llContentView.setVisibility(View.VISIBLE);
                        // The refresh flag is not touched, so a load-more never marks a refresh as
                        // done.
                        memberCache.addCacheItem("szsssd_loadfinish", key);
                    }
                    break;
                }
                // Any message the request sends is shown as a toast, and the load-more ends.
                case 1: {// 接口返回异常信息
                    ToastUtil.showToastInfo(context, data.getString("messageInfo"));
                    ((XListView) expressActivity.findViewById(R.id.lv_pulldown_view)).stopLoadMore();
                    memberCache.addCacheItem("szsssd_loadfinish", "true");
                    break;
                }
            }

        }catch (Exception e){
            Logger.info(ExpressSecondAction.class, "获取上证实时速递信息异常!", e);
        }

    }
}
