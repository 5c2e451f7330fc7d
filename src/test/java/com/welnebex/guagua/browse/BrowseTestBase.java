/*
 * Base for the browsing tests. Before each test it points the ImgBaseUrl preference at the test
 * server's /img/ path. It also gives subclasses helpers to switch the shadowed connectivity
 * between a connected Wi-Fi network and none, and to build an activity that has gone through its
 * full start-up lifecycle.
 */
package com.welnebex.guagua.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Shared steps of the browsing tests: images from the server, the network state, the screens started. */
public abstract class BrowseTestBase extends AppTestBase {

    @Before
    public void freshState() throws Exception {
        PrefsUtils.putString("ImgBaseUrl", server.url() + "/img/");
    }

    /**
     * Offline is modelled as no active network at all (null), not as a NetworkInfo in a
     * disconnected state.
     */
    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * setup() runs the activity through create, start and resume and makes it visible, so callers
     * get a screen that is already showing and may have begun its first loads.
     */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static MainActivity startMain() {
        return start(MainActivity.class, null);
    }
}
