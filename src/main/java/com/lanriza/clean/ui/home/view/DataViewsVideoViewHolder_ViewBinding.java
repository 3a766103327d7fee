/*
 * Attaches the video cell's icon, thumbnail, size, tag and frame views to DataViewsVideoViewHolder
 * by id, on top of the views the parent binding assigns. unbind nulls these five fields and then
 * calls the parent's unbind. The target reference is cleared first, so a second unbind throws.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataViewsVideoViewHolder_ViewBinding extends ItemSelectedViewHolder_ViewBinding {
  private DataViewsVideoViewHolder target;

  @UiThread
  public DataViewsVideoViewHolder_ViewBinding(DataViewsVideoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field description appears in the exception that is thrown when the id is missing
    // or the view has an unexpected class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video_tag, "field 'video'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DataViewsVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iv = null;
    target.length = null;
    target.video = null;
    target.frameLayout = null;

    super.unbind();
  }
}
