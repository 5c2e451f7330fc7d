package com.welnebex.guagua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.activity.LogoActivity;

import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The app keeps process-wide statics (PrefsUtils' preferences, AppConfig, EventBus subscribers) that outlive
 * Robolectric's per-test Application (and ButterKnife's click debounce, TimeUtils' countdown flag): bind them to the current test's app
 * before it and clear them after it.
 */
public final class TestState {

    public static void fresh() throws Exception {
        enableClicks();
        new PrefsUtils(RuntimeEnvironment.getApplication(), "CreditCardProject");
        AppConfig.headers.clear();
        AppConfig.deviceId = AppConfig.bannerJson = AppConfig.homeCartoonTypeJson = "";
    }

    /** A tap: lets the main looper run first (ButterKnife ignores a second tap until it has). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Logs in through the login screen. */
    public static void login(String phone, String password) {
        LogoActivity a = Robolectric.setupActivity(LogoActivity.class);
        ((EditText) a.findViewById(R.id.phoneNumEdit)).setText(phone);
        ((EditText) a.findViewById(R.id.pwdNumEdit)).setText(password);
        click(a.findViewById(R.id.logoTv));
        AppTestBase.waitFor(a::isFinishing);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the view of the given row. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A vertical finger drag over the view (positive dy = down), as SmartRefreshLayout sees it. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 100 : 900;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clear() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("CreditCardProject", Context.MODE_PRIVATE).edit().clear().commit();
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        AppConfig.headers.clear();
        enableClicks();
        Field countdown = TimeUtils.class.getDeclaredField("running");
        countdown.setAccessible(true);
        countdown.set(null, false);
    }

    private static void enableClicks() throws Exception {
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }
}
