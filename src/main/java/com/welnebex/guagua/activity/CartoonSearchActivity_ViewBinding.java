/*
 * Butterknife view binding for CartoonSearchActivity. The constructor looks up every view id in
 * source and assigns it to the matching field on the activity. It also wires the cancel text to
 * onViewClicked. Lookups through findRequiredView fail with an exception when an id is missing
 * from the layout. unbind reverses all of this in one pass and may be called only once.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class CartoonSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CartoonSearchActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View tvSearchRightView;

  @UiThread
  public CartoonSearchActivity_ViewBinding(CartoonSearchActivity target, View source) {
    // The base binding runs first and binds whatever views BaseActivity declares.
    super(target, source);

    this.target = target;

    target.editNamePublic = Utils.findRequiredViewAsType(source, R.id.edit_name_public, "field 'editNamePublic'", EditText.class);
    target.editTextLinear = Utils.findRequiredViewAsType(source, R.id.edit_text_linear, "field 'editTextLinear'", LinearLayout.class);
    // Found as a plain View so it can serve as both the field value and the listener host. The
    // description string appears in the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_search_right_public, "field 'tvSearchRightPublic' and method 'onViewClicked'");
    target.tvSearchRightPublic = Utils.castView(view, R.id.tv_search_right_public, "field 'tvSearchRightPublic'", TextView.class);
    tvSearchRightView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageVipPublic = Utils.findRequiredViewAsType(source, R.id.image_vip_public, "field 'imageVipPublic'", ImageView.class);
    target.idIvSearchPublic = Utils.findRequiredViewAsType(source, R.id.id_iv_search_public, "field 'idIvSearchPublic'", LinearLayout.class);
    target.layTransroot = Utils.findRequiredViewAsType(source, R.id.lay_transroot, "field 'layTransroot'", LinearLayout.class);
    target.readComicsRecycler = Utils.findRequiredViewAsType(source, R.id.read_comics_recycler, "field 'readComicsRecycler'", RecyclerView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.readComicsLin = Utils.findRequiredViewAsType(source, R.id.read_comics_lin, "field 'readComicsLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartoonSearchActivity target = this.target;
    // Calling unbind twice throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNamePublic = null;
    target.editTextLinear = null;
    target.tvSearchRightPublic = null;
    target.imageVipPublic = null;
    target.idIvSearchPublic = null;
    target.layTransroot = null;
    target.readComicsRecycler = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;
    target.readComicsLin = null;

    // Removing the listener ensures the view no longer holds a reference back to the activity.
    tvSearchRightView.setOnClickListener(null);
    tvSearchRightView = null;

    // The subclass clears its own fields before the base binding clears its own.
    super.unbind();
  }
}
