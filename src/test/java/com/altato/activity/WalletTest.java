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
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J18: the wallet as the "me" tab opens it, its pay password, rewards and a withdrawal to Alipay. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /** A fresh server state for each test. */
    @Before
    public void up() throws Exception {
        StandIn.start();
    }

    @After
    public void down() {
        StandIn.stop();
    }

    private static JsonObject wallet(int userId) {
        return StandIn.server().state.find("wallets", "user_id", userId);
    }

    private static void type(Dialog d, int id, String text) {
        View v = d.findViewById(id);
        if (v instanceof LineEditView) ((LineEditView) v).setText(text);
        else ((EditText) v).setText(text);
    }

    @Test
    public void walletShowsServerBalanceSetsPasswordAndOpensReward() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        PWalletActivity wallet = Robolectric.buildActivity(PWalletActivity.class, new Intent(ctx, PWalletActivity.class)).setup().get();
        ListView list = wallet.findViewById(R.id.lsv_wallet);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("350.00", ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());

        // no wallet password yet: the set-password dialog asks twice
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertNotNull(pwd.findViewById(R.id.edt_confirm_pwd));
        type(pwd, R.id.edt_pwd, "246810");
        type(pwd, R.id.edt_confirm_pwd, "246811");
        pwd.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edt_confirm_pwd, "246810");
        pwd.findViewById(R.id.tv_confirm).performClick();
        StandIn.await(() -> !wallet(10001).get("pay_password").getAsString().isEmpty());
        assertEquals("246810", wallet(10001).get("pay_password").getAsString());

        // the newest row is the referral reward: it opens the reward page for that detail
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MoneyRewardActivity.class.getName(), next.getComponent().getClassName());
        MoneyRewardActivity reward = Robolectric.buildActivity(MoneyRewardActivity.class, next).setup().get();
        ListView rewards = reward.findViewById(R.id.lvData);
        StandIn.await(() -> rewards.getAdapter() != null && rewards.getAdapter().getCount() == 1);
    }

    @Test
    public void withdrawalToAlipayIsHeldPendingAndChecksPassword() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        wallet(10001).addProperty("pay_password", "135790");
        int before = wallet(10001).get("amount").getAsInt();
        // as the wallet's withdraw button starts it
        Intent intent = new Intent(ctx, TakeMoneyActivity.class).putExtra("Ballance", (float) (before / 100.0));
        TakeMoneyActivity take = Robolectric.buildActivity(TakeMoneyActivity.class, intent).setup().get();
        take.findViewById(R.id.ll_is_alipay).performClick();
        EditText amount = take.findViewById(R.id.edt_recharge_amount);
        amount.setText("");
        take.findViewById(R.id.btn_confirm_pay).performClick();
        StandIn.await(() -> "请填写取出金额".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("120");
        take.findViewById(R.id.btn_confirm_pay).performClick();

        Dialog pwd = ShadowDialog.getLatestDialog();
        type(pwd, R.id.edt_pwd, "111111");
        pwd.findViewById(R.id.tv_confirm).performClick();
        StandIn.await(() -> "钱袋子密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(pwd, R.id.edt_pwd, "135790");
        pwd.findViewById(R.id.tv_confirm).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != pwd && ShadowDialog.getLatestDialog().findViewById(R.id.edt1) != null);
        Dialog alipay = ShadowDialog.getLatestDialog();
        type(alipay, R.id.edt1, "zhangsan@example.com");
        type(alipay, R.id.edt2, "张三");
        alipay.findViewById(R.id.tv_confirm).performClick();

        StandIn.await(() -> StandIn.server().state.rows("withdrawals").size() == 1);
        JsonObject w = StandIn.server().state.rows("withdrawals").get(0);
        assertEquals("pending", w.get("status").getAsString());
        assertEquals(12000, w.get("amount").getAsInt());
        assertEquals(before - 12000, wallet(10001).get("amount").getAsInt());
        assertEquals(12000, wallet(10001).get("frozen").getAsInt());

        // back on the wallet, the held amount is gone from the balance and the request is listed
        PWalletActivity walletPage = Robolectric.buildActivity(PWalletActivity.class, new Intent(ctx, PWalletActivity.class)).setup().get();
        TextView balance = walletPage.findViewById(R.id.tv_wallet_balance);
        StandIn.await(() -> "230.00".equals(balance.getText().toString()));
    }
}
