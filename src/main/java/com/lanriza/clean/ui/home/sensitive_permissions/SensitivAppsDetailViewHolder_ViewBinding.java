/*
 * Supplies the two text fields of the permission row before setData can use them, and takes them
 * back on unbind.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the row views of listitem_sensitive_permission; lookups throw if an id is missing or has
 * another view type.
 */
public class SensitivAppsDetailViewHolder_ViewBinding implements Unbinder {
  private SensitivAppsDetailViewHolder target;

  @UiThread
  public SensitivAppsDetailViewHolder_ViewBinding(SensitivAppsDetailViewHolder target, View source) {
    this.target = target;

    // The ids are found under the row root given by the holder; a missing id or a match that is
    // not a TextView throws IllegalStateException naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitivAppsDetailViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
  }
}
