/*
 * Wires OpenVipActivity to its layout: given a root view, it finds each view id, stores the view
 * in the matching field of the activity, and sends clicks on six of them (the back image, the zfb,
 * wx and wxsdk pay rows, the pay text and the coupon row) to target.onViewClicked. The constructor
 * lets BaseActivity_ViewBinding bind first and then fills this class's fields. unbind undoes that
 * work: it clears the activity's fields, detaches the six listeners and unbinds the base class
 * last. One instance supports one bind-then-unbind cycle, since a second unbind throws.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class OpenVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; a null here is how a repeated unbind is detected.
   */
  private OpenVipActivity target;

  /**
   * This and the other five *View fields keep the clickable views apart from the activity's
   * fields, so unbind can still reach them to detach listeners after the activity's fields have
   * been set to null.
   */
  private View imagLeftBackView;

  private View zfbPayRelaView;

  private View wxPayRelaView;

  private View payTvView;

  private View wxSdkpayRelaView;

  private View couponRelaIdView;

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    // The base binding runs first, so any views it binds are in place before this class's lookups
    // run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source; the
    // quoted text names the field and handler, so that message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, so a change of view type in the
    // layout fails here at bind time rather than later inside the activity.
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click until
    // the main thread re-enables clicks, so a fast double tap reaches onViewClicked once. All six
    // clickable views share this handler and pass the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; views bound this way
    // get no listener, so they need no separate View field.
    target.vipTopname = Utils.findRequiredViewAsType(source, R.id.vip_topname, "field 'vipTopname'", TextView.class);
    target.vipUserHeradImg = Utils.findRequiredViewAsType(source, R.id.vip_user_herad_img, "field 'vipUserHeradImg'", ImageView.class);
    target.vipUserNameTv = Utils.findRequiredViewAsType(source, R.id.vip_user_name_tv, "field 'vipUserNameTv'", TextView.class);
    target.vipPromptTv = Utils.findRequiredViewAsType(source, R.id.vip_prompt_tv, "field 'vipPromptTv'", TextView.class);
    target.topUserDataRelative = Utils.findRequiredViewAsType(source, R.id.top_user_data_relative, "field 'topUserDataRelative'", RelativeLayout.class);
    target.vipGoldRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_gold_recyclerview, "field 'vipGoldRecyclerview'", RecyclerView.class);
    target.vipPayRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_pay_recyclerview, "field 'vipPayRecyclerview'", RecyclerView.class);
    target.zfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfbTv'", TextView.class);
    target.zfbCheckPay = Utils.findRequiredViewAsType(source, R.id.zfb_check_pay, "field 'zfbCheckPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zfb_pay_rela, "field 'zfbPayRela' and method 'onViewClicked'");
    target.zfbPayRela = Utils.castView(view, R.id.zfb_pay_rela, "field 'zfbPayRela'", RelativeLayout.class);
    zfbPayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    target.wxCheckPay = Utils.findRequiredViewAsType(source, R.id.wx_check_pay, "field 'wxCheckPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_pay_rela, "field 'wxPayRela' and method 'onViewClicked'");
    target.wxPayRela = Utils.castView(view, R.id.wx_pay_rela, "field 'wxPayRela'", RelativeLayout.class);
    wxPayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", TextView.class);
    target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.discount_amount_tv, "field 'discountAmountTv'", TextView.class);
    target.agreementPromptTv = Utils.findRequiredViewAsType(source, R.id.agreement_prompt_tv, "field 'agreementPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRelative = Utils.findRequiredViewAsType(source, R.id.bottom_relative, "field 'bottomRelative'", RelativeLayout.class);
    target.payTypeLine = Utils.findRequiredViewAsType(source, R.id.pay_type_line, "field 'payTypeLine'", LinearLayout.class);
    target.wxsdkTv = Utils.findRequiredViewAsType(source, R.id.wxsdk_tv, "field 'wxsdkTv'", TextView.class);
    target.wxsdkCheckPay = Utils.findRequiredViewAsType(source, R.id.wxsdk_check_pay, "field 'wxsdkCheckPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wxsdk_pay_rela, "field 'wxSdkpayRela' and method 'onViewClicked'");
    target.wxSdkpayRela = Utils.castView(view, R.id.wxsdk_pay_rela, "field 'wxSdkpayRela'", RelativeLayout.class);
    wxSdkpayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xsyhTv = Utils.findRequiredViewAsType(source, R.id.xsyh_tv, "field 'xsyhTv'", TextView.class);
    // The field name mTip1 and the id img_tip1 differ; binding goes by id, so renaming either one
    // means changing this line too.
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.img_tip1, "field 'mTip1'", ImageView.class);
    target.couponDescriptionTv = Utils.findRequiredViewAsType(source, R.id.coupon_description_tv, "field 'couponDescriptionTv'", TextView.class);
    target.couponTimeTv = Utils.findRequiredViewAsType(source, R.id.coupon_time_tv, "field 'couponTimeTv'", TextView.class);
    target.couponLin = Utils.findRequiredViewAsType(source, R.id.coupon_lin, "field 'couponLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_rela_id, "field 'couponRelaId' and method 'onViewClicked'");
    target.couponRelaId = Utils.castView(view, R.id.coupon_rela_id, "field 'couponRelaId'", RelativeLayout.class);
    couponRelaIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // activity's views while this binding already counts as unbound.
    OpenVipActivity target = this.target;
    // A second unbind on the same instance fails here instead of running into null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to the view tree; any read
    // of these fields after unbind finds null.
    target.imagLeftBack = null;
    target.vipTopname = null;
    target.vipUserHeradImg = null;
    target.vipUserNameTv = null;
    target.vipPromptTv = null;
    target.topUserDataRelative = null;
    target.vipGoldRecyclerview = null;
    target.vipPayRecyclerview = null;
    target.zfbTv = null;
    target.zfbCheckPay = null;
    target.zfbPayRela = null;
    target.wxTv = null;
    target.wxCheckPay = null;
    target.wxPayRela = null;
    target.payAmountTv = null;
    target.discountAmountTv = null;
    target.agreementPromptTv = null;
    target.payTv = null;
    target.bottomRelative = null;
    target.payTypeLine = null;
    target.wxsdkTv = null;
    target.wxsdkCheckPay = null;
    target.wxSdkpayRela = null;
    target.xsyhTv = null;
    target.mTip1 = null;
    target.couponDescriptionTv = null;
    target.couponTimeTv = null;
    target.couponLin = null;
    target.couponRelaId = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    zfbPayRelaView.setOnClickListener(null);
    zfbPayRelaView = null;
    wxPayRelaView.setOnClickListener(null);
    wxPayRelaView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    wxSdkpayRelaView.setOnClickListener(null);
    wxSdkpayRelaView = null;
    couponRelaIdView.setOnClickListener(null);
    couponRelaIdView = null;

    // The base class is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
