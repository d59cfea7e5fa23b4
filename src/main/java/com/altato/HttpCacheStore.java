/*
 * Declares what an HTTP response cache offers over OkHttp's internal cache types: storing,
 * finding, removing and refreshing entries by request, and recording hits and chosen cache
 * strategies.
 */
package com.altato;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

import java.io.IOException;

public interface HttpCacheStore {
	CacheRequest putEntry(Response response) throws IOException;

	void recordHit();

	void removeEntry(Request request) throws IOException;

	Response findEntry(Request request) throws IOException;

	void recordStrategy(CacheStrategy strategy);

	void refreshEntry(Response cacheReponse, Response networkResponse);
}
