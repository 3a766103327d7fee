/*
 * Butter Knife binding for UsageDataAccessPermissionActivity: it sets textView and sends clicks on
 * rootView and btnOperator to onClicked. The views are kept in fields so unbind can remove their
 * listeners. target is cleared first, so a second unbind throws.
 */
package com.lanriza.clean.ui.home.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class UsageDataAccessPermissionActivity_ViewBinding implements Unbinder {
  private UsageDataAccessPermissionActivity target;

  private View rootView;

  private View btnOperator;

  public UsageDataAccessPermissionActivity_ViewBinding(UsageDataAccessPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsageDataAccessPermissionActivity_ViewBinding(final UsageDataAccessPermissionActivity target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    // Both views share onClicked, which tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClicked'");
    rootView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOperator, "method 'onClicked'");
    btnOperator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsageDataAccessPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Removing the listeners stops the views from holding the activity through these inner
    // classes.
    rootView.setOnClickListener(null);
    rootView = null;
    btnOperator.setOnClickListener(null);
    btnOperator = null;
  }
}
