/*
 * Connects UpDateActivity's annotated fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor resolves every id from the source view and fails if a
 * required view is absent or has the wrong type. It keeps the four clickable views so their
 * listeners can be removed later. unbind may run only once: it clears the activity's fields and
 * listeners, then lets the base binding release its own.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class UpDateActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Held so unbind can reach the activity; it is null after unbinding, which is what makes a
   * second unbind throw.
   */
  private UpDateActivity target;

  /**
   * These four views carry click listeners and are kept only so unbind can detach them.
   */
  private View closeView;
  private View oldPwdEyeView;
  private View newPwdEyeView;
  private View submitView;

  @UiThread
  public UpDateActivity_ViewBinding(UpDateActivity target, View source) {
    super(target, source);
    this.target = target;

    // The description names both the field and the method, so a missing or mistyped view reports
    // which binding failed.
    View view = Utils.findRequiredView(source, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag' and method 'onViewClicked'");
    target.closeForgetpwdImag = Utils.castView(view, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag'", ImageView.class);
    closeView = view;
    // Clicks go through a debouncing listener, which drops a tap arriving while an earlier one is
    // still being handled; every listener forwards the clicked view so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });

    // Views without click handlers are only looked up and type-checked; no other reference to them
    // is kept.
    target.updatePhoneNumTv = Utils.findRequiredViewAsType(source, R.id.update_phone_num_tv, "field 'updatePhoneNumTv'", TextView.class);
    target.oldpwdNumEdit = Utils.findRequiredViewAsType(source, R.id.oldpwd_num_edit, "field 'oldpwdNumEdit'", EditText.class);

    view = Utils.findRequiredView(source, R.id.imageShow_old, "field 'imageShowOld' and method 'onViewClicked'");
    target.imageShowOld = Utils.castView(view, R.id.imageShow_old, "field 'imageShowOld'", ImageView.class);
    oldPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });

    target.newpwdNumEdit = Utils.findRequiredViewAsType(source, R.id.newpwd_num_edit, "field 'newpwdNumEdit'", EditText.class);

    view = Utils.findRequiredView(source, R.id.imageShow_newpwd, "field 'imageShowNewpwd' and method 'onViewClicked'");
    target.imageShowNewpwd = Utils.castView(view, R.id.imageShow_newpwd, "field 'imageShowNewpwd'", ImageView.class);
    newPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });

    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.updatepwd_ok_tv, "field 'updatepwdOkTv' and method 'onViewClicked'");
    target.updatepwdOkTv = Utils.castView(view, R.id.updatepwd_ok_tv, "field 'updatepwdOkTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind()
  {
    UpDateActivity target = this.target;
    // Guards against a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views of a layout it no longer uses.
    target.closeForgetpwdImag = null;
    target.updatePhoneNumTv = null;
    target.oldpwdNumEdit = null;
    target.imageShowOld = null;
    target.newpwdNumEdit = null;
    target.imageShowNewpwd = null;
    target.hintImag = null;
    target.updatepwdOkTv = null;

    // Listeners are detached before the view references are dropped, so the anonymous listeners,
    // which reference the activity, are no longer reachable from the views.
    closeView.setOnClickListener(null);
    closeView = null;
    oldPwdEyeView.setOnClickListener(null);
    oldPwdEyeView = null;
    newPwdEyeView.setOnClickListener(null);
    newPwdEyeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
