/*
 * Loads the list of information-product configuration records, first from the local database
 * through ProductOpenDao and, only when that gives nothing, from the server by posting a request
 * with funcid 205002 plus the user's login parameters. Each server result row is copied field by
 * field into an InformationProductEntity. The fetched list replaces the in-memory list, is written
 * back to the database in one transaction, and is stored in the shared member cache under
 * "PRODUCT_CONFIG". One instance is handed out by getInstance, and getProductByID searches
 * whatever list getInformationProductInfo or setEntitys last assigned, so one of those must run
 * before it.
 */
package com.jalvirex.sidiinfo.entitymanagers;

import android.content.Context;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.sz.Db.ProductOpenDao;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class InfomationProductEntityManager {
	/**
	 * Product list that getProductByID searches; it stays null until setEntitys or
	 * getInformationProductInfo assigns it.
	 */
	private ArrayList<InformationProductEntity> entitys;
	private Context context;

	public ArrayList<InformationProductEntity> getEntitys() {
		return entitys;
	}

	public void setEntitys(ArrayList<InformationProductEntity> entitys) {
		this.entitys = entitys;
	}

	public void setContext(Context c) {
		context = c;
		// The DAO singleton is also fetched here, though getInformationProductInfo fetches it
		// again before use.
		productDao = ProductOpenDao.getInstance();
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Lazily created single instance; the constructor is private, so getInstance is the only way
	 * to obtain one.
	 */
	static InfomationProductEntityManager productmana;
	private ProductOpenDao productDao;
	/**
	 * Obtained when the instance is built and used only to check connectivity before contacting
	 * the server.
	 */
	private Net net = Net.getInstance();

	private InfomationProductEntityManager() {
	};

	/**
	 * Synchronized, so two threads making the first call at once still share one instance.
	 */
	public synchronized static InfomationProductEntityManager getInstance() {
		if (productmana == null) {
			productmana = new InfomationProductEntityManager();
		}
		return productmana;
	}

	/**
	 * Linear scan that returns the first entity whose product id matches, or null when none does.
	 */
	public InformationProductEntity getProductByID(int product_id) {
		for (InformationProductEntity entity : entitys) {
			if (entity.getProductId() == product_id) {
				return entity;
			}
		}
		return null;
	}

	public void getInformationProductInfo() {
		productDao = ProductOpenDao.getInstance();
		// Locks on the shared DAO object, so the begin, query, commit and close sequence cannot
		// interleave with another block that takes the same lock.
		synchronized (productDao) {
			productDao.beginTrans();
			entitys = productDao.queryAll();
			productDao.commit();
			productDao.close();
		}

		// 如果数据库没有数据，则从服务器获取
		if (entitys == null || entitys.size() <= 0) {

			if (net.isNetworkConnected()) {
				ConfigStore.getConfigValue("system", "URL_HTTP");
				HttpRequest request = new HttpRequest();
				Parameter mParam = new Parameter();
				ArrayList<InformationProductEntity> mMyProductEntities = new ArrayList<InformationProductEntity>();

				MemberCache mCache = DataCache.getInstance().getCache();

				String mBaseUrl = ConfigStore
						.getConfigValue("system", "URL_HTTP");

				mParam.addParameter("funcid", "205002");

				User.getInstance().addUniqueLoginParam(mParam);
				try {
					// 获取http返回的数据
					byte[] mBuff = request.post(mBaseUrl, mParam);
					// A null body is only logged; control still reaches the save step below, so an
					// empty list is stored and cached.
					if (mBuff == null) {
						Logger.info(LaunchRequest.class, "获取数据失败");
					} else {

						// The configured charset name decodes the body; an unknown name raises
						// UnsupportedEncodingException, which the first catch handles.
						String mResponse = new String(mBuff, ConfigStore
								.getConfigValue("system", "CHARSET"));
						// 解析获取的数据
						DefaultResults mDefaultResults = new DefaultResults(
								mResponse);
						int mErrorCode = mDefaultResults.errorCode();
						mDefaultResults.errorMessage();
						Logger.info(LaunchRequest.class, "资讯产品配置信息："
								+ mResponse);

						// Entities are built only for error code 0 with at least one row; any
						// other code leaves the new list empty.
						if (mErrorCode == 0) {
							// 解析成功
							if (mDefaultResults.size() > 0) {
								// 获取列表中的数据,解析JSON
								InformationProductEntity productEntity = null;
								// Each pass reads the row the result set is on, and the loop ends
								// when next() returns false, so a one-row result gives exactly one
								// entity.
								do {
									productEntity = new InformationProductEntity();
									productEntity.setProductId(mDefaultResults
											.getInteger("product_id"));

									productEntity.setCreateDate(mDefaultResults
											.getString("create_date"));
									productEntity.setFreePostpone(mDefaultResults
											.getInteger("free_postpone"));
									// Unit values keep only their first character, so "ab" is
									// stored as 'a', while an empty string leaves the unit unset.
									if (mDefaultResults.getString(
											"free_postpone_unit").length() > 0) {
										productEntity.setFreePostponeUnit(mDefaultResults
												.getString("free_postpone_unit")
												.charAt(0));
									}
									if (mDefaultResults.getString("full_read")
											.length() > 0) {
										productEntity.setFullRead(mDefaultResults
												.getString("full_read").charAt(0));
									}
									productEntity.setGiftPostpone(mDefaultResults
											.getInteger("give_postpone"));
									if (mDefaultResults.getString(
											"give_postpone_unit").length() > 0) {
										productEntity.setGiftPostponeUnit(mDefaultResults
												.getString("give_postpone_unit")
												.charAt(0));
									}
									productEntity.setProductName(mDefaultResults
											.getString("product_name"));
									productEntity.setTrialTimeLimit(mDefaultResults
											.getInteger("probation_term"));
									if (mDefaultResults.getString(
											"probation_term_unit").length() > 0) {
										productEntity.setTrialTimeLimitUnit(mDefaultResults
												.getString("probation_term_unit")
												.charAt(0));
									}
									productEntity.setVipPostpone(mDefaultResults
											.getInteger("vip_postpone"));
									if (mDefaultResults.getString("vip_postpone_unit").length() > 0){
									productEntity.setVipPostponeUnit(mDefaultResults.getString(
											"vip_postpone_unit").charAt(0));
									}
									productEntity.setTestPostpone(mDefaultResults.getInteger("test_postpone"));
									if(mDefaultResults.getString("test_postpone_unit").length() > 0){
									productEntity.setTestPostponeUnit(mDefaultResults.getString("test_postpone_unit").charAt(0));
									}
									productEntity.setTrialPostpone(mDefaultResults.getInteger("probation_postpone"));
									if(mDefaultResults.getString("probation_postpone_unit").length() > 0){
									productEntity.setTrialPostponeUnit(mDefaultResults.getString("probation_postpone_unit").charAt(0));
									}

									// Entities are added in row order, and no duplicate-id check
									// is made.
									mMyProductEntities.add(productEntity);

									// 如果记录集没有下一条记录，跳出循环
									if (!mDefaultResults.next()) {
										break;
									}

								} while (true);
							}
						}
					}

				} catch (UnsupportedEncodingException ex) {

					Logger.info(LaunchRequest.class, "将JSON字符编码转换成gbk格式时出现异常",
							ex);

				} catch (Exception ex) {
					Logger.info(LaunchRequest.class, "获取资讯要闻信息时出现异常", ex);
				}
				// 保存数据
				entitys = mMyProductEntities;

				// This takes the same DAO lock as the load step, so the write transaction does not
				// overlap a read in another thread.
				synchronized (productDao) {
					productDao.beginTrans();
					productDao.insertOrUpdate(entitys, true);
					productDao.commit();
					productDao.close();
				}

				// 保存获取的咨讯相关信息
				mCache.addCacheItem("PRODUCT_CONFIG",
						mMyProductEntities);

			}
		}
	}

}
