/*
 * Tests the bookshelf tab of the main screen, which has a favourites grid and a reading-history
 * list, against the test server. A userId put in prefs logs the user in for a test. Without one,
 * the favourites area asks for login and the history belongs to the device. Tests open tab 2
 * through TestState.openTab and wait on row counts, because each list is filled by an asynchronous
 * request whose reply reaches the fragment's onSucccess with a request code, 2010 for favourites.
 * The last tests call onSucccess directly or hold the server. They check that a late, empty or
 * refused reply, or an offline reload, leaves the shown list in place and ends the
 * pull-to-refresh.
 */
package com.welnebex.guagua.browse;

import static com.welnebex.guagua.TestState.call;
import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.drag;
import static com.welnebex.guagua.TestState.fragment;
import static com.welnebex.guagua.TestState.openTab;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.SeeCartoonActivity;
import com.welnebex.guagua.fragment.BookshelfFragmentTwo;
import com.welnebex.guagua.fragment.CartoonFragment;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.PrefsUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bookshelf tab (favourites, reading history) against the server. */
public class BookshelfTabTest extends BrowseTestBase {

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesAskForLoginWhichReturnsToTheShelf() {
        // With no userId, the favourites area shows the login prompt instead of the refresh
        // layout.
        MainActivity main = startMain();
        View tab = openTab(main, 2, BookshelfFragmentTwo.class).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.null_content_linear).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.refresh_layout).getVisibility());
        click(tab.findViewById(R.id.login_or_content_tv));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), login.getComponent().getClassName());
        // type 2 tells the login screen where it was opened from. After login the shelf is visible
        // again and loads the account's favourites.
        assertEquals(2, login.getIntExtra("type", -1));

        // The login screen is started from the captured intent so that it carries that type.
        LogoActivity logo = start(LogoActivity.class, login);
        ((EditText) logo.findViewById(R.id.phoneNumEdit)).setText("13800000001");
        ((EditText) logo.findViewById(R.id.pwdNumEdit)).setText("guagua123");
        logo.findViewById(R.id.logoTv).performClick();
        RecyclerView grid = tab.findViewById(R.id.recycle_collect_recycler);
        // Two cells: this account's one favourite and the plus cell after it.
        waitFor(() -> count(grid) == 2);
        assertTrue(fragment(main, BookshelfFragmentTwo.class).isVisible());
        assertEquals("樱花物语", text(row(grid, 0), R.id.cartoonNameTv));
    }

    @Test
    public void favouritesOpenTheirBookAndThePlusCellOpensTheCatalogue() {
        PrefsUtils.putString("userId", "10001");
        MainActivity main = startMain();
        View tab = openTab(main, 2, BookshelfFragmentTwo.class).getView();
        RecyclerView grid = tab.findViewById(R.id.recycle_collect_recycler);
        waitFor(() -> count(grid) == 2);
        click(row(grid, 0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first cell is the favourite, book 1002.
        assertEquals("1002", details.getStringExtra("CartoonBookId"));

        // Loading more ends at once with the no-more-data toast, because the first page held every
        // favourite.
        drag(tab.findViewById(R.id.refresh_layout), -400);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // The plus cell switches the main screen to the catalogue fragment instead of starting an
        // activity.
        click(row(grid, 1).findViewById(R.id.add_cartoon_relative));
        assertTrue(fragment(main, CartoonFragment.class).isVisible());
    }

    @Test
    public void historyRowResumesAtTheChapterLastRead() {
        PrefsUtils.putString("userId", "10001");
        MainActivity main = startMain();
        View tab = openTab(main, 2, BookshelfFragmentTwo.class).getView();
        // The favourites load first, as a user sees them.
        waitFor(() -> count(tab.findViewById(R.id.recycle_collect_recycler)) == 2);
        click(tab.findViewById(R.id.lin_history_id_public));
        RecyclerView history = tab.findViewById(R.id.recycle_history_recycler);
        waitFor(() -> count(history) == 1);
        View row = row(history, 0);
        assertEquals("星辰剑客", text(row, R.id.cartoon_name_tv));
        // The row shows the chapter last read. Keep-watching opens the reader with that chapter id
        // and the book id.
        assertEquals("第2话 出山", text(row, R.id.text_directory));

        click(row.findViewById(R.id.keep_watching_tv));
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeCartoonActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("100102", reader.getStringExtra("mChapterId"));
        assertEquals("1001", reader.getStringExtra("mBookId"));
    }

    @Test
    public void loggedOutHistoryIsThisDevicesOwn() {
        MainActivity main = startMain();
        View tab = openTab(main, 2, BookshelfFragmentTwo.class).getView();
        click(tab.findViewById(R.id.lin_history_id_public));
        // Logged out, history is read for this device, which has none, so the empty panel shows
        // the no-history text.
        waitFor(() -> tab.findViewById(R.id.null_content_linear).getVisibility() == View.VISIBLE
                && text(tab, R.id.login_or_content_tv).equals("暂无历史记录,去看看吧"));
    }

    @Test
    public void offlinePanelGoesOnRetryAndReshowingKeepsTheGrid() {
        PrefsUtils.putString("userId", "10001");
        // Offline before the tab opens, so the tab shows the offline panel. Tapping that panel
        // once back online retries the load and hides the panel.
        setOnline(false);
        MainActivity main = startMain();
        View tab = openTab(main, 2, BookshelfFragmentTwo.class).getView();
        View offline = tab.findViewById(R.id.no_work_linear);
        assertEquals(View.VISIBLE, offline.getVisibility());
        setOnline(true);
        click(offline);
        RecyclerView grid = tab.findViewById(R.id.recycle_collect_recycler);
        waitFor(() -> count(grid) == 2);
        assertEquals(View.GONE, offline.getVisibility());

        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Switching away and back refills the grid. Each list must still have exactly one item
        // decoration, so showing the tab again does not add another.
        bar.selectTab(0);
        bar.selectTab(2);
        waitFor(() -> count(grid) == 2);
        assertEquals(1, grid.getItemDecorationCount());
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.recycle_history_recycler)).getItemDecorationCount());
    }

    @Test
    public void aLateFavouritesReplyLeavesTheHistoryShown() throws Exception {
        PrefsUtils.putString("userId", "10001");
        MainActivity main = startMain();
        BookshelfFragmentTwo shelf = openTab(main, 2, BookshelfFragmentTwo.class);
        waitFor(() -> count(shelf.getView().findViewById(R.id.recycle_collect_recycler)) == 2);
        click(shelf.getView().findViewById(R.id.lin_history_id_public));
        RecyclerView history = shelf.getView().findViewById(R.id.recycle_history_recycler);
        waitFor(() -> count(history) == 1);

        // Fetches the real favourites reply from the server and hands it to the fragment as a late
        // answer under code 2010. The history list that is showing must not be replaced by it.
        String favourites = call(server.url(), "manhua/WDHVCGBRTW", Map.of("q_userId", "10001", "pageIndex", 1, "pageSize", 9)).toString();
        shelf.onSucccess(2010, "200", "成功", favourites);
        assertEquals("星辰剑客", text(row(history, 0), R.id.cartoon_name_tv));
    }

    @Test
    public void aFailedUnreadableOrRefusedReloadEndsThePull() {
        PrefsUtils.putString("userId", "10001");
        MainActivity main = startMain();
        BookshelfFragmentTwo shelf = openTab(main, 2, BookshelfFragmentTwo.class);
        RecyclerView grid = shelf.getView().findViewById(R.id.recycle_collect_recycler);
        waitFor(() -> count(grid) == 2);
        SmartRefreshLayout pull = shelf.getView().findViewById(R.id.refresh_layout);

        // Offline, a pull ends at once without sending a request.
        setOnline(false);
        drag(pull, 400);
        assertEquals(RefreshState.None, pull.getState());
        setOnline(true);
        synchronized (server) {   // the server answers nothing while it is held, so this reply comes first
            drag(pull, 400);
            // An empty JSON object under status 200 holds no list, yet it must still end the pull.
            // Once the held request completes, the grid keeps its two cells.
            shelf.onSucccess(2010, "200", "成功", "{}");
            assertEquals(RefreshState.None, pull.getState());
        }
        waitFor(AppConfig.pendingRequests::isEmpty);
        assertEquals(2, count(grid));
        PrefsUtils.putString("userId", "10009");   // a login the server does not know: code 1001
        // A refused reload also ends the pull without leaving the layout refreshing.
        drag(pull, 400);
        waitFor(AppConfig.pendingRequests::isEmpty);
        assertEquals(RefreshState.None, pull.getState());
    }
}
