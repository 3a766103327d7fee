/*
 * Binds FileProgressTransitions to its layout by looking up the counter text, title, cancel button
 * and progress view by id and required class; unbind nulls them and drops the target.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.CustomProgressView;

public class FileProgressTransitions_ViewBinding implements Unbinder {
  private FileProgressTransitions target;

  public FileProgressTransitions_ViewBinding(FileProgressTransitions target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the view is absent or not of the given
    // class.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'textView'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.title, "field 'type'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.customProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'customProgressView'", CustomProgressView.class);
  }

  @Override
  public void unbind() {
    FileProgressTransitions target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.type = null;
    target.cancel = null;
    target.customProgressView = null;
  }
}
