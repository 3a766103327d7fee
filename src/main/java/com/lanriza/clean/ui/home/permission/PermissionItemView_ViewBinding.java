/*
 * Butter Knife binding that fills PermissionItemView's four view fields from a source view and
 * clears them on unbind; the single-argument constructor uses the row itself as the source.
 */
package com.lanriza.clean.ui.home.permission;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PermissionItemView_ViewBinding implements Unbinder {
  private PermissionItemView target;

  public PermissionItemView_ViewBinding(PermissionItemView target) {
    this(target, target);
  }

  public PermissionItemView_ViewBinding(PermissionItemView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the inflated layout or has another type, so
    // view_permission_item must hold all four IDs with these types.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.actionView, "field 'actionView'", Button.class);
    target.enableView = Utils.findRequiredViewAsType(source, R.id.enableView, "field 'enableView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PermissionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws.
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.actionView = null;
    target.enableView = null;
  }
}
