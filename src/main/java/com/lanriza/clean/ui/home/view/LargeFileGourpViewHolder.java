/*
 * Shows the header of one large-file group: icon, title, total size and a check box that reflects
 * whether every child file is cleanable. A tap on the check box sets all children to the opposite
 * of the current all-checked state and pushes that to the child rows. Children call back through
 * `sectionCheckNotify`, and `checkedChanged` recomputes the cached `allChecked` state by scanning
 * the group's files.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.utils.Utils;

public class LargeFileGourpViewHolder extends SectionCheckedViewHolder<LargeData> {
    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.top)
    View top;
    /**
     * Cached result of the last `checkedChanged` scan. It is compared before writing to the check
     * box, so the box is only updated when the state flips.
     */
    boolean allChecked;
    Context context;
    Drawable startDrawable;

    public LargeFileGourpViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_large_group);
        context = parent.getContext();
    }

    @Override
    public void sectionCheckNotify() {
        checkedChanged();
    }

    @Override
    public void setData(LargeData data) {
        super.setData(data);
        // The spacer above the header is hidden only for the first item in the list.
        top.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        checkedChanged();
        setEndDrawable();
        // `checkedChanged` only writes to the box when the cached state flips. This line syncs a
        // recycled view whose box may still show the previous group's state.
        check.setSelected(allChecked);
        name.setText(context.getString(data.getStringRes()));
        // The title's selected state tracks the expanded state, which drives the arrow selector
        // set as its end drawable.
        name.setSelected(!isFold());
        length.setText(Utils.bytes2kb(data.getFileLength()));
    }

    @Override
    public void onCheckClick() {
        // Every child is set to the opposite of the current all-checked state. The context must
        // implement `CheckCountCallback`, since the cast is unconditional.
        for (LargeFileData d : getItemData().getData()) {
            d.setCleanable(!allChecked);
            ((CheckCountCallback) context).countCallback(d, d.isCleanable());
        }
        // Updates the visible child rows to match the model just changed.
        notifyItems(!allChecked);
        checkedChanged();
    }

    void setEndDrawable() {
        try {
            // A bad drawable resource is only logged, leaving the title without icons.
            startDrawable = context.getResources().getDrawable(getItemData().getDrawableRes());
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
            Drawable endDrawable = context.getResources().getDrawable(R.drawable.keepapp_expand_arrow_selector);
            endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());
            name.setCompoundDrawables(startDrawable, null, endDrawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void checkedChanged() {
        // Starts from the child count and subtracts each cleanable one. For example, 3 children
        // with 2 cleanable leave 1, so not all checked. An empty group leaves 0 and counts as all
        // checked.
        int uncheckedCount = getItemData().getData().size();
        for (LargeFileData d : getItemData().getData()) {
            if (d.isCleanable()) {
                uncheckedCount--;
            }
        }
        boolean allChecked = uncheckedCount == 0;
        if (allChecked != this.allChecked) {
            this.allChecked = allChecked;
            check.setSelected(allChecked);
        }
    }
}
