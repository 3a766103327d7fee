/*
 * Binds WifiScannViewHolder's text and icon views, both as TextView, from the row view and nulls
 * them on unbind. A missing id fails when binding, and a second unbind throws
 * IllegalStateException.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WifiScannViewHolder_ViewBinding implements Unbinder {
  private WifiScannViewHolder target;

  public WifiScannViewHolder_ViewBinding(WifiScannViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiScannViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.textView = null;
    target.icon = null;
  }
}
