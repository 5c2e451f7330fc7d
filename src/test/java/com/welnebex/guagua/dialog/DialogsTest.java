package com.welnebex.guagua.dialog;

import static com.welnebex.guagua.TestState.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.ForgetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The limited-offer dialog (J11) for gold once the offer has ended; the VIP screen test drives it for a running offer,
 * the splash test the one-button dialog.
 */
public class DialogsTest extends AppTestBase {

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
        coupon.showContent(1, "100", 10, System.currentTimeMillis() - 1000);
        coupon.setOnItemClickLitener(listener);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("充值 100 金币", text(d, R.id.dialogProductNameTv));
        assertEquals("金币", text(d, R.id.dayOrGoidTv));
        assertEquals("限时优惠已结束", text(d, R.id.vipDueTimeTv));
        click(d.findViewById(R.id.dialogCloseImag));
        assertFalse(d.isShowing());
        assertTrue(closed);
    }
}
