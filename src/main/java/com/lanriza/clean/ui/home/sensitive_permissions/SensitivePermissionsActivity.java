/*
 * Hosts two tabs, one for sensitive-permission apps and one for background apps, each a
 * SensitiveFragment in a ViewPager. The view model loads both lists off the main thread, and each
 * observer here passes its list to its fragment. The fragments are built together with the
 * activity, so a list can arrive before the pager has made their views; SensitiveFragment keeps
 * the list and shows it once its views are set up.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.ScannPermissionTransitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.base.ViewPagerAdapter;

public class SensitivePermissionsActivity extends ToolBarActivity<SensitivePermissionsViewModel> {

    @BindView(R.id.tab_layout)TabLayout mTabLayout;
    @BindView(R.id.view_pager)ViewPager mViewPager;
    int[] tab = {R.string.key_454,R.string.key_455};
    /**
     * Created here rather than by the pager, so the observers always have a fragment to hand data
     * to.
     */
    SensitiveFragment mAppsFragment = new SensitiveAppFragment();
    SensitiveFragment mBackgoundFragment = new SensitiveBackgroundFragment();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sensitive_permissions;
    }

    @Override
    public void initData() {
        setTitle(R.string.key_452);

        mViewModel.getLiveData().observe(this, list -> {
            mAppsFragment.setData(list);
        });

        mViewModel.getLiveDataBackApp().observe(this,list -> {
            mBackgoundFragment.setData(list);
        });
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0;i < tab.length;i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab[i]));
        }
        adapter.addFragment(mAppsFragment,getString(R.string.key_454));
        adapter.addFragment(mBackgoundFragment,getString(R.string.key_455));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public BaseTransitions bindTransitions() {
        return new ScannPermissionTransitions();
    }
}
