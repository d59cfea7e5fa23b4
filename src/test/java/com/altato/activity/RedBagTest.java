/*
 * Gives job 9011 two red packets of 150 cents each on StandIn's server, opens its detail screen
 * and taps the red bag. It checks that the packet dialog shows the amount and that the server's
 * packet count drops by one. It then opens the rules screen from the intent the dialog started and
 * checks the rules text. A share without WeChat installed only toasts, and the user's distribution
 * row keeps status 0.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A job's red packet is held for the user and its rules page shows the server's text; sharing it without WeChat
 * is refused (the claim after the share: StationDetailMainLibTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RedBagTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private static DialogFragment dialog(PJobDetailActivity a, String tag) throws Exception {
        // The dialog fragment is committed asynchronously after the click, so the lookup is polled
        // until the tag is present.
        StandIn.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static JsonObject dist() {
        // Takes the first distribution row of user 10001 and expects one to exist once the packet
        // is held.
        return StandIn.server().state.findAll("red_packet_dists", "user_id", 10001).get(0);
    }

    @Test
    public void redPacketHeldAndItsRulesShown() throws Exception {
        JsonObject job = StandIn.server().state.find("jobs", "id", 9011);
        job.addProperty("red_packets", 2);
        // Amounts are in cents: 150 is shown as "1.50" in the packet dialog.
        job.addProperty("red_packet_amount", 150);
        PJobDetailActivity detail = PJobDetailActivityTest.open(9011);
        View bag = detail.findViewById(R.id.img_red_bag);
        assertEquals(View.VISIBLE, bag.getVisibility());
        bag.performClick();
        DialogFragment packet = dialog(detail, "red_bag");
        View sheet = packet.requireDialog().getWindow().getDecorView();
        assertEquals("1.50", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        // Holding the packet for the user takes it from the job's count: 2 becomes 1.
        assertEquals(1, job.get("red_packets").getAsInt());

        sheet.findViewById(R.id.tv_rules).performClick();
        // The rules screen is built from the intent the dialog actually started, so the server's
        // rules text reaches it through the app's own request.
        RedBagRulesActivity rules = Robolectric.buildActivity(RedBagRulesActivity.class,
                StandIn.next(RedBagRulesActivity.class)).setup().get();
        assertEquals("分享职位领红包", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分享到朋友圈即可领取", ((TextView) rules.findViewById(R.id.tv_desc)).getText().toString());

        sheet.findViewById(R.id.tv_share).performClick();
        StandIn.await(() -> "您还没有安装微信，请先安装微信！".equals(ShadowToast.getTextOfLatestToast()));
        // the packet stays held for a share
        assertEquals(0, dist().get("status").getAsInt());
    }
}
