/*
 * Reads and writes rows of the productlist table, mapping each row to and from an
 * InformationProductEntity. getInstance hands out one shared instance, while the database helper
 * and context are static and are set through setContext, which must run before any database call.
 * Writes go through beginTrans, then one or more insertOrUpdate calls that reuse the open
 * transaction handle, then commit, which ends the transaction and closes the database. Read
 * methods open a writable handle themselves through query and leave it open until close or commit.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;

import java.util.ArrayList;

/**
 * @see 数据库操作类
 */
public class ProductOpenDao {
    /**
     * Lazily created single instance shared by every caller; its database handle lives in the
     * instance field db.
     */
    static ProductOpenDao ProductDao;
    /**
     * Handle reused across calls: beginTrans, deleteByarticle_id and the public queries assign it,
     * and commit or close shuts it.
     */
    SQLiteDatabase db;

    static Context context;
    /**
     * Built in setContext and read by every method that opens the database, so it stays null until
     * setContext has been called.
     */
    static ProductOpenHelper helper;

    public static Context getContext() {
        return context;
    }

    /**
     * Replaces both the stored context and the helper, so calling it again points later calls at a
     * helper built on the new context.
     */
    public static void setContext(Context context) {
        ProductOpenDao.context = context;
        helper = new ProductOpenHelper(context);
    }

    private ProductOpenDao() {

    }

    private static void init() {
        ProductDao = new ProductOpenDao();
    }

    /**
     * Synchronized so that two threads calling at the same time do not each create an instance;
     * creating the instance does not depend on setContext having run.
     */
    public static synchronized ProductOpenDao getInstance() {
        if (ProductDao == null) {
            init();
        }

        return ProductDao;
    }

    /**
     * 开启writable事务
     */
    public void beginTrans() {
        // Opens or reuses the writable database through the helper; insertOrUpdate depends on this
        // handle being open and inside a transaction.
        db = helper.getWritableDatabase();
        db.beginTransaction();
        Logger.info(getClass(), "启动事务");
    }

    /**
     * 提交事务
     */
    public void commit() {
        // Marks the transaction successful before ending it so the writes are kept, then closes
        // the handle, so the next write batch needs a fresh beginTrans.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        Logger.info(getClass(), "数据库已关闭");
    }

    /**
     * 新增记录
     *
     * @param param
     * @param isUpdate 当records存在时，是否更新
     */
    public void insertOrUpdate(ArrayList<InformationProductEntity> param,boolean isUpdate){
                // Runs against the handle opened by beginTrans; query is called with isConnect
                // false so it reuses that handle and every write stays in the same transaction.
                for(int i=0;i<param.size();i++)
                {
                try
                {
                        InformationProductEntity entity=param.get(i);
                            // A row counts as present when any row has the same product_id; for
                            // product 7 the lookup binds "7", and an empty result leads to an
                            // insert.
                            ArrayList<InformationProductEntity> map = query("select * from productlist where product_id=?",
                                            new String[] { String.valueOf(entity.getProductId())}, false);
                            if (map.isEmpty()) {
                                // Sixteen placeholders, matched in order by the sixteen values
                                // below; _id is left out so SQLite assigns it.
                                db.execSQL("insert into productlist(product_id,product_name,create_date,trial_time_limit,trial_time_limit_unit,full_read,free_post_pone,free_post_pone_unit,test_post_pone,test_post_pone_unit,gift_post_pone,gift_post_pone_unit,trial_post_pone,trial_post_pone_unit,vip_post_pone,vip_post_pone_unit) "
                                                + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                                new String[] { String.valueOf(entity.getProductId()), entity.getProductName(),entity.getCreateDate(), String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit()),
                                                        String.valueOf(entity.getFullRead()), String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()),
                                                        String.valueOf(entity.getTestPostpone()), String.valueOf(entity.getTestPostponeUnit()), String.valueOf(entity.getGiftPostpone()),
                                                        String.valueOf(entity.getGiftPostponeUnit()),String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()),String.valueOf(entity.getVipPostpone()), String.valueOf(entity.getVipPostponeUnit()) });
                            } else if (isUpdate) {
                                // Rewrites every column of the matching rows, product_id included,
                                // with the same id bound again as the last argument for the where
                                // clause; when isUpdate is false an existing row is left
                                // untouched.
                                db.execSQL("update productlist set product_id=?,product_name=?,create_date=?,trial_time_limit=?,trial_time_limit_unit=?,full_read=?," +
                                        "free_post_pone=?,free_post_pone_unit=?,test_post_pone=?,test_post_pone_unit=?,gift_post_pone=?,gift_post_pone_unit=?,trial_post_pone=?," +
                                        "trial_post_pone_unit=?,vip_post_pone=?,vip_post_pone_unit=? where product_id=?",
                                                new String[] { String.valueOf(entity.getProductId()), entity.getProductName(),entity.getCreateDate(), String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit()),
                                                        String.valueOf(entity.getFullRead()), String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()),
                                                        String.valueOf(entity.getTestPostpone()), String.valueOf(entity.getTestPostponeUnit()), String.valueOf(entity.getGiftPostpone()),
                                                        String.valueOf(entity.getGiftPostponeUnit()),String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()),String.valueOf(entity.getVipPostpone()), String.valueOf(entity.getVipPostponeUnit()), String.valueOf(entity.getProductId()) });
                            }

            } catch (SQLException e) {
                // A failed statement is logged and the loop goes on with the next entity, so one
                // bad row does not drop the rest of the batch.
                e.printStackTrace();
            }
                }
            // Logs the whole list through its toString once the loop has finished.
            Logger.info(PropertiesDao.class, "insertOrUpdate: " + param);

    }

    /**
     * 新增记录
     *
     * @param entity
     * @param isUpdate 当records存在时，是否更新
     */
    public void insertOrUpdate(InformationProductEntity entity,boolean isUpdate) {
        // Same check-then-write flow as the list version for a single entity, and it likewise
        // needs beginTrans first because the lookup and the write use the transaction handle.
        ArrayList<InformationProductEntity> map = query("select * from productlist where product_id=?",
                        new String[] { String.valueOf(entity.getProductId())}, false);
        try {
            if (map.isEmpty()) {
                db.execSQL("insert into productlist(product_id,product_name,create_date,trial_time_limit,trial_time_limit_unit,full_read,free_post_pone,free_post_pone_unit,test_post_pone,test_post_pone_unit,gift_post_pone,gift_post_pone_unit,trial_post_pone,trial_post_pone_unit,vip_post_pone,vip_post_pone_unit) "
                                + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                new String[] { String.valueOf(entity.getProductId()), entity.getProductName(),entity.getCreateDate(), String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit()),
                                        String.valueOf(entity.getFullRead()), String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()),
                                        String.valueOf(entity.getTestPostpone()), String.valueOf(entity.getTestPostponeUnit()), String.valueOf(entity.getGiftPostpone()),
                                        String.valueOf(entity.getGiftPostponeUnit()),String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()),String.valueOf(entity.getVipPostpone()), String.valueOf(entity.getVipPostponeUnit()) });
            } else if (isUpdate) {
                db.execSQL("update productlist set product_id=?,product_name=?,create_date=?,trial_time_limit=?,trial_time_limit_unit=?,full_read=?," +
                        "free_post_pone=?,free_post_pone_unit=?,test_post_pone=?,test_post_pone_unit=?,gift_post_pone=?,gift_post_pone_unit=?,trial_post_pone=?," +
                        "trial_post_pone_unit=?,vip_post_pone=?,vip_post_pone_unit=? where product_id=?",
                        new String[] { String.valueOf(entity.getProductId()), entity.getProductName(),entity.getCreateDate(), String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit()),
                                String.valueOf(entity.getFullRead()), String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()),
                                String.valueOf(entity.getTestPostpone()), String.valueOf(entity.getTestPostponeUnit()), String.valueOf(entity.getGiftPostpone()),
                                String.valueOf(entity.getGiftPostponeUnit()),String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()),String.valueOf(entity.getVipPostpone()), String.valueOf(entity.getVipPostponeUnit()), String.valueOf(entity.getProductId()) });
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过产品id 删除订阅信息
     *
     * @param product_id
     */
    public void deleteByarticle_id(String product_id) {
        // Opens a writable handle outside any transaction and leaves it open; the statement
        // removes every row carrying that product_id.
        db = helper.getWritableDatabase();

        try {
            db.execSQL("DELETE FROM productlist WHERE product_id=?", new Object[] { product_id });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询指定记录
     *
     * @param sql
     * @param params
     * @param isConnect
     * @return
     */
    private ArrayList<InformationProductEntity>  query(String sql, String[] params, boolean isConnect) {
        // Returned even when reading fails partway, holding whatever rows were mapped before the
        // exception.
        ArrayList<InformationProductEntity> attribute = new ArrayList<InformationProductEntity>();

        try {
            // With isConnect false the caller must already hold an open handle in db, as
            // insertOrUpdate does after beginTrans.
            if (isConnect) {
                db = helper.getWritableDatabase();
            }

            Cursor cursor = db.rawQuery(sql, params);

            while (cursor.moveToNext()) {
                InformationProductEntity entity=new InformationProductEntity();
                // Columns are looked up by name, so their position in the table does not matter.
                entity.setProductId(cursor.getInt(cursor.getColumnIndex("product_id")));
                entity.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                entity.setCreateDate(cursor.getString(cursor.getColumnIndex("create_date")));
                entity.setTrialTimeLimit(cursor.getInt(cursor.getColumnIndex("trial_time_limit")));
                // Unit and flag columns are stored as text and only their first character is kept,
                // so "D" and "Day" both read back as 'D'; a null or empty value throws and ends
                // the loop through the catch below.
                entity.setTrialTimeLimitUnit(cursor.getString(cursor.getColumnIndex("trial_time_limit_unit")).charAt(0));
                entity.setFullRead(cursor.getString(cursor.getColumnIndex("full_read")).charAt(0));
                entity.setFreePostpone(cursor.getInt(cursor.getColumnIndex("free_post_pone")));
                entity.setFreePostponeUnit(cursor.getString(cursor.getColumnIndex("free_post_pone_unit")).charAt(0));
                entity.setTestPostpone(cursor.getInt(cursor.getColumnIndex("test_post_pone")));
                entity.setTestPostponeUnit(cursor.getString(cursor.getColumnIndex("test_post_pone_unit")).charAt(0));
                entity.setGiftPostpone(cursor.getInt(cursor.getColumnIndex("gift_post_pone")));
                entity.setGiftPostponeUnit(cursor.getString(cursor.getColumnIndex("gift_post_pone_unit")).charAt(0));
                entity.setTrialPostpone(cursor.getInt(cursor.getColumnIndex("trial_post_pone")));
                entity.setTrialPostponeUnit(cursor.getString(cursor.getColumnIndex("trial_post_pone_unit")).charAt(0));
                entity.setVipPostpone(cursor.getInt(cursor.getColumnIndex("vip_post_pone")));
                entity.setVipPostponeUnit(cursor.getString(cursor.getColumnIndex("vip_post_pone_unit")).charAt(0));
                attribute.add(entity);
            }

            if (cursor != null) {
                cursor.close();
            }
            return attribute;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attribute;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closing is skipped when no handle has been opened yet; any error while closing is
        // printed and swallowed.
        try {
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询订阅产品
     * @param  product_id
     * @return
     */
    public ArrayList<InformationProductEntity>  queryByproduct_id(String product_id) {
        // Returns a list because the table puts no unique constraint on product_id; it normally
        // holds zero or one row, since insertOrUpdate checks before inserting.
        String sql = "select * from productlist where product_id=?";
        return query(sql, new String[] { product_id }, true);
    }

    /**
     * 查询所有订阅产品
     *
     * @return
     */
    public ArrayList<InformationProductEntity>  queryAll() {
        // rawQuery accepts null selection arguments when the SQL has no placeholders.
        String sql = "select * from productlist";
        return query(sql, null, true);
    }

    /**
     * 根据产品ID规则排序查询
     *
     * @param product_id
     * @param sortBy
     * @param UpOrDown
     * @param limit
     * @return
     */
    public ArrayList<InformationProductEntity>  queryWithSort(int product_id, String sortBy, boolean UpOrDown, int limit) {
        /*
         * 按特定规则进行排序
		 */
        String order = "";
        // true means ascending, the SQL default, so no keyword is added; false appends " desc".
        if (UpOrDown) {
            order = "";
        } else {
            order = " desc";
        }
        String sql = "select * from productlist where product_id=? order by ?" + order;
        ArrayList<InformationProductEntity>  list;
        // A limit of zero or less leaves out the clause and returns all matches; with limit 5 the
        // SQL ends in " limit ?" and "5" is bound as the third argument.
        if (limit > 0) {
            sql += " limit ?";
            list = query(sql,
                            new String[] { String.valueOf(product_id), sortBy,
                                    String.valueOf(limit) }, true);
        } else {
            list = query(sql, new String[] { String.valueOf(product_id), sortBy },
                            true);
        }
        return list;
    }
}
