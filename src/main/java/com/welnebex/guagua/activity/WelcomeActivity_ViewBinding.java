/*
 * Binds WelcomeActivity's countdown text view from its layout, failing if the view is missing or
 * is not a TextView. unbind clears that field, and a second unbind throws because target is
 * already null.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    super(target, source);
    this.target = target;

    target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
  }

  @Override
  public void unbind()
  {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_down_tv = null;

    super.unbind();
  }
}
