/*
 * Shows a list of positive-energy items and loads its first page from the server when the view is
 * created. onCreateView inflates the layout, seeds shared cache entries, builds the adapter over
 * the cached list, and hands the views to two controllers that MainActivity registers as
 * listeners. When the network is up, getDataFromServer posts a request on a background thread,
 * builds EnergyEntity objects from the result rows and passes them to updataUI. updataUI then
 * replaces the contents of the cached list on the UI thread. The adapter and the cache share one
 * list object, so the refresh works by changing that list in place.
 */
package com.jalvirex.sidiinfo.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.EnergyAdapter;
import com.jalvirex.sidiinfo.callbacks.Energy_callbacks.EnergyPositiveCustRequest;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.controllers.energyFragment.EnergyFragmentController;
import com.jalvirex.sidiinfo.controllers.energyFragment.EnergyPositiveListviewController;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class EnergyFragment extends Fragment {
	
	// 正能量
	private ListView lv_p_energy;
	private View footView_p;
	private TextView tv_pn;
	
	// 截止日期
	private TextView tv_deadline;
	
	private LayoutInflater inflater;
	
	private EnergyAdapter positiveEnergyAdapter;
	// 负能量
	private EnergyAdapter negativeEnergyAdapter;
	View view;
	private boolean flag = false;
	
	// 正能量集合
	private ArrayList<EnergyEntity> pList;

	// 正能量集合
	private ArrayList<EnergyEntity> positiveEnergyList = new ArrayList<EnergyEntity>();
	
	// 取缓存
	DataCache cache = DataCache.getInstance();
	/**
	 * The member cache comes from DataCache.getInstance(), so the keys used below are read and
	 * written in that cache rather than in this fragment.
	 */
	MemberCache memberCache = cache.getCache();

	/**
	 * Default values are written into the cache only when the matching key is absent. updataUI
	 * later overwrites tag_np and tag_deadline.
	 */
	private String loading_ok = "loading_ok"; 
	private String tag_np = "positive";
	private String tag_deadline = "0";
	private RadioGroup energy_radiogroup_ppwind;
	
	private FloatMenu floatMenu;
	
	/**
	 * The Handler is created at field initialisation, so it binds to the looper of the thread that
	 * constructs the fragment. getDataFromServer passes it to MessageAction to get work back onto
	 * that thread.
	 */
	Handler handler = new Handler();
	
	private LinearLayout energy_layout;
	
	private EnergyFragmentController energyFragmentController;
	private EnergyPositiveListviewController energyPositiveListviewController;
	private View ppView;


	public ListView getLv_p_energy() {
		return lv_p_energy;
	}

	public EnergyAdapter getPositiveEnergyAdapter() {
		return positiveEnergyAdapter;
	}

	public EnergyAdapter getNegativeEnergyAdapter() {
		return negativeEnergyAdapter;
	}

	public LinearLayout getEnergy_layout() {
		return energy_layout;
	}

	public TextView getTv_pn() {
		return tv_pn;
	}

	public TextView getTv_deadline() {
		return tv_deadline;
	}

	public View getFootView_p() {
		return footView_p;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.energy_fragment, container, false);
		initWhenCreateView(view);
		return view;
	}

	private void initWhenCreateView(View view) {
		// Each key is added only when absent, so a list or tag left by an earlier view creation is
		// kept. pList then points at whichever list is cached, not necessarily this instance's
		// positiveEnergyList.
		if (memberCache.getCacheItem("positiveEnergyList") == null) {
			memberCache.addCacheItem("positiveEnergyList", positiveEnergyList);
		}

		pList = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
		
		if (memberCache.getCacheItem("tag_np") == null) {
			memberCache.addCacheItem("tag_np", tag_np);
		}
		
		if (memberCache.getCacheItem("tag_deadline") == null) {
			memberCache.addCacheItem("tag_deadline", tag_deadline);
		}
		
		if (memberCache.getCacheItem("loading_ok") == null) {
			memberCache.addCacheItem("loading_ok", loading_ok);
		}
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		footView_p = inflater.inflate(R.layout.footer_view, null);
		
		// PopupWindow
		ppView = inflater.inflate(R.layout.energy_ppwindow, null);
		
		energy_radiogroup_ppwind = (RadioGroup) ppView.findViewById(R.id.energy_rg_ppwind);
		
		energy_layout = (LinearLayout) view.findViewById(R.id.energy_layout);

		tv_pn = (TextView) view.findViewById(R.id.tv_pn);
		tv_deadline = (TextView) view.findViewById(R.id.tv_deadline);
		
		// The adapter wraps pList itself, so later in-place changes to the cached list appear
		// after notifyDataSetChanged.
		positiveEnergyAdapter = new EnergyAdapter(getActivity(), pList);
		
		lv_p_energy = (ListView) view.findViewById(R.id.lv_p_energy);

		// The footer is added before setAdapter and removed right after. On older ListView
		// versions a footer can only be added later if one was present when the adapter was set,
		// and this lets footView_p, which is handed to the list controller below, be added again
		// later.
		lv_p_energy.addFooterView(footView_p);

		lv_p_energy.setAdapter(positiveEnergyAdapter);

		lv_p_energy.removeFooterView(footView_p);
		
		energyFragmentController = new EnergyFragmentController();
		energyFragmentController.setEnergyFragment(EnergyFragment.this);
		energyFragmentController.setLv_p_energy(lv_p_energy);
		energyFragmentController.setEnergy_layout(energy_layout);
		energyFragmentController.setTv_deadline(tv_deadline);
		energyFragmentController.setTv_pn(tv_pn);
		energyFragmentController.setFloatMenu(floatMenu);
		energyFragmentController.setPpView(ppView);
		
		((MainActivity) getActivity()).registerListener(1, tv_pn, energyFragmentController);
		((MainActivity) getActivity()).registerListener(1, tv_deadline, energyFragmentController);
		((MainActivity) getActivity()).registerListener(4, energy_radiogroup_ppwind, energyFragmentController);
		
		// A second controller gets the list and its footer, and MainActivity registers it for the
		// list under two separate listener codes.
		energyPositiveListviewController = new EnergyPositiveListviewController();
		energyPositiveListviewController.setEnergyFragment(EnergyFragment.this);
		energyPositiveListviewController.setFootView_p(footView_p);
		energyPositiveListviewController.setLv_p_energy(lv_p_energy);
		
		((MainActivity) getActivity()).registerListener(5, lv_p_energy, energyPositiveListviewController);
		((MainActivity) getActivity()).registerListener(6, lv_p_energy, energyPositiveListviewController);
		
		String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();
		// 检测网络状态
		if (!NetUtil.isNetworkAvailable(getActivity())) {
			flag = true;
			Toast.makeText(getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
			energy_layout.setVisibility(android.view.View.GONE);
		} else {
			flag = false;
			// Requests page 1 with 10 rows and date_term 0. date_term is read back from param
			// after the response and saved as tag_deadline.
			Parameter param = new Parameter();
			param.addParameter("funcid", "205019");
			param.addParameter("direction", "1");
			param.addParameter("date_term", "0");
			param.addParameter("cur_page", "1");
			param.addParameter("product_and_date",strProductIdAndDate);
			param.addParameter("row_num", "10");
			param.addParameter("context", getActivity());
			// 获取正能量数据
			getDataFromServer(param);

		}
	}

	/**
	 * 获取正能量数据
	 */
	public void getDataFromServer(final Parameter param) {
		// The blocking POST runs off the UI thread. This thread changes param, so the caller must
		// not reuse that object while the request runs.
		new Thread(){
			@Override
			public void run() {
				String urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
				// context 仅在程序内使用，发送前移除
				param.removeParameter("context");
                // Login fields are added after context is removed, so the posted parameters are
                // the caller's own plus the login ones.
                User.getInstance().addUniqueLoginParam(param);
				try {
					HttpRequest request = new HttpRequest();
					byte[] buff = request.post(urlpath, param);
					// A null body is only logged and no UI update follows, so the list keeps its
					// old contents.
					if (buff != null) {
						// The body is decoded with the configured charset. An unsupported charset
						// name ends in the UnsupportedEncodingException branch below.
						String data = new String(buff,ConfigStore.getConfigValue("system", "CHARSET"));
						Log.e("EnergyPositiveCustRequest--data", data.toString());
						DefaultResults defaultResults = new DefaultResults(data);
						int errorCode = defaultResults.errorCode();
						defaultResults.errorMessage();
						// Error code 0 refreshes the list. -2 sends a LoginOtherPlaceAction to the
						// handler's thread through MessageAction with code 4. Any other code is
						// ignored.
						if (errorCode == 0) {
							Log.e("3333正能量", "请求结束..");
							ArrayList<String> act_resultsList = (ArrayList<String>) memberCache.getCacheItem("conjunctureTradeNameList");
							// 正能量集合
							ArrayList<EnergyEntity> energyList = new ArrayList<EnergyEntity>();
							// 先判断值是否为空
							if (defaultResults != null && defaultResults.size() > 0) {
								// Each pass reads the current row before advancing, so a three-row
								// result yields three entities. The size check above keeps an
								// empty result from producing a blank entity.
								do {
									EnergyEntity energyEntity = new EnergyEntity();
									energyEntity.setProduct_id(defaultResults.getString("product_id"));
									energyEntity.setArticle_id(defaultResults.getString("article_id"));
									energyEntity.setTitle(defaultResults.getString("title"));
									energyEntity.setCur_page(defaultResults.getString("cur_page"));
									energyEntity.setArticle_id(defaultResults.getString("article_id"));
									energyEntity.setCode(defaultResults.getString("code"));
									energyEntity.setTotal_page(defaultResults.getString("total_page"));
									energyEntity.setProduct_name(defaultResults.getString("product_name"));
									energyEntity.setPublish_date((defaultResults.getString("publish_date")));
									energyEntity.setUppcent(defaultResults.getString("uppcent"));
									energyEntity.setEnergy_type(defaultResults.getString("energy_type"));
									energyEntity.setStock_code(defaultResults.getString("code"));
									energyEntity.setStock_name(defaultResults.getString("name"));
									energyList.add(energyEntity);
								} while (defaultResults.next());
							}
							Log.e("++++++++", param.getString("date_term"));
							// The list is wrapped in an outer list because updataUI reads its data
							// from element 0.
							ArrayList<ArrayList> resultsArrayList = new ArrayList<ArrayList>();
							resultsArrayList.add(energyList);
							updataUI("true", resultsArrayList, param.getString("date_term"));
						} else if (-2 == errorCode) {
							MessageAction msgAction = new MessageAction(handler);
							msgAction.transferAction(4, null, new LoginOtherPlaceAction().update());
						}
					} else {
						Log.e("3333正能量", "请求失败..");
					}
				} catch (UnsupportedEncodingException e) {
					Logger.info(EnergyPositiveCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
				} catch (Exception e) {
					Logger.info(EnergyPositiveCustRequest.class, "获取资讯要闻信息时出现异常",e);
				}
						
			}
		}.start();
		
	}
	
	/**
	 * 更新数据
	 */
	public void updataUI(final String key, final ArrayList arrayList, final String date_term) {
		// getActivity() is called on the worker thread when the response arrives. The fragment
		// must still be attached at that point, because getActivity() returns null once it is
		// detached.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (key.equals("true") ) {
					MainActivity activity = MainActivity.getActivity();
					// The fragment is looked up by its tag instead of using this, so the views
					// updated belong to whichever instance is registered as energyFragment.
					// Nothing happens if there is none.
					EnergyFragment energyFragment = (EnergyFragment) activity.getSupportFragmentManager().findFragmentByTag("energyFragment");
					
					if (energyFragment != null) {
						ListView lv_p_energy = energyFragment.getLv_p_energy();
						TextView tv_pn = energyFragment.getTv_pn();
						EnergyAdapter energyAdapter = energyFragment.getPositiveEnergyAdapter();
						ArrayList<EnergyEntity> list = (ArrayList<EnergyEntity>) arrayList.get(0);
						// 将数据存储到缓存中
						ArrayList<EnergyEntity> positiveEnergyList = (ArrayList<EnergyEntity>) EnergyFragment.this.memberCache.getCacheItem("positiveEnergyList");
						// The cached list is cleared and refilled in place because that same
						// object backs the adapter. Putting a new list in the cache would leave
						// the adapter showing the old one.
						positiveEnergyList.clear();
						positiveEnergyList.addAll(list);
						energyAdapter.notifyDataSetChanged();
						
						LinearLayout energy_layout = energyFragment.getEnergy_layout();
						lv_p_energy.setVisibility(android.view.View.VISIBLE);
						// After a successful load the list is shown and energy_layout is hidden,
						// the reverse of the offline case.
						energy_layout.setVisibility(android.view.View.GONE);
						tv_pn.setText("正能量");
						String eee = EnergyFragment.this.memberCache.getStringCacheItem("tag_np");
						Log.e("3333正能量", eee);
						// Afterwards the cache holds tag_np as "negative" and tag_deadline as the
						// request's date_term, which is "0" for the first load.
						String tag_np = "negative";
						EnergyFragment.this.memberCache.addCacheItem("tag_np", tag_np);
						EnergyFragment.this.memberCache.addCacheItem("tag_deadline", date_term);
					}
				} 
			}
			});
		}

}
