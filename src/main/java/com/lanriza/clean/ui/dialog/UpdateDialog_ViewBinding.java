/*
 * Binds UpdateDialog's title and content views from a view hierarchy and clears them again. The
 * one-argument constructor searches the dialog window's decor view. unbind() may run only once.
 */
package com.lanriza.clean.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // Binding fails if the layout lacks the id, so the field is never left silently null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A cleared target marks that unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
  }
}
