/*
 * Binds DataCollationViewHolder's title, thumbnail row, icon and description views, and clears
 * them on unbind.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataCollationViewHolder_ViewBinding implements Unbinder {
    private DataCollationViewHolder target;

    /**
     * Every id is required. A missing view or a type mismatch fails here, naming the field.
     */
    public DataCollationViewHolder_ViewBinding(DataCollationViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
        target.desrc = Utils.findRequiredViewAsType(source, R.id.desrc, "field 'desrc'", TextView.class);
    }

    /**
     * Clearing target first means a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        DataCollationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.linearLayout = null;
        target.imageView = null;
        target.desrc = null;
    }
}
