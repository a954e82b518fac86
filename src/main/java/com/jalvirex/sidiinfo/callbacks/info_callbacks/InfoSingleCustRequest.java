/*
 * Fills the single-article list first from the local database and then from the server, and stores
 * each article's full text locally. Unless category is 1, a background thread reads up to 20
 * cached rows and sends them to the UI with cateroy 0. When offline, the current list is sent at
 * once with cateroy 1. Otherwise the request is posted and the rows are parsed into
 * infoSingleEntityList. A second thread saves those rows and calls getData for each article id.
 * The finally block sends the list with cateroy 1. The list field, buff, data and errorMessage are
 * shared by these threads and by getData.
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

public class InfoSingleCustRequest implements CallBack.SchedulerCallBack {
	Context context;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	String data;
	String urlpath = null;
	private Parameter param = null;
	private byte[] buff = null;
	private String errorMessage;
	private int pageCache;
	/**
	 * This field is written by the database thread and by the network path, and read by updataUI
	 * and the save thread. Its value at delivery time depends on which thread wrote it last.
	 */
	public ArrayList<InfoListEntity> infoSingleEntityList;
	private Net net = Net.getInstance();
	/**
	 * This stays 0 with the two-argument constructor, so that form always runs the database read.
	 */
	private int category;

	public InfoSingleCustRequest(Parameter param, Context context) {
		this.param = param;
		this.context = context;
	}

	public InfoSingleCustRequest(Parameter param, Context context, int category) {
		this.param = param;
		this.context = context;
		this.category = category;
	}

	@Override
	public void handler(MessageAction messageAction) {
		// With category 1, the local read is skipped and only the network result is delivered.
		if (category != 1) {
			new Thread() {
				@Override
				public void run() {
					FTOpenDao fTDao = FTOpenDao.getInstance();
					// Locking the shared DAO instance keeps this transaction from interleaving
					// with the save thread's transaction.
					synchronized (fTDao) {
						// Reads at most 20 rows for the category in param, parsed with
						// Integer.parseInt. A non-numeric value throws inside this thread and no
						// delivery is made.
						fTDao.beginTrans();
						// 新近传值给infoSingleEntityList
						infoSingleEntityList = fTDao.queryByCategorywithSort(
								Integer.parseInt(param.getString("category")),
								false, 20);
						ArrayList<InfoListEntity> info = new ArrayList<InfoListEntity>();
						// 倒序复制
						for (int j = infoSingleEntityList.size() - 1; j >= 0; j--) {
							info.add(infoSingleEntityList.get(j));
						}
						fTDao.commit();
						fTDao.close();
					}
					// This is sent after the lock is released, with cateroy 0, so the receiver
					// does not hide the single_layout view.
					updataUI(messageAction, 0);
				}
			}.start();
		}
		// When offline, updataUI sends whatever the field holds. That can still be null if the
		// database thread has not finished, and the receiver then shows its no-data toast.
		if (!net.isNetworkConnected()) {
			updataUI(messageAction, 1);
		} else {
			urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
			User.getInstance().addUniqueLoginParam(param);
			// final so the save thread can capture it; ids are added in reply order.
			final List<Integer> aIdlist = new ArrayList<Integer>();
			List<WZinfoEntity> wzEntityList = new ArrayList<WZinfoEntity>();
			try {
				HttpRequest request = new HttpRequest();
				buff = request.post(urlpath, param);
				if (buff != null) {
					data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
					DefaultResults defaultResults = new DefaultResults(data);
					int errorCode = defaultResults.errorCode();
					errorMessage = defaultResults.errorMessage();

					if (errorCode == 0) {// 请求成功
						// Filled before it is assigned, so the database read cannot land in
						// the middle of it.
						ArrayList<InfoListEntity> list = new ArrayList<>();
						// A do-while is used because size() > 0 shows there is a current row; each
						// row gives one entity and one id.
						if (defaultResults != null && defaultResults.size() > 0) {
							do {
								InfoListEntity infoSingleEntity = new InfoListEntity();
								infoSingleEntity.setTitle(defaultResults.getString("title"));
								infoSingleEntity.setCategory(defaultResults.getInteger("category"));
								infoSingleEntity.setArticle_id(defaultResults.getInteger("article_id"));
								infoSingleEntity.setCur_page(defaultResults.getInteger("cur_page"));
								infoSingleEntity.setTotal_page(defaultResults.getInteger("total_page"));
								infoSingleEntity.setStock_codes(defaultResults.getString("stock_codes"));
								infoSingleEntity.setTime(defaultResults.getString("publish_date"));
								infoSingleEntity.setProduct_id(defaultResults.getInteger("product_id"));
								infoSingleEntity.setDirection(defaultResults.getInteger("direction"));
								infoSingleEntity.setKeyword(defaultResults.getString("keyword"));
								infoSingleEntity.setIndex_ids(defaultResults.getString("index_ids"));

								list.add(infoSingleEntity);
								aIdlist.add(infoSingleEntity.getArticle_id());// 文章id
							} while (defaultResults.next());
						}
						// The field is replaced only after parsing is done, on the success path;
						// an error reply leaves the database result in place.
						infoSingleEntityList = list;
						// Saving and fetching the full articles run off this thread, so the UI
						// delivery in finally does not wait for them.
						new Thread() {
							@Override
							public void run() {
								FTOpenDao fTDao = FTOpenDao.getInstance();
								synchronized (fTDao) {
									fTDao.beginTrans();
									// 写入本地数据库
									fTDao.insertOrUpdate(infoSingleEntityList, true);
									fTDao.commit();
									fTDao.close();
								}

								// This is called after the lock is released, because getData takes
								// a different DAO's lock for each article.
								getData(aIdlist);

							}
						}.start();

					} else if (-2 == errorCode) {// 其他地点登陆
						messageAction.transferAction(4, null,
								new LoginOtherPlaceAction().update());
					}
				}
			} catch (UnsupportedEncodingException e) {

			} catch (Exception e) {

			} finally {
				// Runs on every network outcome, including a null reply, a -2 code or an
				// exception, so the receiver always ends its refresh. On a -2 code, the list sent
				// is the database result or null.
				updataUI(messageAction, 1);
			}
		}
	}

	/**
	 * Every delivery uses key "true" and wraps the current field as the only element of "list";
	 * cateroy tells the receiver whether to hide single_layout.
	 */
	public void updataUI(MessageAction messageAction, int cateroy) {
		Bundle bundle = new Bundle();
		bundle.putInt("cateroy", cateroy);
		bundle.putString("key", "true");

		ArrayList arrsingle = new ArrayList();
		arrsingle.add(infoSingleEntityList);
		bundle.putParcelableArrayList("list", arrsingle);

		messageAction.transferAction(1, bundle,
				new InfoSingleCustMessageAction().custInfo());
	}

	/**
	 * Fetches each article by id in turn, one POST per id with funcid 205001, and saves each
	 * success in its own transaction. This reuses the shared buff, data and errorMessage fields,
	 * and the single try around the loop means the first exception stops all remaining ids.
	 */
	public void getData(List<Integer> aidList) {
		try {
			for (Integer id : aidList) {
				Parameter param = new Parameter();
				param.addParameter("funcid", "205001");
				param.addParameter("article_id", String.valueOf(id));
				User.getInstance().addUniqueLoginParam(param);
				HttpRequest wzRequest = new HttpRequest();

				buff = wzRequest.post(urlpath, param);
				// A null reply makes new String throw, which ends the loop for the ids that are
				// left.
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults wzResult = new DefaultResults(data);
				int wzErrorCode = wzResult.errorCode();
				errorMessage = wzResult.errorMessage();

				// Only code 0 is saved; the two listed codes are logged, and any other code is
				// skipped without a message.
				if (wzErrorCode == 0) {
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
					WZOpenDao wZDao = WZOpenDao.getInstance();
					synchronized (wZDao) {
						wZDao.beginTrans();
						wZDao.insertOrUpdate(wzEntity, true);
						wZDao.commit();
						wZDao.close();
					}

				} else if (wzErrorCode == -20500201) {
					Log.e("获取文章异常", "无对应的资讯信息");
				} else if (wzErrorCode == -20500202) {
					Log.e("获取文章异常", "资讯详情调用异常");
				}
			}
		} catch (Exception e) {
		}
	}
}
