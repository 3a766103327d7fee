/*
 * ButterKnife binder for AppManagerFragment. The constructor finds each required view in the
 * fragment's root by id and assigns it to the matching field. unbind nulls those fields so the
 * fragment holds no views after teardown.
 */
package com.lanriza.clean.ui.appmgr;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class AppManagerFragment_ViewBinding implements Unbinder {
  private AppManagerFragment target;

  @UiThread
  public AppManagerFragment_ViewBinding(AppManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted field name is used in that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'mLayout'", LinearLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mButton'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutNoInfo = Utils.findRequiredViewAsType(source, R.id.layout_no_info, "field 'mLayoutNoInfo'", LinearLayout.class);
    target.mTvNoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_info_title, "field 'mTvNoInfoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mButton = null;
    target.mRecyclerView = null;
    target.mLayoutNoInfo = null;
    target.mTvNoInfoTitle = null;
  }
}
