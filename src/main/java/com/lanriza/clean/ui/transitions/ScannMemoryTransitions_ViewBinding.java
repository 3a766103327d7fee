/*
 * Binds the progress text and MemoryAnimView of ScannMemoryTransitions from source by id. unbind()
 * nulls them and throws if called twice.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.MemoryAnimView;

public class ScannMemoryTransitions_ViewBinding implements Unbinder {
  private ScannMemoryTransitions target;

  public ScannMemoryTransitions_ViewBinding(ScannMemoryTransitions target, View source) {
    this.target = target;

    // Throws, naming the field, if either view is missing or of another type.
    target.progeress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progeress'", TextView.class);
    target.memoryAnimView = Utils.findRequiredViewAsType(source, R.id.memory_view, "field 'memoryAnimView'", MemoryAnimView.class);
  }

  @Override
  public void unbind() {
    ScannMemoryTransitions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progeress = null;
    target.memoryAnimView = null;
  }
}
