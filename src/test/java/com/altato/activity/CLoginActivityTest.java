package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.altato.UserPrefs;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J4: the login screen as LoginHelper opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CLoginActivityTest {
    private Context ctx;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // The user has agreed on the first screen: the SDKs start as MainLoadingActivity starts them.
        UserPrefs.setFirstOpenApp(ctx, "1");
        MyApplication.getInstance().initSDK();
    }

    /** The intent LoginHelper.startLoginActivity builds. */
    private CLoginActivity open() throws Exception {
        LoginHelper_start();
        Intent intent = shadowOf((Application) ctx).getNextStartedActivity();
        return Robolectric.buildActivity(CLoginActivity.class, intent).setup().get();
    }

    private void LoginHelper_start() {
        com.altato.LoginHelper.startLoginActivity(new MainThreadPoster(Looper.getMainLooper()), ctx);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(CLoginActivity a, int id, String text) {
        ((LineEditView) a.findViewById(id)).getInputView().setText(text);
    }

    @Test
    public void passwordLoginSignsInWithTheRsaPassword() throws Exception {
        CLoginActivity a = open();
        type(a, R.id.edt_phone_username, "13800000002");
        type(a, R.id.edt_vercode_pwd, "secret99");
        ((OnlyCheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        StandIn.await(() -> "2".equals(UserPrefs.getLoginType(ctx)));
        assertEquals("10002", UserPrefs.getUserId(ctx));
        assertEquals(Integer.valueOf(10002), StandIn.server().state.sessions.get(UserPrefs.getSessionId(ctx)).userId);

    }
}
