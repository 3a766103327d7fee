/*
 * Flattens groups into one RecyclerView list where each header row sits right before its content
 * rows. getItemCount walks the subclass's header and content counts and rebuilds the list of
 * header positions. getItemViewType, onBindViewHolder and getHeaderPosition all read that list, so
 * they match the data only after getItemCount has run for it. Binding maps an adapter position
 * back to a header index and a child index, then hands them to the subclass.
 */
package com.lanriza.kit.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of groups: each header row is followed by its content rows.
 */
public abstract class GroupAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CONTENT = 2;

    /**
     * Adapter position of each header. getItemCount recomputes it, and RecyclerView calls that
     * after every data change, so collapsed groups and removed rows are followed.
     */
    protected List<Integer> mHeaderIndex = new ArrayList<>();

    public abstract int getHeadersCount();

    public abstract int getContentCountForHeader(int header);

    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract C onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(H holder, int header);

    public abstract void onBindContentViewHolder(C holder, int header, int childIndex);

    /**
     * Reads the list built by the last getItemCount; header must be below getHeadersCount.
     */
    public int getHeaderPosition(int header) {
        return mHeaderIndex.get(header);
    }

    @Override
    public int getItemCount() {
        // A new list is built and swapped in whole. Example: content counts 2, 0, 3 give header
        // positions 0, 3, 4 and a count of 8.
        List<Integer> headerIndex = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < getHeadersCount(); i++) {
            headerIndex.add(count);
            count += 1 + getContentCountForHeader(i);
        }
        mHeaderIndex = headerIndex;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return mHeaderIndex.contains(position) ? TYPE_HEADER : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, viewType) : onCreateContentViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Walks back from the last header to the one at or before position. With the positions
        // above, position 6 stops at header 2 (at 4), giving child 6-4-1 = 1. Position 3 gives
        // child -1, which is the header row itself.
        int header = mHeaderIndex.size() - 1;
        while (header > 0 && mHeaderIndex.get(header) > position) {
            header--;
        }
        int child = position - mHeaderIndex.get(header) - 1;
        if (child < 0) {
            onBindHeaderViewHolder((H) holder, header);
        } else {
            onBindContentViewHolder((C) holder, header, child);
        }
    }
}
