/*
 * Checks three browse screens against the test server, opened through BrowseTestBase's start
 * helper. The section screen lists the books of a type id, or shows an empty panel for a type with
 * none. The recently-updated list loads seven books, reports the end on a load-more drag and keeps
 * the same count after a refresh. Search waits for typing to pause before it queries, then
 * switches between the results list and a not-found message. Rows are read through TestState's row
 * and count helpers, and taps are checked by the CartoonBookId that the details intent carries.
 */
package com.welnebex.guagua.browse;

import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.drag;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.CartoonSearchActivity;
import com.welnebex.guagua.activity.HomeMoreTypeActivity;
import com.welnebex.guagua.activity.HomeNewAndHeatActivity;
import com.welnebex.guagua.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A section's books, the popular / recently updated list and search, against the server. */
public class BookListsTest extends BrowseTestBase {

    /**
     * The title of the row at a position, read from its textChoiceName view.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textChoiceName)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void sectionScreenListsItsBooksOrSaysItHasNone() {
        // Type id hot has five books on the server. Tapping the first starts details for book
        // 1003.
        HomeMoreTypeActivity more = start(HomeMoreTypeActivity.class, new Intent()
                .putExtra("BookTypeId", "hot").putExtra("BookTypeName", "人气推荐"));
        RecyclerView books = more.findViewById(R.id.recycle_more_recycler);
        waitFor(() -> count(books) == 5);
        assertEquals("人气推荐", text(more, R.id.titile_name_tv));
        assertEquals("爆笑校园", name(books, 0));
        click(row(books, 0));
        Intent details = shadowOf(more).getNextStartedActivity();
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("CartoonBookId"));

        // A type id with no books shows the empty panel instead of the list.
        HomeMoreTypeActivity none = start(HomeMoreTypeActivity.class, new Intent()
                .putExtra("BookTypeId", "none").putExtra("BookTypeName", "无"));
        waitFor(() -> none.findViewById(R.id.null_content_linear).getVisibility() == View.VISIBLE);
        assertEquals("主人，找不到这个类型的漫画了哟", text(none, R.id.text_cartoon));
    }

    @Test
    public void updatedListIsNewestFirstAndPagesTillTheEnd() {
        HomeNewAndHeatActivity list = start(HomeNewAndHeatActivity.class, new Intent()
                .putExtra("BookTypeName", "最近更新").putExtra("mOrderBy", "2"));
        RecyclerView books = list.findViewById(R.id.recycle_new_heat);
        waitFor(() -> count(books) == 7);
        assertEquals("最近更新", text(list, R.id.titile_name_tv));
        assertEquals("百日谈", name(books, 0));

        View refresh = list.findViewById(R.id.refresh_layout_new_heat);
        // Dragging up asks for the next page. All seven books came in the first page, so the
        // end-of-data toast is already showing with no wait.
        drag(refresh, -400);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Dragging down refreshes. Once no request is pending, a count still at 7 shows that the
        // reload replaced the list instead of adding to it.
        drag(refresh, 400);
        waitFor(() -> AppConfig.pendingRequests.isEmpty());
        assertEquals(7, count(books));
        click(row(books, 6));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void searchFindsTitlesAfterTypingPausesAndCancelCloses() {
        CartoonSearchActivity search = start(CartoonSearchActivity.class, new Intent());
        assertEquals("主人，输入心中所想，我来帮你找哟", text(search, R.id.text_cartoon));
        EditText box = search.findViewById(R.id.edit_name_public);
        RecyclerView results = search.findViewById(R.id.read_comics_recycler);

        // Three edits in quick succession, then 800 ms of quiet on the main looper clock. Only the
        // last text's results are expected.
        box.setText("龙");
        box.setText("");
        box.setText("恋");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> count(results) == 1 && results.getVisibility() == View.VISIBLE);
        assertEquals("恋爱模拟", name(results, 0));
        click(row(results, 0));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals("1006", details.getStringExtra("CartoonBookId"));

        // A title the server does not know hides the list and shows the not-found message.
        box.setText("不存在的书");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> results.getVisibility() == View.GONE);
        assertEquals("主人，找不到相关的漫画了哟", text(search, R.id.text_cartoon));

        // The cancel text on the right closes the screen.
        click(search.findViewById(R.id.tv_search_right_public));
        assertTrue(search.isFinishing());
    }
}
