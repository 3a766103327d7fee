/*
 * Assigns the flow and circles ImageViews of a ScannTrafficTrasitions from the given view and
 * nulls them on unbind.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ScannTrafficTrasitions_ViewBinding implements Unbinder {
  private ScannTrafficTrasitions target;

  @UiThread
  public ScannTrafficTrasitions_ViewBinding(ScannTrafficTrasitions target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", ImageView.class);
    target.circles = Utils.findRequiredViewAsType(source, R.id.circles, "field 'circles'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannTrafficTrasitions target = this.target;
    // Unbind may be called only once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow = null;
    target.circles = null;
  }
}
