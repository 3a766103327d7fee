/*
 * Binds a list of data items to holders of one type. The holder class comes from the VH type
 * argument of the anonymous subclass and is found by reflection each time a holder is created.
 * Each bind hands the item and its position to the holder. When a listener is set, the bind also
 * adds a click listener that looks up the row's current position at click time. Detaching a row is
 * passed on to its holder.
 */
package com.lanriza.kit.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * List adapter used as an anonymous subclass, {@code new RecyclerViewAdapter<VH, D>(list) {}}: the
 * holders are made from the VH type argument through their (ViewGroup) constructor.
 */
public class RecyclerViewAdapter<VH extends RecyclerViewHolder<D>, D> extends RecyclerView.Adapter<VH> {

    private List<D> mDatas;
    private OnItemClickedListener<D> mOnItemClickedListener;

    public RecyclerViewAdapter(List<D> datas) {
        mDatas = datas;
    }

    public List<D> getDatas() {
        return mDatas;
    }

    public void setDatas(List<D> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public D getData(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickedListener(OnItemClickedListener<D> listener) {
        mOnItemClickedListener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Climbs from the runtime class until a superclass is declared as RecyclerViewAdapter with
        // type arguments; without one the loop ends and the exception below is thrown.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == RecyclerViewAdapter.class) {
                try {
                    Class<VH> holder = (Class<VH>) ((ParameterizedType) type).getActualTypeArguments()[0];
                    // The holder class needs a constructor taking just a ViewGroup. setAccessible
                    // lets a private one be used, and reflection failures surface as
                    // IllegalStateException.
                    Constructor<VH> constructor = holder.getDeclaredConstructor(ViewGroup.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(parent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("RecyclerViewAdapter needs an anonymous subclass with type arguments");
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setData(getData(position), position);
        if (mOnItemClickedListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read on click, not captured at bind, so a row that has moved
                // since still reports its own item; NO_POSITION while a row is being removed is
                // skipped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickedListener.onItemClicked(v, getData(adapterPosition), adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }
}
