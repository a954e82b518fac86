/*
 * Fetches a list of shareholder rows for a stock. It adds funcNo 200007 to the parameters, posts
 * them to the system/URL_HTTP_CW address, and maps each object in results to a ShareHolderInfo
 * holding sh_names, pctof_total_shares and hold_sum_change. The list is handed to the
 * StockActivity instance through setShInfos before code 0x00 is sent with flag 6. A nonzero
 * error_no sends 0x01 with error_code and msg. A null body or any exception sends 0x02, again with
 * flag 6.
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

public class ShJjcgRequest implements CallBack.SchedulerCallBack{

	private MemberCache mCache = DataCache.getInstance().getCache();
	
	private String mUrl =  null;
	private byte[] mBuff =  null;
	private Parameter mParam;
	
	public ShJjcgRequest(Parameter param) {
		this.mParam = param;
	}
	
	public void handler(MessageAction action) {
		
		// This request uses URL_HTTP_CW, and the parameter name funcNo with a capital N.
		mUrl = ConfigStore.getConfigValue("system","URL_HTTP_CW");
		
		mParam.addParameter("funcNo", "200007");
		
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
					
					// Every element must be a JSON object with all three keys. A missing key
					// throws before setShInfos is reached, and the handler ends with code 0x02 and
					// flag 6.
					for(int i = 0 ;i < array.length() ;i++) {
						
						objM = array.getJSONObject(i);
						
						ShareHolderInfo item = new ShareHolderInfo();
						item.setShNames(objM	.getString("sh_names"));
						item.setPctofTotalShares(objM.getString("pctof_total_shares"));
						item.setHoldSumChange(objM.getString("hold_sum_change"));
						
						infos.add(item);
						
					}
					
					// The parsed list goes to the StockActivity instance rather than the member
					// cache, and it is set before the action is notified.
					StockActivity.getInstance().setShInfos(infos);
					
					Bundle bnd = new Bundle();
					// Flag 6 is sent on success and on both 0x02 paths. The 0x01 Bundle carries
					// only error_code and msg.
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
