/*
 * Runs three cached-list queries off the UI thread. Each method starts a new Thread, locks the
 * FTOpenDao singleton around open, query and close, and then passes the ArrayList to the caller's
 * callBack. The callback runs on that worker thread, so a caller that updates views must switch
 * back to the UI thread itself. trade reads category 2, hg category 1 and single category 3, each
 * with the same remaining arguments.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.Db.FTOpenDao;

import java.util.ArrayList;

public class InfoFragmentControlCall {
    /**
     * 交易
     * @param back
     */
    public static void trade(final callBack back){
       new Thread(){
           @Override
           public void run() {
               FTOpenDao openDao = FTOpenDao.getInstance();
               ArrayList<InfoListEntity> result = null;
               // Locking on the shared DAO instance keeps one thread's open and close from
               // interleaving with another thread's query. This holds for threads started by these
               // methods.
               synchronized (openDao){
                   openDao.open4Read();
                   result = openDao.queryByCategorywithSort(2, false, 10);
                   openDao.close4Read();
               }
               // The callback runs after the lock is released, so slow work in it does not block
               // other queries. It receives whatever the query returned, including null.
               back.back(result);
           }
       }.start();
    }

    public static void hg(final callBack back){
        new Thread(){
            @Override
            public void run() {
                FTOpenDao openDao = FTOpenDao.getInstance();
                ArrayList<InfoListEntity> result = null;
                synchronized (openDao){
                    openDao.open4Read();
                    result = openDao.queryByCategorywithSort(1, false, 10);
                    openDao.close();
                }
                back.back(result);
            }
        }.start();
    }
    /**
     * 个股
     * @param back
     */
    public static void single(final callBack back){
        new Thread(){
            @Override
            public void run() {
                FTOpenDao openDao = FTOpenDao.getInstance();
                ArrayList<InfoListEntity> result = null;
                synchronized (openDao){
                    openDao.open4Read();
                   result = openDao.queryByCategorywithSort(3, false, 10);
                    openDao.close4Read();
                }
                back.back(result);
            }
        }.start();
    }

    /**
     * result is typed Object, so callers must cast it back to ArrayList<InfoListEntity>.
     */
    public interface callBack{
        public void back(Object result);

    }

}
