/*
 * Fetches one further page of energy entities for the append callback. It posts param to the
 * configured URL, decodes the reply with the configured charset and builds an EnergyEntity for
 * each result row. On code 0 it sends a Bundle holding only "key" and the wrapped list to
 * EnergyPositiveBottomCustMessageAction with id 1. On -2 it routes to LoginOtherPlaceAction with
 * id 4. Unlike the negative request, it does no S/B grouping and passes no "date_term".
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

public class EnergyPositiveBottomCustRequest implements CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	String urlpath = null;
	private Parameter param = null;
	private byte[] buff = null;
	String data;
	public ArrayList<EnergyEntity> energyList;
	private int pageCache;
	private String str1;
	private String str2;

	// 构造函数
	public EnergyPositiveBottomCustRequest(Parameter param) {
		this.param = param;
		
	}

	/**
	 * The steps run in a fixed order: read the URL, add login parameters, post, decode, parse,
	 * transfer. Any exception after the post ends the call with no transfer.
	 */
	public void handler(final MessageAction task) {
		// 获取服务器的url地址
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Runs before the post, so anything it adds to param goes out with this page request.
		User.getInstance().addUniqueLoginParam(param);
		try {
			// 创建http处理类
			HttpRequest request = new HttpRequest();
			// 发送请求参数到服务器
			buff = request.post(urlpath, param);
			// A null reply leaves the footer in place, because the append callback is never
			// invoked.
			if (null != buff) {
				// 获取交互的返回报文
				data = new String(buff, ConfigStore.getConfigValue("system","CHARSET"));
				Log.e("EnergyPositiveBottomCustRequest--data",data.toString());
				// 获取返回的错误信息
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();
				// Only 0 and -2 lead to a transfer; any other code is dropped without notice.
				if (0 == errorCode)

				{
					energyList = new ArrayList<EnergyEntity>();
					// With an empty result the loop is skipped and an empty list is still
					// delivered. The append callback then adds nothing but still removes the
					// footer and sets "loading_ok".
					if (defaultResults != null && defaultResults.size() > 0) {
						do {
							EnergyEntity energyEntity = new EnergyEntity();

							String product_id = defaultResults
									.getString("product_id");
							energyEntity.setProduct_id(product_id);

							String article_id = defaultResults
									.getString("article_id");
							energyEntity.setArticle_id(article_id);

							String title = defaultResults
									.getString("title");
							energyEntity.setTitle(title);

							String page = defaultResults// 当前页数
									.getString("cur_page");
							energyEntity.setCur_page(page);

							String info_type = defaultResults
									.getString("article_id");
							energyEntity.setArticle_id(info_type);

							// "code" is read into code here and into stock_code below.
							String info_code = defaultResults
									.getString("code");
							energyEntity.setCode(info_code);

							String total = defaultResults// 总页数
									.getString("total_page");
							energyEntity.setTotal_page(total);

							String industry_name = defaultResults
									.getString("product_name");
							energyEntity.setProduct_name(industry_name);

							String pub_date = defaultResults// 发布时间
									.getString("publish_date");
							energyEntity.setPublish_date(pub_date);

							String uppcent = defaultResults
									.getString("uppcent");
							energyEntity.setUppcent(uppcent);

							String energy_type = defaultResults
									.getString("energy_type");
							energyEntity.setEnergy_type(energy_type);

							String stock_name = defaultResults// 股票名称
									.getString("name");
							energyEntity.setStock_name(stock_name);

							String stock_code = defaultResults// 股票代码
									.getString("code");
							energyEntity.setStock_code(stock_code);

							energyList.add(energyEntity);
							
						} while (defaultResults.next());
					}

				
					// With no "date_term" in this Bundle, the append callback leaves
					// "tag_deadline" untouched.
					Bundle data = new Bundle();

					data.putString("key", "true");
				
					
					// Wrapping the list as element 0 matches what the receiver reads back with
					// get(0).
					ArrayList array_list = new ArrayList();
					array_list.add(energyList);
					data.putParcelableArrayList("list", array_list);

					// id 1 carries the page data to the append callback.
					task.transferAction(1, data,
							new EnergyPositiveBottomCustMessageAction().custInfo());
				} else if (-2 == errorCode) {
					// Handled the same way as in the negative request: id 4, no Bundle.
					task.transferAction(4, null,
							new LoginOtherPlaceAction().update());
				}
			}

		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {

		}
	}

}
