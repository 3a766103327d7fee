/*
 * Hosts the app-manager tabs, one for uninstalling apps and one for APK files. The tabs and pager
 * are added only once usage access is granted. Otherwise the user is sent to the usage-access
 * settings, and on return the activity either adds the tabs or finishes.
 */
package com.lanriza.clean.ui.appmgr;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.PermissionsUtils;

public class AppManagerActivity extends ToolBarActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Title resources, paired by index with fragments, so both arrays must have the same length.
     */
    int[] tab = new int[]{
            R.string.key_16,
            R.string.key_260,
    };
    Fragment[] fragments = new Fragment[]{
            new UninstallFragment(),
            new ApkFilesFragment(),
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_193);
        // Without usage access, the pager stays empty until onActivityResult handles the return
        // from settings.
        if (PermissionsUtils.checkUsagePermission(this)) {
            addFragment();
        } else {
            PermissionsUtils.openUsageAccessSettings(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the usage-access request is handled here. A refusal shows a toast and closes the
        // screen.
        if (requestCode == PermissionsUtils.REQUEST_CODE_USAGE_ACCESS) {
            if (PermissionsUtils.checkUsagePermission(this)) {
                // 已授予权限
                Toast.makeText(this, "请求权限成功", Toast.LENGTH_SHORT).show();
                addFragment();
            } else {
                Toast.makeText(this, "请求权限失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void addFragment() {
        // Each tab gets the title at the same index as its fragment, and setupWithViewPager links
        // tab selection to the pager's pages.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i=0; i<tab.length;i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab[i]));
            viewPagerAdapter.addFragment(fragments[i], getString(tab[i]));
        }
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
