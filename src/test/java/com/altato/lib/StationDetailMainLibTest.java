/*
 * Drives the job detail screen and two linked screens against StandIn's server. The tests edit the
 * server's JSON records directly to set up each case and then assert on the same records. openJob
 * signs in as the job seeker and starts the detail through its own startActivity. It waits for the
 * salary text, which marks the detail as loaded. Screens that the app starts are rebuilt from the
 * captured intents, and results are handed back by hand.
 */
package com.altato.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.altato.activity.PJobDetailActivity;
import com.altato.enterprise.activity.CreateQRCodeActivity;
import com.altato.enterprise.activity.JobContactOtherActivity;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.jkzhaopin.wxapi.WXEntryActivity;
import com.ixnotro.stubserver.State;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The job detail's red packet, the call-the-employer follow-up (JobContactOtherActivity) and the job's QR code. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailMainLibTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private static State state() {
        return StandIn.server().state;
    }

    /**
     * The intent is taken from a plain activity's next started activity, so the detail gets
     * exactly the extras that PJobDetailActivity.startActivity puts in. A non-empty salary text is
     * the sign that the job has loaded.
     */
    private static ActivityController<PJobDetailActivity> openJob(int jobId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.signIn(app, "13800000001", "pass1234");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PJobDetailActivity.startActivity(from, jobId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<PJobDetailActivity> page = Robolectric.buildActivity(PJobDetailActivity.class, intent).setup();
        TextView salary = page.get().findViewById(R.id.tv_salary);
        StandIn.await(() -> salary.getText().length() > 0);
        return page;
    }

    @Test
    public void redPacketSharedToMomentsIsClaimedIntoTheWallet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject job = state().find("jobs", "id", 9001);
        job.addProperty("red_packets", 1);
        // The amount is in hundredths: 150 shows as "1.50" in the share dialog and adds exactly
        // 150 to the wallet.
        job.addProperty("red_packet_amount", 150);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's name makes the device report WeChat as present,
        // which the share step needs.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // The wallet total is captured first, so the claim can be checked as an increase of
        // exactly 150.
        int before = state().find("wallets", "user_id", 10001).get("amount").getAsInt();

        PJobDetailActivity activity = openJob(9001).get();
        StandIn.await(() -> activity.findViewById(R.id.img_red_bag).isShown());
        activity.findViewById(R.id.img_red_bag).performClick();
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("red_bag") != null);
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("red_bag");
        assertEquals("1.50", ((TextView) share.requireView().findViewById(R.id.tv_money)).getText().toString());

        share.requireView().findViewById(R.id.tv_share).performClick();
        // WeChat reports the share back to its callback screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // errCode 0 reports a successful share. Passing it to WXEntryActivity.onResp starts the
        // claim.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        StandIn.await(() -> state().find("wallets", "user_id", 10001).get("amount").getAsInt() == before + 150);
        // The share dialog must close after the claim.
        StandIn.await(() -> !share.isAdded());
        // The only packet is used up, so the count drops from 1 to 0.
        assertEquals(0, job.get("red_packets").getAsInt());

        // A second tap: this user already has this job's packet.
        activity.findViewById(R.id.img_red_bag).performClick();
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("no_red_bag") != null);
        // The second tap opens "no_red_bag" instead of paying again, so the user still has a
        // single distribution row.
        assertEquals(1, state().findAll("red_packet_dists", "user_id", 10001).size());
    }

    @Test
    public void otherContactResultAsksForAReasonAndIsStored() throws Exception {
        // With `source` set to 1, the apply button reads 电话联系雇主 and dials the employer instead of
        // applying.
        state().find("jobs", "id", 9002).addProperty("source", 1);
        ActivityController<PJobDetailActivity> page = openJob(9002);
        PJobDetailActivity activity = page.get();
        TextView apply = activity.findViewById(R.id.tv_sendresume);
        StandIn.await(() -> "电话联系雇主".equals(apply.getText().toString()));
        apply.performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The dialler opens with the employer's number.
        assertEquals("tel:13900000001", shadowOf(activity).getNextStartedActivity().getDataString());
        // Back from the call, the page asks how it went.
        page.pause().resume();
        ListView results = ShadowDialog.getLatestDialog().findViewById(R.id.lv_data);
        // The last result in the list opens JobContactOtherActivity for a written reason.
        shadowOf(results).performItemClick(results.getCount() - 1);
        Intent other = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(JobContactOtherActivity.class.getName(), other.getComponent().getClassName());

        JobContactOtherActivity form = Robolectric.buildActivity(JobContactOtherActivity.class, other).setup().get();
        ((EditText) form.findViewById(R.id.editContent)).setText("   ");
        form.findViewById(R.id.tv_save).performClick();
        StandIn.await(() -> "原因不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.editContent)).setText("电话一直占线");
        form.findViewById(R.id.tv_save).performClick();
        assertTrue(form.isFinishing());
        // The form was built separately from the detail, so its result code and intent are
        // delivered to the detail by hand.
        shadowOf(activity).receiveResult(other, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        StandIn.await(() -> "已联系".equals(apply.getText().toString()));
        JsonObject row = state().find("job_contacts", "job_id", 9002);
        assertNotNull(row);
        // The stored remark is the exact text entered in the form.
        assertEquals("电话一直占线", row.get("remark").getAsString());
    }

    @Test
    public void employerRefreshesTheJobQrCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The employer account whose number was dialled in the previous test.
        StandIn.signIn(app, "13900000001", "entpass1");
        Intent intent = new Intent(app, CreateQRCodeActivity.class).putExtra("job_id", 9001);
        CreateQRCodeActivity activity = Robolectric.buildActivity(CreateQRCodeActivity.class, intent).setup().get();
        TextView update = activity.findViewById(R.id.tv_update);
        StandIn.await(() -> "每5分钟自动更新".equals(update.getText().toString()));
        // The QR version starts at 1 once the page has loaded.
        assertEquals(1, state().find("jobs", "id", 9001).get("qr_version").getAsInt());

        activity.findViewById(R.id.ll_update).performClick();
        StandIn.await(() -> "已更新".equals(update.getText().toString()));
        assertEquals(2, state().find("jobs", "id", 9001).get("qr_version").getAsInt());
        // Tapping again while "已更新" shows asks for nothing.
        activity.findViewById(R.id.ll_update).performClick();
        // After 已更新 shows, another tap sends no update, so the version stays at 2.
        assertEquals(2, state().find("jobs", "id", 9001).get("qr_version").getAsInt());
    }
}
