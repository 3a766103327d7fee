/*
 * Binds BackupItemViewHolder's five view fields to the views with matching ids in the item view,
 * and clears them again on unbind.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class BackupItemViewHolder_ViewBinding implements Unbinder {
    private BackupItemViewHolder target;

    /**
     * Each lookup finds the id under source and casts it to the field's type. The quoted text
     * names the field in the error thrown when the view is missing or of another type.
     */
    public BackupItemViewHolder_ViewBinding(BackupItemViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
        target.videoTag = Utils.findRequiredViewAsType(source, R.id.video_tag, "field 'videoTag'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    }

    /**
     * Nulls target before clearing the fields, so a second unbind throws instead of running again.
     */
    @Override
    public void unbind() {
        BackupItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.videoTag = null;
        target.imageView = null;
        target.icon = null;
        target.frameLayout = null;
    }
}
