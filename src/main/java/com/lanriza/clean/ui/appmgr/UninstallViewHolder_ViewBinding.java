/*
 * Assigns each view of an UninstallViewHolder row to its field: the constructor finds the view by
 * id in the row and checks its type, failing with the field name in the message if it is missing
 * or of the wrong type. unbind clears those fields again.
 */
package com.lanriza.clean.ui.appmgr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class UninstallViewHolder_ViewBinding implements Unbinder {
    private UninstallViewHolder target;

    public UninstallViewHolder_ViewBinding(UninstallViewHolder target, View source) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        UninstallViewHolder target = this.target;
        // unbind works only once; target is set to null below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.textView = null;
        target.mIvCheck = null;
        target.mTvSize = null;
        target.mTvTime = null;
    }
}
