/*
 * Reuses PoolableObject instances. get takes a queued object, or calls newInstance when the queue
 * is empty; recycle keeps at most 20 returned objects.
 */
package com.altato;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 用于缓存对象的缓存池
 *
 * @param <T> 池中对象的类型
 */
abstract class ObjectPool<T extends PoolableObject> {

    private static final int MAX_POOL_SIZE = 20;

    private final Queue<T> pool = createQueue(MAX_POOL_SIZE);

    public static <T> Queue<T> createQueue(int maxPoolSize) {
        return new ArrayDeque<T>(maxPoolSize);
    }

    T get() {
        final T poolable = pool.poll();
        if (poolable == null) {
            return newInstance();
        }
        return poolable;
    }

    /**
     * When the pool is full the object is silently dropped; duplicates are not checked.
     */
    public void recycle(T poolable) {
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(poolable);
        }
    }

    abstract T newInstance();
}
