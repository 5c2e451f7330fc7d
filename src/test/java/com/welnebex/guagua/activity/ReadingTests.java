/*
 * Static helpers for the activity tests. text() reads the visible string of a TextView. onShelf()
 * and paidOrder() send requests to the test server through TestState.call, and paidOrder() also
 * uses the server's markPaid hook.
 */
package com.welnebex.guagua.activity;

import static com.welnebex.guagua.TestState.call;

import android.app.Activity;
import android.widget.TextView;

import java.io.IOException;
import java.util.Map;

import server.GuaguaServer;

/** Small helpers shared by the reading/paying screen tests. */
final class ReadingTests {

    private ReadingTests() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the user's shelf (as the server keeps it) holds the book. */
    static boolean onShelf(GuaguaServer server, String userId, String bookId) {
        try {
            // Fetches page 1 of the shelf with 50 entries per page and looks for the exact
            // "bookId":"…" fragment in the list JSON. A book that is not among those 50 entries
            // reads as absent.
            return call(server.url(), "manhua/WDHVCGBRTW", Map.of("q_userId", userId, "pageSize", 50, "pageIndex", 1))
                    .get("list").toString().contains("\"bookId\":\"" + bookId + "\"");
        } catch (IOException e) {
            // IOException is turned into an AssertionError so this check can run inside a waitFor
            // lambda, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** An order placed and then paid through the server's test hook (the only way anything gets paid). */
    static String paidOrder(GuaguaServer server, String userId, String productId) throws IOException {
        // Places a ZFB order for the given product and reads back the order number the server
        // assigned. markPaid then marks that order as paid, and the number is returned to the
        // caller.
        String orderNum = call(server.url(), "order/GHYBFDGHYU", Map.of("type", "ZFB", "userId", userId, "productId", productId,
                "channelNo", "test", "source", "test")).get("orderNum").getAsString();
        server.markPaid(orderNum);
        return orderNum;
    }
}
