package com.welnebex.guagua.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.CartoonApplication;
import com.welnebex.guagua.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginStateTest extends AppTestBase {

    private String flag;

    @Subscribe
    public void onEvent(MessageEvent event) {
        flag = event.getBundle().getString("flag");
    }

    @Test
    public void loginStateFollowsTheStoredUserIdAndLogoutTellsSubscribers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CartoonApplication);
        assertFalse(LoginUtils.isLoggedIn());
        PrefsUtils.putString("userId", "10001");
        assertTrue(LoginUtils.isLoggedIn());

        EventBus.getDefault().register(this);
        PrefsUtils.logout(RuntimeEnvironment.getApplication());
        EventBus.getDefault().unregister(this);
        assertFalse(LoginUtils.isLoggedIn());
        assertEquals("unLogin", flag);
    }
}
