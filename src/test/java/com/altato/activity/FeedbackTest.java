/*
 * Exercises the feedback screens and the WeChat binding screens under Robolectric, with StandIn's
 * server running for the whole class. setUp clears the stored preferences and the cached user,
 * reruns MyApplication's initSDK, waits until GlobalState.currentUserInfo is filled again, and
 * then signs in. The tests check what the server stored, which toast appeared, or which activity
 * was started.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.altato.GlobalState;
import com.altato.HomeTabType;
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
import org.robolectric.shadows.ShadowToast;

/** Feedback with its classes from the start-up configuration, and the WeChat public-account QR code. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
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
        UserPrefs.setFirstOpenApp(ctx, "1");
        UserPrefs.setLoginType(ctx, "0");
        // With an empty session id and a null currentUserInfo, the await below can only pass once
        // initSDK's own start-up request has filled the user in. A value left over from a previous
        // test cannot satisfy it.
        UserPrefs.setSessionId(ctx, "");
        GlobalState.currentUserInfo = null;
        MyApplication.getInstance().initSDK();
        StandIn.await(() -> GlobalState.currentUserInfo != null);
        StandIn.signIn(ctx, "13800000002", "secret99");
    }

    @Test
    public void feedbackIsSubmittedWithItsClass() throws Exception {
        CFeedbackMainActivity main = Robolectric.buildActivity(CFeedbackMainActivity.class).setup().get();
        main.findViewById(R.id.tv_complain).performClick();
        // The click only records the intent, so the test hands it to a second activity that it
        // builds itself.
        Intent intent = shadowOf((Application) ctx).getNextStartedActivity();
        CFeedbackActivity f = Robolectric.buildActivity(CFeedbackActivity.class, intent).setup().visible().get();
        f.findViewById(R.id.btnSubmit).performClick();
        // This is checked first, while no class is chosen and the content is empty.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        GridView grid = f.findViewById(R.id.gv_data);
        // The three entries are the classes loaded by initSDK in setUp. Picking position 1 is
        // stored as class 2 below, so the stored value is not the list position.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Lets the item-click handler run before the text is set and the form submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) f.findViewById(R.id.editContent)).setText("筛选条件希望能保存");
        f.findViewById(R.id.btnSubmit).performClick();
        // The activity finishes after a successful submit, so the server row is read only after
        // that.
        StandIn.await(f::isFinishing);
        // user_id 10002 is the account that signed in with the second phone number in setUp.
        JsonObject row = StandIn.server().state.find("feedbacks", "user_id", 10002);
        assertEquals("筛选条件希望能保存", row.get("desc").getAsString());
        assertEquals(2, row.get("feedback_classify").getAsInt());
    }

    /** 我的 -> 绑定微信 for an unbound user goes to the start-up configuration's mini program in WeChat (not installed here). */
    @Test
    public void bindWechatFromMyTabGoesToWechat() throws Exception {
        MainAppActivityNew main = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class).putExtra("BottomClickEnum", HomeTabType.UserMe.getCode())).setup().get();
        TextView state = main.findViewById(R.id.tv_bindstate);
        // Tag "0" marks the unbound state. Waiting for it ensures the user info has reached the
        // tab before the click.
        StandIn.await(() -> "0".equals(state.getTag()));
        main.findViewById(R.id.lineBindweChatMore).performClick();
        StandIn.await(() -> ShadowToast.showedToast("请先安装微信"));
    }

    @Test
    public void bindWechatShowsTheAccountsQrCodeAndOpensWechat() throws Exception {
        CBindWeChatActivity b = Robolectric.buildActivity(CBindWeChatActivity.class).setup().get();
        ImageView qr = b.findViewById(R.id.qr_code);
        StandIn.await(() -> qr.getDrawable() != null);
        b.findViewById(R.id.tv_open).performClick();
        StandIn.await(() -> "您还没有安装微信，请先安装微信！".equals(ShadowToast.getTextOfLatestToast()));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering this package with the shadow package manager makes the same click start an
        // activity in it instead of showing the toast.
        shadowOf(ctx.getPackageManager()).installPackage(wechat);
        b.findViewById(R.id.tv_open).performClick();
        Intent open = shadowOf((Application) ctx).getNextStartedActivity();
        assertNotNull(open);
        assertEquals("com.tencent.mm", open.getComponent().getPackageName());
        b.onBackPressed();
        // 59 is the result code the activity sets when it is left with back.
        assertEquals(59, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
    }
}
