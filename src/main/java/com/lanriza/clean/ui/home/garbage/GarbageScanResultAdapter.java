/*
 * Lists scan results as a grouped RecyclerView, with one header row per GarbageSet and, under each
 * expanded header, one row per garbage item. A header toggles its set's expansion, and its end
 * icon checks or clears every item at once. Each item's end icon toggles that item alone, and
 * tapping an item opens GarbageDetailDialog, whose OK removes the item from its set. After each
 * check change or removal, the adapter asks GarbageViewModel to recompute the size to clean from
 * mContent, which callers share through getContent. Rows carry their model objects and header
 * positions in view tags, and the click listeners read them back.
 */
package com.lanriza.clean.ui.home.garbage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.entity.garbage.SuggestType;
import com.lanriza.kit.base.GroupAdapter;
import com.lanriza.kit.utils.StringUtil;

import java.util.List;

public class GarbageScanResultAdapter extends GroupAdapter<GarbageScanResultAdapter.GarbageSetHolder, GarbageScanResultAdapter.GarbageHolder> {

    private LayoutInflater mInflater;
    private List<GarbageSet> mContent;
    // Expanded state of each header, keyed by header index
    private SparseBooleanArray mBooleanMap;
    private final GarbageViewModel garbageViewModel;
    private Context context;

    public GarbageScanResultAdapter(Context context,GarbageViewModel garbageViewModel, List content) {
        this.garbageViewModel = garbageViewModel;
        this.context = context;
        this.mContent = content;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        // Every set starts expanded. A header index missing from the map reads as false, which
        // means collapsed.
        for (int i = 0; i < mContent.size(); i++) {
            mBooleanMap.put(i, true);
        }
    }

    @Override
    public int getHeadersCount() {
        return mContent.size();
    }

    @Override
    public int getContentCountForHeader(int header) {
        int size = mContent.get(header).getGarbageSet().size();
        // A collapsed header reports no content rows, and that is how collapsing hides its items.
        return (!mBooleanMap.get(header)) ? 0 : size;
    }

    @Override
    public GarbageSetHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new GarbageSetHolder(mInflater.inflate(R.layout.garbage_set_item, parent, false));
    }

    @Override
    public GarbageHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new GarbageHolder(mInflater.inflate(R.layout.garbage_item, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(GarbageSetHolder holder, int position) {
        GarbageSet garbageSet = mContent.get(position);
        holder.tvClassName.setText(GarbageType.getName(garbageSet.getType()));
        // The listener reads the index from the tag, so it uses the index this row was last bound
        // with.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            boolean isExpand = mBooleanMap.get(pos);
            mBooleanMap.put(pos, !isExpand);
            // isExpand is the old state, so a header that becomes expanded turns to 180 degrees,
            // the same as on bind below.
            holder.arrowView.setRotation(isExpand ? 0 : 180);
            // A changed content count shifts every later row, so the whole list is bound again.
            notifyDataSetChanged();
        });
        boolean isExpand = mBooleanMap.get(position);
        holder.arrowView.setRotation(isExpand ? 180 : 0);
        holder.endIconView.setTag(garbageSet);
        // The header's row position, which itemSetClickListener reads to choose the rows to
        // refresh.
        holder.endIconView.setTag(R.id.item_header_position, getHeaderPosition(position));
        holder.endIconView.setOnClickListener(itemSetClickListener);
        holder.endIconView.setImageResource(garbageSet.getCleanStateIcon());
    }

    @Override
    public void onBindContentViewHolder(GarbageHolder holder, int headerPosition, int contentPosition) {
        IGarbage garbage = mContent.get(headerPosition).getGarbageSet().get(contentPosition);
        holder.titleView.setText(garbage.getName());
        holder.subTitleView.setText(SuggestType.getName(garbage.getSuggestType()));
        Object icon = garbage.getIcon();
        if (icon instanceof Drawable) {
            holder.iconView.setImageDrawable((Drawable) icon);
        } else if (icon instanceof Integer) {
            holder.iconView.setImageResource((Integer) icon);
        }
        holder.endTextView.setText(StringUtil.formatFileSize(garbage.getSize()));
        holder.endIconView.setTag(garbage);
        holder.endIconView.setTag(R.id.item_garbage_set, mContent.get(headerPosition));
        // When headerPosition is outside mHeaderIndex, the position tags are not set and keep
        // whatever an earlier bind left.
        if (headerPosition >= 0 && headerPosition < mHeaderIndex.size()) {
            holder.endIconView.setTag(R.id.item_header_position, getHeaderPosition(headerPosition));
            holder.itemView.setTag(R.id.item_header_position, getHeaderPosition(headerPosition));
        }
        holder.endIconView.setOnClickListener(itemClickListener);
        holder.endIconView.setImageResource(garbage.isCleanable() ? R.drawable.ic_choose : R.drawable.ic_un_choose);
        // The plain tag holds the item, while the keyed tag keeps the header position;
        // onGarbageClickListener reads both.
        holder.itemView.setTag(garbage);
        holder.itemView.setOnClickListener(onGarbageClickListener);
    }

    /**
     * Toggles one item's check, moves it into or out of its set's clean list, and rebinds the
     * header row so the set icon follows. A header position of 0 takes a full rebind instead.
     */
    View.OnClickListener itemClickListener = view -> {
        ImageView imageView = (ImageView) view;
        GarbageSet garbageSet = (GarbageSet) imageView.getTag(R.id.item_garbage_set);
        IGarbage garbage = (IGarbage)view.getTag();
        garbage.setCleanable(!garbage.isCleanable());
        imageView.setImageResource(garbage.isCleanable() ? R.drawable.ic_choose : R.drawable.ic_un_choose);
        if (garbage.isCleanable()) {
            garbageSet.addClean(garbage);
        } else {
            garbageSet.removeClean(garbage);
        }
        onCleanableSizeChange();
        int header = (int)imageView.getTag(R.id.item_header_position);
        if (header > 0) {
            notifyItemChanged(header);
        } else {
            notifyDataSetChanged();
        }
    };

    View.OnClickListener itemSetClickListener = view -> {
        ImageView imageView = (ImageView) view;
        GarbageSet garbageSet = (GarbageSet)view.getTag();
        // A set that is not fully checked becomes fully checked, and a fully checked set is
        // cleared. For a set of 3 items under a header at row 4, rows 4 to 7 are rebound.
        if (!garbageSet.isCleanAll()) {
            garbageSet.setCleanable(true);
        } else {
            garbageSet.setCleanable(false);
        }
        imageView.setImageResource(garbageSet.getCleanStateIcon());
        int header = (int)imageView.getTag(R.id.item_header_position);
        if (header > 0) {
            notifyItemRangeChanged(header, garbageSet.getGarbageSet().size() + 1);
        } else {
            notifyDataSetChanged();
        }
        onCleanableSizeChange();
    };

    // Removes the garbage from its set and notifies the row below the given header position
    private void removeGarbageFromList(IGarbage garbage, int headerPosition) {
        for (GarbageSet garbageSet : mContent) {
            int pos = garbageSet.deleteGarbage(garbage);
            if (pos >= 0) {
                // deleteGarbage returns the item's index within its set, and the row is header
                // position + 1 + index. For example, header 6 and index 2 give row 9. Only the
                // first set holding the garbage is changed. The rows below move up one, so they
                // are bound again to carry their new header positions in their tags.
                notifyItemRemoved(headerPosition + pos + 1);
                notifyItemRangeChanged(headerPosition + pos + 1, getItemCount() - headerPosition - pos - 1);
                // The removed item no longer counts in the size to clean.
                onCleanableSizeChange();
                break;
            }
        }
    }

    private View.OnClickListener onGarbageClickListener = view -> {
        IGarbage garbage = (IGarbage)view.getTag();
        // The header position is read when the row is tapped and kept for the OK listener, so it
        // must still match the list when OK is pressed.
        int position = (int)view.getTag(R.id.item_header_position);
        GarbageDetailDialog garbageDetailDialog = new GarbageDetailDialog((Activity) view.getContext());
        garbageDetailDialog.setData(garbage);
        // The row is removed whether the dialog cleaned the item or whitelisted it.
        garbageDetailDialog.setOkClickListener(view1 -> {
            removeGarbageFromList(garbage, position);
        });
        garbageDetailDialog.show();
    };

    private void onCleanableSizeChange() {
        // The view model sums the sets and posts the new size; the adapter keeps no total of its
        // own.
        garbageViewModel.recomputeSize(mContent);
    }

    class GarbageSetHolder extends RecyclerView.ViewHolder {
        public TextView tvClassName;
        public ImageView arrowView;
        public ImageView endIconView;

        public GarbageSetHolder(View itemView) {
            super(itemView);
            tvClassName = itemView.findViewById(R.id.garbageSetHeader);
            arrowView = itemView.findViewById(R.id.arrowView);
            endIconView = itemView.findViewById(R.id.endIconView);
        }
    }

    class GarbageHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView subTitleView;
        public TextView endTextView;
        public ImageView endIconView;

        public GarbageHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            subTitleView = itemView.findViewById(R.id.subTitleView);
            endTextView = itemView.findViewById(R.id.endTextView);
            endIconView = itemView.findViewById(R.id.endIconView);
        }
    }

    /**
     * Returns the list itself, so the caller sees the removals and check changes made here.
     */
    public List<GarbageSet> getContent() {
        return mContent;
    }
}
