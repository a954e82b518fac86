/*
 * Loads the macro-news list in two phases and reports each to InfoMacroscopicCustMessageAction.
 * Unless category is 1, a background thread first reads the cached rows for the requested category
 * from the local database and sends them with category 0. If the network is up, the list is then
 * requested, parsed into entities and sent with category 1. A second thread saves those entities
 * and then fetches and stores each article's full content. The infoMacroscopicList field is the
 * hand-off between these threads and sendMsg, which always sends the field's current value.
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

public class InfoMacroscopicCustRequest implements CallBack.SchedulerCallBack {
	
	/* 请求 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	String urlpath = null;
	private Parameter param = null;
	/* 构造 */
	Context context;
	/**
	 * Leaves category at 0, so handler also runs the database preload.
	 */
	public InfoMacroscopicCustRequest(Parameter param,Context context) {
		this.param = param;
		this.context=context;
	}
	/*利用多线程来缓存数据*/
	public InfoMacroscopicCustRequest(Parameter param,Context context,int category) {
		// Passing 1 makes handler skip the local preload and go straight to the network.
		this.category=category;
		this.param = param;
		this.context=context;
	}
	/**
	 * Sets the same fields as the two-argument constructor, and category stays 0.
	 */
	public InfoMacroscopicCustRequest(Parameter param,Context context,boolean clear) {
		this.param = param;
		this.context=context;
	}

	// 数据
	private byte[] buff = null;
	private Net net = Net.getInstance();
	String data;
	/**
	 * Written by the preload thread and by the network path, and read by sendMsg on any thread.
	 */
	public  ArrayList<InfoListEntity> infoMacroscopicList;
	private int category;

	
	/* 业务逻辑 */
	@Override
	public void handler(final MessageAction hongguan) {	
		// The condition covers only the thread start. The network step below runs in every case,
		// at the same time as the preload.
		if(category!=1)
		new Thread(){
			public void run() {
				FTOpenDao ftOpenDao=FTOpenDao.getInstance();
				synchronized (ftOpenDao) {
					ftOpenDao.beginTrans();
					// The request's "category" parameter must parse as an int. If it does not,
					// this thread ends before its sendMsg.
					int category=Integer.parseInt(param.getString("category"));
					infoMacroscopicList=ftOpenDao.queryByCategorywithSort(category, false, 20);
					ftOpenDao.commit();
					ftOpenDao.close();
				}
				// Category 0 tells the message action to keep the progress layout visible.
				sendMsg(hongguan,0);
			};
		}.start();
		//判断网络连接
		if(!net.isNetworkConnected()){
			// With no network only the category-1 message is sent. It carries whatever the field
			// holds at that moment: the preload result if it has finished, otherwise the older
			// value or null.
			sendMsg( hongguan,1);
		}else{
			urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
			User.getInstance().addUniqueLoginParam(param);
			
			final List<InfoListEntity> infoListEntity = new ArrayList<InfoListEntity>();
			try{
			//用于存放文章id的List
			List<Integer> aIdlist = new ArrayList<Integer>();
			HttpRequest request = new HttpRequest();
			buff = request.post(urlpath, param);
			if (buff != null) {	
					data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET")); 
					Log.e("宏观入参",param.toString());
					DefaultResults results = new DefaultResults(data);
					int errorCode = results.errorCode();
					String errorMessage = results.errorMessage();
					if (errorCode == 0) {		
							// The first row is read before next() is called, so the loop runs once
							// per row while next() reports more rows.
							if(results!=null&&results.size()>0){
								do {
									InfoListEntity InfoMacroscopicEntity = new InfoListEntity();						
									InfoMacroscopicEntity.setTitle(results.getString("title"));
									InfoMacroscopicEntity.setCategory(results.getInteger("category"));
									InfoMacroscopicEntity.setArticle_id(results.getInteger("article_id"));
									InfoMacroscopicEntity.setCur_page(results.getInteger("cur_page"));
									InfoMacroscopicEntity.setTotal_page(results.getInteger("total_page"));
									InfoMacroscopicEntity.setStock_codes(results.getString("stock_codes"));
									InfoMacroscopicEntity.setTime(results.getString("publish_date"));
									InfoMacroscopicEntity.setProduct_id(results.getInteger("product_id"));
									InfoMacroscopicEntity.setDirection(results.getInteger("direction"));
									InfoMacroscopicEntity.setKeyword(results.getString("keyword"));
									InfoMacroscopicEntity.setIndex_ids(results.getString("index_ids"));
							    	infoListEntity.add(InfoMacroscopicEntity);//储存数据
							    	// Article ids are collected in row order for the content fetch
							    	// that follows the save.
							    	aIdlist.add(results.getInteger("article_id"));
									} while (results.next());
							 }
							// The field gets a copy of the filled rows in one step, so a preload
							// that lands meanwhile is not mixed into them.
							infoMacroscopicList=new ArrayList<InfoListEntity>(infoListEntity);
							/*将infoMacroscopicList存入数据库*/
							new Thread(){
								public void run() {
									FTOpenDao ftOpenDao=FTOpenDao.getInstance();
									synchronized (ftOpenDao) {
										ftOpenDao.beginTrans();
										ftOpenDao.insertOrUpdate(infoMacroscopicList, true);
										ftOpenDao.commit();
										ftOpenDao.close();
									}
									
									
									FTOpenDao dao=FTOpenDao.getInstance();									
									synchronized (dao) {
										dao.beginTrans();
										for(InfoListEntity info:infoListEntity){
											dao.insertOrUpdate(info, false);
										}
										dao.commit();
										dao.close();
									}
									getWzContentData(aIdlist,param);								
								};
							}.start();
							
					}else if(-2==errorCode){
						// Code -2 hands off to the login-elsewhere action with message number 4.
						// The finally block still sends its message.
						hongguan.transferAction(4, null, new LoginOtherPlaceAction().update());
						
					}
				}		
			} catch (UnsupportedEncodingException e1) {
			} catch (Exception e) {
			}finally{
				// Runs for every outcome once the network is up, including an empty reply, a
				// non-zero code or an exception. It can reach the UI before the save thread has
				// finished. If the reply was empty or failed, the field is unchanged.
				sendMsg(hongguan, 1);
			}
		}
	}
			
			
			/*
			 * 开启线程请求文章内容
			 */
			public void getWzContentData(List<Integer> aIdlist,Parameter params){
				
				// The delete runs on its own thread, while the per-article requests below run on
				// the caller's thread. Each holds its own lock on the WZOpenDao instance.
				new Thread(){
					@Override
					public void run() {
						WZOpenDao wzOpenDao=WZOpenDao.getInstance();
						/*每次获取宏观的新闻后就将之前的新闻删除*/
						synchronized (wzOpenDao) {
							wzOpenDao.beginTrans();
								wzOpenDao.deleteAll();
								wzOpenDao.commit();
								wzOpenDao.close();
						}							
					}				
				}.start();
			try{
				String urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
				for (Integer id : aIdlist) {
					// Each article gets a fresh Parameter with function id 205001, its article_id
					// and the login parameters.
					Parameter param=new Parameter();
					param.addParameter("funcid", "205001");
					param.addParameter("article_id", String.valueOf(id));
					User.getInstance().addUniqueLoginParam(param);
					HttpRequest request = new HttpRequest();
					// This reuses the buff and data fields. An exception anywhere ends the loop,
					// so later articles are not fetched.
					buff = request.post(urlpath, param);
					data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET")); 
					DefaultResults results = new DefaultResults(data);
					int infoCode = results.errorCode();
					if(infoCode==0){
						WZinfoEntity entity = new WZinfoEntity();
						entity.setTitle(results.getString("title"));
						entity.setCategory(results.getInteger("category"));
						entity.setContent(results.getString("content"));
						entity.setArticle_id(results.getInteger("article_id"));
						entity.setCur_page(results.getInteger("cur_page"));
						entity.setTotal_page(results.getInteger("total_page"));
						entity.setStock_codes(results.getString("stock_codes"));
						entity.setPublish_date(results.getString("publish_date"));
						entity.setProduct_id(results.getInteger("product_id"));
						entity.setDirection(results.getInteger("direction"));
						entity.setKey_word(results.getString("keyword"));
						entity.setIndex_ids(results.getString("index_ids"));
						
					/*将新闻存入数据库*/
					WZOpenDao wzOpenDao=WZOpenDao.getInstance();
					synchronized (wzOpenDao) {
						wzOpenDao.beginTrans();
						wzOpenDao.insertOrUpdate(entity, true);
						wzOpenDao.commit();
						wzOpenDao.close();
					}							
							
					}else if(infoCode==(-20500201)){
								Log.e("获取文章异常","无对应的资讯信息");
					}else if(infoCode==(-20500202)){
								Log.e("获取文章异常","资讯详情调用异常");
					}
				}
						
			}catch(Exception e){				
			}							
	}
	/**
	 * Always sends key "true" with message number 1. The category argument marks the phase, 0 or
	 * 1. The list is wrapped as the single element at index 0, which is where the message action
	 * reads it.
	 */
	private void sendMsg(MessageAction hongguan,int category){
		Bundle bundle = new Bundle();
		bundle.putString("key", "true");
		bundle.putInt("category", category);
		ArrayList arrayList=new ArrayList();
		arrayList.add(infoMacroscopicList);
		bundle.putParcelableArrayList("infoMacroscopicList", arrayList);
		hongguan.transferAction(1, bundle, new InfoMacroscopicCustMessageAction().custInfo());			
	}
}
