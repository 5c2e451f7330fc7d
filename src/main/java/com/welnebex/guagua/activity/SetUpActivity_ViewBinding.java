/*
 * Finds each view of the SetUpActivity layout in source by id, checks its class and stores it in
 * the activity's field, and sends taps on ten of those views to onViewClicked. The ten clickable
 * ids match the @OnClick list on SetUpActivity, and the field names match its @BindView fields.
 * The constructor binds after the base binding has run. unbind clears the activity fields,
 * detaches the listeners and then releases the base, and it can run only once.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class SetUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Target activity. It is cleared in unbind, where null also marks a binding that is already
   * unbound.
   */
  private SetUpActivity bindingTarget;

  /**
   * Each kept view is a raw click source, held only so unbind can remove its listener after the
   * activity's field is gone.
   */
  private View imagLeftBackView;

  private View realUpdatePassView;

  private View realClearCacheView;

  private View realTuisongView;

  private View realAboutView;

  private View signOutTvView;

  private View feedbackRelativeView;

  private View realBindingPhoneView;

  private View lineAppUpdateVersionView;

  private View realSwitchAccountView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    // The base fields are bound before any of this screen's own.
    super(target, source);

    this.bindingTarget = target;

    View view;
    // The back button is looked up by the id image, the same id onViewClicked switches on to call
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.image, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.image, "field 'imagLeftBack'", ImageView.class);
    this.imagLeftBackView = view;
    // Debounced, so a second tap before the first has been released on the main thread is ignored,
    // and a double tap on sign-out or check-update acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, so the activity's switch on getId decides the action.
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use the combined lookup-and-cast call and get no kept view.
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.real_update_pass, "field 'realUpdatePass' and method 'onViewClicked'");
    target.realUpdatePass = Utils.castView(view, R.id.real_update_pass, "field 'realUpdatePass'", RelativeLayout.class);
    this.realUpdatePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCacheSize = Utils.findRequiredViewAsType(source, R.id.text_cache_size, "field 'textCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_clear_cache, "field 'realClearCache' and method 'onViewClicked'");
    target.realClearCache = Utils.castView(view, R.id.real_clear_cache, "field 'realClearCache'", RelativeLayout.class);
    this.realClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_tuisong, "field 'realTuisong' and method 'onViewClicked'");
    target.realTuisong = Utils.castView(view, R.id.real_tuisong, "field 'realTuisong'", RelativeLayout.class);
    this.realTuisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_about, "field 'realAbout' and method 'onViewClicked'");
    target.realAbout = Utils.castView(view, R.id.real_about, "field 'realAbout'", RelativeLayout.class);
    this.realAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its underscore name, so the activity field must be named sign_out_tv
    // exactly.
    view = Utils.findRequiredView(source, R.id.sign_out_tv, "field 'sign_out_tv' and method 'onViewClicked'");
    target.sign_out_tv = Utils.castView(view, R.id.sign_out_tv, "field 'sign_out_tv'", TextView.class);
    this.signOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_feedback, "field 'feedbackRelative' and method 'onViewClicked'");
    target.feedbackRelative = Utils.castView(view, R.id.relative_feedback, "field 'feedbackRelative'", RelativeLayout.class);
    this.feedbackRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textBindingPhone = Utils.findRequiredViewAsType(source, R.id.text_binding_phone, "field 'textBindingPhone'", TextView.class);
    // The arrow image is bound without a listener, so it has no kept view to clean up.
    target.rightImag = Utils.findRequiredViewAsType(source, R.id.imag_right, "field 'rightImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.real_binding_phone, "field 'realBindingPhone' and method 'onViewClicked'");
    target.realBindingPhone = Utils.castView(view, R.id.real_binding_phone, "field 'realBindingPhone'", RelativeLayout.class);
    this.realBindingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAppVersion = Utils.findRequiredViewAsType(source, R.id.text_app_version, "field 'textAppVersion'", TextView.class);
    // Only the id line_app_update has to match the layout; the field lineAppUpdateVersion takes
    // its name from the activity.
    view = Utils.findRequiredView(source, R.id.line_app_update, "field 'lineAppUpdateVersion' and method 'onViewClicked'");
    target.lineAppUpdateVersion = Utils.castView(view, R.id.line_app_update, "field 'lineAppUpdateVersion'", LinearLayout.class);
    this.lineAppUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_switch_account, "field 'realSwitchAccount' and method 'onViewClicked'");
    target.realSwitchAccount = Utils.castView(view, R.id.real_switch_account, "field 'realSwitchAccount'", RelativeLayout.class);
    this.realSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep using the activity after the field is cleared.
    SetUpActivity target = this.bindingTarget;
    // A second unbind throws instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bindingTarget = null;

    // All sixteen fields are nulled, so the activity holds no view after unbinding.
    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBg = null;
    target.realUpdatePass = null;
    target.textCacheSize = null;
    target.realClearCache = null;
    target.realTuisong = null;
    target.realAbout = null;
    target.sign_out_tv = null;
    target.feedbackRelative = null;
    target.textBindingPhone = null;
    target.rightImag = null;
    target.realBindingPhone = null;
    target.textAppVersion = null;
    target.lineAppUpdateVersion = null;
    target.realSwitchAccount = null;

    // Listeners come off through the kept views because the activity fields are already null.
    this.imagLeftBackView.setOnClickListener(null);
    this.imagLeftBackView = null;
    this.realUpdatePassView.setOnClickListener(null);
    this.realUpdatePassView = null;
    this.realClearCacheView.setOnClickListener(null);
    this.realClearCacheView = null;
    this.realTuisongView.setOnClickListener(null);
    this.realTuisongView = null;
    this.realAboutView.setOnClickListener(null);
    this.realAboutView = null;
    this.signOutTvView.setOnClickListener(null);
    this.signOutTvView = null;
    this.feedbackRelativeView.setOnClickListener(null);
    this.feedbackRelativeView = null;
    this.realBindingPhoneView.setOnClickListener(null);
    this.realBindingPhoneView = null;
    this.lineAppUpdateVersionView.setOnClickListener(null);
    this.lineAppUpdateVersionView = null;
    this.realSwitchAccountView.setOnClickListener(null);
    this.realSwitchAccountView = null;

    // Base views are released last, the reverse of the constructor.
    super.unbind();
  }
}
