/*
 * Wires the three views of a directory row holder to their layout views by id and clears them
 * again. The constructor looks up each view in source and stores it in the matching holder field,
 * failing if a view is absent or of another type. unbind nulls those same fields and may run only
 * once.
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

public class DirectoryRecycleAdpater$DirectoryViewHider_ViewBinding implements Unbinder {
  private DirectoryRecycleAdpater.DirectoryViewHider target;

  @UiThread
  public DirectoryRecycleAdpater$DirectoryViewHider_ViewBinding(
      DirectoryRecycleAdpater.DirectoryViewHider target, View source) {
    this.target = target;

    target.imageHeradUser = Utils.findRequiredViewAsType(source, R.id.image_head_user, "field 'imageHeradUser'", ImageView.class);
    target.cartoonDirectoryNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_directory_name_tv, "field 'cartoonDirectoryNameTv'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryRecycleAdpater.DirectoryViewHider target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind call throw
    // here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeradUser = null;
    target.cartoonDirectoryNameTv = null;
    target.textTime = null;
  }
}
