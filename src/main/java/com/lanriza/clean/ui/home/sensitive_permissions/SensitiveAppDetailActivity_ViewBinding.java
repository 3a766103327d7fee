/*
 * Sets the six view fields of the sensitive-app detail screen and clears them all on unbind.
 * Unless another root is passed, it searches the whole window from the activity's decor view.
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
import com.lanriza.kit.widget.VRecyclerView;

/**
 * Binds the app header, the two permission counts and the permission list; any missing id or
 * wrong view type throws.
 */
public class SensitiveAppDetailActivity_ViewBinding implements Unbinder {
  private SensitiveAppDetailActivity target;

  @UiThread
  public SensitiveAppDetailActivity_ViewBinding(SensitiveAppDetailActivity target) {
    // The decor view contains these ids only once the activity's layout is set, so binding must
    // come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensitiveAppDetailActivity_ViewBinding(SensitiveAppDetailActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    // The sensitive and normal permission counts come from separate ids,
    // tv_sensitive_permission_size and tv_normal_permission_size.
    target.mTvSensitiveSize = Utils.findRequiredViewAsType(source, R.id.tv_sensitive_permission_size, "field 'mTvSensitiveSize'", TextView.class);
    target.mTvNormalSize = Utils.findRequiredViewAsType(source, R.id.tv_normal_permission_size, "field 'mTvNormalSize'", TextView.class);
    // The list must be declared in the layout as VRecyclerView or a subclass; a plain RecyclerView
    // fails the type check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", VRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitiveAppDetailActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvSensitiveSize = null;
    target.mTvNormalSize = null;
    target.mRecyclerView = null;
  }
}
