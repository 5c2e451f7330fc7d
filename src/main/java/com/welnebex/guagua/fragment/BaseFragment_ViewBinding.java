/*
 * Binds and unbinds BaseFragment's title_null. The constructor finds R.id.title_null in the source
 * view and fails if it is missing, and unbind clears the field.
 */
package com.welnebex.guagua.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.title_null = Utils.findRequiredView(source, R.id.title_null, "field 'title_null'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_null = null;
  }
}
