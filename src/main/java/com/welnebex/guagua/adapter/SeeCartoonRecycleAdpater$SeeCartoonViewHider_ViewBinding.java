/*
 * Attaches the row holder's page image view from an inflated row and later detaches it. The
 * constructor looks up R.id.sub_seecartoon_imag in source and stores it in the holder. unbind
 * clears that field and this binding's target.
 */
package com.welnebex.guagua.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welnebex.guagua.R;

public class SeeCartoonRecycleAdpater$SeeCartoonViewHider_ViewBinding implements Unbinder {
  private SeeCartoonRecycleAdpater.SeeCartoonViewHider target;

  @UiThread
  public SeeCartoonRecycleAdpater$SeeCartoonViewHider_ViewBinding(SeeCartoonRecycleAdpater.SeeCartoonViewHider target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view found there is not
    // a SubsamplingScaleImageView.
    target.subSeecartoonImag = Utils.findRequiredViewAsType(source, R.id.sub_seecartoon_imag, "field 'subSeecartoonImag'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeCartoonRecycleAdpater.SeeCartoonViewHider target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subSeecartoonImag = null;
  }
}
