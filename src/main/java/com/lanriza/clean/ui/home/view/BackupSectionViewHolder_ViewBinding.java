/*
 * Binds BackupSectionViewHolder's header TextView (id tv) and releases it on unbind.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class BackupSectionViewHolder_ViewBinding implements Unbinder {
    private BackupSectionViewHolder target;

    /**
     * The lookup fails at construction if the layout has no tv view of type TextView.
     */
    public BackupSectionViewHolder_ViewBinding(BackupSectionViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    }

    /**
     * Setting target to null first makes a repeated unbind throw IllegalStateException.
     */
    @Override
    public void unbind() {
        BackupSectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
