/*
 * Looks up the circles, icon and tv views for a WifiEnableTransitions and clears them on unbind.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WifiEnableTransitions_ViewBinding implements Unbinder {
  private WifiEnableTransitions target;

  @UiThread
  public WifiEnableTransitions_ViewBinding(WifiEnableTransitions target, View source) {
    this.target = target;

    target.circles = Utils.findRequiredViewAsType(source, R.id.circles, "field 'circles'", ImageView.class);
    // Only the view type is checked here; the icon's background is cast to AnimationDrawable
    // later, in the transition.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiEnableTransitions target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circles = null;
    // Nulling icon is what makes stopWifiAnim skip its work after unbind.
    target.icon = null;
    target.textView = null;
  }
}
