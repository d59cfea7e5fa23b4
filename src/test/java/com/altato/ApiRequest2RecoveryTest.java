/*
 * Robolectric tests of how ApiRequest2 and AuthRequester recover from an expired or missing
 * session against the stub server. Each test begins with an empty session id and login type "0",
 * and runs requests on a worker thread through off. The tests then read the session id that was
 * saved in UserPrefs and look it up in the server's session table to see which user the request
 * finally ran as.
 */
package com.altato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.altato.activity.CLoginActivity;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.CityList;
import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.stubserver.StubServer;
import com.ralvonia.utillibrary.MainThreadPoster;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Through ApiRequest2: the session made on first use, errCode 2 (createSession, one retry) and
 * errCode 15 (the stored login replayed, one retry, else the login screen).
 */
@RunWith(RobolectricTestRunner.class)

public class ApiRequest2RecoveryTest {
    /**
     * Static so a single server serves every test; it starts on the first setUp and is cleared in
     * stopServer.
     */
    private static StubServer server;
    private Context ctx;
    private MainThreadPoster poster;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        poster = new MainThreadPoster(Looper.getMainLooper());
        if (server == null) {
            server = StandIn.start();
        }
        // Clearing the session id makes each test's first request create its own session.
        UserPrefs.setSessionId(ctx, "");
        UserPrefs.setLoginType(ctx, "0");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
        server = null;
    }

    /** Requests must run off the main thread. */
    private static <T> T off(Callable<T> c) throws Exception {
        // Each call creates a new single-thread executor and waits up to 30 seconds for the
        // result; the result or thrown exception is passed back to the test thread.
        return Executors.newSingleThreadExecutor().submit(c).get(30, TimeUnit.SECONDS);
    }

    private <T> T request(ApiRequest2 req, String code, Class<?> cls) throws Exception {
        // Sends an empty parameter object and parses the reply into cls.
        return off(() -> req.<T>requestSync(ctx, code, new JSONObject(), cls, poster));
    }

    @Test
    public void firstRequestCreatesItsSessionAndExpiredOneIsRenewed() throws Exception {
        CityList list = request(new ApiRequest2(), "shijianke_getCityList", CityList.class);
        assertNotNull(list);
        // The server's city data holds three entries, so a count of 3 shows that the reply was
        // parsed in full.
        assertEquals(3, list.cities.size());
        String sid = UserPrefs.getSessionId(ctx);
        assertTrue(server.state.sessions.containsKey(sid));

        // Expiring the stored session makes the next request hit the expired-session path; a new
        // session id in UserPrefs shows that the request recovered.
        server.state.expireSession(sid);
        assertNotNull(request(new ApiRequest2(), "shijianke_getCityList", CityList.class));
        assertNotEquals(sid, UserPrefs.getSessionId(ctx));
    }

    @Test
    public void expiredSessionGivesAnAsyncCallerOneAnswer() throws Exception {
        assertNotNull(request(new ApiRequest2(), "shijianke_getCityList", CityList.class));
        server.state.expireSession(UserPrefs.getSessionId(ctx));
        List<String> answers = new ArrayList<>();
        off(() -> {
            new ApiRequest2().requestAsync(ctx, "shijianke_getCityList", new JSONObject(), CityList.class, poster,
                    new ResultCallback9<CityList>() {
                        @Override
                        public void onSuccess(CityList result) {
                            answers.add("success");
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            answers.add("failure");
                        }
                    });
            return null;
        });
        // Exactly one "success" is expected; a failure reported before the retry, or a second
        // answer, would change the list.
        assertEquals(Arrays.asList("success"), answers);
    }

    @Test
    public void code15ReplaysTheStoredPasswordLogin() throws Exception {
        UserPrefs.setUserAccount(ctx, "13800000001");
        UserPrefs.setLoginPass(ctx, "pass1234");
        UserPrefs.setDynamicPassword(ctx, "");
        // Login type "3" with an account, a password and an empty dynamic password makes the
        // recovery path replay a password login.
        UserPrefs.setLoginType(ctx, "3");
        BaseResponse resp = request(new ApiRequest2(), "shijianke_checkUserLogin", BaseResponse.class);
        assertNotNull(resp);
        // After the replay, the stored session must belong to user 10001, and that user id must
        // also be saved in UserPrefs.
        assertEquals(Integer.valueOf(10001), server.state.sessions.get(UserPrefs.getSessionId(ctx)).userId);
        assertEquals("10001", UserPrefs.getUserId(ctx));
    }

    @Test
    public void code15OnTheImPathReplaysUserLogin() throws Exception {
        UserPrefs.setUserAccount(ctx, "13800000002");
        UserPrefs.setLoginPass(ctx, "secret99");
        UserPrefs.setDynamicPassword(ctx, "");
        UserPrefs.setLoginType(ctx, "3");
        AuthRequester req = new AuthRequester(false);
        BaseResponse resp = off(() -> req.<BaseResponse>requestWithCommonParams(ctx, "shijianke_im_getFunctionList",
                new JSONObject().put("globalVersion", 0), BaseResponse.class, poster));
        // On failure, the request's error message becomes the assertion message.
        assertNotNull(req.getErrorMessage(), resp);
        assertEquals(Integer.valueOf(10002), server.state.sessions.get(UserPrefs.getSessionId(ctx)).userId);
    }

    @Test
    public void code15WithoutAWorkingLoginOpensTheLoginScreen() throws Exception {
        UserPrefs.setUserAccount(ctx, "13800000001");
        // The stored password fails, so the replayed login fails and the recovery gives up.
        UserPrefs.setLoginPass(ctx, "wrong");
        UserPrefs.setDynamicPassword(ctx, "");
        UserPrefs.setLoginType(ctx, "3");
        ApiRequest2 req = new ApiRequest2();
        assertNull(request(req, "shijianke_checkUserLogin", BaseResponse.class));
        assertTrue(req.isNeedRelogin());
        // The main looper is drained first, so any login-screen start that was posted to the main
        // thread has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf((Application) ctx).getNextStartedActivity();
        assertEquals(CLoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
