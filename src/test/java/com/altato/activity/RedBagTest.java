package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.jkzhaopin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J11/J22: a job's red packet is held for the user, its rules page shows the server's text, and sharing it to WeChat
 * Moments claims it into the wallet; a second try is told it was had.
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
        StandIn.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static JsonObject dist() {
        return StandIn.server().state.findAll("red_packet_dists", "user_id", 10001).get(0);
    }

    @Test
    public void redPacketHeldShownAndClaimedBySharing() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PJobDetailActivity detail = PJobDetailActivityTest.open(9011);
        View bag = detail.findViewById(R.id.img_red_bag);
        assertEquals(View.VISIBLE, bag.getVisibility());
        bag.performClick();
        DialogFragment packet = dialog(detail, "red_bag");
        View sheet = packet.requireDialog().getWindow().getDecorView();
        assertEquals("1.50", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(1, StandIn.server().state.find("jobs", "id", 9011).get("red_packets").getAsInt());

        sheet.findViewById(R.id.tv_rules).performClick();
        RedBagRulesActivity rules = Robolectric.buildActivity(RedBagRulesActivity.class,
                StandIn.next(RedBagRulesActivity.class)).setup().get();
        assertEquals("分享职位领红包", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分享到朋友圈即可领取", ((TextView) rules.findViewById(R.id.tv_desc)).getText().toString());

        sheet.findViewById(R.id.tv_share).performClick();
        StandIn.await(() -> "您还没有安装微信，请先安装微信！".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(ctx.getPackageManager()).installPackage(wechat);
        sheet.findViewById(R.id.tv_share).performClick();

        // WeChat answers the share on the app's entry page
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = 0;
        Bundle answer = new Bundle();
        shared.toBundle(answer);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = ctx.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = answer;
        MMessageActV2.send(ctx, args);
        Intent reply = StandIn.next(WXEntryActivity.class).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        StandIn.await(() -> dist().get("status").getAsInt() == 1 && packet.getDialog() == null);
        assertEquals(35150, StandIn.server().state.find("wallets", "user_id", 10001).get("amount").getAsInt());

        bag.performClick();
        DialogFragment had = dialog(detail, "no_red_bag");
        assertEquals("这个红包你已经领过了哦！", ((TextView) had.requireDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
