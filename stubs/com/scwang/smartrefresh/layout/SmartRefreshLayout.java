// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout; not served), with the
// members the app calls. A container of one content view: a vertical drag down while no visible part
// of the content can scroll up calls the refresh listener, a drag up while none can scroll down calls the load-more
// listener (each only once set); the content follows the finger (times the drag rate) and springs back over the
// rebound duration. The revealed strip shows the primary colour. No header/footer views.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private int reboundDuration = 300;
    private float dragRate = 0.5f;
    private float downY;
    private boolean dragging;
    private ValueAnimator rebound;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    // ---- settings ----

    public SmartRefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    /** The first colour fills the strip revealed by a drag. */
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        return this;
    }

    // h/i/j(boolean): three enable-flags whose real names the release build hid (read as auto-load-more, over-scroll
    // bounce, over-scroll drag); the stand-in has none of those features, so the setters do nothing.
    public SmartRefreshLayout h(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout i(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout j(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    // ---- finishing ----

    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    /** finishRefresh (as declared on the interface) */
    @Override
    public RefreshLayout b() {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    // members of the app's interface RefreshLayout the app never calls
    @Override
    public RefreshLayout a(float rate) {
        return this;
    }

    @Override
    public RefreshLayout a(boolean down) {
        return this;
    }

    @Override
    public RefreshLayout b(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout c(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout d(boolean footerFollowWhenNoMoreData) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return null;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a gesture; true once it is a refresh/load-more drag. */
    private boolean track(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && content != null && state == RefreshState.None
                        && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && refreshListener != null && !canScroll(content, -1)) {
                        state = RefreshState.PullDownToRefresh;
                        dragging = true;
                    } else if (dy < 0 && loadMoreListener != null && !canScroll(content, 1)) {
                        state = RefreshState.PullUpToLoad;
                        dragging = true;
                    }
                }
                if (dragging) {
                    boolean down = state == RefreshState.PullDownToRefresh;
                    content.setTranslationY(down ? Math.max(0, dy * dragRate) : Math.min(0, dy * dragRate));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= triggerDistance;
                    springBack(content);
                    if (!released) {
                        state = RefreshState.None;
                    } else if (state == RefreshState.PullDownToRefresh) {
                        state = RefreshState.Refreshing;
                        refreshListener.onRefresh(this);
                    } else {
                        state = RefreshState.Loading;
                        loadMoreListener.onLoadMore(this);
                    }
                    return true;
                }
                break;
        }
        return dragging;
    }

    private void springBack(final View content) {
        if (rebound != null) rebound.cancel();
        rebound = ValueAnimator.ofFloat(content.getTranslationY(), 0).setDuration(reboundDuration);
        rebound.addUpdateListener(a -> content.setTranslationY((Float) a.getAnimatedValue()));
        rebound.start();
    }

    /** Whether the view or a visible descendant can still scroll in that direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                if (canScroll(group.getChildAt(k), direction)) return true;
            }
        }
        return false;
    }
}
