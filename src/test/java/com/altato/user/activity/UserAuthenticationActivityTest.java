/*
 * Checks the real-name screen against the StandIn server. It covers the prefilled name and the id
 * field's hint, then an id number that is refused and leaves the account unverified. Next comes
 * one that is accepted and closes the screen with a result, and finally the masked number shown
 * when the screen is reopened.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.LineEditView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Real-name check; a wrong id number is refused, a right one verifies the account and shows it masked. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthenticationActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void wrongIdRefusedRightIdVerified() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        UserAuthenticationActivity a = Robolectric.buildActivity(UserAuthenticationActivity.class,
                new Intent(ctx, UserAuthenticationActivity.class)).setup().get();
        LineEditView name = a.findViewById(R.id.edit_name);
        LineEditView id = a.findViewById(R.id.edit_id_card_no);
        // The name comes from the signed-in account, so its arrival means the page's first request
        // has returned.
        StandIn.await(() -> "张三".equals(name.getInputText()));
        // the empty id field says what to type in it, on the screen drawn at 1080x1920
        StandIn.layOut(a);
        assertEquals("请输入身份证号码", id.getInputView().getHint().toString());
        assertFalse(StandIn.box(id.getInputView()).isEmpty());

        // This number and the next differ only in their last digit; this one is refused with a
        // toast.
        id.setText("310101200305011235");
        a.findViewById(R.id.tv_action).performClick();
        StandIn.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        // The ternary yields 1 only when the user row has no id_card_verify_status, so the refused
        // number must not have written one.
        assertEquals(1, StandIn.server().state.find("users", "id", 10001).has("id_card_verify_status") ? 0 : 1);

        id.setText("310101200305011239");
        a.findViewById(R.id.tv_action).performClick();
        // The screen finishes itself after a successful check; the result code and the stored
        // status 3 are what the test pins down.
        StandIn.await(a::isFinishing);
        assertEquals(46, shadowOf(a).getResultCode());
        assertEquals(3, StandIn.server().state.find("users", "id", 10001).get("id_card_verify_status").getAsInt());

        UserAuthenticationActivity again = Robolectric.buildActivity(UserAuthenticationActivity.class,
                new Intent(ctx, UserAuthenticationActivity.class)).setup().get();
        StandIn.await(() -> again.findViewById(R.id.rl_authentication).getVisibility() == View.VISIBLE);
        // Masking keeps the first ten and last two characters: 310101200305011239 becomes
        // 3101012003****39, with four asterisks standing for the six digits between.
        assertEquals("3101012003****39", ((LineEditView) again.findViewById(R.id.edit_id_card_no)).getInputText());
    }
}
