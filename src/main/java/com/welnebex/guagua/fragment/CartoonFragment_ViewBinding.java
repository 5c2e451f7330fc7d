/*
 * Binds the views of a cartoon list fragment's layout to the fields of a CartoonFragment and
 * routes the clicks of fourteen of those views to its single onViewClicked method. The constructor
 * looks up every view by id in the given source view, assigns it to the target and, for clickable
 * views, keeps its own reference and attaches a debounced listener. unbind then undoes this in the
 * reverse direction: it clears the fragment's fields, detaches each listener and finally lets the
 * base binding clear its part. After unbind the object cannot be used again.
 */
package com.welnebex.guagua.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnebex.guagua.R;

/**
 * The binding lives from the fragment's view setup until unbind. It holds the target and each
 * clickable view so that unbind can still reach them after the fragment's fields are nulled.
 */
public class CartoonFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how a second unbind
   * call is detected.
   */
  private CartoonFragment target;

  /**
   * Kept here and not read back from target.textLookMore, because unbind nulls the fragment's
   * fields before it removes the listeners.
   */
  private View textLookMoreView;

  /**
   * Like textLookMoreView, each of these fields exists only for a view that gets a click listener.
   * Views bound only as fields, such as recyclerChoice or refreshLayout, have no entry here.
   */
  private View orderByTv1View;

  private View orderByTv2View;

  private View orderByTv3View;

  private View genderTv1View;

  private View genderTv2View;

  private View genderTv3View;

  private View genderTv4View;

  private View endStateTv1View;

  private View endStateTv2View;

  private View endStateTv3View;

  private View editNamePublicView;

  private View imageVipPublicView;

  private View noWorkLinearView;

  /**
   * Must run on the UI thread. The super call binds the base class's views from the same source
   * before this class adds its own.
   */
  @UiThread
  public CartoonFragment_ViewBinding(CartoonFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for every clickable view: it holds the found view long enough to assign the field,
    // store the reference and attach the listener.
    View view;
    // findRequiredView throws an IllegalStateException, using the description string in its
    // message, if the id is missing from source. So the inflated layout must contain every id
    // bound in this constructor.
    view = Utils.findRequiredView(source, R.id.text_look_more, "field 'textLookMore' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView; the id alone does not guarantee the
    // type.
    target.textLookMore = Utils.castView(view, R.id.text_look_more, "field 'textLookMore'", TextView.class);
    textLookMoreView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled on the main thread, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the fourteen listeners forwards to this same method with the clicked view.
        // The fragment therefore has to tell the sources apart itself, for example by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // only need a field and no click handler.
    target.recyclerChoice = Utils.findRequiredViewAsType(source, R.id.recycler_choice, "field 'recyclerChoice'", RecyclerView.class);
    target.tvSearchRightPublic = Utils.findRequiredViewAsType(source, R.id.tv_search_right_public, "field 'tvSearchRightPublic'", TextView.class);
    target.scrollViewData = Utils.findRequiredViewAsType(source, R.id.scrollView_data, "field 'scrollViewData'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myGridRecyclerType = Utils.findRequiredViewAsType(source, R.id.my_grid_recycler_type, "field 'myGridRecyclerType'", RecyclerView.class);
    // The three orderBy views, the four gender views and the three endState views below all follow
    // the same find, cast, store and listen steps as textLookMore.
    view = Utils.findRequiredView(source, R.id.orderBy_tv1, "field 'orderBy_tv1' and method 'onViewClicked'");
    target.orderBy_tv1 = Utils.castView(view, R.id.orderBy_tv1, "field 'orderBy_tv1'", TextView.class);
    orderByTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderBy_tv2, "field 'orderBy_tv2' and method 'onViewClicked'");
    target.orderBy_tv2 = Utils.castView(view, R.id.orderBy_tv2, "field 'orderBy_tv2'", TextView.class);
    orderByTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderBy_tv3, "field 'orderBy_tv3' and method 'onViewClicked'");
    target.orderBy_tv3 = Utils.castView(view, R.id.orderBy_tv3, "field 'orderBy_tv3'", TextView.class);
    orderByTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv1, "field 'gender_tv1' and method 'onViewClicked'");
    target.gender_tv1 = Utils.castView(view, R.id.gender_tv1, "field 'gender_tv1'", TextView.class);
    genderTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv2, "field 'gender_tv2' and method 'onViewClicked'");
    target.gender_tv2 = Utils.castView(view, R.id.gender_tv2, "field 'gender_tv2'", TextView.class);
    genderTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv3, "field 'gender_tv3' and method 'onViewClicked'");
    target.gender_tv3 = Utils.castView(view, R.id.gender_tv3, "field 'gender_tv3'", TextView.class);
    genderTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv4, "field 'gender_tv4' and method 'onViewClicked'");
    target.gender_tv4 = Utils.castView(view, R.id.gender_tv4, "field 'gender_tv4'", TextView.class);
    genderTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endState_tv1, "field 'endState_tv1' and method 'onViewClicked'");
    target.endState_tv1 = Utils.castView(view, R.id.endState_tv1, "field 'endState_tv1'", TextView.class);
    endStateTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endState_tv2, "field 'endState_tv2' and method 'onViewClicked'");
    target.endState_tv2 = Utils.castView(view, R.id.endState_tv2, "field 'endState_tv2'", TextView.class);
    endStateTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endState_tv3, "field 'endState_tv3' and method 'onViewClicked'");
    target.endState_tv3 = Utils.castView(view, R.id.endState_tv3, "field 'endState_tv3'", TextView.class);
    endStateTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText also gets a click listener, so tapping the search field goes to onViewClicked
    // like the other views.
    view = Utils.findRequiredView(source, R.id.edit_name_public, "field 'editNamePublic' and method 'onViewClicked'");
    target.editNamePublic = Utils.castView(view, R.id.edit_name_public, "field 'editNamePublic'", EditText.class);
    editNamePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextLinear = Utils.findRequiredViewAsType(source, R.id.edit_text_linear, "field 'editTextLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_vip_public, "field 'imageVipPublic' and method 'onViewClicked'");
    target.imageVipPublic = Utils.castView(view, R.id.image_vip_public, "field 'imageVipPublic'", ImageView.class);
    imageVipPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idIvSearchPublic = Utils.findRequiredViewAsType(source, R.id.id_iv_search_public, "field 'idIvSearchPublic'", LinearLayout.class);
    target.layTransroot = Utils.findRequiredViewAsType(source, R.id.lay_transroot, "field 'layTransroot'", LinearLayout.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    // noWorkLinear is the only clickable one among the network-failure and empty-content views
    // bound around it.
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
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
  }

  /**
   * Clears every binding made by the constructor. It must be called once; the fragment's bound
   * fields are null afterwards, so later code that touches them has to expect that.
   */
  @Override
  public void unbind() {
    CartoonFragment target = this.target;
    // A second call finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that a call that fails part-way still counts as unbound.
    this.target = null;

    // Nulling the fields stops the fragment from holding views whose layout has been torn down.
    target.textLookMore = null;
    target.recyclerChoice = null;
    target.tvSearchRightPublic = null;
    target.scrollViewData = null;
    target.refreshLayout = null;
    target.myGridRecyclerType = null;
    target.orderBy_tv1 = null;
    target.orderBy_tv2 = null;
    target.orderBy_tv3 = null;
    target.gender_tv1 = null;
    target.gender_tv2 = null;
    target.gender_tv3 = null;
    target.gender_tv4 = null;
    target.endState_tv1 = null;
    target.endState_tv2 = null;
    target.endState_tv3 = null;
    target.editNamePublic = null;
    target.editTextLinear = null;
    target.imageVipPublic = null;
    target.idIvSearchPublic = null;
    target.layTransroot = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;

    // Each anonymous listener captured target. Removing the listeners drops that reference from
    // the views, and nulling the stored view drops this binding's reference to them.
    textLookMoreView.setOnClickListener(null);
    textLookMoreView = null;
    orderByTv1View.setOnClickListener(null);
    orderByTv1View = null;
    orderByTv2View.setOnClickListener(null);
    orderByTv2View = null;
    orderByTv3View.setOnClickListener(null);
    orderByTv3View = null;
    genderTv1View.setOnClickListener(null);
    genderTv1View = null;
    genderTv2View.setOnClickListener(null);
    genderTv2View = null;
    genderTv3View.setOnClickListener(null);
    genderTv3View = null;
    genderTv4View.setOnClickListener(null);
    genderTv4View = null;
    endStateTv1View.setOnClickListener(null);
    endStateTv1View = null;
    endStateTv2View.setOnClickListener(null);
    endStateTv2View = null;
    endStateTv3View.setOnClickListener(null);
    endStateTv3View = null;
    editNamePublicView.setOnClickListener(null);
    editNamePublicView = null;
    imageVipPublicView.setOnClickListener(null);
    imageVipPublicView = null;
    noWorkLinearView.setOnClickListener(null);
    noWorkLinearView = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
