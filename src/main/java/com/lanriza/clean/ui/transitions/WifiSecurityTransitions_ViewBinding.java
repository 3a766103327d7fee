/*
 * Binds three views of a WifiSecurityTransitions target by id from a source view, and clears them
 * again: the constructor fills the target's fields and unbind() sets them back to null.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.VRecyclerView;

public class WifiSecurityTransitions_ViewBinding implements Unbinder {
  private WifiSecurityTransitions target;

  public WifiSecurityTransitions_ViewBinding(WifiSecurityTransitions target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.rorate = Utils.findRequiredViewAsType(source, R.id.rorate, "field 'rorate'", ImageView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'vRecyclerView'", VRecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiSecurityTransitions target = this.target;
    // A second unbind() throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rorate = null;
    target.ssid = null;
    target.vRecyclerView = null;
  }
}
