/*
 * Assigns AutoSecurityScanActivity's switchView from its layout by id, as a Switch, failing with
 * the quoted field name if it is missing. unbind nulls the field and the target reference, and a
 * second call throws IllegalStateException.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class AutoSecurityScanActivity_ViewBinding implements Unbinder {
  private AutoSecurityScanActivity target;

  public AutoSecurityScanActivity_ViewBinding(AutoSecurityScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoSecurityScanActivity_ViewBinding(AutoSecurityScanActivity target, View source) {
    this.target = target;

    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
  }

  @Override
  public void unbind() {
    AutoSecurityScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
  }
}
