package com.welnebex.guagua.browse;

import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.SeeCartoonActivity;
import com.welnebex.guagua.adapter.UrlPreloadProvider;
import com.welnebex.guagua.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** J8: the browsing parts other screens use, driven through those screens. */
public class SharedPartsTest extends BrowseTestBase {

    @Test
    public void youMayLikeStripOpensTheReaderOfTheBookTapped() {
        CartoonDetailsActivity details = start(CartoonDetailsActivity.class, new Intent()
                .putExtra("CartoonBookId", "1001").putExtra("CartoonBookName", "星辰剑客"));
        RecyclerView strip = details.findViewById(R.id.you_like_recycler);
        waitFor(() -> count(strip) == 3);
        View cell = row(strip, 0);   // the same type's other book, 龙之战记, is one of the first two
        if (!((TextView) cell.findViewById(R.id.cartoon_name_tv)).getText().toString().equals("龙之战记")) cell = row(strip, 1);
        assertEquals("龙之战记", ((TextView) cell.findViewById(R.id.cartoon_name_tv)).getText().toString());

        cell.performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent reader = shadowOf(details).getNextStartedActivity();
        assertEquals(SeeCartoonActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1005", reader.getStringExtra("mBookId"));
    }

    @Test
    public void customerServiceRowsShowOpenContactsAndCopyOnTap() {
        MainActivity main = startMain();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        waitFor(() -> fragment(main, MyFragment.class) != null && fragment(main, MyFragment.class).getView() != null);
        tap(main, fragment(main, MyFragment.class).getView().findViewById(R.id.customer_service_relative));
        waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycle);
        assertEquals(3, count(rows));
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.real_phone).getVisibility());
        View qq = row(rows, 0);
        assertEquals("客服QQ：", ((TextView) qq.findViewById(R.id.text_name)).getText().toString());

        qq.findViewById(R.id.real_phone).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800100200", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readerPreloadsEachPagesUrlAndSkipsEmptyOnes() {
        List<String> urls = Arrays.asList(server.url() + "/img/page_1001_01_1.png", "");
        UrlPreloadProvider provider = new UrlPreloadProvider(startMain(), urls);
        assertEquals(urls.subList(0, 1), provider.getPreloadItems(0));
        assertTrue(provider.getPreloadItems(1).isEmpty());
    }
}
