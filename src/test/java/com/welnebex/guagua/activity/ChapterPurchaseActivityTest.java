/*
 * Checks that ChapterPurchaseActivity comes up with its layout: the activity's title_null field
 * must be the same view the layout holds under R.id.title_null, so assertSame fails if the layout
 * is not inflated or the field is not bound to it.
 */
package com.welnebex.guagua.activity;

import static org.junit.Assert.assertSame;

import com.welnebex.guagua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterPurchaseActivityTest {

    @Test
    public void opensWithItsLayout() {
        ChapterPurchaseActivity a = Robolectric.buildActivity(ChapterPurchaseActivity.class).setup().get();
        assertSame(a.findViewById(R.id.title_null), a.title_null);
    }
}
