/*
 * Checks the comic reader against the test server. The @Before points page images at the server's
 * /img/ path and turns off local auto-buy. read() stores the user id and opens a chapter of a book
 * by intent extras. The tests cover page taps that show and hide the bars, moving between
 * chapters, the directory drawer with its order and paging, screen brightness, retrying pages that
 * failed to download, adding to the shelf, buying locked chapters with gold, and auto-buy switched
 * on in the wallet and off in the reader.
 */
package com.welnebex.guagua.activity;

import static android.os.Looper.getMainLooper;
import static com.welnebex.guagua.TestState.call;
import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.activity.ReadingTests.onShelf;
import static com.welnebex.guagua.TestState.drag;
import static com.welnebex.guagua.TestState.row;
import static com.welnebex.guagua.activity.ReadingTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.AppSettings;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.GuaguaServer;

public class SeeCartoonActivityTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        PrefsUtils.putString("ImgBaseUrl", server.url() + "/img/");
        AppSettings.getInstance().putInt("SetAutomaticPurchase", 0);
    }

    /**
     * The user id is stored before setup() runs creation. mCollectStates 0 opens the reader as not
     * yet collected.
     */
    static SeeCartoonActivity read(String userId, String chapterId, String bookId, int collected) {
        PrefsUtils.putString("userId", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeCartoonActivity.class)
                .putExtra("mChapterId", chapterId).putExtra("mBookId", bookId).putExtra("mCollectStates", collected);
        return Robolectric.buildActivity(SeeCartoonActivity.class, intent).setup().get();
    }

    /**
     * Name of the first directory row, used to tell ascending order from descending.
     */
    static String firstRow(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.cartoon_directory_name_tv)).getText().toString();
    }

    static int icon(SeeCartoonActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.image_fingerprint)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the drawer's slide: it moves on draw passes, which Robolectric does not make. */
    static void slide(DrawerLayout drawer) {
        // Sixty 16 ms steps cover about a second. Each step drains the looper and then calls
        // computeScroll, which moves the drawer a little further.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void pagesBarsChaptersDirectoryAndBrightness() {
        // A guest reading the first chapter of book 1001, which opens without payment and has two
        // pages.
        SeeCartoonActivity a = read("", "100101", "1001", 0);
        waitFor(() -> text(a, R.id.see_cartoon_name).equals("第1话 古剑"));
        RecyclerView pages = a.findViewById(R.id.recycle_seecartoon_id);
        assertEquals(2, count(pages));

        View top = a.findViewById(R.id.top_seecartoon_linear), bottom = a.findViewById(R.id.bottom_seecartoon_linear);
        assertEquals(View.VISIBLE, top.getVisibility());
        // Tapping any page switches the top and bottom bars together between shown and hidden.
        row(pages, 0).performClick();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        row(pages, 1).performClick();
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // The first chapter has no previous chapter, so only a toast is shown.
        click(a.findViewById(R.id.last_word_tv));
        assertEquals("暂无上一话数据", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.next_words_tv));
        waitFor(() -> text(a, R.id.see_cartoon_name).equals("第2话 出山"));
        click(a.findViewById(R.id.last_word_tv));
        waitFor(() -> text(a, R.id.see_cartoon_name).equals("第1话 古剑"));

        DrawerLayout drawer = a.findViewById(R.id.drawer_id);
        RecyclerView directory = a.findViewById(R.id.order_recycler);
        click(a.findViewById(R.id.directory_tv));
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Book 1001 has six chapters, so the whole directory fits in one page.
        waitFor(() -> count(directory) == 6);
        assertEquals("章节目录(6)", text(a, R.id.chapter_directory_num_tv));
        // The order button switches the directory to descending: the label reads "倒序" and the last
        // chapter moves to the top.
        click(a.findViewById(R.id.order_tv));
        waitFor(() -> firstRow(directory).equals("第6话 碎片"));
        assertEquals("倒序", text(a, R.id.order_tv));
        // In descending order the rows are chapters 6, 5, 4, 3, so row 3 is chapter 3. Tapping it
        // closes the drawer and loads that chapter.
        row(directory, 3).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        waitFor(() -> text(a, R.id.see_cartoon_name).equals("第3话 夜雨"));

        ((SeekBar) a.findViewById(R.id.mySeekBar)).setProgress(51);
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void aPageThatFailedToDownloadIsAskedForAgainOnTheNextBind() {
        // A server is started only to get a free port and is then stopped, so the image URL points
        // at a port where nothing answers and every page load fails.
        GuaguaServer images = new GuaguaServer(0).start();
        int port = images.port();
        PrefsUtils.putString("ImgBaseUrl", images.url() + "/img/");
        images.stop();   // nothing answers there now
        SeeCartoonActivity a = read("", "100101", "1001", 0);
        RecyclerView pages = a.findViewById(R.id.recycle_seecartoon_id);
        waitFor(() -> count(pages) == 2);
        SubsamplingScaleImageView page = row(pages, 0).findViewById(R.id.sub_seecartoon_imag);
        // A null tag on the page view marks a download that failed.
        waitFor(() -> page.getTag() == null);   // the download failed

        // Restarting on the same port makes the stored image URL reachable again. Rebinding
        // through notifyDataSetChanged and row() has to ask for the page again. The finally block
        // stops the server even if the wait fails.
        images = new GuaguaServer(port).start();
        try {
            pages.getAdapter().notifyDataSetChanged();
            row(pages, 0);
            waitFor(page::hasImage);
        } finally {
            images.stop();
        }
    }

    @Test
    public void directoryPagesKeepTheChosenOrder() {
        // Book 1007 has 24 chapters, so the directory shows 20 on the first page and 4 on the
        // second.
        SeeCartoonActivity a = read("", "100701", "1007", 0);
        RecyclerView directory = a.findViewById(R.id.order_recycler);
        View layout = a.findViewById(R.id.item_cartoon_refreshLayout);
        click(a.findViewById(R.id.directory_tv));
        waitFor(() -> count(directory) == 20);
        // Bringing row 19 into view leaves the list at its bottom, so the upward drag asks for the
        // next page.
        row(directory, 19);
        drag(layout, -400);
        waitFor(() -> count(directory) == 24);

        // Changing the order starts again from page 1, so the count drops back to 20, with chapter
        // 24 first.
        click(a.findViewById(R.id.order_tv));   // descending, from page 1 again
        waitFor(() -> count(directory) == 20 && firstRow(directory).equals("第24话"));
        row(directory, 19);
        drag(layout, -400);
        waitFor(() -> count(directory) == 24);
        // The second descending page ends with chapter 1 at index 23, so paging kept the order
        // that was chosen.
        assertEquals("第1话", ((TextView) row(directory, 23).findViewById(R.id.cartoon_directory_name_tv)).getText().toString());

        click(a.findViewById(R.id.directory_tv));   // closing asks for page 1 in the same order
        waitFor(() -> count(directory) == 20 && firstRow(directory).equals("第24话"));
    }

    @Test
    public void collectFromTheReader() {
        // User 10002 starts without book 1003 on the shelf. The label changes at once, while the
        // shelf on the server is polled until it agrees.
        SeeCartoonActivity a = read("10002", "100301", "1003", 0);
        click(a.findViewById(R.id.collect_white_tv));
        assertEquals("已收藏", text(a, R.id.collect_white_tv));
        waitFor(() -> onShelf(server, "10002", "1003"));
        click(a.findViewById(R.id.collect_white_tv));
        assertEquals("收藏", text(a, R.id.collect_white_tv));
        waitFor(() -> !onShelf(server, "10002", "1003"));

        SeeCartoonActivity guest = read("", "100301", "1003", 0);
        click(guest.findViewById(R.id.collect_white_tv));
        // A guest's tap does not change the collect state. It starts an activity whose type extra
        // is 2.
        assertEquals(2, shadowOf(guest).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void lockedChapterBoughtWithGoldOrRefusedWhenShort() {
        // Chapter 4 of book 1001 is locked and costs 20 gold. User 10001 has 100, and with
        // auto-buy off the pay panel is shown with no pages.
        SeeCartoonActivity a = read("10001", "100104", "1001", 0);
        waitFor(() -> text(a, R.id.integral_tv).length() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.pay_wind_linear).getVisibility());
        assertEquals(0, count(a.findViewById(R.id.recycle_seecartoon_id)));
        assertEquals("第4话 星图", text(a, R.id.cartoon_chapter_name));
        assertEquals("账户剩余金币：100金币", text(a, R.id.integral_tv));
        assertTrue(text(a, R.id.gold_tv).contains("20"));
        // Paying loads the chapter, hides the pay panel and shows the purchase toast.
        click(a.findViewById(R.id.pay_chapter_tv));
        waitFor(() -> text(a, R.id.see_cartoon_name).equals("第4话 星图"));
        assertEquals(View.GONE, a.findViewById(R.id.pay_wind_linear).getVisibility());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        // User 10003 has 0 gold. The purchase is refused with the top-up toast, and the panel
        // stays open with no pages.
        SeeCartoonActivity poor = read("10003", "100104", "1001", 0);
        waitFor(() -> text(poor, R.id.integral_tv).length() > 0);
        assertEquals("账户剩余金币：0金币", text(poor, R.id.integral_tv));
        click(poor.findViewById(R.id.pay_chapter_tv));
        waitFor(() -> "金币不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, poor.findViewById(R.id.pay_wind_linear).getVisibility());
        assertEquals(0, count(poor.findViewById(R.id.recycle_seecartoon_id)));
        // From the pay panel, the top-up button opens OpenVipActivity and the close icon hides the
        // panel.
        click(poor.findViewById(R.id.open_vip_tv));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        click(poor.findViewById(R.id.close_imag));
        assertEquals(View.GONE, poor.findViewById(R.id.pay_wind_linear).getVisibility());

        // a guest on a VIP chapter: the server asks for a login
        SeeCartoonActivity guest = read("", "100104", "1001", 0);
        Intent[] login = new Intent[1];
        // The login screen opens only after the server answers the chapter request, so the intent
        // is polled.
        waitFor(() -> (login[0] = shadowOf(guest).getNextStartedActivity()) != null);
        assertEquals(LogoActivity.class.getName(), login[0].getComponent().getClassName());
    }

    @Test
    public void walletsAutoBuyOpensALockedChapterAndTheReadersSwitchTurnsItOff() throws Exception {
        String userId = call(server.url(), "user/REGCUFWQZSB", Map.of("phone", "13900000009", "password", "x"))
                .get("userId").getAsString();   // a new account with 30 gold
        // Turning the switch on in the wallet stores auto-buy on the server for this new account.
        click(MyWalletActivityTest.wallet(userId).findViewById(R.id.line_fingerprint));
        waitFor(AppConfig.pendingRequests::isEmpty);

        SeeCartoonActivity a = read(userId, "100104", "1001", 0);   // bought on opening: 30 - 20 gold
        waitFor(() -> text(a, R.id.see_cartoon_name).equals("第4话 星图"));
        click(a.findViewById(R.id.next_words_tv));   // 20 more gold needed, 10 left
        // The balance stays at 10 because 10 gold cannot pay the 20 needed, so the next chapter
        // shows the pay panel and is not bought.
        waitFor(() -> text(a, R.id.integral_tv).equals("账户剩余金币：10金币"));
        assertEquals(R.mipmap.switch_open, icon(a));
        // The reader's own switch turns auto-buy off, and the wait lets that change reach the
        // server.
        click(a.findViewById(R.id.image_fingerprint));
        assertEquals(R.mipmap.switch_close, icon(a));
        waitFor(AppConfig.pendingRequests::isEmpty);

        SeeCartoonActivity cheap = read(userId, "100722", "1007", 0);   // 5 gold, no longer bought on opening
        waitFor(() -> text(cheap, R.id.integral_tv).equals("账户剩余金币：10金币"));
        assertEquals(View.VISIBLE, cheap.findViewById(R.id.pay_wind_linear).getVisibility());

        // In the reader, a guest tapping the auto-buy switch is sent to LogoActivity.
        SeeCartoonActivity guest = read("", "100101", "1001", 0);
        click(guest.findViewById(R.id.image_fingerprint));
        assertEquals(LogoActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }
}
