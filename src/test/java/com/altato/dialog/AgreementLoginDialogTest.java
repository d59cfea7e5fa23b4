/*
 * Brings up the login screen the way the app does, submits credentials, and checks the agreement
 * dialog that the login tap opens. Its two links must start the web page with the user-agreement
 * and privacy-policy URLs. Declining must leave the login type at "0" and no server session tied
 * to a user.
 */
package com.altato.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.altato.activity.CLoginActivity;
import com.altato.activity.UWebActivity;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's agreement dialog opens the agreement pages; declining leaves the user signed out. */
@RunWith(RobolectricTestRunner.class)
public class AgreementLoginDialogTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Finds the title in the text and calls onClick on the first ClickableSpan that covers its
     * first character, as a tap on that link would.
     */
    private static void clickLink(TextView text, String title) {
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(title);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void agreementPagesOpenAndDecliningDoesNotLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setFirstOpenApp(app, "1");
        MyApplication.getInstance().initSDK();
        UserPrefs.setLoginType(app, "0");
        // startLoginActivity posts its work through a MainThreadPoster on the main looper, so the
        // looper is idled before the started intent is read.
        LoginHelper.startLoginActivity(new MainThreadPoster(Looper.getMainLooper()), app);
        shadowOf(Looper.getMainLooper()).idle();
        CLoginActivity login = Robolectric.buildActivity(CLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((LineEditView) login.findViewById(R.id.edt_phone_username)).getInputView().setText("13800000002");
        ((LineEditView) login.findViewById(R.id.edt_vercode_pwd)).getInputView().setText("secret99");
        // Tapping login with these credentials opens the agreement dialog as the latest dialog.
        login.findViewById(R.id.tv_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementLoginDialog);

        TextView content = dialog.findViewById(R.id.tv_content);
        clickLink(content, "《用户协议》");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(UWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/wap/userAgreementJkzp"));
        clickLink(content, "《隐私政策》");
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("/wap/privacyPolicyJkzp"));

        // tv_start closes the dialog and leaves the agreement box unticked.
        dialog.findViewById(R.id.tv_start).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(((OnlyCheckBox) login.findViewById(R.id.cb_agreement)).isChecked());
        // Idling runs any work the dismissal posted, so the checks below see its final effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", UserPrefs.getLoginType(app));
        // No server session has a user id, so no login got through.
        assertTrue(StandIn.server().state.sessions.values().stream().noneMatch(s -> s.userId != null));
    }
}
