/*
 * Connects WelcomeActivity's annotated fields and its click handler to views in its layout, and
 * undoes this on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup uses findRequiredView, which fails if the id is absent, so every annotated view must
 * exist in the layout. Each of the three clickable views gets a debouncing listener that forwards
 * to onTryClicked. Their references are also kept in separate fields, so unbind can detach the
 * listeners after it has cleared the activity's fields.
 */
package com.lanriza.clean;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private WelcomeActivity target;

  private View btnTryClick;
  private View termsClick;
  private View privacyClick;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.layout2 = Utils.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout1 = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    view = Utils.findRequiredView(source, R.id.btnTry, "field 'btnTry' and method 'onTryClicked'");
    target.btnTry = view;
    btnTryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsOfServiceView, "field 'termsOfServiceView' and method 'onTryClicked'");
    target.termsOfServiceView = view;
    termsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyView, "field 'privacyPolicyView' and method 'onTryClicked'");
    target.privacyPolicyView = view;
    privacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout2 = null;
    target.layout1 = null;
    target.btnTry = null;
    target.termsOfServiceView = null;
    target.privacyPolicyView = null;


    btnTryClick.setOnClickListener(null);
    btnTryClick = null;

    termsClick.setOnClickListener(null);
    termsClick = null;

    privacyClick.setOnClickListener(null);
    privacyClick = null;

  }
}
