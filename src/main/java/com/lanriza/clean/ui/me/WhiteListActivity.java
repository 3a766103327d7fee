/*
 * Shows the saved whitelist entries from the database, grouped by garbage type into sections of a
 * RecyclerView, and lets the user remove them one at a time or in a check mode with select-all and
 * bulk removal. initData groups the DbHelper query into WhiteListSet sections held in whiteLists,
 * and the FoldViewAdapter reads the rows straight from those sets. The static row holders have no
 * activity reference, so they read checkMode and call refreshUi through sActivity, which is set in
 * onCreate and cleared in onDestroy. Each change of check state or removal ends in refreshUi,
 * which redraws the list and updates the select-all icon and the remove button.
 */
package com.lanriza.clean.ui.me;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.db.DbHelper;
import com.lanriza.clean.db.WhiteList;
import com.lanriza.clean.entity.WhiteListSet;
import com.lanriza.clean.utils.PackageUtil;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;
import com.lanriza.kit.widget.FoldViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhiteListActivity extends ToolBarActivity {
    /**
     * Holds the most recently created activity until onDestroy nulls it; holders dereference it in
     * setData and in click handlers.
     */
    static WhiteListActivity sActivity;

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selectAllLayout)
    View selectAllLayout;
    @BindView(R.id.selectAllView)
    TextView selectAllView;
    @BindView(R.id.removeSelectView)
    Button removeSelectView;

    /**
     * True while the multi-select UI is shown; both holders read it in setData to swap the per-row
     * remove button or count for a check icon, so every change must be followed by a list refresh.
     */
    private boolean checkMode;

    /**
     * One set per garbage type; the adapter is built on this same list object, so changes made
     * through the sets appear after notifyDataSetChanged.
     */
    private List<WhiteListSet> whiteLists = new ArrayList<>();
    private FoldViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
    }

    private MenuItem selectAllMenuItem;
    private MenuItem cancelMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.whitelist_menu, menu);
        // Relies on the order of items in the menu resource: index 0 is select-all and index 1 is
        // cancel.
        selectAllMenuItem = menu.getItem(0);
        cancelMenuItem = menu.getItem(1);
        // Select-all is hidden when no sections have been loaded into whiteLists.
        selectAllMenuItem.setVisible(whiteLists.size() > 0);
        cancelMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes straight to the superclass; any other item, even an unrecognized one, triggers
        // refreshUi.
        if (item.getItemId() != android.R.id.home) {
            if (item.getItemId() == R.id.action_select_all){
                setupCheckMode();
            }else if (item.getItemId() == R.id.action_cancel){
                exitCheckMode();
            }
            refreshUi();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The entries keep their checked flags; the next setupCheckMode checks them all again anyway.
     */
    private void exitCheckMode() {
        checkMode = false;
        selectAllMenuItem.setVisible(true);
        cancelMenuItem.setVisible(false);
        selectAllLayout.setVisibility(View.GONE);
    }

    /**
     * Check mode starts with every entry checked, so the following refreshUi enables
     * remove-selected whenever at least one entry exists.
     */
    private void setupCheckMode() {
        checkMode = true;
        selectAll();
        selectAllMenuItem.setVisible(false);
        cancelMenuItem.setVisible(true);
        selectAllLayout.setVisibility(View.VISIBLE);
    }

    private void selectAll() {
        for (WhiteListSet set : whiteLists) {
            set.checkAll();
        }
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This only checks entries and never unchecks them, so tapping it again leaves all entries
        // checked.
        selectAllView.setOnClickListener(view -> {
            for (WhiteListSet set : whiteLists) {
                set.checkAll();
            }
            refreshUi();
        });
        // Collects what each set's removeCheckedChild returns and deletes all of it from the
        // database in one call before the list is redrawn.
        removeSelectView.setOnClickListener(view -> {
            List<WhiteList> checked = new ArrayList<>();
            for (WhiteListSet set : whiteLists) {
                checked.addAll(set.removeCheckedChild());
            }
            DbHelper.deleteWhiteList(checked);
            refreshUi();
        });
    }

    @Override
    public void initData() {
        List<WhiteList> list = DbHelper.queryWhiteList();
        // With no saved entries, no adapter is created and emptyView keeps the visibility its
        // layout gives it.
        if (!CodeUtil.isEmpty(list)) {
            emptyView.setVisibility(View.GONE);

            Map<String, List<WhiteList>> map = new HashMap<>();
            for (WhiteList whiteList : list) {
                // This local list shadows the field of the same name and gathers the entries of
                // one garbage type.
                List<WhiteList> whiteLists = map.get(whiteList.getGarbageType());
                if (whiteLists == null) {
                    whiteLists = new ArrayList<>();
                    map.put(whiteList.getGarbageType(), whiteLists);
                }
                whiteLists.add(whiteList);
            }
            // HashMap iteration order is unspecified, so section order need not follow the order
            // of the query results.
            for (String key : map.keySet()) {
                whiteLists.add(new WhiteListSet(key, map.get(key)));
            }

            // Each section's rows are taken straight from the set's own list, so removing an entry
            // from that list removes its row on the next refresh.
            adapter = new FoldViewAdapter<WhiteListTitleHolder, WhiteListHolder, WhiteListSet, WhiteList>(whiteLists) {
                @Override
                public List<WhiteList> getItemListForSection(WhiteListSet section, int sectionIndex) {
                    return section.getWhiteLists();
                }

                @Override
                public boolean isSupportFold() {
                    return false;
                }
            };
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Redraws every row, then in check mode counts checked entries over all sections. With
     * sections of 3 and 2 entries: 5 checked gives ic_choose, 0 checked gives ic_un_choose, and 2
     * checked gives ic_2_choose. With no entries at all, count and all are both 0 and the first
     * branch picks ic_choose.
     */
    private void refreshUi() {
        WhiteListActivity.this.recyclerView.getAdapter().notifyDataSetChanged();

        if (checkMode) {
            int count = 0;
            int all = 0;
            for (WhiteListSet set : whiteLists) {
                all += set.getWhiteLists().size();
                count += set.getCheckedCount();
            }

            int imgId;
            if (count == all) {
                imgId = R.drawable.ic_choose;
            } else if (count == 0) {
                imgId = R.drawable.ic_un_choose;
            } else {
                imgId = R.drawable.ic_2_choose;
            }

            // Bulk remove is allowed only while at least one entry is checked.
            removeSelectView.setEnabled(count > 0);
            selectAllView.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sActivity = null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_white_list;
    }

    /**
     * Row for one entry: outside check mode it shows a remove button, inside check mode a check
     * icon with the entry's state.
     */
    public static class WhiteListHolder extends FoldRecyclerViewHolder<WhiteList> {
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.iconView)
        ImageView iconView;
        @BindView(R.id.removeView)
        Button removeView;
        @BindView(R.id.checkView)
        ImageView checkView;

        public WhiteListHolder(ViewGroup parent) {
            super(parent, R.layout.listitem_whitelist);
        }

        @Override
        public void setData(WhiteList data) {
            removeView.setVisibility(sActivity.checkMode ? View.GONE : View.VISIBLE);
            checkView.setVisibility(sActivity.checkMode ? View.VISIBLE : View.GONE);
            if (sActivity.checkMode) {
                checkView.setImageResource(data.isChecked() ? R.drawable.ic_choose : R.drawable.ic_un_choose);
            }

            // Cache entries take their icon and label from the installed app, and Apk entries from
            // the package file. For any other type, or a null lookup, a recycled row keeps the
            // icon and title of its previous entry.
            PackageUtil.AppSnippet appSnippet = null;
            switch (data.getType()) {
                case Cache:
                    appSnippet = data.getAppInfo(sActivity);
                    break;
                case Apk:
                    appSnippet = data.getApkInfo(sActivity);
                    break;
            }
            if (appSnippet != null) {
                iconView.setImageDrawable(appSnippet.icon);
                titleView.setText(appSnippet.label);
            }
            // The entry is stored as the tag so that the shared removeClickListener can tell which
            // row was clicked.
            removeView.setTag(data);
            checkView.setTag(data);
            removeView.setOnClickListener(removeClickListener);
            // Toggles only this entry's flag; refreshUi then recounts it for the header icons and
            // the remove-selected button.
            checkView.setOnClickListener(v -> {
                data.setChecked(!data.isChecked());
                sActivity.refreshUi();
            });
        }

        /**
         * The entry is removed from its parent set in memory first, then deleted from the
         * database, then the list is redrawn; a view without a tag is ignored.
         */
        private View.OnClickListener removeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhiteList whiteList = (WhiteList) v.getTag();
                if (whiteList != null) {
                    whiteList.getParent().remove(whiteList);
                    DbHelper.deleteWhiteList(Collections.singletonList(whiteList));
                    sActivity.refreshUi();
                }
            }
        };
    }

    /**
     * Section header: it shows the set's title and entry count, and in check mode replaces the
     * count with the set's own check-state icon.
     */
    public static class WhiteListTitleHolder extends FoldRecyclerViewHolder<WhiteListSet> {
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.countView)
        TextView countView;
        @BindView(R.id.checkView)
        ImageView checkView;

        public WhiteListTitleHolder(ViewGroup parent) {
            super(parent, R.layout.listitem_whitelist_title);
        }

        @Override
        public void setData(WhiteListSet data) {
            titleView.setText(data.getTitle());
            countView.setText(String.valueOf(data.getWhiteLists().size()));
            countView.setVisibility(sActivity.checkMode ? View.GONE : View.VISIBLE);

            checkView.setVisibility(sActivity.checkMode ? View.VISIBLE : View.GONE);
            if (sActivity.checkMode) {
                checkView.setImageResource(data.getCheckStateIcon());
            }
        }
    }
}
