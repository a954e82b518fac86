/*
 * Reads the configuration XML once into nested maps and serves lookups by section and item name.
 * initialize must run before any getConfigValue, or every lookup returns null.
 */
package com.jalvirex.adf.tools;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置文件res/xml/configuration.xml的内容: section -> item name -> value
 */
public class ConfigStore {

	private static final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

	public static synchronized void initialize(XmlResourceParser parser) {
		// Clearing first makes a second initialize replace the earlier content rather than merge
		// with it.
		sections.clear();
		try {
			Map<String, String> section = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				// Only start tags are looked at, so items go into the most recently opened
				// section. A repeated section name replaces the earlier map, and items before any
				// section are skipped.
				if ("section".equals(parser.getName())) {
					section = new HashMap<String, String>();
					sections.put(parser.getAttributeValue(null, "name"), section);
				} else if ("item".equals(parser.getName()) && section != null) {
					section.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("配置文件读取失败", e);
		} finally {
			parser.close();
		}
	}

	public static synchronized String getConfigValue(String section, String key) {
		Map<String, String> items = sections.get(section);
		return items == null ? null : items.get(key);
	}

	public static int getIntConfigValue(String section, String key) {
		String value = getConfigValue(section, key);
		// A missing key reads as 0; a non-numeric value throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value.trim());
	}
}
