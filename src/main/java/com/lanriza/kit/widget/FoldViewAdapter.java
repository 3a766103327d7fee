/*
 * Maps flat RecyclerView positions onto sections. Each position is found by walking the sections
 * and counting each one's rows: one header plus its items unless the section is folded. Counts and
 * lookups therefore take time linear in the number of sections and call getItemListForSection
 * again each time. Fold state is a set of section objects, toggled by header clicks, and each
 * toggle notifies the exact range inserted or removed. Holders that return a relation object are
 * registered when created in two shared sparse arrays, which every holder's FoldRelationer reads
 * to reach rows of the same section.
 */
package com.lanriza.kit.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of sections, each a header row followed by its item rows; a tap on a header folds or
 * unfolds its items while {@link #isSupportFold()} is true. Subclass it anonymously with concrete
 * type arguments: both holder classes are created by reflection through their (ViewGroup)
 * constructor.
 */
public abstract class FoldViewAdapter<SH extends FoldRecyclerViewHolder<S>, IH extends FoldRecyclerViewHolder<I>, S, I>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types from getItemViewType; onCreateViewHolder maps them to type argument 0 (SH) or 1
     * (IH).
     */
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;

    private final List<S> sectionDataList;
    /**
     * Fold state is keyed by the section object, so sections need consistent equals and hashCode,
     * and equal sections fold and unfold together.
     */
    private final Set<S> foldedSections = new HashSet<>();
    /**
     * Carriers are keyed 0, 1, 2 and so on in creation order. This adapter only adds entries, so
     * they outlive recycling and are skipped by their mSection of -1.
     */
    private final SparseArray<FoldRelationCarrier> sectionSparse = new SparseArray<>();
    private final SparseArray<FoldRelationCarrier> itemSparse = new SparseArray<>();
    private OnFoldItemClickListener<I> onFoldItemClickListener;

    /**
     * The list is kept, not copied. Changes to it show up in the next count, but the caller must
     * still notify the adapter.
     */
    public FoldViewAdapter(List<S> sections) {
        this.sectionDataList = sections;
    }

    public abstract List<I> getItemListForSection(S section, int sectionIndex);

    public boolean isSupportFold() {
        return true;
    }

    public List<S> getSectionDataList() {
        return sectionDataList;
    }

    public void setOnFoldItemClickListener(OnFoldItemClickListener<I> listener) {
        this.onFoldItemClickListener = listener;
    }

    /**
     * A null list from the subclass counts as an empty section.
     */
    private List<I> items(int sectionIndex) {
        List<I> items = getItemListForSection(sectionDataList.get(sectionIndex), sectionIndex);
        return items == null ? Collections.emptyList() : items;
    }

    /**
     * When folding is unsupported, every section reads as open, whatever the set holds.
     */
    private boolean isFolded(S section) {
        return isSupportFold() && foldedSections.contains(section);
    }

    /**
     * Example: a section with 3 items gives 4 rows when open and 1 row when folded.
     */
    private int rowsOf(int sectionIndex) {
        return 1 + (isFolded(sectionDataList.get(sectionIndex)) ? 0 : items(sectionIndex).size());
    }

    /** {section index, item index} of an adapter position; the item index is -1 for a header. */
    private int[] locate(int position) {
        // Example: section 0 has 1 item (2 rows) and section 1 has 2 items (3 rows). For position
        // 3, 3 is not below 2, so rest becomes 1; then 1 is below 3, giving {1, 0}, the first item
        // of section 1. Position 2 gives {1, -1}, the header of section 1.
        int rest = position;
        for (int s = 0; s < sectionDataList.size(); s++) {
            int rows = rowsOf(s);
            if (rest < rows) {
                return new int[]{s, rest - 1};
            }
            rest -= rows;
        }
        // Reached only for positions at or past the total row count.
        throw new IndexOutOfBoundsException("position " + position + ", count " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < sectionDataList.size(); s++) {
            count += rowsOf(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_SECTION : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FoldRecyclerViewHolder<?> holder = newHolder(viewType == TYPE_SECTION ? 0 : 1, parent);
        holder.mFoldRelationer = new FoldRelationer(holder, sectionSparse, itemSparse);
        // bindRelationer is called right after construction, before any bind, so its decision to
        // register must not depend on bound data.
        if (holder.bindRelationer() != null) {
            SparseArray<FoldRelationCarrier> sparse = viewType == TYPE_SECTION ? sectionSparse : itemSparse;
            // Using the current size as the key gives consecutive keys 0..n-1, as FoldRelationer
            // expects.
            sparse.put(sparse.size(), new FoldRelationCarrier(holder));
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            SH sectionHolder = (SH) holder;
            if (isSupportFold()) {
                // The listener is set again on each bind. toggleFold reads the section from the
                // holder at click time, so a reused header toggles the section it shows then.
                sectionHolder.itemView.setOnClickListener(v -> toggleFold(sectionHolder));
            }
            onBindSectionViewHolder(sectionHolder, at[0]);
        } else {
            IH itemHolder = (IH) holder;
            if (onFoldItemClickListener != null) {
                // itemHolder.mPosition is the item's index within its section, not the adapter
                // position.
                itemHolder.itemView.setOnClickListener(v ->
                        onFoldItemClickListener.onFoldItemClick(v, itemHolder.getItemData(), itemHolder.mPosition));
            }
            onBindItemViewHolder(itemHolder, at[0], at[1]);
        }
    }

    protected void onBindSectionViewHolder(SH holder, int sectionIndex) {
        S section = sectionDataList.get(sectionIndex);
        holder.bind(section, sectionIndex, sectionIndex, isFolded(section));
    }

    protected void onBindItemViewHolder(IH holder, int sectionIndex, int itemIndex) {
        holder.bind(items(sectionIndex).get(itemIndex), itemIndex, sectionIndex,
                isFolded(sectionDataList.get(sectionIndex)));
    }

    private void toggleFold(SH holder) {
        int position = holder.getAdapterPosition();
        int sectionIndex = holder.getSection();
        // NO_POSITION occurs while the row is being removed or a layout is pending, and a section
        // of -1 means the holder was recycled; either way nothing is toggled.
        if (position == RecyclerView.NO_POSITION || sectionIndex < 0) {
            return;
        }
        S section = sectionDataList.get(sectionIndex);
        // The count equals the item rows that appear or vanish right after the header.
        int count = items(sectionIndex).size();
        // remove() returning true means the section was folded, so its items come back.
        if (foldedSections.remove(section)) {
            notifyItemRangeInserted(position + 1, count);
        } else {
            foldedSections.add(section);
            notifyItemRangeRemoved(position + 1, count);
        }
        // Rebinding the header lets it show the new state through isFold().
        notifyItemChanged(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((FoldRecyclerViewHolder<?>) holder).onViewAttachedToWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // A pooled row belongs to no section, so relations skip it.
        ((FoldRecyclerViewHolder<?>) holder).mSection = -1;
    }

    /** Creates the holder named by type argument 0 (section) or 1 (item) of the subclass. */
    private FoldRecyclerViewHolder<?> newHolder(int typeArgument, ViewGroup parent) {
        Class<?> c = getClass();
        // Climbs to the class that directly extends FoldViewAdapter, because only its generic
        // superclass carries the concrete type arguments; without concrete arguments there, the
        // casts below fail.
        while (c.getSuperclass() != FoldViewAdapter.class) {
            c = c.getSuperclass();
        }
        Type arg = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[typeArgument];
        // A parameterized holder type such as Holder<X> gives its raw class.
        Class<?> holderClass = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(ViewGroup.class);
            // setAccessible allows a private constructor. The holder must be static or top-level,
            // because an inner class's constructor also takes the outer instance and would not
            // match (ViewGroup).
            constructor.setAccessible(true);
            return (FoldRecyclerViewHolder<?>) constructor.newInstance(parent);
        } catch (InvocationTargetException e) {
            // Unwraps an exception thrown inside the holder's constructor so that its real cause
            // is reported.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + holderClass, e);
        }
    }
}
