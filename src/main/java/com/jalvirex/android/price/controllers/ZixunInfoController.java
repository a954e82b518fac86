/*
 * Wires click handling for a detail screen: a caller hands in views and the host activity through
 * the setters, then calls register to attach this object as a click or list-item listener.
 * List-item clicks look up the tapped entry in the otherPeopleList cache item and open
 * ZixunInfoActivity for it. Clicks on the return image check the launching intent's extras to
 * decide whether to finish the activity or start a LaunchRequest. The cached lists are read once,
 * when the controller is built, so a list cached later under the same key is not seen.
 * setInfo_activity must be called before any click arrives, since both handlers use that activity.
 */
package com.jalvirex.android.price.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.ZixunInfoActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.Map;

public class ZixunInfoController extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{

	public static final int ON_CLICK = 1;
	public static final int LISTVIEW_ONTEMCLICK = 2;
	private Activity info_activity;
	private ListView lv_info_other;
	private ListView lv_info_stock;
	private ProgressBar info_stock_pbar;
	private ProgressBar info_other_pbar;
	private LinearLayout lay_other_people;
	private ImageView img_return;
	private TextView txt_title_item;
	private String article_id;
	private ArrayList<Map<String, String>> infolist;
	private LinearLayout sv_lay;
	
    private ScrollView scrollView;
    
    /**
     * cache and memberCache are declared before the list fields below because Java runs field
     * initializers in order, and those lists read memberCache while the object is being
     * constructed.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    
    int tag_other = 1,tag_stock = 1;
    
    /**
     * Each list is taken from its cache item at construction time; replacing the cached list
     * afterwards does not change these fields.
     */
    private ArrayList<ConjunctureDapanEntity> dLiat =(ArrayList<ConjunctureDapanEntity>)  memberCache.getCacheItem("stockDapanLiat");
    private ArrayList<ConjunctureTradeEntity> tlist = (ArrayList<ConjunctureTradeEntity>)  memberCache.getCacheItem("stockTradeList");
    private ArrayList<ConjunctureSingleEntity> slsit = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("stockSingleList");
    private ArrayList<InfoActivityOtherPeopleEntity> otherList = (ArrayList<InfoActivityOtherPeopleEntity>) memberCache.getCacheItem("otherPeopleList");
	public void setSv_lay(LinearLayout sv_lay) {
		this.sv_lay = sv_lay;
	}
	
	public void setTxt_title_item(TextView txt_title_item) {
		this.txt_title_item = txt_title_item;
	}
	
	public void setImg_return(ImageView img_return) {
		this.img_return = img_return;
	}
	
	
	public void setInfo_activity(Activity info_activity) {
		this.info_activity = info_activity;
	}
	
	public void setLv_info_other(ListView lv_info_other) {
		this.lv_info_other = lv_info_other;
	}


	public void setLv_info_stock(ListView lv_info_stock) {
		this.lv_info_stock = lv_info_stock;
	}


	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}


	public void setInfo_stock_pbar(ProgressBar info_stock_pbar) {
		this.info_stock_pbar = info_stock_pbar;
	}


	public void setInfo_other_pbar(ProgressBar info_other_pbar) {
		this.info_other_pbar = info_other_pbar;
	}


	public void setLay_other_people(LinearLayout lay_other_people) {
		this.lay_other_people = lay_other_people;
	}


	/**
	 * source_id picks the listener kind: ON_CLICK attaches onClick to any view,
	 * LISTVIEW_ONTEMCLICK attaches onItemClick and needs a ListView for the cast, and any other id
	 * attaches nothing.
	 */
	@Override
	public void register(int source_id, View bingder) {
		switch (source_id) {
		case ON_CLICK:
			bingder.setOnClickListener(this);
			break;
		case LISTVIEW_ONTEMCLICK:
				((ListView)bingder).setOnItemClickListener(this);
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		
		//获取所选产品的product_id
		String product_id = otherList.get(position).getProduct_id().trim();	
		// product_id is trimmed and compared as text, so "2", "3" and "4" each get a fixed column
		// name; any other id leaves product_name null, and that null is still put into the intent.
		String product_name = null;
		if(product_id.equals(String.valueOf(2))){
			product_name = "上证早知道";
		}else if(product_id.equals(String.valueOf(3))){
			product_name = "上证决策参考";
		}else if(product_id.equals(String.valueOf(4))){
			product_name = "上证实时速递";
		}
		else if(product_id.equals(String.valueOf(4))){
			product_name = "上证实时速递";
		}
		//点击某一项内容，跳转到相应的详情页
		if(otherList.size() != 0){
			// The extras carry the entity's untrimmed product_id, not the trimmed copy used for
			// the name lookup, plus from_mainactivity as the origin marker for the detail screen.
			Intent it_other = new Intent(info_activity,ZixunInfoActivity.class);
			Log.e("article_id",otherList.get(position).getArticle_id() );
			it_other.putExtra("article_id",otherList.get(position).getArticle_id());
			it_other.putExtra("product_id",otherList.get(position).getProduct_id());
			it_other.putExtra("productName",product_name);
			it_other.putExtra("from", "from_mainactivity");
			info_activity.startActivity(it_other);
		}
		
	}
	
	@Override
	public void onClick(View view) {
		// infolist and article_id are refreshed from the cache and the launching intent on every
		// click, before the view id is checked.
		infolist = (ArrayList<Map<String, String>>) memberCache.getCacheItem("infolist");
		article_id = info_activity.getIntent().getStringExtra("article_id");
		switch(view.getId()){
		case R.id.img_return:
			String from = info_activity.getIntent().getStringExtra("from");
			String mainactivity_isExist = info_activity.getIntent().getStringExtra("mainactivity_isExist");
			// Only a notification launch whose mainactivity_isExist is isExist or notExist is
			// handled apart; missing extras or any other value fall to the last branch and finish.
			// The null checks come first so equals is never called on null.
			if(from!=null && mainactivity_isExist!=null && from.equals("from_notification") && mainactivity_isExist.equals("isExist")){
				info_activity.finish();
			}else if(from!=null && mainactivity_isExist!=null && from.equals("from_notification") && mainactivity_isExist.equals("notExist")){			
				// In this branch the activity is not finished; a LaunchRequest built with 0 and
				// the controller's context is handed to the task scheduler instead.
				getTaskScheduler().start(new LaunchRequest(0,getContext()));
			}else{
				info_activity.finish();
			}
			break;
		
			
		}
	}

}
