/*
 * Builds the UI callback that shows the user's watched trade rows on the main screen. On key
 * "true" with a MainActivity context, it replaces the cached "conjunctureOptionalTradeList"
 * contents with the delivered rows and refreshes the fragment's trade adapter. Both "true" and
 * "false" make the trade list visible, hide the single-stock list and the "optional_layout" hint,
 * and store "true" under "optional_tag". The single-stock callback stores "false" there, so the
 * tag shows which list was last shown.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalTradeAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureOptionalTradeCustMessageAction {
	   /**
	    * The member cache holds the list object that the trade adapter refreshes from.
	    */
	   DataCache cache = DataCache.getInstance();
	   MemberCache memberCache = cache.getCache();
	   /**
	    * A new callback object is built on each call; it keeps no state of its own beyond the
	    * shared cache.
	    */
	   public CallBack.MessageCallBack custInfo() {
	     return new CallBack.MessageCallBack() {
	       @SuppressWarnings("unchecked")
	       @Override
	       public void handler(Context context, int what, Bundle bundle) {
	         try {
	           Log.e("key", bundle.getString("key"));
	           String key = bundle.getString("key");
	           // A missing key makes equals throw, which the catch below prints, and the screen is
	           // left unchanged.
	           if (key.equals("true")) {
	        	   // 发送成功 
	        	   if (context.getClass().equals(MainActivity.class)) {
	        		   // The class test above is an exact match, so a subclass of MainActivity
	        		   // does not take this branch.
	        		   MainActivity ma = (MainActivity)context;
	        		   ArrayList<ConjunctureTradeEntity> conjunctureOptionalTradeList = (ArrayList<ConjunctureTradeEntity>)memberCache.getCacheItem("conjunctureOptionalTradeList");
	        		   // If no fragment has this tag, the next line throws and the catch prints
	        		   // it, leaving the cached list and views untouched.
	        		   ConjunctureFragment fragment = (ConjunctureFragment)ma.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
	        		   ListView lv_Optional_trade_stock = fragment.getLv_optional_trade_stock();
	        		   ListView lv_Optional_single_stock = fragment.getLv_optional_single_stock();
	        		   ConjunctureOptionalTradeAdapter conjunctureOptionalTradeAdapter = fragment.getConjunctureOptionalTradeAdapter();
	        		   
	        		   // The sender puts the row list as the only element of the "list" array, so
	        		   // the real rows are at index 0.
	        		   ArrayList<ConjunctureTradeEntity> alist = (ArrayList<ConjunctureTradeEntity>)bundle.getParcelableArrayList("list").get(0);
	        		   // The cached list is replaced by the delivered rows, so repeated deliveries
	        		   // do not accumulate.
	        		   conjunctureOptionalTradeList.clear();
	        		   conjunctureOptionalTradeList.addAll(alist);
	        		   //显示更新
	        		   conjunctureOptionalTradeAdapter.notifyDataSetChanged();
	    	         
	        		   
	    	           // 设置特色布局提示不可见
	    	           LinearLayout layout = (LinearLayout)fragment.conjunctureOptionalShareView.findViewById(R.id.optional_layout);

	     	           // Trade list shown and single list hidden: the reverse of the single-stock
	     	           // callback, so only one list shows at a time.
	     	           lv_Optional_trade_stock.setVisibility(View.VISIBLE);
	     	           layout.setVisibility(View.GONE);
	     	           lv_Optional_single_stock.setVisibility(View.GONE);
	     	           
	     	           
	                   //设置标记为true
	                   String tag = "true";
	                   // "true" here marks the trade view as current.
	                   memberCache.addCacheItem("optional_tag", tag);

	        	   }        	    
	           } else if (key.equals("false")) {
	        	   // 发送失败    
	        	   MainActivity ma = (MainActivity)context;
	        	   // The context is cast without a class test here: a non-MainActivity context or
	        	   // a missing fragment throws into the catch below.
	        	   ConjunctureFragment fragment = (ConjunctureFragment)ma.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");

	     	       ListView lv_Optional_trade_stock = fragment.getLv_optional_trade_stock();
	     	       ListView lv_Optional_single_stock = fragment.getLv_optional_single_stock();
	    	           // 设置特色布局提示不可见
	    	       LinearLayout layout = (LinearLayout)fragment.conjunctureOptionalShareView.findViewById(R.id.optional_layout);

	     	           // Even after a failed load the trade list is shown, with whatever rows it
	     	           // already held.
	     	           lv_Optional_trade_stock.setVisibility(View.VISIBLE);
	     	           layout.setVisibility(View.GONE);
	     	           lv_Optional_single_stock.setVisibility(View.GONE);
	     	           
	     	           
	     	          //设置标记为true
	     	           String tag = "true";
	     	           // The tag is set to the same "true" as on success, so the current view does
	     	           // not depend on whether the load worked.
	     	           memberCache.addCacheItem("optional_tag", tag);
	           } 
	         } catch (Exception localException) { 
	        	 localException.printStackTrace();
	         }
	       }
	     };
	   }
	}
