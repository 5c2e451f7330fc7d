/*
 * Inflates one layout holding two alternative bars into this FrameLayout and keeps both as public
 * fields, so the owner can switch their visibility. setData gives both bars the same title and the
 * same button callbacks, so whichever bar is visible behaves alike. applyStyle sets the text
 * colours of both bars and leaves the transparent one showing. Call it after inflation and before
 * the owner starts toggling. setStatusBarHeight pushes the content below the status bar.
 */
package com.welnebex.guagua.utils.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnebex.guagua.R;

/**
 * The home title bar: a transparent style (light text over the banner) and an opaque style (dark
 * text on the bar colour), each with a title and search, VIP and refresh buttons. The owner shows
 * one or the other as the page scrolls.
 */
public class TranslucentToolBar extends FrameLayout {
    public View layoutTransparent;
    public View layoutOpaque;

    public TranslucentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes both bars its children; the findViewById calls below need
        // that.
        LayoutInflater.from(context).inflate(R.layout.toolbar_translucent, this, true);
        layoutTransparent = findViewById(R.id.layout_transparent);
        layoutOpaque = findViewById(R.id.layout_opaque);
    }

    public void setData(String title, Activity activity, ToolBarListener listener) {
        for (View layout : new View[]{layoutTransparent, layoutOpaque}) {
            ((TextView) layout.findViewById(R.id.toolbar_title)).setText(title);
            // The lambdas read listener only at click time. It must be non-null by then.
            layout.findViewById(R.id.toolbar_search).setOnClickListener(v -> listener.onSearchClick());
            layout.findViewById(R.id.toolbar_vip).setOnClickListener(v -> listener.onVipClick());
            layout.findViewById(R.id.toolbar_refresh).setOnClickListener(v -> listener.onRefreshClick());
        }
    }

    public void applyStyle() {
        layoutTransparent.setBackgroundColor(Color.TRANSPARENT);
        setTextColor(layoutTransparent, Color.WHITE);
        setTextColor(layoutOpaque, getResources().getColor(R.color.text_dark));
        layoutTransparent.setVisibility(VISIBLE);
        layoutOpaque.setVisibility(GONE);
    }

    private void setTextColor(View layout, int color) {
        // Each id is cast to TextView, so the search, VIP and refresh controls must be TextViews
        // in both layouts or this throws ClassCastException.
        for (int id : new int[]{R.id.toolbar_title, R.id.toolbar_search, R.id.toolbar_vip, R.id.toolbar_refresh}) {
            ((TextView) layout.findViewById(id)).setTextColor(color);
        }
    }

    public void setStatusBarHeight(int px) {
        // Replaces only the top padding and keeps the other three, so calling it again with a new
        // height does not add up.
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
    }
}
