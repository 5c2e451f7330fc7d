/*
 * Attaches the four views of a recommended-comic row to the holder's fields and later detaches
 * them. The constructor looks each view up by id in source. unbind clears those fields and drops
 * the target.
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

public class YouLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YouLikeAdapter.ViewHolder target;

  @UiThread
  public YouLikeAdapter$ViewHolder_ViewBinding(YouLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found there has another class,
    // so row inflation fails early.
    target.narrowCartoonImag = Utils.findRequiredViewAsType(source, R.id.narrow_cartoon_imag, "field 'narrowCartoonImag'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_name_tv, "field 'cartoonNameTv'", TextView.class);
    target.cartoonTypeTv = Utils.findRequiredViewAsType(source, R.id.cartoon_type_tv, "field 'cartoonTypeTv'", TextView.class);
    target.itemCartoonLine = Utils.findRequiredViewAsType(source, R.id.item_cartoon_line, "field 'itemCartoonLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call throws IllegalStateException, so a binding
    // is released only once.
    this.target = null;

    target.narrowCartoonImag = null;
    target.cartoonNameTv = null;
    target.cartoonTypeTv = null;
    target.itemCartoonLine = null;
  }
}
