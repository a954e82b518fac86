/*
 * Lists info items for the stock codes passed in the intent, inside a pull-down list view.
 * onCreate registers with MyApplication and reuses or creates the list cached under
 * conjunctureinfoList. It binds an InfoSingleAdapter over that list to the PullDownView's inner
 * ListView. It then starts a ConjunctureInfoActivityCustRequest with funcid 205000 and the stock
 * codes. The refresh and load-more callbacks are empty, and onDestroy unregisters from
 * MyApplication.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.InfoSingleAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.ConjunctureInfoActivityCustRequest;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;

import java.util.ArrayList;

public class ConjunctureInfoActivity extends BasicActivity implements PullDownView.OnPullDownListener{

	private ImageView img_return_ci;
	private String stock_codes;

	private ListView lv_info_other;
	private ProgressBar info_other_pbar;


	private ListView lv_info_stock;

	private ProgressBar info_stock_pbar;
	private String type;

	private TextView txt_title_item;

	/**
	 * Points at the cached list, which may be a list stored by an earlier instance rather than
	 * this instance's own.
	 */
	private ArrayList<InfoListEntity> cList;
	private ListView lv_cinfo;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	private InfoSingleAdapter conjunctureinfoAdapter;

	private PullDownView cinfoPullDownView;
	private ArrayList<InfoListEntity> conjunctureinfoList = new ArrayList<InfoListEntity>();

	/**
	 * Exposes the adapter bound to the cached list.
	 */
	public InfoSingleAdapter getConjunctureinfoAdapter() {
		return conjunctureinfoAdapter;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with MyApplication.add in onCreate.
		MyApplication.remove(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conjuncture_info_activity);
		MyApplication.add(this);
		// This instance's list is cached only when nothing is stored yet; otherwise the existing
		// list is reused, with any items still in it.
		if(memberCache.getCacheItem("conjunctureinfoList")==null){
			memberCache.addCacheItem("conjunctureinfoList", conjunctureinfoList);
		}
		cList =  (ArrayList<InfoListEntity>) memberCache.getCacheItem("conjunctureinfoList");
		
		conjunctureinfoAdapter = new InfoSingleAdapter(this,cList);
		img_return_ci = (ImageView) findViewById(R.id.img_return_ci);
		//创建pulldownview
		cinfoPullDownView = (PullDownView) findViewById(R.id.lv_conjuncture_info);
		// This activity receives the pull-down view's refresh and load-more callbacks.
		cinfoPullDownView.setOnPullDownListener(this);

		// 设置是否可以自动加载更多，和加载多少条数据
		cinfoPullDownView.enableAutoFetchMore(false, 1);
		lv_cinfo = cinfoPullDownView.getListView();
		lv_cinfo.setAdapter(conjunctureinfoAdapter);

		// 获取上个页面传过来的个股
		stock_codes = getIntent().getStringExtra("stock_codes");
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205000");
		// stock_codes is passed through exactly as received, and is null if the intent lacks it.
		parameter.addParameter("stock_codes",stock_codes);
		startTask(new ConjunctureInfoActivityCustRequest(parameter));
	}

	/**
	 * Pulling down does nothing; the list is filled only by the request started in onCreate.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Load-more does nothing, matching the disabled auto-fetch above.
	 */
	@Override
	public void onMore() {

	}

}
