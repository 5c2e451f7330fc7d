package com.welnebex.guagua.browse;

import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.SeeCartoonActivity;
import com.welnebex.guagua.adapter.UrlPreloadProvider;

import org.junit.Test;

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
    public void readerPreloadsEachPagesUrlAndSkipsEmptyOnes() {
        List<String> urls = Arrays.asList(server.url() + "/img/page_1001_01_1.png", "");
        UrlPreloadProvider provider = new UrlPreloadProvider(startMain(), urls);
        assertEquals(urls.subList(0, 1), provider.getPreloadItems(0));
        assertTrue(provider.getPreloadItems(1).isEmpty());
    }
}
