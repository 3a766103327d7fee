/*
 * Binds the icon of ScannCollationTransitions from source by id, throwing if it is missing or not
 * an ImageView. unbind() clears it and throws if called a second time.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ScannCollationTransitions_ViewBinding implements Unbinder {
  private ScannCollationTransitions target;

  public ScannCollationTransitions_ViewBinding(ScannCollationTransitions target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScannCollationTransitions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
