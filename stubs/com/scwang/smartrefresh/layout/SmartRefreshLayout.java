// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout; not served), under the
// obfuscated member names the app calls. A container of one content view: a vertical drag down while no visible part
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

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private final int touchSlop;
    private final float triggerDistance;
    private d refreshListener;
    private b_2 loadMoreListener;
    private com.scwang.smartrefresh.layout.b.b_2 state = com.scwang.smartrefresh.layout.b.b_2.None;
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

    // ---- settings (1.x name in the comment) ----

    /** setReboundDuration */
    public SmartRefreshLayout d(int duration) {
        reboundDuration = duration;
        return this;
    }

    /** setDragRate */
    public SmartRefreshLayout d(float rate) {
        dragRate = rate;
        return this;
    }

    /** setPrimaryColors: the first colour fills the strip revealed by a drag */
    public SmartRefreshLayout a(int[] colors) {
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

    /** setOnRefreshListener */
    public SmartRefreshLayout a(d listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout a(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    // ---- finishing ----

    /** finishRefresh */
    public SmartRefreshLayout d() {
        if (state == com.scwang.smartrefresh.layout.b.b_2.Refreshing) state = com.scwang.smartrefresh.layout.b.b_2.None;
        return this;
    }

    /** finishLoadMore */
    @Override
    public j a() {
        if (state == com.scwang.smartrefresh.layout.b.b_2.Loading) state = com.scwang.smartrefresh.layout.b.b_2.None;
        return this;
    }

    /** finishLoadMore(delayed) */
    @Override
    public j a(int delayed) {
        postDelayed(this::a, delayed);
        return this;
    }

    /** finishRefresh (as declared on the interface) */
    @Override
    public j b() {
        return d();
    }

    /** finishRefresh(delayed) */
    @Override
    public j b(int delayed) {
        postDelayed(this::d, delayed);
        return this;
    }

    // members of the app's interface j the app never calls
    @Override
    public j a(float rate) {
        return this;
    }

    @Override
    public j a(boolean down) {
        return this;
    }

    @Override
    public j b(boolean enable) {
        return this;
    }

    @Override
    public j c(boolean enabled) {
        return this;
    }

    @Override
    public j d(boolean footerFollowWhenNoMoreData) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public f getRefreshFooter() {
        return null;
    }

    @Override
    public com.scwang.smartrefresh.layout.b.b_2 getState() {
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
                if (!dragging && content != null && state == com.scwang.smartrefresh.layout.b.b_2.None
                        && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && refreshListener != null && !canScroll(content, -1)) {
                        state = com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh;
                        dragging = true;
                    } else if (dy < 0 && loadMoreListener != null && !canScroll(content, 1)) {
                        state = com.scwang.smartrefresh.layout.b.b_2.PullUpToLoad;
                        dragging = true;
                    }
                }
                if (dragging) {
                    boolean down = state == com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh;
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
                        state = com.scwang.smartrefresh.layout.b.b_2.None;
                    } else if (state == com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh) {
                        state = com.scwang.smartrefresh.layout.b.b_2.Refreshing;
                        refreshListener.b(this);
                    } else {
                        state = com.scwang.smartrefresh.layout.b.b_2.Loading;
                        loadMoreListener.a(this);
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
