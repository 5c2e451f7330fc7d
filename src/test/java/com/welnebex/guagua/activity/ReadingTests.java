package com.welnebex.guagua.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnebex.guagua.utils.AesUtils;
import com.welnebex.guagua.utils.EncryptUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.GuaguaServer;

/** Small helpers shared by the reading/paying screen tests. */
final class ReadingTests {

    private ReadingTests() {
    }

    /** Clicks and lets the main looper run, so ButterKnife takes the next click too. */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the user's shelf (as the server keeps it) holds the book. */
    static boolean onShelf(GuaguaServer server, String userId, String bookId) {
        try {
            return call(server.url(), "manhua/WDHVCGBRTW", Map.of("q_userId", userId, "pageSize", 50, "pageIndex", 1))
                    .get("list").toString().contains("\"bookId\":\"" + bookId + "\"");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** One request in the app's protocol, straight to the server (for test set-up); returns the reply's result. */
    static JsonObject call(String baseUrl, String route, Map<String, Object> params) throws IOException {
        String data = AesUtils.encrypt("AES_KEY_16_CHARS", new Gson().toJson(params)).trim(), time = "20260101000000";
        JsonObject body = new JsonObject();
        body.addProperty("data", data);
        body.addProperty("timestamp", time);
        body.addProperty("sign", EncryptUtils.md5(data + time + "SIGN_SALT_PLACEHOLDER"));
        Request request = new Request.Builder().url(baseUrl + "/api/app/" + route)
                .post(RequestBody.create(MediaType.get("text/plain"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    /** An order placed and then paid through the server's test hook (the only way anything gets paid). */
    static String paidOrder(GuaguaServer server, String userId, String productId) throws IOException {
        String orderNum = call(server.url(), "order/GHYBFDGHYU", Map.of("type", "ZFB", "userId", userId, "productId", productId,
                "channelNo", "test", "source", "test")).get("orderNum").getAsString();
        server.markPaid(orderNum);
        return orderNum;
    }
}
