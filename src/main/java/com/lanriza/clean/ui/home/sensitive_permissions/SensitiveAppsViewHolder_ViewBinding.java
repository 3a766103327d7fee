/*
 * Fills the icon, title and subtitle of a sensitive-app row from the row's root view and releases
 * them on unbind, using the same ids as the background-app row binder.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the row views of listitem_sensitive_app; lookups throw if an id is missing or has another
 * view type.
 */
public class SensitiveAppsViewHolder_ViewBinding implements Unbinder {
  private SensitiveAppsViewHolder target;

  @UiThread
  public SensitiveAppsViewHolder_ViewBinding(SensitiveAppsViewHolder target, View source) {
    this.target = target;

    // The icon must be an ImageView and both labels TextViews; otherwise the cast check throws
    // when binding runs.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitiveAppsViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
  }
}
