/*
 * Synchronized String-keyed map of arbitrary objects, shared through DataCache.
 */
package com.jalvirex.adf.core.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局键值缓存, 可存null值, 线程安全
 */
public class MemberCache {

	private final Map<String, Object> items = new HashMap<String, Object>();

	public synchronized Object getCacheItem(String key) {
		return items.get(key);
	}

	/**
	 * Uses containsKey, so a key stored with null returns null rather than the default.
	 */
	public synchronized Object getCacheItem(String key, Object defaultValue) {
		return items.containsKey(key) ? items.get(key) : defaultValue;
	}

	public synchronized void addCacheItem(String key, Object value) {
		items.put(key, value);
	}

	public synchronized void remove(String key) {
		items.remove(key);
	}

	/** 未写入(或为null)的键读作"" */
	public synchronized String getStringCacheItem(String key) {
		Object value = items.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	/** 未写入(或为null)的键读作0 */
	public synchronized int getIntegerCacheItem(String key) {
		Object value = items.get(key);
		// A stored value that is not an Integer fails the cast with a ClassCastException.
		return value == null ? 0 : (Integer) value;
	}
}
