/*
 * main runs the one JUnit test in Run and prints any failure's stack trace. Run builds the splash
 * activity, advances the main looper's clock a second at a time until it starts an activity, and
 * checks that activity is MainActivity. It then builds MainActivity from that same intent, selects
 * each of the four bottom tabs, and prints each screen. show prints the activity name, its visible
 * fragments, and every non-empty text in the shown view tree.
 */
package com.welnebex.guagua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start command (README): starts the replacement server, then the app from its launcher under Robolectric's JUnit
 * runner (started through JUnitCore), and prints each screen it shows with the texts a user would see on it.
 * Exits 0 when the screens came up.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println("The app did not start: " + failure.getTrace()));
        // It requires exactly one run test as well as success. A run that executed nothing, or
        // failed, exits 1.
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    public static class Run extends AppTestBase {
        @Test
        public void run() {
            System.out.println("Replacement server at " + server.url());
            Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show(splash);
            Intent next = null;
            // At most ten simulated seconds. Each loop flushes pending work, moves the clock on
            // one second so delayed splash callbacks fire, and then checks whether an activity was
            // started.
            for (int second = 0; second < 10 && next == null; second++) {
                waitFor(() -> true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                throw new AssertionError("the splash did not open MainActivity");
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
            for (int tab = 0; tab < 4; tab++) {
                bar.selectTab(tab);
                waitFor(() -> true);
                try {
                    // Real time, not looper time, so the tab's background HTTP calls can answer
                    // before the final flush and print.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                waitFor(() -> true);
                show(main);
            }
        }

        private static void show(Activity activity) {
            System.out.println("== " + activity.getClass().getSimpleName());
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment.isVisible()) {
                        System.out.println("-- " + fragment.getClass().getSimpleName());
                    }
                }
            }
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println(texts);
        }

        private static void collect(View view, StringBuilder texts) {
            // isShown also checks every ancestor, so a hidden subtree is skipped whole. Newlines
            // in texts are flattened so each text prints on one line, in depth-first order.
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
