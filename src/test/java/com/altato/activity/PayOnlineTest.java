/*
 * Drives PayOnlineActivity under Robolectric and checks StandIn's server state after each payment
 * path: the pay_orders rows and the wallet row of user 20001. Every test signs in and runs
 * FirstRequest.make first. open() then waits until the balance label matches the wallet, so no
 * click happens before the balance has loaded. The WeChat and Alipay recharges add one order that
 * stays unpaid and leave the wallet as it was. A balance payment needs the wallet password and
 * moves the amount out of the wallet's amount into its recruitment field.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.altato.PayBusiness;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.FirstRequest;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.PreferenceUtils;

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

import java.util.List;

/**
 * Paying online. Alipay and WeChat orders stay unpaid (the providers can't be reached, their SDKs
 * never answer "paid"); a balance payment is what the server computes from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineTest {
    private Context ctx;

    /**
     * The server starts once for the whole class, so its rows carry over from test to test; each
     * test records counts and amounts before it acts and compares against those, not against fixed
     * totals.
     */
    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Before
    public void signIn() throws Exception {
        // The context is fetched again before each test, and the sign-in comes before
        // FirstRequest.make in this order for every test.
        ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13900000001", "entpass1");
        FirstRequest.make(ctx);
    }

    private static List<JsonObject> orders() {
        // New orders are appended, so a test that took the size n beforehand finds its order at
        // index n.
        return StandIn.server().state.rows("pay_orders");
    }

    private static JsonObject wallet() {
        // The row is looked up again on each call, so every assertion sees the server's current
        // amount rather than a cached copy.
        return StandIn.server().state.find("wallets", "user_id", 20001);
    }

    private PayOnlineActivity open(PayBusiness business) throws Exception {
        Intent intent = new Intent(ctx, PayOnlineActivity.class).putExtra("PayBusinessEnum", business.getCode());
        PayOnlineActivity pay = Robolectric.buildActivity(PayOnlineActivity.class, intent).setup().get();
        TextView balance = pay.findViewById(R.id.tv_balance);
        // The wallet amount is in cents: 12345 is formatted as 123.45, giving "(￥123.45)", the
        // exact text the label must show.
        String shown = "(￥" + String.format("%.2f", wallet().get("amount").getAsInt() / 100.0) + ")";
        // Returning only once the label matches means the activity's balance request has completed
        // before the caller starts clicking.
        waitFor(() -> shown.equals(balance.getText().toString()));
        return pay;
    }

    /** Waits (the main looper's clock runs with the wall clock) and names the last toast on a timeout. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The looper is advanced in 20 ms slices on each poll, so posted callbacks, toasts and
        // network replies delivered to the main thread keep running while the condition is
        // checked.
        try {
            FirstRequest.await(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // The timeout error is replaced by one that carries the latest toast text, which
            // usually says why the screen stopped.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void alipayRechargeStaysUnpaid() throws Exception {
        PayOnlineActivity pay = open(PayBusiness.Recharge);
        EditText amount = pay.findViewById(R.id.edt_recharge_amount);
        // An amount of 0.5 is below the minimum, so the first confirm must be refused with a toast
        // and create no order.
        amount.setText("0.5");
        pay.findViewById(R.id.ll_is_alipay).performClick();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        waitFor(() -> "充值金额至少1元".equals(ShadowToast.getTextOfLatestToast()));

        // The baseline is taken after the refused attempt, so n counts every order that existed
        // before the valid 50 is entered.
        int before = wallet().get("amount").getAsInt(), n = orders().size();
        amount.setText("50");
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        waitFor(() -> orders().size() == n + 1);
        JsonObject order = orders().get(n);
        // The 50 typed in the field is stored in cents: 50 × 100 = 5000.
        assertEquals(5000, order.get("amount").getAsInt());
        // Clicking the Alipay row gives channel 3 here; the WeChat path in the next test gives
        // channel 2.
        assertEquals(3, order.get("channel").getAsInt());
        // More than one toast means something was shown after the minimum-amount refusal, that is,
        // the payment attempt reported back.
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        // A real sleep followed by one more looper pass gives late background replies time to
        // land, so the asserts below would also catch a status that changed late.
        Thread.sleep(2000);
        waitFor(() -> true);

        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(before, wallet().get("amount").getAsInt());
        // The preference that records an Alipay result is still false, so no success was stored.
        assertFalse(PreferenceUtils.getBoolean(ctx, "AliPayResultCode"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void wechatNeedsTheAppAndItsOrderStaysUnpaid() throws Exception {
        PayOnlineActivity pay = open(PayBusiness.Recharge);
        ((EditText) pay.findViewById(R.id.edt_recharge_amount)).setText("20");
        int before = wallet().get("amount").getAsInt(), n = orders().size();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        // With no channel clicked, confirm takes the WeChat path, which is refused with a toast
        // while com.tencent.mm is not installed.
        waitFor(() -> pay.getString(R.string.wechat_no_installed).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal happens before any order is created.
        assertEquals(n, orders().size());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager is enough for the install check
        // to pass on the next confirm.
        shadowOf(ctx.getPackageManager()).installPackage(wechat);
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        waitFor(() -> orders().size() == n + 1);
        Thread.sleep(1000);
        waitFor(() -> true);
        JsonObject order = orders().get(n);
        assertEquals(2, order.get("channel").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertFalse(PreferenceUtils.getBoolean(ctx, "PayResultCode"));
        assertEquals(before, wallet().get("amount").getAsInt());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void balanceTransferIsComputedByTheServer() throws Exception {
        PayOnlineActivity pay = open(PayBusiness.RecruitmentMoney);
        int before = wallet().get("amount").getAsInt(), n = orders().size();
        ((EditText) pay.findViewById(R.id.edt_recharge_amount)).setText("100");
        // Choosing the balance makes confirm open a password dialog instead of an external
        // payment.
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        // The same dialog stays open after a wrong password and is reused for the second attempt.
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.edt_pwd)).setText("000000");
        pwd.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("钱袋子密码错误"));
        // A wrong password leaves the wallet unchanged.
        assertEquals(before, wallet().get("amount").getAsInt());

        ((EditText) pwd.findViewById(R.id.edt_pwd)).setText("135790");
        pwd.findViewById(R.id.tv_confirm).performClick();
        // 100 entered in yuan is 10000 cents: the wallet amount drops by exactly that.
        waitFor(() -> wallet().get("amount").getAsInt() == before - 10000);
        // The deducted 10000 cents appear in the wallet's recruitment field, which the test
        // expects to equal exactly that amount afterwards.
        assertEquals(10000, wallet().get("recruitment").getAsInt());
        assertEquals("paid", orders().get(n).get("status").getAsString());
        // after the result, the wallet page opens
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so each poll sees the same
            // next activity until the wallet screen shows up.
            Intent next = shadowOf(pay).peekNextStartedActivity();
            return next != null && PWalletActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
