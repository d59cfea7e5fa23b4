package com.altato;

import java.io.IOException;

/**
 * Storage behind the HTTP response cache, keyed by request.
 */
public interface HttpCacheStore {
	CacheWriter putEntry(Response response) throws IOException;

	void recordHit();

	void removeEntry(Request request) throws IOException;

	Response findEntry(Request request) throws IOException;

	void recordStrategy(CacheStrategy strategy);

	void refreshEntry(Response cacheReponse, Response networkResponse);
}
