package com.lanriza.kit.widget;

/**
 * Carries one row's relation object together with the section the row currently shows.
 */
public class FoldRelationCarrier {
    private final FoldRecyclerViewHolder<?> holder;

    FoldRelationCarrier(FoldRecyclerViewHolder<?> holder) {
        this.holder = holder;
    }

    /** The section the row is bound to now, -1 when it is not bound. */
    public int getSection() {
        return holder.getSection();
    }

    public Object getRelationer() {
        return holder.bindRelationer();
    }
}
