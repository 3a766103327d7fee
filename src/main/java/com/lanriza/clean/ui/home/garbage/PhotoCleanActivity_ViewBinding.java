/*
 * Binds the RecyclerView with id list onto mRecyclerView; the one-argument constructor looks it up
 * from the window's decor view. It throws if the view is missing or is not a RecyclerView, and
 * unbind nulls the field and throws on a second call.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PhotoCleanActivity_ViewBinding implements Unbinder {
  private PhotoCleanActivity target;

  public PhotoCleanActivity_ViewBinding(PhotoCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCleanActivity_ViewBinding(PhotoCleanActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
