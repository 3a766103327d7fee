/*
 * ButterKnife view binding for DataMonitoringActivity: it fills the size texts, the tab layout and
 * the pager from the window's views, and unbind clears them again.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;

public class DataMonitoringActivity_ViewBinding implements Unbinder {
  private DataMonitoringActivity target;

  /**
   * Uses the window's decor view as the root, so every bound id must be somewhere in the
   * activity's layout.
   */
  public DataMonitoringActivity_ViewBinding(DataMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataMonitoringActivity_ViewBinding(DataMonitoringActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without one of these views fails at binding time.
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvSizeUnit = Utils.findRequiredViewAsType(source, R.id.tv_size_unit, "field 'mTvSizeUnit'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DataMonitoringActivity target = this.target;
    // Unbinding works only once; a second call fails here instead of clearing fields of a finished
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSize = null;
    target.mTvSizeUnit = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
