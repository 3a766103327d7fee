/*
 * Looks up the pathView TextView in the row and assigns it to the holder's field, which setData
 * then writes the APK path into. unbind sets the field back to null and throws if it is called
 * twice.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ApkGarbageSubItemView_ViewBinding implements Unbinder {
  private ApkGarbageSubItemView target;

  @UiThread
  public ApkGarbageSubItemView_ViewBinding(ApkGarbageSubItemView target, View source) {
    this.target = target;

    // Throws when the row layout has no pathView or that view is not a TextView.
    target.pathView = Utils.findRequiredViewAsType(source, R.id.pathView, "field 'pathView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApkGarbageSubItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathView = null;
  }
}
