/*
 * Binds the six views of a gold-package row holder to their layout ids and clears them again. Five
 * are looked up as typed views, while bgUnView is fetched as a plain View, so its layout element
 * can be of any view type. Each lookup fails if the id is missing, and unbind nulls the fields and
 * may be called only once.
 */
package com.welnebex.guagua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class GoldListAdpater$ViewHoder_ViewBinding implements Unbinder {
  private GoldListAdpater.ViewHoder target;

  @UiThread
  public GoldListAdpater$ViewHoder_ViewBinding(GoldListAdpater.ViewHoder target, View source) {
    this.target = target;

    target.givingGoidTv = Utils.findRequiredViewAsType(source, R.id.giving_goid_tv, "field 'givingGoidTv'", TextView.class);
    target.goldImg = Utils.findRequiredViewAsType(source, R.id.gold_img, "field 'goldImg'", ImageView.class);
    target.idGoldNumTv = Utils.findRequiredViewAsType(source, R.id.id_gold_num_tv, "field 'idGoldNumTv'", TextView.class);
    target.itemVipGoldBg = Utils.findRequiredViewAsType(source, R.id.item_vip_gold_bg, "field 'itemVipGoldBg'", RelativeLayout.class);
    target.goldAmountTv = Utils.findRequiredViewAsType(source, R.id.gold_amount_tv, "field 'goldAmountTv'", TextView.class);
    target.bgUnView = Utils.findRequiredView(source, R.id.bg_un_view, "field 'bgUnView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldListAdpater.ViewHoder target = this.target;
    // Nulling target before the fields ensures a repeated unbind throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.givingGoidTv = null;
    target.goldImg = null;
    target.idGoldNumTv = null;
    target.itemVipGoldBg = null;
    target.goldAmountTv = null;
    target.bgUnView = null;
  }
}
