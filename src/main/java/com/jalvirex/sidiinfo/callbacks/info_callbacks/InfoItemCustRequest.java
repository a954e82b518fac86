/*
 * Fetches an article from the server as a scheduler task and hands the result to
 * InfoItemCustMessageAction. When there is no network, handler shows a toast and hides
 * infoitem_layout on the UI thread, and transfers no result. When online, getDataFromServer posts
 * param and turns rows into maps and WZinfoEntity objects. It adds the map list to list only when
 * the error code is 0, and a background thread writes the entities to the local database. The
 * finally block then transfers key "true", the list (empty on failure) and the requested
 * article_id.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZinfoEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InfoItemCustRequest implements CallBack.SchedulerCallBack
{

	private Parameter param = null;
	private String url = null;
	private byte bufff[] = null;
	private String data;
	private String errorInfo;
	
	private Net net = Net.getInstance();
	private Context context;
	/**
	 * Holds every parsed row as an entity and is read by the database-writer thread after the
	 * parse loop.
	 */
	ArrayList<WZinfoEntity> arrayList;
	private String errorMessage;

	public InfoItemCustRequest(Parameter param,Context context)
	{
		this.param = param;
		this.context = context;
	}
	/**
	 * Replaced on every pass of the parse loop, so after a multi-row result the list that is sent
	 * on holds only the last row's map.
	 */
	public ArrayList<Map<String, String>> mapArrayList;
	public void handler(final MessageAction messageAction)
	{	
			Bundle bundle = new Bundle();
			// Always "true"; the receiver decides whether to bind by checking whether list is
			// empty.
			bundle.putString("key", "true");
			final ArrayList list = new ArrayList();
			if(!net.isNetworkConnected()){
				// Assumes the context passed in is an Activity. The toast and the view change are
				// posted to the UI thread because views must be touched there.
				final Activity activity = (Activity)context;
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(context, "网络不给力！", Toast.LENGTH_SHORT).show();
						activity.findViewById(R.id.infoitem_layout).setVisibility(View.GONE);
					}
				});
				
			}else{
				try
					{
						getDataFromServer(messageAction,list);
						
					} catch (Exception e) {
						e.printStackTrace();
					}finally{
						// Runs whether or not the fetch succeeded, so the receiver is called in
						// every online case.
						bundle.putParcelableArrayList("list", list);
						bundle.putString("article_id", param.getString("article_id"));
						
						InfoItemCustMessageAction infoItemCustMessageAction = new InfoItemCustMessageAction();
						messageAction.transferAction(1, bundle, infoItemCustMessageAction.custInfo());
					}
			}
			
	}
	private void getDataFromServer(MessageAction messageAction,ArrayList list){
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		arrayList = new ArrayList<WZinfoEntity>();
		// Called on param before the post, so the login data travels with every article request.
		User.getInstance().addUniqueLoginParam(param);
		
		try
		{
			HttpRequest request = new HttpRequest();
			//不管什么命令都发送该方法
			bufff = request.post(url, param);
			if (bufff != null)
			{
				data = new String(bufff,ConfigStore.getConfigValue("system", "CHARSET"));
				
				final DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				// A result of 0 means success. -2 sends the other-place login action with what 4,
				// and list stays empty. Any other code leaves list empty without logging.
				if (errorCode == 0)
				{
					// With zero rows the loop is skipped and whatever mapArrayList already holds
					// is added to list.
					if (defaultResults != null && defaultResults.size() > 0)
					{
						
						// A do-while loop, so the cursor's current row is read before next()
						// advances. It stops once next() returns false.
						do{
							mapArrayList = new ArrayList<Map<String, String>>();
							Map<String, String> map = new HashMap<String, String>();
							map.put("title", defaultResults.getString("title"));
							map.put("category", defaultResults.getString("category"));
							map.put("article_id", defaultResults.getString("article_id"));
							map.put("publish_date", defaultResults.getString("publish_date"));
							map.put("content", defaultResults.getString("content"));
							map.put("product_id", defaultResults.getString("product_id"));
							map.put("stock_codes", defaultResults.getString("stock_codes"));
							map.put("index_ids", defaultResults.getString("index_ids"));
							map.put("scan_num", defaultResults.getString("scan_num")); //同一个对象， 两个不同的界面，
							map.put("comment_num", defaultResults.getString("comment_num"));
							map.put("collect_num", defaultResults.getString("collect_num"));
							map.put("oppose_num", defaultResults.getString("oppose_num"));
							map.put("support_num", defaultResults.getString("support_num"));
							 Log.e("scan_num", defaultResults.getString("scan_num"));
							 Log.e("Requeat中的article_id", defaultResults.getString("article_id"));
							WZinfoEntity entity = new WZinfoEntity();

							entity.setTitle(defaultResults.getString("title"));
							// parseInt on category, article_id or product_id throws for
							// non-numeric values. The outer catch then logs it, list.add is
							// skipped, and no rows reach the screen.
							entity.setCategory(Integer.parseInt(defaultResults.getString("category")));
							entity.setArticle_id(Integer.parseInt(defaultResults.getString("article_id")));
							entity.setPublish_date(defaultResults.getString("publish_date"));
							entity.setContent(defaultResults.getString("content"));
							entity.setProduct_id(Integer.parseInt(defaultResults.getString("product_id")));
							entity.setStock_codes(defaultResults.getString("stock_codes"));
							entity.setIndex_ids(defaultResults.getString("index_ids"));
							
							arrayList.add(entity);
							mapArrayList.add(map);
							
						}while(defaultResults.next());
					 }
					list.add(mapArrayList);
				}
				// 判断是否是在其他地方登陆的情况
				else if(-2 == errorCode) {
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}
			}else
			{
				Logger.info(InfoItemCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
			}
			/*
			 * 开一个新的线程 把取到的文章写入本地数据库
			 */
			new Thread(){
				// Starts on every path that reaches this point, including error codes. With no
				// parsed rows it begins and commits an empty transaction.
				public void run() {
					WZOpenDao wzDao = WZOpenDao.getInstance();
					// Threads that lock this same DAO instance cannot interleave their begin,
					// insert, commit and close. If an exception occurs, commit and close are
					// skipped and the trace is only printed.
					synchronized (wzDao) {
						try {
							int size = arrayList.size();
							wzDao.beginTrans();
							for(int i = 0; i != size; i++){
								wzDao.insertOrUpdate(arrayList.get(i), true);
							}
							wzDao.commit();
							wzDao.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
			}.start();
		} catch (UnsupportedEncodingException e)
		{
			Logger.info(InfoItemCustRequest.class,"将JSON字符编码转换成gbk格式时出现异常",e);
			e.printStackTrace();
		} catch(Exception e){
			Logger.info(InfoItemCustRequest.class,"获取资讯要闻信息时出现异常",e);
			e.printStackTrace();
		}
		
	}
}
