/*
 * Exercises ApiRequests.sendRequest and the upload calls against one StubServer shared by every
 * test in the class. Each test that talks to the server first calls createSession, which performs
 * the key exchange and yields the sessionId that later calls carry. Tests read the server's state
 * (sessions, transports, challenges) directly to check it or disturb it. They then assert on the
 * ApiResponse2 or UploadImgBean that comes back. The server is started lazily in setUp and dropped
 * after the class.
 */
package com.altato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.stubserver.StubServer;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Requests through ApiRequests and the transport (public key, session frame, signed and encrypted
 * frames, TLV upload) against the stand-in server, started on the port of the settings file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestsTest {
    /**
     * Static and started only while null, so one server serves every test in the class; stopServer
     * sets it back to null.
     */
    private static StubServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = StandIn.start();
        }
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
        server = null;
    }

    /**
     * Wraps sendRequest with fixed client values and an empty header map, so each test varies only
     * the code, the session and the JSON body.
     */
    private ApiResponse2 send(String code, String sessionId, JSONObject jo) {
        return ApiRequests.sendRequest(ctx, code, sessionId, new HashMap<String, String>(), jo, "222",
                "com.ixnotro.jkzhaopin", 11, 1, "test", "", "", "", "", "", "", 35, "brand", "model");
    }

    /**
     * Asks for a new session with an empty sessionId and fails with the server's error text if
     * that does not succeed. The returned JSON carries the sessionId and the public key parts that
     * passwords are encrypted with.
     */
    private JSONObject createSession() throws Exception {
        ApiResponse2 resp = send("shijianke_createSession", "", new JSONObject().put("sessionId", ""));
        assertTrue(resp.getErr(), resp.isSucc());
        return new JSONObject(resp.getData());
    }

    @Test
    public void firstRequestExchangesKeysAndCreatesSession() throws Exception {
        JSONObject session = createSession();
        String sid = session.getString("sessionId");
        assertTrue(server.state.sessions.containsKey(sid));
        // The session exchange stores the client modulus in preferences, so an empty value here
        // would mean no key exchange took place.
        assertFalse(((String) PrefsUtils.get(ctx, "client_modulus", "")).isEmpty());

        // Without a login, a code that needs one answers 15; an unknown session answers 2.
        assertEquals(15, send("shijianke_checkUserLogin", sid, new JSONObject()).getErrCode());
        assertEquals(2, send("shijianke_getCityList", "no-such-session", new JSONObject()).getErrCode());
        ApiResponse2 cities = send("shijianke_getCityList", sid, new JSONObject());
        assertTrue(cities.isSucc());
        assertEquals(3, new JSONObject(cities.getData()).getJSONArray("cities").length());
    }

    @Test
    public void passwordLoginRsaAndChallenge() throws Exception {
        JSONObject session = createSession();
        String sid = session.getString("sessionId");
        // The password is RSA-encrypted with the key from the session answer and then passed
        // through CryptoUtil.encode. A wrong password therefore reaches the server in the same
        // form and is refused there with code 59.
        String mod = session.getString("pub_key_modulus");
        String exp = session.getString("pub_key_exp");

        JSONObject wrong = new JSONObject().put("username", "13800000001").put("user_type", "2")
                .put("password", CryptoUtil.encode(AesUtil.rsaEncrypt("nope", mod, exp)));
        ApiResponse2 refused = send("shijianke_userRegisterLogin", sid, wrong);
        assertEquals(59, refused.getErrCode());
        assertEquals("账号或密码错误", refused.getErr());

        JSONObject jo = new JSONObject().put("username", "13800000001").put("user_type", "2")
                .put("password", CryptoUtil.encode(AesUtil.rsaEncrypt("pass1234", mod, exp)));
        ApiResponse2 login = send("shijianke_userRegisterLogin", sid, jo);
        assertTrue(login.getErr(), login.isSucc());
        assertEquals(10001, new JSONObject(login.getData()).getInt("id"));
        assertTrue(send("shijianke_checkUserLogin", sid, new JSONObject()).isSucc());

        // userLogin: md5(password + challenge), as AuthRequester replays it.
        String sid2 = createSession().getString("sessionId");
        // The challenge is read straight from the server state of the second session, because
        // userLogin expects the md5 of the password followed by that session's challenge.
        String challenge = server.state.sessions.get(sid2).challenge;
        JSONObject replay = new JSONObject().put("username", "13800000002").put("user_type", "1")
                .put("password", CryptoUtil.encrypt(DigestUtils.md5OfString("secret99" + challenge)));
        ApiResponse2 again = send("shijianke_userLogin", sid2, replay);
        assertTrue(again.getErr(), again.isSucc());
        assertEquals(10002, new JSONObject(again.getData()).getInt("id"));
    }

    @Test
    public void lostTransportSessionIsCode2ThenRenewed() throws Exception {
        String sid = createSession().getString("sessionId");
        // Clearing the server's transport sessions leaves the app session in place. The first
        // request gets code 2, and the repeated request succeeding shows the transport has been
        // renewed after that answer.
        server.state.transports.clear();
        ApiResponse2 lost = send("shijianke_getCityList", sid, new JSONObject());
        assertEquals(2, lost.getErrCode());
        assertTrue(send("shijianke_getCityList", sid, new JSONObject()).isSucc());
    }

    @Test
    public void uploadComesBackFromItsUrl() throws Exception {
        createSession();
        // A short byte array; all that matters is that the same bytes come back unchanged from the
        // URL each upload returns.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        UploadImgBean pub = ApiRequests.uploadJpeg(ctx, new HashMap<String, String>(), jpeg);
        assertTrue(pub.getError(), pub.isSucc());
        assertTrue(pub.getImgUrl().endsWith(".jpg"));
        assertArrayEquals(jpeg, fetch(pub.getImgUrl()));

        // The private upload is sent the same bytes under a .png suffix; only success and the
        // fetched bytes are checked.
        UploadImgBean priv = ApiRequests.uploadPrivateImage(ctx, new HashMap<String, String>(), jpeg, ".png");
        assertTrue(priv.getError(), priv.isSucc());
        assertArrayEquals(jpeg, fetch(priv.getImgUrl()));
    }

    @Test
    public void offlineGivesTheOfflineText() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, sendRequest answers with errCode -1, the offline text and null
        // data, and uploadJpeg gives the same text even with a null header map.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        ApiResponse2 resp = send("shijianke_getCityList", "", new JSONObject());
        assertEquals(-1, resp.getErrCode());
        assertEquals("哎呀，断网了", resp.getErr());
        assertNull(resp.getData());
        assertEquals("哎呀，断网了", ApiRequests.uploadJpeg(ctx, null, new byte[]{1}).getError());
    }

    /**
     * Reads the whole body at the URL in 4096-byte chunks until read returns -1;
     * try-with-resources closes the stream.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            assertNotNull(out);
            return out.toByteArray();
        }
    }
}
