/*
 * Checks that UrlPreloadProvider, built over a list of page URLs, returns the URL at a given
 * position as a one-item preload list and returns an empty list when the URL there is an empty
 * string.
 */
package com.welnebex.guagua.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnebex.guagua.adapter.UrlPreloadProvider;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The browsing parts other screens use (the you-may-like strip is driven in CartoonDetailsActivityTest). */
public class SharedPartsTest extends BrowseTestBase {

    @Test
    public void readerPreloadsEachPagesUrlAndSkipsEmptyOnes() {
        List<String> urls = Arrays.asList(server.url() + "/img/page_1001_01_1.png", "");
        UrlPreloadProvider provider = new UrlPreloadProvider(startMain(), urls);
        assertEquals(urls.subList(0, 1), provider.getPreloadItems(0));
        assertTrue(provider.getPreloadItems(1).isEmpty());
    }
}
