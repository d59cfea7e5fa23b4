package com.altato;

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
