/*
 * Wires CartoonDetailsActivity's views. The constructor first lets BaseActivity_ViewBinding bind
 * title_null, then looks up each id under source, checks it against the field's type and stores it
 * on the target. Nine views (ivBg, linDetailsId, linDirectoryId, writeReviewTv, refreshTv,
 * orderTv, commentTvMain, praiseGrayTvMain and startReadingTvMain) also get a debouncing click
 * listener. All nine hand the clicked view to the one shared target.onViewClicked method. Their
 * View references are kept here so that unbind can detach those listeners, clear every target
 * field and then run the parent's unbind.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnebex.guagua.R;

public class CartoonDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held apart from the parent's own target so this class can reach CartoonDetailsActivity fields;
   * nulled by unbind to mark the binding as released.
   */
  private CartoonDetailsActivity target;

  /**
   * These View holders exist only so unbind can remove their listeners; the typed fields on target
   * are nulled separately.
   */
  private View ivBgView;

  private View linDetailsIdView;

  private View linDirectoryIdView;

  private View orderTvView;

  private View praiseGrayTvMainView;

  private View writeReviewTvView;

  private View refreshTvView;

  private View startReadingTvMainView;

  private View commentTvMainView;

  @UiThread
  public CartoonDetailsActivity_ViewBinding(final CartoonDetailsActivity target, View source) {
    // The parent binding runs first, so title_null is bound before any view here; a missing
    // title_null throws before these lookups start.
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the click method and appears in the
    // exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after
    // this one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here ivBg itself.
        target.onViewClicked(p0);
      }
    });
    // Views bound without listeners use findRequiredViewAsType, which combines lookup and type
    // check; a wrong type in the layout throws here.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar_1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.text1Details = Utils.findRequiredViewAsType(source, R.id.text_1_details, "field 'text1Details'", TextView.class);
    // Bound as a plain View, with no type check.
    target.idView1 = Utils.findRequiredView(source, R.id.id_view_1, "field 'idView1'");
    // Same pattern as ivBg: a typed field plus a holder and a listener forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_details_id, "field 'linDetailsId' and method 'onViewClicked'");
    target.linDetailsId = Utils.castView(view, R.id.lin_details_id, "field 'linDetailsId'", LinearLayout.class);
    linDetailsIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text2Directory and idView2 use the same plain lookups as text1Details and idView1.
    target.text2Directory = Utils.findRequiredViewAsType(source, R.id.text_2_directory, "field 'text2Directory'", TextView.class);
    target.idView2 = Utils.findRequiredView(source, R.id.id_view_2, "field 'idView2'");
    view = Utils.findRequiredView(source, R.id.lin_directory_id, "field 'linDirectoryId' and method 'onViewClicked'");
    target.linDirectoryId = Utils.castView(view, R.id.lin_directory_id, "field 'linDirectoryId'", LinearLayout.class);
    linDirectoryIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectAndHistoryLin = Utils.findRequiredViewAsType(source, R.id.collectAndHistoryLin, "field 'collectAndHistoryLin'", LinearLayout.class);
    target.cartoonIntroductionTv = Utils.findRequiredViewAsType(source, R.id.cartoonIntroductionTv, "field 'cartoonIntroductionTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.praiseGrayTv = Utils.findRequiredViewAsType(source, R.id.praise_gray_tv, "field 'praiseGrayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.writeReviewTv, "field 'writeReviewTv' and method 'onViewClicked'");
    target.writeReviewTv = Utils.castView(view, R.id.writeReviewTv, "field 'writeReviewTv'", TextView.class);
    writeReviewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerView fields are only looked up here; no adapter or layout manager is set in
    // this class.
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'commentRecycler'", RecyclerView.class);
    target.youLikeRecycler = Utils.findRequiredViewAsType(source, R.id.you_like_recycler, "field 'youLikeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refreshTv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refreshTv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLine = Utils.findRequiredViewAsType(source, R.id.refreshLine, "field 'refreshLine'", LinearLayout.class);
    target.layoutDetailsLin = Utils.findRequiredViewAsType(source, R.id.layout_details_lin, "field 'layoutDetailsLin'", LinearLayout.class);
    target.chapterDirectoryNumTv = Utils.findRequiredViewAsType(source, R.id.chapterDirectoryNumTv, "field 'chapterDirectoryNumTv'", TextView.class);
    // orderTv shares the same handler, so which action runs depends on how onViewClicked treats
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.orderTv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.orderTv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.orderRecycler, "field 'orderRecycler'", RecyclerView.class);
    target.layoutOrderLin = Utils.findRequiredViewAsType(source, R.id.layout_order_lin, "field 'layoutOrderLin'", LinearLayout.class);
    target.titleTagTv = Utils.findRequiredViewAsType(source, R.id.title_tag_tv, "field 'titleTagTv'", TextView.class);
    // itemCartoonRefreshLayout must be a SmartRefreshLayout in the layout, or the type check
    // throws.
    target.itemCartoonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.itemCartoonRefreshLayout, "field 'itemCartoonRefreshLayout'", SmartRefreshLayout.class);
    // commentTvMain, praiseGrayTvMain and startReadingTvMain each get their own listener instance,
    // and all three call the same handler.
    view = Utils.findRequiredView(source, R.id.comment_tv_main, "field 'commentTvMain' and method 'onViewClicked'");
    target.commentTvMain = Utils.castView(view, R.id.comment_tv_main, "field 'commentTvMain'", TextView.class);
    commentTvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise_gray_tv_main, "field 'praiseGrayTvMain' and method 'onViewClicked'");
    target.praiseGrayTvMain = Utils.castView(view, R.id.praise_gray_tv_main, "field 'praiseGrayTvMain'", TextView.class);
    praiseGrayTvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_reading_tv_main, "field 'startReadingTvMain' and method 'onViewClicked'");
    target.startReadingTvMain = Utils.castView(view, R.id.start_reading_tv_main, "field 'startReadingTvMain'", TextView.class);
    startReadingTvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only and get no listeners.
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.loginOrContentTv, "field 'loginOrContentTv'", TextView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_networkFailure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.noWorkLinear, "field 'noWorkLinear'", LinearLayout.class);
    target.bottomLineId = Utils.findRequiredViewAsType(source, R.id.bottom_line_id, "field 'bottomLineId'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    CartoonDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, including idView1 and idView2, which have no
    // listener holders.
    target.ivBg = null;
    target.collapsingToolbarLayout = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.text1Details = null;
    target.idView1 = null;
    target.linDetailsId = null;
    target.text2Directory = null;
    target.idView2 = null;
    target.linDirectoryId = null;
    target.collectAndHistoryLin = null;
    target.cartoonIntroductionTv = null;
    target.commentTv = null;
    target.praiseGrayTv = null;
    target.writeReviewTv = null;
    target.commentRecycler = null;
    target.youLikeRecycler = null;
    target.refreshTv = null;
    target.refreshLine = null;
    target.layoutDetailsLin = null;
    target.chapterDirectoryNumTv = null;
    target.orderTv = null;
    target.orderRecycler = null;
    target.layoutOrderLin = null;
    target.titleTagTv = null;
    target.itemCartoonRefreshLayout = null;
    target.commentTvMain = null;
    target.praiseGrayTvMain = null;
    target.startReadingTvMain = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.bottomLineId = null;

    // Listeners are detached before the holders are dropped, so the views no longer call back into
    // the released activity.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    linDetailsIdView.setOnClickListener(null);
    linDetailsIdView = null;
    linDirectoryIdView.setOnClickListener(null);
    linDirectoryIdView = null;
    writeReviewTvView.setOnClickListener(null);
    writeReviewTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    commentTvMainView.setOnClickListener(null);
    commentTvMainView = null;
    praiseGrayTvMainView.setOnClickListener(null);
    praiseGrayTvMainView = null;
    startReadingTvMainView.setOnClickListener(null);
    startReadingTvMainView = null;

    // The parent clears title_null last; it keeps its own target, so its double-unbind check is
    // separate from the one above.
    super.unbind();
  }
}
