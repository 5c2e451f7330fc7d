/*
 * Binds MyFragment's views from its root view onto the fragment's fields and routes clicks on
 * eleven of them to MyFragment.onViewClicked. The constructor first lets BaseFragment_ViewBinding
 * bind its share. It then looks up each id in source, either typed in one call or found and then
 * cast, so a missing id or wrong widget type fails right there. Each clickable view is also kept
 * in a private field so that unbind can detach its listener. unbind clears every field it set,
 * then calls the base unbind, and may run only once per binding.
 */
package com.welnebex.guagua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MyFragment target;

  /**
   * This and the ten fields like it each hold one clickable view from the constructor, so unbind
   * can remove that view's listener without searching source again.
   */
  private View view2131231100;

  private View view2131231078;

  private View view2131230874;

  private View view2131230949;

  private View view2131230995;

  private View view2131231347;

  private View view2131231199;

  private View view2131231032;

  private View view2131231095;

  private View view2131230872;

  private View view2131231134;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    // Runs first so the base fields are bound before any field of this class; a lookup failure in
    // the base stops construction before anything here is touched.
    super(target, source);

    this.target = target;

    // A single local reused for each clickable view, taking it from findRequiredView through
    // castView to the stored field.
    View view;
    // findRequiredViewAsType finds the id and casts it in one step; the quoted text names the
    // field so a failure message points at the binding that broke.
    target.userHeradImag = Utils.findRequiredViewAsType(source, R.id.user_herad_imag, "field 'userHeradImag'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.imagVip = Utils.findRequiredViewAsType(source, R.id.imag_vip, "field 'imagVip'", ImageView.class);
    target.vipLinearId = Utils.findRequiredViewAsType(source, R.id.vip_linear_id, "field 'vipLinearId'", LinearLayout.class);
    target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_money_tv, "field 'couponMoneyTv'", TextView.class);
    // Found without a type so it can get both a field value and a listener; the message names the
    // field and the method because either binding needs this view.
    view = Utils.findRequiredView(source, R.id.order_line_imag, "field 'orderLineImag' and method 'onViewClicked'");
    target.orderLineImag = Utils.castView(view, R.id.order_line_imag, "field 'orderLineImag'", LinearLayout.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view later.
    view2131231100 = view;
    // ButterKnife's debouncing listener drops a click that follows another debounced click before
    // the main thread re-enables them, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked with the clicked view p0, so MyFragment
        // has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_line, "field 'myCouponLine' and method 'onViewClicked'");
    target.myCouponLine = Utils.castView(view, R.id.my_coupon_line, "field 'myCouponLine'", LinearLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_task_line, "field 'dailyTaskLine' and method 'onViewClicked'");
    target.dailyTaskLine = Utils.castView(view, R.id.daily_task_line, "field 'dailyTaskLine'", LinearLayout.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_record_line, "field 'historyRecordLine' and method 'onViewClicked'");
    target.historyRecordLine = Utils.castView(view, R.id.history_record_line, "field 'historyRecordLine'", LinearLayout.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_relative, "field 'inviteFriendsRelative' and method 'onViewClicked'");
    target.inviteFriendsRelative = Utils.castView(view, R.id.invite_friends_relative, "field 'inviteFriendsRelative'", RelativeLayout.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_invite_friends_relative, "field 'writeInviteFriendsRelative' and method 'onViewClicked'");
    target.writeInviteFriendsRelative = Utils.castView(view, R.id.write_invite_friends_relative, "field 'writeInviteFriendsRelative'", RelativeLayout.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_relative, "field 'setUpRelative' and method 'onViewClicked'");
    target.setUpRelative = Utils.castView(view, R.id.set_up_relative, "field 'setUpRelative'", RelativeLayout.class);
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered_lin, "field 'loginRegisteredLin' and method 'onViewClicked'");
    target.loginRegisteredLin = Utils.castView(view, R.id.login_registered_lin, "field 'loginRegisteredLin'", LinearLayout.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_relative, "field 'openVipRelative' and method 'onViewClicked'");
    target.openVipRelative = Utils.castView(view, R.id.open_vip_relative, "field 'openVipRelative'", RelativeLayout.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound to fields but get no listener, so unbind only sets their
    // fields back to null.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.usernumTv = Utils.findRequiredViewAsType(source, R.id.usernum_tv, "field 'usernumTv'", TextView.class);
    target.vipNameTv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'vipNameTv'", TextView.class);
    target.vipTypeTv = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'vipTypeTv'", TextView.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_relative, "field 'customerServiceRelative' and method 'onViewClicked'");
    target.customerServiceRelative = Utils.castView(view, R.id.customer_service_relative, "field 'customerServiceRelative'", RelativeLayout.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between two clickable views, but like the other typed lookups it only sets a field.
    target.textBindingPhone = Utils.findRequiredViewAsType(source, R.id.text_binding_phone, "field 'textBindingPhone'", TextView.class);
    target.rightImag = Utils.findRequiredViewAsType(source, R.id.right_imag, "field 'rightImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.real_binding_phone, "field 'realBindingPhone' and method 'onViewClicked'");
    target.realBindingPhone = Utils.castView(view, R.id.real_binding_phone, "field 'realBindingPhone'", RelativeLayout.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind, or one after the target was already released, ends here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding no longer keeps the fragment once unbinding has
    // started.
    this.target = null;

    // Every field the constructor set is reset to null, so the fragment keeps no view from the
    // released layout.
    target.userHeradImag = null;
    target.commentTv = null;
    target.imagVip = null;
    target.vipLinearId = null;
    target.couponMoneyTv = null;
    target.orderLineImag = null;
    target.myCouponLine = null;
    target.dailyTaskLine = null;
    target.historyRecordLine = null;
    target.inviteFriendsRelative = null;
    target.writeInviteFriendsRelative = null;
    target.setUpRelative = null;
    target.loginRegisteredLin = null;
    target.openVipRelative = null;
    target.usernameTv = null;
    target.usernumTv = null;
    target.vipNameTv = null;
    target.vipTypeTv = null;
    target.openVipTv = null;
    target.customerServiceRelative = null;
    target.textBindingPhone = null;
    target.rightImag = null;
    target.realBindingPhone = null;

    // Removing the listener matters because each anonymous listener captures target; a view left
    // with it would keep the fragment reachable.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;

    // Runs last so the base binding releases its own fields only after this class has released
    // everything it set.
    super.unbind();
  }
}
