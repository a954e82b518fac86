/*
 * Stores and reads back the latest guide entry per product in the daodulist table. Each product's
 * full-read flag decides whether a row holds an introduction or a concatenated title string. One
 * singleton shares one database handle: setContext builds the helper, and beginTrans opens a
 * writable database and starts a transaction. The insert, delete and query methods use that open
 * handle, and commit marks success, ends the transaction and closes it. queryAll and
 * insertAll(HashMap) use the same map shape: a product id as a string, mapped to a list whose
 * first element is the publish date.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.sz.system.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 导读表操作
 */
public class DaoduOpenDao
{	
	/**
	 * Set only by beginTrans; every other method assumes it is already open.
	 */
	SQLiteDatabase db;
	static DaoduOpenHelper helper;
	static Context context;
	
	private DaoduOpenDao() {
	}
	
	public static Context getContext() {
		return context;
	}
	
	public static void setContext(Context context) {
		DaoduOpenDao.context=context;
		helper = new DaoduOpenHelper(context);
	}
	
	static DaoduOpenDao DaoDuDao;
	private static synchronized void init(){		
		DaoDuDao=new DaoduOpenDao();
	}
	
	public static DaoduOpenDao getInstance(){
		if(DaoDuDao==null)
			init();
		return DaoDuDao;
	}
	
	public void close(){
		try {
			if(db!=null)  db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void beginTrans(){
		db = helper.getWritableDatabase();
		db.beginTransaction();
	}
	
	public void commit(){
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
	
	/**
	 * A product whose full-read flag is the char '1' stores only its introduction; any other
	 * product stores its title list joined with no separator, so ["- a", "- b"] becomes "- a- b".
	 */
	public void insert(DaoduEntity entity){		
		boolean isFullread=false;
		InformationProductEntity productentity=Product.getInstance().getProductByID(entity.getProduct_id());
		if(productentity.getFullRead()=='1')
			isFullread=true;
		else
			isFullread=false;
		
		ContentValues values = new ContentValues();
		values.put("product_id", entity.getProduct_id());
		values.put("publish_date", entity.getPublish_date());
		
		if(!isFullread){
			ArrayList<String> titles=entity.getTitlelist();
			String title="";
			for(int i=0;i<titles.size();i++)
				title=title+titles.get(i);
			values.put("title", title);
		}else
			values.put("introduction", entity.getIntroduction());
		
		db.insert("daodulist", null, values);		
	}
	
	public void insertAll(ArrayList<DaoduEntity> entitys) {
		for(DaoduEntity entity : entitys)
			insert(entity);
	}
	
	public void delete(String publish_date){
		db.delete("daodulist", "publish_date=?",
				new String[] { publish_date });			
	}
	
	public void deleteAll(){
		db.delete("daodulist", null, null);			
	}
	
	/**
	 * Each key must parse as an int product id, or parseInt throws; entries with null or empty
	 * lists are skipped. Element 0 is the publish date; for full-read products element 1 is the
	 * introduction, otherwise elements 1 onward are titles.
	 */
	public void insertAll(HashMap<String, ArrayList<String>> newslist){
		Product mana=Product.getInstance();
		Set<Map.Entry<String, ArrayList<String>>> set=newslist.entrySet();
		for(Map.Entry<String, ArrayList<String>> entry : set){
			DaoduEntity entity=new DaoduEntity();
			entity.setProduct_id(Integer.parseInt(entry.getKey()));
			InformationProductEntity productentity=mana.getProductByID(entity.getProduct_id());
			ArrayList<String> content=entry.getValue();
			if(content!=null&&!content.isEmpty()){
				entity.setPublish_date(content.get(0));
				if(productentity.getFullRead()!='1'){
					ArrayList<String> titlelist=new ArrayList<String>();
					for(int i=1;i<content.size();i++)
						titlelist.add(content.get(i));
					entity.setTitlelist(titlelist);
				}else
					entity.setIntroduction(content.get(1));
				insert(entity);
			}
		}
	}
	public ArrayList<String> queryByProductID(int product_id){
		ArrayList<String> list = new ArrayList<String>();	
	    Cursor cursor = db.query("daodulist", null,
                "product_id=?", new String[] { String.valueOf(product_id) }, null, null, "product_id");
        // Only the first row the cursor yields is read, even when several rows share this product
        // id.
        if (cursor.moveToNext()) {		
        	
        	list.add(cursor.getString(cursor.getColumnIndex("publish_date")));		
			InformationProductEntity productentity=Product.getInstance().getProductByID(product_id);
			if(productentity.getFullRead()=='1'){
				list.add(cursor.getString(cursor.getColumnIndex("introduction")));
			}else{
				// Splitting on "- " and dropping the first piece restores the titles stored by
				// insert: "- a- b" splits to ["", "a", "b"] and yields "- a" and "- b".
				String[] strCache = cursor.getString(cursor.getColumnIndex("title")).split("- ");
				for(int i=1;i<strCache.length;i++)
					list.add("- "+strCache[i]);	
			}				
		}
        closeCursor(cursor);
	    return list;
	}
	public void closeCursor(Cursor cursor) {
		if (cursor != null) {
			if (!cursor.isClosed()) {
			    cursor.close();
			}
	    }
	}
	
	/**
	 * Builds the same map shape insertAll accepts, adding only products whose query returned
	 * something.
	 */
	public HashMap<String, ArrayList<String>> queryAll(){
		HashMap<String, ArrayList<String>> list = new HashMap<String, ArrayList<String>>();
		Product mana=Product.getInstance();
		ArrayList<InformationProductEntity> entitys=mana.getEntitys();
		if(entitys!=null&&!entitys.isEmpty()){
			for(InformationProductEntity entity : entitys){
				ArrayList<String> strlist=queryByProductID(entity.getProductId());
				if(strlist!=null&&!strlist.isEmpty())
					list.put(String.valueOf(entity.getProductId()), strlist);
			}
		}
	    return list;
	}
}
