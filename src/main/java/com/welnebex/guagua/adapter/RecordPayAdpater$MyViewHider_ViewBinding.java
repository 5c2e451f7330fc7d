/*
 * Binds the five text views of a RecordPayAdpater row holder to the inflated row when
 * ButterKnife.bind runs, and nulls them on unbind. The views are product name, status, order
 * number, order time and the copy-order action.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class RecordPayAdpater$MyViewHider_ViewBinding implements Unbinder {
  private RecordPayAdpater.MyViewHider target;

  @UiThread
  public RecordPayAdpater$MyViewHider_ViewBinding(RecordPayAdpater.MyViewHider target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // serves only that error message.
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orderNumberTv, "field 'orderNumberTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
    target.copyOrderTv = Utils.findRequiredViewAsType(source, R.id.copyOrderTv, "field 'copyOrderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPayAdpater.MyViewHider target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTv = null;
    target.statusTv = null;
    target.orderNumberTv = null;
    target.orderTimeTv = null;
    target.copyOrderTv = null;
  }
}
