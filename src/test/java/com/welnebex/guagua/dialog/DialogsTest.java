package com.welnebex.guagua.dialog;

import static com.welnebex.guagua.TestState.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.TestState;
import com.welnebex.guagua.activity.ForgetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The limited-offer dialog (J11) with its countdown; the one-button dialog is driven by the splash test. */
public class DialogsTest extends AppTestBase {

    private final StringBuilder clicks = new StringBuilder();
    private final CouponDialog.CouponDialogListener listener = new CouponDialog.CouponDialogListener() {
        public void onConfirmClick(View view, String content) { clicks.append("confirm "); }
        public void onCloseClick(View view) { clicks.append("close "); }
    };

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void couponDialogCountsDownTheOfferAndReportsItsButtons() {
        ForgetPasswordActivity host = Robolectric.setupActivity(ForgetPasswordActivity.class);
        CouponDialog coupon = new CouponDialog(host);
        coupon.showContent(0, "月卡", 30, System.currentTimeMillis() + 3_600_000L);
        coupon.setOnItemClickLitener(listener);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("30", text(d, R.id.dayTv));
        assertEquals("开通 月卡", text(d, R.id.dialogProductNameTv));
        assertEquals("天会员", text(d, R.id.dayOrGoidTv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(d, R.id.vipDueTimeTv).startsWith("距活动结束剩余:00:59:5"));
        click(d.findViewById(R.id.couponBtn));
        assertFalse(d.isShowing());

        coupon.showContent(1, "100", 10, System.currentTimeMillis() - 1000);
        d = ShadowDialog.getLatestDialog();
        assertEquals("充值 100 金币", text(d, R.id.dialogProductNameTv));
        assertEquals("限时优惠已结束", text(d, R.id.vipDueTimeTv));
        click(d.findViewById(R.id.dialogCloseImag));
        assertFalse(d.isShowing());
        assertEquals("confirm close ", clicks.toString());
    }
}
