/*
 * Fetches the stock list over HTTP with funcno 20007 and either writes it to the local database or
 * notifies the action. The decoded reply is parsed by MyCustResult, whose rows are maps keyed "0"
 * to "5". When save_to_db is present, the StockInfoDao table is cleared and refilled, and no code
 * is sent on success. Without that key, code 0x00 is sent. Error numbers -110 and -111, a null
 * body, and most exceptions send 0x02. Any other nonzero error sends 0x01 with error_code and msg.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.SingleStockSearchAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.utils.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleStockSearchRequest implements CallBack.SchedulerCallBack{
	
	private String data;
	private Context mContext; //上下文 
	
	DataCache cache = DataCache.getInstance();//获取缓存实例
	MemberCache memberCache = cache.getCache(); //获取缓存实例
	
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
					
	public SingleStockSearchRequest(Parameter param){
		this.param = param;
	}
	@Override
	public void handler(MessageAction action) {
		
		url = ConfigStore.getConfigValue("system","URL_HTTP_");
		param.addParameter("funcno", "20007");
		
		// The Context is moved from the Parameter into mContext before the post, because the DAO
		// needs it later.
		if(param.isExistKey("save_to_db")){ //需要将数据存入到数据库
			mContext = (Context)param.getObject("context");
			param.removeParameter("context");
		}
		SingleStockSearchAction mActionT = new SingleStockSearchAction();
		//网络获取数据
		try{
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if(buff != null){
				//数据编码转换
				data = new String(buff,ConfigStore.getConfigValue("system", "CHARSET"));
				
				MyCustResult result = new MyCustResult(data);

				// The error number and message come from MyCustResult's own parsing, not from
				// direct JSON key reads.
				int errorNo = result.errorCode();
				String errorInfo = result.errorMessage();

				if(errorNo==0){
					List<PriceInfo> list = new ArrayList<PriceInfo>();
	
					if(result != null && result.size()>0){
						for(int i=0;i<result.size();i++){
	
								// The map keys are positions written as strings: "0" is the name,
								// "1" the market, "2" the code, "3" the pyname, "4" the type and
								// "5" the open value. A missing key throws NullPointerException on
								// toString, and a non-numeric "5" throws NumberFormatException;
								// both end in 0x02.
								Map<String,Object> map = result.getResult(i);
								PriceInfo item = new PriceInfo();
								item.setName(map.get("0").toString());
								item.setCode(map.get("2").toString());
								item.setMarket(map.get("1").toString());
								item.setPyname(map.get("3").toString());
								item.setType(map.get("4").toString());
								item.setOpen(Double.valueOf(map.get("5").toString()));
								list.add(item);
	
						}
					}
	
					// save_to_db is checked a second time after the post. clearTableData runs
					// before insertList, so an empty list leaves the table empty.
					if(param.isExistKey("save_to_db")){
						//将数据存入到数据库					
						StockInfoDao dao = new StockInfoDao(mContext);
						dao.clearTableData();
						dao.insertList(list);
						Log.e("stock_name_sql", "---\u8868\u521b\u5efa\u5b8c\u6210---over");
					}
					else{
						action.transferAction(0x00, null ,mActionT.update());
					}
				} else if (errorNo == -110 || errorNo == -111) {
					action.transferAction(0x02, null, mActionT.update());
				} else{
					 
					Bundle data = new Bundle();
					data.putString("error_code", String.valueOf(errorNo));
					data.putString("msg", errorInfo);
					action.transferAction(0x01, data ,mActionT.update());
				}

			} else {
				action.transferAction(0x02, null, mActionT.update());
			}
		}catch(UnsupportedEncodingException e){
			Logger.info(SingleStockSearchRequest.class, "\u5c06JSON\u5b57\u7b26\u7f16\u7801\u8f6c\u6362\u6210gbk\u683c\u5f0f\u65f6\u51fa\u73b0\u5f02\u5e38", e);
		} catch (Exception e) { // 其他异常
			action.transferAction(0x02, null, mActionT.update());
		}
		
	}
}
