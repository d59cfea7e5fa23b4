package com.ixnotro.jkzhaopin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.altato.PlatformApiConfig;
import com.altato.UserPrefs;
import com.ixnotro.stubserver.StubServer;

import java.net.URL;
import java.util.function.BooleanSupplier;

/**
 * For the tests: the stand-in server on the port of the app's settings file, a signed-in user as the login screen
 * leaves one, and waiting for the app's background requests.
 */
public final class StandIn {
    private static StubServer server;

    private StandIn() {
    }

    /** Starts the server (once per test class); call from @BeforeClass. */
    public static StubServer start() throws Exception {
        if (server == null) {
            URL url = new URL(PlatformApiConfig.getInstance().getClient().getServerSettingInfo().getBusinessServerUrl());
            // the port is shared by every checkout on this machine: wait while another run holds it
            for (int i = 0; server == null; i++) {
                try {
                    server = StubServer.start(url.getPort(), StubServer.DEFAULT_SEED);
                } catch (java.net.BindException e) {
                    if (i > 300) throw e;
                    Thread.sleep(1000);
                }
            }
        }
        return server;
    }

    /** Stops it; call from @AfterClass. */
    public static void stop() {
        if (server != null) {
            server.stop();
        }
        server = null;
    }

    public static StubServer server() {
        return server;
    }

    /**
     * A user who logged in with a password: the next request that needs a login replays it, as after a restart.
     */
    public static void signIn(Context context, String phone, String password) {
        // each test starts with empty preferences: the session cached in memory goes with them
        UserPrefs.setSessionId(context, "");
        UserPrefs.setUserAccount(context, phone);
        UserPrefs.setLoginPass(context, password);
        UserPrefs.setDynamicPassword(context, "");
        UserPrefs.setLoginType(context, "2");
        UserPrefs.setFirstOpenApp(context, "1");
    }

    /** Runs the main looper until the condition holds (background requests post their results to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
