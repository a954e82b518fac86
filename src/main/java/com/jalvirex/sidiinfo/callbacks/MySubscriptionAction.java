/*
 * Builds the UI-side callback that receives the subscription list result and applies it to the
 * screen that asked for it. On status 0 it stores the returned list on the current user, caches it
 * when non-empty, then branches on the bundle's "from" value. With no source it starts an
 * InformationProductRequest. From the subscription screen it refreshes the adapter, and from the
 * apply-success screen it fills in the matching product's end date. When the source is
 * UserLoginActivityCustMessageAction it does nothing further. Status 1 and 2 only show prompts,
 * and any exception in the handler is printed and swallowed.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.ApplySuccessActivity;
import com.jalvirex.sidiinfo.activitys.MySubscriptionActivity;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserLoginActivityCustMessageAction;
import com.jalvirex.sidiinfo.constants.ActionConstant;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;

/**
 *
 * @className MySubscriptionAction
 *
 * @description 我的订阅业务处理
 *
 */
public class MySubscriptionAction implements ActionConstant {

	/**
	 * Cache taken from the DataCache singleton; status 0 writes the subscription list into it.
	 */
	MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 更新界面
	 */
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void handler(Context context, int status, Bundle data) {
				try{
					DialogFrame mDialog = new DialogFrame(context);
					// Status values match the transferAction calls in MySubscriptionRequest: 0 is
					// success, 1 is a server error carrying error_code and msg, and 2 is an empty
					// response; any other status does nothing here.
					switch (status) {
						case 0:
							// 获取list
							ArrayList<Integer> list = (ArrayList<Integer>) ((ArrayList) data.getIntegerArrayList("data")).get(0);
							//用返回的订阅列表更新用户的订阅
							if (null != list) User.getInstance().getUser().setSubscriptions((ArrayList) list);
							//获取用户的订阅列表
							ArrayList<MySubscriptionEntity> mySubscriptions = User.getInstance().getUser().getSubscriptions();
							//放入缓存
							if (null != mySubscriptions && mySubscriptions.size() > 0) {
								// Only a non-empty list is written, so an empty result leaves
								// whatever was cached earlier under this key in place.
								mCache.addCacheItem("MY_SUBSCRIPTION_LIST",mySubscriptions);
							}
							//根据来源发送获取资迅资料接口
							if(TextUtils.isEmpty(data.getString("from"))){
								((BasicActivity)context).startTask(new InformationProductRequest(mySubscriptions));
							}else if(!UserLoginActivityCustMessageAction.class.getName().equals(data.getString("from"))){
								// Both the "from" value and the context type must match before the
								// adapter is touched, so a mismatched context silently skips the
								// refresh.
								if(MySubscriptionActivity.class.getName().equals(data.getString("from"))){
									if(context instanceof MySubscriptionActivity){
										if(null != mySubscriptions && mySubscriptions.size() > 0){
											((MySubscriptionActivity)context).getmAdapter().setmMySubscriptionList(mySubscriptions);
											((MySubscriptionActivity)context).notifyDataChanged();
										}
									}
								}else if(ApplySuccessActivity.class.getName().equals(data.getString("from"))){
									if(context instanceof ApplySuccessActivity){
										ApplySuccessActivity applySuccessActivity = (ApplySuccessActivity)context;
										if(null != mySubscriptions && mySubscriptions.size() > 0){
											for(MySubscriptionEntity mySubscriptionEntity : mySubscriptions){
												// Every matching entry overwrites the end-date text,
												// so if the list holds the same product twice, the
												// last one shown wins.
												if(mySubscriptionEntity.getProductId() == applySuccessActivity.getmProductId()){
													applySuccessActivity.getmEndDate().setText(mySubscriptionEntity.getEndDate());
												}
											}
										}
									}
								}
							}
							break;
						case 1:
							// error_code and msg are the keys the request puts into the bundle for
							// a server error.
							mDialog.prompt("调用接口异常：错误代码（"+data.get("error_code")+"），异常信息（"+data.get("msg")+"）");
							break;
						case 2:
							mDialog.prompt("网络不给力，请重试");
							break;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		};
	}
	
}
