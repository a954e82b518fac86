/*
 * Shows the macroscopic information list. initData wraps the cached infoMacroscopicList in an
 * InfoMacroscopicAdapter, binds it to the list view and sends a request built by getParameters
 * with action 4. processInMainThread reacts only to action 4, storing the returned list in
 * mDataList and notifying the adapter.
 */
package com.jalvirex.sidiinfo.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.InfoMacroscopicAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.v3.engine.InfoMacServiceImpl;
import com.jalvirex.sidiinfo.v3.http.Parameters;
import com.jalvirex.sidiinfo.v3.ui.MyListview;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类名：InfoMacFragment.java
 * 类的描述：宏观 fragment
 */
public class InfoMacFragment extends InfoBaseFragment {

	private MyListview mListView;
	private InfoMacroscopicAdapter infoMacroscopicAdapter;

	private List<InfoListEntity> mDataList;

	@Override
	public void processInMainThread(int action, Object data) {
		// Results for any other action are ignored.
		if (action == 4) {
			mDataList = (List<InfoListEntity>) data;
			infoMacroscopicAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// InfoV3Activity seeds this key with an empty ArrayList when it has no item.
		mDataList = (ArrayList<InfoListEntity>) getListFromCache("infoMacroscopicList");
		infoMacroscopicAdapter = new InfoMacroscopicAdapter(getActivity(), mDataList);
		mListView.setAdapter(infoMacroscopicAdapter);
		startRequestServer(new InfoMacServiceImpl(), 4, getParameters());
	}

	public Parameters getParameters() {
		// The request carries a fixed funcid, the user's product-and-date string, category 1, and
		// whatever login parameter the User singleton adds.
		String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();
		Parameters parameter = new Parameters();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("product_and_date", strProductIdAndDate);
		parameter.addParameter("category", "1");
		User.getInstance().addUniqueLoginParam(parameter);
		return parameter;
	}

	@Override
	public View initContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.info_listview_hg_v3, null);
	}

	@Override
	public void initView(View mView) {
		mListView = (MyListview) mView.findViewById(R.id.lv_hg);
	}
}
