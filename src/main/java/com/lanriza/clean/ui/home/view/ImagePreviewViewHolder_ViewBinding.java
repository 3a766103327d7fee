/*
 * Looks up the single `iv` ImageView of an `ImagePreviewViewHolder` when constructed, failing if
 * it is absent, and clears it again in `unbind`.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ImagePreviewViewHolder_ViewBinding implements Unbinder {
  private ImagePreviewViewHolder target;

  public ImagePreviewViewHolder_ViewBinding(ImagePreviewViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewViewHolder target = this.target;
    // Guards against unbinding twice, since `target` is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
