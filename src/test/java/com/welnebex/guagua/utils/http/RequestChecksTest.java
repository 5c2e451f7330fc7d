/*
 * Calls HttpRequestHelper directly with a recording HttpCallback. The callback copies the success
 * and failure values into arrays and counts download failures, and each check waits for those to
 * change. The tests cover the cached request path, the three-argument constructor, a reply that is
 * not JSON, and two failed downloads in a row. They also cover the loading dialog, which stays
 * open while its URL is in AppConfig.pendingRequests.
 */
package com.welnebex.guagua.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.ForgetPasswordActivity;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** The reply cache, the loading dialog's watchdog, the short helper, and failures reaching the caller. */
public class RequestChecksTest extends AppTestBase {

    private static final String CONFIG = "https://api.app-service.example/api/app/conf/HPOPAVOBRI";
    /**
     * Success values arrive as code, message and result, as the cached reply
     * {code:200,…,result:cached} shows; reply[0] turning non-null is the sign that a reply came.
     */
    private final String[] reply = new String[3];
    /**
     * onFail copies as many values as arrive; failure[0] holds the error kind, such as Error_Json.
     */
    private final String[] failure = new String[2];
    private int downloadFailures;

    private final HttpCallback callback = new HttpCallback() {
        public void onSucccess(int taskId, String... values) { System.arraycopy(values, 0, reply, 0, 3); }
        public void onFail(int taskId, String... values) { System.arraycopy(values, 0, failure, 0, values.length); }
        public void onDownSuccess(String path) { }
        public void onDownFail(String error) { downloadFailures++; }
        public void onDownloadProgress(long speed, long downSize, long totlasize) { }
    };

    @Test
    public void requestWithCacheFetchesOnceThenAnswersFromTheCache() {
        // The first call has no cached entry, so it goes to the network and saves the reply under
        // the MD5 of the URL. After that entry is overwritten, the second call must answer from
        // the cache synchronously, since reply[2] is checked with no wait.
        new HttpRequestHelper(null, callback, 4001, false, 4).requestWithCache(CONFIG, new HashMap<>(), true);
        waitFor(() -> reply[0] != null);
        assertTrue(PrefsUtils.getString(EncryptUtils.md5(CONFIG)).contains("customerService"));
        PrefsUtils.putString(EncryptUtils.md5(CONFIG), "{\"code\":200,\"message\":\"\",\"result\":\"cached\"}");
        new HttpRequestHelper(null, callback, 4001, false, 4).requestWithCache(CONFIG, new HashMap<>(), true);
        assertEquals("cached", reply[2]);
    }

    @Test
    public void theShortHelperPostsAndEveryFailureReachesTheCaller() {
        // The three-argument constructor is the short form; a successful post gives code 200 in
        // reply[0].
        new HttpRequestHelper(null, callback, 4001).postJson(CONFIG, new HashMap<>());
        waitFor(() -> reply[0] != null);
        assertEquals("200", reply[0]);

        String page = "https://api.app-service.example/agreement/user";   // an HTML page, not a reply
        // An HTML body does not parse as a reply, so onFail receives Error_Json.
        new HttpRequestHelper(null, callback, 4001, false, 4).postJson(page, new HashMap<>());
        waitFor(() -> failure[0] != null);
        assertEquals("Error_Json", failure[0]);

        ForgetPasswordActivity host = Robolectric.setupActivity(ForgetPasswordActivity.class);
        String missing = server.url() + "/img/missing.png";
        // Both downloads of the same missing file reach onDownFail, so the second failure is
        // reported as well as the first.
        new HttpRequestHelper(host, callback, 4004).downloadFile(missing);
        waitFor(() -> downloadFailures == 1);
        new HttpRequestHelper(host, callback, 4004).downloadFile(missing);
        waitFor(() -> downloadFailures == 2);
    }

    @Test
    public void loadingDialogStaysWhileTheRequestIsPendingAndClosesAfter() throws Exception {
        ForgetPasswordActivity host = Robolectric.setupActivity(ForgetPasswordActivity.class);
        String url = "https://api.comics.example/api/app/user/DFDVLGEDXB";
        // The URL is marked pending before updateLoading(1, url) opens the dialog, so the dialog
        // finds the request still running.
        AppConfig.pendingRequests.put(url, url);
        new HttpRequestHelper(host, callback, 1006, true, 4).updateLoading(1, url);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在加载中......", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertTrue(dialog.findViewById(R.id.anim_view).getBackground() instanceof AnimationDrawable);
        // After 1.5 s of real time and an idled looper the dialog must still be showing; only once
        // the URL leaves pendingRequests does it close by itself.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        AppConfig.pendingRequests.remove(url);
        waitFor(() -> !dialog.isShowing());
    }
}
