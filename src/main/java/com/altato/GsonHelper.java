/*
 * Converts between JSON and Java objects with Gson, and handles Date values with a private
 * adapter. The adapter writes dates as "yyyy-MM-dd HH:mm:ss" text in GMT+8 and reads back either
 * that text or a /Date(millis)/ form. Each public method builds its own Gson with a fresh adapter,
 * so no Gson instance or date format is shared between calls. The methods differ in how a parse
 * failure reaches the caller.
 */
package com.altato;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class GsonHelper<T> {
	// 格式化Json时特定的格式化日期
    private static class DateJsonAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        /**
         * SimpleDateFormat keeps mutable state while formatting and parsing, so every use of it
         * below holds this adapter's lock.
         */
        private final DateFormat dateFormat;
        private DateJsonAdapter() {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        }
        public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
			return new JsonPrimitive(dateFormat.format(date));
        }

        public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
                throws JsonParseException {
			// 从 /Date(毫秒数+时区)/ 中取出毫秒数
			Pattern MY_PATTERN = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/");
			// Input such as "/Date(1500000000000+0800)/" is replaced by group 2, "1500000000000",
			// which drops the zone suffix; text that does not match passes through unchanged.
			String result = MY_PATTERN.matcher(jsonElement.getAsJsonPrimitive().getAsString()).replaceAll("$2");
			try {
				return new Date(Long.valueOf(result));
			} catch (NumberFormatException e) {
				// Text written by serialize, e.g. "1970-01-01 08:00:00".
				try {
					synchronized (this) {
						return dateFormat.parse(result);
					}
				} catch (ParseException pe) {
					throw new JsonParseException(result, pe);
				}
			}
        }
    }

	/**
	 * A JsonSyntaxException is printed and turned into a null result, so callers cannot tell bad
	 * JSON from JSON that holds null.
	 */
	public T fromJson2(String jsonStr, Class<T> cls) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateJsonAdapter());
		Gson mGson = gsonBuilder.create();
		try {
			return mGson.fromJson(jsonStr, cls);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parse failures propagate to the caller here. The type is passed straight to Gson, so it must
	 * be a parameterized list type for the returned list to hold T elements.
	 */
	public List<T> fromJsonList(String jsonStr, Type type) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateJsonAdapter());
		Gson mGson = gsonBuilder.create();
		return mGson.fromJson(jsonStr, type);
	}

	public String toJson2(Object object, Type type) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateJsonAdapter());
		Gson mGson = gsonBuilder.create();
		return mGson.toJson(object, type);
	}
}
