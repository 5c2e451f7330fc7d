/*
 * Connects the fragment's annotated fields to the views in its layout, routes clicks on four of
 * them to onViewClicked, and undoes all of it in unbind. The constructor looks up each required
 * view in source, casts it to the field's type and stores it on the target. The four clickable
 * views are also kept in fields here so their listeners can be removed later. Clicks go through
 * butterknife's DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.welnebex.guagua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnebex.guagua.R;

public class BookshelfFragmentTwo_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind, so a second unbind finds null and throws.
   */
  private BookshelfFragmentTwo target;

  /**
   * This and the next three fields hold the clickable views, so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View view2131231015;

  private View view2131231018;

  private View view2131231031;

  private View view2131231085;

  @UiThread
  public BookshelfFragmentTwo_ViewBinding(BookshelfFragmentTwo target, View source) {
    // The base binding runs first and binds the fields that the fragment inherits.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.lin_collect_id_public, "field 'linCollectIdPublic' and method 'onViewClicked'");
    target.linCollectIdPublic = Utils.castView(view, R.id.lin_collect_id_public, "field 'linCollectIdPublic'", LinearLayout.class);
    view2131231015 = view;
    // Each listener forwards the clicked view, so onViewClicked can tell the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_history_id_public, "field 'linHistoryIdPublic' and method 'onViewClicked'");
    target.linHistoryIdPublic = Utils.castView(view, R.id.lin_history_id_public, "field 'linHistoryIdPublic'", LinearLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.recycleCollectRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_collect_recycler, "field 'recycleCollectRecycler'", RecyclerView.class);
    target.recycleHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_history_recycler, "field 'recycleHistoryRecycler'", RecyclerView.class);
    target.text1Public = Utils.findRequiredViewAsType(source, R.id.text1_public, "field 'text1Public'", TextView.class);
    // idView1Public and idView2Public are plain View fields, so no cast is needed.
    target.idView1Public = Utils.findRequiredView(source, R.id.id_view1_public, "field 'idView1Public'");
    target.text2Public = Utils.findRequiredViewAsType(source, R.id.text2_public, "field 'text2Public'", TextView.class);
    target.idView2Public = Utils.findRequiredView(source, R.id.id_view2_public, "field 'idView2Public'");
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_or_content_tv, "field 'loginOrContentTv' and method 'onViewClicked'");
    target.loginOrContentTv = Utils.castView(view, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_work_linear, "field 'noWorkLinear' and method 'onViewClicked'");
    target.noWorkLinear = Utils.castView(view, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookshelfFragmentTwo target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linCollectIdPublic = null;
    target.linHistoryIdPublic = null;
    target.recycleCollectRecycler = null;
    target.recycleHistoryRecycler = null;
    target.text1Public = null;
    target.idView1Public = null;
    target.text2Public = null;
    target.idView2Public = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.noWorkLinear = null;
    target.nullContentLinear = null;
    target.refreshLayout = null;

    // Listeners are removed so the views stop holding anonymous listeners that point at the
    // fragment.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;

    // The inherited bindings are cleared last, after this class's own.
    super.unbind();
  }
}
