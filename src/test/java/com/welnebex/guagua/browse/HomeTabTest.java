package com.welnebex.guagua.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.HomeMoreTypeActivity;
import com.welnebex.guagua.activity.HomeNewAndHeatActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.fragment.CartoonFragment;
import com.youth.banner.Banner;

import org.junit.Test;

/** J1: the home tab against the server. */
public class HomeTabTest extends BrowseTestBase {

    @Test
    public void homeShowsSectionsAndBannersAndOpensTheirScreens() {
        MainActivity main = startMain();
        RecyclerView sections = main.findViewById(R.id.recycler_home);
        Banner<?, ?> banner = main.findViewById(R.id.banner_iv);
        waitFor(() -> count(sections) == 3 && banner.getRealCount() == 3);

        android.view.View section = row(sections, 0);
        assertEquals("人气推荐", ((TextView) section.findViewById(R.id.home_type_id)).getText().toString());
        RecyclerView strip = section.findViewById(R.id.recycler_home_cartoon);
        android.view.View book = row(strip, 0);
        assertEquals("爆笑校园", ((TextView) book.findViewById(R.id.cartoonNameTv)).getText().toString());

        Intent details = tap(main, book);
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("CartoonBookId"));

        Intent more = tap(main, section.findViewById(R.id.more_tv_id));
        assertEquals(HomeMoreTypeActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("hot", more.getStringExtra("BookTypeId"));

        Intent popular = tap(main, main.findViewById(R.id.id_popular));
        assertEquals(HomeNewAndHeatActivity.class.getName(), popular.getComponent().getClassName());
        assertEquals("1", popular.getStringExtra("mOrderBy"));

        tap(main, main.findViewById(R.id.id_sort));
        assertTrue(fragment(main, CartoonFragment.class).isVisible());
    }
}
