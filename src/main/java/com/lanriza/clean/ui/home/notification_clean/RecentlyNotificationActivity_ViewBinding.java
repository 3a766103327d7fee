/*
 * Binds the count, list, empty view and clean button of the notification screen and routes button
 * clicks to onCleanClicked; unbind both nulls the fields and detaches that click listener.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class RecentlyNotificationActivity_ViewBinding implements Unbinder {
  private RecentlyNotificationActivity target;

  /**
   * Kept apart from the target so unbind can still reach the button after target has been cleared.
   */
  private View btnCleanView;

  public RecentlyNotificationActivity_ViewBinding(RecentlyNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentlyNotificationActivity_ViewBinding(final RecentlyNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // emptyView and btnClean are taken as plain View, so any view type in the layout is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.btnClean, "field 'btnClean' and method 'onCleanClicked'");
    target.btnClean = view;
    btnCleanView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // a click, so a quick double tap starts cleaning once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentlyNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.btnClean = null;

    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
  }
}
