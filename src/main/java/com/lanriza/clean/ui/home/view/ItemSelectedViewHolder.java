/*
 * Base for foldable list rows that carry a check box tied to a flag in the bound data. Subclasses
 * say where the flag lives through `getDataChecked` and `itemCheck`. A tap flips the flag, updates
 * the view, and reports the change to the host activity if it implements `CheckCountCallback`. It
 * then tells the enclosing section, if any, so the section can recompute its own check state.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;
import com.lanriza.kit.widget.FoldRelationer;

public abstract class ItemSelectedViewHolder<D> extends FoldRecyclerViewHolder<D> implements ItemCheckedNotifyer {
    @BindView(R.id.check)
    ImageView check;
    Context context;

    public ItemSelectedViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        context = parent.getContext();
    }

    /**
     * The new state is taken from the data, not from the view, so a stale view state cannot invert
     * the toggle. The section relationer must implement `SectionCheckedNotifyer`, or the cast
     * throws.
     */
    public View.OnClickListener checkClicker = v -> {
        notifySelectedState(!getDataChecked());
        FoldRelationer foldRelationer = getFoldRelationer();
        if (foldRelationer != null && foldRelationer.getSectionRelationer() != null) {
            ((SectionCheckedNotifyer) foldRelationer.getSectionRelationer()).sectionCheckNotify();
        }
    };

    @Override
    public void itemCheckNotify(boolean check) {
        // Called by a section pushing its state down. It only writes when the view differs, so
        // repeated pushes do not call `itemCheck` again.
        if (check != this.check.isSelected()) {
            this.check.setSelected(check);
            itemCheck(getItemData(), check);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Re-reads the data flag on attach, since a section may have changed it while this row was
        // off screen.
        setCheckUI();
    }

    public abstract boolean getDataChecked();

    public abstract void itemCheck(D d, boolean isCheck);

    @Override
    public void setData(D d) {
        check.setOnClickListener(checkClicker);
        setCheckUI();
    }

    /**
     * The count callback is skipped when the context is not a `CheckCountCallback`.
     */
    void notifySelectedState(boolean selected) {
        check.setSelected(selected);
        itemCheck(getItemData(), selected);
        if (context instanceof CheckCountCallback) {
            ((CheckCountCallback) context).countCallback(getItemData(), selected);
        }
    }

    void setCheckUI() {
        // Guards against calls made before views are bound or after they are cleared.
        if (check != null) {
            check.setSelected(getDataChecked());
        }
    }

    @Override
    public ItemCheckedNotifyer bindRelationer() {
        return this;
    }
}
