/*
 * Drives the login and registration screens through their ButterKnife-bound fields with click.
 * Validation failures are checked in the order the screens check their fields, through the latest
 * toast. Server answers are awaited with waitFor. The login test registers this instance on
 * EventBus to catch the broadcast the login screen sends. The agreement test follows the clickable
 * spans into the web viewer and checks its progress bar, its file chooser, the open-in-browser
 * button and the back button.
 */
package com.welnebex.guagua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welnebex.guagua.AppTestBase;

import static com.welnebex.guagua.TestState.click;
import com.welnebex.guagua.X5Tencent.X5WebViewActivity;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login, and register / bind phone with the agreement pages in the web viewer. */
public class AccountTest extends AppTestBase {

    /**
     * The last message received; it stays null until the test registers this instance.
     */
    private MessageEvent event;

    @Subscribe
    public void onEvent(MessageEvent e) {
        event = e;
    }

    @Test
    public void loginChecksItsFieldsThenStoresTheUserAndTellsOtherScreens() {
        // Type 2 is given here so the test can check that the login event carries it back
        // unchanged.
        LogoActivity a = Robolectric.buildActivity(LogoActivity.class, new Intent().putExtra("type", 2)).setup().get();
        click(a.logoTv);
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
        a.phoneNumEdit.setText("13800000001");
        click(a.logoTv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(a.imageShowAndHide);
        // Tapping the eye switches the field to the transformation that shows the password.
        assertTrue(a.pwdNumEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        a.pwdNumEdit.setText("wrong-pass");
        click(a.logoTv);
        // This toast comes from the server's reply, so the test waits for it instead of asserting
        // right away.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtils.isLoggedIn());

        // Registered only after the failed attempt, so event can only come from the successful
        // login. TestState.clear unregisters it after the test.
        EventBus.getDefault().register(this);
        a.pwdNumEdit.setText("guagua123");
        click(a.logoTv);
        waitFor(a::isFinishing);
        assertEquals("10001", PrefsUtils.getString("userId"));
        assertEquals(1, PrefsUtils.getInt("SetUpUnLogin"));
        // The flag names the sender, and type echoes the extra the screen was opened with.
        assertEquals("LoginActivity", event.getBundle().getString("flag"));
        assertEquals(2, event.getBundle().getInt("type"));
    }

    @Test
    public void loginScreenClearsThePhoneAndLeadsToForgotPasswordAndRegistration() {
        LogoActivity a = Robolectric.setupActivity(LogoActivity.class);
        a.phoneNumEdit.setText("13800000001");
        click(a.clearImag);
        assertEquals("", a.phoneNumEdit.getText().toString());
        click(a.forgetPwdTv);
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.registerAccountTv);
        Intent register = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisteredActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(0, register.getIntExtra("mJumpType", -1));
    }

    @Test
    public void registerChecksTheFormThenStoresTheAccountAndOpensTheMainScreen() {
        RegisteredActivity a = Robolectric.buildActivity(RegisteredActivity.class, new Intent().putExtra("mJumpType", 0)).setup().get();
        assertEquals("注册账户", a.registerTitleNameTv.getText().toString());
        assertEquals(View.GONE, a.mUserIdTv.getVisibility());
        // Each row is phone, password and the expected toast. The padded 7-digit number is 12
        // characters long, yet it still gets the 11–15 length toast, so surrounding spaces are not
        // counted.
        String[][] steps = {{"", "", "请输入您要注册的账号"}, {"1390000", "", "请输入11位~15位的账号"},
                {"  1390000   ", "", "请输入11位~15位的账号"},
                {"13900000009", "abc", "密码长度必须在8~16位之间"}};
        for (String[] step : steps) {
            a.registerPhoneNumEdit.setText(step[0]);
            a.registerPwdNumEdit.setText(step[1]);
            click(a.registerOkTv);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        a.registerPwdNumEdit.setText("abcd1234");
        click(a.registerOkTv);
        assertEquals("请勾选同意并阅读服务选项", ShadowToast.getTextOfLatestToast());
        // Until this tap, a valid form stops at the agreement toast shown just above.
        click(a.registerProtocolImag);   // ticks the agreement

        a.registerPhoneNumEdit.setText("13800000001");
        click(a.registerOkTv);
        // The first phone is already registered on the server. Only the second, new number
        // finishes the screen.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        a.registerPhoneNumEdit.setText("13900000009");
        click(a.registerOkTv);
        waitFor(a::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", PrefsUtils.getString("phone"));
        assertTrue(PrefsUtils.getBoolean("newUserBinding"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheWebViewer() {
        PrefsUtils.putString("phone", "13800000002");
        PrefsUtils.putString("protectUserUrl", server.url() + "/agreement/user");
        PrefsUtils.putString("protectSecretUrl", server.url() + "/agreement/privacy");
        RegisteredActivity a = Robolectric.buildActivity(RegisteredActivity.class, new Intent().putExtra("mJumpType", 1)).setup().get();
        assertEquals("更改账号", a.registerTitleNameTv.getText().toString());
        assertEquals("ID:13800000002", a.mUserIdTv.getText().toString());
        // Span order in the text: index 0 is the user agreement and index 1 is the privacy
        // agreement. The range 0 to 100 covers the whole protocol text.
        ClickableSpan[] links = ((Spanned) a.registerProtocolTv.getText()).getSpans(0, 100, ClickableSpan.class);
        links[1].onClick(a.registerProtocolTv);
        Intent page = shadowOf(a).getNextStartedActivity();
        // The stored URL gets the app name appended as a name query, and the page title travels as
        // a separate extra.
        assertEquals(server.url() + "/agreement/privacy?name=呱呱漫画", page.getStringExtra("my_url"));
        assertEquals("隐私协议", page.getStringExtra("name_title"));
        links[0].onClick(a.registerProtocolTv);
        page = shadowOf(a).getNextStartedActivity();
        String url = server.url() + "/agreement/user?name=呱呱漫画";
        assertEquals(url, page.getStringExtra("my_url"));

        X5WebViewActivity web = Robolectric.buildActivity(X5WebViewActivity.class, page).setup().get();
        View progress = web.findViewById(com.welnebex.guagua.R.id.progressBar1);
        android.webkit.WebView view = web.findViewById(com.welnebex.guagua.R.id.mWebView);
        assertEquals("用户协议", ((android.widget.TextView) web.findViewById(com.welnebex.guagua.R.id.titileNameTv)).getText().toString());
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The progress bar shows with the given value below 100 and hides at 100.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, ((android.widget.ProgressBar) progress).getProgress());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // Starts non-null so that assertNull below proves the callback ran and was given null.
        Object[] chosen = {"none yet"};   // a page's file input is answered, with no file
        // Returning true claims the chooser request, and the callback is answered at once with no
        // files.
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, files -> chosen[0] = files, null));
        assertNull(chosen[0]);

        click(web.findViewById(com.welnebex.guagua.R.id.browserTv));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        click(web.findViewById(com.welnebex.guagua.R.id.imagLeftBack));
        assertTrue(web.isFinishing());
    }
}
