/*
 * Assigns the thumbnail ImageView and the CheckBox to ImageCheckViewHolder by id. unbind nulls
 * them again, and a second call throws.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ImageCheckViewHolder_ViewBinding implements Unbinder {
  private ImageCheckViewHolder target;

  @UiThread
  public ImageCheckViewHolder_ViewBinding(ImageCheckViewHolder target, View source) {
    this.target = target;

    // A missing id or an unexpected view class makes the lookup throw, and the message names the
    // field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCheckViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.checkBox = null;
  }
}
