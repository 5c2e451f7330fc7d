/*
 * Connects the six views of a CartoonRecycleAdpater row to the fields of
 * CartoonRecycleAdpater.MyViewHider. ButterKnife.bind in the holder's constructor creates it for
 * each inflated row, and unbind drops the references again.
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

public class CartoonRecycleAdpater$MyViewHider_ViewBinding implements Unbinder {
  private CartoonRecycleAdpater.MyViewHider target;

  @UiThread
  public CartoonRecycleAdpater$MyViewHider_ViewBinding(CartoonRecycleAdpater.MyViewHider target,
      View source) {
    this.target = target;

    // Every view is required: a missing id stops binding with an error naming the quoted field,
    // rather than leaving a null field.
    target.imageChoice = Utils.findRequiredViewAsType(source, R.id.image_choice, "field 'imageChoice'", ImageView.class);
    target.textChoiceName = Utils.findRequiredViewAsType(source, R.id.text_choice_name, "field 'textChoiceName'", TextView.class);
    target.textChoiceType = Utils.findRequiredViewAsType(source, R.id.text_choice_type, "field 'textChoiceType'", TextView.class);
    target.textProductContent2 = Utils.findRequiredViewAsType(source, R.id.text_product_content2, "field 'textProductContent2'", TextView.class);
    target.textSynopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'textSynopsis'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonRecycleAdpater.MyViewHider target = this.target;
    // Reading and clearing target first makes a second unbind throw rather than run twice.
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
