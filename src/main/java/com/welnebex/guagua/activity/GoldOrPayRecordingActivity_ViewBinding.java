/*
 * Connects GoldOrPayRecordingActivity to its inflated layout. The constructor looks up each view
 * by id, casts it and stores it in the activity's matching field. It also attaches debounced click
 * listeners to the back arrow and the retry text, and both forward to onViewClicked. unbind
 * reverses all of this and can run only once per binding.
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

public class GoldOrPayRecordingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GoldOrPayRecordingActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field has been cleared.
   */
  private View imagLeftBackView;

  private View loginOrContentTvView;

  @UiThread
  public GoldOrPayRecordingActivity_ViewBinding(GoldOrPayRecordingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.mGoldOrPayRecycler = Utils.findRequiredViewAsType(source, R.id.mGoldOrPayRecycler, "field 'mGoldOrPayRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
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
    GoldOrPayRecordingActivity target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.mGoldOrPayRecycler = null;
    target.refreshLayout = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;

    // Removing the listeners stops the views from keeping references to this binding and the
    // activity.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    loginOrContentTvView.setOnClickListener(null);
    loginOrContentTvView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
