/*
 * Loads a single summary of a stock's shareholder counts. It adds funcNo 200005, posts to the
 * system/URL_HTTP_CW address, and reads total_shares, total_sh, avg_share and a_floats from the
 * first object in results into one ShareHolderInfo. That object is passed to StockActivity through
 * setInfo before code 0x00 is sent with flag 6. A nonzero error_no sends 0x01 with error_code and
 * msg. A null body or any exception sends 0x02 with flag 6.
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
import com.jalvirex.android.price.actions.StockActivityAction;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.ShareHolderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 股东数
 *
 */
public class ShareHolderRequest implements CallBack.SchedulerCallBack{

	private MemberCache mCache = DataCache.getInstance().getCache();
	
	private String mUrl =  null;
	private byte[] mBuff =  null;
	private Parameter mParam;
	
	public ShareHolderRequest(Parameter param) {
		this.mParam = param;
	}
	
	public void handler(MessageAction action) {
		
		mUrl = ConfigStore.getConfigValue("system","URL_HTTP_CW");
		// funcNo 200005 selects the summary reply on the shared URL_HTTP_CW address.
		mParam.addParameter("funcNo", "200005");
		
		StockActivityAction mActionT = new StockActivityAction();
		
		
		try{
			
			HttpRequest request = new HttpRequest();
			
			mBuff = request.post(mUrl, mParam);
			
			if(mBuff!=null){
				
				//按配置的字符集转换成字符串
				String mResult = new String(mBuff,ConfigStore.getConfigValue("system", "CHARSET"));
				
				//将JSON字符串转换成JSONObject
				JSONObject obj = new JSONObject(mResult);
				
				int errorNo = obj.getInt("error_no");
				String errorInfo = obj.getString("error_info");
				
				if(errorNo==0){
					
					JSONArray jArray = obj.getJSONArray("results");
					
					// Only index 0 is read, and any further entries are ignored. An empty results
					// array makes getJSONObject throw, and the handler ends in 0x02 with flag 6.
					JSONObject jObj = jArray.getJSONObject(0);
					
					ShareHolderInfo info = new ShareHolderInfo();
					
					// All four values are kept as strings exactly as the reply gives them. A
					// missing key throws before setInfo is called.
					info.setTotalShares(jObj.getString("total_shares"));
					info.setTotalSh(jObj.getString("total_sh"));
					info.setAvgShare(jObj.getString("avg_share"));
					info.setaFloats(jObj.getString("a_floats"));
					
					// setInfo runs before transferAction, so StockActivity already holds the new
					// summary when code 0x00 is sent.
					StockActivity.getInstance().setInfo(info);
					
					Bundle bnd = new Bundle();
					bnd.putInt("flag",6);
					action.transferAction(0x00,bnd ,mActionT.update());
					
				} else{
					Bundle data = new Bundle();
					data.putString("error_code", String.valueOf(errorNo));
					data.putString("msg", errorInfo);
					action.transferAction(0x01, data ,mActionT.update());
				}
				
			}else{ //其他处理
				
				Logger.info(PriceHuShenOtherRequest.class, "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
				Bundle bnd = new Bundle();
				bnd.putInt("flag",6);
				action.transferAction(0x02, bnd ,mActionT.update());
			}
			
		}catch(Exception e){
			
			Logger.info(PriceHuShenOtherRequest.class, "\u5f02\u5e38", e);

			Bundle bnd = new Bundle();
			bnd.putInt("flag",6);
			
			action.transferAction(0x02, bnd, mActionT.update());
			
		}

		
		
	}

}
