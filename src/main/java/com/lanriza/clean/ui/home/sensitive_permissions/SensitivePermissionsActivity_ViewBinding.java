/*
 * Finds the tab layout and view pager of a SensitivePermissionsActivity by id and stores them in
 * its fields; unbind sets them back to null and may run only once.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;

public class SensitivePermissionsActivity_ViewBinding implements Unbinder {
  private SensitivePermissionsActivity target;

  public SensitivePermissionsActivity_ViewBinding(SensitivePermissionsActivity target) {
    // Without a given root view, the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SensitivePermissionsActivity_ViewBinding(SensitivePermissionsActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SensitivePermissionsActivity target = this.target;
    // Guards against a second unbind, when the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
