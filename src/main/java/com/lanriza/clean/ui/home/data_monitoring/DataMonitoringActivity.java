/*
 * Data monitoring screen. It requires usage-access permission: when it is granted the ViewModel
 * loads the figures, and when it is missing or refused the screen finishes. Each loaded map builds
 * one tab and one DataMonitorFragment per period. The header then shows the total size of
 * whichever tab is selected, and is updated on every page change.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.ScannTrafficTrasitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.PermissionsUtils;
import com.lanriza.kit.utils.StringUtil;

import java.util.Map;

public class DataMonitoringActivity extends ToolBarActivity<DataMonitorViewModel> {

    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_size_unit)
    TextView mTvSizeUnit;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public BaseTransitions bindTransitions() {
        return new ScannTrafficTrasitions();
    }

    @Override
    public void initData() {
        setTitle(R.string.key_116);

        if (PermissionsUtils.checkUsagePermission(this)) {
            mViewModel.getMonitorData();
        }else {
            finish();
        }
        // Each map posted by the ViewModel triggers addFragment, which builds the tabs and pages.
        mViewModel.getMapSingleLiveData().observe(this,(map)-> addFragment(map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the usage-access request by checking the permission again, then
        // loading or closing.
        if (requestCode == PermissionsUtils.REQUEST_CODE_USAGE_ACCESS){
            if (PermissionsUtils.checkUsagePermission(this)) {
                mViewModel.getMonitorData();
            }else {
                finish();
            }
        }
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tab texts end up
     * being the monitor titles that setTotalSize compares against.
     */
    void addFragment(Map<DataMonitorType, DataMonitorCount> monitorCountHashMap){
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (DataMonitorCount monitorCount: monitorCountHashMap.values()){
            mTabLayout.addTab(mTabLayout.newTab().setText(monitorCount.getMonitorTitle()));
            adapter.addFragment(DataMonitorFragment.newInstance(monitorCount), monitorCount.getMonitorTitle());
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTotalSize(monitorCountHashMap, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the first page shown, so the header for page
        // 0 is filled here.
        setTotalSize(monitorCountHashMap,0);

    }


    /**
     * Finds the count whose title equals the selected tab's text and splits its total into a
     * number and a unit, for example the number in result[0] and its unit in result[1]. If two
     * counts shared a title, the last match would win.
     */
    private void setTotalSize(Map<DataMonitorType, DataMonitorCount> monitorCountHashMap, int position) {
        for (DataMonitorCount monitorCount: monitorCountHashMap.values()){
            if (mTabLayout.getTabAt(position).getText().toString().equals(monitorCount.getMonitorTitle())){
                String[] result = StringUtil.formatFileUnitSize(monitorCount.getTotalSize());
                mTvSize.setText(result[0]);
                mTvSizeUnit.setText(result[1]);
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_data_monitoring;
    }
}
