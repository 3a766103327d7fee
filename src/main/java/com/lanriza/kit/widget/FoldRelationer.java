package com.lanriza.kit.widget;

import android.util.SparseArray;

/**
 * Links a row to the other rows of its adapter: the header of its section ({@link #getSectionRelationer()})
 * and every item row ({@link #getItemSparse()}, keyed 0..size-1, a {@link FoldRelationCarrier} each;
 * compare {@link FoldRelationCarrier#getSection()} to pick the rows of one section).
 */
public class FoldRelationer {
    private final FoldRecyclerViewHolder<?> holder;
    private final SparseArray<FoldRelationCarrier> sectionSparse;
    private final SparseArray<FoldRelationCarrier> itemSparse;

    FoldRelationer(FoldRecyclerViewHolder<?> holder, SparseArray<FoldRelationCarrier> sectionSparse,
                   SparseArray<FoldRelationCarrier> itemSparse) {
        this.holder = holder;
        this.sectionSparse = sectionSparse;
        this.itemSparse = itemSparse;
    }

    public SparseArray getItemSparse() {
        return itemSparse;
    }

    /** The relation object of the header row now showing this row's section, or null. */
    public Object getSectionRelationer() {
        int section = holder.getSection();
        if (section < 0) {
            return null;
        }
        for (int i = 0; i < sectionSparse.size(); i++) {
            FoldRelationCarrier carrier = sectionSparse.valueAt(i);
            if (carrier.getSection() == section) {
                return carrier.getRelationer();
            }
        }
        return null;
    }
}
