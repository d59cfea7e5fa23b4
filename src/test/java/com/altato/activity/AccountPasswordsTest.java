/*
 * Walks the account screens end to end against the StandIn server: registration, a forgotten login
 * password, wallet and login password changes from the account screen, and a phone change from
 * settings. setUp marks the first-run agreement as given, signs out and clears the session, then
 * starts the SDKs. It waits until start-up has fetched the public key that passwords are encrypted
 * with. Each step builds the next screen with start, from the intent the previous one started.
 * Results are read from the server's tables and from UserPrefs.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.altato.UserPrefs;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering, forgotten and changed passwords (login and wallet), changing the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordsTest {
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
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // The agreement flag, the signed-out login type and the empty session are set before
        // initSDK, whose start-up requests then make a fresh session.
        UserPrefs.setFirstOpenApp(ctx, "1");
        UserPrefs.setLoginType(ctx, "0");
        UserPrefs.setSessionId(ctx, "");
        MyApplication.getInstance().initSDK();
        // The start-up requests made the session (and its public key) the passwords are encrypted with.
        StandIn.await(() -> !UserPrefs.getPubKeyModulus(ctx).isEmpty());
    }

    /**
     * Takes the next activity intent recorded as started on the application, so each call yields
     * the next screen of the flow.
     */
    private Intent next() {
        return shadowOf((Application) ctx).getNextStartedActivity();
    }

    /**
     * Fails first if the intent targets a different class, then creates, starts and resumes the
     * activity from it. AccountSettingsTest uses it too.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Returns the server's users row whose username is the given phone, or whatever find gives
     * when there is none.
     */
    private static JsonObject user(String phone) {
        return StandIn.server().state.find("users", "username", phone);
    }

    /** From the login screen's register link: the new account is made, then the login screen signs it in. */
    @Test
    public void registrationMakesTheAccountAndSignsIn() throws Exception {
        CLoginActivity login = Robolectric.buildActivity(CLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        CRegistrationActivity r = start(CRegistrationActivity.class, next());
        String phone = "13766554433";
        CLoginActivityTest.type(r, R.id.edt_phonenumber, phone);
        CLoginActivityTest.requestCode(r.getWindow());
        CLoginActivityTest.type(r, R.id.edt_vercode, CLoginActivityTest.smsCode(phone));
        // A three-character password is refused on the screen with a toast, which is checked at
        // once with no wait.
        CLoginActivityTest.type(r, R.id.edt_pwd, "abc");
        r.findViewById(R.id.tv_register).performClick();
        assertEquals("密码长度不小于6位", ShadowToast.getTextOfLatestToast());
        CLoginActivityTest.type(r, R.id.edt_pwd, "regpass1");
        r.findViewById(R.id.tv_register).performClick();
        StandIn.await(r::isFinishing);
        assertEquals("regpass1", user(phone).get("password").getAsString());

        // After registering, the login screen is started with isfill set. Tapping tv_end in the
        // dialog it shows signs the new account in, which stores login type 2 and the server's id
        // for the user.
        Intent fill = next();
        assertTrue(fill.getBooleanExtra("isfill", false));
        CLoginActivity filled = start(CLoginActivity.class, fill);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_end).performClick();
        StandIn.await(() -> "2".equals(UserPrefs.getLoginType(ctx)));
        assertEquals(user(phone).get("id").getAsString(), UserPrefs.getUserId(ctx));
    }

    /** Forgotten login password from the login screen: the code sent to the phone sets a new one. */
    @Test
    public void forgottenPasswordIsResetByTheSmsCode() throws Exception {
        CLoginActivity login = Robolectric.buildActivity(CLoginActivity.class).setup().get();
        StandIn.tap(login.getWindow().getDecorView(), "忘记密码");
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        CForgetPassActivity f = start(CForgetPassActivity.class, intent);
        CLoginActivityTest.type(f, R.id.edt_phonenumber, "13900000001");
        CLoginActivityTest.requestCode(f.getWindow());
        // The server's sms row records the operation type the screen asked for: 2 in this flow,
        // against 3 for the phone change below.
        assertEquals(2, StandIn.server().state.find("sms_codes", "phone_num", "13900000001").get("opt_type").getAsInt());
        // The first code is refused with a toast and the screen stays open. After the second, the
        // screen finishes with result code 17 and the server holds the new password.
        CLoginActivityTest.type(f, R.id.edt_vercode, "000000");
        CLoginActivityTest.type(f, R.id.edt_pwd, "resetpw1");
        f.findViewById(R.id.btnUserUpdate).performClick();
        StandIn.await(() -> ShadowToast.showedToast("验证码错误"));
        CLoginActivityTest.type(f, R.id.edt_vercode, "111111");
        f.findViewById(R.id.btnUserUpdate).performClick();
        StandIn.await(f::isFinishing);
        assertEquals(17, shadowOf(f).getResultCode());
        assertEquals("resetpw1", user("13900000001").get("password").getAsString());
    }

    /** Account screen: wallet password found again by SMS, then changed with the old one; login password changed. */
    @Test
    public void accountScreenChangesTheLoginAndWalletPasswords() throws Exception {
        StandIn.signIn(ctx, "13800000001", "pass1234");
        CAccountInfoActivity info = Robolectric.buildActivity(CAccountInfoActivity.class).setup().get();

        // find_psw_package opens the same forgot screen as the login flow, but here it resets the
        // wallet's pay password, as the wallets row shows.
        info.findViewById(R.id.find_psw_package).performClick();
        CForgetPassActivity f = start(CForgetPassActivity.class, next());
        CLoginActivityTest.type(f, R.id.edt_phonenumber, "13800000001");
        CLoginActivityTest.requestCode(f.getWindow());
        CLoginActivityTest.type(f, R.id.edt_vercode, "123456");
        CLoginActivityTest.type(f, R.id.edt_pwd, "135790");
        f.findViewById(R.id.btnUserUpdate).performClick();
        StandIn.await(f::isFinishing);
        // The same wallets row is read again after the next change, so the later check sees the
        // server's current pay password.
        JsonObject wallet = StandIn.server().state.find("wallets", "user_id", 10001);
        assertEquals("135790", wallet.get("pay_password").getAsString());

        info.findViewById(R.id.update_psw_package).performClick();
        CUpdatePassActivity w = start(CUpdatePassActivity.class, next());
        CLoginActivityTest.type(w, R.id.userEditPassYuan, "135790");
        CLoginActivityTest.type(w, R.id.userEditPass, "246802");
        // The mismatched confirmation is refused on the screen with a toast, checked at once.
        CLoginActivityTest.type(w, R.id.userEditPass_confirm, "246801");
        w.findViewById(R.id.btnUserUpdate).performClick();
        assertEquals("二次密码不一致", ShadowToast.getTextOfLatestToast());
        CLoginActivityTest.type(w, R.id.userEditPass_confirm, "246802");
        w.findViewById(R.id.btnUserUpdate).performClick();
        StandIn.await(w::isFinishing);
        assertEquals("246802", wallet.get("pay_password").getAsString());

        info.findViewById(R.id.update_psw).performClick();
        CUpdatePassActivity p = start(CUpdatePassActivity.class, next());
        // No confirmation is typed for the login password. A wrong old password is refused by the
        // server; after the right one, both the server row and the stored login password hold the
        // new value.
        CLoginActivityTest.type(p, R.id.userEditPassYuan, "notmine1");
        CLoginActivityTest.type(p, R.id.userEditPass, "newpass99");
        p.findViewById(R.id.btnUserUpdate).performClick();
        StandIn.await(() -> ShadowToast.showedToast("原密码错误"));
        CLoginActivityTest.type(p, R.id.userEditPassYuan, "pass1234");
        p.findViewById(R.id.btnUserUpdate).performClick();
        StandIn.await(p::isFinishing);
        assertEquals("newpass99", user("13800000001").get("password").getAsString());
        assertEquals("newpass99", UserPrefs.getLoginPass(ctx));
    }

    /** Settings (its bind status signs the stored login in), account, phone: changed with the login password and a code sent to the new number. */
    @Test
    public void phoneIsChangedWithPasswordAndCode() throws Exception {
        StandIn.signIn(ctx, "13800000002", "secret99");
        // Waiting for the bind-status label makes sure the request that signs the stored login in
        // has finished before the account screen is opened.
        CSettingActivity settings = start(CSettingActivity.class,
                new Intent(ctx, CSettingActivity.class).putExtra("intent_extra_resume_status", 1));
        StandIn.await(() -> "未绑定".equals(((TextView) settings.findViewById(R.id.ll_wechat_notification).findViewById(R.id.tv_end_text)).getText().toString()));
        settings.findViewById(R.id.AccountInformation).performClick();
        CAccountInfoActivity info = start(CAccountInfoActivity.class, next());
        info.findViewById(R.id.phone_nm).performClick();
        CUpdatePhoneActivity u = start(CUpdatePhoneActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        CLoginActivityTest.type(u, R.id.userEditPass, "secret99");
        CLoginActivityTest.type(u, R.id.userEditPhone, "13500000007");
        // Tapping change before any code has been asked for is refused with a toast, checked at
        // once.
        u.findViewById(R.id.btnUserChgPhone).performClick();
        assertEquals("请重新获取手机验证码", ShadowToast.getTextOfLatestToast());
        CLoginActivityTest.requestCode(u.getWindow());
        assertEquals(3, StandIn.server().state.find("sms_codes", "phone_num", "13500000007").get("opt_type").getAsInt());
        CLoginActivityTest.type(u, R.id.userEditPhoneCode, CLoginActivityTest.smsCode("13500000007"));
        // the phone screen itself is still listed as started (taken for its result): the wait below is for the next one
        shadowOf((Application) ctx).clearNextStartedActivities();
        u.findViewById(R.id.btnUserChgPhone).performClick();
        StandIn.await(() -> "13500000007".equals(UserPrefs.getUserAccount(ctx)));
        assertEquals("13500000007", StandIn.server().state.find("users", "id", 10002).get("username").getAsString());
        // The main screen is started after the change; it is awaited and then taken with next.
        StandIn.await(() -> shadowOf((Application) ctx).peekNextStartedActivity() != null);
        assertEquals(MainAppActivityNew.class.getName(), next().getComponent().getClassName());
    }
}
