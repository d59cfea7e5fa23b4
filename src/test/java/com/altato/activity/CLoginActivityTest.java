/*
 * Tests the login screen as LoginHelper opens it against the server that StandIn starts for the
 * class. The tests use password login, SMS login of a new phone with account completion, form and
 * server refusals, third-party sign-in outcomes, binding a WeChat account to a phone, and leaving
 * the login reached from the guide. Before each test, setUp marks the first-open agreement as
 * given, starts the SDKs and sets the login type to "0". Tests then wait for it to become "2" to
 * see a sign-in complete. Server tables such as sms_codes, users and sessions are read directly to
 * check results.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;

import com.altato.LoginHelper;
import com.altato.user.activity.UserPerfectActivity;
import com.altato.user.activity.UserTypeActivity;
import com.altato.user.entity.OauthResult;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The login screen as LoginHelper opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CLoginActivityTest {
    /**
     * The application context, set anew before each test.
     */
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
        // Resetting the login type to "0" means a later wait for "2" can only end through this
        // test's own sign-in.
        UserPrefs.setLoginType(ctx, "0");
    }

    /** The login screen as LoginHelper.startLoginActivity opens it. */
    private CLoginActivity open() {
        LoginHelper.startLoginActivity(new MainThreadPoster(Looper.getMainLooper()), ctx);
        // startLoginActivity goes through the poster, so the main looper is idled for the start to
        // be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(CLoginActivity.class, next()).setup().get();
    }

    private Intent next() {
        // Takes the next intent started through the application, or null when none is left.
        return shadowOf((Application) ctx).getNextStartedActivity();
    }

    /** The screen the activity started for this result (other screens started meanwhile are passed over). */
    private static Intent startedForResult(android.app.Activity a, Class<?> cls, int requestCode) {
        ShadowActivity.IntentForResult r;
        // Each call consumes the recorded intents up to the match; non-matching ones are dropped.
        // Null is returned when the list runs out, so an await on this retries.
        while ((r = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (r.requestCode == requestCode && cls.getName().equals(r.intent.getComponent().getClassName())) return r.intent;
        }
        return null;
    }

    static String smsCode(String phone) {
        // Reads the code the server stored for the phone, so no message has to be intercepted; a
        // phone with no row fails here.
        return StandIn.server().state.find("sms_codes", "phone_num", phone).get("code").getAsString();
    }

    /** Taps the shown 获取验证码 on the window (a screen's or a dialog's) and waits for the code to be sent. */
    public static void requestCode(android.view.Window window) throws InterruptedException {
        StandIn.tap(window.getDecorView(), "获取验证码");
        awaitToast("发送成功");
    }

    private static void awaitToast(String text) throws InterruptedException {
        // showedToast matches any toast shown so far, not only the latest.
        StandIn.await(() -> ShadowToast.showedToast(text));
    }

    static void type(android.app.Activity a, int id, String text) {
        ((LineEditView) a.findViewById(id)).getInputView().setText(text);
    }

    @Test
    public void passwordLoginSignsInWithTheRsaPassword() throws Exception {
        CLoginActivity a = open();
        // the phone, the password, 登录 and the agreement line read top to bottom
        int above = -1;
        for (int id : new int[] {R.id.edt_phone_username, R.id.edt_vercode_pwd, R.id.tv_login, R.id.fl_agreement}) {
            int top = StandIn.box(a.findViewById(id)).top;
            assertTrue(top > above);
            above = top;
        }
        // each field says what to type, and the password is typed hidden
        LineEditView password = a.findViewById(R.id.edt_vercode_pwd);
        assertEquals("请输入手机号码", ((LineEditView) a.findViewById(R.id.edt_phone_username)).getInputView().getHint());
        assertEquals("请输入密码", password.getInputView().getHint());
        assertTrue(password.getInputView().getTransformationMethod() instanceof PasswordTransformationMethod);
        type(a, R.id.edt_phone_username, "13800000002");
        type(a, R.id.edt_vercode_pwd, "secret99");
        ((OnlyCheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        StandIn.await(() -> "2".equals(UserPrefs.getLoginType(ctx)));
        assertEquals("10002", UserPrefs.getUserId(ctx));
        // The server's session for the stored session id belongs to the same user, 10002.
        assertEquals(Integer.valueOf(10002), StandIn.server().state.sessions.get(UserPrefs.getSessionId(ctx)).userId);
        // queryRegistResumeConfig asks for the basic information first.
        StandIn.await(a::isFinishing);
        Intent basic = next();
        while (basic != null && !basic.getComponent().getClassName().endsWith("PartTimeBasicInfoRegisterActivity")) basic = next();
        assertNotNull(basic);
    }

    /** SMS login of an unknown phone (errCode 8) completes the account, then signs in with its password. */
    @Test
    public void smsCodeOfANewPhoneRegistersItThroughCompleteInfo() throws Exception {
        String phone = "13700000009";
        CLoginActivity a = open();
        // Switches the form to SMS login, where the code field edt_vercode is used.
        a.findViewById(R.id.tv_login_type).performClick();
        type(a, R.id.edt_phone_username, phone);
        assertEquals("请输入验证码", ((LineEditView) a.findViewById(R.id.edt_vercode)).getInputView().getHint());
        requestCode(a.getWindow());
        type(a, R.id.edt_vercode, smsCode(phone));
        ((OnlyCheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        Intent[] complete = new Intent[1];
        // A one-slot array carries the intent out of the lambda. The await keeps polling until a
        // start of the completion screen with request code 66 is found.
        StandIn.await(() -> (complete[0] = startedForResult(a, CLoginCompleteInfoActivity.class, 66)) != null);
        CLoginCompleteInfoActivity c = Robolectric.buildActivity(CLoginCompleteInfoActivity.class, complete[0]).setup().get();
        type(c, R.id.edt_username, "赵六");
        type(c, R.id.edt_vercode_pwd, "12345");
        c.findViewById(R.id.tv_complete).performClick();
        // "12345" has 5 characters, below the 6 the rule needs, so the screen refuses it before
        // any request.
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());
        type(c, R.id.edt_vercode_pwd, "newpass1");
        c.findViewById(R.id.tv_complete).performClick();
        StandIn.await(c::isFinishing);
        JsonObject user = StandIn.server().state.find("users", "username", phone);
        assertEquals("赵六", user.get("true_name").getAsString());
        assertEquals("newpass1", user.get("password").getAsString());

        // Handing the completion screen's result back lets login go on to sign in with the new
        // password.
        shadowOf(a).receiveResult(complete[0], shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        StandIn.await(() -> "2".equals(UserPrefs.getLoginType(ctx)));
        assertEquals(user.get("id").getAsString(), UserPrefs.getUserId(ctx));
    }

    @Test
    public void loginShowsWhatTheFormAndTheServerRefuse() throws Exception {
        CLoginActivity a = open();
        type(a, R.id.edt_phone_username, "13800000001");
        a.findViewById(R.id.tv_login).performClick();
        // The password is checked before the agreement, so the first toast is about the password.
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.edt_vercode_pwd, "wrong-pass");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请务必认真阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Accepting in the agreement dialog ticks the box and lets the login go on, which the
        // server then refuses.
        agreement.findViewById(R.id.tv_end).performClick();
        assertTrue(((OnlyCheckBox) a.findViewById(R.id.cb_agreement)).isChecked());
        awaitToast("账号或密码错误");
        assertFalse(LoginHelper.isRalvoNiaUser(ctx));
    }

    /** The sign-in stand-ins answer QQ and Weibo with an error; WeChat is not installed here. */
    @Test
    public void thirdPartySignInOutcomesReachTheUser() throws Exception {
        CLoginActivity a = open();
        a.findViewById(R.id.img_qq_login).performClick();
        awaitToast("QQ sign-in is not available");
        // The progress dialog is closed again after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.img_weibo_login).performClick();
        awaitToast("SinaWeibo sign-in is not available");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.img_wechat_login).performClick();
        awaitToast("您还没有安装微信");
        assertFalse(LoginHelper.isRalvoNiaUser(ctx));
    }

    /** An unbound WeChat account (postOathUserInfo answers an oauth_id) is bound to a phone by UserPerfectActivity. */
    @Test
    public void unboundThirdPartyAccountIsBoundToThePhone() throws Exception {
        MainThreadPoster poster = new MainThreadPoster(Looper.getMainLooper());
        // loginByOauth runs on its own thread and is waited for, up to 30 seconds.
        OauthResult first = Executors.newSingleThreadExecutor().submit(
                () -> LoginHelper.loginByOauth(ctx, poster, "wx-open-new", "wx-token-new", 16)).get(30, TimeUnit.SECONDS);
        assertTrue(first.isSucc);
        assertTrue(first.oauth_id > 0);

        Intent i = new Intent(ctx, UserPerfectActivity.class);
        i.putExtra("oauth_id", first.oauth_id);
        i.putExtra("loginType", "6");
        UserPerfectActivity p = Robolectric.buildActivity(UserPerfectActivity.class, i).setup().get();
        type(p, R.id.userEditPhone, "13800000002");
        type(p, R.id.userEditPhoneCode, "654321");
        p.findViewById(R.id.btnUserSave).performClick();
        // A code typed without first requesting one is refused.
        assertEquals("请重新获取手机验证码", ShadowToast.getTextOfLatestToast());
        requestCode(p.getWindow());
        p.findViewById(R.id.btnUserSave).performClick();
        StandIn.await(p::isFinishing);
        assertEquals(21, shadowOf(p).getResultCode());
        assertEquals("6", shadowOf(p).getResultIntent().getStringExtra("loginType"));
        assertEquals("10002", UserPrefs.getUserId(ctx));

        OauthResult again = Executors.newSingleThreadExecutor().submit(
                () -> LoginHelper.loginByOauth(ctx, poster, "wx-open-new", "wx-token-new", 16)).get(30, TimeUnit.SECONDS);
        // A second login with the same WeChat ids gives oauth_id 0, since the account is now
        // bound.
        assertEquals(0, again.oauth_id);
    }

    /** Closing the login screen reached from the guide asks for the user type; a seeker goes on to the main screen. */
    @Test
    public void closingLoginFromTheGuideAsksTheUserType() {
        Intent intent = new Intent(ctx, CLoginActivity.class);
        intent.putExtra("isFromGuide", true);
        CLoginActivity a = Robolectric.buildActivity(CLoginActivity.class, intent).setup().get();
        a.onBackPressed();
        // Backing out of the login screen opened from the guide starts the user-type screen.
        Intent type = next();
        assertEquals(UserTypeActivity.class.getName(), type.getComponent().getClassName());
        UserTypeActivity u = Robolectric.buildActivity(UserTypeActivity.class, type).setup().get();
        u.findViewById(R.id.ll_user_c).performClick();
        Intent main = next();
        assertEquals(MainAppActivityNew.class.getName(), main.getComponent().getClassName());
        // The guide flag is passed on to the main screen.
        assertTrue(main.getBooleanExtra("isFromGuide", false));
    }
}
