/*
 * Opens MainActivity on tab 3, a MyFragment, and checks its fields and rows for four users: a
 * logged-out user, a logged-in VIP, an expired VIP who then logs out from SetUpActivity, and a
 * stored user id that the server treats as an expired session. Every click that starts an activity
 * is checked at once through the shadow's next started intent, before the next click. Logged-in
 * state comes from TestState.login or from a stored userId and loads asynchronously, which is why
 * the tests wait on the shown name or VIP text.
 */
package com.welnebex.guagua.fragment;

import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.openTab;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.TestState;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.MyWalletActivity;
import com.welnebex.guagua.activity.OpenVipActivity;
import com.welnebex.guagua.activity.RegisteredActivity;
import com.welnebex.guagua.activity.SetUpActivity;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "my" page with its customer-service popup, login-required rows, VIP state and session expiry. */
public class MyPageTest extends AppTestBase {

    /**
     * Kept so that next() can read the intents started by the activity hosting the fragment.
     */
    private MainActivity main;

    private MyFragment open() {
        main = Robolectric.setupActivity(MainActivity.class);
        return openTab(main, 3, MyFragment.class);
    }

    /**
     * Consumes the oldest unread started intent, so calls must pair one-to-one with clicks that
     * start an activity.
     */
    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutRowsAskForLoginExceptSettingsAndCustomerService() {
        MyFragment my = open();
        assertEquals("登录/注册", my.usernameTv.getText().toString());
        assertEquals("用户ID", my.usernumTv.getText().toString());
        assertEquals("未登录账户", my.vipTypeTv.getText().toString());
        // These five rows need a login, and each sends a logged-out user to LogoActivity; settings
        // opens without one.
        for (View row : new View[]{my.orderLineImag, my.myCouponLine, my.historyRecordLine, my.openVipRelative, my.realBindingPhone}) {
            click(row);
            assertEquals(LogoActivity.class.getName(), next());
        }
        click(my.setUpRelative);
        assertEquals(SetUpActivity.class.getName(), next());

        // The customer-service row opens a popup and shows the dim view view_main; of the three
        // contacts listed, the third, a closed one, is hidden.
        click(my.customerServiceRelative);
        View dim = main.findViewById(R.id.view_main);
        waitFor(() -> dim.getVisibility() == View.VISIBLE);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recycle);
        assertEquals(3, count(list));
        assertEquals(View.GONE, row(list, 2).getVisibility());   // a closed contact
        // Tapping a contact copies its number to the clipboard and toasts; closing the popup also
        // hides the dim view.
        click(row(list, 0));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800100200", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        click(popup.getContentView().findViewById(R.id.close));
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, dim.getVisibility());
    }

    @Test
    public void loggedInVipShowsDueDateAndGoldAndEachRowItsTarget() {
        // Waiting on the user name ensures the profile reply has been applied before the other
        // fields are read; the same reply stores the VIP flag as 1 under mUserIsVip.
        TestState.login("13800000002", "guagua123");
        MyFragment my = open();
        waitFor(() -> "会员小王".equals(my.usernameTv.getText().toString()));
        assertEquals("ID: 13800000002", my.usernumTv.getText().toString());
        assertEquals("已开通", my.commentTv.getText().toString());
        assertTrue(my.vipTypeTv.getText().toString().startsWith("VIP有效期至:"));
        assertEquals("20金币", my.couponMoneyTv.getText().toString());
        assertEquals(View.VISIBLE, my.couponMoneyTv.getVisibility());
        assertEquals(1, PrefsUtils.getInt("mUserIsVip"));

        click(my.orderLineImag);
        assertEquals(MyWalletActivity.class.getName(), next());
        click(my.openVipRelative);
        assertEquals(OpenVipActivity.class.getName(), next());
        click(my.realBindingPhone);
        assertEquals(RegisteredActivity.class.getName(), next());
        // For this user myCouponLine only toasts that there is no offer, and historyRecordLine
        // hides the fragment instead of starting an activity.
        click(my.myCouponLine);
        assertEquals("暂无优惠活动", ShadowToast.getTextOfLatestToast());
        click(my.historyRecordLine);
        assertTrue(my.isHidden());
    }

    @Test
    public void expiredVipIsShownAsExpiredAndClearedOnLogout() {
        TestState.login("13800000003", "guagua123");
        // With newUserBinding stored as true, the bind-phone row is hidden until logout.
        PrefsUtils.put("newUserBinding", true);
        MyFragment my = open();
        waitFor(() -> my.vipTypeTv.getText().toString().startsWith("会员已到期:"));
        assertEquals("游客", my.usernameTv.getText().toString());
        assertEquals(View.GONE, my.realBindingPhone.getVisibility());

        // Logging out from a separately started SetUpActivity must update the fragment that is
        // already open, with no wait in between. The status text, its white colour, the commentTv
        // text, the default avatar and the bind-phone row are all reset.
        click(Robolectric.setupActivity(SetUpActivity.class).findViewById(R.id.sign_out_tv));
        assertEquals("未登录账户", my.vipTypeTv.getText().toString());
        assertEquals(main.getColor(R.color.white), my.vipTypeTv.getCurrentTextColor());
        assertEquals("未开通", my.commentTv.getText().toString());
        assertEquals(R.mipmap.cartoon_default, shadowOf(my.userHeradImag.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, my.realBindingPhone.getVisibility());
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // The server treats 99999 as an expired session, so the fragment's request logs the user
        // out and the name falls back to the login prompt.
        PrefsUtils.putString("userId", "99999");
        MyFragment my = open();
        waitFor(() -> !LoginUtils.isLoggedIn() && "登录/注册".equals(my.usernameTv.getText().toString()));
    }
}
