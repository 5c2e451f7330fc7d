/*
 * Declares what callers may ask of a refresh layout: end load-more at once or after a delay, end a
 * refresh after a delay, and read its view group, footer and state. The calls return a
 * RefreshLayout, so they can be chained.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    RefreshLayout finishLoadMore();

    /**
     * The rate is annotated to lie between 1 and 10 inclusive, so lint flags constant values
     * outside that range.
     */
    RefreshLayout a(@FloatRange(from = 1, to = 10) float rate);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout a(boolean down);

    RefreshLayout b();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout b(boolean enable);

    RefreshLayout c(boolean enabled);

    RefreshLayout d(boolean footerFollowWhenNoMoreData);

    @NonNull
    ViewGroup getLayout();

    @Nullable
    RefreshFooter getRefreshFooter();

    @NonNull
    RefreshState getState();

}
