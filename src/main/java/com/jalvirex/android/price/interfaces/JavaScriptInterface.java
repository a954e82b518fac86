/*
 * Exposes methods that a web page's JavaScript can call to read values from the shared
 * MemberCache, to read and write session preferences, and to check the sound setting. The
 * cache-backed getters pack their values into a JSON object string. The storage methods pass the
 * held Context and key straight through to SessionDataStorageUtil or PreferenceUtil.
 */
package com.jalvirex.android.price.interfaces;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.utils.PreferenceUtil;
import com.jalvirex.android.price.utils.SessionDataStorageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webActivity js交互时，用于为html访问java方法，读取缓存内存，存取共享数据
 *
 *
 */
public class JavaScriptInterface {

	/**
	 * Taken from the DataCache singleton when the object is built; each getter looks up its keys
	 * at call time.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	private Context mContext;

	public JavaScriptInterface(Context context) {
		mContext = context;
	}

	/**
	 * 手机设置-浏览器信息
	 * 
	 * @return
	 */
	@SuppressLint("JavascriptInterface")
	public String getBrowserInfo() {
		// Stays empty if building the JSON fails, so the page then receives an empty string
		// instead of an object.
		String results = "";
		String height = "";
		String width = "";
		JSONObject objContent = new JSONObject();
		try {
			height = mCache.getStringCacheItem("BROWSER_HEIGHT"); // 高
			width = mCache.getStringCacheItem("BROWSER_WIDTH"); // 宽
			// 判断是否有宽高
			height = Utilities.isEmptyAsString(height) ? "" : height;
			width = Utilities.isEmptyAsString(width) ? "" : width;
			objContent.put("height", height);
			objContent.put("width", width);
			results = objContent.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return results;
	}

	public String getPhoneActivateState() {
		JSONObject objContent = new JSONObject();
		String results = "";
		String tradeMobileNum = mCache.getStringCacheItem("tradeMobileNum"); // 获取交易手机号
		String _isActived = mCache.getStringCacheItem("_isActived"); // 获取是否激活
		tradeMobileNum = Utilities.isEmptyAsString(tradeMobileNum) ? "" : tradeMobileNum;
		_isActived = Utilities.isEmptyAsString(_isActived) ? "" : _isActived;
		try {
			objContent.put("tradeMobileNum", tradeMobileNum);
			objContent.put("_isActived", _isActived);
			results = objContent.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * read, save and clear all address the same key in SessionDataStorageUtil through the held
	 * Context.
	 */
	public String read(String key) {
		return SessionDataStorageUtil.readPreference(mContext, key);
	}

	public void save(String key, String values) {
		SessionDataStorageUtil.savePreference(mContext, key, values);
	}

	public void clear(String key) {
		SessionDataStorageUtil.clear(mContext, key);
	}

	/**
	 * 新消息提醒
	 * 
	 * @return
	 */
	@SuppressLint("JavascriptInterface")
	public String isPlaySound() {
		return PreferenceUtil.readPreference(mContext, "PLAY_SOUND");
	}

}
