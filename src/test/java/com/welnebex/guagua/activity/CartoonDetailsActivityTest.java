/*
 * Tests the comic details screen against the replacement server. The helper open stores the user
 * id, starts the screen with a book id and name, and waits until the introduction is filled and no
 * request is pending. The tests cover the toolbar and you-may-like list, directory paging and sort
 * order, the collect and like toggles, and the start-reading button. Screens started in turn are
 * read from shadowOf(...).getNextStartedActivity(), which hands each started intent out once.
 * Server-side shelf state is checked through onShelf. Guests are opened with an empty user id and
 * are sent to the login screen with type 2.
 */
package com.welnebex.guagua.activity;

import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.activity.ReadingTests.onShelf;
import static com.welnebex.guagua.TestState.drag;
import static com.welnebex.guagua.TestState.row;
import static com.welnebex.guagua.activity.ReadingTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CartoonDetailsActivityTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        PrefsUtils.putString("ImgBaseUrl", server.url() + "/img/");
    }

    static CartoonDetailsActivity open(String userId, String bookId, String name) {
        PrefsUtils.putString("userId", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartoonDetailsActivity.class)
                .putExtra("CartoonBookId", bookId).putExtra("CartoonBookName", name);
        CartoonDetailsActivity a = Robolectric.buildActivity(CartoonDetailsActivity.class, intent).setup().get();
        // Waiting for the last pending request as well keeps later asserts from racing the
        // screen's remaining loads, such as collect and like state.
        waitFor(() -> text(a, R.id.cartoonIntroductionTv).length() > 0 && AppConfig.pendingRequests.isEmpty());
        return a;
    }

    static void assertStarted(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void detailsToolbarAndYouMayLikeWithItsRefresh() {
        CartoonDetailsActivity a = open("", "1001", "星辰剑客");
        assertEquals("少年拾得一柄会说话的古剑，踏上寻找星辰碎片的旅程。", text(a, R.id.cartoonIntroductionTv));
        assertEquals("热血 悬疑 ", text(a, R.id.title_tag_tv));
        assertEquals("120", text(a, R.id.praise_gray_tv));
        assertEquals("36", text(a, R.id.comment_tv));
        assertEquals("星辰剑客", ((CollapsingToolbarLayout) a.findViewById(R.id.collapsingToolbarLayout)).getTitle().toString());
        assertTrue(a.getSupportActionBar() != null);

        RecyclerView youLike = a.findViewById(R.id.you_like_recycler);
        assertEquals(3, count(youLike));
        RecyclerView.Adapter<?> before = youLike.getAdapter();
        click(a.findViewById(R.id.refreshTv));
        // A refresh installs a new adapter rather than changing the old one, so the test waits on
        // a change of adapter identity.
        waitFor(() -> youLike.getAdapter() != before);
        assertEquals(3, count(youLike));

        // the same type's other book, 龙之战记, is one of the first two: its first chapter opens
        TextView first = row(youLike, 0).findViewById(R.id.cartoon_name_tv);
        // Picks row 0 if its title is that book, otherwise row 1, because that book's position
        // between the first two is not fixed.
        row(youLike, first.getText().toString().equals("龙之战记") ? 0 : 1).performClick();
        Intent[] read = new Intent[1];
        waitFor(() -> (read[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertStarted(read[0], SeeCartoonActivity.class);
        assertEquals("100501", read[0].getStringExtra("mChapterId"));
        assertEquals("1005", read[0].getStringExtra("mBookId"));
        click(a.findViewById(R.id.start_reading_tv_main));   // the start button still reads this book
        // A guest with no saved progress starts at the book's first chapter, even after a
        // recommendation was opened.
        assertEquals("100101", shadowOf(a).getNextStartedActivity().getStringExtra("mChapterId"));

        Toolbar toolbar = a.findViewById(R.id.toolbar_1);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The only ImageButton in the toolbar is the navigation button, and it finishes the
        // screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void directorySortPagingAndVipChaptersAskGuestsToLogIn() {
        CartoonDetailsActivity a = open("", "1007", "百日谈");
        click(a.findViewById(R.id.lin_directory_id));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_order_lin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_details_lin).getVisibility());
        RecyclerView list = a.findViewById(R.id.orderRecycler);
        // The first page holds 20 of the 24 chapters shown in the heading.
        assertEquals(20, count(list));
        assertEquals("章节目录(24)", text(a, R.id.chapterDirectoryNumTv));

        View layout = a.findViewById(R.id.itemCartoonRefreshLayout);
        // Lay out the last row first, so the upward drag reaches the load-more edge instead of
        // scrolling the list.
        row(list, 19);
        drag(layout, -400);
        waitFor(() -> count(list) == 24);
        row(list, 23);
        drag(layout, -400);
        // At 24 of 24, another drag loads nothing and only shows the no-more-data toast.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.orderTv));
        // Changing the order reloads from the first page, so the count drops back to 20.
        waitFor(() -> count(list) == 20);
        assertEquals("倒序", text(a, R.id.orderTv));
        View newest = row(list, 0);
        assertEquals("第24话", ((TextView) newest.findViewById(R.id.cartoon_directory_name_tv)).getText().toString());

        newest.performClick();   // a VIP chapter, logged out
        assertStarted(shadowOf(a).getNextStartedActivity(), LogoActivity.class);
        // In descending order, positions 0 to 3 are chapters 24, 23, 22 and 21, so row 3 is the
        // free chapter 21.
        row(list, 3).performClick();   // 第21话 is free
        Intent read = shadowOf(a).getNextStartedActivity();
        assertStarted(read, SeeCartoonActivity.class);
        assertEquals("100721", read.getStringExtra("mChapterId"));
        assertEquals("1007", read.getStringExtra("mBookId"));
    }

    @Test
    public void collectThenUncollectInOneVisitAndGuestsAreSentToLogIn() {
        CartoonDetailsActivity a = open("10002", "1003", "爆笑校园");
        assertEquals("收藏", text(a, R.id.comment_tv_main));
        click(a.findViewById(R.id.comment_tv_main));
        // The label changes at once on tap. The server shelf is checked afterwards, through
        // waitFor.
        assertEquals("已收藏", text(a, R.id.comment_tv_main));
        waitFor(() -> onShelf(server, "10002", "1003") && AppConfig.pendingRequests.isEmpty());
        click(a.findViewById(R.id.comment_tv_main));
        assertEquals("收藏", text(a, R.id.comment_tv_main));
        waitFor(() -> !onShelf(server, "10002", "1003"));

        PrefsUtils.putString("userId", "");
        click(a.findViewById(R.id.comment_tv_main));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertStarted(login, LogoActivity.class);
        assertEquals(2, login.getIntExtra("type", 0));
    }

    @Test
    public void uncollectedInTheReaderThenCollectedAgainOnReturn() {
        PrefsUtils.putString("userId", "10001");   // 樱花物语 is on the shelf
        ActivityController<CartoonDetailsActivity> details = Robolectric.buildActivity(CartoonDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartoonDetailsActivity.class).putExtra("CartoonBookId", "1002")).setup();
        CartoonDetailsActivity a = details.get();
        waitFor(() -> text(a, R.id.comment_tv_main).equals("已收藏") && AppConfig.pendingRequests.isEmpty());
        click(a.findViewById(R.id.start_reading_tv_main));
        Intent read = shadowOf(a).getNextStartedActivity();
        click(Robolectric.buildActivity(SeeCartoonActivity.class, read).setup().get().findViewById(R.id.collect_white_tv));
        waitFor(() -> !onShelf(server, "10001", "1002"));

        // Restarting the screen makes it reload its collect state, which picks up the removal made
        // in the reader.
        details.pause().stop().restart().start().resume();
        waitFor(() -> text(a, R.id.comment_tv_main).equals("收藏") && AppConfig.pendingRequests.isEmpty());
        click(a.findViewById(R.id.comment_tv_main));
        assertEquals("已收藏", text(a, R.id.comment_tv_main));
        waitFor(() -> onShelf(server, "10001", "1002"));
    }

    @Test
    public void likeUnlikeAndTheLikeRememberedOnReturn() {
        CartoonDetailsActivity a = open("10002", "1004", "迷雾侦探");
        assertEquals("64", text(a, R.id.praise_gray_tv));
        click(a.findViewById(R.id.praise_gray_tv_main));
        assertEquals("已点赞", text(a, R.id.praise_gray_tv_main));
        assertEquals("65", text(a, R.id.praise_gray_tv));
        // Waits until the like request is sent, so the second open reads the server's updated
        // count.
        waitFor(AppConfig.pendingRequests::isEmpty);

        CartoonDetailsActivity again = open("10002", "1004", "迷雾侦探");
        assertEquals("已点赞", text(again, R.id.praise_gray_tv_main));
        assertEquals("65", text(again, R.id.praise_gray_tv));
        click(again.findViewById(R.id.praise_gray_tv_main));
        assertEquals("点赞", text(again, R.id.praise_gray_tv_main));
        assertEquals("64", text(again, R.id.praise_gray_tv));
        waitFor(AppConfig.pendingRequests::isEmpty);

        // a remembered like only shows; it sends nothing and, logged out, does not send the user to log in
        PrefsUtils.putInt("1004", 1);
        CartoonDetailsActivity guest = open("", "1004", "迷雾侦探");
        assertEquals("已点赞", text(guest, R.id.praise_gray_tv_main));
        assertEquals("64", text(guest, R.id.praise_gray_tv));
        assertNull(shadowOf(guest).getNextStartedActivity());
        click(guest.findViewById(R.id.praise_gray_tv_main));
        assertEquals(2, shadowOf(guest).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void startOrContinueReadingFromTheReaderState() {
        CartoonDetailsActivity a = open("10001", "1001", "星辰剑客");
        // User 10001 has saved progress at the book's second chapter, so the button reads continue
        // and opens that chapter.
        assertEquals("继续阅读", text(a, R.id.start_reading_tv_main));
        click(a.findViewById(R.id.start_reading_tv_main));
        Intent read = shadowOf(a).getNextStartedActivity();
        assertStarted(read, SeeCartoonActivity.class);
        assertEquals("100102", read.getStringExtra("mChapterId"));
        assertEquals("1001", read.getStringExtra("mBookId"));

        CartoonDetailsActivity fresh = open("", "1003", "爆笑校园");
        // A guest with no progress gets the start label and the first chapter.
        assertEquals("开始阅读", text(fresh, R.id.start_reading_tv_main));
        click(fresh.findViewById(R.id.start_reading_tv_main));
        assertEquals("100301", shadowOf(fresh).getNextStartedActivity().getStringExtra("mChapterId"));
    }
}
