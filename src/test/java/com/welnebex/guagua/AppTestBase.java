/*
 * The server is created and started once per test class and shared by all its tests. Its URL goes
 * into the system property before any test runs. Each test's app state is bound before it and
 * cleared after it through TestState. waitFor is how tests let background network callbacks that
 * post to the main thread complete.
 */
package com.welnebex.guagua;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.GuaguaServer;

/** Starts the replacement server in-process and points the app at it through guagua.api. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static GuaguaServer server;

    @BeforeClass
    public static void startServer() {
        // The port argument is 0, and server.url() is the address then used everywhere, so nothing
        // relies on a fixed port.
        server = new GuaguaServer(0).start();
        System.setProperty("guagua.api", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Binds the app's process-wide state to this test's application, and clears it after the test. */
    @Before
    public void resetAppState() throws Exception {
        TestState.fresh();
    }

    @After
    public void clearAppState() throws Exception {
        TestState.clear();
    }

    /** Runs the main looper until the condition holds, letting background HTTP work finish; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling the main looper runs callbacks that background work has posted, before the
            // condition is checked. So waitFor(() -> true) just flushes the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
