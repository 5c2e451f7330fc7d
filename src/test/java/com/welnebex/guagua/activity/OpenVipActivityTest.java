/*
 * Checks the membership and top-up screen against the test server for a logged-in user. It covers
 * the lists of plans and gold packs, which plan and payment channel are chosen first, prices and
 * savings for each channel, placing an order and passing it to payment, the agreement link, the
 * coupon dialog shown when leaving during an offer, and products with no channel. The @Before
 * stores the user id and the agreement URL before any activity is built. The preselection test
 * sends product payloads straight to onSucccess without going through the server.
 */
package com.welnebex.guagua.activity;

import static android.os.Looper.getMainLooper;
import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.activity.ReadingTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.X5Tencent.X5WebViewActivity;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class OpenVipActivityTest extends AppTestBase {

    @Before
    public void loggedIn() throws Exception {
        PrefsUtils.putString("userId", "10001");
        // The agreement link is built from this stored URL plus ?name= and the app name, so it
        // points at the test server.
        PrefsUtils.putString("appPayTrustUrl", server.url() + "/agreement/pay");
    }

    static OpenVipActivity open() {
        OpenVipActivity a = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        // Products arrive asynchronously, and the total label gets text only once they have loaded
        // and a plan is selected. An empty label means the screen is not ready yet.
        waitFor(() -> text(a, R.id.pay_amount_tv).length() > 0);
        return a;
    }

    @Test
    public void productsChoiceOfferAndOrderHandedToPayment() {
        OpenVipActivity a = open();
        RecyclerView vips = a.findViewById(R.id.vip_pay_recyclerview), golds = a.findViewById(R.id.vip_gold_recyclerview);
        assertEquals(3, vips.getAdapter().getItemCount());
        assertEquals(3, golds.getAdapter().getItemCount());
        // the first plan is chosen; it opens ZFB and WX, and WX (the last open channel) is ticked
        assertEquals("总计：￥18.00", text(a, R.id.pay_amount_tv));
        assertTrue(((CheckBox) a.findViewById(R.id.wx_check_pay)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.zfb_check_pay)).isChecked());
        assertEquals(View.GONE, a.findViewById(R.id.wxsdk_pay_rela).getVisibility());
        assertEquals("开通 月卡会员,再赠送3天会员", text(a, R.id.coupon_description_tv));
        // Moving the clock forward one second lets the offer countdown tick, which gives the
        // remaining-time label its first text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(a, R.id.coupon_time_tv).length() > 0);

        // 100 gold, paid by ZFB: the ZFB price and the saving are shown
        click(golds.findViewHolderForAdapterPosition(0).itemView);
        click(a.findViewById(R.id.zfb_pay_rela));
        // With ZFB chosen, the total is the ZFB price, and the saving is the list price minus the
        // ZFB price. The preselection test below works this through with numbers.
        assertEquals("总计：￥9.00", text(a, R.id.pay_amount_tv));
        assertEquals("已优惠：￥1.00", text(a, R.id.discount_amount_tv));

        click(a.findViewById(R.id.pay_tv));
        Intent[] pay = new Intent[1];
        // Tapping pay first places an order on the server, so the started intent has to be polled
        // for. The one-element array lets the lambda keep the intent it found.
        waitFor(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, pay[0].getAction());
        // For this channel the order number is passed to a view intent on the server's /pay URL.
        assertTrue(pay[0].getDataString().startsWith(server.url() + "/pay?orderNum="));

        // the member agreement link
        Spanned agreement = (Spanned) ((TextView) a.findViewById(R.id.agreement_prompt_tv)).getText();
        // The first ClickableSpan in the prompt text is the agreement link. Its onClick is called
        // directly, not through a touch on the TextView.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(a.findViewById(R.id.agreement_prompt_tv));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/agreement/pay?name=" + a.getString(R.string.app_name), web.getStringExtra("my_url"));
    }

    @Test
    public void leavingWhileTheOfferRunsShowsTheCouponDialogThatOrdersOrCloses() {
        OpenVipActivity a = open();
        RecyclerView vips = a.findViewById(R.id.vip_pay_recyclerview);
        click(vips.findViewHolderForAdapterPosition(1).itemView);   // all three channels: the WeChat SDK is taken
        assertTrue(((CheckBox) a.findViewById(R.id.wxsdk_check_pay)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.wx_check_pay)).isChecked());

        // Going back while the limited offer is running does not close the screen. It opens the
        // coupon dialog for the plan currently selected, which here is the second one.
        click(a.findViewById(R.id.imag_left_back));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("开通 季卡会员", ((TextView) d.findViewById(R.id.dialogProductNameTv)).getText().toString());
        assertEquals("10", ((TextView) d.findViewById(R.id.dayTv)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) d.findViewById(R.id.vipDueTimeTv)).getText().toString().startsWith("距活动结束剩余:"));
        // The dialog's order button orders with the selected channel. Because that channel is the
        // SDK one, no activity is started.
        d.findViewById(R.id.couponBtn).performClick();
        waitFor(AppConfig.pendingRequests::isEmpty);
        assertNull(shadowOf(a).getNextStartedActivity());   // handed to the WeChat SDK, no browser

        click(a.findViewById(R.id.imag_left_back));
        // Closing the coupon dialog finishes the activity, so this time back really does leave the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCloseImag).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void preselectionPricesByTheChannelTakenAndTicksOneBox() {
        OpenVipActivity a = open();
        // Request code 3005 with status "200" is how the product payload arrives, so calling
        // onSucccess directly swaps in this product list. The only item is a gold pack open only
        // to ZFB, so it is preselected with ZFB: a zfbPrice of 9500 gives ￥95.00, and 9800 − 9500
        // = 300 gives a saving of ￥3.00.
        a.onSucccess(3005, "200", "", "{\"isLimitActivitiesDueTimeOpen\":0,\"limitActivitiesDueTime\":0,\"product\":{\"vip\":[],"
                + "\"gold\":[{\"id\":\"g3\",\"gold\":1200,\"price\":9800,\"zfbPrice\":9500,\"isOpenZfb\":true}]}}");
        assertEquals("总计：￥95.00", text(a, R.id.pay_amount_tv));
        assertEquals("已优惠：￥3.00", text(a, R.id.discount_amount_tv));
        // This plan is open to WX and the SDK channel but not to ZFB. Only the SDK box is ticked,
        // and the total uses price 600, giving ￥6.00, not zfbPrice.
        a.onSucccess(3005, "200", "", "{\"isLimitActivitiesDueTimeOpen\":0,\"limitActivitiesDueTime\":0,\"product\":{\"gold\":[],"
                + "\"vip\":[{\"id\":\"v9\",\"name\":\"周卡\",\"price\":600,\"zfbPrice\":500,\"isOpenWx\":true,\"isOpenWxSdk\":true}]}}");
        assertTrue(((CheckBox) a.findViewById(R.id.wxsdk_check_pay)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.wx_check_pay)).isChecked());
        assertEquals("总计：￥6.00", text(a, R.id.pay_amount_tv));
    }

    @Test
    public void aProductWithNoChannelCannotBeBoughtAndGuestsGetNoProducts() {
        OpenVipActivity a = open();
        RecyclerView vips = a.findViewById(R.id.vip_pay_recyclerview);
        // The third plan has no open channel, so its grey overlay bg_un_view is visible.
        View closed = vips.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, closed.findViewById(R.id.bg_un_view).getVisibility());
        click(closed);
        // Selecting a plan with no channel hides the channel chooser. Tapping pay then only shows
        // a toast and starts nothing.
        assertEquals(View.GONE, a.findViewById(R.id.pay_type_line).getVisibility());
        click(a.findViewById(R.id.pay_tv));
        assertEquals("暂无支付通道，无法充值哟", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        PrefsUtils.putString("userId", "");
        // A guest's screen is built without waiting for products. The plan list never gets an
        // adapter, and the prompt for non-members is shown.
        OpenVipActivity guest = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNull(((RecyclerView) guest.findViewById(R.id.vip_pay_recyclerview)).getAdapter());
        assertEquals("您还不是VIP会员，开通后可漫画任意看", text(guest, R.id.vip_prompt_tv));
    }
}
