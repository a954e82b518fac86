/*
 * Lists the stocks of one sector or concept in a pull-down list, fourteen rows per request.
 * onCreate takes the sector code from the intent, stores page 0 in the shared MemberCache and
 * requests page 1. onRefresh and onMore then read that cached page number to request the previous
 * or next page. The adapter and its backing list are exposed so other classes can fill the list,
 * and the back button and item selection are handed to controllers.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.ConjunctureSingleAdapter;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequest;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureSingleListActivityController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjuncyureSingleListActivityListviewController;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureTradeActivity extends BasicActivity implements PullDownView.OnPullDownListener {

    /**
     * Shared cache holding the current page under "curPage_tradestock" and the load-finished flag
     * that onMore resets.
     */
    DataCache cache =DataCache.getInstance();
    MemberCache memberCache =cache.getCache();
	private ImageView img_return_trade_xq;
	private  PullDownView singleStockPullDownView = null;
	private  ConjunctureSingleAdapter conjunctureSingleAdapter = null;
	/**
	 * Created empty in onCreate; this class never adds to it and only hands it out through
	 * getAdapterList.
	 */
	private  ArrayList<ConjunctureSingleEntity> AdapterList = null;
	private ConjunctureSingleListActivityController conjunctureSingleListActivityController;
    private ConjunctureTradeEntity tradeEntity;

	public PullDownView getSingleStockPullDownView() {
		return singleStockPullDownView;
	}
	public ConjunctureSingleAdapter getConjunctureSingleAdapter() {
		return conjunctureSingleAdapter;
	}
	public void setConjunctureSingleAdapter(ConjunctureSingleAdapter csa) {
		this.conjunctureSingleAdapter = csa;
	}
	public ArrayList<ConjunctureSingleEntity> getAdapterList() {
		return AdapterList;
	}
	
	@Override
	protected void onDestroy() {
        super.onDestroy();
        MyApplication.remove(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
         MyApplication.add(this);
        setContentView(R.layout.conjuncture_trade_activity);

		singleStockPullDownView =(PullDownView) findViewById(R.id.lv_hq_single);
		singleStockPullDownView.setOnPullDownListener(this);
		singleStockPullDownView.enableAutoFetchMore(false, 1);

		// This class only ever writes 0 here; onRefresh and onMore read the page but never store
		// the page they request.
		memberCache.addCacheItem("curPage_tradestock", 0 );//保存正在查看的页数
		AdapterList =new ArrayList<ConjunctureSingleEntity>();
        img_return_trade_xq=(ImageView)findViewById(R.id.img_return_trade_xq);

		Intent intent =getIntent();
		// A "stock_code" string extra wins: it replaces any passed entity with a new one whose
		// industry code is that string. One of the two extras must be present, because bk_code is
		// read from tradeEntity.
		tradeEntity =(ConjunctureTradeEntity) intent.getSerializableExtra("tradeEntity");
		if(intent.getStringExtra("stock_code")!=null){
			tradeEntity =new ConjunctureTradeEntity();
			tradeEntity.setIndustry_code(intent.getStringExtra("stock_code"));
		}

		// These parameters are repeated in onRefresh and onMore with only curPage differing, so a
		// change to sort, order, page size or field list must be made in all three places.
		Parameter param =new Parameter();
		param.addParameter("funcno", "21100");//板块/概念下的个股列表
		param.addParameter("version", "1");
		param.addParameter("sort", "1");
		param.addParameter("order", "0");
		param.addParameter("rowOfPage", "14");//每页14笔数据
		param.addParameter("curPage", "1");//第一页
		param.addParameter("bk_code", tradeEntity.getIndustry_code());
		param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
		startTask(new ConjunctureCustRequest(param));
        // Neither controller is given the activity reference here.
        conjunctureSingleListActivityController=new ConjunctureSingleListActivityController();

        ConjuncyureSingleListActivityListviewController conjuncyureSingleListActivityListviewController=new ConjuncyureSingleListActivityListviewController();
        registerListener(1, img_return_trade_xq, conjunctureSingleListActivityController);//返回
		registerListener(5, singleStockPullDownView.getListView(), conjuncyureSingleListActivityListviewController);//列表item选中监听
	}
	@Override
	public void onRefresh() {
		// A cached 0 or 1 reloads page 1; a higher page steps back one, e.g. a cached 3 requests
		// page 2.
		int ye=memberCache.getIntegerCacheItem("curPage_tradestock");
		Log.e("下拉刷新当前第几页------",Integer.toString(ye));
		if(ye==0||ye==1){
			Log.e("下拉刷新01------",ye+"  ye");
			Parameter param =new Parameter();
			param.addParameter("funcno", "21100");//板块/概念下的个股列表
			param.addParameter("version", "1");
			param.addParameter("sort", "1");
			param.addParameter("order", "0");
			param.addParameter("rowOfPage", "14");//每页14笔数据
			param.addParameter("curPage", "1");//第一页
			param.addParameter("bk_code", tradeEntity.getIndustry_code());
			param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			startTask(new ConjunctureCustRequest(param));
		}else{
			Log.e("下拉刷新>2------",ye+"  ye");
			ye=ye-1;
			Parameter param =new Parameter();
			param.addParameter("funcno", "21100");//板块/概念下的个股列表
			param.addParameter("version", "1");
			param.addParameter("sort", "1");
			param.addParameter("order", "0");
			param.addParameter("rowOfPage", "14");//每页14笔数据
			param.addParameter("curPage", Integer.toString(ye));//上一页
			param.addParameter("bk_code", tradeEntity.getIndustry_code());
			param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			startTask(new ConjunctureCustRequest(param));
		}
	}
	@Override
	public void onMore() {
		//加载更多
		int ye=memberCache.getIntegerCacheItem("curPage_tradestock");
		//重置加载完成标记
		String isFinish =memberCache.getStringCacheItem("conjunctureList_loadfinish");
		// The flag read above is always replaced with "false" and stored, marking loading as
		// unfinished before the request.
		isFinish ="false";
		memberCache.addCacheItem("conjunctureList_loadfinish", isFinish);
		
			// The request asks for the page after the cached one: the initial 0 gives page 1, and
			// a cached 2 gives page 3.
			ye=ye+1;
			Parameter param =new Parameter();
			param.addParameter("funcno", "21100");//板块/概念下的个股列表
			param.addParameter("version", "1");
			param.addParameter("sort", "1");
			param.addParameter("order", "0");
			param.addParameter("rowOfPage", "14");//每页14笔数据
			param.addParameter("curPage", Integer.toString(ye));//下一页
			param.addParameter("bk_code", tradeEntity.getIndustry_code());
			param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			startTask(new ConjunctureCustRequest(param));
	}
}
