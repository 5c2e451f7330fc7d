/*
 * Covers the splash screen and the main screen. The splash tests wait until the start-up requests
 * have filled PrefsUtils and AppConfig, then advance the main looper's clock to run the
 * three-second countdown. They check how pressing back, an earlier logout or a missing network
 * changes what follows. The main-screen tests find the fragment that is not hidden in the frame to
 * tell which tab is showing, and switch tabs through the bottom bar, a handler message and an
 * EventBus post. An update JSON stored in prefs makes the main screen open the update dialog when
 * it is created.
 */
package com.welnebex.guagua.activity;

import static com.welnebex.guagua.TestState.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.fragment.BookshelfFragmentTwo;
import com.welnebex.guagua.fragment.MyFragment;
import com.welnebex.guagua.fragment.RecommendFragment;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.AppSettings;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import androidx.fragment.app.Fragment;

/** The splash and the main screen. */
public class StartupTest extends AppTestBase {

    @Test
    public void splashLoadsTheStartUpDataThenOpensTheMainScreenAfterThreeSeconds() {
        WelcomeActivity a = Robolectric.setupActivity(WelcomeActivity.class);
        // Start-up is complete only when all of these are set: a non-empty userId (a device
        // account created on a first run), the image base URL, the update reply, and the banner
        // and home-type JSON. Waiting on fewer of them could read prefs while loading is still in
        // progress.
        waitFor(() -> !"".equals(PrefsUtils.getString("userId", "")) && PrefsUtils.getString("ImgBaseUrl") != null
                && PrefsUtils.getString("update") != null && !AppConfig.bannerJson.isEmpty() && !AppConfig.homeCartoonTypeJson.isEmpty());
        assertTrue(AppConfig.appConfigJson.contains("customerService"));
        assertTrue(PrefsUtils.getString("update").contains("1.1.0"));
        assertFalse(PrefsUtils.getBoolean("newUserBinding", true));
        assertEquals(1, AppSettings.getInstance().getInt("isFistLoad", -1));
        // Nothing may start before the countdown runs out.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The paused looper runs delayed posts only when its clock is advanced. Three seconds
        // takes the counter to 0s and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0s", a.count_down_tv.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingTheSplashWithBackStopsItsCountdown() {
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> PrefsUtils.getString("update") != null);
        // Pressing back and then destroying the screen must cancel the pending countdown. If it
        // still fired, idling three seconds would start MainActivity.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void splashMakesNoDeviceAccountAfterALogout() {
        // A logout stores SetUpUnLogin as 1, as SettingsTest shows. With it set, userId stays
        // empty after start-up, so no device account is created.
        PrefsUtils.putInt("SetUpUnLogin", 1);
        Robolectric.setupActivity(WelcomeActivity.class);
        waitFor(() -> PrefsUtils.getString("update") != null);
        assertEquals("", PrefsUtils.getString("userId", ""));
    }

    @Test
    public void splashOfflineOffersOnlyToCloseTheApp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the splash shows the network-error toast and a dialog whose
        // confirm button closes the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity a = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals("网络错误,请检查网络是否打开", ShadowToast.getTextOfLatestToast());
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv);
        assertEquals("退出应用", confirm.getText().toString());
        click(confirm);
        assertTrue(a.isFinishing());
    }

    /**
     * Several tab fragments can sit in loan_frame at once, so the one that is not hidden is the
     * one on screen. Returns null if all are hidden.
     */
    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.loan_frame && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void mainScreenSwitchesTabsOnTapsEventsAndHandlerMessages() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertTrue(shown(a) instanceof RecommendFragment);
        a.bottom_navigation_bar.selectTab(3);
        // Each switch is idled so that the fragment transaction commits before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof MyFragment);
        // Message 300 on the activity's handler switches to the bookshelf.
        a.handler.sendEmptyMessage(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof BookshelfFragmentTwo);
        a.bottom_navigation_bar.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A MessageEvent with flag LoginActivity and type 2 brings the bookshelf back even after
        // tab 0 was selected.
        android.os.Bundle login = new android.os.Bundle();
        login.putString("flag", "LoginActivity");
        login.putInt("type", 2);
        EventBus.getDefault().post(new MessageEvent(login));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof BookshelfFragmentTwo);

        // The first back press is consumed and only shows the press-again toast. The screen then
        // stays open until the controller tears it down.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }

    @Test
    public void mainScreenRaisesTheUpdateStoredAtStartUp() {
        // The update JSON in the form the splash stores it. Its isForcedUpdate value of 1 must
        // reach the dialog's CheckAppInfo extra.
        PrefsUtils.putString("update", "{\"update\":true,\"version\":\"1.1.0\",\"note\":\"n\",\"isForcedUpdate\":1}");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateDiagActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(1, ((com.welnebex.guagua.bean.CheckAppInfo) update.getSerializableExtra("checkAppInfo")).getIsForcedUpdate());
    }
}
