/*
 * Attaches the views of a VIP product row to the holder's fields and later detaches them. The
 * constructor finds each view by its id in source; unbind clears every field and drops the target.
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

public class VIPListAdpater$ViewHoder_ViewBinding implements Unbinder {
  private VIPListAdpater.ViewHoder target;

  @UiThread
  public VIPListAdpater$ViewHoder_ViewBinding(VIPListAdpater.ViewHoder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the row layout or names a view of a
    // different class.
    target.idTagTv = Utils.findRequiredViewAsType(source, R.id.id_tag_tv, "field 'idTagTv'", TextView.class);
    target.idVipMemberNameTv = Utils.findRequiredViewAsType(source, R.id.id_vip_member_name_tv, "field 'idVipMemberNameTv'", TextView.class);
    target.idIntroduceTv = Utils.findRequiredViewAsType(source, R.id.id_introduce_tv, "field 'idIntroduceTv'", TextView.class);
    target.idPriceTv = Utils.findRequiredViewAsType(source, R.id.id_price_tv, "field 'idPriceTv'", TextView.class);
    target.itemVipMemberBg = Utils.findRequiredViewAsType(source, R.id.item_vip_member_bg, "field 'itemVipMemberBg'", RelativeLayout.class);
    // findRequiredView only checks that the id exists and accepts any View class, so bgUnView may
    // be any kind of view in the layout.
    target.bgUnView = Utils.findRequiredView(source, R.id.bg_un_view, "field 'bgUnView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPListAdpater.ViewHoder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTagTv = null;
    target.idVipMemberNameTv = null;
    target.idIntroduceTv = null;
    target.idPriceTv = null;
    target.itemVipMemberBg = null;
    target.bgUnView = null;
  }
}
