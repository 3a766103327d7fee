package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanriza.clean.entity.garbage.TodoItem;
import com.lanriza.clean.ui.view.TodoViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.List;

public abstract class TodoList<D> extends VRecyclerView {
    private DPConvert<D> dpConvert;

    public TodoList(Context context) {
        super(context);
    }

    public TodoList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TodoList(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setDpConvert(DPConvert<D> dpConvert) {
        this.dpConvert = dpConvert;
    }

    /**
     * Each call replaces the adapter with a new anonymous RecyclerViewAdapter over the given list.
     */
    public void setData(List<TodoItem> todoItemList) {
        setAdapter(new RecyclerViewAdapter<TodoViewHolder, TodoItem>(todoItemList) {
        });
    }

    /**
     * setDpConvert must have been called first, because dpConvert is used here without a null
     * check; when no holder is found the call is ignored.
     */
    public void setComplete(D data) {
        TodoViewHolder childViewHolder = getViewHolder(dpConvert.getPosition(data));
        if (childViewHolder != null) {
            childViewHolder.complete(data);
        }
    }

    /**
     * The index counts currently attached child views, not adapter positions; a negative value or
     * an index with no attached child returns null.
     */
    public TodoViewHolder getViewHolder(int position) {
        if (position >= 0) {
            View childAt = getChildAt(position);
            if (childAt != null) {
                return (TodoViewHolder) getChildViewHolder(childAt);
            }
        }
        return null;
    }

}
