/*
 * Runs the records screen against the test server and checks what the user sees. open() stores the
 * user id and passes the title and type as extras. The payment test places 21 paid orders so the
 * list pages by 20, then covers loading more, the toast when no more data is left, pull-to-refresh
 * going back to page one, and copying an order number to the clipboard. The second test checks a
 * gold record and the empty panel shown for a user with no records.
 */
package com.welnebex.guagua.activity;

import static android.os.Looper.getMainLooper;
import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.activity.ReadingTests.paidOrder;
import static com.welnebex.guagua.TestState.drag;
import static com.welnebex.guagua.activity.ReadingTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoldOrPayRecordingActivityTest extends AppTestBase {

    /**
     * The user id has to be stored before the activity is built, because setup() runs the whole
     * create/start/resume cycle. In these tests titleType 1 opens payment records and 2 opens gold
     * records.
     */
    static GoldOrPayRecordingActivity open(String userId, String title, int type) {
        PrefsUtils.putString("userId", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldOrPayRecordingActivity.class)
                .putExtra("titleName", title).putExtra("titleType", type);
        return Robolectric.buildActivity(GoldOrPayRecordingActivity.class, intent).setup().get();
    }

    /**
     * Moves to the last row and then drains the main looper so the scroll is laid out before the
     * next gesture. The tests call this before every upward drag, so the list is at its bottom
     * when a load-more is asked for.
     */
    static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void paymentRecordsPageRefreshAndCopyTheOrderNumber() throws Exception {
        // This order is placed before the other twenty, so it is the oldest of the 21. With the
        // newest shown first, it ends up at adapter position 20, the only row on page two, which
        // is the row the copy check reads.
        String first = paidOrder(server, "10002", "g1");
        for (int i = 0; i < 20; i++) paidOrder(server, "10002", "v1");
        GoldOrPayRecordingActivity a = open("10002", "支付记录", 1);
        RecyclerView list = a.findViewById(R.id.mGoldOrPayRecycler);
        // The first page holds 20 of the 21 orders.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("支付记录", text(a, R.id.titile_name_tv));

        View layout = a.findViewById(R.id.refreshLayout);
        toEnd(list);
        drag(layout, -400);
        // Page two holds the one remaining order, which makes 21 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        toEnd(list);
        drag(layout, -400);
        // A further load-more finds nothing new: it only shows the no-more-data toast and the row
        // count stays at 21.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // Pulling down from the top refreshes the list, and the list goes back to the first page
        // of 20 rows.
        drag(layout, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Loading more again after the refresh has to bring the oldest order back at position 20,
        // which shows paging restarted from page one.
        toEnd(list);
        drag(layout, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        toEnd(list);
        View oldest = list.findViewHolderForAdapterPosition(20).itemView;
        assertEquals("9.00元", ((android.widget.TextView) oldest.findViewById(R.id.statusTv)).getText().toString());
        // Tapping copy puts that row's order number on the clipboard, so the clipboard must match
        // the number paidOrder returned for the first order.
        click(oldest.findViewById(R.id.copyOrderTv));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first, cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goldRecordsAndTheEmptyState() {
        // User 10001 has exactly one gold record on the server: a new-user grant of +100 that
        // leaves a balance of 100.
        GoldOrPayRecordingActivity gold = open("10001", "金币明细", 2);
        RecyclerView list = gold.findViewById(R.id.mGoldOrPayRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新用户赠送", ((android.widget.TextView) row.findViewById(R.id.goldNameTv)).getText().toString());
        assertEquals("+100", ((android.widget.TextView) row.findViewById(R.id.consumptionGoldTv)).getText().toString());
        assertEquals("剩余：100", ((android.widget.TextView) row.findViewById(R.id.rmainingGolTv)).getText().toString());

        // User 10003 has no payments. The list container is hidden and the empty panel is shown
        // instead, and that panel's button only refreshes and shows a toast.
        GoldOrPayRecordingActivity none = open("10003", "支付记录", 1);
        waitFor(() -> none.findViewById(R.id.null_content_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals("暂无消费记录哟", text(none, R.id.text_cartoon));
        click(none.findViewById(R.id.login_or_content_tv));
        assertEquals("主人，我刷新了哟", ShadowToast.getTextOfLatestToast());
    }
}
