/*
 * Wires RegisteredActivity to its layout: it finds each view by id under the given root, stores it
 * in the activity's field, and sends clicks on six of them to target.onViewClicked through
 * debounced listeners. The constructor binds the base part first. unbind clears the activity's
 * fields, removes the six listeners and unbinds the base last. A second unbind on the same
 * instance throws.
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

public class RegisteredActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisteredActivity target;

  /**
   * The six clickable views are also held here, because unbind detaches their listeners after the
   * activity's fields have been set to null.
   */
  private View closeRegisterImagView;

  private View registerClearImag1View;

  private View imageShowAndHideView;

  private View registerOkTvView;

  private View registerProtocolImagView;

  private View registerProtocolTvView;

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    // Base bindings run first, so the views the activity inherits are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted field and method text in its
    // message; castView also throws if the view is not the declared class.
    view = Utils.findRequiredView(source, R.id.close_register_imag, "field 'closeRegisterImag' and method 'onViewClicked'");
    target.closeRegisterImag = Utils.castView(view, R.id.close_register_imag, "field 'closeRegisterImag'", ImageView.class);
    closeRegisterImagView = view;
    // A click right after another debounced click is dropped until the main thread re-enables
    // clicks, so a fast double tap on the register button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_num_edit, "field 'registerPhoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_clear_imag1, "field 'registerClearImag1' and method 'onViewClicked'");
    target.registerClearImag1 = Utils.castView(view, R.id.register_clear_imag1, "field 'registerClearImag1'", ImageView.class);
    registerClearImag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPwdNumEdit = Utils.findRequiredViewAsType(source, R.id.register_pwd_num_edit, "field 'registerPwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_show_and_hide, "field 'imageShowAndHide' and method 'onViewClicked'");
    target.imageShowAndHide = Utils.castView(view, R.id.image_show_and_hide, "field 'imageShowAndHide'", ImageView.class);
    imageShowAndHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_ok_tv, "field 'registerOkTv' and method 'onViewClicked'");
    target.registerOkTv = Utils.castView(view, R.id.register_ok_tv, "field 'registerOkTv'", TextView.class);
    registerOkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_imag, "field 'registerProtocolImag' and method 'onViewClicked'");
    target.registerProtocolImag = Utils.castView(view, R.id.register_protocol_imag, "field 'registerProtocolImag'", ImageView.class);
    registerProtocolImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // register_protocol_tv gets a listener like the others, though the activity's switch has no
    // case for its id.
    view = Utils.findRequiredView(source, R.id.register_protocol_tv, "field 'registerProtocolTv' and method 'onViewClicked'");
    target.registerProtocolTv = Utils.castView(view, R.id.register_protocol_tv, "field 'registerProtocolTv'", TextView.class);
    registerProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerTitleNameTv = Utils.findRequiredViewAsType(source, R.id.register_title_name_tv, "field 'registerTitleNameTv'", TextView.class);
    // The id and the field share the name mUserIdTv; renaming the id in the layout means changing
    // this line.
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.mUserIdTv, "field 'mUserIdTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first marks the binding as unbound before
    // any field is cleared.
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity is null, so code that runs after unbind
    // must not touch them.
    target.closeRegisterImag = null;
    target.registerPhoneNumEdit = null;
    target.registerClearImag1 = null;
    target.registerPwdNumEdit = null;
    target.imageShowAndHide = null;
    target.hintImag = null;
    target.registerOkTv = null;
    target.registerProtocolImag = null;
    target.registerProtocolTv = null;
    target.registerTitleNameTv = null;
    target.mUserIdTv = null;

    // Each listener holds target, so removing them stops the views from keeping the activity
    // reachable.
    closeRegisterImagView.setOnClickListener(null);
    closeRegisterImagView = null;
    registerClearImag1View.setOnClickListener(null);
    registerClearImag1View = null;
    imageShowAndHideView.setOnClickListener(null);
    imageShowAndHideView = null;
    registerOkTvView.setOnClickListener(null);
    registerOkTvView = null;
    registerProtocolImagView.setOnClickListener(null);
    registerProtocolImagView = null;
    registerProtocolTvView.setOnClickListener(null);
    registerProtocolTvView = null;

    // The base is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
