/*
 * Binds DataViewsImageViewHolder's icon, thumbnail, length, video tag and frame views on top of
 * the bindings made by ItemSelectedViewHolder_ViewBinding.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataViewsImageViewHolder_ViewBinding extends ItemSelectedViewHolder_ViewBinding {
    private DataViewsImageViewHolder target;

    /**
     * The base binding runs first. This class then looks up its five ids, each required and cast
     * to the field's type.
     */
    public DataViewsImageViewHolder_ViewBinding(DataViewsImageViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video_tag, "field 'video'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    }

    /**
     * Clears this class's fields and then the inherited ones through super.unbind. Because target
     * is nulled first, a repeated call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        DataViewsImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.iv = null;
        target.length = null;
        target.video = null;
        target.frameLayout = null;

        super.unbind();
    }
}
