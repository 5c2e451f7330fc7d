/*
 * Connects each view field of a HomeMoreRecycleAdpater row holder to the matching child of the
 * inflated row, and later detaches those fields. The constructor does every lookup at once, when
 * ButterKnife.bind runs in the holder's constructor. unbind nulls the same fields so the holder
 * stops referring to the row's views.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class HomeMoreRecycleAdpater$MyViewHider_ViewBinding implements Unbinder {
  private HomeMoreRecycleAdpater.MyViewHider target;

  @UiThread
  public HomeMoreRecycleAdpater$MyViewHider_ViewBinding(HomeMoreRecycleAdpater.MyViewHider target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing from the row layout or the view
    // is not of the requested class. The quoted field name appears only in that error message.
    target.imageChoice = Utils.findRequiredViewAsType(source, R.id.imageChoice, "field 'imageChoice'", ImageView.class);
    target.textChoiceName = Utils.findRequiredViewAsType(source, R.id.textChoiceName, "field 'textChoiceName'", TextView.class);
    target.textChoiceType = Utils.findRequiredViewAsType(source, R.id.textChoiceType, "field 'textChoiceType'", TextView.class);
    target.textProductContent2 = Utils.findRequiredViewAsType(source, R.id.textProductContent2, "field 'textProductContent2'", TextView.class);
    target.textSynopsis = Utils.findRequiredViewAsType(source, R.id.textSynopsis, "field 'textSynopsis'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.imageCollect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreRecycleAdpater.MyViewHider target = this.target;
    // A second unbind is rejected: the first call sets target to null, so a later call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChoice = null;
    target.textChoiceName = null;
    target.textChoiceType = null;
    target.textProductContent2 = null;
    target.textSynopsis = null;
    target.imageCollect = null;
  }
}
