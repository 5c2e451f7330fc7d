/*
 * Binds MainActivity's frame, bottom bar and main view by id when the layout is attached, and
 * clears them again on unbind.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welnebex.guagua.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loanFrame = Utils.findRequiredViewAsType(source, R.id.loan_frame, "field 'loanFrame'", FrameLayout.class);
    target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
    target.viewMain = Utils.findRequiredView(source, R.id.view_main, "field 'viewMain'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanFrame = null;
    target.bottom_navigation_bar = null;
    target.viewMain = null;

    super.unbind();
  }
}
