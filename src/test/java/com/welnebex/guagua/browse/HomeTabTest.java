/*
 * Exercises the home tab (RecommendFragment inside MainActivity) against the test server. It
 * checks that sections and banners load and that each clickable part opens its screen with the
 * right extras. It also covers the title bar switching from transparent to opaque on scroll, the
 * VIP button routing by login state, and prefetched JSON in AppConfig that skips the network. The
 * remaining cases are an offline start that shows a retry dialog and replies that are unreadable
 * or carry no tags. Every test first waits for the asynchronous load, by counting sections or
 * banner pages, before it touches any rows.
 */
package com.welnebex.guagua.browse;

import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.fragment;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.CartoonSearchActivity;
import com.welnebex.guagua.activity.HomeMoreTypeActivity;
import com.welnebex.guagua.activity.HomeNewAndHeatActivity;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.OpenVipActivity;
import com.welnebex.guagua.fragment.CartoonFragment;
import com.welnebex.guagua.fragment.RecommendFragment;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.view.TranslucentScrollView;
import com.welnebex.guagua.utils.view.TranslucentToolBar;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab against the server. */
public class HomeTabTest extends BrowseTestBase {

    @Test
    public void homeShowsSectionsAndBannersAndOpensTheirScreens() {
        MainActivity main = startMain();
        RecyclerView sections = main.findViewById(R.id.recycler_home);
        Banner<?, ?> banner = main.findViewById(R.id.banner_iv);
        // The server's home reply holds three sections and three banner pages; both must be
        // present before any row is read.
        waitFor(() -> count(sections) == 3 && banner.getRealCount() == 3);

        View section = row(sections, 0);
        assertEquals("人气推荐", ((TextView) section.findViewById(R.id.home_type_id)).getText().toString());
        RecyclerView strip = section.findViewById(R.id.recycler_home_cartoon);
        View book = row(strip, 0);
        assertEquals("爆笑校园", ((TextView) book.findViewById(R.id.cartoonNameTv)).getText().toString());

        // A book in a section's strip opens CartoonDetailsActivity with that book's own id, 1003
        // for the first book of the first section.
        click(book);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("CartoonBookId"));

        // more_tv_id passes the section's typeId on as BookTypeId, here hot for the first section.
        click(section.findViewById(R.id.more_tv_id));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeMoreTypeActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("hot", more.getStringExtra("BookTypeId"));

        // The popular and update shortcuts open the same screen and differ only in mOrderBy, 1 for
        // popular and 2 for update.
        click(main.findViewById(R.id.id_popular));
        Intent popular = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeNewAndHeatActivity.class.getName(), popular.getComponent().getClassName());
        assertEquals("1", popular.getStringExtra("mOrderBy"));
        click(main.findViewById(R.id.id_update));
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("mOrderBy"));

        // The banner's ViewPager2 has a RecyclerView as its first child; the page tapped is the
        // one at getCurrentItem() rather than at 0, so the click lands on the page being shown,
        // whose book id is 1001.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(row(pages, banner.getCurrentItem()));
        Intent bannerBook = shadowOf(main).getNextStartedActivity();
        assertEquals("1001", bannerBook.getStringExtra("CartoonBookId"));

        // id_sort switches to the catalogue tab instead of starting an activity, so the check is
        // on fragment visibility.
        click(main.findViewById(R.id.id_sort));
        assertTrue(fragment(main, CartoonFragment.class).isVisible());
    }

    @Test
    public void titleBarSearchesRefreshesAndTurnsOpaqueOnScroll() {
        MainActivity main = startMain();
        RecyclerView sections = main.findViewById(R.id.recycler_home);
        waitFor(() -> count(sections) == 3);
        TranslucentToolBar bar = main.findViewById(R.id.translucent_action_bar);

        // Both layers of TranslucentToolBar carry the same buttons; before any scroll only
        // layoutTransparent is visible, so its buttons are the ones clicked.
        click(bar.layoutTransparent.findViewById(R.id.toolbar_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonSearchActivity.class.getName(), search.getComponent().getClassName());
        // Refresh toasts its success straight away; the assertion follows the click with no wait.
        click(bar.layoutTransparent.findViewById(R.id.toolbar_refresh));
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, bar.layoutTransparent.getVisibility());
        ((TranslucentScrollView) main.findViewById(R.id.translucent_scroll_view)).scrollTo(0, 600);
        assertEquals(View.GONE, bar.layoutTransparent.getVisibility());
        assertEquals(View.VISIBLE, bar.layoutOpaque.getVisibility());
    }

    @Test
    public void vipButtonAsksForLoginOnlyWhenLoggedOut() {
        MainActivity main = startMain();
        TranslucentToolBar bar = main.findViewById(R.id.translucent_action_bar);
        // With no userId stored, the VIP button leads to LogoActivity. Storing a userId is enough
        // for the next tap to open OpenVipActivity, so the login state is read at click time. The
        // second tap is made on layoutOpaque's copy of the button.
        click(bar.layoutTransparent.findViewById(R.id.toolbar_vip));
        Intent loggedOut = shadowOf(main).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), loggedOut.getComponent().getClassName());

        PrefsUtils.putString("userId", "10002");
        click(bar.layoutOpaque.findViewById(R.id.toolbar_vip));
        Intent loggedIn = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), loggedIn.getComponent().getClassName());
    }

    @Test
    public void splashPrefetchIsShownWithoutAskingTheServer() {
        // These two fields are set before the activity starts and are used in place of a request,
        // so the home shows the one section and one banner they hold instead of the server's
        // three.
        AppConfig.homeCartoonTypeJson = "[{\"name\":\"缓存专区\",\"typeId\":\"c\",\"list\":[]}]";
        AppConfig.bannerJson = "[{\"name\":\"缓存\",\"imageUrl\":\"\",\"type\":1,\"url\":\"\"}]";
        MainActivity main = startMain();
        RecyclerView sections = main.findViewById(R.id.recycler_home);
        waitFor(() -> count(sections) == 1);
        assertEquals("缓存专区", ((TextView) row(sections, 0).findViewById(R.id.home_type_id)).getText().toString());
        assertEquals(1, ((Banner<?, ?>) main.findViewById(R.id.banner_iv)).getRealCount());
    }

    @Test
    public void offlineStartShowsTheDialogWhoseButtonLoadsOnceOnline() {
        // When the app starts offline, the home shows a dialog. Its confirm button only toasts the
        // network error until connectivity returns; after that, the same button loads the three
        // sections and dismisses the dialog.
        setOnline(false);
        MainActivity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView sections = main.findViewById(R.id.recycler_home);

        dialog.findViewById(R.id.confirmTv).performClick();
        assertEquals("网络错误,请检查网络是否打开", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        dialog.findViewById(R.id.confirmTv).performClick();
        waitFor(() -> count(sections) == 3);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBookTappedOnOneHomeScreenOpensFromItAfterAnotherClosed() {
        // The book view is taken from the first activity before a second MainActivity is created,
        // loaded and destroyed. Clicking the book afterwards must still start the details screen
        // from the first activity, with id 1003, so the click is tied to the screen that owns the
        // row.
        MainActivity first = startMain();
        RecyclerView sections = first.findViewById(R.id.recycler_home);
        waitFor(() -> count(sections) == 3);
        View book = row(row(sections, 0).findViewById(R.id.recycler_home_cartoon), 0);
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> count(second.get().findViewById(R.id.recycler_home)) == 3);
        second.pause().stop().destroy();

        click(book);
        assertEquals("1003", shadowOf(first).getNextStartedActivity().getStringExtra("CartoonBookId"));
    }

    @Test
    public void anUnreadableReplyKeepsTheSectionsAndABookWithoutTagsShowsNone() {
        MainActivity main = startMain();
        RecyclerView sections = main.findViewById(R.id.recycler_home);
        waitFor(() -> count(sections) == 3);
        // onSucccess is called directly with task 6002, the task whose reply carries the section
        // list. A reply of {} holds no list, and the three sections already shown must stay as
        // they were.
        RecommendFragment home = fragment(main, RecommendFragment.class);
        home.onSucccess(6002, "200", "成功", "{}");
        assertEquals(3, count(sections));
        assertEquals("人气推荐", ((TextView) row(sections, 0).findViewById(R.id.home_type_id)).getText().toString());

        // Fifteen tagged books, then fifteen with empty or no tags, swiped to the end so the rows are reused.
        JsonArray books = new JsonArray();
        // Books 0 to 14 get a tags JSON; from 15 on, even indexes get an empty tags string and odd
        // ones no tags field at all, so both tag-less forms are covered.
        for (int i = 0; i < 30; i++) {
            JsonObject book = new JsonObject();
            book.addProperty("id", "" + i);
            book.addProperty("bookName", "b" + i);
            if (i < 15) book.addProperty("tags", "{\"a\":\"热血\"}"); else if (i % 2 == 0) book.addProperty("tags", "");
            books.add(book);
        }
        home.onSucccess(6002, "200", "成功", "[{\"name\":\"s\",\"typeId\":\"t\",\"list\":" + books + "}]");
        RecyclerView strip = row(sections, 0).findViewById(R.id.recycler_home_cartoon);
        row(strip, 0);
        // Thirty scrolls of 110 pixels bring the strip to its end, as the last attached child
        // being adapter position 29 confirms. Every visible cartoonTypeTv must then be empty, with
        // nothing left over from a tagged book bound earlier.
        for (int i = 0; i < 30; i++) strip.scrollBy(110, 0);
        assertEquals(29, strip.getChildAdapterPosition(strip.getChildAt(strip.getChildCount() - 1)));
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals("", ((TextView) strip.getChildAt(i).findViewById(R.id.cartoonTypeTv)).getText().toString());
        }
    }
}
