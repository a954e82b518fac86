/*
 * Shows industry sector quotes in a pull-to-refresh list by chaining two requests. downLoad()
 * sends funcid 205006, and mHandler message 0 reads that result from MemberCache. It joins each
 * non-null industry code with a trailing "|" and passes the string to downLoad(String), which
 * sends funcno 20100 with that list. Message 1 reads the second result, hides the loading panels,
 * shows the list and copies the rows into the adapter. Pull-to-refresh reuses the cached code list
 * when there is one; otherwise it starts again from the first request.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.PriceBusinessLvAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceBusinessControllers;
import com.jalvirex.android.price.requests.PriceBusinessRequest;
import com.jalvirex.android.price.requests.PriceBusinessRequest205006;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class PriceBusinessActivity extends BasicActivity {
	public static PriceBusinessActivity mActivity;
	public PriceBusinessLvAdapter adapter;
	public List<PriceInfo> priceInfos = new ArrayList<PriceInfo>();
	public CustomListView lvBusiness;
	private MemberCache mCache=DataCache.getInstance().getCache();
	private PriceBusinessControllers mController= new PriceBusinessControllers();//监听
	public LinearLayout llLoading;//判断页面加载时的loading
	public LinearLayout llLoadingError;//加载时显示的错误信息
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.price_business);
		mActivity = this;
		// The adapter wraps priceInfos, and the handler later edits it through adapter.dataList.
		adapter = new PriceBusinessLvAdapter(this, priceInfos);
		init();
		setListener();
		lvBusiness.setAdapter(adapter);
		lvBusiness.setonRefreshListener(mOnRefreshListener);
		// The list stays hidden behind the loading panels until message 1 arrives.
		llLoading.setVisibility(View.VISIBLE);
		llLoadingError.setVisibility(View.VISIBLE);
		lvBusiness.setVisibility(View.GONE);
		downLoad();
		
	}
	/**
	 * @Title: init
	 * @Description: 初始化控件
	 * @return void 返回类型
	 */
	public void init(){
		lvBusiness = (CustomListView) this.findViewById(R.id.lv_business);
		llLoading=(LinearLayout) this.findViewById(R.id.ll_exponent_loading);
		llLoadingError=(LinearLayout) this.findViewById(R.id.ll_exponent_loading_error);
	}
	
	/**
	 * @Title: setListener
	 * @Description: 初始化监听事件
	 * @return void 返回类型
	 */
	public void setListener() {
		// The controller receives taps on the error panel and events from the list under these two
		// event codes.
		registerListener(7974913, llLoadingError, mController);
		registerListener(7974916, lvBusiness, mController);
	}
	
	/**
	 * @Title: downLoad
	 * @Description: 下载数据
	 * @return void 返回类型
	 */
	public void downLoad(String codeList) {
	    Parameter parameter = new Parameter();
	    parameter.addParameter("funcno", "20100");
	    parameter.addParameter("version", String.valueOf("1"));
	    // String.valueOf turns a null codeList into the text "null".
	    parameter.addParameter("bk_list", String.valueOf(codeList));
	    startTask(new PriceBusinessRequest(parameter));
	}
	public void downLoad() {
	    Parameter parameter = new Parameter();
	    parameter.addParameter("funcid", "205006");
	    startTask(new PriceBusinessRequest205006(parameter));
	}
	
	public void OnReceiveData() {
		
		
		
	}
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.i("tracer","mHandler.what="+msg.what);
			switch (msg.what) {
			// Fires after the first request; with a missing or empty result no second request is
			// made and nothing else changes.
			case 0://第一次下载数据成功的回调
				List<PriceInfo> list = (List<PriceInfo>) mCache
				.getCacheItem("PriceBusinessRequest205006");
		if (null != list && list.size() > 0) {
			String codeList="";
			for (int i = 0; i < list.size(); i++) {
				if(list.get(i).getIndustryCode()!=null){
					// For example, codes A and B give "A|B|" with a trailing separator; entries
					// whose code is null are skipped.
					codeList += (list.get(i).getIndustryCode()+"|");
				}
			}
			downLoad(codeList);
		}
				break;
			case 1:
				// Visibility switches even when the result is empty, so the list replaces the
				// loading panels in every case.
				llLoading.setVisibility(View.GONE);
				llLoadingError.setVisibility(View.GONE);
				lvBusiness.setVisibility(View.VISIBLE);
			List<PriceInfo> priceInfoList = (List<PriceInfo>) mCache
					.getCacheItem("PriceBusinessRequest");
			if (null != priceInfoList && priceInfoList.size() > 0) {
				// Clearing before copying makes a refresh replace rows; an empty or missing result
				// leaves the old rows in place.
				adapter.dataList.clear();
				for (int i = 0; i < priceInfoList.size(); i++) {
					adapter.dataList.add(priceInfoList.get(i));
				}
				adapter.notifyDataSetChanged();
			}
				adapter.notifyDataSetChanged();
				// Ends the pull-to-refresh indicator on every message 1.
				lvBusiness.onRefreshComplete();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * @Fields mOnRefreshListener 当下拉刷新的时候执行
	 */
	private CustomListView.OnRefreshListener mOnRefreshListener = new CustomListView.OnRefreshListener() {
		
		@Override
		public void onRefresh() {
			// Reuses the codes from the first request, so a refresh normally sends only the second
			// request.
			List<PriceInfo> list = (List<PriceInfo>) mCache
					.getCacheItem("PriceBusinessRequest205006");
			if (null != list && list.size() > 0) {
				String codeList="";
				for (int i = 0; i < list.size(); i++) {
					if(list.get(i).getIndustryCode()!=null){
						codeList += (list.get(i).getIndustryCode()+"|");
					}
				}
				downLoad(codeList);
			}else{
				downLoad();
			}

			
		}
	};
	
	public Handler getmHandler(){
		return mHandler;
	}
	public static PriceBusinessActivity getInstance(){
		if(mActivity!=null){
			return mActivity;
		}else return null;
	}
}
