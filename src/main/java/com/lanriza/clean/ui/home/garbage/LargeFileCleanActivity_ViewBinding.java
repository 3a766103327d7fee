/*
 * Binds the four views of LargeFileCleanActivity by id onto its fields and releases them in
 * unbind. The one-argument constructor looks the views up from the window's decor view.
 * findRequiredViewAsType throws when an id is missing or has another view type, so the layout must
 * contain all four. unbind clears the fields and throws if it is called a second time.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;

public class LargeFileCleanActivity_ViewBinding implements Unbinder {
  private LargeFileCleanActivity target;

  public LargeFileCleanActivity_ViewBinding(LargeFileCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LargeFileCleanActivity_ViewBinding(LargeFileCleanActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.onekey = Utils.findRequiredViewAsType(source, R.id.choose, "field 'onekey'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    LargeFileCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.onekey = null;
    target.recyclerView = null;
    target.templateView = null;
  }
}
