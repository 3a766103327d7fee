/*
 * ButterKnife view binding for DataMonitorFragment: it fills the count text and list fields from
 * the inflated view, and unbind clears them again.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataMonitorFragment_ViewBinding implements Unbinder {
  private DataMonitorFragment target;

  public DataMonitorFragment_ViewBinding(DataMonitorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataMonitorFragment target = this.target;
    // Unbinding works only once; a second call fails here instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mRecyclerView = null;
  }
}
