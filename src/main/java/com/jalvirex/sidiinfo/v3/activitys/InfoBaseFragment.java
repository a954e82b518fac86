/*
 * Base for the information pages: it fixes the order in which a subclass builds its view, wires it
 * and loads data, and gives each page a way to start a server request whose results come back
 * through the empty callback hooks it can override. onCreateView stores the view from
 * initContentView in mView; onActivityCreated then passes it to initView before initData and
 * initListener, so data loading can rely on views already found.
 */
package com.jalvirex.sidiinfo.v3.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.v3.engine.InfoBaseService;
import com.jalvirex.sidiinfo.v3.http.ApiHttpRequest;
import com.jalvirex.sidiinfo.v3.http.Parameters;

/** 
 * 类名：InfoBaseFragment.java
 */
public abstract class InfoBaseFragment extends Fragment implements ApiHttpRequest {

	protected View mView;
	protected Context mContext;
	private TextView mNoDataView;
	private ProgressBar mProgress;

	public void startRequestServer(InfoBaseService infoBaseService, int action,
			Parameters paramsMap) {
		// A null service makes this do nothing; otherwise the fragment itself is passed as the
		// callback target.
		if (infoBaseService != null)
			infoBaseService.requestServerRouter(action, paramsMap, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = initContentView(inflater);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initView(mView);

		initData();

		initListener();
	}

	public abstract View initContentView(LayoutInflater inflater);

	public abstract void initListener();

	public abstract void initData();

	public abstract void initView(View mView);

	@Override
	public void processInMainThread(int action, Object data) {

	}
	
	@Override
	public void failerInMainThread(int Action, Object errorMessage) {
		
	}

	@Override
	public void beforeRequestInMainThread(int action, Object data) {

	}

	/**
	 * 从缓存中取各个不同信息列表的缓存
	 */
	public Object getListFromCache(String key) {
		// Reads from the shared member cache, whose list keys InfoV3Activity seeds with empty
		// lists.
		MemberCache memberCache = DataCache.getInstance().getCache();
		return memberCache.getCacheItem(key);
	}

}
