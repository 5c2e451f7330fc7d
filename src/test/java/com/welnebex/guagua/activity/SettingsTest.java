/*
 * Drives the settings screen under Robolectric in three runs. Logged out, it checks the labels,
 * the cache size and the hidden sign-out button, and checks that the account rows send the user to
 * the login screen. Logged in, it follows the password change screen through its validation toasts
 * to a successful change, then signs out and logs back in with the new password. A third run
 * checks that the version row starts the update dialog with the server's version details. Each
 * step that depends on a server reply is awaited with waitFor instead of asserted at once.
 */
package com.welnebex.guagua.activity;

import static com.welnebex.guagua.TestState.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.TestState;
import com.welnebex.guagua.bean.CheckAppInfo;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings, the password change and the version check from it, and logout. */
public class SettingsTest extends AppTestBase {

    /**
     * Takes the next started activity from the shadow, so each call uses up one intent. If nothing
     * was started, getComponent fails with a NullPointerException and the test fails.
     */
    private static String next(SetUpActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutSettingsHideSignOutAndSendPasswordChangeToLogin() throws Exception {
        // Writes 2 × 1024 × 1024 zero bytes into the cache directory before the screen opens, so
        // the size it reads at creation shows as 2.00M. Clearing the cache later takes it to 0M.
        try (FileOutputStream out = new FileOutputStream(new File(
                org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.png"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        SetUpActivity a = Robolectric.setupActivity(SetUpActivity.class);
        assertEquals("设置", a.titileNameTv.getText().toString());
        assertEquals("当前版本1.0.0", a.textAppVersion.getText().toString());
        assertEquals("2.00M", a.textCacheSize.getText().toString());
        assertEquals(View.GONE, a.sign_out_tv.getVisibility());
        assertEquals("随机赠送漫画金币", a.textBindingPhone.getText().toString());
        // Logged out, the password row opens the login screen instead of the change screen.
        click(a.realUpdatePass);
        assertEquals(LogoActivity.class.getName(), next(a));
        click(a.realBindingPhone);
        // Only the extra is checked: the bind-phone row passes mJumpType 1.
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(1, bind.getIntExtra("mJumpType", -1));
        click(a.realClearCache);
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0M", a.textCacheSize.getText().toString());
        // Switching account opens the login screen and also finishes settings, which the other
        // rows do not.
        click(a.realSwitchAccount);
        assertEquals(LogoActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePasswordThenLogout() {
        // The login must happen before the screen is created, because the sign-out button's
        // visibility and the change screen's phone field are set from it.
        TestState.login("13800000002", "guagua123");
        SetUpActivity a = Robolectric.setupActivity(SetUpActivity.class);
        assertEquals(View.VISIBLE, a.sign_out_tv.getVisibility());
        click(a.realUpdatePass);
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(UpDateActivity.class.getName(), change.getComponent().getClassName());

        UpDateActivity u = Robolectric.buildActivity(UpDateActivity.class, change).setup().get();
        assertEquals("13800000002", u.updatePhoneNumTv.getText().toString());
        // Validation runs in order: an empty old password is reported first, then an empty new
        // one. Only when both are filled does the request reach the server.
        click(u.updatepwdOkTv);
        assertEquals("请输入登录旧密码", ShadowToast.getTextOfLatestToast());
        u.oldpwdNumEdit.setText("not-mine");
        click(u.updatepwdOkTv);
        assertEquals("请重新设置新的登录密码", ShadowToast.getTextOfLatestToast());
        u.newpwdNumEdit.setText("guagua456");
        click(u.updatepwdOkTv);
        // The server refuses the wrong old password, so that toast arrives asynchronously and has
        // to be waited for.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        u.oldpwdNumEdit.setText("guagua123");
        click(u.updatepwdOkTv);
        // On success the change screen finishes itself, and the success toast is read only after
        // that.
        waitFor(u::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Signing out clears the login, stores SetUpUnLogin as 1 and hides the button again.
        click(a.sign_out_tv);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.isLoggedIn());
        assertEquals(1, PrefsUtils.getInt("SetUpUnLogin"));
        assertEquals(View.GONE, a.sign_out_tv.getVisibility());
        // Logging in with the new password proves that the server stored the change.
        TestState.login("13800000002", "guagua456");
        assertTrue(LoginUtils.isLoggedIn());
    }

    @Test
    public void versionCheckFromSettingsOpensTheUpdateDialog() {
        SetUpActivity a = Robolectric.setupActivity(SetUpActivity.class);
        click(a.lineAppUpdateVersion);
        // The check is a server round trip. The started intent is peeked without being consumed
        // until it appears, and then taken.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateDiagActivity.class.getName(), update.getComponent().getClassName());
        CheckAppInfo info = (CheckAppInfo) update.getSerializableExtra("checkAppInfo");
        assertEquals("1.1.0", info.getVersion());
        // The server reports version 1.1.0 with isForcedUpdate 0, which is an optional update.
        assertEquals(0, info.getIsForcedUpdate());
    }
}
