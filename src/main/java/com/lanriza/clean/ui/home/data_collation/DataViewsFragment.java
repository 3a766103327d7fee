/*
 * Shows the files of one large-file category, grouped into sections, in a folding list, and drops
 * files from it once the host reports them as handled. The category comes from the static
 * DataCollationViewHolder.currentCollationData, so that field must be set before this fragment's
 * view is built. The byDate argument is read in getInstanceBundle and decides, inside
 * DataViewsUtils.sortFileData, how the files are grouped. setViewAdapter picks an item holder from
 * the category type, and with it a three-column grid or a plain vertical list. notifyList then
 * edits the same section list the adapter holds and refreshes the adapter.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.entity.garbage.ViewsData;
import com.lanriza.clean.ui.home.view.DataCollationViewHolder;
import com.lanriza.clean.ui.home.view.DataViewsAudioViewHolder;
import com.lanriza.clean.ui.home.view.DataViewsImageViewHolder;
import com.lanriza.clean.ui.home.view.DataViewsOthersViewHolder;
import com.lanriza.clean.ui.home.view.DataViewsSectionViewHolder;
import com.lanriza.clean.ui.home.view.DataViewsVideoViewHolder;
import com.lanriza.clean.utils.DataViewsUtils;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.widget.FoldViewAdapter;
import com.lanriza.kit.widget.SectionedSpanSizeLookup;

import java.util.Iterator;
import java.util.List;

public class DataViewsFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Category whose files are listed; its type selects the adapter and layout in setViewAdapter.
     */
    LargeData largeData;
    boolean byDate;
    /**
     * Section list shared with viewAdapter: notifyList edits it in place, so the adapter sees the
     * change without being rebuilt.
     */
    List<ViewsData> viewsDataList;
    /**
     * Only created when sortFileData returns at least one section; it stays null for an empty
     * category.
     */
    FoldViewAdapter viewAdapter;

    /**
     * Builds the fragment with the grouping flag stored under the "byDate" key, which
     * getInstanceBundle reads back.
     */
    public static DataViewsFragment newInstance(boolean byDate) {
        DataViewsFragment fragment = new DataViewsFragment();
        Bundle args = new Bundle();
        args.putBoolean("byDate", byDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        byDate = (Boolean) bundle.getSerializable("byDate");
    }

    @Override
    public void initView(View view) {
        largeData = DataCollationViewHolder.currentCollationData;
        initData();
    }

    /**
     * Reads byDate and largeData, so both must be set before this runs. An empty result leaves the
     * RecyclerView with no adapter or layout manager.
     */
    private void initData() {
        viewsDataList = DataViewsUtils.sortFileData(getContext(), byDate, largeData);
        if (!viewsDataList.isEmpty()) {
            setViewAdapter(viewsDataList);
            recyclerView.setAdapter(viewAdapter);
        }
    }

    /**
     * Removes each selected file from every section that holds it, so a file found in two sections
     * leaves both. Any section left with no files is then dropped, and the adapter redraws from
     * the edited list.
     */
    public void notifyList(List<LargeFileData> selectedList) {
        for (LargeFileData largeFileData : selectedList) {
            for (ViewsData viewsData : viewsDataList) {
                if (viewsData.getData().contains(largeFileData)) {
                    viewsData.getData().remove(largeFileData);
                }
            }
        }
        // Sections are removed through the iterator, because removing them from the list inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<ViewsData> iterator = viewsDataList.iterator();
        while (iterator.hasNext()) {
            ViewsData viewsData = iterator.next();
            if (viewsData.getData().isEmpty()) {
                iterator.remove();
            }
        }
        viewAdapter.notifyDataSetChanged();
    }

    /**
     * Image and video use a three-column grid, audio and every other type a vertical list. All
     * four anonymous adapters read a section's items straight from ViewsData.getData() and differ
     * only in the item holder class.
     */
    void setViewAdapter(List<ViewsData> viewsDataList) {
        if (largeData.getType() == LargeFileType.VIDEO || largeData.getType() == LargeFileType.IMAGE) {
            if (largeData.getType() == LargeFileType.IMAGE) {
                viewAdapter = new FoldViewAdapter<DataViewsSectionViewHolder, DataViewsImageViewHolder, ViewsData, LargeFileData>(viewsDataList) {
                    @Override
                    public List<LargeFileData> getItemListForSection(ViewsData section, int sectionIndex) {
                        return section.getData();
                    }

                    @Override
                    protected void onBindItemViewHolder(DataViewsImageViewHolder viewHolder, int sectionIndex, int itemIndex) {
                        super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex);
                        // Passes the section's byApp flag to each item holder, so the items are
                        // drawn according to how their section was grouped.
                        viewHolder.setByAppType(getSectionDataList().get(sectionIndex).isByApp());
                    }

                };
            } else {
                viewAdapter = new FoldViewAdapter<DataViewsSectionViewHolder, DataViewsVideoViewHolder, ViewsData, LargeFileData>(viewsDataList) {
                    @Override
                    public List<LargeFileData> getItemListForSection(ViewsData section, int sectionIndex) {
                        return section.getData();
                    }

                    @Override
                    protected void onBindItemViewHolder(DataViewsVideoViewHolder viewHolder, int sectionIndex, int itemIndex) {
                        super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex);
                        viewHolder.setByAppType(getSectionDataList().get(sectionIndex).isByApp());

                    }
                };
            }
            // The span lookup is given both the adapter and the manager, so it can set each
            // position's span within the three columns.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            manager.setSpanSizeLookup(new SectionedSpanSizeLookup(viewAdapter, manager));
            recyclerView.setLayoutManager(manager);
        } else {
            if (largeData.getType() == LargeFileType.AUDIO) {
                viewAdapter = new FoldViewAdapter<DataViewsSectionViewHolder, DataViewsAudioViewHolder, ViewsData, LargeFileData>(viewsDataList) {
                    @Override
                    public List<LargeFileData> getItemListForSection(ViewsData section, int sectionIndex) {
                        return section.getData();
                    }

                    @Override
                    protected void onBindItemViewHolder(DataViewsAudioViewHolder viewHolder, int sectionIndex, int itemIndex) {
                        super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex);
                        viewHolder.setByAppType(getSectionDataList().get(sectionIndex).isByApp());
                    }


                };
            } else {
                viewAdapter = new FoldViewAdapter<DataViewsSectionViewHolder, DataViewsOthersViewHolder, ViewsData, LargeFileData>(viewsDataList) {
                    @Override
                    public List<LargeFileData> getItemListForSection(ViewsData section, int sectionIndex) {
                        return section.getData();
                    }

                    @Override
                    protected void onBindItemViewHolder(DataViewsOthersViewHolder viewHolder, int sectionIndex, int itemIndex) {
                        super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex);
                        viewHolder.setByAppType(getSectionDataList().get(sectionIndex).isByApp());

                    }
                };
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_dataviews;
    }
}
