/*
 * Binds the five views of a Wi-Fi result row by id when constructed, failing fast if any required
 * view is missing from the layout. In `unbind` it clears every field. The binding is single-use,
 * so a second `unbind` call throws instead of silently succeeding.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ScannResultItemViewHolder_ViewBinding implements Unbinder {
  private ScannResultItemViewHolder target;

  public ScannResultItemViewHolder_ViewBinding(ScannResultItemViewHolder target, View source) {
    this.target = target;

    // Each lookup takes a description string used in the exception message when the view is
    // absent.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
  }

  @Override
  public void unbind() {
    ScannResultItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` is what lets the guard above detect a repeated unbind.
    this.target = null;

    target.textView = null;
    target.second = null;
    target.icon = null;
    target.lock = null;
    target.check = null;
  }
}
