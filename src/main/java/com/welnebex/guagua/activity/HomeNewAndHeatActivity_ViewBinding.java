/*
 * Connects HomeNewAndHeatActivity's view fields to its layout through ButterKnife's Utils lookups
 * and sends clicks on three of those views to onViewClicked. The constructor runs the base binding
 * first. It then finds each required id and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field so unbind can remove the listener later. unbind does
 * the reverse: it clears the activity's fields, detaches the three listeners and then lets the
 * base class unbind, and it may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnebex.guagua.R;

public class HomeNewAndHeatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private HomeNewAndHeatActivity target;

  /**
   * Kept only so unbind can detach the click listener; the next two fields serve the same purpose
   * for their views.
   */
  private View imagLeftBackView;

  private View noWorkLinearView;

  private View loginOrContentTvView;

  @UiThread
  public HomeNewAndHeatActivity_ViewBinding(final HomeNewAndHeatActivity target,
      View source) {
    // The base class binds its own views before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the click method, so a lookup or cast error
    // points to what needs this id.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // The DebouncingOnClickListener forwards the clicked view to onViewClicked, which switches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call, and no reference is kept.
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.recycleNewHeat = Utils.findRequiredViewAsType(source, R.id.recycle_new_heat, "field 'recycleNewHeat'", RecyclerView.class);
    target.refreshLayoutNewHeat = Utils.findRequiredViewAsType(source, R.id.refresh_layout_new_heat, "field 'refreshLayoutNewHeat'", SmartRefreshLayout.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.noNetImage, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.noNet, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.noNetBtRefreash, "field 'textEfresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noNetLinear, "field 'noWorkLinear' and method 'onViewClicked'");
    target.noWorkLinear = Utils.castView(view, R.id.noNetLinear, "field 'noWorkLinear'", LinearLayout.class);
    noWorkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.imageNullCartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.textCartoon, "field 'textCartoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginOrContentTv, "field 'loginOrContentTv' and method 'onViewClicked'");
    target.loginOrContentTv = Utils.castView(view, R.id.loginOrContentTv, "field 'loginOrContentTv'", TextView.class);
    loginOrContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.nullContentLinear, "field 'nullContentLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewAndHeatActivity target = this.target;
    // Calling unbind twice is an error, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.recycleNewHeat = null;
    target.refreshLayoutNewHeat = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;

    // Each listener is removed so the retained view no longer calls into the activity after
    // unbinding.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    noWorkLinearView.setOnClickListener(null);
    noWorkLinearView = null;
    loginOrContentTvView.setOnClickListener(null);
    loginOrContentTvView = null;

    // The base class unbinds last, after all of this subclass's state is cleared.
    super.unbind();
  }
}
