/*
 * Downloads stock list entries and writes them into the local stock database. handler adds funcno
 * and version to the caller's Parameter, posts it to the URL_HTTP_ address and parses the reply
 * with MyCustResult. When the error code is 0, each result map becomes a PriceInfo, StockInfoDao
 * inserts the list, and PriceActivity then records the update date. No result is passed back
 * through MessageAction on any path.
 */
package com.jalvirex.android.price.requests;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.utils.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateStockIncrementallyRequest implements CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();

	MemberCache memberCache = cache.getCache();

	private Parameter param = null;

	private String data;

	private String url = null;

	private byte[] buff = null;

	/**
	 * 
	 * @param param
	 *            ADF 请求参数组件
	 */
	public UpdateStockIncrementallyRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP_");
		// These go into the same Parameter object the caller passed in, so the caller's instance
		// carries them afterwards too.
		param.addParameter("funcno", "21003");
		param.addParameter("version", "1");
		try {
			HttpRequest httpRquest = new HttpRequest();
			buff = httpRquest.post(url, param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				MyCustResult myCustResult = new MyCustResult(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				if (errorCode == 0) {// 业务请求成功
					List<PriceInfo> dataList = new ArrayList<PriceInfo>();
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); i++) {
							// Result maps are keyed by the index strings "0" to "4"; a missing key
							// makes toString throw, which skips both the insert and the date
							// update for the whole response.
							Map<String, Object> results = myCustResult.getResult(i);
							PriceInfo dataItem = new PriceInfo();
							dataItem.setName(results.get("1").toString());// 证券名称
							dataItem.setCode(results.get("4").toString());// 证券代码
							dataItem.setMarket(results.get("2").toString());// 市场编号
							dataItem.setPyname(results.get("0").toString());// 股票拼音首字母
							dataItem.setType(results.get("3").toString());// 股票类别
							dataList.add(dataItem);
						}
					}
					// The DAO uses the PriceActivity singleton as its context, and the date is
					// saved only after insertList returns, so an insert that throws leaves the old
					// date.
					StockInfoDao dao = new StockInfoDao(PriceActivity.getInstance());
					dao.insertList(dataList);
					PriceActivity.getInstance().saveUpdateStockDate();
				}
			}
		} catch (UnsupportedEncodingException e) {
			// A charset decoding failure is logged; other exceptions fall to the next catch
			// without logging.
			Logger.info(UpdateStockIncrementallyRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
		}
	}
}
