/*
 * Loads the top ten shareholders of a stock. It adds funcNo 200006, posts to the
 * system/URL_HTTP_CW address, decodes the reply with the configured charset, and builds one
 * ShareHolderInfo per object in results. On error_no 0 the list goes to StockActivity through
 * setShareHolderInfos, and then code 0x00 is sent with flag 6. Other error numbers send 0x01 with
 * error_code and msg. A null body or any exception sends 0x02 with flag 6.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 十大股东
 *
 */
public class ShTopTenRequest implements CallBack.SchedulerCallBack{

	
	
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	private String mUrl =  null;
	private byte[] mBuff =  null;
	private Parameter mParam;
	
	public ShTopTenRequest(Parameter param) {
		this.mParam = param;
	}
	
	public void handler(MessageAction action) {
		
		mUrl = ConfigStore.getConfigValue("system","URL_HTTP_CW");
		// This function number, 200006, is what separates this request from the two other
		// shareholder requests on the same URL.
		mParam.addParameter("funcNo", "200006");
		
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
					
					JSONArray array = obj.getJSONArray("results");
					JSONObject objM;
					
					List<ShareHolderInfo> infos = new ArrayList<ShareHolderInfo>();
					
					// An empty results array gives an empty list, which is still passed on with
					// code 0x00. An element without sh_names, pctof_total_shares or
					// hold_sum_change throws and ends in 0x02.
					for(int i = 0 ;i < array.length() ;i++) {
						
						objM = array.getJSONObject(i);
						
						ShareHolderInfo item = new ShareHolderInfo();
						item.setShNames(objM	.getString("sh_names"));
						item.setPctofTotalShares(objM.getString("pctof_total_shares"));
						item.setHoldSumChange(objM.getString("hold_sum_change"));
						
						infos.add(item);
						
					}
					
					// The list goes to setShareHolderInfos, a different setter from the setShInfos
					// used with funcNo 200007, even though the rows have the same three fields.
					StockActivity.getInstance().setShareHolderInfos(infos);
					
					Bundle bnd = new Bundle();
					bnd.putInt("flag",6);
					// Flag 6 travels with 0x00 here and with both 0x02 paths below, but not with
					// the 0x01 error Bundle.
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
