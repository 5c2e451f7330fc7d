/*
 * Binds X5WebViewActivity's view fields to views found by id under a root view. It also routes
 * clicks on the back image and the browser text to onViewClicked. unbind clears those fields and
 * listeners, then lets the base binding clear its own.
 */
package com.welnebex.guagua.X5Tencent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.BaseActivity_ViewBinding;

public class X5WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private X5WebViewActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewImagLeftBack;

  private View viewBrowserTv;

  @UiThread
  public X5WebViewActivity_ViewBinding(final X5WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.imagLeftBack, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imagLeftBack, "field 'imagLeftBack'", ImageView.class);
    viewImagLeftBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titileNameTv, "field 'titileNameTv'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", X5WebView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relativeBackBg, "field 'relativeBackBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.browserTv, "field 'browserTv' and method 'onViewClicked'");
    target.browserTv = Utils.castView(view, R.id.browserTv, "field 'browserTv'", TextView.class);
    viewBrowserTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X5WebViewActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.progressBar1 = null;
    target.mWebView = null;
    target.relativeBackBg = null;
    target.browserTv = null;

    // Removing the listeners drops their reference to the activity.
    viewImagLeftBack.setOnClickListener(null);
    viewImagLeftBack = null;
    viewBrowserTv.setOnClickListener(null);
    viewBrowserTv = null;

    super.unbind();
  }
}
