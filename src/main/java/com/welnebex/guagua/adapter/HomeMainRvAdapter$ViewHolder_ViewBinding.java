/*
 * Binds the title, more-link and nested list views of a home-section holder to their layout ids
 * and clears them again. Each lookup fails if the id is missing or the view has another type.
 * unbind nulls the three fields and rejects a second call.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class HomeMainRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMainRvAdapter.ViewHolder target;

  @UiThread
  public HomeMainRvAdapter$ViewHolder_ViewBinding(HomeMainRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.homeTypeId = Utils.findRequiredViewAsType(source, R.id.home_type_id, "field 'homeTypeId'", TextView.class);
    target.moreTvId = Utils.findRequiredViewAsType(source, R.id.more_tv_id, "field 'moreTvId'", TextView.class);
    target.recyclerHomeCartoon = Utils.findRequiredViewAsType(source, R.id.recycler_home_cartoon, "field 'recyclerHomeCartoon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the next unbind throw.
    this.target = null;

    target.homeTypeId = null;
    target.moreTvId = null;
    target.recyclerHomeCartoon = null;
  }
}
