/*
 * Looks up the scann image and progress text for a ScannPhotoTransitions and assigns them to its
 * fields. On unbind it nulls those fields and its own target.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ScannPhotoTransitions_ViewBinding implements Unbinder {
  private ScannPhotoTransitions target;

  @UiThread
  public ScannPhotoTransitions_ViewBinding(ScannPhotoTransitions target, View source) {
    this.target = target;

    // Throws if R.id.scann is missing or is not an ImageView, so the layout must supply it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.scann, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannPhotoTransitions target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
