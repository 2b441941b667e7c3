/*
 * Builds a flat JSON object string through one shared instance: start creates a fresh list, add
 * appends pairs in order, and end writes them with JSONStringer. The list lives in the singleton,
 * so a build must run start, add, end in sequence with no other build in between. des3 separately
 * encrypts a string and returns null on failure.
 */
package com.garretra.common.net;

import com.garretra.common.codec.CodecUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONStringer;

public class NetJson {
	private List<KeyValueBean> list = null;
	private static NetJson singleton = new NetJson();

	public static NetJson getInstance() {
		return singleton;
	}

	private NetJson() {
	}

	public static String des3(String json) {
		String r = null;
		try {
			r = CodecUtil.des3Encrypt(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	public NetJson add(String key, Object value) {
		KeyValueBean keyValueBean = new KeyValueBean(key, value);
		// start must have run first, because list is null until then.
		list.add(keyValueBean);
		return this;
	}

	public NetJson start() {
		list = new ArrayList<KeyValueBean>();
		return this;
	}

	public String end() {
		try {
			JSONStringer jsonStringer = new JSONStringer();
			// No pairs gives null rather than "{}". end also leaves the list in place, so calling
			// it twice returns the same JSON.
			if (list == null || list.size() == 0) {
				return null;
			}
			jsonStringer.object();
			for (KeyValueBean keyValueBean : list) {// 遍历出每个键值部分
				jsonStringer.key(keyValueBean.getKey());
				jsonStringer.value(keyValueBean.getValue());
			}
			return jsonStringer.endObject().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private class KeyValueBean {
		private String key;
		private Object value;

		public KeyValueBean() {
		}

		public KeyValueBean(String key, Object value) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}
}
