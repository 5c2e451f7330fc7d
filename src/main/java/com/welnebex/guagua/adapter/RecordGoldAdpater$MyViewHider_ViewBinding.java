/*
 * Binds the four text views of a RecordGoldAdpater row holder to the inflated row when
 * ButterKnife.bind runs, and nulls them on unbind. The views are the note, amount, time and
 * remaining balance.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class RecordGoldAdpater$MyViewHider_ViewBinding implements Unbinder {
  private RecordGoldAdpater.MyViewHider target;

  @UiThread
  public RecordGoldAdpater$MyViewHider_ViewBinding(RecordGoldAdpater.MyViewHider target,
      View source) {
    this.target = target;

    target.goldNameTv = Utils.findRequiredViewAsType(source, R.id.goldNameTv, "field 'goldNameTv'", TextView.class);
    target.consumptionGoldTv = Utils.findRequiredViewAsType(source, R.id.consumptionGoldTv, "field 'consumptionGoldTv'", TextView.class);
    target.goldConsumptionTimeTv = Utils.findRequiredViewAsType(source, R.id.goldConsumptionTimeTv, "field 'goldConsumptionTimeTv'", TextView.class);
    // The field remainingGoldTv is filled from the view with id rmainingGolTv, the same id its
    // @BindView names.
    target.remainingGoldTv = Utils.findRequiredViewAsType(source, R.id.rmainingGolTv, "field 'remainingGoldTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordGoldAdpater.MyViewHider target = this.target;
    // Calling unbind again throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldNameTv = null;
    target.consumptionGoldTv = null;
    target.goldConsumptionTimeTv = null;
    target.remainingGoldTv = null;
  }
}
