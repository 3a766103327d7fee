/*
 * Binds the icon and circles ImageViews of a ScannPermissionTransitions from the inflated layout
 * and clears them again on unbind.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ScannPermissionTransitions_ViewBinding implements Unbinder {
  private ScannPermissionTransitions target;

  @UiThread
  public ScannPermissionTransitions_ViewBinding(ScannPermissionTransitions target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not an ImageView; the quoted field name
    // appears in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.circles = Utils.findRequiredViewAsType(source, R.id.circles, "field 'circles'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannPermissionTransitions target = this.target;
    // Unbind works only once; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.circles = null;
  }
}
