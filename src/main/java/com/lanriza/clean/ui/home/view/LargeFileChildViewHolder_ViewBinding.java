/*
 * Binds the large file row's own four views by id, after the superclass binding has bound the
 * inherited check box. In `unbind` it clears them before the superclass clears its own fields.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class LargeFileChildViewHolder_ViewBinding extends ItemSelectedViewHolder_ViewBinding {
  private LargeFileChildViewHolder target;

  public LargeFileChildViewHolder_ViewBinding(LargeFileChildViewHolder target, View source) {
    // The superclass binds the inherited `check` field first, from the same root view.
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
  }

  @Override
  public void unbind() {
    LargeFileChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` makes a second call fail at the guard above rather than clearing twice.
    this.target = null;

    target.name = null;
    target.suggest = null;
    target.icon = null;
    target.length = null;

    // The inherited bindings are released last, after this class's own fields.
    super.unbind();
  }
}
