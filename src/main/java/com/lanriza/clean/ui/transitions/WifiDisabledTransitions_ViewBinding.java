/*
 * Binds the trunon Button of a WifiDisabledTransitions and clears it on unbind.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WifiDisabledTransitions_ViewBinding implements Unbinder {
  private WifiDisabledTransitions target;

  @UiThread
  public WifiDisabledTransitions_ViewBinding(WifiDisabledTransitions target, View source) {
    this.target = target;

    // initView sets a click listener on button, so this binding must happen before initView runs.
    target.button = Utils.findRequiredViewAsType(source, R.id.trunon, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDisabledTransitions target = this.target;
    // Throws on a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
