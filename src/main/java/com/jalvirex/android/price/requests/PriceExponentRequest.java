/*
 * Adds funcno 20000 to the caller's parameters, posts them to URL_HTTP_ and maps each positional
 * row of results into a PriceInfo for an index. Each PriceInfo holds name, market, code, current
 * value, change, change percent, type and previous close. The list is cached under
 * PriceExponentRequest and status 0 is sent. A nonzero errorNo sends status 1 with error_code and
 * msg, a null body or any exception sends status 2, and the Bundle of every outcome has flag 2.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.PriceAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceExponentRequest implements CallBack.SchedulerCallBack
{
	private Parameter mParam;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private String mResult;
	/**
	 * priceInfoArray and jsonArray only hold the row and the results array being parsed; after
	 * handler returns they keep the last values read.
	 */
	private JSONArray priceInfoArray;
    private JSONArray jsonArray;  //解析返回的json数据
    
	public PriceExponentRequest(Parameter param)
	{
		mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction)
	{
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
		// The caller's Parameter is modified, so it carries funcno after this call.
		mParam.addParameter("funcno", "20000");
		PriceAction action = new PriceAction();

		try
		{
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);

			if (null != mBuff)
			{
				mResult = new String(mBuff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				JSONObject jObject = new JSONObject(mResult);

				int error_code = jObject.getInt("errorNo");
				String msg = jObject.getString("errorInfo");

				if (error_code == 0)
				{

					List<PriceInfo> mExponentList = new ArrayList<PriceInfo>();

					jsonArray = jObject.getJSONArray("results");

					if (jsonArray.length() > 0)
					{

						for (int i = 0; i < jsonArray.length(); i++)
						{

							priceInfoArray = jsonArray.getJSONArray(i);

							// Rows need at least eight elements. The previous close at position 7
							// is stored unrounded, unlike the other numbers, which go through
							// format.
							PriceInfo mPriceInfo = new PriceInfo();

							// 指数名称
							mPriceInfo.setName(priceInfoArray.getString(0));

							// 指数交易市场
							mPriceInfo.setMarket(priceInfoArray.getString(1));

							// 指数代码
							mPriceInfo.setCode(priceInfoArray.getString(2));

							// 指数当前价位
							mPriceInfo.setNow(format(priceInfoArray.getDouble(3)));

							// 涨跌
							mPriceInfo.setUp(format(priceInfoArray.getDouble(4)));

							// 涨跌幅
							mPriceInfo.setUppercent(format(priceInfoArray
									.getDouble(5) * 100));
							
							// 类型
                            mPriceInfo.setType(priceInfoArray.getString(6));
                            
                            // 昨收
                            mPriceInfo.setYesterday(priceInfoArray.getDouble(7));

							mExponentList.add(mPriceInfo);
						}
					}
					// The list is cached even when results is empty, replacing any earlier list.
					mCache.addCacheItem("PriceExponentRequest", mExponentList);
                    
                    Bundle bundle =new Bundle();
                    bundle.putInt("flag", 2);
					messageAction.transferAction(0, bundle,
							action.update());

				}
				else
				{

					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(error_code));
					bundle.putInt("flag", 2);
					bundle.putString("msg", msg);
					messageAction.transferAction(1, bundle,
							action.update());
				}

			}
			else
			{
			    Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);   
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				messageAction.transferAction(2, bundle,
						action.update());
			}

		}
		catch (Exception e)
		{
		    Bundle bundle = new Bundle();
			bundle.putInt("flag", 2);
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			messageAction.transferAction(2, bundle,
					action.update());
		}
	}

	/**
	 * 保留两位小数
	 */
	public double format(double f)
	{
		// Rounds to two decimals with pattern #.00, and US symbols keep a dot so the text parses
		// back; 3245.678 gives 3245.68.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(f));
	}
}
