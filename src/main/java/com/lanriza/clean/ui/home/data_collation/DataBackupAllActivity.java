/*
 * Shows the backed-up files as sections in a three-column grid and turns each child of the linear
 * bar into a shortcut that opens DataViewsActivity for one file type. initData first checks the
 * backup root folder. If its size is zero, it opens DataCollationViewActivity and finishes. It
 * then observes the view model's LiveData and starts scannBackupFiles, whose result builds the
 * adapter. Any options menu item also opens DataCollationViewActivity.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.backup.BackupData;
import com.lanriza.clean.entity.backup.BackupFileData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.ui.home.view.BackupItemViewHolder;
import com.lanriza.clean.ui.home.view.BackupSectionViewHolder;
import com.lanriza.clean.utils.FileUtils;
import com.lanriza.clean.utils.ImHelper;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.FoldViewAdapter;
import com.lanriza.kit.widget.SectionedSpanSizeLookup;

import java.util.List;

public class DataBackupAllActivity extends ToolBarActivity<DataViewViewModel> {
    /**
     * The index of a child in linearLayout picks the type: child 0 is IMAGE, 1 is VIDEO, 2 is
     * OTHER and 3 is AUDIO, so the bar must not hold more than four children.
     */
    public static LargeFileType[] types = new LargeFileType[]{LargeFileType.IMAGE, LargeFileType.VIDEO, LargeFileType.OTHER,LargeFileType.AUDIO};

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    FoldViewAdapter viewAdapter;
    List<BackupData> backupDataList;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.files_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // Whatever item is chosen, the collation screen opens before the default handling runs.
       DataCollationViewActivity.start(this);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_data_backup_all;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.key_35));
        // Zero bytes under the backup root means there is nothing to show, so the user is sent to
        // the collation screen instead.
        if(FileUtils.getFolderSize(ImHelper.getBackupRootFile(getApplicationContext()))==0){
            DataCollationViewActivity.start(this);
            finish();
        }
        // Each result builds a new adapter and a new grid manager, replacing any earlier ones.
        mViewModel.getLiveData().observe(this, backupData -> {
            Logger.d("backupData size=="+backupData.size());
            backupDataList=backupData;
            // Each BackupData is a section and its getData() list holds the items; folding is
            // turned off, so every section stays open.
            viewAdapter=new FoldViewAdapter<BackupSectionViewHolder, BackupItemViewHolder, BackupData, BackupFileData>(backupData) {
                @Override
                public List<BackupFileData> getItemListForSection(BackupData section, int position) {
                    return section.getData();
                }
                @Override
                public boolean isSupportFold(){
                    return false;
                }
            };
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
            // The span sizes come from SectionedSpanSizeLookup, which reads the section layout
            // from the adapter inside the three-span grid.
            SectionedSpanSizeLookup sectionedSpanSizeLookup = new SectionedSpanSizeLookup(viewAdapter, gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(sectionedSpanSizeLookup);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(viewAdapter);
        });
        mViewModel.scannBackupFiles();
        // Each child's tag is set to its index, which clickListener reads back as the index into
        // types.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setTag(i);
            linearLayout.getChildAt(i).setOnClickListener(clickListener);
        }
    }


    View.OnClickListener clickListener=view -> {
        // The Integer tag set in initData is unboxed to pick the LargeFileType passed through
        // TYPE_TAG.
        int tag= (int) view.getTag();
        Intent intent=new Intent(view.getContext(), DataViewsActivity.class);
        intent.putExtra(DataViewsActivity.TYPE_TAG, types[tag]);
        startActivity(intent);
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, DataBackupAllActivity.class));
    }
}
