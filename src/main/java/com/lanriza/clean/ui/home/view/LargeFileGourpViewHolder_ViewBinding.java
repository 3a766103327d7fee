/*
 * Binds the group header's four views by id after the superclass binding has handled the inherited
 * check box. In `unbind` it clears them, then lets the superclass clear its own fields.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class LargeFileGourpViewHolder_ViewBinding extends SectionCheckedViewHolder_ViewBinding {
  private LargeFileGourpViewHolder target;

  public LargeFileGourpViewHolder_ViewBinding(LargeFileGourpViewHolder target, View source) {
    // The inherited `check` field is bound by the superclass binding from the same root.
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    // `top` is declared as a plain View, so no type cast is needed when looking it up.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
  }

  @Override
  public void unbind() {
    LargeFileGourpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.length = null;
    target.frameLayout = null;
    target.top = null;

    // Superclass fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}
