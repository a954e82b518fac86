/*
 * Builds the UI callback that shows the data loaded after the user picks another date on the
 * subscription screen. The handler first dismisses the activity's progress dialog. Message 2 then
 * shows a network toast and NO_DATA (333) a "no more" toast. Other messages are split by
 * "product_id": ids 2, 3 and 14 show the first item's HTML content, and other ids replace the
 * cached "guShiTongList" rows. Both kinds update only when the loaded day differs from the day on
 * screen. They then move mCurrentPage according to mDirection and record the new date in
 * mDateHistory. For two product names, updateScanNum also starts a request that reports the viewed
 * article.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.adapters.InfoGuShiTongAdapter;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 描述：资讯订阅栏目重新选定日期加载数据信息通知更新ui的回调类
 */
public class InfoSubscriptionActivityChooseDateCustMessageAction {
	 /**
     * 要通知客户接收栏目数据为空
     */
    public static final int NO_DATA=333;
	/***
	 * 成员变量cache赋值并获得其实体
	 */
	DataCache cache = DataCache.getInstance();
	/***
	 * 成员变量memberCache赋值
	 */
	MemberCache memberCache = cache.getCache();
	/***
	 * 通过此类构造MessageCallBack对象用于一些定制处理过程
	 * @return MessageCallBack类型的自定义个性化处理对象
	 */
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void  handler(Context context, int msg_id, Bundle bundle) {
				// Every failure below, such as a missing bundle entry, an empty list or a bad
				// number, is caught and printed at the end.
				try {
					InfoSubscriptionActivity activity = null;
					TextView tv_product_name = null;
					ListView lv_gst = null;
					InfoGuShiTongAdapter infoGuShiTongAdapter = null;
					String product_name = null;
					TextView tv_date = null;
					TextView tv = null;
					// The dialog is dismissed before the message id is checked, so it closes for
					// errors as well as for data.
					if(context instanceof InfoSubscriptionActivity){
						activity = (InfoSubscriptionActivity) context;
						activity.getProgressDialog().dismiss();
					}
					if (msg_id == 2) {//网络错误提示
						Toast.makeText(context, "网络不给力，请重试", Toast.LENGTH_SHORT).show();
					} else if (NO_DATA == msg_id) {
						Toast.makeText(context, "对不起，已经没有资讯了", Toast.LENGTH_SHORT).show();
					}else{
						// "product_id" comes as a string; if it is missing or not a number,
						// Short.valueOf throws NumberFormatException, which the outer catch
						// handles.
						short productId = Short.valueOf(bundle.getString("product_id"));
						// Ids 2, 3 and 14 take the article branch, which shows a single text body;
						// every other id takes the list branch.
						if(2 ==productId||3 ==productId||14 ==productId){
							//文章内容类栏目
							ArrayList arrList = bundle.getParcelableArrayList("list");
							ArrayList<Map<String, String>> newNewsList = (ArrayList<Map<String, String>>) arrList.get(0);
							// An exact class match is used, so a subclass of
							// InfoSubscriptionActivity is not updated here even though it passed
							// the instanceof check above.
							if (context.getClass().equals(InfoSubscriptionActivity.class)) {  
								activity = (InfoSubscriptionActivity) context;
								tv_product_name = (TextView) activity.findViewById(R.id.tv_title_dy);
								tv = (TextView) activity.findViewById(R.id.text);
    							// The pattern conversion drops the time of day, so the check below
    							// compares days with the date shown in tv_date.
    							String publish_date = Utilities.formatDateTime(newNewsList.get(0).get("publish_date"),"yyyy-MM-dd hh:mm:ss","yyyy-MM-dd");
    							tv_date = activity.getTv_date();
    							//当要加载的数据的日期与当前显示的日期不一样才去更新数据
    							if (!publish_date.equals(tv_date.getText().toString())) {
    								//根据翻页方向递增或递减mCurrentPage
    								if (1 == activity.mDirection) {//向前翻
    									// mDirection 1 moves forward and any other value moves
    									// back: from page 3, forward gives 4 and back gives 2.
    									activity.mCurrentPage++;
    								} else {//向后翻
    									activity.mCurrentPage--;
    								}
    								//保存为其新加载的日期
    								activity.mDateHistory.put(activity.mCurrentPage, newNewsList.get(0).get("publish_date"));
    								// The view-count report is sent only for these two product
    								// names; other article products skip it.
    								if("上证早知道".equals(activity.getProduct_name())||"上证决策参考".equals(activity.getProduct_name())){
    									//向服务器返回查看的资讯栏目查看资讯的简要信息查看条数
    	    							updateScanNum(context,newNewsList);
    	    						}
    	    						try {
    	    							// The title comes from CompetenceHelper by product id,
    	    							// whereas the list branch takes it from the intent extra
    	    							// "productName".
    	    							String productName = CompetenceHelper.getProductName(Short.valueOf(productId));
    	    							tv_product_name.setText(productName);
    	    						} catch (NumberFormatException e) {
    	    							e.printStackTrace();
    	    						}
    								//设置标题时间
    								tv_date.setText(publish_date);
    								//设置文章内容
    								tv.setText(Html.fromHtml(newNewsList.get(0).get("content")));
    								//ScrollView滚动回顶部
    								ScrollView scrollView = activity.getmScrollView();
    								// The scroll view goes back to the top so that the new article
    								// starts at its beginning.
    								scrollView.scrollTo(0, 0);
    							}
							}
						}else{
							//列表类栏目
							ArrayList arrList = bundle.getParcelableArrayList("list");
							ArrayList<Map<String, String>> newNewsList = (ArrayList<Map<String, String>>) arrList.get(0);
							// The cached list object is changed in place below rather than being
							// replaced in the cache.
							ArrayList<Map<String, String>> gushitongList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("guShiTongList");
							if (context.getClass().equals(InfoSubscriptionActivity.class)) {  
								activity = (InfoSubscriptionActivity) context;
								//获取对应的控件对象
								tv_product_name = (TextView) activity.findViewById(R.id.tv_title_dy);
								lv_gst = activity.getLv_gst();
								infoGuShiTongAdapter = activity.getInfoGuShiTongAdapter();
								product_name = activity.getIntent().getStringExtra("productName");
								tv_date = activity.getTv_date();
    							String publish_date = Utilities.formatDateTime(newNewsList.get(0).get("publish_date"),"yyyy-MM-dd hh:mm:ss","yyyy-MM-dd");
    							//当要加载的数据的日期与当前显示的日期不一样才去更新数据
    							if (!publish_date.equals(tv_date.getText().toString())) {
    								//根据翻页方向递增或递减mCurrentPage
    								if (1 == activity.mDirection) {//向前翻
    									activity.mCurrentPage++;
    								} else {//向后翻
    									activity.mCurrentPage--;
    								}
    								//保存为其新加载的日期
    								activity.mDateHistory.put(activity.mCurrentPage, newNewsList.get(0).get("publish_date"));
    								//用新的资讯数据替换当前列表数据
    								gushitongList.clear();
    								gushitongList.addAll(newNewsList);
    								//表格控件刷新
    								infoGuShiTongAdapter.notifyDataSetChanged();
    								//设置标题
    								tv_product_name.setText(product_name);
    								//设置标题时间
    								tv_date.setText(publish_date);
    								//listView重置回第一行
    								lv_gst.setSelection(0);
    							} 
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
					
			}
			
		};
	}

	/**
	 * 向服务器返回查看的资讯栏目查看资讯的简要信息查看条数
	 * @param context 
	 * @param list 
	 */
	private void updateScanNum(Context context,ArrayList<Map<String, String>> list) {
		//向服务器返回查看的上证早知道的查看条数
		UserEntity user = User.getInstance().getUser();
		// With no logged-in user or no user id, nothing is reported.
		if(user != null && user.getUserid() != null){
			// The request parameters name the function, the first item's article_id, an operate
			// value of "0" and the user's id.
			Parameter param1 = new Parameter();
			param1.addParameter("funcid", "205051");
			param1.addParameter("article_id", list.get(0).get("article_id"));
			param1.addParameter("operate", "0");
			param1.addParameter("user_id", user.getUserid());
			// The report starts only when the context is InfoSubscriptionActivity, because that
			// activity's startTask runs it.
			if(context instanceof InfoSubscriptionActivity){
				((InfoSubscriptionActivity)context).startTask(new UpdateSzzzdScanNumRequest(param1));
			}
		}
	}
}
