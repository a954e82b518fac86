/*
 * Loads a category's article list for the trade screen from two sources and posts it to the UI.
 * Unless category is 1, a background thread reads up to 20 stored rows from FTOpenDao and posts
 * them with flag 0. The calling thread then posts with flag 1: the server result when online, or
 * just the current list when offline. On a successful response another thread saves the rows and
 * fetches each article's detail into WZOpenDao through getData. All three paths share
 * infoTradeEntityList, so whichever thread assigns it last decides what a later post carries.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.Db.FTOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZinfoEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class InfoTradeCustRequest implements CallBack.SchedulerCallBack
{
	private String data;

	private int category;
	private int pageCache;
	private String errorMessage;
	private Context context;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();// 获取缓存对象
	private Parameter param = null;
	private byte[] buff;
	private Net net = Net.getInstance();
	private String urlpath;
	/**
	 * Assigned by the stored-row thread and by the network path, and read by updateUI; it stays
	 * null until one of them assigns it.
	 */
	public ArrayList<InfoListEntity> infoTradeEntityList;

	// 构造方法转递参数
	public InfoTradeCustRequest(Parameter param, Context context)
	{
		this.param = param;
		this.context = context;
	}
	
	/**
	 * Only this constructor sets category; the two-argument form leaves it 0, so the stored-row
	 * read in handler always runs for it.
	 */
	public InfoTradeCustRequest(Parameter param,Context context, int category)
	{
		this.param = param;
		this.context = context;
		this.category = category;
	}

	/**
	 * The HTTP post blocks the calling thread, while both database steps run on new threads.
	 */
	@Override
	public void handler(final MessageAction messageAction)
	{
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
        User.getInstance().addUniqueLoginParam(param);
		Log.e("shareTrade","shareTrade1");
		// A category of 1 skips the stored-row read, so only the network path posts the list.
		if (category != 1) {
			new Thread() {
				@Override
				public void run() {
					FTOpenDao dbDao = FTOpenDao.getInstance();
					// Locking the DAO singleton keeps this transaction from interleaving with the
					// insert thread below, which locks the same instance.
					synchronized (dbDao) {
						dbDao.beginTrans(); 
					
						
						// param must hold a numeric "category" string; otherwise Integer.parseInt
						// throws and ends this thread before any post. At most 20 rows are read,
						// and the result replaces the shared list directly.
						infoTradeEntityList = dbDao.queryByCategorywithSort(Integer.parseInt(param.getString("category")), false, 20);
						ArrayList<InfoListEntity> info = new ArrayList<InfoListEntity>();;
						for (int i = infoTradeEntityList.size() - 1; i >= 0; i-- )
						{
							info.add(infoTradeEntityList.get(i));
						}
						dbDao.commit();
						dbDao.close();
						// Posted from this background thread with flag 0; its order against the
						// flag 1 post below is not fixed.
						updateUI(messageAction, 0);
					}
				}
			}.start();
		}
		if(!net.isNetworkConnected())// 网络不可用，直接返回数据库
		{			
			// Offline, the posted list is whatever the stored-row thread has assigned so far,
			// which may still be null.
			updateUI(messageAction, 1);
		} 
		else 
		{	
			Log.e("shareTrade","shareTrade3");
			try 
			{
				final List<Integer> aIdlist = new ArrayList<Integer>(); 
				// 发送请求
				HttpRequest request = new HttpRequest();
				buff = request.post(urlpath, param);
				memberCache.getIntegerCacheItem("pageCache_trade");
				if (null != buff) 
				{
					data = new String(buff, ConfigStore.getConfigValue("system",
							"CHARSET"));
					DefaultResults defaultResults = new DefaultResults(data);
					// 获取返回的错误码
					int errorCode = defaultResults.errorCode();
					// 获取错误信息
					errorMessage = defaultResults.errorMessage();
					Log.e("shareTrade","shareTrade4");
					if (errorCode == 0) 
					{
						// Filled before it is assigned, so the cached read cannot land in
						// the middle of it.
						ArrayList<InfoListEntity> list = new ArrayList<InfoListEntity>();
						if ((null != defaultResults) && (defaultResults.size() > 0)) 
						{
							do 
							{
								InfoListEntity infoTradeEntity = new InfoListEntity();
								infoTradeEntity.setTitle(defaultResults
										.getString("title"));
								infoTradeEntity.setCategory(defaultResults
										.getInteger("category"));
								infoTradeEntity.setArticle_id(defaultResults
										.getInteger("article_id"));
								infoTradeEntity.setCur_page(defaultResults
										.getInteger("cur_page"));
								infoTradeEntity.setTotal_page(defaultResults
										.getInteger("total_page"));
								infoTradeEntity.setStock_codes(defaultResults
										.getString("stock_codes"));
								infoTradeEntity.setTime(defaultResults
										.getString("publish_date"));
								infoTradeEntity.setProduct_id(defaultResults
										.getInteger("product_id"));
								infoTradeEntity.setDirection(defaultResults
										.getInteger("direction"));
								infoTradeEntity.setKeyword(defaultResults
										.getString("keyword"));
								infoTradeEntity.setIndex_ids(defaultResults
										.getString("index_ids"));
								list.add(infoTradeEntity);
								aIdlist.add(infoTradeEntity.getArticle_id());
							} while (defaultResults.next());// 循环提取数据
						}
						infoTradeEntityList = list;

						Log.e("trade..data....", infoTradeEntityList.toString());
						// Storing the rows and fetching the details run off the calling thread in
						// that order, so details are requested only after the list insert commits.
						new Thread() {
							@Override
							public void run() {
								FTOpenDao dbDao1 = FTOpenDao.getInstance();
								synchronized(dbDao1) {
									dbDao1.beginTrans(); // 开启事务
									dbDao1.insertOrUpdate(infoTradeEntityList,
											true);
	
									dbDao1.commit(); // 提交事务
	
									dbDao1.close(); // 关闭数据库
								}
								
								getData(aIdlist);
							}
						}.start();
						
					  Log.e("shareTrade","shareTrade5");
					}else if (-2 == errorCode) 
					{// 在其他地方登陆
						// Code -2 sends message 4 with the re-login action; the flag 1 post below
						// still follows.
						messageAction.transferAction(4, 
					                  null, new LoginOtherPlaceAction().update());
					}
				}
			}catch (UnsupportedEncodingException e) {
				
			} catch (Exception e) {
			}

			// Reached after every online outcome, including a null body, error codes and swallowed
			// exceptions, so the UI always gets key "true" with flag 1.
			updateUI(messageAction, 1);
		}
	}
	
	
	/**
	 * Sends message 1 with "key" set to "true" and "cateroy" set to the flag: 0 from the
	 * stored-row thread, 1 from the network path. The shared list is wrapped as the single element
	 * of the parcelable list under "list".
	 */
	public void updateUI(MessageAction messageAction, int cateroy) {
		Log.e("shareTrade","shareTrade6");
		Bundle bundle=new Bundle();
        bundle.putString("key", "true");
        bundle.putInt("cateroy", cateroy);
        ArrayList list = new ArrayList();
        list.add(infoTradeEntityList);
        bundle.putParcelableArrayList("list", list);
        //设置参数传递
        messageAction.transferAction(1,
                                    bundle, new InfoTradeCustMessageAction().custInfo());
	}


	/**
	 * Fetches each article id in turn with funcid 205001 and stores each successful detail in its
	 * own WZOpenDao transaction. The try encloses the whole loop, so an exception on one id ends
	 * the loop and later ids are not fetched.
	 */
	public void getData(List<Integer> alist){

		try {
			for (int i = 0; i < alist.size(); i++) {
				
				Parameter wzParam = new Parameter();
				wzParam.addParameter("funcid", "205001");
				wzParam.addParameter("article_id", String.valueOf(alist.get(i)));
				User.getInstance().addUniqueLoginParam(wzParam);
    	        // 发送请求
				HttpRequest wzRequest = new HttpRequest();
				// Writes the same buff and data fields that handler uses, but from the insert
				// thread.
				buff = wzRequest.post(urlpath, wzParam);
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults wzResult = new DefaultResults(data);
				final int wzErrorCode = wzResult.errorCode();
				errorMessage = wzResult.errorMessage();
				if (0 == wzErrorCode) {
					// 把返回的数据封装成实体对象
					WZinfoEntity wzEntity = new WZinfoEntity();
					wzEntity.setTitle(wzResult.getString("title"));
					wzEntity.setCategory(wzResult.getInteger("category"));
					wzEntity.setContent(wzResult.getString("content"));
					wzEntity.setArticle_id(wzResult.getInteger("article_id"));
					wzEntity.setCur_page(wzResult.getInteger("cur_page"));
					wzEntity.setTotal_page(wzResult.getInteger("total_page"));
					wzEntity.setStock_codes(wzResult.getString("stock_codes"));
					wzEntity.setPublish_date(wzResult.getString("publish_date"));
					wzEntity.setProduct_id(wzResult.getInteger("product_id"));
					wzEntity.setDirection(wzResult.getInteger("direction"));
					wzEntity.setKey_word(wzResult.getString("keyword"));
					wzEntity.setIndex_ids(wzResult.getString("index_ids"));

					WZOpenDao dbDao = WZOpenDao.getInstance();
					synchronized (dbDao) {
						dbDao.beginTrans(); // 开启事务
						dbDao.insertOrUpdate(wzEntity, true);

						dbDao.commit();

						dbDao.close(); // 插入数据，关闭数据库
					}
					
				} else if (wzErrorCode == -20500201) {// 无对应的资讯信息
					Log.e("获取文章异常", "无对应的资讯信息");
				} else if (wzErrorCode == -20500202) {// 资讯详情调用错误
					Log.e("获取文章异常", "资讯详情调用异常");
				}
			}
		} catch (Exception e) {
		}
	
		
	}

}
