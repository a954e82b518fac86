/*
 * Holds the list of information-product settings and resolves a product by id.
 * getInformationProductInfo uses the list it is given; if that is null it reads the local
 * ProductOpenDao table. If the list is still empty and the device is online, it posts funcid
 * 205002 to the server. The fetched list is then written back to the table on a new thread and
 * stored in the member cache under PRODUCT_CONFIG. getProductByID and getProductName scan that
 * list, so it must be loaded first.
 */
package com.jalvirex.sidiinfo.sz.system;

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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class Product {
    private Net net;
    /**
     * Stays null until getInformationProductInfo or setEntitys assigns it; the lookups iterate it
     * directly.
     */
    private ArrayList<InformationProductEntity> entitys;
    static Product productmana;
    private Context context;
    private ProductOpenDao productDao;
    private Product() {
        net = Net.getInstance();
    }

    public ArrayList<InformationProductEntity> getEntitys() {
        return entitys;
    }
    public void setEntitys(ArrayList<InformationProductEntity> entitys) {
        this.entitys = entitys;
    }
    public void setContext(Context context) {
        this.context = context;
        // When a non-null list is passed in, getInformationProductInfo does not fetch the DAO
        // itself, so its background write relies on the one set here.
        productDao = ProductOpenDao.getInstance();
    }

    public Context getContext() {
        return context;
    }
    /**
     * Synchronized, so concurrent first calls still create only one Product.
     */
    synchronized public static Product getInstance() {
        if (productmana == null) {
            productmana = new Product();

        }

        return productmana;
    }
    /**
     * Linear scan returning the first entity whose id matches, or null if none does; entitys must
     * already be loaded.
     */
    public InformationProductEntity getProductByID(int product_id) {
        InformationProductEntity entity = null;
        for (InformationProductEntity en : entitys) {
            if (product_id == en.getProductId()) {
                entity = en;
                break;
            }
        }
        return entity;
    }
    /**
     * Same scan as getProductByID, but returns only the name, or null when no id matches.
     */
    public String getProductName(int product_id){
        String ret = null;
        for (InformationProductEntity en : entitys) {
            if (product_id == en.getProductId()) {
                ret = en.getProductName();
                break;
            }
        }
        return ret;
    }
    /**
     * A null argument means read from the database. A non-empty list, whether passed in or read,
     * is used as is and nothing is fetched.
     */
    public void getInformationProductInfo(ArrayList<InformationProductEntity> queryAll) {
        if (queryAll == null) {
            productDao = ProductOpenDao.getInstance();
            // Locking on the shared DAO keeps this begin/query/commit/close sequence from
            // interleaving with the background write below.
            synchronized (productDao) {
                productDao.beginTrans();
                queryAll = productDao.queryAll();
                productDao.commit();
                productDao.close();
            }
        }
        // An empty list goes to the network only when isNetworkConnected is true; otherwise
        // entitys is left unchanged.
        if (queryAll != null && queryAll.size() > 0) {
            entitys = queryAll;
        } else if (net.isNetworkConnected()) {
            String mBaseUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
            HttpRequest mInvoker = new HttpRequest();
            // Fresh request objects are made on each call. mMyProductEntities starts empty, so a
            // failure still ends with an empty list.
            Parameter mParam = new Parameter();
            ArrayList<InformationProductEntity> mMyProductEntities = new ArrayList<InformationProductEntity>();
            MemberCache mCache = DataCache.getInstance().getCache();
            mParam.addParameter("funcid", "205002");
            User.getInstance().addUniqueLoginParam(mParam);
            try {
                // post returns the raw body bytes; null is logged and treated as no data.
                byte[] mBuff = mInvoker.post(mBaseUrl, mParam);
                if (mBuff == null) {
                    Logger.info(LaunchRequest.class, "获取数据失败");
                } else {
                    // The body is decoded with the configured CHARSET; an unknown charset name
                    // throws UnsupportedEncodingException, caught below.
                    String mResponse = new String(mBuff,
                            ConfigStore.getConfigValue("system", "CHARSET"));
                    DefaultResults mResult = new DefaultResults(mResponse);
                    int mErrorCode = mResult.errorCode();
                    String mErrorMessage = mResult.errorMessage();
                    Logger.info(LaunchRequest.class, "资讯产品配置信息：" + mResponse);
                    // Rows are read only for errorCode 0 and a non-empty result; any other code
                    // leaves the list empty.
                    if (mErrorCode == 0) {
                        if (mResult.size() > 0) {
                            InformationProductEntity mMyProductEntity;
                            // The do/while reads the current row before calling next, so it relies
                            // on the size() > 0 check above.
                            do {
                                mMyProductEntity = new InformationProductEntity();
                                mMyProductEntity.setProductId(mResult
                                        .getInteger("product_id"));
                                mMyProductEntity.setCreateDate(mResult
                                        .getString("create_date"));

                                mMyProductEntity.setFreePostpone(mResult
                                        .getInteger("free_postpone"));
                                // Each unit field keeps only its first character, and an empty
                                // string leaves the unit unset; for example "day" would store 'd'.
                                if (mResult.getString("free_postpone_unit")
                                        .length() > 0) {
                                    mMyProductEntity
                                            .setFreePostponeUnit(mResult
                                                    .getString(
                                                            "free_postpone_unit")
                                                    .charAt(0));
                                }
                                if (mResult.getString("full_read").length() > 0) {
                                    mMyProductEntity.setFullRead(mResult
                                            .getString("full_read").charAt(0));
                                }
                                mMyProductEntity.setGiftPostpone(mResult
                                        .getInteger("give_postpone"));
                                if (mResult.getString("give_postpone_unit")
                                        .length() > 0) {
                                    mMyProductEntity
                                            .setGiftPostponeUnit(mResult
                                                    .getString(
                                                            "give_postpone_unit")
                                                    .charAt(0));
                                }
                                mMyProductEntity.setProductName(mResult
                                        .getString("product_name"));
                                mMyProductEntity.setTrialTimeLimit(mResult
                                        .getInteger("probation_term"));
                                if (mResult.getString("probation_term_unit")
                                        .length() > 0) {
                                    mMyProductEntity
                                            .setTrialTimeLimitUnit(mResult
                                                    .getString(
                                                            "probation_term_unit")
                                                    .charAt(0));
                                }
                                mMyProductEntity.setVipPostpone(mResult
                                        .getInteger("vip_postpone"));
                                if (mResult.getString("vip_postpone_unit")
                                        .length() > 0) {
                                    mMyProductEntity
                                            .setVipPostponeUnit(mResult
                                                    .getString(
                                                            "vip_postpone_unit")
                                                    .charAt(0));
                                }
                                mMyProductEntity.setTestPostpone(mResult
                                        .getInteger("test_postpone"));
                                if (mResult.getString("test_postpone_unit")
                                        .length() > 0) {
                                    mMyProductEntity
                                            .setTestPostponeUnit(mResult
                                                    .getString(
                                                            "test_postpone_unit")
                                                    .charAt(0));
                                }

                                mMyProductEntity.setTrialPostpone(mResult
                                        .getInteger("probation_postpone"));
                                if (mResult.getString("probation_postpone_unit")
                                        .length() > 0) {
                                    mMyProductEntity
                                            .setTrialPostponeUnit(mResult
                                                    .getString(
                                                            "probation_postpone_unit")
                                                    .charAt(0));
                                }
                                mMyProductEntities.add(mMyProductEntity);
                            } while (mResult.next());
                        }
                    }

                }
            } catch (UnsupportedEncodingException e) {
                Logger.info(LaunchRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            } catch (Exception e) {
                Logger.info(LaunchRequest.class, "获取资讯要闻信息时出现异常", e);
            }
            // Whatever was collected replaces entitys and is then saved and cached, even if it is
            // an empty list after an error.
            entitys = mMyProductEntities;
            // The database write runs off the calling thread and reads the field entitys when it
            // runs, not the local list.
            new Thread(){
                @Override
                public void run() {
                    synchronized (productDao) {
                        productDao.beginTrans();
                        productDao.insertOrUpdate(entitys, true);
                        productDao.commit();
                        productDao.close();
                    }
                }
            }.start();
            // This runs right after the thread starts, so the cache may be filled before the
            // database write finishes.
            mCache.addCacheItem("PRODUCT_CONFIG", mMyProductEntities);
        }
    }
}
