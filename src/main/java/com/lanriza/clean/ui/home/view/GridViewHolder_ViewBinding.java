/*
 * Connects the grid cell's image, text and tag views to GridViewHolder by id and clears them in
 * unbind. It implements Unbinder directly, so it has no parent binding to delegate to.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class GridViewHolder_ViewBinding implements Unbinder {
  private GridViewHolder target;

  @UiThread
  public GridViewHolder_ViewBinding(GridViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.tagView = null;
  }
}
