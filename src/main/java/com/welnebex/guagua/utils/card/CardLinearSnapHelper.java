/*
 * Extends the standard linear snap behaviour with a public switch: while snapDisabled is true, the
 * snap distance is zero, so the list stays where the scroll left it.
 */
package com.welnebex.guagua.utils.card;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return snapDisabled
                ? new int[] {0, 0}
                : super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
