/*
 * Connects a SatetyViewHolder to the three TextViews in its row. The constructor looks up each one
 * by id and stores it on the holder, and unbind clears those fields.
 */
package com.lanriza.clean.ui.transitions.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class SatetyViewHolder_ViewBinding implements Unbinder {
  private SatetyViewHolder target;

  public SatetyViewHolder_ViewBinding(SatetyViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
  }

  @Override
  public void unbind() {
    SatetyViewHolder target = this.target;
    // A second unbind call throws rather than clearing twice, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.line = null;
    target.icon = null;
  }
}
