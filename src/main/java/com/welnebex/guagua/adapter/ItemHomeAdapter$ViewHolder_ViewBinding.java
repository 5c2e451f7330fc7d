/*
 * Links each view field of an ItemHomeAdapter row holder to its child in the inflated row when
 * ButterKnife.bind runs, and clears those fields again on unbind. The cover image, name, type line
 * and clickable row layout are found by id in one pass.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class ItemHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemHomeAdapter.ViewHolder target;

  @UiThread
  public ItemHomeAdapter$ViewHolder_ViewBinding(ItemHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw here. The quoted text is
    // used only to name the field in that message.
    target.narrowCartoonImag = Utils.findRequiredViewAsType(source, R.id.narrowCartoonImag, "field 'narrowCartoonImag'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoonNameTv, "field 'cartoonNameTv'", TextView.class);
    target.cartoonTypeTv = Utils.findRequiredViewAsType(source, R.id.cartoonTypeTv, "field 'cartoonTypeTv'", TextView.class);
    target.itemCartoonLine = Utils.findRequiredViewAsType(source, R.id.itemCartoonLine, "field 'itemCartoonLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHomeAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a repeat finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.narrowCartoonImag = null;
    target.cartoonNameTv = null;
    target.cartoonTypeTv = null;
    target.itemCartoonLine = null;
  }
}
