/*
 * Memory cache for Bitmaps that evicts the least recently used entry when the LimitedMemoryCache
 * size limit is reached. linkedMap, an access-ordered LinkedHashMap, mirrors every entry the base
 * class accepts and records use order, while the base class keeps only weak references to the
 * bitmaps.
 */
package com.altato;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LimitedMemoryCache
{
    /**
     * Access order (the true flag) moves a key to the end on each get or put, so the first entry
     * in iteration is the least recently used.
     */
    private final Map<String, Bitmap> linkedMap = Collections
            .synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.1f, true));

    public BitmapLruCache(int maxSize)
    {
        super(maxSize);
    }

    @Override
    public void clear()
    {
        linkedMap.clear();
        super.clear();
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value)
    {
        return new WeakReference<>(value);
    }

    @Override
    public Bitmap get(String key)
    {
        // The lookup's result is ignored; the call only marks the key as recently used.
        linkedMap.get(key);
        return super.get(key);
    }

    @Override
    protected int getSize(Bitmap value)
    {
        // Counts bytes as row bytes times height, e.g. 400 bytes per row and 100 rows give 40,000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value)
    {
        if (super.put(key, value))
        {
            linkedMap.put(key, value);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap remove(String key)
    {
        linkedMap.remove(key);
        return super.remove(key);
    }

    @Override
        protected Bitmap removeNext()
        {
            // Iterating a synchronizedMap view requires holding its lock by hand; an empty map
            // yields null.
            synchronized (linkedMap)
            {
                Bitmap eldestValue = null;
                Iterator<Map.Entry<String, Bitmap>> iterator = linkedMap.entrySet().iterator();
                if (iterator.hasNext())
                {
                    Map.Entry<String, Bitmap> eldest = iterator.next();
                    eldestValue = eldest.getValue();
                    iterator.remove();
                }

            return eldestValue;
        }
    }
}
