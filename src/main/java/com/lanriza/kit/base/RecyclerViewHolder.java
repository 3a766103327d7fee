package com.lanriza.kit.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row of a RecyclerViewAdapter, inflated from its layout and bound with ButterKnife.
 */
public abstract class RecyclerViewHolder<D> extends RecyclerView.ViewHolder {

    /**
     * Adapter position of the bound data, set before setData(D) runs.
     */
    protected int mPosition;

    public RecyclerViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(D data);

    public void setData(D data, int position) {
        mPosition = position;
        setData(data);
    }

    public void onViewDetachedFromWindow() {
    }
}
