/*
 * Spaces the items of a RecyclerView grid by giving each item offsets based on its column
 * (position modulo spanCount) and whether it sits in the first row.
 */
package com.welnebex.guagua.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;//设置的列数
    private int spacing;//间距
    private boolean includeEdge;//是否包含边缘

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        var position = parent.getChildAdapterPosition(view);//获取位置
        var column = position % spanCount;//第几列

        if (includeEdge) {
            // With edges included, each item's right offset plus the next item's left offset
            // equals spacing. For example, with 3 columns and spacing 30, the left/right pairs are
            // 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {//第一行加上上间距
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the outer sides get 0. With 3 columns and spacing 30, the pairs are
            // 0/20, 10/10 and 20/0, so each inner gap is still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // In this mode only rows after the first get a top gap, and there is no bottom gap.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
