/*
 * Returns the string stored under a key, falling back to the default when the key is missing, the
 * read fails, or the value is empty or "null" in any letter case.
 */
package com.garretra.common.util;

import org.json.JSONObject;

public class JsonUtil {
	
	public static String tryGetString(JSONObject jsonObject, String key,
			String def) {
		String str = def;
		try {
			str = jsonObject.getString(key);
			if (str.equalsIgnoreCase("null") || str.equals("")) {
				str = def;
			}
		} catch (Exception ex) {
		}
		return str;
	}
}
