/*
 * Binds MyWalletActivity's views by id and wires its five clickable views to onViewClicked,
 * keeping references so unbind can detach them.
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

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWalletActivity target;

  /**
   * Each clickable view is kept in its own field, because unbind must remove its listener after
   * the activity's fields are cleared.
   */
  private View imagLeftBackView;

  private View topUpView;

  private View lineFingerprintView;

  private View payRecordingView;

  private View goldDetailsView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Finds the back button, which must exist, and casts it to ImageView; the message names both
    // the field and the click method for the error case.
    view = Utils.findRequiredView(source, R.id.image_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.image_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // The debouncing listener drops rapid repeat taps before passing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, and have no stored reference
    // here.
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.goldBalanceTv = Utils.findRequiredViewAsType(source, R.id.gold_balance_tv, "field 'goldBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_up_tv, "field 'topUpTv' and method 'onViewClicked'");
    target.topUpTv = Utils.castView(view, R.id.top_up_tv, "field 'topUpTv'", TextView.class);
    topUpView = view;
    // The top-up label forwards its taps the same way; onViewClicked opens top-up only when logged
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageFingerprint = Utils.findRequiredViewAsType(source, R.id.image_fingerprint, "field 'imageFingerprint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_fingerprint, "field 'lineFingerprint' and method 'onViewClicked'");
    target.lineFingerprint = Utils.castView(view, R.id.line_fingerprint, "field 'lineFingerprint'", LinearLayout.class);
    lineFingerprintView = view;
    // Taps on the switch row go to onViewClicked, which toggles automatic purchase.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_pay_recording, "field 'realPayRecording' and method 'onViewClicked'");
    target.realPayRecording = Utils.castView(view, R.id.real_pay_recording, "field 'realPayRecording'", RelativeLayout.class);
    payRecordingView = view;
    // Pay records and gold details share onViewClicked, which opens the record list with a
    // different title and type for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_gold_details, "field 'realGoldDetails' and method 'onViewClicked'");
    target.realGoldDetails = Utils.castView(view, R.id.real_gold_details, "field 'realGoldDetails'", RelativeLayout.class);
    goldDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here instead of clearing views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.goldBalanceTv = null;
    target.topUpTv = null;
    target.imageFingerprint = null;
    target.lineFingerprint = null;
    target.realPayRecording = null;
    target.realGoldDetails = null;

    // Listeners are removed before the references are dropped, so the views stop calling the
    // activity once unbound.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    lineFingerprintView.setOnClickListener(null);
    lineFingerprintView = null;
    payRecordingView.setOnClickListener(null);
    payRecordingView = null;
    goldDetailsView.setOnClickListener(null);
    goldDetailsView = null;

    // The parent binding clears the fields it bound itself last.
    super.unbind();
  }
}
