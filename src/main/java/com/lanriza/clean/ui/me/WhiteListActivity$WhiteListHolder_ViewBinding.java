/*
 * Fills the four view fields of a WhiteListActivity.WhiteListHolder from its row view and clears
 * them again. The constructor looks each child up by id through Butter Knife's Utils, which throws
 * if the view is missing or of the wrong class, so a bad row layout fails when the holder is
 * bound.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WhiteListActivity$WhiteListHolder_ViewBinding implements Unbinder {
  private WhiteListActivity.WhiteListHolder target;

  public WhiteListActivity$WhiteListHolder_ViewBinding(WhiteListActivity.WhiteListHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.removeView = Utils.findRequiredViewAsType(source, R.id.removeView, "field 'removeView'", Button.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhiteListActivity.WhiteListHolder target = this.target;
    // A second unbind() finds the target already null and throws, so each binding can be cleared
    // only once; the target is released before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iconView = null;
    target.removeView = null;
    target.checkView = null;
  }
}
