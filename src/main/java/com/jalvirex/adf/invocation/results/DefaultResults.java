/*
 * Parses the reply JSON once in the constructor into a list of row maps, then serves fields of the
 * row under a cursor. The typed getters all build on getObject and convert from its string form.
 */
package com.jalvirex.adf.invocation.results;

import com.jalvirex.adf.core.Results;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 解析业务服务器的应答 {"errorNo":0,"errorInfo":"","results":[{...},...]}, 行为按名取值的对象, 游标从第0行开始
 */
public class DefaultResults implements Results {

	private int errorNo;
	private String errorInfo;
	private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	private int cursor = 0;

	public DefaultResults(String json) {
		try {
			JSONObject object = new JSONObject(json);
			// Taking toString and trimming accepts errorNo as a number or a numeric string. A
			// missing or non-numeric errorNo throws and lands in the catch.
			errorNo = Integer.parseInt(object.get("errorNo").toString().trim());
			errorInfo = object.optString("errorInfo");
			JSONArray results = object.optJSONArray("results");
			if (results != null) {
				for (int i = 0; i < results.length(); i++) {
					// A non-object entry still adds an empty row, so row indexes match the array.
					JSONObject row = results.optJSONObject(i);
					Map<String, Object> map = new HashMap<String, Object>();
					if (row != null) {
						for (Iterator<String> keys = row.keys(); keys.hasNext();) {
							String key = keys.next();
							// JSON nulls are stored as Java null, so getString returns null
							// instead of the text of JSONObject.NULL.
							map.put(key, row.isNull(key) ? null : row.get(key));
						}
					}
					rows.add(map);
				}
			}
		} catch (Exception e) {
			// 应答不是合法的JSON: 空结果集, 错误号非0
			errorNo = -1;
			errorInfo = "应答数据格式错误";
			rows.clear();
		}
	}

	@Override
	public int errorCode() {
		return errorNo;
	}

	@Override
	public String errorMessage() {
		return errorInfo;
	}

	@Override
	public Object getObject(String field) {
		// An out-of-range cursor, for example on an empty result, yields null for every field.
		if (cursor < 0 || cursor >= rows.size()) {
			return null;
		}
		return rows.get(cursor).get(field);
	}

	@Override
	public String getString(String field) {
		Object value = getObject(field);
		return value == null ? null : value.toString();
	}

	@Override
	public Integer getInteger(String field) {
		String value = getString(field);
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			// Values like 12.7 fall back to double parsing and are truncated to 12; text that is
			// neither form still throws NumberFormatException.
			return (int) Double.parseDouble(value.trim());
		}
	}

	@Override
	public Double getDouble(String field) {
		String value = getString(field);
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		return Double.valueOf(value.trim());
	}

	@Override
	public boolean getBoolean(String field) {
		String value = getString(field);
		// Only "1", or "true" in any case, counts as true; null and other text are false.
		return "1".equals(value) || "true".equalsIgnoreCase(value);
	}

	@Override
	public boolean next() {
		// The cursor starts on row 0, so read the first row before calling next. With three rows
		// it moves from 0 to 1 to 2, then returns false and stays on 2.
		if (cursor + 1 < rows.size()) {
			cursor++;
			return true;
		}
		return false;
	}

	@Override
	public int size() {
		return rows.size();
	}

	@Override
	public Iterator iterator() {
		// Iterates the row maps directly and ignores the cursor.
		return rows.iterator();
	}

	@Override
	public Map<String, Object> getResult(int row) {
		// Indexes the list directly and throws for rows outside 0 to size-1.
		return rows.get(row);
	}

	@Override
	public void reset() {
		cursor = 0;
	}
}
