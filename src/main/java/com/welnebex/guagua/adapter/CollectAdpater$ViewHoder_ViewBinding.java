/*
 * Connects the cover, name, tag and line views of a CollectAdpater content row to the fields of
 * CollectAdpater.ViewHoder when ButterKnife.bind runs in that holder's constructor. unbind nulls
 * the same four fields, so the holder no longer refers to the row.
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

public class CollectAdpater$ViewHoder_ViewBinding implements Unbinder {
  private CollectAdpater.ViewHoder target;

  @UiThread
  public CollectAdpater$ViewHoder_ViewBinding(CollectAdpater.ViewHoder target, View source) {
    this.target = target;

    target.narrowCartoonImag = Utils.findRequiredViewAsType(source, R.id.narrowCartoonImag, "field 'narrowCartoonImag'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoonNameTv, "field 'cartoonNameTv'", TextView.class);
    target.cartoonTypeTv = Utils.findRequiredViewAsType(source, R.id.cartoonTypeTv, "field 'cartoonTypeTv'", TextView.class);
    target.itemCartoonLine = Utils.findRequiredViewAsType(source, R.id.item_cartoon_line, "field 'itemCartoonLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdpater.ViewHoder target = this.target;
    // Clearing target before the fields makes any later unbind throw, so the bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.narrowCartoonImag = null;
    target.cartoonNameTv = null;
    target.cartoonTypeTv = null;
    target.itemCartoonLine = null;
  }
}
