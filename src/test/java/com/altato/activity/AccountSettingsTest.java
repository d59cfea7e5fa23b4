/*
 * Tests deleting the account and the settings screen against the StandIn server, reaching settings
 * the way the 我的 tab does. setUp restarts the server so every test begins from the seeded data. It
 * then signs out, clears the session, starts the SDKs and waits for the public key. settings signs
 * a user in, opens the main screen on the user tab, waits for the name and the bind status, and
 * returns the settings screen. writeOff and codeOf carry on from there to the deletion screen.
 * Results are checked in the server's tables, in UserPrefs and in the intents started on the
 * application.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.altato.HomeTabType;
import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.LineEditView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting the account and the settings, from the settings screen UserMeFragment opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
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
        // Each test starts from the seed: the tests delete and change the same accounts.
        StandIn.stop();
        StandIn.start();
        ctx = RuntimeEnvironment.getApplication();
        UserPrefs.setFirstOpenApp(ctx, "1");
        UserPrefs.setLoginType(ctx, "0");
        UserPrefs.setSessionId(ctx, "");
        MyApplication.getInstance().initSDK();
        StandIn.await(() -> !UserPrefs.getPubKeyModulus(ctx).isEmpty());
    }

    /**
     * Takes the next activity intent recorded as started on the application.
     */
    private Intent next() {
        return shadowOf((Application) ctx).getNextStartedActivity();
    }

    /**
     * Settings as the 我的 tab opens them, once it shows the signed-in user's name (its update runs on the main
     * looper, which rethrows what it throws); waits for the WeChat bind status.
     */
    private CSettingActivity settings(String phone, String password, String bindState) throws InterruptedException {
        StandIn.signIn(ctx, phone, password);
        Intent tab = new Intent(ctx, MainAppActivityNew.class).putExtra("BottomClickEnum", HomeTabType.UserMe.getCode());
        MainAppActivityNew main = Robolectric.buildActivity(MainAppActivityNew.class, tab).setup().get();
        TextView name = main.findViewById(R.id.tv_name);
        String trueName = StandIn.server().state.find("users", "username", phone).get("true_name").getAsString();
        // The wait also requires a non-zero height, so the name view has been laid out before the
        // setting row is tapped.
        StandIn.await(() -> trueName.equals(name.getText().toString()) && name.getHeight() > 0);
        main.findViewById(R.id.lineSetting).performClick();
        CSettingActivity s = AccountPasswordsTest.start(CSettingActivity.class, StandIn.next(CSettingActivity.class));
        TextView state = s.findViewById(R.id.ll_wechat_notification).findViewById(R.id.tv_end_text);
        // the row's tag is set when the bind status has come; the row shows it in its end label
        StandIn.await(() -> s.findViewById(R.id.ll_wechat_notification).getTag() != null
                && state.isShown() && bindState.equals(state.getText().toString()));
        return s;
    }

    /**
     * Goes from settings to the account screen and on to the deletion screen, each one built from
     * the intent the one before it started.
     */
    private WriteOffAccountActivity writeOff(CSettingActivity s) {
        s.findViewById(R.id.AccountInformation).performClick();
        CAccountInfoActivity info = AccountPasswordsTest.start(CAccountInfoActivity.class, next());
        info.findViewById(R.id.layout_write_off).performClick();
        return AccountPasswordsTest.start(WriteOffAccountActivity.class, next());
    }

    /**
     * Asks the screen for a code, then types the given one into edit_code.
     */
    private static void codeOf(WriteOffAccountActivity w, String code) throws InterruptedException {
        CLoginActivityTest.requestCode(w.getWindow());
        ((LineEditView) w.findViewById(R.id.edit_code)).getInputView().setText(code);
    }

    /**
     * Presses a button of the newest AlertDialog, then idles the main looper so that work the
     * button posts has run before the test goes on.
     */
    private static void click(int which) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingTheAccountRemovesItAndLogsOut() throws Exception {
        WriteOffAccountActivity w = writeOff(settings("13800000002", "secret99", "未绑定"));
        codeOf(w, "654321");
        // The sms row records operation type 13 for this deletion flow.
        assertEquals(13, StandIn.server().state.find("sms_codes", "phone_num", "13800000002").get("opt_type").getAsInt());
        w.findViewById(R.id.tv_action).performClick();
        StandIn.await(() -> shadowOf((Application) ctx).peekNextStartedActivity() != null);
        WriteOffReasonActivity r = AccountPasswordsTest.start(WriteOffReasonActivity.class, next());
        ListView list = r.findViewById(R.id.lv_data);
        // The reasons come from the server, so the list is awaited until it holds four. Acting
        // before one is picked gives a toast.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        r.findViewById(R.id.tv_action).performClick();
        StandIn.await(() -> "请选择原因".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(list).performItemClick(1);
        r.findViewById(R.id.tv_action).performClick();
        // Here the negative button is the one that goes on with deletion. Afterwards the user row
        // is gone, its reason is kept in destroyed_accounts, the app needs a login and the main
        // screen is started.
        click(DialogInterface.BUTTON_NEGATIVE);
        StandIn.await(r::isFinishing);
        assertNull(StandIn.server().state.find("users", "id", 10002));
        assertEquals("已有其他账号", StandIn.server().state.find("destroyed_accounts", "user_id", 10002).get("reason").getAsString());
        assertTrue(LoginHelper.needLogin(ctx));
        assertEquals(MainAppActivityNew.class.getName(), next().getComponent().getClassName());
    }

    /** An empty code is refused on the screen; money in the wallet asks again (95) before the reasons. */
    @Test
    public void deletionChecksTheCodeAndWarnsOfWalletMoney() throws Exception {
        WriteOffAccountActivity w = writeOff(settings("13800000001", "pass1234", "已绑定"));
        w.findViewById(R.id.tv_action).performClick();
        StandIn.await(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        codeOf(w, "123456");
        w.findViewById(R.id.tv_action).performClick();
        // With a code entered, this user's wallet money makes the screen show a dialog naming the
        // balance. Its positive button opens the reasons screen, and the user still exists because
        // no reason has been sent.
        StandIn.await(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("350.00元余额"));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(WriteOffReasonActivity.class.getName(), next().getComponent().getClassName());
        assertNotNull(StandIn.server().state.find("users", "id", 10001));
    }

    /** Settings: the WeChat binding is undone on the server, then the user logs out. */
    @Test
    public void settingsUnbindWechatAndLogOut() throws Exception {
        CSettingActivity s = settings("13800000001", "pass1234", "已绑定");
        // drawn at 1080x1920, the bind state stands at the row's end, clear of the row's title
        StandIn.layOut(s);
        View label = s.findViewById(R.id.ll_wechat_notification).findViewById(R.id.tv_end_text);
        View title = s.findViewById(R.id.ll_wechat_notification).findViewById(R.id.l_tv_LineTextlayout);
        // This check needs real bounds: the label must begin after the title ends and reach past
        // the middle of its parent.
        assertTrue(label.getLeft() > title.getRight() && label.getRight() > ((View) label.getParent()).getWidth() / 2);
        s.findViewById(R.id.ll_wechat_notification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unbind dialog is a fragment found by its tag once the looper has run the click. Its
        // confirm button sends the unbind; the label then shows 未绑定 and the server's bind row is
        // gone.
        DialogFragment d = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("WeChatNotificationDialog");
        d.getDialog().findViewById(R.id.btn_end_default_confirm).performClick();
        TextView state = s.findViewById(R.id.ll_wechat_notification).findViewById(R.id.tv_end_text);
        StandIn.await(() -> "未绑定".equals(state.getText().toString()));
        assertNull(StandIn.server().state.find("wechat_binds", "user_id", 10001));

        // Logging out through the confirm dialog clears the stored login password, starts the main
        // screen and finishes settings.
        s.findViewById(R.id.ll_quite).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(LoginHelper.needLogin(ctx));
        assertEquals("", UserPrefs.getLoginPass(ctx));
        Intent main = next();
        assertEquals(MainAppActivityNew.class.getName(), main.getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    /**
     * Clearing the cache asks first; push settings keep the switch; the complaint page gets the session's token;
     * a signed-in seeker switches role on the server.
     */
    @Test
    public void settingsCacheAndPushAndRoleSwitch() throws Exception {
        CSettingActivity s = settings("13800000002", "secret99", "未绑定");
        s.findViewById(R.id.lineFeedback).performClick();
        Intent web = next();
        assertEquals(UWebActivity.class.getName(), web.getComponent().getClassName());
        // The complaint page URL must carry the client token stored for the session as
        // app_user_token.
        assertTrue(web.getStringExtra("url").contains("app_user_token=" + UserPrefs.getClientToken(ctx)));

        s.findViewById(R.id.lineClearFile).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        StandIn.await(() -> "成功清除缓存".equals(ShadowToast.getTextOfLatestToast()));

        s.findViewById(R.id.ll_push).performClick();
        PushSettingsActivity p = AccountPasswordsTest.start(PushSettingsActivity.class, next());
        String before = UserPrefs.getPushSettings(ctx);
        // Only a change in the stored push settings string is checked, not its new value.
        p.findViewById(R.id.switch_push).performClick();
        assertFalse(before.equals(UserPrefs.getPushSettings(ctx)));

        // The role switch screen is built directly with isPost true rather than from settings. The
        // test waits for result code 57, then finds user_type 1 on the server.
        Intent intent = new Intent(ctx, SwitchingLoginActivity.class).putExtra("isPost", true);
        SwitchingLoginActivity sw = AccountPasswordsTest.start(SwitchingLoginActivity.class, intent);
        StandIn.await(() -> shadowOf(sw).getResultCode() == 57);
        assertEquals(1, StandIn.server().state.find("users", "id", 10002).get("user_type").getAsInt());
    }
}
