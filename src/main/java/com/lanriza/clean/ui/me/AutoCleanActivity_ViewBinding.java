/*
 * Assigns AutoCleanActivity's tabLayout and viewPager from its layout by id, casting each one and
 * failing with the quoted field name if a view is missing. unbind nulls both fields and the target
 * reference, and a second call throws IllegalStateException.
 */
package com.lanriza.clean.ui.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;

public class AutoCleanActivity_ViewBinding implements Unbinder {
  private AutoCleanActivity target;

  public AutoCleanActivity_ViewBinding(AutoCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoCleanActivity_ViewBinding(AutoCleanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AutoCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
