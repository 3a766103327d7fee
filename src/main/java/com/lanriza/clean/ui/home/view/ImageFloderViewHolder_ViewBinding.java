/*
 * Binds the three views of an `ImageFloderViewHolder` by id when constructed, and clears them in
 * `unbind`. Any required view missing from the layout fails the constructor.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ImageFloderViewHolder_ViewBinding implements Unbinder {
  private ImageFloderViewHolder target;

  public ImageFloderViewHolder_ViewBinding(ImageFloderViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.iamges, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageFloderViewHolder target = this.target;
    // A second `unbind` call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.check = null;
    target.linearLayout = null;
  }
}
