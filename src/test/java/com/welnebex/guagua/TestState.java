/*
 * fresh runs before each test and clear runs after it, from AppTestBase. Between them they reset
 * every static listed above, so one test's state cannot reach the next test. The remaining methods
 * drive the UI the way the tests need: click and drag send input and then flush the main looper.
 * openTab and login wait through AppTestBase.waitFor. row forces a layout so a row's view exists.
 * call signs and sends one protocol request directly over OkHttp, without going through the app.
 */
package com.welnebex.guagua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.utils.AesUtils;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app keeps process-wide statics (PrefsUtils' preferences, AppConfig, EventBus subscribers) that outlive
 * Robolectric's per-test Application (and ButterKnife's click debounce, TimeUtils' countdown flag, FileProvider's
 * cached roots): bind them to the current test's app before it and clear them after it. Also the tests' one copy of
 * each shared step: tap, tab, list row, drag, login, request.
 */
public final class TestState {

    public static void fresh() throws Exception {
        enableClicks();
        // As the class note says, this binds PrefsUtils' statics to the current test's Application
        // under the same preferences name that clear later wipes.
        new PrefsUtils(RuntimeEnvironment.getApplication(), "CreditCardProject");
        AppConfig.pendingRequests.clear();
        // Emptying the cached config, banner and type JSON makes each test fetch them again
        // instead of reusing an earlier test's replies.
        AppConfig.appConfigJson = AppConfig.bannerJson = AppConfig.homeCartoonTypeJson = "";
    }

    /** A tap on a view that takes it; the main looper runs before and after (ButterKnife takes no second tap until it has). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when no click listener is set, so this also fails on a view
        // that ignores taps.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen's bottom tab at index and returns its fragment once its view is made. */
    public static <T extends Fragment> T openTab(MainActivity main, int index, Class<T> type) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(index);
        AppTestBase.waitFor(() -> fragment(main, type) != null && fragment(main, type).getView() != null);
        return fragment(main, type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of that type the manager holds, or null while the tab is
            // not yet added.
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /** One request in the app's protocol, straight to the server (for test set-up); returns the reply's result. */
    public static JsonObject call(String baseUrl, String route, Map<String, Object> params) throws IOException {
        // Parameters are turned into JSON, AES-encrypted with the app's fixed key, and trimmed,
        // because the same string is both sent and signed.
        String data = AesUtils.encrypt("AES_KEY_16_CHARS", new Gson().toJson(params)).trim(), time = "20260101000000";
        JsonObject body = new JsonObject();
        body.addProperty("data", data);
        body.addProperty("timestamp", time);
        // Signature: MD5 of data, then timestamp, then the salt string, joined in that order. The
        // server checks it the same way.
        body.addProperty("sign", EncryptUtils.md5(data + time + "SIGN_SALT_PLACEHOLDER"));
        Request request = new Request.Builder().url(baseUrl + "/api/app/" + route)
                .post(RequestBody.create(MediaType.get("text/plain"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response closes at the end of the try block. Only the reply's result object is
            // returned.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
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
        // A list with no adapter yet counts as empty rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the view of the given row. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Forces a measure and layout at a fixed 1080×1920 so the scrolled-to row gets a
        // ViewHolder. Without a layout, findViewHolderForAdapterPosition returns null and the
        // caller gets a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A vertical finger drag over the view (positive dy = down), as SmartRefreshLayout sees it. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts near the top for downward drags and near the bottom for upward ones,
        // so the path stays on screen. For example, dy = -400 goes from 900 to 500.
        float y = dy > 0 ? 100 : 900;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five equal MOVE steps 10 ms apart, then UP at 60 ms, give the refresh layout a
            // gradual pull instead of a jump.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clear() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("CreditCardProject", Context.MODE_PRIVATE).edit().clear().commit();
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied first because unregister removes entries from the same map, and
        // iterating it directly would throw ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        AppConfig.pendingRequests.clear();
        enableClicks();
        Field countdown = TimeUtils.class.getDeclaredField("running");
        countdown.setAccessible(true);
        // Reset the countdown flag, so a countdown started in one test does not carry into the
        // next, and clear the provider's cached path roots, so the next test's Application is read
        // afresh.
        countdown.set(null, false);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static void enableClicks() throws Exception {
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Turns ButterKnife's static debounce flag back on. A click whose re-enable step never ran
        // would otherwise swallow the next test's first tap.
        debounce.set(null, true);
    }
}
