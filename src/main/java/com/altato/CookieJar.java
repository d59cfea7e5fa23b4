/*
 * Defines a cookie store keyed by HttpUrl: cookies are saved from each response and loaded for
 * each request; NONE discards saves and returns an immutable empty list.
 */
package com.altato;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.List;

public interface CookieJar {
	/** A cookie jar that never accepts any cookies. */
	CookieJar NONE = new CookieJar() {
		@Override
		public List<Cookie> loadForRequest(HttpUrl url) {
			return Collections.emptyList();
		}

		@Override
		public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		}
	};

	void saveFromResponse(HttpUrl url, List<Cookie> cookies);

	List<Cookie> loadForRequest(HttpUrl url);
}
