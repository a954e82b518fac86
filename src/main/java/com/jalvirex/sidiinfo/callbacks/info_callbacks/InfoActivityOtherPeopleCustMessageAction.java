/*
 * Builds a message callback that fills a list of InfoActivityOtherPeopleEntity on either
 * InfoActivity or ExpressDetailActivity. The screen is chosen from the class of the passed
 * Context. The callback acts only when the bundle key is "true"; the status argument is never
 * read. It copies the result into the cached "otherPeopleList", sets a new adapter and sizes the
 * list at 70 dp per entry. An empty result hides the list and, depending on the screen, its
 * container or loading view. Exceptions are logged.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressDetailActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.adapters.InfoActivityOtherPeopleAdapter;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;

public class InfoActivityOtherPeopleCustMessageAction {

    /**
     * Shared by every callback custInfo returns from this instance.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    /**
     * @Description 咨询资讯界面打开时其它人查看过该股票或相关板块
     */
    public CallBack.MessageCallBack custInfo() {

        // aList and otherList are fields of the anonymous callback and are overwritten on each
        // call.
        CallBack.MessageCallBack messageCallBack = new CallBack.MessageCallBack() {

            private ArrayList<InfoActivityOtherPeopleEntity> aList;
            private ArrayList<InfoActivityOtherPeopleEntity> otherList;

            @Override
            public void handler(Context context, int status, Bundle data) {

                try {
                    String key = data.getString("key");

                    // Any key other than "true" does nothing; a missing key makes equals throw and
                    // the call ends in the log.
                    if (key.equals("true")) {
                        // Exact class equality: a subclass of InfoActivity skips this branch,
                        // while the ExpressDetailActivity branch below uses instanceof and accepts
                        // subclasses.
                        if (context.getClass().equals(InfoActivity.class)) {

                            final InfoActivity activity = (InfoActivity) context;

                            if (activity != null) {
                                ArrayList arraylist = data.getParcelableArrayList("list");

                                // Element 0 of the "list" entry holds the entity list itself.
                                aList = (ArrayList<InfoActivityOtherPeopleEntity>) arraylist.get(0);
                                otherList = (ArrayList<InfoActivityOtherPeopleEntity>) memberCache.getCacheItem("otherPeopleList");

                                ListView lv_info_other = activity.getLv_info_other();

                                View view = activity.findViewById(R.id.lay_other_people);

                                // An empty result hides both the list and the "lay_other_people"
                                // container.
                                if (aList.size() > 0) {
                                    // The cached list is cleared first so it mirrors only the
                                    // latest result; if nothing is cached under "otherPeopleList"
                                    // this throws and is logged.
                                    otherList.clear();
                                    otherList.addAll(aList);
                                    ScrollView view1 = (ScrollView) activity.findViewById(R.id.info_sv);
                                    InfoActivityOtherPeopleAdapter adapter = new InfoActivityOtherPeopleAdapter(activity, aList);
                                    lv_info_other.setAdapter(adapter);
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lv_info_other.getLayoutParams(); //取列表当前的布局参数
                                    // Height is dipTopx(70) times the entry count; if 70 dp
                                    // converts to 210 px, 4 entries give 840 px. otherList has
                                    // aList's size here because it was just refilled from it.
                                    int px = Tools.dipTopx(activity, 70);
                                    px = px * otherList.size();
                                    linearParams.height = px;// 按条目数计算列表高度
                                    lv_info_other.setLayoutParams(linearParams); //应用设置好的布局参数
                                    lv_info_other.setVisibility(View.VISIBLE);
                                } else if (activity != null) {
                                    lv_info_other.setVisibility(View.GONE);
                                    view.setVisibility(View.GONE);
                                }

                            }
                        }
                        if (context instanceof ExpressDetailActivity){
                            final ExpressDetailActivity activity = (ExpressDetailActivity) context;

                            ArrayList arraylist = data.getParcelableArrayList("list");

                            // Same unwrapping as on InfoActivity.
                            aList = (ArrayList<InfoActivityOtherPeopleEntity>) arraylist.get(0);
                            otherList = (ArrayList<InfoActivityOtherPeopleEntity>) memberCache.getCacheItem("otherPeopleList");

                            ListView lv_info_other = activity.getLv_info_other();

                            // On this screen the loading view is hidden once the result arrives.
                            // With an empty result the list is hidden as well.
                            LinearLayout llDataLoading=activity.getLl_data_loading();

                            // Both branches hide the loading view; the empty branch hides the list
                            // as well.
                            if (aList.size() > 0) {
                                otherList.clear();
                                otherList.addAll(aList);
                                InfoActivityOtherPeopleAdapter adapter = new InfoActivityOtherPeopleAdapter(activity, aList);
                                lv_info_other.setAdapter(adapter);
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lv_info_other.getLayoutParams(); //取列表当前的布局参数
                                // Same 70 dp per entry sizing as on InfoActivity, based on the
                                // refilled cached list's size.
                                int px = Tools.dipTopx(activity, 70);
                                px = px * otherList.size();
                                linearParams.height = px;// 按条目数计算列表高度
                                lv_info_other.setLayoutParams(linearParams); //应用设置好的布局参数
                                llDataLoading.setVisibility(View.GONE);
                                lv_info_other.setVisibility(View.VISIBLE);
                            } else if (activity != null) {
                                llDataLoading.setVisibility(View.GONE);
                                lv_info_other.setVisibility(View.GONE);
                            }
                        }

                    }
                } catch (Exception e) {
                    Logger.info(InfoActivityOtherPeopleCustMessageAction.class,"相关资讯或相关股票异常!",e);
                }
            }
        };


        return messageCallBack;
    }
}
