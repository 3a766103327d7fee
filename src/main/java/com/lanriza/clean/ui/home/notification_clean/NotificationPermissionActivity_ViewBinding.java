/*
 * Wires the setup button to onSetupClicked through a debouncing click listener. It keeps the
 * button so that unbind can detach that listener, and it throws when unbind runs a second time.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class NotificationPermissionActivity_ViewBinding implements Unbinder {
  private NotificationPermissionActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View btnSetupView;

  public NotificationPermissionActivity_ViewBinding(NotificationPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationPermissionActivity_ViewBinding(final NotificationPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSetup, "method 'onSetupClicked'");
    btnSetupView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSetupView.setOnClickListener(null);
    btnSetupView = null;
  }
}
