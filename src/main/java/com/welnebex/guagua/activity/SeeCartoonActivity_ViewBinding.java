/*
 * Looks up each view of the SeeCartoonActivity layout in source by id, checks its class and stores
 * it in the matching activity field, and wires eleven of them to the activity's single
 * onViewClicked handler. The constructor does all binding in one pass, after the base binding has
 * bound its own views. unbind reverses the work: it nulls the activity fields, detaches the
 * listeners and then hands over to the base. The binding and the activity share state only through
 * those fields, so unbind must run once and only after the constructor, and a second call fails
 * fast.
 */
package com.welnebex.guagua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.view.MySeekBar;

public class SeeCartoonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and cleared first thing
   * in unbind, so a null value here marks a binding that has already been released.
   */
  private SeeCartoonActivity bindingTarget;

  /**
   * Each of these holds a clickable view exactly as found, kept only so unbind can remove the
   * listener set on it. Views bound without a click handler get no such field.
   */
  private View seeImagLeftBackView;

  private View directoryTvView;

  private View lastWordTvView;

  private View nextWordsTvView;

  private View collectWhiteTvView;

  private View brightnessTvView;

  private View orderTvView;

  private View closeImagView;

  private View imageFingerprintView;

  private View openVipTvView;

  private View payChapterTvView;

  @UiThread
  public SeeCartoonActivity_ViewBinding(SeeCartoonActivity target, View source) {
    // Binds the base activity's views first, so the fields below are filled on top of an already
    // bound base.
    super(target, source);

    this.bindingTarget = target;

    // findRequiredViewAsType combines the lookup and the class check for views that only need a
    // field. The quoted text is used only in the error message.
    target.recycleSeecartoonId = Utils.findRequiredViewAsType(source, R.id.recycle_seecartoon_id, "field 'recycleSeecartoonId'", RecyclerView.class);
    // One local is reused for each clickable view: it is found untyped, cast for the field, stored
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.see_imag_left_back, "field 'seeImagLeftBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView here. The same view object ends up both in
    // the activity field and in seeImagLeftBackView.
    target.seeImagLeftBack = Utils.castView(view, R.id.see_imag_left_back, "field 'seeImagLeftBack'", ImageView.class);
    this.seeImagLeftBackView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been released on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked must tell the eleven sources
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.seeCartoonName = Utils.findRequiredViewAsType(source, R.id.see_cartoon_name, "field 'seeCartoonName'", TextView.class);
    target.topSeecartoonLinear = Utils.findRequiredViewAsType(source, R.id.top_seecartoon_linear, "field 'topSeecartoonLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.directory_tv, "field 'directoryTv' and method 'onViewClicked'");
    target.directoryTv = Utils.castView(view, R.id.directory_tv, "field 'directoryTv'", TextView.class);
    this.directoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_word_tv, "field 'lastWordTv' and method 'onViewClicked'");
    target.lastWordTv = Utils.castView(view, R.id.last_word_tv, "field 'lastWordTv'", TextView.class);
    this.lastWordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_words_tv, "field 'nextWordsTv' and method 'onViewClicked'");
    target.nextWordsTv = Utils.castView(view, R.id.next_words_tv, "field 'nextWordsTv'", TextView.class);
    this.nextWordsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_white_tv, "field 'collectWhiteTv' and method 'onViewClicked'");
    target.collectWhiteTv = Utils.castView(view, R.id.collect_white_tv, "field 'collectWhiteTv'", TextView.class);
    this.collectWhiteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightness_tv, "field 'brightnessTv' and method 'onViewClicked'");
    target.brightnessTv = Utils.castView(view, R.id.brightness_tv, "field 'brightnessTv'", TextView.class);
    this.brightnessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSeecartoonLinear = Utils.findRequiredViewAsType(source, R.id.bottom_seecartoon_linear, "field 'bottomSeecartoonLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    this.orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.itemCartoonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.item_cartoon_refreshLayout, "field 'itemCartoonRefreshLayout'", SmartRefreshLayout.class);
    target.layoutOrderLin = Utils.findRequiredViewAsType(source, R.id.layout_order_lin, "field 'layoutOrderLin'", LinearLayout.class);
    target.drawerId = Utils.findRequiredViewAsType(source, R.id.drawer_id, "field 'drawerId'", DrawerLayout.class);
    target.chapterDirectoryNumTv = Utils.findRequiredViewAsType(source, R.id.chapter_directory_num_tv, "field 'chapterDirectoryNumTv'", TextView.class);
    // The seek bar is checked against the app's own MySeekBar class, so a plain SeekBar in the
    // layout would fail the cast at bind time.
    target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.mySeekBar, "field 'mySeekBar'", MySeekBar.class);
    view = Utils.findRequiredView(source, R.id.close_imag, "field 'closeImag' and method 'onViewClicked'");
    target.closeImag = Utils.castView(view, R.id.close_imag, "field 'closeImag'", ImageView.class);
    this.closeImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartoonChapterName = Utils.findRequiredViewAsType(source, R.id.cartoon_chapter_name, "field 'cartoonChapterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_fingerprint, "field 'imageFingerprint' and method 'onViewClicked'");
    target.imageFingerprint = Utils.castView(view, R.id.image_fingerprint, "field 'imageFingerprint'", ImageView.class);
    this.imageFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineFingerprint = Utils.findRequiredViewAsType(source, R.id.line_fingerprint, "field 'lineFingerprint'", LinearLayout.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onViewClicked'");
    target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    this.openVipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_chapter_tv, "field 'payChapterTv' and method 'onViewClicked'");
    target.payChapterTv = Utils.castView(view, R.id.pay_chapter_tv, "field 'payChapterTv'", TextView.class);
    this.payChapterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other panels, this one must be a RelativeLayout; changing its layout tag means
    // changing both the field type and this class argument.
    target.windLinear = Utils.findRequiredViewAsType(source, R.id.wind_linear, "field 'windLinear'", RelativeLayout.class);
    target.payWindLinear = Utils.findRequiredViewAsType(source, R.id.pay_wind_linear, "field 'payWindLinear'", LinearLayout.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    SeeCartoonActivity target = this.bindingTarget;
    // Guards against a second unbind: the first call nulled the field, so a repeat throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bindingTarget = null;

    // Nulling every bound field lets the views be collected with the layout; any activity code
    // that runs after unbind will see null in these fields.
    target.recycleSeecartoonId = null;
    target.seeImagLeftBack = null;
    target.seeCartoonName = null;
    target.topSeecartoonLinear = null;
    target.directoryTv = null;
    target.lastWordTv = null;
    target.nextWordsTv = null;
    target.collectWhiteTv = null;
    target.brightnessTv = null;
    target.bottomSeecartoonLinear = null;
    target.orderTv = null;
    target.orderRecycler = null;
    target.itemCartoonRefreshLayout = null;
    target.layoutOrderLin = null;
    target.drawerId = null;
    target.chapterDirectoryNumTv = null;
    target.mySeekBar = null;
    target.closeImag = null;
    target.cartoonChapterName = null;
    target.imageFingerprint = null;
    target.lineFingerprint = null;
    target.goldTv = null;
    target.openVipTv = null;
    target.payChapterTv = null;
    target.windLinear = null;
    target.payWindLinear = null;
    target.integralTv = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;

    // Listeners are removed through the kept views, not through the activity fields, because those
    // fields were nulled just above.
    this.seeImagLeftBackView.setOnClickListener(null);
    this.seeImagLeftBackView = null;
    this.directoryTvView.setOnClickListener(null);
    this.directoryTvView = null;
    this.lastWordTvView.setOnClickListener(null);
    this.lastWordTvView = null;
    this.nextWordsTvView.setOnClickListener(null);
    this.nextWordsTvView = null;
    this.collectWhiteTvView.setOnClickListener(null);
    this.collectWhiteTvView = null;
    this.brightnessTvView.setOnClickListener(null);
    this.brightnessTvView = null;
    this.orderTvView.setOnClickListener(null);
    this.orderTvView = null;
    this.closeImagView.setOnClickListener(null);
    this.closeImagView = null;
    this.imageFingerprintView.setOnClickListener(null);
    this.imageFingerprintView = null;
    this.openVipTvView.setOnClickListener(null);
    this.openVipTvView = null;
    this.payChapterTvView.setOnClickListener(null);
    this.payChapterTvView = null;

    // The base binding releases its own views last, the reverse of the constructor, where it bound
    // first.
    super.unbind();
  }
}
