/*
 * Drives the wallet screens of a signed-in user against the server rows that StandIn starts once
 * for the class, and checks both what the screens show and the rows they change. Each test signs
 * in, builds an activity with Robolectric, then polls through waitFor until the screen or the
 * server's rows reach the expected state. The rows are shared by all three tests, and
 * NAME_ASCENDING fixes their order (employerCorrects…, walletShows…, withdrawal…). So the pay
 * password set by the second test is the one the third test types.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altato.user.activity.MoneyRewardActivity;
import com.google.gson.JsonObject;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.FirstRequest;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet as the "me" tab opens it, its pay password, rewards and a withdrawal to Alipay. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WalletTest {
    /**
     * Started once here and stopped in down, so every test in the class works on the same server
     * rows.
     */
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    /**
     * Looks the user's row up in the "wallets" table by user_id; the tests call it again after
     * each action to read the row as it stands then.
     */
    private static JsonObject wallet(int userId) {
        return StandIn.server().state.find("wallets", "user_id", userId);
    }

    /**
     * Sets the text of a dialog field that is either the widget library's LineEditView or a plain
     * EditText; any other view type fails the cast.
     */
    private static void type(Dialog d, int id, String text) {
        View v = d.findViewById(id);
        if (v instanceof LineEditView) ((LineEditView) v).setText(text);
        else ((EditText) v).setText(text);
    }

    /** Waits (the main looper's clock runs with the wall clock) and names the last toast on a timeout. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each poll first idles the main looper for 20 ms, so posted work and replies are handled,
        // and only then checks the condition.
        try {
            FirstRequest.await(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // FirstRequest.await signals a timeout with an AssertionError; the new message carries
            // the latest toast, the app's last message to the user at that moment.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * First use for user 10001: the list loads, the balance matches the server's amount, an empty
     * pay password brings up the two-entry set dialog, and the referral reward row opens its
     * reward page.
     */
    @Test
    public void walletShowsServerBalanceSetsPasswordAndOpensReward() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        // An empty pay_password is what makes the wallet page open the set-password dialog, which
        // the steps below take as the latest dialog.
        wallet(10001).addProperty("pay_password", "");
        PWalletActivity wallet = Robolectric.buildActivity(PWalletActivity.class, new Intent(ctx, PWalletActivity.class)).setup().get();
        ListView list = wallet.findViewById(R.id.lsv_wallet);
        // Waits for the adapter and at least two rows before any row or the balance is read.
        waitFor(() -> list.getAdapter() != null && StandIn.rows(list) >= 2);
        // the list has the room under the balance, and 取出 shows once it has come
        waitFor(() -> list.getHeight() > 0 && wallet.findViewById(R.id.tv_takeout).getHeight() > 0);
        // The server keeps amounts in hundredths; for example, an amount of 12345 divides to
        // 123.45 and formats as "123.45", the exact text the balance view must show.
        String balance = String.format("%.2f", wallet(10001).get("amount").getAsInt() / 100.0);
        assertEquals(balance, ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());

        // no wallet password yet: the set-password dialog asks twice
        assertEquals("", wallet(10001).get("pay_password").getAsString());
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertNotNull(pwd.findViewById(R.id.edt_confirm_pwd));
        // Entries that differ (246810 and 246811) must be refused with a toast before anything
        // reaches the server.
        type(pwd, R.id.edt_pwd, "246810");
        type(pwd, R.id.edt_confirm_pwd, "246811");
        pwd.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edt_confirm_pwd, "246810");
        pwd.findViewById(R.id.tv_confirm).performClick();
        // Saving goes through the server, so the test waits for the row to change before it checks
        // the stored value.
        waitFor(() -> !wallet(10001).get("pay_password").getAsString().isEmpty());
        assertEquals("246810", wallet(10001).get("pay_password").getAsString());

        // the newest row is the referral reward: it opens the reward page for that detail
        list.getAdapter().getView(row(list, "人脉王赏金"), null, list).performClick();
        // Clicking a view built by the adapter runs that row's own click handler; the started
        // intent is read from the activity's shadow instead of being launched.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MoneyRewardActivity.class.getName(), next.getComponent().getClassName());
        // The reward page is built from the exact intent the wallet started, so it gets whatever
        // extras the row put there.
        MoneyRewardActivity reward = Robolectric.buildActivity(MoneyRewardActivity.class, next).setup().get();
        ListView rewards = reward.findViewById(R.id.lvData);
        // Exactly one reward row is expected for that detail.
        waitFor(() -> rewards.getAdapter() != null && StandIn.rows(rewards) == 1);
    }

    /**
     * Withdraws 120 to Alipay: an empty amount is refused, then a wrong pay password is refused,
     * then the right one leads to the Alipay account dialog, and after that the server holds the
     * amount as a pending withdrawal.
     */
    @Test
    public void withdrawalToAlipayIsHeldPendingAndChecksPassword() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        JsonObject row = wallet(10001);
        // the password the owner set on the wallet page (set here when this test runs first)
        if (row.get("pay_password").getAsString().isEmpty()) row.addProperty("pay_password", "135790");
        // The balance in hundredths before the withdrawal; every later amount check is relative to
        // it.
        int before = wallet(10001).get("amount").getAsInt();
        // as the wallet's withdraw button starts it
        Intent intent = new Intent(ctx, TakeMoneyActivity.class).putExtra("Ballance", (float) (before / 100.0));
        TakeMoneyActivity take = Robolectric.buildActivity(TakeMoneyActivity.class, intent).setup().get();
        // Selects Alipay as the payout target before any amount is entered.
        take.findViewById(R.id.ll_is_alipay).performClick();
        EditText amount = take.findViewById(R.id.edt_recharge_amount);
        // An empty field makes the confirm tap hit the empty-amount check first.
        amount.setText("");
        take.findViewById(R.id.btn_confirm_pay).performClick();
        waitFor(() -> "请填写取出金额".equals(ShadowToast.getTextOfLatestToast()));
        // The 120 typed here is stored by the server as 12000 hundredths, as checked below.
        amount.setText("120");
        take.findViewById(R.id.btn_confirm_pay).performClick();

        // An amount that passes the checks opens the pay-password dialog, taken here as the latest
        // one.
        Dialog pwd = ShadowDialog.getLatestDialog();
        type(pwd, R.id.edt_pwd, "111111");
        pwd.findViewById(R.id.tv_confirm).performClick();
        // showedToast matches any toast shown so far, not only the latest, so a later toast cannot
        // hide the refusal.
        waitFor(() -> ShadowToast.showedToast("钱袋子密码错误"));
        // The row was read before the withdrawal, so this is the password set by the previous test
        // or a few lines above.
        type(pwd, R.id.edt_pwd, row.get("pay_password").getAsString());
        pwd.findViewById(R.id.tv_confirm).performClick();
        // A latest dialog that differs from the password dialog and holds edt1 means the password
        // was accepted and the Alipay account dialog is up.
        waitFor(() -> ShadowDialog.getLatestDialog() != pwd && ShadowDialog.getLatestDialog().findViewById(R.id.edt1) != null);
        Dialog alipay = ShadowDialog.getLatestDialog();
        type(alipay, R.id.edt1, "zhangsan@example.com");
        type(alipay, R.id.edt2, "张三");
        alipay.findViewById(R.id.tv_confirm).performClick();

        // The table must hold exactly one row, so this is the only test here that withdraws.
        waitFor(() -> StandIn.server().state.rows("withdrawals").size() == 1);
        // The page closes itself after the request; waiting for that lets its last steps finish
        // before the rows are read.
        waitFor(() -> take.isFinishing());
        JsonObject w = StandIn.server().state.rows("withdrawals").get(0);
        assertEquals("pending", w.get("status").getAsString());
        // The same 12000 leaves the balance and shows as frozen.
        assertEquals(12000, w.get("amount").getAsInt());
        assertEquals(before - 12000, wallet(10001).get("amount").getAsInt());
        assertEquals(12000, wallet(10001).get("frozen").getAsInt());

        // back on the wallet, the held amount is gone from the balance and the request is listed
        PWalletActivity walletPage = Robolectric.buildActivity(PWalletActivity.class, new Intent(ctx, PWalletActivity.class)).setup().get();
        // A freshly built wallet page loads again from the server, so its balance must show the
        // reduced amount; for example, 50000 - 12000 = 38000 shows as "380.00".
        TextView balance = walletPage.findViewById(R.id.tv_wallet_balance);
        waitFor(() -> String.format("%.2f", (before - 12000) / 100.0).equals(balance.getText().toString()));
    }

    /** The position of the wallet row with this title. */
    static int row(ListView list, String title) {
        // Scans adapter positions from 0 upward and builds each row's view until its tv_title text
        // equals the title; the caller passes that position to getView again.
        int row = 0;
        while (!title.equals(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_title)).getText().toString())) row++;
        return row;
    }

    /**
     * Employer 13900000001 opens a job's payroll row and corrects the second payee: a phone number
     * brings up its holder, a one-character name is refused, and a two-character name saves the
     * phone and the account to the payroll item.
     */
    @Test
    public void employerCorrectsUnconfirmedPayee() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13900000001", "entpass1");
        FirstRequest.make(ctx);
        PWalletActivity wallet = Robolectric.buildActivity(PWalletActivity.class, new Intent(ctx, PWalletActivity.class)).setup().get();
        ListView list = wallet.findViewById(R.id.lsv_wallet);
        waitFor(() -> list.getAdapter() != null && StandIn.rows(list) >= 1);
        // Clicking the payroll row starts the detail page, which is built below from that intent.
        list.getAdapter().getView(row(list, "支付工资 周末超市促销员"), null, list).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        PWalletDetailActivity detail = Robolectric.buildActivity(PWalletDetailActivity.class, next).setup().get();
        ListView payees = detail.findViewById(R.id.lsv_wallet_detail);
        // Two payees are expected; position 1, the second one, is corrected below.
        waitFor(() -> payees.getAdapter() != null && StandIn.rows(payees) == 2);

        payees.getAdapter().getView(1, null, payees).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Typing a known phone number makes the dialog show the holder in tv_name; the name is
        // typed only after that view is visible.
        type(confirm, R.id.edt_telNum, "13800000002");
        TextView holder = confirm.findViewById(R.id.tv_name);
        waitFor(() -> holder.getVisibility() == View.VISIBLE);
        type(confirm, R.id.edit_name, "李");
        confirm.findViewById(R.id.tv_confirm).performClick();
        // A one-character name fails the length rule, and the toast text ends in a space.
        waitFor(() -> "请输入2-12位姓名 ".equals(ShadowToast.getTextOfLatestToast()));
        type(confirm, R.id.edit_name, "李四");
        confirm.findViewById(R.id.tv_confirm).performClick();
        JsonObject item = StandIn.server().state.find("payroll_items", "item_id", 2);
        // Payroll item 2 takes the new phone and the account id of the user who has that phone,
        // 10002.
        waitFor(() -> "13800000002".equals(item.get("telphone").getAsString()));
        assertEquals(10002, item.get("account_id").getAsInt());
        // Once the list has refreshed, the row's first child shows the name and the phone joined
        // by two spaces.
        waitFor(() -> ((TextView) ((android.view.ViewGroup) payees.getAdapter().getView(1, null, payees)).getChildAt(0))
                .getText().toString().equals("李四  13800000002"));
    }
}
