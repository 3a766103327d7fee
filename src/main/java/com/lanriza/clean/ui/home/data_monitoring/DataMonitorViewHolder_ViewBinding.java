/*
 * Fills the four row fields of a data monitor holder in the constructor and empties them in
 * unbind. The binding holds the holder between the two calls, and unbind may run only once.
 * Subclasses overriding unbind must call it because of CallSuper.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the row views of listitem_data_monitor; lookups throw if an id is missing or has another
 * view type.
 */
public class DataMonitorViewHolder_ViewBinding implements Unbinder {
  private DataMonitorViewHolder target;

  @UiThread
  public DataMonitorViewHolder_ViewBinding(DataMonitorViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
    // The progress bar is looked up with type ProgressBar, so a different widget under
    // progress_bar fails the bind.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMonitorViewHolder target = this.target;
    // The first unbind nulls target, so any further call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no views after unbind; code that uses them later
    // fails with a NullPointerException.
    target.iconView = null;
    target.textView = null;
    target.mProgressBar = null;
    target.mTvSize = null;
  }
}
