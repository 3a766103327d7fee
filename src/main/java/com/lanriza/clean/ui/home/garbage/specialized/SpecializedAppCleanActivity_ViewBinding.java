/*
 * Connects SpecializedAppCleanActivity's annotated fields to the views in its layout. The
 * one-argument constructor searches the window's decor view. Each field is then assigned by id
 * through findRequiredViewAsType, which throws when a view is missing or has another type. unbind
 * nulls every field so the activity no longer holds its views. It refuses a second call by
 * throwing, because the target reference is cleared on the first.
 */
package com.lanriza.clean.ui.home.garbage.specialized;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class SpecializedAppCleanActivity_ViewBinding implements Unbinder {
  private SpecializedAppCleanActivity target;

  public SpecializedAppCleanActivity_ViewBinding(SpecializedAppCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched by id; the activity receives the results.
   */
  public SpecializedAppCleanActivity_ViewBinding(SpecializedAppCleanActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    target.cacheLinear = Utils.findRequiredViewAsType(source, R.id.cache_linear, "field 'cacheLinear'", LinearLayout.class);
    target.cacheTotal = Utils.findRequiredViewAsType(source, R.id.cache_total, "field 'cacheTotal'", TextView.class);
    target.cacheList = Utils.findRequiredViewAsType(source, R.id.cache_list, "field 'cacheList'", LinearLayout.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", Button.class);
    target.checkAllView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkAllView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecializedAppCleanActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.available = null;
    target.cacheLinear = null;
    target.cacheTotal = null;
    target.cacheList = null;
    target.clean = null;
    target.checkAllView = null;
    target.recyclerView = null;
  }
}
