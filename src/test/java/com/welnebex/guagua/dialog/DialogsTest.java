/*
 * Tests CouponDialog hosted by a ForgetPasswordActivity. One test checks that an ended gold offer
 * shows its texts and reports the close to the listener. The other checks that a running offer's
 * countdown updates on the main looper, reaches its ended state, and freezes once the dialog is
 * closed. Time advances only through ShadowLooper.idleFor, so each countdown check depends on how
 * far the paused main looper has been moved on.
 */
package com.welnebex.guagua.dialog;

import static android.os.Looper.getMainLooper;
import static com.welnebex.guagua.TestState.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.ForgetPasswordActivity;
import com.welnebex.guagua.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The limited-offer dialog for gold once the offer has ended, and its countdown; the VIP screen test drives it
 * for a running offer, the splash test the one-button dialog.
 */
public class DialogsTest extends AppTestBase {

    /**
     * Set by the listener's onCloseClick; JUnit makes a new test instance per test, so it starts
     * false in each one.
     */
    private boolean closed;
    private final CouponDialog.CouponDialogListener listener = new CouponDialog.CouponDialogListener() {
        public void onConfirmClick(View view, String content) { }
        public void onCloseClick(View view) { closed = true; }
    };

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void goldOfferThatHasEndedSaysSoAndReportsItsClose() {
        CouponDialog coupon = new CouponDialog(Robolectric.setupActivity(ForgetPasswordActivity.class));
        // Type 1 is the gold case; an end time one second in the past makes the dialog show the
        // ended text at once.
        coupon.showContent(1, "100", 10, System.currentTimeMillis() - 1000);
        // The listener is attached after showContent, and the close still reaches it, so the
        // dialog looks up the listener at click time.
        coupon.setOnItemClickLitener(listener);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("充值 100 金币", text(d, R.id.dialogProductNameTv));
        assertEquals("金币", text(d, R.id.dayOrGoidTv));
        assertEquals("限时优惠已结束", text(d, R.id.vipDueTimeTv));
        click(d.findViewById(R.id.dialogCloseImag));
        assertFalse(d.isShowing());
        assertTrue(closed);
    }

    @Test
    public void offerCountdownTicksOnceASecondOverLongTimesAndStopsWithItsDialog() {
        CouponDialog coupon = new CouponDialog(Robolectric.setupActivity(ForgetPasswordActivity.class));
        coupon.setOnItemClickLitener(listener);
        // The offer ends 1.5 s ahead; idling 3 s runs the ticks past that point, so the text
        // switches to the ended message.
        coupon.showContent(0, "月卡", 3, TimeUtils.currentTimeMillis() + 1500);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("限时优惠已结束", text(ShadowDialog.getLatestDialog(), R.id.vipDueTimeTv));

        // 720 h 30 min 30 s, then ten seconds: 720:30:2x less the few moments the dialog took to open
        coupon.showContent(0, "月卡", 3, TimeUtils.currentTimeMillis() + ((720 * 60 + 30) * 60 + 30) * 1000L);
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        String left = text(d, R.id.vipDueTimeTv);
        // Hours are printed as a plain count of 720 with no day part, and the seconds pattern
        // accepts anything from 15 to 20.
        assertTrue(left, left.matches("距活动结束剩余:720:30:(1[5-9]|20)"));
        click(d.findViewById(R.id.dialogCloseImag));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // the tick then due finds the dialog closed
        // The text read after that last tick is kept; three more idle seconds must leave it
        // unchanged, which shows the countdown stopped with the dialog.
        left = text(d, R.id.vipDueTimeTv);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, text(d, R.id.vipDueTimeTv));
    }
}
