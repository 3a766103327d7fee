/*
 * Binds SpecialManuallyViewHolder's icon, top and bottom views by id from the row view and clears
 * them on unbind. Each lookup is required, so a layout without one of these ids or with the wrong
 * widget type fails when binding; a second unbind throws IllegalStateException.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class SpecialManuallyViewHolder_ViewBinding implements Unbinder {
  private SpecialManuallyViewHolder target;

  public SpecialManuallyViewHolder_ViewBinding(SpecialManuallyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialManuallyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.imageView = null;
    target.top = null;
    target.bottom = null;
  }
}
