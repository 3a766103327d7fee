/*
 * Connects NotificationSettingActivity's two RecyclerViews and four switches to views in its
 * layout, looked up by id in the given source or in the window's decor view.
 * findRequiredViewAsType throws when a view is missing or has another type. unbind nulls each
 * field so the activity drops its view references, and throws if the bindings were already
 * cleared.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned immediately; the activity's listeners are attached later, in its own
   * initView.
   */
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    target.socialRecyclerView = Utils.findRequiredViewAsType(source, R.id.socialRecyclerView, "field 'socialRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.switchAllView = Utils.findRequiredViewAsType(source, R.id.switchAllView, "field 'switchAllView'", Switch.class);
    target.switchThirdView = Utils.findRequiredViewAsType(source, R.id.switchThirdView, "field 'switchThirdView'", Switch.class);
    target.switchDisableView = Utils.findRequiredViewAsType(source, R.id.switchDisableView, "field 'switchDisableView'", Switch.class);
    target.switchSocialView = Utils.findRequiredViewAsType(source, R.id.switchSocialView, "field 'switchSocialView'", Switch.class);
  }

  @Override
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialRecyclerView = null;
    target.recyclerView = null;
    target.switchAllView = null;
    target.switchThirdView = null;
    target.switchDisableView = null;
    target.switchSocialView = null;
  }
}
