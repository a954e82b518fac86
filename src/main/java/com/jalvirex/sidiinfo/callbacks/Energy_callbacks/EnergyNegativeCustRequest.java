/*
 * Runs the network side of the negative-energy load. It posts the parameters to the configured
 * HTTP URL, decodes the reply with the configured charset and turns each result row into an
 * EnergyEntity. It then groups the entity codes into those containing "S" and those containing
 * "B", joins each group with "|", and passes everything to EnergyNegativeCustMessageAction through
 * transferAction id 1. A server code of -2 goes instead to LoginOtherPlaceAction with id 4.
 * Results are kept in instance fields, so each instance holds the outcome of its last call.
 */
package com.jalvirex.sidiinfo.callbacks.Energy_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class EnergyNegativeCustRequest implements CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	String urlpath = null;
	private Parameter param = null;
	private byte[] buff = null;
	String data;
	/**
	 * Replaced with a new list on every successful reply, including an empty one.
	 */
	public ArrayList<EnergyEntity> energyList;
	private int pageCache;
	/**
	 * str1 and str2 are only assigned when their group has at least one code; otherwise they keep
	 * their earlier value, null on a new instance, and that value goes into the Bundle.
	 */
	private String str1;
	private String str2;

	// 构造函数
	public EnergyNegativeCustRequest(Parameter param) {
		this.param = param;
	}

	public void handler(final MessageAction task) {
		// 获取服务器的url地址
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Runs before the post, so whatever it adds to param is sent with the request.
		User.getInstance().addUniqueLoginParam(param);
		try {
			// 创建http处理类
			HttpRequest request = new HttpRequest();
			// 发送请求参数到服务器
			buff = request.post(urlpath, param);
			// A null reply sends nothing to the UI, so no callback runs.
			if (null != buff) {
				// 获取交互的返回报文
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("EnergyNegativeCustRequest--data", data.toString());
				// 获取返回的错误信息
				DefaultResults defaultResults = new DefaultResults(data);
				// Only 0 (success) and -2 are acted on; any other code ends the handler without a
				// transfer.
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();

				if (0 == errorCode)

				{

					energyList = new ArrayList<EnergyEntity>();
					// The do/while reads the current row before calling next(), so the size check
					// is what prevents a read on an empty result. With no rows an empty list is
					// still delivered.
					if (defaultResults != null && defaultResults.size() > 0) {
						do {
							EnergyEntity energyEntity = new EnergyEntity();

							String product_id = defaultResults.getString("product_id");
							energyEntity.setProduct_id(product_id);

							String article_id = defaultResults.getString("article_id");
							energyEntity.setArticle_id(article_id);

							String title = defaultResults.getString("title");
							energyEntity.setTitle(title);

							String page = defaultResults.getString("cur_page");// 当前页数
							energyEntity.setCur_page(page);

							String info_type = defaultResults.getString("article_id");
							energyEntity.setArticle_id(info_type);

							// The same "code" field fills both code and stock_code.
							String info_code = defaultResults .getString("code");
							energyEntity.setCode(info_code);

							String total = defaultResults .getString("total_page");// 总页数
							energyEntity.setTotal_page(total);

							String industry_name = defaultResults .getString("product_name");
							energyEntity.setProduct_name(industry_name);

							String pub_date = defaultResults .getString("publish_date");// 发布时间
							energyEntity.setPublish_date(pub_date);

							String uppcent = defaultResults .getString("uppcent");
							energyEntity.setUppcent(uppcent);

							String energy_type = defaultResults .getString("energy_type");
							energyEntity.setEnergy_type(energy_type);

							String stock_code = defaultResults.getString("code");// 股票代码
							energyEntity.setStock_code(stock_code);

							String stock_name = defaultResults.getString("name");// 股票名称
							energyEntity.setStock_name(stock_name);

							energyList.add(energyEntity);

						} while (defaultResults.next());
					}

					// 代码中含"S"的
					final ArrayList<String> sList = new ArrayList<String>();

					// 代码中含"B"的
					final ArrayList<String> bkList = new ArrayList<String>();

					// A code containing "S" goes only to sList, even if it also contains "B". A
					// code containing neither letter is left out of both groups. A null code
					// throws, and nothing is transferred.
					for (int i = 0; i < energyList.size(); i++) {
						EnergyEntity entity = energyList.get(i);
						if (entity.getCode().indexOf("S") != -1) {
							Log.e("indexOf(\"S\")!=-1", entity.getCode());
							sList.add(entity.getCode());
						} else if (entity.getCode().indexOf("B") != -1) {
							Log.e("indexOf(\"B\")!=-1", entity.getCode());
							bkList.add(entity.getCode());
						}

					}

					StringBuffer str_sBuffer = new StringBuffer();
					StringBuffer str_bk = new StringBuffer();

					// Joining puts "|" after every element except the last: ["S01","S02","S03"]
					// becomes "S01|S02|S03", and a single element is used as it is.
					if (sList.size() > 1) {
						for (int j = 0; j < sList.size(); j++) {
							if (j == sList.size() - 1) {
								str_sBuffer.append(sList.get(j));
							} else {
								str_sBuffer.append(sList.get(j) + "|");
							}
						}
						str1 = str_sBuffer.toString();

					} else if (sList.size() == 1) {
						str_sBuffer.append(sList.get(0));
						str1 = str_sBuffer.toString();
					}

					if (bkList.size() > 1) {
						for (int j = 0; j < bkList.size(); j++) {
							if (j == bkList.size() - 1) {
								str_bk.append(bkList.get(j));
							} else {
								str_bk.append(bkList.get(j) + "|");
							}
						}
						str2 = str_bk.toString();

					} else if (bkList.size() == 1) {
						str_bk.append(bkList.get(0));
						str2 = str_bk.toString();
					}
					// This local Bundle shadows the String field named data.
					Bundle data = new Bundle();

					data.putString("key", "true");
					Log.e("----------", param.getString("date_term"));
					// Passes the caller's "date_term" through to the UI callback, which stores it
					// as "tag_deadline".
					data.putString("date_term", param.getString("date_term"));
					data.putString("str1", str1);
					data.putString("str2", str2);
					// The entity list is wrapped as the only element of an outer ArrayList, and
					// the receiver reads it back with get(0).
					ArrayList array_list = new ArrayList();
					array_list.add(energyList);
					data.putParcelableArrayList("list", array_list);
					// A new message action object is built for each delivery, so its cache fields
					// are fetched again each time.
					task.transferAction(1, data, new EnergyNegativeCustMessageAction().custInfo());
				} else if (-2 == errorCode) {
					// No Bundle is sent for the other-place-login case.
					task.transferAction(4, null, new LoginOtherPlaceAction().update());
				}
			}

		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
		}
	}

}
