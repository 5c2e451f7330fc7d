package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface j {

    j a();

    /**
     * The rate is annotated to lie between 1 and 10 inclusive, so lint flags constant values
     * outside that range.
     */
    j a(@FloatRange(from = 1, to = 10) float rate);

    j a(int footerHeightPx);

    j a(boolean down);

    j b();

    j b(int footerTriggerOffset);

    j b(boolean enable);

    j c(boolean enabled);

    j d(boolean footerFollowWhenNoMoreData);

    @NonNull
    ViewGroup getLayout();

    @Nullable
    f getRefreshFooter();

    @NonNull
    com.scwang.smartrefresh.layout.b.b_2 getState();

}
