/*
 * Lists the files of one category in two tabs and lets the user delete the checked files or back
 * them up. In send mode the backup button shares the files instead. largeData comes from the
 * static DataCollationViewHolder.currentCollationData. When that field is null, a type from the
 * intent is scanned, converted, stored in the field and initData runs again. Fragments report
 * checks through countCallback into counts. A click starts a progress transition and a count
 * observer, then runs doFiles on a copy of counts. When the count reaches counts.size(), the
 * handled files leave the tabs and largeData.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;
import com.lanriza.clean.entity.backup.BackupData;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.ui.home.view.CheckCountCallback;
import com.lanriza.clean.ui.home.view.DataCollationViewHolder;
import com.lanriza.clean.ui.transitions.FileProgressTransitions;
import com.lanriza.clean.utils.FileUtils;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataViewsActivity extends ToolBarActivity<DataViewViewModel> implements CheckCountCallback<LargeFileData> {
    /**
     * Intent extra key holding a Serializable LargeFileType.
     */
    public static final String TYPE_TAG="TYPE";
    @BindView(R.id.del)
    TextView mTvDel;
    @BindView(R.id.backup)
    TextView mTvBackUp;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.no_coll)
    LinearLayout noCollect;

    /**
     * isSend is true only when the screen was opened with a type extra; while isProgressing is
     * true, back presses are ignored.
     */
    boolean isSend,isProgressing;
    ViewPagerAdapter pagerAdapter;
    /**
     * One tab per entry: the key_22 tab gets newInstance(true) and the key_21 tab gets
     * newInstance(false).
     */
    int[] category = new int[]{R.string.key_22,R.string.key_21};
    /**
     * Checked files. doFiles works on a copy, so a cancel can drop the files it already handled.
     */
    List<LargeFileData> counts=new ArrayList<>();
    LargeData largeData;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_data_views;
    }

    @Override
    public void initData() {
        largeData= DataCollationViewHolder.currentCollationData;
        if (largeData == null) {
            LargeFileType type = (LargeFileType) getIntent().getSerializableExtra(TYPE_TAG);
            Logger.d("type=="+type);
            if(type==null) {
                finish();
                return;
            }
            isSend=true;
            setTitle(getString(type.getStringRes()));
            BackupData backupData = mViewModel.scanSingleBackup(type);
            if (!backupData.getData().isEmpty()) {
                List<BackupData> data = new ArrayList<>();
                data.add(backupData);
                // The second call finds the static field set and takes the else branch, so the
                // recursion stops after one level. If the scan finds nothing, no tabs are built
                // and pagerAdapter stays null.
                DataCollationViewHolder.currentCollationData = mViewModel.convert(data, type);
                initData();
            }else{
                noCollect.setVisibility(View.VISIBLE);
            }
        } else {
            setTitle(getString(largeData.getType().getStringRes()));
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            for (int key : category) {
                mTabLayout.addTab(mTabLayout.newTab().setText(getString(key)));
                pagerAdapter.addFragment(DataViewsFragment.newInstance(key == R.string.key_22), getString(key));
            }
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            if (isSend) {
                mTvBackUp.setText(getString(R.string.key_610));
            }
            mTvBackUp.setOnClickListener(clickListener);
            mTvDel.setOnClickListener(clickListener);
        }
    }

    @Override
    public void countCallback(LargeFileData data, boolean isChecked) {
        if(data!=null) {
            if (isChecked && !counts.contains(data)) {
                counts.add(data);
            } else if (!isChecked && counts.contains(data)) {
                counts.remove(data);
            }
        }
        Logger.d("count size=="+counts.size());
        mTvBackUp.setEnabled(!counts.isEmpty());
        mTvDel.setEnabled(!counts.isEmpty());
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This local isSend is true for the backup button; only together with the field's send
            // mode does the click share the files instead of running a batch.
            boolean isSend=view.getId()==R.id.backup;
            if(isSend&&DataViewsActivity.this.isSend){
                List<File> files=new ArrayList<>();
                for(LargeFileData largeFileData :counts){
                    files.add(largeFileData.getData());
                }
                FileUtils.shareFiles(view.getContext(),files);
                return;
            }
            isProgressing=true;
            mViewModel.setCancel(false);
            // The progress transition is sized to the number of checked files.
            startAdmission(FileProgressTransitions.newInstance(counts.size(), isSend), false);
            // Each batch gets a new count LiveData, so an observer left over from a cancelled
            // batch receives none of this batch's counts.
            mViewModel.setCountLiveData();
            mViewModel.getCountLiveData().observe(DataViewsActivity.this, count -> {
                if(isDestroyed()||getAdmissionTransitions()==null){
                    return;
                }
                ((FileProgressTransitions) getAdmissionTransitions()).setCurrentCount(count);
                // With four checked files, the fourth count, 4, ends the batch.
                if(count==counts.size()){
                    mViewModel.getCountLiveData().removeObservers(DataViewsActivity.this);
                    isProgressing=false;
                    removeHandled(counts);
                    counts.clear();
                    stopAdmission();

                }
            });
            // After one second, doFiles gets a copy of counts, so cancel and clear can change
            // counts while the worker iterates.
            view.postDelayed(()->mViewModel.doFiles(view.getContext(), new ArrayList<>(counts),largeData.getType(),isSend), 1000);
        }
    };

    /**
     * Stops the worker before its next file. A checked file whose File no longer exists at its
     * path counts as handled: it is removed from the tabs, largeData and counts, then the buttons
     * are refreshed.
     */
    public void cancel(){
        mViewModel.setCancel(true);
        stopAdmission();
        isProgressing=false;
        // The files the batch already moved or deleted leave the lists, as at the end of a batch.
        List<LargeFileData> done=new ArrayList<>();
        for(LargeFileData data:counts){
            if(!data.getData().exists()){
                done.add(data);
            }
        }
        removeHandled(done);
        counts.removeAll(done);
        countCallback(null,false);
    }

    /**
     * The tabs are told before the files leave largeData; an emptied category shows the empty view.
     */
    private void removeHandled(List<LargeFileData> files){
        for(int i=0;i<pagerAdapter.getCount();i++){
            ((DataViewsFragment)pagerAdapter.getItem(i)).notifyList(files);
        }
        largeData.getData().removeAll(files);
        if(largeData.getData().isEmpty()){
            noCollect.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // A running batch blocks leaving the screen.
        if(isProgressing){
            return;
        }
        if(largeData!=null){
            // Every remaining file is marked not cleanable before leaving.
            for(LargeFileData data:largeData.getData()){
                data.setCleanable(false);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        Logger.e("DataViewActivity finish");
        // Cleared on every finish, so the next opening reads its data afresh.
        DataCollationViewHolder.currentCollationData=null;
    }

}
