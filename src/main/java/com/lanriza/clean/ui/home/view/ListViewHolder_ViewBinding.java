/*
 * Binds the image, title and subtitle of a generic list row, the holder
 * RecentlyNotificationActivity uses for each notification item, and clears them on unbind.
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

public class ListViewHolder_ViewBinding implements Unbinder {
  private ListViewHolder target;

  @UiThread
  public ListViewHolder_ViewBinding(ListViewHolder target, View source) {
    this.target = target;

    // The ids match the field names here; a layout that lacks one of them, or holds another view
    // type, fails with IllegalStateException at binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitleView, "field 'subTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.subTitleView = null;
  }
}
