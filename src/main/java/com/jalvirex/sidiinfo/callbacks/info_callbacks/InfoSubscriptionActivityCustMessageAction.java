/*
 * Builds the display callback that shows one article on InfoSubscriptionActivity. The callback
 * takes the row list from element 0 of the bundle's "list", puts the first row's publish_date into
 * the date label, renders its content as HTML, then shows the scroll view and hides the list view
 * and the reading layout. For two fixed product names it also starts an UpdateSzzzdScanNumRequest
 * task with the article id and the current user id.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;
import java.util.Map;

/**
 * 股市早知道数据显示消息类
 */
public class InfoSubscriptionActivityCustMessageAction {
	private InfoSubscriptionActivity activity;
	private MemberCache memberCache = DataCache.getInstance().getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int requestCode, Bundle bundle) {
				try {

					@SuppressWarnings("unchecked")
					ArrayList<Map<String, String>> latestNews = (ArrayList<Map<String, String>>) bundle
							.getParcelableArrayList("list").get(0);

					// Only a context whose class is exactly InfoSubscriptionActivity is handled;
					// the views are then taken from the activity's static instance rather than
					// from context.
					if (context.getClass().equals(InfoSubscriptionActivity.class)) {
						activity = InfoSubscriptionActivity.getInstance();
						TextView text = (TextView) activity.findViewById(R.id.text);
						ScrollView scrollview = (ScrollView) activity.findViewById(R.id.yuedu_scorrview);
						LinearLayout yuedu_layout = (LinearLayout) activity.findViewById(R.id.yuedu_layout);
						
						TextView tv_date = activity.getTv_date();
						try {
							String strPulishDate = latestNews.get(0).get("publish_date");
							// The date is parsed with yyyy-MM-dd hh:mm:ss and shown as yyyy-MM-dd,
							// so only the day part reaches the label; an empty value leaves the
							// label as it was.
							if(!Utilities.isEmptyAsString(strPulishDate)){
								tv_date.setText(Utilities.formatDateTime(strPulishDate, "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// Date and content each have their own try, so a bad date does not stop
						// the content from being shown.
						try {
							text.setText(Html.fromHtml(latestNews.get(0).get("content")));
						} catch (Exception e) {

							e.printStackTrace();
						}
						
						// The count update runs only for these two product names, compared by
						// exact string equality.
						if(("上证早知道").equals(activity.getProduct_name()) || ("上证决策参考").equals(activity.getProduct_name())){
							updateScanNum(context,latestNews);
						}
						// These visibility changes run even if the date or content step failed.
						scrollview.setVisibility(View.VISIBLE);
						activity.getLv_gst().setVisibility(View.GONE);
						yuedu_layout.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
	}
	
	private void updateScanNum(Context context,ArrayList<Map<String, String>> latestNews){
		UserEntity userInfo = User.getInstance().getUser();
		// No task is started unless a user is logged in with a non-null user id.
		if(userInfo != null && userInfo.getUserid() != null){
			Parameter parameter = new Parameter();
			parameter.addParameter("funcid", "205051");
			parameter.addParameter("article_id", latestNews.get(0).get("article_id"));
			parameter.addParameter("operate", "0");
			parameter.addParameter("user_id", userInfo.getUserid());
			
			// The task can only be started through the activity, so other contexts skip it.
			if(context instanceof InfoSubscriptionActivity){
				((InfoSubscriptionActivity)context).startTask(new UpdateSzzzdScanNumRequest(parameter));
			}
		}
	}
}
