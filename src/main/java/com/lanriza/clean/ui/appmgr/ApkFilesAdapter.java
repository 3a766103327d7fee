/*
 * Feeds a grouped RecyclerView, built on GroupAdapter's header and content callbacks, with one
 * header per ApkFilesStatistics group and one row per AppInfo in that group. A per-header expanded
 * flag decides whether a group's rows are counted, so collapsing a header hides its rows after a
 * refresh without removing anything from the group. Header check icons select or clear a whole
 * group, and row check icons toggle single files. Both kinds update the group's selection state
 * and then ask the view model to recompute the selected total, which it posts on the size-change
 * bus.
 */
package com.lanriza.clean.ui.appmgr;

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
import com.lanriza.kit.base.GroupAdapter;
import com.lanriza.kit.utils.StringUtil;

import java.util.List;

public class ApkFilesAdapter extends GroupAdapter<ApkFilesAdapter.HeaderViewHolder, ApkFilesAdapter.ContentViewHolder> {
    private final ApkFilesViewModel mViewModel;
    private Context context;

    private List<ApkFilesStatistics> mList;
    private LayoutInflater mInflater;
    /**
     * Expanded flag per header index, and every group starts expanded. SparseBooleanArray.get
     * returns false for an index that was never put, so such a header counts as collapsed.
     */
    private SparseBooleanArray mBooleanMap;

    /**
     * The list is kept by reference, not copied, so removals the fragment makes through getList
     * are what this adapter shows after notifyDataSetChanged.
     */
    public ApkFilesAdapter(Context context, ApkFilesViewModel viewModel, List list) {
        mViewModel = viewModel;
        this.context = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        for (int pos = 0; pos < mList.size(); pos++) {
            mBooleanMap.put(pos, true);
        }
    }

    /**
     * Every selection change ends here, so the view model can sum the selected sizes across all
     * groups and publish the new total.
     */
    private void onCleanableSizeChange() {
        mViewModel.recomputeSize(mList);
    }

    @Override
    public int getHeadersCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getContentCountForHeader(int headerPosition) {
        int contentCount = mList.get(headerPosition).getAppInfos().size();
        return (!mBooleanMap.get(headerPosition))? 0 : contentCount;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.garbage_set_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ContentViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.garbage_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder holder, final int position) {
        ApkFilesStatistics statistics = mList.get(position);
        String name = context.getString(ApkFilesType.getName(statistics.getType()), statistics.getAppInfos().size());
        holder.tvClassName.setText(name);
        holder.itemView.setTag(Integer.valueOf(position));
        // Toggles the flag, then refreshes everything so the group's row count is asked for again.
        // The rotation set here matches what the rebind sets: 180 for an open header, 0 for a
        // closed one.
        holder.itemView.setOnClickListener(v -> {
            final int pos = (int) v.getTag();
            boolean open = mBooleanMap.get(pos);
            mBooleanMap.put(pos, !open);
            holder.arrowView.setRotation(open ? 0 : 180);
            notifyDataSetChanged();
        });
        boolean isOpened = mBooleanMap.get(position);
        holder.arrowView.setRotation(isOpened ? 180 : 0);

        // The group goes on the icon's default tag and the getHeaderPosition value on a keyed tag,
        // so one listener instance serves every header.
        holder.endIconView.setTag(statistics);
        holder.endIconView.setTag(R.id.item_header_position, getHeaderPosition(position));
        holder.endIconView.setOnClickListener(headClickListener);

        holder.endIconView.setImageResource(statistics.getSelectedStateIcon());

    }
    /**
     * A fully selected group is cleared, and a group in any other state is fully selected. For
     * example, a group of 3 with 1 ticked becomes 3 ticked with selectedCount 3.
     */
    View.OnClickListener headClickListener = v -> {
        ImageView view = (ImageView) v;
        ApkFilesStatistics statistics = (ApkFilesStatistics) v.getTag();

        if (!statistics.isSelectedAll()) {
            statistics.setSelectAble(true);
        } else {
            statistics.setSelectAble(false);
        }
        view.setImageResource(statistics.getSelectedStateIcon());
        int headerPosition = (int) view.getTag(R.id.item_header_position);
        // A value of 0 falls back to a full refresh. A positive value refreshes the header and
        // each of its rows, starting at that position.
        if (headerPosition > 0) {
            notifyItemRangeChanged(headerPosition, statistics.getAppInfos().size() + 1);
        } else {
            notifyDataSetChanged();
        }
        onCleanableSizeChange();
    };

    @Override
    public void onBindContentViewHolder(ContentViewHolder holder, final int position, final int offset) {
        AppInfo item = mList.get(position).getAppInfos().get(offset);
        holder.titleView.setText(item.getAppName());
        holder.subTitleView.setText(item.getVersionName());
        // The icon may be a Drawable or a resource id. Any other type leaves the image the
        // recycled view already had.
        Object icon = item.getIcon();
        if (icon instanceof Drawable) {
            holder.iconView.setImageDrawable((Drawable)icon);
        } else if (icon instanceof Integer) {
            holder.iconView.setImageResource((Integer) icon);
        }
        holder.endTextView.setText(StringUtil.formatFileSize(item.getSize()));
        // The row's AppInfo goes on the default tag and its group on a keyed tag, so
        // contentClickListener can update both without a lookup.
        holder.endIconView.setTag(item);
        holder.endIconView.setTag(R.id.item_content_position, mList.get(position));
        if (position >= 0 && position < mHeaderIndex.size()) {
            holder.endIconView.setTag(R.id.item_header_position, getHeaderPosition(position));
        }

        holder.endIconView.setOnClickListener(contentClickListener);
        holder.endIconView.setImageResource(item.isSelected()? R.drawable.ic_choose: R.drawable.ic_un_choose);
    }
    /**
     * Flips one file's selection and moves the group's count by one so the header icon follows.
     * The total is recomputed before the header refresh, and a header value of 0 triggers a full
     * refresh instead.
     */
    View.OnClickListener contentClickListener = v -> {
        ImageView view = (ImageView) v;
        ApkFilesStatistics statistics = (ApkFilesStatistics) view.getTag(R.id.item_content_position);
        AppInfo appInfo = (AppInfo) v.getTag();
        appInfo.setSelected(!appInfo.isSelected());
        view.setImageResource(appInfo.isSelected()?R.drawable.ic_choose:R.drawable.ic_un_choose);
        if (appInfo.isSelected()) {
            statistics.addSelected();
        }else {
            statistics.removeSelected();
        }
        onCleanableSizeChange();
        int headerPosition = (int) view.getTag(R.id.item_header_position);
        if (headerPosition > 0) {
            notifyItemChanged(headerPosition);
        } else {
            notifyDataSetChanged();
        }
    };

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClassName;
        public ImageView arrowView;
        public ImageView endIconView;

        public HeaderViewHolder(View view) {
            super(view);
            tvClassName = view.findViewById(R.id.garbageSetHeader);
            arrowView = view.findViewById(R.id.arrowView);
            endIconView = view.findViewById(R.id.endIconView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView subTitleView;
        public TextView endTextView;
        public ImageView endIconView;

        public ContentViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iconView);
            titleView = view.findViewById(R.id.titleView);
            subTitleView = view.findViewById(R.id.subTitleView);
            endTextView = view.findViewById(R.id.endTextView);
            endIconView = view.findViewById(R.id.endIconView);
        }
    }

    public List<ApkFilesStatistics> getList() {
        return mList;
    }

}
