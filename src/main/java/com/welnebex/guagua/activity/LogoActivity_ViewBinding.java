/*
 * Connects LogoActivity's nine view fields to its layout through ButterKnife's Utils lookups and
 * routes clicks on six of them to onViewClicked. The constructor binds the base class first. It
 * then finds each id in order, casts it to its field type and, for clickable views, keeps the view
 * so unbind can detach the listener. unbind clears all nine fields, removes the six listeners and
 * finally unbinds the base class. A second unbind call throws.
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

public class LogoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value here marks bindings that are already cleared.
   */
  private LogoActivity target;

  /**
   * This field and the five view fields below exist only so unbind can remove their click
   * listeners.
   */
  private View closeImagView;

  private View forgetPwdTvView;

  private View clearImagView;

  private View imageShowAndHideView;

  private View logoTvView;

  private View registerAccountTvView;

  @UiThread
  public LogoActivity_ViewBinding(final LogoActivity target, View source) {
    // The base-class views are bound before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and onViewClicked, so a missing or wrongly typed view
    // produces an error that points to both uses.
    view = Utils.findRequiredView(source, R.id.closeImag, "field 'closeImag' and method 'onViewClicked'");
    target.closeImag = Utils.castView(view, R.id.closeImag, "field 'closeImag'", ImageView.class);
    closeImagView = view;
    // Every click is forwarded through the DebouncingOnClickListener to onViewClicked, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwdTv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forgetPwdTv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone input is bound without a listener because only its text is read.
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumEdit, "field 'phoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearImag, "field 'clearImag' and method 'onViewClicked'");
    target.clearImag = Utils.castView(view, R.id.clearImag, "field 'clearImag'", ImageView.class);
    clearImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdNumEdit = Utils.findRequiredViewAsType(source, R.id.pwdNumEdit, "field 'pwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageShowAndHide, "field 'imageShowAndHide' and method 'onViewClicked'");
    target.imageShowAndHide = Utils.castView(view, R.id.imageShowAndHide, "field 'imageShowAndHide'", ImageView.class);
    imageShowAndHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hintImag is bound as a field only and gets no click handling.
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hintImag, "field 'hintImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.logoTv, "field 'logoTv' and method 'onViewClicked'");
    target.logoTv = Utils.castView(view, R.id.logoTv, "field 'logoTv'", TextView.class);
    logoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerAccountTv, "field 'registerAccountTv' and method 'onViewClicked'");
    target.registerAccountTv = Utils.castView(view, R.id.registerAccountTv, "field 'registerAccountTv'", TextView.class);
    registerAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoActivity target = this.target;
    // Calling unbind again after bindings are cleared fails here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImag = null;
    target.forgetPwdTv = null;
    target.phoneNumEdit = null;
    target.clearImag = null;
    target.pwdNumEdit = null;
    target.imageShowAndHide = null;
    target.hintImag = null;
    target.logoTv = null;
    target.registerAccountTv = null;

    // Listeners are detached so the retained views stop calling into the finished activity.
    closeImagView.setOnClickListener(null);
    closeImagView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    clearImagView.setOnClickListener(null);
    clearImagView = null;
    imageShowAndHideView.setOnClickListener(null);
    imageShowAndHideView = null;
    logoTvView.setOnClickListener(null);
    logoTvView = null;
    registerAccountTvView.setOnClickListener(null);
    registerAccountTvView = null;

    // The base class unbinds last, after this subclass's fields and listeners are cleared.
    super.unbind();
  }
}
