/*
 * Connects the four views of an advisory row to the fields of AdvisoryAdapter.BankListViewHolder,
 * and releases them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name, so the constructor runs once per inflated row.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class AdvisoryAdapter$BankListViewHolder_ViewBinding implements Unbinder {
  private AdvisoryAdapter.BankListViewHolder target;

  @UiThread
  public AdvisoryAdapter$BankListViewHolder_ViewBinding(AdvisoryAdapter.BankListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row by id and casts the view to the given type. If a required view
    // is absent, the quoted field name goes into the error.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copyTv, "field 'copyTv'", TextView.class);
    target.realPhone = Utils.findRequiredViewAsType(source, R.id.real_phone, "field 'realPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryAdapter.BankListViewHolder target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textPhone = null;
    target.copyTv = null;
    target.realPhone = null;
  }
}
