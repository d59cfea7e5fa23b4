/*
 * Builds the paging block of a request and reads and writes JSON through org.json and one shared
 * Gson. Readers never throw: null input or a bad key falls back to "", 0 or null. setValue and
 * getJsonString work on raw text by chaining parseJson with putString or getString.
 */
package com.ralvonia.utillibrary;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页请求参数与 JSON 读写的小工具。读取失败时返回空值（""、0、null），不抛异常。
 */
public class Paging {
	private static final Gson gson = new Gson();

	/** 在请求里加 query_param：{page_num, page_size[, timestamp]}；timestamp 为 0 表示第一页，不传 */
	public static void putPagingParams(JSONObject json, int pageNum, int pageSize, long timestamp) {
		try {
			JSONObject param = new JSONObject();
			param.put("page_num", pageNum);
			param.put("page_size", pageSize);
			if (timestamp > 0)
				param.put("timestamp", timestamp);
			json.put("query_param", param);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 文本解析为 JSONObject，失败返回 null */
	public static JSONObject parseJson(String text) {
		// Empty text is turned away here, because new JSONObject("") would throw.
		if (text == null || text.length() == 0)
			return null;
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}

	/** 文本解析为对象，失败返回 null */
	public static <T> T parseJson(String text, Class<T> cls) {
		try {
			// Gson gives null for null text. Malformed text throws a Gson exception, which is
			// caught and turned into null.
			return gson.fromJson(text, cls);
		} catch (Exception e) {
			return null;
		}
	}

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	public static String getString(String key, JSONObject json) {
		if (json == null)
			return "";
		return json.optString(key, "");
	}

	public static int getInt(String key, JSONObject json) {
		if (json == null)
			return 0;
		return json.optInt(key, 0);
	}

	public static long getDate(String key, JSONObject json) {
		if (json == null)
			return 0;
		return json.optLong(key, 0);
	}

	/** 从 JSON 文本中取一个字段 */
	public static String getJsonString(String key, String text) {
		// Text that can't be parsed gives a null object, and getString turns that into "".
		return getString(key, parseJson(text));
	}

	/** 写入字段，返回写入后的 JSON 文本 */
	public static String putString(String key, String value, JSONObject json) {
		try {
			// json must not be null. Unlike the readers, this method has no null check.
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/** 在 JSON 文本中写入字段，返回新文本（原文本无法解析时从空对象开始） */
	public static String setValue(String key, String value, String text) {
		JSONObject json = parseJson(text);
		// setValue("a", "1", "not json") yields {"a":"1"}, while valid text keeps its other
		// fields.
		return putString(key, value, json == null ? new JSONObject() : json);
	}
}
