package com.lanriza.kit.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row of a {@link FoldViewAdapter}: either a section header or an item of a section. The adapter
 * sets the data, position, section and fold state before it calls {@link #setData(Object)}.
 */
public abstract class FoldRecyclerViewHolder<D> extends RecyclerView.ViewHolder {
    /** Section index for a header, index inside its section for an item. */
    protected int mPosition;
    /** Section this row belongs to; -1 while the row is not bound. */
    int mSection = -1;
    boolean mFold;
    D mItemData;
    FoldRelationer mFoldRelationer;

    public FoldRecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutResID) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResID, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(D data);

    void bind(D data, int position, int section, boolean fold) {
        mItemData = data;
        mPosition = position;
        mSection = section;
        mFold = fold;
        setData(data);
    }

    public D getItemData() {
        return mItemData;
    }

    public int getSection() {
        return mSection;
    }

    /** Whether the section of this row is folded. */
    public boolean isFold() {
        return mFold;
    }

    public FoldRelationer getFoldRelationer() {
        return mFoldRelationer;
    }

    /**
     * The object other rows of the same section reach through {@link FoldRelationer}; null (the
     * default) keeps this row out of the relations.
     */
    public Object bindRelationer() {
        return null;
    }

    public void onViewAttachedToWindow() {
    }
}
