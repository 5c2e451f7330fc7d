/*
 * Butterknife view binding for ForgetPasswordActivity. Five views get a debouncing click listener
 * that passes the clicked view to onViewClicked, whose switch on its id picks the action. The two
 * edit boxes and the hint image are only looked up and assigned. unbind nulls every field,
 * detaches the five listeners and then hands off to the base binding, and it may run only once.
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

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  /**
   * This and the next four views are kept only so unbind can remove their click listeners.
   */
  private View closeView;

  private View clearView;

  private View captchaView;

  private View toggleView;

  private View okView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // The same local view variable is reused for each clickable lookup before it is cast into the
    // typed field.
    View view = Utils.findRequiredView(source, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag' and method 'onViewClicked'");
    target.closeForgetpwdImag = Utils.castView(view, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through is what lets the activity's switch on view.getId() tell the five
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are looked up and cast in one step.
    target.forgetpwdPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.forgetpwd_phone_num_edit, "field 'forgetpwdPhoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_clear_imag1, "field 'forgetpwdClearImag1' and method 'onViewClicked'");
    target.forgetpwdClearImag1 = Utils.castView(view, R.id.forgetpwd_clear_imag1, "field 'forgetpwdClearImag1'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpwdCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.forgetpwd_captcha_edit, "field 'forgetpwdCaptchaEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_captcha_tv, "field 'forgetpwdCaptchaTv' and method 'onViewClicked'");
    target.forgetpwdCaptchaTv = Utils.castView(view, R.id.forgetpwd_captcha_tv, "field 'forgetpwdCaptchaTv'", TextView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpwdNumEdit = Utils.findRequiredViewAsType(source, R.id.forgetpwd_num_edit, "field 'forgetpwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_show_and_hide_forgetpwd, "field 'imageShowAndHideForgetpwd' and method 'onViewClicked'");
    target.imageShowAndHideForgetpwd = Utils.castView(view, R.id.image_show_and_hide_forgetpwd, "field 'imageShowAndHideForgetpwd'", ImageView.class);
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_ok_tv, "field 'forgetpwdOkTv' and method 'onViewClicked'");
    target.forgetpwdOkTv = Utils.castView(view, R.id.forgetpwd_ok_tv, "field 'forgetpwdOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeForgetpwdImag = null;
    target.forgetpwdPhoneNumEdit = null;
    target.forgetpwdClearImag1 = null;
    target.forgetpwdCaptchaEdit = null;
    target.forgetpwdCaptchaTv = null;
    target.forgetpwdNumEdit = null;
    target.imageShowAndHideForgetpwd = null;
    target.hintImag = null;
    target.forgetpwdOkTv = null;

    // Each listener is removed and its view reference dropped, so none of the views keep the
    // activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
