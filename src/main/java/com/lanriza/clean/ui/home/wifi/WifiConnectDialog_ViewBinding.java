/*
 * Binds WifiConnectDialog's eight views and clears them on unbind. With the one-argument
 * constructor the views are found in the dialog window's decor view; otherwise in the given root.
 * close is taken from the id colse as a plain View, and the others are checked against their
 * widget types. A missing id fails when binding, and a second unbind throws IllegalStateException.
 */
package com.lanriza.clean.ui.home.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WifiConnectDialog_ViewBinding implements Unbinder {
  private WifiConnectDialog target;

  public WifiConnectDialog_ViewBinding(WifiConnectDialog target) {
    // Searching the decor view covers the whole dialog layout, so the window and its content must
    // exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WifiConnectDialog_ViewBinding(WifiConnectDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredView(source, R.id.colse, "field 'close'");
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.before = Utils.findRequiredViewAsType(source, R.id.before, "field 'before'", LinearLayout.class);
    target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et, "field 'editText'", EditText.class);
    target.connect = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connect'", Button.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WifiConnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.close = null;
    target.ok = null;
    target.name = null;
    target.before = null;
    target.after = null;
    target.editText = null;
    target.connect = null;
    target.frameLayout = null;
  }
}
