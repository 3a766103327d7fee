/*
 * Base holder for a section header row that has a check view: clicks on it go to the subclass's
 * onCheckClick, and notifyItems pushes a checked state down to the item rows of the same section.
 * The holder returns itself from bindRelationer, so code reaching it through the fold relations
 * gets a SectionCheckedNotifyer.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;
import com.lanriza.kit.widget.FoldRelationCarrier;
import com.lanriza.kit.widget.FoldRelationer;

public abstract class SectionCheckedViewHolder<D> extends FoldRecyclerViewHolder<D> implements SectionCheckedNotifyer {

    public Context context;
    @BindView(R.id.check)
    public View check;

    public SectionCheckedViewHolder(ViewGroup parent, int layoutResID) {
        super(parent, layoutResID);
        this.context = itemView.getContext();
    }

    /**
     * Walks every slot of the relationer's item sparse list, skips null slots and tells each
     * carrier whose section equals this holder's section the new state through its
     * ItemCheckedNotifyer relationer; without a relationer nothing happens.
     */
    public void notifyItems(boolean checked){
        FoldRelationer foldRelationer = getFoldRelationer();
        if(foldRelationer!=null){
            for (int i=0; i<foldRelationer.getItemSparse().size(); i++){
                if(foldRelationer.getItemSparse().get(i)!=null && ((FoldRelationCarrier) foldRelationer.getItemSparse().get(i)).getSection()==getSection()){
                    ItemCheckedNotifyer itemCheckedNotifyer = (ItemCheckedNotifyer) ((FoldRelationCarrier) foldRelationer.getItemSparse().get(i)).getRelationer();
                    itemCheckedNotifyer.itemCheckNotify(checked);
                }
            }
        }
    }

    /**
     * Only wires the click, so a subclass that overrides this must call super or the check view
     * will not react.
     */
    @Override
    public void setData(D data) {
        check.setOnClickListener(v -> onCheckClick());
    }

    public abstract void onCheckClick();

    @Override
    public SectionCheckedNotifyer bindRelationer() {
        return this;
    }
}
