/*
 * Binds WifiScanSecurityActivity's spinner image, SSID text and list, either from the window's
 * decor view or from a given root, and nulls them on unbind. A missing id or a wrong widget type
 * fails when binding, and a second unbind throws IllegalStateException.
 */
package com.lanriza.clean.ui.home.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.VRecyclerView;

public class WifiScanSecurityActivity_ViewBinding implements Unbinder {
  private WifiScanSecurityActivity target;

  public WifiScanSecurityActivity_ViewBinding(WifiScanSecurityActivity target) {
    // Searching the decor view covers the whole activity layout, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WifiScanSecurityActivity_ViewBinding(WifiScanSecurityActivity target, View source) {
    this.target = target;

    target.rorate = Utils.findRequiredViewAsType(source, R.id.rorate, "field 'rorate'", ImageView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'vRecyclerView'", VRecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiScanSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.rorate = null;
    target.ssid = null;
    target.vRecyclerView = null;
  }
}
