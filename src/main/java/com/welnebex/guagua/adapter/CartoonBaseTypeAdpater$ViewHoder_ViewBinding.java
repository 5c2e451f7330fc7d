/*
 * Connects the single type label of a CartoonBaseTypeAdpater.ViewHoder to its field when
 * ButterKnife.bind runs in that holder's constructor, and clears it on unbind.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class CartoonBaseTypeAdpater$ViewHoder_ViewBinding implements Unbinder {
  private CartoonBaseTypeAdpater.ViewHoder target;

  @UiThread
  public CartoonBaseTypeAdpater$ViewHoder_ViewBinding(CartoonBaseTypeAdpater.ViewHoder target,
      View source) {
    this.target = target;

    target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonBaseTypeAdpater.ViewHoder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewType = null;
  }
}
