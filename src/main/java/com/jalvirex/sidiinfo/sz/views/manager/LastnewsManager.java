/*
 * Manages the Daodu list screen as one shared instance. It holds the views, adapter and list
 * widget, and a main-thread Handler updates them on messages 0, 1 and 2. getDaodu builds a map
 * from product id to a list whose first item is the newest publish date and whose other items are
 * entries. When offline it reads that map from the Daodu table; otherwise it posts one request per
 * product, writes the result to the table and prefetches articles on background threads.
 * resortNews orders a fixed id array by newest date into mSortedProductId and the data cache, and
 * the refresh methods run DaoduRequest on the thread pool and post message 1 when it finishes.
 */
package com.jalvirex.sidiinfo.sz.views.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.LatestNewsAdapter;
import com.jalvirex.sidiinfo.entitymanagers.InfomationProductEntityManager;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.sz.Db.DaoduOpenDao;
import com.jalvirex.sidiinfo.sz.Db.ProductOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZinfoEntity;
import com.jalvirex.sidiinfo.sz.request.DaoduRequest;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.SidiThreadPoolManager;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 导读的View管理类
 */
public class LastnewsManager {
	private View infoSubscriptionView;//导读外层的View
	private PullDownView subscriptionPullDownView;//外部包装的PullListview
	/**
	 * Shared instance created lazily by getInstance, so the handler, adapter and mnewsData are the
	 * same for every caller.
	 */
	private static LastnewsManager manager;//LastnewsManager实例

	private View lastnewsView;

	private Context context;

	private User user;
	private Net net = Net.getInstance();

	public View getInfoSubscriptionView() {
		return infoSubscriptionView;
	}

	public Context getContext() {
		return context;
	}

	public void setInfoSubscriptionView(View infoSubscriptionView) {
		this.infoSubscriptionView = infoSubscriptionView;
	}

	public void setContext(Context context) {
		this.context = context;
		// The adapter is built from the first context given; later calls keep the existing adapter
		// and the context it was built with.
		if (adapter==null) {
			adapter = new LatestNewsAdapter(context);

		}
	}

	public void setView(View lastnewsView) {
		this.lastnewsView = lastnewsView;
	}

	public View getView() {
		return lastnewsView;
	}

	private LatestNewsAdapter adapter;

	public LatestNewsAdapter getAdapter() {
		if (this.adapter == null) {
			this.adapter = new LatestNewsAdapter(context);
		}
		return this.adapter;
	}

	/**
	 * The passed context is used only when no adapter exists yet; otherwise the existing adapter
	 * is returned unchanged.
	 */
	public LatestNewsAdapter getAdapter(Context context) {
		if (this.adapter == null) {
			this.adapter = new LatestNewsAdapter(context);
		}
		return this.adapter;
	}

	public void setAdapter(LatestNewsAdapter adapter) {
		this.adapter = adapter;
	}
	private LastnewsManager() {
	};

	private static synchronized void initMana() {// 唯一性

		// Always replaces the instance; getInstance calls it only when manager is null.
		manager = new LastnewsManager();
	}

	public static LastnewsManager getInstance() {
		if (manager == null) {
			initMana();
		}
		return manager;
	}

	public PullDownView getSubscriptionPullDownView() {
		return subscriptionPullDownView;
	}

	public void setSubscriptionPullDownView(
			PullDownView subscriptionPullDownView) {
		this.subscriptionPullDownView = subscriptionPullDownView;
	}

	public void showProgress() {
		handler.sendEmptyMessage(2);
	}

	public void updateDaoListViews() {
		handler.sendEmptyMessage(1);
	}

	/**
	 * 刷新列表，有网络时重新请求导读数据
	 */
	public void updateDaoduListview() {
		try {
			// Message 0 redraws the list with the current data at once, before any network work.
			handler.sendEmptyMessage(0);
			// Without network only the redraw happens; with it, DaoduRequest runs on the pool and
			// its callback posts message 1, which also stops the list refresh.
			if (NetUtil.isNetworkAvailable(context)) {
				SidiThreadPoolManager.getInstance().startwork(
						new DaoduRequest(context, true), new ThreadAfter() {
							@Override
							public void handler() {
								handler.sendEmptyMessage(1);
							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateDaoduListview(boolean refresh) {
		try {

			// Same as updateDaoduListview() but without the immediate redraw; the refresh flag is
			// not read here and DaoduRequest is always built with true.
			if (NetUtil.isNetworkAvailable(context)) {
				SidiThreadPoolManager.getInstance().startwork(
						new DaoduRequest(context, true), new ThreadAfter() {
							@Override
							public void handler() {
								handler.sendEmptyMessage(1);
							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	int updateCount = 0;
	/**
	 * Set when the server answers -2 inside getDaodu; read once after the request loop and reset
	 * there.
	 */
	boolean loginOther = false;


	/**
	 * 0：刷新列表；1：切换订阅提示并刷新列表；2：显示订阅提示
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case 1:

				if (infoSubscriptionView != null && LatestListView != null) {
					View subscriptionlayout = infoSubscriptionView
							.findViewById(R.id.subscription_layout);

					// The layout is shown only if it is hidden now and mnewsData is empty; in
					// every other case it is hidden. Example: hidden with size 0 gives VISIBLE,
					// visible with size 0 gives GONE.
					if (subscriptionlayout.getVisibility() != View.VISIBLE
							&& LastnewsManager.getInstance().mnewsData.size() <= 0) {
						subscriptionlayout.setVisibility(View.VISIBLE);
					} else {
						subscriptionlayout.setVisibility(View.GONE);
					}
					// Ends the pull-to-refresh animation; cases 1 and 2 leave the views alone
					// until both the outer view and the list widget have been set.
					LatestListView.stopRefresh();

				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				break;
			case 2:
				if (infoSubscriptionView != null && LatestListView != null) {
					View subscriptionlayout = infoSubscriptionView
							.findViewById(R.id.subscription_layout);

					subscriptionlayout.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};
	/**
	 * Product id to entries map, read by the handler and returned by getDaodu on its error paths;
	 * getDaodu itself never assigns it.
	 */
	public HashMap<String, ArrayList<String>> mnewsData = new HashMap<String, ArrayList<String>>();
	/**
	 * 获取导读数据的方法
	 * 
	 * @return newsData<产品id,List<数据内容> >
	 */
	public synchronized HashMap<String, ArrayList<String>> getDaodu(
			boolean isRefresh) {
		// Holds both the instance lock and the class lock, so only one fetch runs at a time across
		// callers.
		synchronized (LastnewsManager.class) {
			Log.e("getdao...", "导读获取中....");

			HashMap<String, ArrayList<String>> newsData = new HashMap<String, ArrayList<String>>();
			Net netUtil = Net.getInstance();
			// Offline path: data comes only from the Daodu table and no requests are made.
			if (!netUtil.isNetworkConnected()) {
				DaoduOpenDao daoduDB = DaoduOpenDao.getInstance();
				// Each DAO is locked on its shared instance around beginTrans, commit and close,
				// matching the writer threads further down.
				synchronized (daoduDB) {
					daoduDB.beginTrans();
					HashMap<String, ArrayList<String>> map = daoduDB.queryAll();
					if(map!=null&&!map.isEmpty()){
						newsData.clear();
						newsData.putAll(daoduDB.queryAll());
					}
					daoduDB.commit();
					daoduDB.close();
				}
				Iterator<Map.Entry<String, ArrayList<String>>> it = newsData.entrySet()
						.iterator();
				HashMap<Short, Short> hmUnreadCount = new HashMap<Short, Short>(
						newsData.size());
				Map.Entry<String, ArrayList<String>> entry;

				ArrayList<String> list;
				ArrayList<InformationProductEntity> productlist = Product
						.getInstance().getEntitys();
				if (productlist == null) {
					productlist = new ArrayList<InformationProductEntity>();
				}
				while (it.hasNext()) {
					entry = it.next();
					String id = entry.getKey();
					list = entry.getValue();
					short nUnreadCount = 0;
					InformationProductEntity product = null;
					for (int i = 0; i < productlist.size(); i++) {
						if (id.equals(String.valueOf(productlist.get(i)
								.getProductId()))) {
							product = productlist.get(i);
						}
					}

					// 最新发布时间不早于上次阅读时间时，计入未读
					if (product != null && !list.isEmpty()
							&& Tools.compareDate(list.get(0), product.getLastreadtime()) >= 0) {
						// The first item is the publish date, so the entry count is size minus
						// one. Example: [date, a, b, c] counts 3 when the date is not earlier than
						// the product's last read time.
						nUnreadCount += (list.size() - 1);
					}
					// Short.parseShort throws NumberFormatException for a non-numeric id or one
					// outside the short range, and nothing on this path catches it.
					hmUnreadCount.put(Short.parseShort(id), nUnreadCount);
				}
				// resortNews is called only on this offline path.
				resortNews(newsData);
				return newsData;
			}

			try {

				String urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
				ArrayList<InformationProductEntity> productList = Product.getInstance()
						.getEntitys();
				
				// When no products are loaded they are read from the product table; if still null,
				// product info is requested and the table read again, and if that also yields null
				// the application is cleared and the process exits.
				if (productList == null || productList.isEmpty()) {
					ProductOpenDao productOpenDao = ProductOpenDao.getInstance();
					ArrayList<InformationProductEntity> productlist = productOpenDao.queryAll();
					synchronized (productOpenDao) {
						productOpenDao.beginTrans();
						Product.getInstance().setEntitys(productlist);
						productOpenDao.commit();
						productOpenDao.close();
					}
					productList = Product.getInstance()
							.getEntitys();
					if (productList == null) {
						InfomationProductEntityManager.getInstance().getInformationProductInfo();
						productOpenDao = ProductOpenDao.getInstance();
						productlist = productOpenDao.queryAll();
						synchronized (productOpenDao) {
							productOpenDao.beginTrans();
							Product.getInstance().setEntitys(productlist);
							productOpenDao.commit();
							productOpenDao.close();
						}
						productList = Product.getInstance()
								.getEntitys();
					}
					if(productList==null){
						MyApplication.clear();
						System.exit(0);
					}
				}
				// One response buffer per product, filled in product list order.
				byte[][] buff = new byte[productList.size()][];

				for (int index = 0; index < buff.length; index++) {
					int productId = productList.get(index).getProductId();
					String strEndDate = CompetenceHelper
							.getCurrentUserEndDateByProductId(productId);
					Parameter params = new Parameter();

					// Products whose full-read flag is '1' use funcid 205035 with no paging; the
					// others use 205000 and ask for page 1 with 5 items.
					if (Product.getInstance().getProductByID(productId)
							.getFullRead() == '1') {// 如果是 全文导读的产品
						params.addParameter("funcid", "205035");
					} else {
						params.addParameter("funcid", "205000");
						params.addParameter("cur_num", "1");
						params.addParameter("page_num", "5");
					}
					params.addParameter("product_id", String.valueOf(productId));
					// end_date is the user's end date for this product passed through
					// Tools.addTime with 5.
					params.addParameter("end_date", Tools.addTime(strEndDate, 5));
					Log.e("getdao...","getdao..."+ Tools.addTime(strEndDate, 5));
					User.getInstance().addUniqueLoginParam(params);

					HttpRequest connection = new HttpRequest();

					buff[index] = connection.post(urlpath, params);

					if (buff != null) {
						ArrayList<String> list = new ArrayList<String>();
						String data = new String(buff[index], ConfigStore
								.getConfigValue("system", "CHARSET"));
						// A reply under 50 characters is taken as no data and stores an empty list
						// for the product.
						if (data.length() < 50) {
							newsData.put(String.valueOf(productId), list);
						} else {
							DefaultResults resuts = new DefaultResults(data);
							// On code 0 the list starts with the publish date of the first row,
							// then holds one item per row: the introduction for full-read
							// products, else the title prefixed with "- ".
							int code = resuts.errorCode();
							if (code == 0) {
								// 第一个放入最新的时间信息
								list.add(resuts.getString("publish_date"));
								short nUnreadCount = 0;
								InformationProductEntity prod = Product
										.getInstance().getProductByID(productId);

								if (resuts != null && resuts.size() > 0) {
									do {

										if (prod.getFullRead() == '1') {// 如果是 全文导读的产品
											list.add(resuts
													.getString("introduction"));
										} else {
											list.add("- "
													+ resuts.getString("title"));
										}
										// A row counts as unread when its publish date is not
										// earlier than the product's last read time; the count is
										// saved on the product entity.
										if (Tools.compareDate(
												resuts.getString("publish_date"),
												prod.getLastreadtime()) >= 0) {
											nUnreadCount++;
										}
									} while (resuts.next());
									// 记录未读数
									prod.setUnreadcount(nUnreadCount);
									newsData.put(String.valueOf(productId), list);
									Log.e("getdao...",list.toString());

								}
							} else if (-2 == code) {// 该账号在其他地方登录

								Log.e("getdao..."," 该账号在其他地方登录");
								MyApplication.shwoLoginOtherMessage();
								loginOther = true;
								// Code -2 stops the loop; the flag then makes the method skip
								// caching and return mnewsData.
								break;
							} else {// 其他错误

								Log.e("getdao...","获取导读数据失败");

								// Any other error code returns mnewsData at once, dropping the
								// products already fetched and skipping the table write.
								return getInstance().mnewsData;

							}
						}
					}
				}
				Log.e("getdao...","获取导读数据成功.....");

			} catch (UnsupportedEncodingException e) {
				// An unsupported charset only logs; the method carries on and caches whatever was
				// fetched before it.
				Log.e("警告", "将JSON字符编码转换成gbk格式时出现异常");
				e.printStackTrace();
			} catch (Exception e) {
				Log.e("警告", "获取资讯要闻信息时出现异常");
				e.printStackTrace();
				// Any other exception returns mnewsData without touching the table.
				return getInstance().mnewsData;
			}
			if (!loginOther) {// 存数据库

				final HashMap<String, ArrayList<String>> map = newsData;

				// The table is replaced on its own thread, so the caller does not wait for the
				// write; map refers to the same object this method returns.
				new Thread() {
					public void run() {

						DaoduOpenDao daoduDB = DaoduOpenDao.getInstance();

						synchronized (daoduDB) {
							daoduDB.beginTrans();
							daoduDB.deleteAll();
							daoduDB.insertAll(map);
							daoduDB.commit();
							daoduDB.close();
						}
					};
				}.start();
			} else {
				loginOther = false;
				newsData = getInstance().mnewsData;
				return newsData;
			}

			Iterator<Map.Entry<String, ArrayList<String>>> it = newsData.entrySet()
					.iterator();

			while (it.hasNext()) {

				Map.Entry<String, ArrayList<String>> entry = it.next();

				Product prodDaodu = Product.getInstance();

				// 全文导读标志不为'0'的产品预取最新文章
				if (prodDaodu
						.getProductByID(Integer.parseInt(entry.getKey()))
						.getFullRead() != '0' && !entry.getValue().isEmpty()) {
																
					// For products whose full-read flag is not '0' and that have data, the article
					// at the list's head date is requested with funcid 205008, on the calling
					// thread, once per qualifying product.
					Parameter params = new Parameter();
					params.addParameter("funcid", "205008");
					params.addParameter("product_id", entry.getKey());
					params.addParameter("publish_date", entry.getValue().get(0));
					String urlpath = ConfigStore.getConfigValue("system",
							"URL_HTTP");
					HttpRequest connection = new HttpRequest();
					byte[] buff = connection.post(urlpath, params);
					try {
						String data = new String(buff, ConfigStore.getConfigValue(
								"system", "CHARSET"));
						DefaultResults results = new DefaultResults(data);
						// Only a code 0 reply is stored; the article is written with
						// insertOrUpdate on its own thread while the loop moves on to the next
						// product.
						if (results.errorCode() == 0) {

							final WZinfoEntity wzEntity=new WZinfoEntity();
							wzEntity.setTitle(results.getString("title"));
							wzEntity.setCategory(results.getInteger("category"));
							wzEntity.setContent(results.getString("content"));
							wzEntity.setArticle_id(results.getInteger("article_id"));
							wzEntity.setCur_page(results.getInteger("cur_page"));
							
							wzEntity.setTotal_page(results.getInteger("total_page"));
							wzEntity.setStock_codes(results.getString("stock_codes"));
							wzEntity.setPublish_date(results.getString("publish_date"));

							wzEntity.setProduct_id(Integer.parseInt(entry.getKey()));
							wzEntity.setDirection(results.getInteger("direction"));
							wzEntity.setKey_word(results.getString("keyword"));
							wzEntity.setIndex_ids(results.getString("index_ids"));
							new Thread() {
								@Override
								public void run() {
									WZOpenDao wzOpenDao=WZOpenDao.getInstance();
									synchronized (wzOpenDao) {
										wzOpenDao.beginTrans();
										wzOpenDao.insertOrUpdate(wzEntity, true);
										wzOpenDao.commit();
										wzOpenDao.close();
									}
								}
							}.start();


						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

			}

			return newsData;
		}
	}

	/**
	 * 方法介绍:按各产品最新发布时间重新排序
	 * 
	 * @param data 产品id与导读数据
	 */
	private void resortNews(
			HashMap<String, ArrayList<String>> data) {
		try {
			// Fixed id order to sort; only the first len positions take part, where len is the
			// number of products in data.
			short[] idArr = new short[] { 13, 2, 3, 4, 14 };

			String strProductIdI;
			String strTimeI;
			String strProductIdJ;
			String strTimeJ;

			short temp = 0;
			int len = data.size();
			if (len >= 1) {
				// Bubble sort: pass i compares neighbours up to len - i - 1 and swaps when
				// compareDate of the left date against the right is negative. Example: len 3 with
				// 13's date comparing negative against both 2 and 3; pass 0 moves 13 past 2, then
				// past 3, giving 2, 3, 13.
				for (int i = 0; i < len; i++) {
					for (int j = 0; j < len - i - 1; j++) {
						strProductIdI = String.valueOf(idArr[j]);

						// An id whose list is empty keeps its place and is skipped for this pair;
						// an id absent from data makes get return null, the resulting exception is
						// printed below, and neither the cache nor mSortedProductId is updated.
						if (data.get(strProductIdI).size() >= 1) {
							strTimeI = data.get(strProductIdI).get(0);
						} else {
							continue;
						}
						strProductIdJ = String.valueOf(idArr[j + 1]);
						if (data.get(strProductIdJ).size() >= 1) {
							strTimeJ = data.get(strProductIdJ).get(0);
						} else {
							continue;
						}

						// 时间较新的产品排在前面
						int milli = Tools.compareDate(strTimeI, strTimeJ);

						if (milli < 0) {
							temp = idArr[j];
							idArr[j] = idArr[j + 1];
							idArr[j + 1] = temp;
						}
					}
				}
				// The whole array, including positions that took no part in sorting, is cached
				// under SORTED_IDS and copied into mSortedProductId in the same order.
				DataCache.getInstance().getCache()
						.addCacheItem("SORTED_IDS", idArr);
				ArrayList<Short> msortedids = LastnewsManager.getInstance().mSortedProductId;
				msortedids.clear();
				for (int i = 0; i < idArr.length; i++) {
					msortedids.add(idArr[i]);

				}
			} else {
				// With no data the default order is cached, and mSortedProductId keeps its
				// previous contents.
				DataCache.getInstance().getCache()
						.addCacheItem("SORTED_IDS", idArr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Filled only by resortNews.
	 */
	public ArrayList<Short> mSortedProductId = new ArrayList<Short>();
	private DaoduOpenDao daoduDB;

	/**
	 * The handler stops this widget's refresh; cases 1 and 2 act only once it is set.
	 */
	public void setSubscriptionListView(XListView LatestListView) {
		this.LatestListView = LatestListView;
	}

	private XListView LatestListView;

}
