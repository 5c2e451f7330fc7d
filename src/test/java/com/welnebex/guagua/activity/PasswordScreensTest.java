/*
 * Walks through the forgotten-password flow against the test server. The clear icon empties the
 * phone field. Asking for a code starts a countdown that disables the button. A wrong code is
 * refused and the screen stays open. The code the server issued for that number resets the
 * password and closes the screen with a toast asking the user to log in again.
 */
package com.welnebex.guagua.activity;

import static com.welnebex.guagua.TestState.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnebex.guagua.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Forgot password (the password change is driven in SettingsTest). */
public class PasswordScreensTest extends AppTestBase {

    @Test
    public void forgotPasswordSendsTheSmsCodeAndResetsOnlyWithTheRightCode() {
        ForgetPasswordActivity a = Robolectric.setupActivity(ForgetPasswordActivity.class);
        a.forgetpwdPhoneNumEdit.setText("13800000004");
        click(a.forgetpwdClearImag1);
        assertEquals("", a.forgetpwdPhoneNumEdit.getText().toString());
        a.forgetpwdPhoneNumEdit.setText("13800000003");
        a.forgetpwdCaptchaTv.performClick();
        waitFor(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back the code the server issued for this number, so the test never has the code
        // written into it.
        String code = server.smsCode("13800000003");
        assertFalse(a.forgetpwdCaptchaTv.isEnabled());
        assertTrue(a.forgetpwdCaptchaTv.getText().toString().endsWith("秒后重试"));

        // Whatever the real code is, this picks a six-digit code that differs from it, so the
        // first attempt is always wrong.
        a.forgetpwdCaptchaEdit.setText(code.equals("000000") ? "111111" : "000000");
        a.forgetpwdNumEdit.setText("newpass123");
        a.forgetpwdOkTv.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        a.forgetpwdCaptchaEdit.setText(code);
        a.forgetpwdOkTv.performClick();
        waitFor(a::isFinishing);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
