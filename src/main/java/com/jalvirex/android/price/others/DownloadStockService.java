/*
 * Background service that, once created, fetches the full stock list over HTTP on a worker thread
 * and replaces the local t_stock_info table with it. downloadStock calls itself again when the
 * response is null or carries a non-zero error code, counting attempts in mTryCount. The service
 * stops itself after success, after any exception, or once the attempt limit is passed. On success
 * the rows go through StockInfoDao, first clearing the table and then inserting, and PriceActivity
 * is asked to save the update date.
 */
package com.jalvirex.android.price.others;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.utils.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadStockService extends Service {
	/**
	 * Counts calls to downloadStock across the recursive retries; it is only ever incremented, so
	 * the limit covers this service instance's whole lifetime.
	 */
	private int mTryCount = 0;// 重试次数
	private final IBinder myBinder = new LocalBinder();

	/**
	 * 
	 * Local Service Binder
	 */
	public class LocalBinder extends Binder {
		/**
		 * Lets a bound client in the same package reach the running service instance.
		 */
		DownloadStockService getService() {
			return DownloadStockService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return myBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("股票下载", "股票下载开始");
		// The network request and the database writes run on a separate thread rather than inside
		// onCreate.
		new Thread(new Runnable() {
			public void run() {
				downloadStock();
			}
		}).start();
	}

	/**
	 * 下载股票
	 */
	private void downloadStock() {
		Parameter parameter = new Parameter();
		parameter.addParameter("save_to_db", "");
		parameter.addParameter("funcno", "20007");
		parameter.addParameter("version", "1");
		parameter.addParameter("field", String.valueOf("22:23:24:28:21:9"));
		parameter.addParameter("type", "0:1:2:3:4:5:6:7:8:9:10:11:12:13:14:15:16:17:18:19:20:64:65:66");
		parameter.addParameter("q", "");
		parameter.addParameter("count", "-1");
		parameter.addParameter("funcno", "20007");
		String url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Counted before the request, so calls 1 to 10 each post once and the 11th call stops the
		// service without posting.
		mTryCount++;
		if (mTryCount > 10) {// 重试次数大于10次后结束下载
			stopSelf();
			return;
		}
		try {
			HttpRequest request = new HttpRequest();
			byte[] buff = request.post(url, parameter);
			if (buff != null) {
				String data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				myCustResult.errorMessage();
				if (errorCode == 0) {
					List<PriceInfo> dataList = new ArrayList<PriceInfo>();
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); i++) {

							Map<String, Object> map = myCustResult.getResult(i);
							PriceInfo dataItem = new PriceInfo();
							dataItem.setName(map.get("0").toString()); // 股票名称
							dataItem.setCode(map.get("2").toString()); // 股票代码
							dataItem.setMarket(map.get("1").toString()); // 市场代码
							dataItem.setPyname(map.get("3").toString()); // 拼音
							dataItem.setType(map.get("4").toString()); // 股票类型
							// A map entry missing any of keys 0 to 5 throws a
							// NullPointerException, which ends the download through the catch
							// without a retry.
							dataItem.setOpen(Double.valueOf(map.get("5").toString())); // 前收盘

							dataList.add(dataItem);
						}
					}
					// The table is cleared even when the result holds no rows, so a successful
					// empty reply leaves it empty.
					StockInfoDao dao = new StockInfoDao(this);
					dao.clearTableData();
					dao.insertList(dataList);
					PriceActivity.getInstance().saveUpdateStockDate();
					Log.i("股票下载", "股票下载完成");
					stopSelf();
				} else {
					// Retries by recursion on the same thread; each retry rebuilds the parameters
					// and raises mTryCount.
					downloadStock();
				}
			} else {
				downloadStock();
			}
		} catch (Exception e) {
			Log.e("股票下载", "解析股票数据异常：" + e.getMessage());
			stopSelf();
		}

	}

}
