package cc.ralvonia.messagelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;

import com.altato.AppHelper;
import com.altato.LoginHelper;
import com.altato.activity.CLoginActivity;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.standin.NimCore;
import com.netease.nimlib.standin.NimServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25: the login screen logs into IM with the token the server issued; logging out and a kick end it. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    /** The SDKs start as after the user's consent. */
    @Before
    public void consent() {
        AppHelper.initSdks(RuntimeEnvironment.getApplication());
    }

    @After
    public void freshClient() {
        NimCore.reset();
    }

    /** Logs in through the login screen, which logs into IM too. */
    public static void loginThroughScreen() throws Exception {
        Activity a = Robolectric.buildActivity(CLoginActivity.class).setup().get();
        ((LineEditView) a.findViewById(R.id.edt_phone_username)).setText("13800000001");
        ((LineEditView) a.findViewById(R.id.edt_vercode_pwd)).setText("pass1234");
        ((OnlyCheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        StandIn.await(() -> NimCore.get().getStatus() == StatusCode.LOGINED);
    }

    @Test
    public void loginScreenLogsIntoImAndLogoutEndsIt() throws Exception {
        loginThroughScreen();
        String accid = NimCore.get().getAccount();
        assertEquals(NimServer.get().getToken(accid), com.altato.ImCredentials.getToken());
        Context ctx = RuntimeEnvironment.getApplication();
        LoginHelper.logout(ctx);
        StandIn.await(() -> NimCore.get().getStatus() == StatusCode.UNLOGIN);
        assertNull(NimCore.get().getAccount());
    }

    @Test
    public void kickOutLogsOut() throws Exception {
        loginThroughScreen();
        NimServer.get().kick(NimCore.get().getAccount());
        StandIn.await(() -> NimCore.get().getStatus() == StatusCode.UNLOGIN);
        assertTrue(com.altato.ImCredentials.getToken().isEmpty());
    }
}
