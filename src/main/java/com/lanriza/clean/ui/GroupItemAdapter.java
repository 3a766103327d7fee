/*
 * Shows a list of ItemGroup as collapsible sections in a RecyclerView through GroupAdapter: each
 * group supplies one header ItemData and a list of child ItemData. mBooleanMap records, by group
 * index, whether a group is expanded. Every group starts expanded, and a collapsed group reports
 * zero children. Content rows bind text, icons, tag, an optional extension view and dividers, then
 * store their ItemData as the view tag so that onClick can log and dispatch the tapped item.
 */
package com.lanriza.clean.ui;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.firebase.FirebaseHelper;
import com.lanriza.kit.base.GroupAdapter;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.bean.item.ItemGroup;

import java.util.List;

public class GroupItemAdapter extends GroupAdapter<GroupItemAdapter.ItemHeaderHolder, GroupItemAdapter.ItemHolder> implements View.OnClickListener {


    /**
     * Holds the expanded state per group index. SparseBooleanArray.get returns false for keys that
     * were never put, so groups added to the list after construction count as collapsed.
     */
    private SparseBooleanArray mBooleanMap;

    private List<ItemGroup> mContent;
    private LayoutInflater mInflater;

    private Context context;

    /**
     * When false, the dividers between rows inside a group are made INVISIBLE, which keeps the
     * space they take up.
     */
    private boolean showContentDivide = true;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to the list show up in
     * the counts; a null list throws here.
     */
    public GroupItemAdapter(Context context, List<ItemGroup> data) {
        this.context = context;
        this.mContent = data;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        for (int i = 0; i < data.size(); i++) {
            mBooleanMap.put(i, true);
        }
    }

    public GroupItemAdapter(Context context, List<ItemGroup> data, boolean isShowContentDivide) {
        this.context = context;
        this.mContent = data;
        this.showContentDivide = isShowContentDivide;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        for (int i = 0; i < data.size(); i++) {
            mBooleanMap.put(i, true);
        }
    }

    @Override
    public int getHeadersCount() {
        return mContent.size();
    }

    @Override
    public int getContentCountForHeader(int header) {
        // A collapsed group reports zero rows: a group of 4 items gives 4 when expanded and 0 when
        // collapsed.
        int count = mContent.get(header).getItemDataList().size();
        if (!mBooleanMap.get(header)) {
            count = 0;
        }
        return count;
    }

    @Override
    public ItemHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new ItemHeaderHolder(mInflater.inflate(R.layout.item_header, parent, false));
    }

    @Override
    public ItemHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ItemHeaderHolder holder, int header) {
        // No click listener is set on the header title here; the title only carries the group
        // index as its tag.
        holder.titleView.setOnClickListener(null);

        ItemData data = mContent.get(header).getHeader();
        holder.titleView.setText(data.getTitle());
        if (data.getEndText() != null) {
            holder.endTextView.setVisibility(View.VISIBLE);
            holder.endTextView.setText(data.getEndText());
        } else {
            // Header rows use INVISIBLE, which keeps the space; content rows use GONE instead.
            holder.endTextView.setVisibility(View.INVISIBLE);
        }
        // An icon value of 0 means the item has no end icon.
        if (data.getEndIcon() != 0) {
            holder.endIconView.setVisibility(View.VISIBLE);
            holder.endIconView.setImageResource(data.getEndIcon());
        } else {
            holder.endIconView.setVisibility(View.INVISIBLE);
        }

        holder.titleView.setTag(header);
    }

    @Override
    public void onBindContentViewHolder(ItemHolder holderItem, int header, int child) {
        // Each optional part is shown only when its data is set and hidden otherwise, because
        // reused holders would otherwise keep the previous item's values.
        ItemData data = mContent.get(header).getItemDataList().get(child);
        holderItem.titleView.setText(data.getTitle());
        holderItem.iconView.setImageResource(data.getIcon());
        if (data.getSubTitle() != null) {
            holderItem.subTitleView.setVisibility(View.VISIBLE);
            holderItem.subTitleView.setText(data.getSubTitle());
            if (data.getSubIcon() != 0) {
                // The sub icon is drawn at the start of the subtitle; passing zeros clears any
                // icon left from an earlier bind.
                holderItem.subTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getSubIcon(), 0, 0, 0);
            } else {
                holderItem.subTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            holderItem.subTitleView.setVisibility(View.GONE);
        }
        if (data.getEndText() != null) {
            holderItem.endTextView.setVisibility(View.VISIBLE);
            holderItem.endTextView.setText(data.getEndText());
        } else {
            holderItem.endTextView.setVisibility(View.GONE);
        }
        if (data.getEndIcon() != 0) {
            holderItem.endIconView.setVisibility(View.VISIBLE);
            holderItem.endIconView.setImageResource(data.getEndIcon());
        } else {
            holderItem.endIconView.setVisibility(View.GONE);
        }
        if (data.getItemTag() != null) {
            holderItem.tagView.setVisibility(View.VISIBLE);
            holderItem.tagView.setBackgroundResource(data.getItemTag().getIcon());
            holderItem.tagView.setText(data.getItemTag().getTag());
        } else {
            holderItem.tagView.setVisibility(View.GONE);
        }

        // A rebound holder drops the extension view of the item it showed before.
        if (holderItem.extensionView != null) {
            ((ConstraintLayout) holderItem.itemView).removeView(holderItem.extensionView);
            holderItem.extensionView = null;
        }
        if (data.getExtension() != null) {
            // The extension is pinned to the parent's end at full height with an end margin and
            // inserted at index 0. The cast requires the row's root view to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.setMarginEnd((int) context.getResources().getDimension(R.dimen.dp_10));
            holderItem.extensionView = data.getExtension().providerExtension(holderItem.itemView.getContext());
            ((ConstraintLayout) holderItem.itemView).addView(holderItem.extensionView, 0, layoutParams);
        }

        // The last child of a group shows the header-style divider instead of the content divider:
        // in a group of 3, children 0 and 1 show the content divider and child 2 shows the header
        // one.
        if (child == mContent.get(header).getItemDataList().size() - 1) {
            holderItem.divideHeader.setVisibility(View.VISIBLE);
            holderItem.divideContent.setVisibility(View.GONE);
        } else {
            holderItem.divideHeader.setVisibility(View.GONE);
            holderItem.divideContent.setVisibility(showContentDivide ? View.VISIBLE : View.INVISIBLE);
        }
        holderItem.itemView.setTag(data);
        // The adapter itself is the shared listener for every content row; the tag tells it which
        // item was tapped.
        holderItem.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only content rows get a listener here, so the tag is always the ItemData set in
        // onBindContentViewHolder.
        ItemData data = (ItemData) view.getTag();
        if (data != null) {
            // Items with a positive id are logged as a "select_item" analytics event before the
            // click is handled.
            if (data.getId()>0) {
                FirebaseHelper.logEvent("select_item","ITEM_NAME",data.getTitle());
            }
            ItemData.click(view.getContext(), data);
        }
    }

    class ItemHeaderHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView endTextView;
        public ImageView endIconView;

        public ItemHeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            endTextView = itemView.findViewById(R.id.endTextView);
            endIconView = itemView.findViewById(R.id.endIconView);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView subTitleView;
        public TextView tagView;
        public TextView endTextView;
        public ImageView endIconView;

        public View divideHeader;
        public View divideContent;
        /**
         * Points to the view this holder added at its last bind, or null, so the next bind can
         * remove it.
         */
        public View extensionView;

        public ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            tagView = itemView.findViewById(R.id.tagView);
            subTitleView = itemView.findViewById(R.id.subTitleView);
            endTextView = itemView.findViewById(R.id.endTextView);
            endIconView = itemView.findViewById(R.id.endIconView);

            divideHeader = itemView.findViewById(R.id.view_divide_1);
            divideContent = itemView.findViewById(R.id.view_divide_2);
        }
    }
}
