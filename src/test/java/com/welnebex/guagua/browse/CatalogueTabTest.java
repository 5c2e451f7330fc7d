/*
 * Drives the catalogue tab of MainActivity (tab index 1, a CartoonFragment) against the test
 * server. The first test walks the type grid and book list, the per-row stars, the gender filter,
 * an empty result, opening a book, the end-of-list pull and the look-more toggle. The second test
 * starts offline, checks the retry panel, and checks that the chosen filter survives leaving and
 * re-entering the tab. Loading is asynchronous, so each step waits on list counts, and later steps
 * rely on the state that earlier ones left.
 */
package com.welnebex.guagua.browse;

import static com.welnebex.guagua.TestState.click;
import static com.welnebex.guagua.TestState.count;
import static com.welnebex.guagua.TestState.drag;
import static com.welnebex.guagua.TestState.openTab;
import static com.welnebex.guagua.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.fragment.CartoonFragment;
import com.welnebex.guagua.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The catalogue tab against the server. */
public class CatalogueTabTest extends BrowseTestBase {

    private String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_choice_name)).getText().toString();
    }

    /**
     * Identifies the star state by the resource id its drawable was created from, read through the
     * Robolectric shadow, so the select and normal icons compare as plain ints.
     */
    private static int star(RecyclerView list, int position) {
        ImageView star = row(list, position).findViewById(R.id.image_collect);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void filtersAndTypesNarrowTheListEachStarTogglesAloneAndARowOpensItsBook() {
        MainActivity main = startMain();
        View tab = openTab(main, 1, CartoonFragment.class).getView();
        RecyclerView types = tab.findViewById(R.id.my_grid_recycler_type);
        RecyclerView books = tab.findViewById(R.id.recycler_choice);
        // Six types and seven books make up the unfiltered catalogue the server returns; both
        // lists must be filled before any row is touched.
        waitFor(() -> count(types) == 6 && count(books) == 7);
        assertEquals("爆笑校园", name(books, 0));
        // Starring rows 0 and 1 and then unstarring row 0 shows that each row keeps its own state:
        // row 1 stays selected while row 0 goes back to normal.
        click(row(books, 0).findViewById(R.id.image_collect));
        click(row(books, 1).findViewById(R.id.image_collect));
        assertEquals(R.mipmap.icon_start_select, star(books, 0));
        assertEquals(R.mipmap.icon_start_select, star(books, 1));
        click(row(books, 0).findViewById(R.id.image_collect));
        assertEquals(R.mipmap.icon_start_normal, star(books, 0));

        TextView girls = tab.findViewById(R.id.gender_tv3);
        // gender_tv3 narrows the list from seven books to two; the chosen label takes the theme
        // colour while gender_tv1 falls back to text_color_66.
        click(girls);
        waitFor(() -> count(books) == 2);
        assertEquals(main.getColor(R.color.theme), girls.getCurrentTextColor());
        assertEquals(main.getColor(R.color.text_color_66), ((TextView) tab.findViewById(R.id.gender_tv1)).getCurrentTextColor());

        // Type row 1 yields no books, so the empty panel and its message replace the list; type
        // row 0 then brings the list back.
        click(row(types, 1).findViewById(R.id.text_view_type));
        waitFor(() -> tab.findViewById(R.id.null_content_linear).getVisibility() == View.VISIBLE);
        assertEquals("主人，搜遍也交不出货了哟", ((TextView) tab.findViewById(R.id.text_cartoon)).getText().toString());

        click(row(types, 0).findViewById(R.id.text_view_type));
        waitFor(() -> books.getVisibility() == View.VISIBLE);
        // The started intent carries the tapped book's id, which is 1002 for the first row after
        // this filtering.
        click(row(books, 0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("CartoonBookId"));

        // Scrolling to the bottom first lets the -400 drag on refreshLayout act as a load-more
        // pull; because everything is already loaded, the toast reports that there is no more
        // data.
        tab.findViewById(R.id.scrollView_data).scrollTo(0, 10_000);
        drag(tab.findViewById(R.id.refreshLayout), -400);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        click(tab.findViewById(R.id.text_look_more));
        assertEquals("收起", ((TextView) tab.findViewById(R.id.text_look_more)).getText().toString());
    }

    @Test
    public void offlinePanelRetriesOnceOnlineAndAReturnToTheTabKeepsTheFilters() {
        // Connectivity is cut before the activity starts, so the tab's first load finds no network
        // and shows no_work_linear; tapping the panel while still offline only toasts the network
        // error.
        setOnline(false);
        MainActivity main = startMain();
        View tab = openTab(main, 1, CartoonFragment.class).getView();
        RecyclerView books = tab.findViewById(R.id.recycler_choice);
        View offline = tab.findViewById(R.id.no_work_linear);
        assertEquals(View.VISIBLE, offline.getVisibility());
        click(offline);
        assertEquals("网络错误,请检查网络是否打开", ShadowToast.getTextOfLatestToast());

        // Once online, the same panel retries the load, fills in the seven books and hides itself.
        setOnline(true);
        click(offline);
        waitFor(() -> count(books) == 7);
        assertEquals(View.GONE, offline.getVisibility());

        click(tab.findViewById(R.id.gender_tv3));
        waitFor(() -> count(books) == 2);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Selecting tab 0 and then tab 1 leaves and re-enters the catalogue. Waiting until
        // AppConfig.pendingRequests is empty lets any reload finish, after which the list must
        // still hold the two filtered books rather than all seven.
        bar.selectTab(0);
        bar.selectTab(1);
        waitFor(() -> AppConfig.pendingRequests.isEmpty());
        assertEquals(2, count(books));
    }
}
