/*
 * Base view holder for the tab grid: it binds annotated views to the item view when created, and
 * the tab layout's adapter calls its attach, detach, click and bind hooks.
 */
package com.lanriza.clean.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class ITabHolder<D> extends RecyclerView.ViewHolder {

    public ITabHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ITabHolder(ViewGroup parent, @LayoutRes int layout) {
        // Inflates with attachToRoot false, since the RecyclerView adds the item view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }


    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }


    public void onClick(View view) {
    }

    public abstract void onBindHolder(int groupPosition, int viewType, D data);

}
