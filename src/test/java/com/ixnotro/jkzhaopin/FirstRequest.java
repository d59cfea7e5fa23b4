package com.ixnotro.jkzhaopin;

import android.content.Context;
import android.os.Looper;

import com.altato.ApiRequest2;
import com.altato.AccountMoneyResponse;
import com.ralvonia.utillibrary.MainThreadPoster;

import org.json.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The signed-in user's first request needing a login (the wallet balance), made before a screen opens: it
 * replays the stored login, so the session is logged in as in the running app, also for screens whose own
 * requests don't require a login. Waiting here also renews transport keys left from an earlier test class.
 */
public final class FirstRequest {
    private FirstRequest() {
    }

    public static void make(Context ctx) throws Exception {
        MainThreadPoster poster = new MainThreadPoster(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().submit(() ->
                new ApiRequest2().requestSync(ctx, "shijianke_queryAccountMoney", new JSONObject(), AccountMoneyResponse.class, poster))
                .get(30, TimeUnit.SECONDS);
    }

    /** As StandIn.await, with a longer limit (this machine runs several builds at once) and the clock advancing. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 90000;
        while (true) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
