/*
 * Binds the five fields of DataViewsActivity to the views with ids del, backup, tab_layout,
 * view_pager and no_coll, found in a given root view. unbind sets every one of these fields back
 * to null and allows only one call.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;

public class DataViewsActivity_ViewBinding implements Unbinder {
  private DataViewsActivity target;

  @UiThread
  public DataViewsActivity_ViewBinding(DataViewsActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataViewsActivity_ViewBinding(DataViewsActivity target, View source) {
    this.target = target;

    // The lookup is by id and type, so a view with the wrong class fails here instead of later
    // inside the activity.
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.del, "field 'mTvDel'", TextView.class);
    target.mTvBackUp = Utils.findRequiredViewAsType(source, R.id.backup, "field 'mTvBackUp'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.noCollect = Utils.findRequiredViewAsType(source, R.id.no_coll, "field 'noCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDel = null;
    target.mTvBackUp = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.noCollect = null;
  }
}
