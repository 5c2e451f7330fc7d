/*
 * Reserves space under every row and paints a filled band there, spanning the list's width inside
 * its horizontal padding.
 */
package com.welnebex.guagua.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height (px) and colour under each row of a vertical list. Callers pass the
 * colour without alpha (0xF6F6F6), so it is drawn opaque.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int height, int color) {
        this.height = height;
        // For example, 0xF6F6F6 becomes 0xFFF6F6F6; any alpha bits a caller passes end up set to
        // opaque.
        paint.setColor(0xFF000000 | color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row, the last included, gets the bottom offset.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn; each band starts at the child's bottom, so height 2
        // and a row ending at y 100 fill 100 to 102.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
