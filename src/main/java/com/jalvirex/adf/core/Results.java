/*
 * Row-cursor view of a server reply: an error code and message, plus named fields of the current
 * row.
 */
package com.jalvirex.adf.core;

import java.util.Iterator;
import java.util.Map;

/**
 * 服务端应答的结果集, 带行游标
 */
public interface Results {

	String getString(String name);

	Integer getInteger(String name);

	Double getDouble(String name);

	boolean getBoolean(String name);

	Object getObject(String name);

	/**
	 * Advances the cursor; false means there is no further row.
	 */
	boolean next();

	int size();

	Iterator iterator();

	Map<String, Object> getResult(int row);

	String errorMessage();

	int errorCode();

	void reset();
}
