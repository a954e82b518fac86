/*
 * Ordered name/value map used as request parameters; HttpRequest walks its names in order to build
 * the form body.
 */
package com.jalvirex.adf.core;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 按加入顺序保存, 同名参数覆盖
 */
public class Parameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * LinkedHashMap keeps first-insertion order: adding a, b and then a again yields the names a,
	 * b, with a holding its new value.
	 */
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public void addParameter(String key, Object value) {
		params.put(key, value);
	}

	public String getString(String key) {
		Object value = params.get(key);
		// Null stays null; other values go through String.valueOf, so 5 becomes "5".
		return value == null ? null : String.valueOf(value);
	}

	public Object getObject(String key) {
		return params.get(key);
	}

	public void removeParameter(String key) {
		params.remove(key);
	}

	public boolean isExistKey(String key) {
		return params.containsKey(key);
	}

	public void clearParameter() {
		params.clear();
	}

	public String[] getParameterNames() {
		// Returns a new array, so later changes to the map do not alter it.
		return params.keySet().toArray(new String[0]);
	}
}
