/*
 * Binds a fetched article to whichever detail screen received it, then starts the follow-up server
 * requests. custInfo returns a callback that reads "key", "article_id" and "list" from the bundle
 * and uses only row 0 of the row list stored as the list's first element. For InfoActivity, doInfo
 * fills the title, date and HTML content, reports the view, picks one quote request from
 * stock_codes and index_ids, and then asks for the other-people data. For ExpressDetailActivity,
 * only the other-people request is sent. The callback stores article_id in a field before either
 * path runs, and the quote requests read it from there.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressDetailActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;
import java.util.Map;

public class InfoItemCustMessageAction
{

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	private LinearLayout lay_comment;
	private LinearLayout lay_collect;
	
	private LinearLayout lay_oppose;
	private LinearLayout lay_support;
	private LinearLayout lay_other_people;
	/**
	 * Written by the callback from the bundle on every call, so doInfo always sees the id of the
	 * bundle being handled and passes it to each quote request.
	 */
	private String article_id;
	private LinearLayout sv_lay;

	/*
	 * 把详细数据填充到资讯详情界面
	 */
	public CallBack.MessageCallBack custInfo()
	{
		// The framework calls handler with the receiving screen as context. Any exception,
		// including a null key or a missing field, is caught and logged, which ends binding
		// partway.
		return new CallBack.MessageCallBack()
		{

			public void handler(final Context context, int what, Bundle bundle)
			{				
				try
				{
					String key = bundle.getString("key");
					article_id = bundle.getString("article_id");
					// Empty when the fetch failed, threw while parsing, or returned a nonzero
					// error code, because InfoItemCustRequest adds the row list only on success.
					// In that case nothing is bound.
					ArrayList list = bundle.getParcelableArrayList("list");
					if(list.size() != 0)
					{
						// The single element is the List of row maps built by the request. Every
						// method below reads only index 0.
						ArrayList<Map<String, String>> mapArrayList = (ArrayList<Map<String, String>>) list.get(0);
						if(context instanceof InfoActivity) {
							doInfo(context, key, mapArrayList);
						} 
						if(context instanceof ExpressDetailActivity) {
							doExpressInfo(context, key, mapArrayList);
						}
					}
					
				}catch(Exception e)
				{
					Logger.info(InfoItemCustMessageAction.class,"资讯祥情界面数据绑定异常!",e);
				}
			}
		};
	}
	
	private void doInfo(final Context context, String key, final ArrayList<Map<String, String>> mapArrayList) {
		// Exact class equality means a subclass of InfoActivity passes the instanceof test in the
		// handler but is ignored here.
		if (key.equals("true") && context.getClass().equals(InfoActivity.class))
		{
			final InfoActivity activity = (InfoActivity)context;
			activity.findViewById(R.id.lay_info).setVisibility(View.VISIBLE);
			TextView tv_title = (TextView) activity.findViewById(R.id.info_item_title);
			TextView tv_date = (TextView) activity.findViewById(R.id.info_item_date);
			TextView tv_content = (TextView) activity.findViewById(R.id.info_item_content);
			LinearLayout layout_infotiem	= (LinearLayout) activity.findViewById(R.id.infoitem_layout);
			LinearLayout lay_info = (LinearLayout) activity.findViewById(R.id.lay_info);
			(activity.findViewById(R.id.share)).setVisibility(View.VISIBLE);
			ScrollView scrollView = activity.getScrollView();
			
			lay_other_people = (LinearLayout) activity.findViewById(R.id.lay_other_people);
			LinearLayout lay_stock = activity.getLay_stock();
			ListView lv_info_stock = activity.getLv_info_stock();
			
			tv_title.setText(mapArrayList.get(0).get("title"));
			
			tv_date.setText(mapArrayList.get(0).get("publish_date"));
			// Content arrives as HTML markup and is rendered as styled text rather than shown raw.
			tv_content.setText(Html.fromHtml(mapArrayList.get(0).get("content")));
			final String product_id = mapArrayList.get(0).get("product_id");
			// Resets the scroll position so the new article starts at its title instead of where
			// the previous view was left.
			scrollView.scrollTo(0, 0);
			layout_infotiem.setVisibility(View.GONE);
			lay_info.setVisibility(View.VISIBLE);
			// 调用用户量服务器http接口 更新浏览量、收藏量、评论量等数据
			updateServerScanNum(mapArrayList, activity);
			/*
			 * 根据mapArrayList获取stock_code or bk_core 获取股票的实时数据
			 */
			final String stock_list = mapArrayList.get(0).get("stock_codes").toString().trim();
			final String bk_lsit = mapArrayList.get(0).get("index_ids").toString().trim();
			// If both values are empty, the quote section stays hidden. Otherwise it is shown and
			// exactly one of three quote requests is started: single-stock, board or Dapan.
			if (stock_list.equals("") && bk_lsit.equals(""))
			{
				lay_stock.setVisibility(View.GONE);
				lv_info_stock.setVisibility(View.GONE);
			}
			else {
				if (!stock_list.equals("")) {
					// Any stock list containing SH:000001 never gets the single-stock request,
					// even if it also has other codes. In that case non-empty index_ids take
					// priority. For example, "SH:000001" with index_ids "5" starts the board
					// request, and with empty index_ids it starts the Dapan request.
					if (!stock_list.contains("SH:000001")) {
						String stockStr = Tools.splitTool(stock_list, ",").trim(); // 需要首先解析stockStr
						Parameter param = new Parameter();
						param.addParameter("funcno", "20000");
						param.addParameter("version", "1");
						param.addParameter("stock_list", stockStr);
						param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
						activity.startTask(new InfoActivityStockSingleCustRequest(param, article_id)); //显示某一只股票的实时活动
					} else {
						if (!bk_lsit.equals("")) {
							String bkStr = Tools.splitTool(bk_lsit, ",").trim();
							Parameter param = new Parameter();
							param.addParameter("funcno", "20100");
							param.addParameter("version", "1");
							param.addParameter("bk_list", bkStr);
							activity.startTask(new InfoActivityStockTradeCustRequest(param, article_id));
						} else {
							String stockStr = Tools.splitTool(stock_list, ",").trim(); // 需要首先解析stockStr
							Parameter param = new Parameter();
							param.addParameter("funcno", "20000");
							param.addParameter("version", "1");
							param.addParameter("stock_list", stockStr);
							activity.startTask(new InfoActivityStockDapanCustRequest(param, article_id)); //上证指数
						}
					}
				} else {
					// Reached only with an empty stock list, so index_ids must be non-empty here
					// because the both-empty case was handled above.
					if (!bk_lsit.equals("")) {
						String bkStr = Tools.splitTool(bk_lsit, ",").trim();
						Parameter param = new Parameter();
						param.addParameter("funcno", "20100");
						param.addParameter("version", "1");
						param.addParameter("bk_list", bkStr);
						activity.startTask(new InfoActivityStockTradeCustRequest(param, article_id));
					}
				}
				lay_stock.setVisibility(View.VISIBLE);
			}
			/*
			 * 根据article_id, product_id获取用户 其他人如何看回调
			 */
			// InfoActivityOtherPeopleCustRequest
			String strProductDate;
			StringBuilder sbProductDate = new StringBuilder();
			// Builds product_and_date. With no product_id, a value from CompetenceHelper is used
			// as is. Otherwise it is "id,defaultStart,endDate"; for example, product_id "12" gives
			// "12,<default start>,<user's end date for 12>". A non-numeric product_id throws at
			// Integer.valueOf, and the callback catches it.
			if (Utilities.isEmptyAsString(product_id)) {
				strProductDate = CompetenceHelper.getUserProductIdAndDate();
			} else {
				String strEndDate = CompetenceHelper.getCurrentUserEndDateByProductId(Integer.valueOf(product_id));
				sbProductDate.append(product_id);
				sbProductDate.append(",").append(CompetenceHelper.getDefaultStartDate()).append(",");
				sbProductDate.append(strEndDate);
				strProductDate = sbProductDate.toString();
			}
			// Same parameters as requestOtherInfo builds for the express screen, so changes to
			// either need to be mirrored in the other. It asks for 5 rows for this article.
			Parameter param = new Parameter();
			param.addParameter("funcid", "205052");
			param.addParameter("article_id", mapArrayList.get(0).get("article_id"));
			param.addParameter("rows", "5");
			param.addParameter("product_and_date", strProductDate);
			activity.startTask(new InfoActivityOtherPeopleCustRequest(param));
		}
	}

	// 调用用户量服务器http接口 更新浏览量、收藏量、评论量等数据
	private void updateServerScanNum(ArrayList<Map<String, String>> mapArrayList, InfoActivity activity)
	{
		// The two branches differ only in user_id: it is sent only when a user with an id is
		// logged in. Both send operate 0 and do not wait for the result.
		UserEntity entity = User.getInstance().getUser();
		if (entity != null && entity.getUserid() != null)
		{
			Parameter param = new Parameter();
			param.addParameter("funcid", "205003"); 
			param.addParameter("article_id", mapArrayList.get(0).get("article_id")); 
			param.addParameter("operate", "0"); 
			param.addParameter("user_id", entity.getUserid()); // 登录用户ID
			
			activity.startTask(new InfoItemScanCustRequest(param));
		}
		else {
			Parameter param = new Parameter();
			param.addParameter("funcid", "205003"); 
			param.addParameter("article_id", mapArrayList.get(0).get("article_id")); 
			param.addParameter("operate", "0"); 
			
			activity.startTask(new InfoItemScanCustRequest(param));
		}
	}
	
	public void doExpressInfo(final Context context, String key, ArrayList<Map<String, String>> mapArrayList) {
		// Uses instanceof, unlike doInfo's exact class check, so subclasses of
		// ExpressDetailActivity are accepted too.
		if (key.equals("true") && (context instanceof ExpressDetailActivity))
		{
			ExpressDetailActivity  activity = (ExpressDetailActivity)context;
			requestOtherInfo(mapArrayList, activity);
		}
	}
	/*
	 * 根据article_id, product_id获取用户 其他人如何看回调
	 */
	private void requestOtherInfo(ArrayList<Map<String, String>> mapArrayList, ExpressDetailActivity activity) {
		String strProductDate;
		StringBuilder sbProductDate = new StringBuilder();
		// Read from row 0 as in doInfo. An empty or null value falls back to CompetenceHelper's
		// product and date string.
		String product_id = mapArrayList.get(0).get("product_id");		
		if (Utilities.isEmptyAsString(product_id)) {
			strProductDate = CompetenceHelper.getUserProductIdAndDate();
		} else {
			String strEndDate = CompetenceHelper.getCurrentUserEndDateByProductId(Integer.valueOf(product_id));
			sbProductDate.append(product_id);
			sbProductDate.append(",").append(CompetenceHelper.getDefaultStartDate()).append(",");
			sbProductDate.append(strEndDate);
			strProductDate = sbProductDate.toString();
		}
		Parameter param = new Parameter();
		param.addParameter("funcid", "205052");
		param.addParameter("article_id", mapArrayList.get(0).get("article_id"));
		param.addParameter("rows", "5");
		param.addParameter("product_and_date", strProductDate);
		activity.startTask(new InfoActivityOtherPeopleCustRequest(param));
	}
	
}
