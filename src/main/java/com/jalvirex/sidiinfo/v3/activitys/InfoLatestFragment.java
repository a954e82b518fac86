/*
 * Shows the latest-news list. It reuses the adapter held by the LastnewsManager singleton, binds
 * it to the list view and requests data with action 4; on any result it refreshes the adapter and
 * makes the list visible.
 */
package com.jalvirex.sidiinfo.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.LatestNewsAdapter;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.v3.engine.InfoLasterServiceImpl;
import com.jalvirex.sidiinfo.v3.http.Parameters;
import com.jalvirex.sidiinfo.v3.ui.MyListview;

/** 
 * 类名：InfoLatestFragment.java
 * 类的描述：最新资讯 fragment
 */
public class InfoLatestFragment extends InfoBaseFragment {

	private MyListview mListView;
	private LatestNewsAdapter latestNewsAdapter;

	@Override
	public View initContentView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.info_listview_subscription_v3, null);
		return view;
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

		// mListView must already be set by initView, which the base class calls before initData.
		latestNewsAdapter = LastnewsManager.getInstance().getAdapter();
		latestNewsAdapter.setContext(getActivity());
		mListView.setAdapter(latestNewsAdapter);

		Parameters paramsMap = new Parameters();

		startRequestServer(new InfoLasterServiceImpl(), 4, paramsMap);
	}

	@Override
	public void initView(View mView) {
		mListView = (MyListview) mView.findViewById(R.id.lv_subscription);
	}

	@Override
	public void processInMainThread(int action, Object data) {
		// Action and data are both ignored here; the adapter is only told to redraw from what it
		// already holds.
		latestNewsAdapter.notifyDataSetChanged();
		mListView.setVisibility(View.VISIBLE);
	}

}
