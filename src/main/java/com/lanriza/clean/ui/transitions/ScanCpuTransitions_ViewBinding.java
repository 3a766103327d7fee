/*
 * Binds the title, scan image, progress text and OverlappingAnimView of ScanCpuTransitions from
 * source by id. unbind() nulls them again so the fragment stops holding those views.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.OverlappingAnimView;

public class ScanCpuTransitions_ViewBinding implements Unbinder {
  private ScanCpuTransitions target;

  public ScanCpuTransitions_ViewBinding(ScanCpuTransitions target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.mIvScann = Utils.findRequiredViewAsType(source, R.id.scann, "field 'mIvScann'", ImageView.class);
    target.progeress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progeress'", TextView.class);
    target.overlappingAnimView = Utils.findRequiredViewAsType(source, R.id.over, "field 'overlappingAnimView'", OverlappingAnimView.class);
  }

  @Override
  public void unbind() {
    ScanCpuTransitions target = this.target;
    // Guards against a second unbind(), since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mIvScann = null;
    target.progeress = null;
    target.overlappingAnimView = null;
  }
}
