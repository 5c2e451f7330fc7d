/*
 * Checks the wallet screen against the test server: the gold balance, the auto-purchase switch,
 * the rows that open the records and top-up screens, and sending guests to login. The switch state
 * is kept both on the server and in the local SetAutomaticPurchase setting. The @Before sets the
 * local copy to 0 so each test starts with the switch off unless the server says it is on.
 */
package com.welnebex.guagua.activity;

import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.activity.ReadingTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.AppSettings;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MyWalletActivityTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        AppSettings.getInstance().putInt("SetAutomaticPurchase", 0);
    }

    /**
     * Returns only after AppConfig.pendingRequests is empty, so the balance and switch state from
     * the server have already been applied. SeeCartoonActivityTest also uses it to turn auto-buy
     * on for a new account.
     */
    static MyWalletActivity wallet(String userId) {
        PrefsUtils.putString("userId", userId);
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(AppConfig.pendingRequests::isEmpty);
        return a;
    }

    /**
     * Returns the resource id the switch image was created from, so tests can compare it with
     * R.mipmap.switch_open or switch_close instead of comparing drawables.
     */
    static int icon(MyWalletActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.image_fingerprint)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void balanceAutoBuySwitchAndLinks() {
        MyWalletActivity a = wallet("10001");
        assertEquals("100", text(a, R.id.gold_balance_tv));
        assertEquals(R.mipmap.switch_close, icon(a));
        click(a.findViewById(R.id.line_fingerprint));
        assertEquals(R.mipmap.switch_open, icon(a));
        // Waits for the switch request to reach the server before the screen is opened again.
        waitFor(AppConfig.pendingRequests::isEmpty);

        AppSettings.getInstance().putInt("SetAutomaticPurchase", 0);   // the server's value wins on return
        MyWalletActivity again = wallet("10001");
        assertEquals(R.mipmap.switch_open, icon(again));
        // Reopening the screen copied the server's value 1 into the local setting, even though the
        // setting had been reset to 0.
        assertEquals(1, AppSettings.getInstance().getInt("SetAutomaticPurchase", 0));

        // The two records rows open the same activity. Payments are sent with titleType 1 and the
        // title "支付记录", and gold details with titleType 2.
        click(again.findViewById(R.id.real_pay_recording));
        Intent pay = shadowOf(again).getNextStartedActivity();
        assertEquals(GoldOrPayRecordingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("titleType", 0));
        assertEquals("支付记录", pay.getStringExtra("titleName"));
        click(again.findViewById(R.id.real_gold_details));
        assertEquals(2, shadowOf(again).getNextStartedActivity().getIntExtra("titleType", 0));
        click(again.findViewById(R.id.top_up_tv));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestsAreSentToLogIn() {
        // An empty user id means a guest, whose balance shows 0. After both taps, the next queued
        // intent must be for LogoActivity.
        MyWalletActivity guest = wallet("");
        assertEquals("0", text(guest, R.id.gold_balance_tv));
        click(guest.findViewById(R.id.top_up_tv));
        click(guest.findViewById(R.id.line_fingerprint));
        assertEquals(LogoActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }
}
