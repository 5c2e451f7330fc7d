/*
 * Every vertical scroll change, and every change of the bar view or its colour, goes through
 * applyAlpha. applyAlpha turns the scroll offset into an alpha, paints the bar view and tells the
 * listener. Touch handling is separate and works only while a pull-zoom view is set. It uses
 * downY, shared across MOVE events, to measure how far the finger has pulled past the top. It
 * scales that view up while the content sits at the top and animates it back on release. The views
 * and listener are optional: each step checks for null.
 */
package com.welnebex.guagua.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that fades a title bar in as it scrolls: the bar's background gets the trans colour
 * with an alpha of 0 (top) to 255 (scrolled by the height of the pull-zoom view), and the listener
 * is told that alpha. Pulling down at the top enlarges the pull-zoom view until released.
 */
public class TranslucentScrollView extends ScrollView {

    public interface TranslucentChangedListener {
        void onTranslucentChanged(int transAlpha);
    }

    private TranslucentChangedListener translucentChangedListener;
    private View transView;
    private View zoomView;
    private int transColor = Color.WHITE;
    /**
     * Finger Y at the first MOVE seen while the content is at the top; -1 means not yet captured.
     * It is cleared only on UP or CANCEL.
     */
    private float downY = -1;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener listener) {
        this.translucentChangedListener = listener;
    }

    public void setTransView(View transView) {
        this.transView = transView;
        applyAlpha(getScrollY());
    }

    public void setTransColor(int color) {
        this.transColor = color;
        applyAlpha(getScrollY());
    }

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        applyAlpha(t);
    }

    private void applyAlpha(int scrollY) {
        // Falls back to 300 px while the zoom view is missing or not yet laid out (height 0), so
        // the division below never divides by zero.
        int range = zoomView != null && zoomView.getHeight() > 0 ? zoomView.getHeight() : 300;
        // Integer maths, clamped. For example, with a 600 px zoom view and scrollY 300, 76500 /
        // 600 = 127. Any overscroll below 0 gives 0, and anything past 600 gives 255. Only the
        // colour's RGB is kept; its own alpha is replaced.
        int alpha = Math.max(0, Math.min(255, scrollY * 255 / range));
        if (transView != null) {
            transView.setBackgroundColor(Color.argb(alpha, Color.red(transColor), Color.green(transColor), Color.blue(transColor)));
        }
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(alpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // The pull is measured from where the finger was when the top was reached,
                        // not from ACTION_DOWN. So a drag that scrolls up to the top and keeps
                        // going starts the zoom at zero.
                        if (downY < 0) downY = ev.getY();
                        float pull = ev.getY() - downY;
                        if (pull > 0 && zoomView.getHeight() > 0) {
                            // The scale grows linearly to at most 1.5. For example, a 200 px pull
                            // on a 400 px view gives 1 + 200/800 = 1.25. Pulls longer than the
                            // view's height are capped.
                            float scale = 1 + Math.min(pull, zoomView.getHeight()) / (2f * zoomView.getHeight());
                            zoomView.setPivotY(0);
                            zoomView.setScaleX(scale);
                            zoomView.setScaleY(scale);
                            // Consuming the event keeps ScrollView from also handling this move
                            // while the view is zoomed. Upward pulls (pull ≤ 0) fall through to
                            // normal scrolling.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    // Resetting downY lets the next gesture capture a fresh start point. The 200
                    // ms animation returns the view to normal size, then the event still reaches
                    // ScrollView.
                    zoomView.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
