/*
 * Binds mRecyclerView (id list) and the clean TextView (id clean) of PhotoCleanFilterActivity,
 * searching the window's decor view when no root is given. A missing view, or one of another type,
 * makes findRequiredViewAsType throw. unbind clears both fields and throws if the binding was
 * already cleared.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PhotoCleanFilterActivity_ViewBinding implements Unbinder {
  private PhotoCleanFilterActivity target;

  public PhotoCleanFilterActivity_ViewBinding(PhotoCleanFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCleanFilterActivity_ViewBinding(PhotoCleanFilterActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoCleanFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.clean = null;
  }
}
