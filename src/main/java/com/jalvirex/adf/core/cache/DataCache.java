/*
 * Lazily creates one process-wide instance under a class lock and exposes its single MemberCache.
 */
package com.jalvirex.adf.core.cache;

/**
 * 进程内唯一的数据缓存
 */
public class DataCache {

	private static DataCache instance;

	private final MemberCache cache = new MemberCache();

	public static synchronized DataCache getInstance() {
		if (instance == null) {
			instance = new DataCache();
		}
		return instance;
	}

	public MemberCache getCache() {
		return cache;
	}
}
