/*
 * Wires the scann image, the OverlappingAnimView and the RecyclerView of a ScannSafetyTransitions
 * from its layout by id, and releases all three on unbind.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.OverlappingAnimView;

public class ScannSafetyTransitions_ViewBinding implements Unbinder {
  private ScannSafetyTransitions target;

  @UiThread
  public ScannSafetyTransitions_ViewBinding(ScannSafetyTransitions target, View source) {
    this.target = target;

    target.mIvScann = Utils.findRequiredViewAsType(source, R.id.scann, "field 'mIvScann'", ImageView.class);
    // The typed lookup casts to OverlappingAnimView, so R.id.over must be that custom view in the
    // layout or binding throws.
    target.overlappingAnimView = Utils.findRequiredViewAsType(source, R.id.over, "field 'overlappingAnimView'", OverlappingAnimView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannSafetyTransitions target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the transition object no longer holds views after unbind.
    target.mIvScann = null;
    target.overlappingAnimView = null;
    target.recyclerView = null;
  }
}
