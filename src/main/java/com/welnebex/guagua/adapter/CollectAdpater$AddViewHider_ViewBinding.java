/*
 * Connects the add-button container of a CollectAdpater.AddViewHider to its field when
 * ButterKnife.bind runs in that holder's constructor, and clears it on unbind.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class CollectAdpater$AddViewHider_ViewBinding implements Unbinder {
  private CollectAdpater.AddViewHider target;

  @UiThread
  public CollectAdpater$AddViewHider_ViewBinding(CollectAdpater.AddViewHider target,
      View source) {
    this.target = target;

    // The container is required and must be a LinearLayout, or binding fails with an error naming
    // the quoted field.
    target.addCartoonRelative = Utils.findRequiredViewAsType(source, R.id.add_cartoon_relative, "field 'addCartoonRelative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdpater.AddViewHider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCartoonRelative = null;
  }
}
