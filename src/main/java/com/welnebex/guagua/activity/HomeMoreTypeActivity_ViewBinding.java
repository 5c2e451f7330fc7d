/*
 * Connects HomeMoreTypeActivity to its inflated layout. The constructor finds each view by id,
 * casts it and assigns it to the activity's field. It attaches debounced click listeners that
 * forward to onViewClicked on three views: the back arrow, the no-network panel and the retry
 * text. unbind clears those fields and listeners, and a second call throws.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class HomeMoreTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, and its null value is the guard against a repeated unbind.
   */
  private HomeMoreTypeActivity target;

  /**
   * Each clickable view is also kept here so its listener can be removed after the activity's
   * field is nulled.
   */
  private View imagLeftBackView;

  private View noWorkLinearView;

  private View loginOrContentTvView;

  @UiThread
  public HomeMoreTypeActivity_ViewBinding(HomeMoreTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an earlier one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views are looked up and cast in one call.
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.recycleMoreRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_more_recycler, "field 'recycleMoreRecycler'", RecyclerView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    // The whole no-network panel is clickable, not just its text.
    view = Utils.findRequiredView(source, R.id.no_work_linear, "field 'noWorkLinear' and method 'onViewClicked'");
    target.noWorkLinear = Utils.castView(view, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    noWorkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_or_content_tv, "field 'loginOrContentTv' and method 'onViewClicked'");
    target.loginOrContentTv = Utils.castView(view, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    loginOrContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMoreTypeActivity target = this.target;
    // Fails loudly if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.recycleMoreRecycler = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;

    // Detaching listeners stops the views from holding on to the binding and, through it, the
    // activity.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    noWorkLinearView.setOnClickListener(null);
    noWorkLinearView = null;
    loginOrContentTvView.setOnClickListener(null);
    loginOrContentTvView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
