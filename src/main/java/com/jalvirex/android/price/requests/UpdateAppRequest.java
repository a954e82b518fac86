/*
 * Checks for a newer app version and delivers the answer to an Android Handler instead of the ADF
 * callback. updateReuest posts a fresh Parameter carrying only funcNo to the URL_HTTP_CW address.
 * When error_no is 0 and results is non-empty, it copies the first result's version, download URL
 * and update flag into a Message for the Handler given to the constructor.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description 新版本请求
 */
public class UpdateAppRequest {

	private MemberCache mCache = DataCache.getInstance().getCache();

	private Parameter mParam;

	private String mUrl = null;

	private byte[] mBuff = null;

	private String mResult;
	
	private Handler mHandler;

	/**
	 * 
	 * @param param
	 *            ADF 请求参数组件
	 */
	public UpdateAppRequest(Parameter param,Handler handler) {
		mParam = param;
		mHandler = handler;
	}
	
	/**
	 * The post blocks the calling thread until the reply arrives; a null reply, non-zero error_no,
	 * empty results or any exception sends no message, so the Handler hears nothing.
	 */
	public void updateReuest(){
		Parameter param = new Parameter();
		String url = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
		param.addParameter("funcNo", "901910");
		String result;
		JSONObject object;
		JSONArray resultsArray;
		try {
			HttpRequest httpRequest = new HttpRequest();
			byte[] buff = httpRequest.post(url, param);
			if(buff != null){
				result = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				object = new JSONObject(result);
				int error_no = object.getInt("error_no");
				String error_info = object.getString("error_info");
				if(error_no == 0){
					resultsArray = object.getJSONArray("results");
					if(resultsArray.length() > 0 ){
						JSONObject json = resultsArray.getJSONObject(0);
						String versionSN = json.getString("versionsn");
						String download_url = json.getString("download_url");
						String update_flag = json.getString("update_flag");
						// 保存需要的数据到handler里面
						Bundle bundle = new Bundle();
						bundle.putString("newVersion", versionSN);
						bundle.putString("download_url", download_url);
						bundle.putString("update_flag", update_flag);
						Message msg = new Message();
						msg.setData(bundle);
						mHandler.sendMessage(msg);
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
