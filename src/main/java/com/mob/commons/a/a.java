/*
 * Records the time elapsed since c, the start time set by the first construction, in the static
 * map d keyed by start time. The map is loaded from aa and saved back to it. Each a() call stores
 * the current duration. m() sends every entry as an ARSTAMT record, saves the flush time that a()
 * later compares against, and empties the map.
 */
package com.mob.commons.a;

import com.mob.commons.aa;
import com.mob.tools.MobLog;

import java.util.HashMap;
import java.util.Map;

public class a extends c {
    private static volatile long c;

    private static volatile HashMap<Long, Long> d;

    @Override
    protected void b() {
        long storedStartTime = (Long) a(d(), (Object) Long.valueOf(0L));
        // only accept stored values below one week in seconds
        if (storedStartTime > 0 && storedStartTime < 604800L) {
            a(storedStartTime);
        }
    }

    @Override
    protected void a() {
        if (d == null) {
            d = new HashMap<Long, Long>();
        }

        for (Map.Entry<Long, Long> en : d.entrySet()) {
            // An entry under another start time means the map still holds an earlier start, so all
            // entries are sent before the current one is added.
            if (en != null && en.getKey().longValue() != c) {
                m();
                break;
            }
        }
        long duration = System.currentTimeMillis() - c;
        d.put(c, duration);
        aa.a().a(d);

        long lastFlush = aa.a().b(aa.f,
                0l);
        // Example: if l() returns 900, the interval is 900000 ms. A flush then needs a duration of
        // at least 900000 ms and more than 900000 ms since the last flush.
        long flushIntervalMillis = l() * 1000l;
        if (duration >= flushIntervalMillis
                && System.currentTimeMillis() - lastFlush > flushIntervalMillis) {
            m();
        }
    }

    private void m() {
        try {
            for (Map.Entry<Long, Long> en : d.entrySet()) {
                if (en != null) {
                    HashMap record = new HashMap();
                    record.put(com.mob.commons.m_2.a("008ebJbe[caf_cj:g"), en.getKey());
                    record.put(com.mob.commons.m_2.a("008Ibabebh<bg5bgcb3c"), en.getValue());
                    a("ARSTAMT", record);
                }
            }

            aa.a().a(aa.f,
                    System.currentTimeMillis());
            if (d != null) {
                d.clear();
            }
            aa.a().a((HashMap) null);
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
    }

    public a() {
        super(com.mob.commons.m_2.a("002bg"), 0l, com.mob.commons.m_2.a("005bg.cc-bh"), 15l * 60l, 0l);
        if (d == null) {
            c = System.currentTimeMillis();
            d = aa.a().f();
        }
    }

}
