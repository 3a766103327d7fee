/*
 * Wires the views of a SensitiveFragment. The constructor looks up the title, count, subtitle and
 * list views in the given source view and stores them in the fragment's fields, and unbind clears
 * them again.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.VRecyclerView;

public class SensitiveFragment_ViewBinding implements Unbinder {
  private SensitiveFragment target;

  public SensitiveFragment_ViewBinding(SensitiveFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", VRecyclerView.class);
  }

  @Override
  public void unbind() {
    SensitiveFragment target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With mTvSize and mRecyclerView null again, later setData calls only store the list and skip
    // the view updates.
    target.mTvTitle = null;
    target.mTvSize = null;
    target.mTvSubTitle = null;
    target.mRecyclerView = null;
  }
}
