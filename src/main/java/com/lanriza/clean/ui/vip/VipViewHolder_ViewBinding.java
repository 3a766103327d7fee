/*
 * Fills the name, description, price, original price, tag and root fields of a plan row from its
 * root view, and nulls all six on unbind.
 */
package com.lanriza.clean.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class VipViewHolder_ViewBinding implements Unbinder {
  private VipViewHolder target;

  @UiThread
  public VipViewHolder_ViewBinding(VipViewHolder target, View source) {
    this.target = target;

    // Five of the lookups are cast to TextView; a missing id or another view type throws
    // IllegalStateException naming the field.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
    target.originalPriceView = Utils.findRequiredViewAsType(source, R.id.originalPriceView, "field 'originalPriceView'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TextView.class);
    // rootView is taken as a plain View, so any view type with that id passes.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.descView = null;
    target.priceView = null;
    target.originalPriceView = null;
    target.tagView = null;
    target.rootView = null;
  }
}
