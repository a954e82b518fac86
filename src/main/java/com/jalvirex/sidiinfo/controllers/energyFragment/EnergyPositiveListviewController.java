/*
 * Handles the positive-energy list: a row tap opens InfoActivity for that row's article, and
 * scrolling to the end while idle loads the next page. Rows live in the cached list
 * positiveEnergyList, which both handlers read and updateUI appends to. The cache key loading_ok
 * acts as a busy flag: it is set to loading_no when a page request starts and set back to
 * loading_ok when updateUI runs. getDataFromServer fetches a page on a background thread, and
 * updateUI applies it on the main thread through the fragment given by setEnergyFragment.
 */
package com.jalvirex.sidiinfo.controllers.energyFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.adapters.EnergyAdapter;
import com.jalvirex.sidiinfo.callbacks.Energy_callbacks.EnergyPositiveBottomCustRequest;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.fragments.EnergyFragment;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 正能量界面底部listview的控制器
 * 
 */
public class EnergyPositiveListviewController extends
		ListenerControllerAdapter implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	public static final int LISTVIEW_ONTEMCLICK = 5;
	public static final int LISTVIEW_ONSCROLL = 6;

	/**
	 * Set from tag_np on each load; if tag_np is neither positive nor negative it keeps its
	 * previous value, which is null before the first match.
	 */
	private String direction;

	private ListView lv_n_energy, lv_p_energy;
	private int my_visibleItemCount;
	private EnergyFragment energyFragment;
	private View footView_p;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public void setEnergyFragment(EnergyFragment energyFragment) {
		this.energyFragment = energyFragment;
	}

	public void setFootView_p(View footView_p) {
		this.footView_p = footView_p;
	}

	public void setLv_p_energy(ListView lv_p_energy) {
		this.lv_p_energy = lv_p_energy;
	}

	@Override
	public void register(int eventId, View view) {
		switch (eventId) {
		case LISTVIEW_ONTEMCLICK:
			((ListView) view).setOnItemClickListener(this);
			break;
		case LISTVIEW_ONSCROLL:
			((ListView) view).setOnScrollListener(this);
			break;
		default:
			break;
		}
	}

	/**
	 * listview点击的条目进入文章详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		ArrayList<EnergyEntity> pList = (ArrayList<EnergyEntity>) memberCache
				.getCacheItem("positiveEnergyList");// 正能量数据启动服务获取的数据
		// Positions past the cached rows, such as the footer added while loading, are ignored.
		if (position >= pList.size()) {
			return;
		}
		// product_id
		String product_id = pList.get(position).getProduct_id().trim();
		// Only product ids 2, 3, 4 and 14 get a display name; any other id sends a null
		// productName. article_id is parsed as an int, so a non-numeric id throws
		// NumberFormatException.
		String product_name = null;
		if (product_id.equals(String.valueOf(2))) {
			product_name = "上证早知道";
		} else if (product_id.equals(String.valueOf(3))) {
			product_name = "上证决策参考";
		} else if (product_id.equals(String.valueOf(4))) {
			product_name = "上证实时速递";
		} else if (product_id.equals(String.valueOf(14))) {
			product_name = "上证盘前宝";
		}
		Intent intent = new Intent(energyFragment.getActivity(), InfoActivity.class);
		intent.putExtra("article_id", Integer.parseInt(pList.get(position)
				.getArticle_id()));
		intent.putExtra("product_id", product_id);
		intent.putExtra("productName", product_name);
		energyFragment.startActivity(intent);

	}

	/**
	 * listview滚动到底部自动加载
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		String key = memberCache.getStringCacheItem("loading_ok");
		@SuppressWarnings("unchecked")
		ArrayList<EnergyEntity> plist = (ArrayList<EnergyEntity>) memberCache
				.getCacheItem("positiveEnergyList");
		// Loading starts only when the last visible position is the adapter's last item and
		// scrolling has stopped; that count includes any footer already added.
		if ((view.getLastVisiblePosition() + 1) == view.getCount()) {
			if (scrollState == SCROLL_STATE_IDLE) {
				Log.e("滚动最低端", String.valueOf(view.getLastVisiblePosition()));
				// 这里可以初始化一个foot,显示“load more”

				if (lv_p_energy.getFooterViewsCount() == 0) {
					lv_p_energy.addFooterView(footView_p);
					lv_p_energy.setSelection(view.getBottom());
				}
				Log.e("-----------ok", key);
				// While a page is in flight the flag reads loading_no, so further idle scrolls at
				// the bottom start no second request.
				if (key.equals("loading_ok")) {
					// j is the last row's index. j >= 1 needs at least two rows, so a single-row
					// list never loads more, and the page numbers come from that last row.
					// Example: ten rows from page 1 of 3 give j = 9 and cur_page 1, so page 2 is
					// requested.
					final int j = plist.size() - 1;
					if ((j >= 1) && (j < plist.size())) {
						String cur_page = plist.get(j).getCur_page();
						String total_page = plist.get(j).getTotal_page();
						String deadline = memberCache
								.getStringCacheItem("tag_deadline");// 期限
						String tag_np = memberCache.getStringCacheItem("tag_np");

						if (tag_np.equals("positive")) {
							direction = "0";
						} else if (tag_np.equals("negative")) {
							direction = "1";
						}
						Log.e("-------", cur_page + "--" + total_page);
						// Pages are compared as strings, so the end is detected only when cur_page
						// and total_page match exactly; otherwise cur_page must parse as an int.
						if (!cur_page.equals(total_page)) {
							int m = Integer.parseInt(cur_page);
							final String page = String.valueOf(m + 1);
							String strProductIdAndDate = CompetenceHelper
									.getUserProductIdAndDate();
							final Parameter parameter2 = new Parameter();
							parameter2.addParameter("funcid", "205019");
							parameter2.addParameter("direction", direction);// 1是负，0是正
							parameter2.addParameter("date_term", deadline);
							parameter2.addParameter("cur_page", page);
							parameter2.addParameter("product_and_date",
									strProductIdAndDate);
							parameter2.addParameter("row_num", "10");
							// The flag is set to "loading_no" on the UI thread before the request
							// starts.
							memberCache.addCacheItem("loading_ok", "loading_no");
							// The same Parameter object goes both to
							// EnergyPositiveBottomCustRequest on the scheduler and to the thread
							// below, which posts it itself and reports through updateUI.
							getTaskScheduler().start(
									new EnergyPositiveBottomCustRequest(
											parameter2));

							new Thread() {

								@Override
								public void run() {
									getDataFromServer(parameter2);// 第一步，请求数据
								}

							}.start();
						} else {
							// On the last page the footer is removed and a toast is shown. The
							// flag stays loading_ok, so each later idle scroll at the bottom
							// re-adds the footer, then removes it and shows the toast again.
							if (lv_p_energy.getFooterViewsCount() != 0) {
								lv_p_energy.removeFooterView(footView_p);
							}
							Toast.makeText(energyFragment.getActivity(),
									"亲！已经是最后一页了...", Toast.LENGTH_LONG).show();

						}
					}
				}

			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		my_visibleItemCount = visibleItemCount;
		Log.e("===========", firstVisibleItem + "--" + visibleItemCount
				+ "---" + totalItemCount);
	}

	/**
	 * 底部加载更多
	 * 
	 * @param parameter 请求参数
	 */

	public void getDataFromServer(Parameter parameter) {
		// Runs off the main thread, with the URL and charset taken from the system section of
		// ConfigStore. The true path calls updateUI with the parsed rows when errorCode is 0. A
		// null body, a nonzero error code or any exception falls through to updateUI with false.
		String urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		User.getInstance().addUniqueLoginParam(parameter);
		try {
			HttpRequest httpRequest = new HttpRequest();
			byte[] buff = httpRequest.post(urlpath, parameter);

			if (buff != null) {
				String data = new String(buff,
						ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("EnergyPositiveBottomCustRequest--data", data.toString());
				DefaultResults results = new DefaultResults(data);
				int error = results.errorCode();
				results.errorMessage();
				if (error == 0) {// 操作成功
					ArrayList<EnergyEntity> list = new ArrayList<EnergyEntity>();
					// The do-while reads the current row before calling next, so the size check
					// keeps an empty result from producing an entity.
					if ((results != null) && results.size() > 0) {
						do {

							EnergyEntity eItemEntity = new EnergyEntity();
							eItemEntity.setProduct_id(results
									.getString("product_id"));// 产品id
							eItemEntity.setArticle_id(results
									.getString("article_id"));// 文章ID
							eItemEntity.setTitle(results.getString("title"));// 文章标题
							eItemEntity.setCur_page(results
									.getString("cur_page"));// 当前第几页
							eItemEntity.setArticle_id(results
									.getString("article_id"));
							eItemEntity.setCode(results.getString("code"));// 股票代码
							eItemEntity.setTotal_page(results
									.getString("total_page"));// 总共页数
							eItemEntity.setProduct_name(results
									.getString("product_name"));// 产品名称
							eItemEntity.setPublish_date(results
									.getString("publish_date"));// 发布日期

							eItemEntity.setUppcent(results.getString("uppcent"));// 幅度
																					// 上涨百分比/下跌百分比
							eItemEntity.setEnergy_type(results
									.getString("energy_type"));// 能量类型

							eItemEntity.setStock_name(results.getString("name"));// 股票名称
							eItemEntity.setStock_code(results.getString("code"));// 股票代码

							list.add(eItemEntity);

						} while (results.next());

					}
					// The rows are wrapped as element 0 of an outer list, which updateUI reads
					// back at index p.
					ArrayList<ArrayList> arrayList = new ArrayList<ArrayList>();
					arrayList.add(list);
					updateUI("true", arrayList);
					return;

				}
			}

		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
		}
		updateUI("false", null);
	}

	/**
	 * 底部加载更多
	 * 
	 * @param key
	 * @param arrayList
	 */
	@SuppressWarnings("unchecked")
	private void updateUI(final String key, final ArrayList arrayList) {
		final int p = 0;
		// Nothing is shown when no fragment was set or it has left its activity. The UI work is
		// posted to the main thread because list views may only be changed there.
		if (energyFragment != null && energyFragment.getActivity() != null) {
			energyFragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 获取到返回的数据，更新到UI上
					try {
						// The new rows are appended in place to the cached list that onItemClick
						// and the scroll check read. The footer is then removed, the adapter
						// notified and the busy flag cleared.
						if (key.equals("true")) {// 表示服务器有返回数据过来

							// 更新正能量listview
							ListView lv_p = energyFragment.getLv_p_energy();
							EnergyAdapter p_energyAdapter = energyFragment
									.getPositiveEnergyAdapter();
							ArrayList<EnergyEntity> list = (ArrayList<EnergyEntity>) arrayList
									.get(p);
							ArrayList<EnergyEntity> plist = (ArrayList<EnergyEntity>) memberCache
									.getCacheItem("positiveEnergyList");
							plist.addAll(list);
							if (lv_p.getFooterViewsCount() != 0) {
								lv_p.removeFooterView(energyFragment
										.getFootView_p());
							}
							p_energyAdapter.notifyDataSetChanged();
							ArrayList<EnergyEntity> plls = (ArrayList<EnergyEntity>) memberCache
									.getCacheItem("positiveEnergyList");

							String str = "loading_ok";
							memberCache.addCacheItem("loading_ok", str);

						} else {
							// On failure only the footer is removed and the flag reset, so
							// scrolling to the bottom again retries the same page.
							ListView lv_p = energyFragment.getLv_p_energy();
							if (lv_p.getFooterViewsCount() != 0) {
								lv_p.removeFooterView(energyFragment
										.getFootView_p());
							}
							memberCache.addCacheItem("loading_ok", "loading_ok");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

}
