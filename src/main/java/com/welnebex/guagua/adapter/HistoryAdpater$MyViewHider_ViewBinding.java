/*
 * Connects the five views of a reading-history row holder to their layout ids and releases them.
 * The constructor finds each view in source by id, failing if one is missing or of another type,
 * and assigns it to the matching holder field. unbind nulls the same fields and throws on a second
 * call because target is cleared first.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class HistoryAdpater$MyViewHider_ViewBinding implements Unbinder {
  private HistoryAdpater.MyViewHider target;

  @UiThread
  public HistoryAdpater$MyViewHider_ViewBinding(HistoryAdpater.MyViewHider target, View source) {
    this.target = target;

    target.imageHeradUser = Utils.findRequiredViewAsType(source, R.id.image_head_user, "field 'imageHeradUser'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_name_tv, "field 'cartoonNameTv'", TextView.class);
    target.textDirectory = Utils.findRequiredViewAsType(source, R.id.text_directory, "field 'textDirectory'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // keepWatchingTv must be assigned here before the holder constructor registers its click
    // listener, since ButterKnife.bind runs first there.
    target.keepWatchingTv = Utils.findRequiredViewAsType(source, R.id.keep_watching_tv, "field 'keepWatchingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdpater.MyViewHider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeradUser = null;
    target.cartoonNameTv = null;
    target.textDirectory = null;
    target.textTime = null;
    target.keepWatchingTv = null;
  }
}
