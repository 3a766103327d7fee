/*
 * Binds the scan image and OverlappingAnimView of ScannFilesTransitions from source by id, and
 * clears both in unbind().
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.OverlappingAnimView;

public class ScannFilesTransitions_ViewBinding implements Unbinder {
  private ScannFilesTransitions target;

  public ScannFilesTransitions_ViewBinding(ScannFilesTransitions target, View source) {
    this.target = target;

    // Throws, naming the field, if a view is missing or has another type.
    target.mIvScann = Utils.findRequiredViewAsType(source, R.id.scann, "field 'mIvScann'", ImageView.class);
    target.overlappingAnimView = Utils.findRequiredViewAsType(source, R.id.over, "field 'overlappingAnimView'", OverlappingAnimView.class);
  }

  @Override
  public void unbind() {
    ScannFilesTransitions target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScann = null;
    target.overlappingAnimView = null;
  }
}
