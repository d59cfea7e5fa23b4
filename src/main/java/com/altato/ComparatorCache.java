package com.altato;

import java.util.Collection;
import java.util.Comparator;

/**
 * Cache decorator to ensure only one item of keys that are equal according to
 * the given comparator is kept in the cache.
 */
public class ComparatorCache<K, V> implements Cache<K, V> {

	private final Cache<K, V> cache;
	private final Comparator<K> keyComparator;

	public ComparatorCache(Cache<K, V> cache, Comparator<K> keyComparator) {
		this.cache = cache;
		this.keyComparator = keyComparator;
	}

	/**
	 * @see Cache#keys()
	 */
	@Override
	public Collection<K> keys() {
		return cache.keys();
	}

	/**
	 * @see Cache#clear()
	 */
	@Override
	public void clear() {
		cache.clear();
	}

	/**
	 * @see Cache#get(java.lang.Object)
	 */
	@Override
	public V get(K key) {
		return cache.get(key);
	}

	/**
	 * @see Cache#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean put(K key, V value) {
		synchronized (cache) {
			K equalKey = null;
			// Linear scan, so each put costs one comparison per cached key.
			for (K cachedKey : cache.keys()) {
				if (keyComparator.compare(key, cachedKey) == 0) {
					equalKey = cachedKey;
					break;
				}
			}

			if (equalKey != null)
				cache.remove(equalKey);
		}
		return cache.put(key, value);
	}

	/**
	 * @see Cache#remove(Object)
	 */
	@Override
	public void remove(K key) {
		cache.remove(key);
	}
}
