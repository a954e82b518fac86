/*
 * Loads the user's followed (关注) articles into attentionList and delivers them to
 * InfoAttentionCustMessageAction. Without a network, a background thread merges entries read from
 * FTOpenDao and then calls sendMesg. With a network, the request is posted, each result row
 * becomes an InfoListEntity, and a background thread stores the rows in FTOpenDao, stores their
 * ids in ZXOpenDao and fetches each article's full text into WZOpenDao through getContent. The
 * message is sent without waiting for that thread. Each DAO is locked on its singleton instance
 * around a beginTrans, commit and close sequence, which serializes the readers and writers here.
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
import com.jalvirex.sidiinfo.sz.Db.ZXEntity;
import com.jalvirex.sidiinfo.sz.Db.ZXOpenDao;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 关注资讯请求，无网络时读取本地缓存，有网络时请求并离线保存文章
 *
 */
public class InfoAttentionCustRequest implements CallBack.SchedulerCallBack {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private Net net = Net.getInstance();
	private String urlpath;
	private byte[] buff;
	private String data;
	private int pageCache;
	private String errorMessage;
	private ArrayList<InfoListEntity> attentionList;
	Context context;

	public InfoAttentionCustRequest(Parameter param, Context context) {
		super();
		this.param = param;
		this.context = context;
	}

	@Override
	public void handler(final MessageAction messageAction) {
		// The offline branch does all of its work on a new thread and returns at once.
		if (!net.isNetworkConnected()) {
			new Thread() {
				public void run() {
					MemberCache memberCache = cache.getCache();
					FTOpenDao ftDao = FTOpenDao.getInstance();
					// The list is created only if this instance has none yet, so entries from an
					// earlier call on the same instance are kept.
					if (attentionList == null) {
						attentionList = new ArrayList<InfoListEntity>();
					}

					// Locks the same FTOpenDao instance that the online writer thread locks, so
					// the read cannot overlap that write transaction.
					synchronized (ftDao) {

						ArrayList<ZXEntity> entitys = (ArrayList<ZXEntity>) memberCache
								.getCacheItem("zxlist");
						ZXEntity zxEntity;
						ftDao.beginTrans();
						if (entitys != null) {
							// One query runs per entry in the cached "zxlist", and each uses the
							// request's "category" parameter. A missing or non-numeric category
							// makes parseInt throw inside this thread, so commit, close and
							// sendMesg never run.
							for (int i = 0; i < entitys.size(); i++) {
								ArrayList<InfoListEntity> entities = new ArrayList<InfoListEntity>();
								zxEntity = entitys.get(i);
								ArrayList<InfoListEntity> infoList = ftDao
										.queryByCategorywithSort(
												Integer.parseInt(param
														.getString("category")),
												false, 20);

								for (InfoListEntity infoListEntity : infoList) {

									// contains() drops entries already merged by an earlier pass.
									if (!attentionList
											.contains(infoListEntity)) {
										attentionList.add(infoListEntity);
									}
								}

							}
						}
						// commit and close run whether or not zxlist exists.
						ftDao.commit();
						ftDao.close();

					}

					// Sent even when "zxlist" is absent, in which case the list stays empty and
					// key is still "true".
					sendMesg(messageAction);
				}
			}.start();

		} else {

			// Stored in a field so that getContent, running later on the background thread, posts
			// to the same address.
			urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
			User.getInstance().addUniqueLoginParam(param);
			// These lists are final so the anonymous thread below can read them after handler
			// returns.
			final List<InfoListEntity> entities = new ArrayList<InfoListEntity>();

			final List<InfoListEntity> entities1 = new ArrayList<InfoListEntity>();
			final List<Integer> list = new ArrayList<Integer>();

			try {
				HttpRequest request = new HttpRequest();
				buff = request.post(urlpath, param);
				if (buff != null) {
					data = new String(buff, ConfigStore.getConfigValue(
							"system", "CHARSET"));
					Log.e("关注", data.length() + "-----");
					DefaultResults result = new DefaultResults(data);
					int errorCode = result.errorCode();
					errorMessage = result.errorMessage();
					if (errorCode == 0) {
						// A successful reply replaces any earlier list on this instance instead of
						// merging into it.
						attentionList = new ArrayList<InfoListEntity>();

						// The size check makes sure there is at least one row, because the
						// do-while reads fields before it first calls next().
						if (result.size() > 0) {
							do {
								InfoListEntity infoSingleEntity = new InfoListEntity();
								infoSingleEntity.setTitle(result
										.getString("title"));
								infoSingleEntity.setCategory(result
										.getInteger("category"));
								infoSingleEntity.setArticle_id(result
										.getInteger("article_id"));
								infoSingleEntity.setCur_page(result
										.getInteger("cur_page"));
								infoSingleEntity.setTotal_page(result
										.getInteger("total_page"));
								infoSingleEntity.setStock_codes(result
										.getString("stock_codes"));
								infoSingleEntity.setTime(result
										.getString("publish_date"));
								infoSingleEntity.setProduct_id(result
										.getInteger("product_id"));
								infoSingleEntity.setDirection(result
										.getInteger("direction"));
								infoSingleEntity.setKeyword(result
										.getString("keyword"));
								infoSingleEntity.setIndex_ids(result
										.getString("index_ids"));
								entities.add(infoSingleEntity);
								// The ids are collected separately so ZXOpenDao can store them on
								// their own.
								list.add(result.getInteger("article_id"));
								attentionList.add(infoSingleEntity);
							} while (result.next());
							// Persistence and the detail fetch run on this thread while handler
							// goes on to sendMesg, so the UI gets the list before any database
							// write finishes.
							new Thread() {
								public void run() {
									// 缓存到本地数据库中
									FTOpenDao ftDao = FTOpenDao.getInstance();
									synchronized (ftDao) {
										ftDao.beginTrans();
										for (InfoListEntity infoListEntity : entities) {
											ftDao.insertOrUpdate(
													infoListEntity, true);
										}
										ftDao.commit();
										ftDao.close();
									}

									// 缓存文章id
									ZXOpenDao zxDao = ZXOpenDao.getInstance();
									synchronized (zxDao) {
										zxDao.beginTrans();
										for (Integer article_id : list) {
											zxDao.insert(article_id);
										}
										zxDao.commit();
										zxDao.close();
									}
									// 保存文章详细信息
									getContent(attentionList);
								};
							}.start();

						} else {
							// An empty success sends key "false" with no list and returns, so
							// sendMesg is skipped.
							Bundle bundle = new Bundle();

							bundle.putString("key", "false");
							messageAction.transferAction(1,
									bundle,
									new InfoAttentionCustMessageAction()
											.custInfo());
							return;
						}
					} else if (-2 == errorCode) {
						// The -2 path returns, so no list message follows the transfer with id 4.
						messageAction
								.transferAction(
										4,
										null,
										new LoginOtherPlaceAction().update());
						return;
					}
				}
			} catch (UnsupportedEncodingException e) {
			} catch (Exception e) {
			}

			// Reached after a filled success, a null body, an error code other than 0 or -2, or a
			// swallowed exception. In the last three cases, on a fresh instance, attentionList is
			// still null and the receiver gets a list whose only element is null.
			sendMesg(messageAction);
		}

	}

	// 根据返回的article_id，再发起请求获取文章详情
	public void getContent(List<InfoListEntity> infoListEntities) {

		// All articles share one try block, so the first exception ends the loop and the remaining
		// articles are not fetched.
		try {
			for (InfoListEntity infoListEntity : infoListEntities) {

				Parameter parameter = new Parameter();
				// Each article needs its own post, with funcid "205001", the article_id and the
				// login parameter.
				parameter.addParameter("funcid",
						"205001");
				parameter.addParameter("article_id",
						String.valueOf(infoListEntity.getArticle_id()));
				User.getInstance().addUniqueLoginParam(parameter);

				HttpRequest request = new HttpRequest();
				buff = request.post(urlpath, parameter);
				// A null body makes this constructor throw, which ends the whole loop through the
				// catch.
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults result = new DefaultResults(data);
				int errorCode = result.errorCode();
				errorMessage = result.errorMessage();
				if (errorCode == 0) {
					final WZinfoEntity entity = new WZinfoEntity();

					// The title is copied from the list entity; every other field comes from the
					// detail reply.
					entity.setTitle(infoListEntity.getTitle());
					entity.setCategory(result.getInteger("category"));
					entity.setContent(result.getString("content"));
					entity.setArticle_id(result.getInteger("article_id"));
					entity.setCur_page(result.getInteger("cur_page"));
					entity.setTotal_page(result.getInteger("total_page"));
					entity.setStock_codes(result.getString("stock_codes"));
					entity.setPublish_date(result.getString("publish_date"));
					entity.setProduct_id(result.getInteger("product_id"));
					entity.setDirection(result.getInteger("direction"));
					entity.setKey_word(result.getString("keyword"));
					entity.setIndex_ids(result.getString("index_ids"));

					// Each article is written in its own transaction under the WZOpenDao lock.
					WZOpenDao dao = WZOpenDao.getInstance();
					synchronized (dao) {
						dao.beginTrans();
						dao.insertOrUpdate(entity, true);

						Log.e("成功保存离线..", "成功保存离线关注文章..");
						dao.commit();
						dao.close();
					}
				} else if (errorCode == -20500201) {
					// These two codes are only logged; other non-zero codes are skipped without a
					// log.
					Log.e("获取文章异常", "无对应的资讯信息");
				} else if (errorCode == -20500202) {
					Log.e("获取文章异常", "资讯详情调用异常");
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Always sends key "true", and wraps attentionList, even when it is null or empty, as the only
	 * element of the "list" entry.
	 */
	private void sendMesg(MessageAction messageAction) {
		Bundle bundle = new Bundle();

		bundle.putString("key", "true");
		ArrayList arrayList = new ArrayList();
		arrayList.add(attentionList);
		bundle.putParcelableArrayList("list", arrayList);
		messageAction
				.transferAction(1, bundle,
						new InfoAttentionCustMessageAction().custInfo());
	}
}
