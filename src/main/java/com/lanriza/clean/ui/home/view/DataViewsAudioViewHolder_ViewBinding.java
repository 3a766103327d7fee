/*
 * Binds DataViewsAudioViewHolder's name, suggest, icon and length views on top of the bindings
 * made by ItemSelectedViewHolder_ViewBinding.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataViewsAudioViewHolder_ViewBinding extends ItemSelectedViewHolder_ViewBinding {
    private DataViewsAudioViewHolder target;

    /**
     * super binds the inherited fields before this class binds its own four.
     */
    public DataViewsAudioViewHolder_ViewBinding(DataViewsAudioViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
        target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    }

    /**
     * Clears this class's fields first, then calls super.unbind for the inherited ones. A second
     * call throws before reaching super.
     */
    @Override
    public void unbind() {
        DataViewsAudioViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.suggest = null;
        target.icon = null;
        target.length = null;

        super.unbind();
    }
}
