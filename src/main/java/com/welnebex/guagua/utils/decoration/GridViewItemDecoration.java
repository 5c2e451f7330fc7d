/*
 * Sets per-item offsets for a grid list. Every row except the first gets spacing above it, and the
 * last row gets a small fixed bottom gap. Left and right insets are split so that all columns keep
 * equal widths.
 */
package com.welnebex.guagua.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridViewItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//列表项之间的间隔
    private int spanCount;//列数

    public GridViewItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = spacing;
        int frontPosition = parent.getChildLayoutPosition(view) ;//当前条目的位置
        int totalItemCount = state.getItemCount() ;  //获取总数据长度
        if (isFirstRow(frontPosition) ){  //第一行
            outRect.top  = 0 ; //单独设置第一行不需要增加高度
        }
        if (isLastRow(frontPosition , totalItemCount) ){//最后一行 距底部 5
            outRect.bottom = 5 ;//单独设置最后一行 间隔为5
        }

        if (spanCount != Integer.MAX_VALUE) {
            // Each item gives up the same total horizontal inset, (spanCount-1)*spacing/spanCount,
            // shared between its two sides by column. Example: spanCount 3 and spacing 30 give 20,
            // so columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, and every inner gap is
            // 30.
            float itemWidth = 1f * (spanCount - 1) * spacing / spanCount;
            float left = frontPosition % spanCount * (spacing - itemWidth);
            float right = itemWidth - (frontPosition % spanCount) * (spacing - itemWidth);
            outRect.left  = (int) left ;
            outRect.right  = (int) right ;
        }

    }

    boolean isFirstRow(int position ) {
        return (position < spanCount );
    }

    boolean isLastRow(int position  , int totalCount ) {
        return ( (totalCount - position) <= spanCount  );
    }

}
