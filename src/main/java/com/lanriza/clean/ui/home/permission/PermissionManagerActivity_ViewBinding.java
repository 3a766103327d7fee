/*
 * Butter Knife binding that sets PermissionManagerActivity's contentView from the window's decor
 * view and sets it to null on unbind.
 */
package com.lanriza.clean.ui.home.permission;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
  private PermissionManagerActivity target;

  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no contentView ID or it is not a LinearLayout.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermissionManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.contentView = null;
  }
}
