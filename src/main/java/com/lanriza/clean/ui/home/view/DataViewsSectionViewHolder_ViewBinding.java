/*
 * Binds the section header's title, total, length and frame views by id once the parent binding
 * has bound its own. unbind clears these four fields before it delegates to the parent. Because
 * the target is nulled first, a repeated unbind throws instead of running twice.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataViewsSectionViewHolder_ViewBinding extends SectionCheckedViewHolder_ViewBinding {
  private DataViewsSectionViewHolder target;

  @UiThread
  public DataViewsSectionViewHolder_ViewBinding(DataViewsSectionViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the view with that id is missing or
    // has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv, "field 'title'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DataViewsSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.total = null;
    target.length = null;
    target.frameLayout = null;

    super.unbind();
  }
}
