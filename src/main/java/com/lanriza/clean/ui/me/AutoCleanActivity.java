/*
 * Shows a two-page screen, with cleaning settings on the first page and the cleaning report on the
 * second, in a ViewPager linked to a TabLayout. initData adds both tabs, creates the two fragments
 * in the same order, and gives the pager an adapter that serves them from tabFragmentList.
 * setupWithViewPager then binds the tabs to the pages.
 */
package com.lanriza.clean.ui.me;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class AutoCleanActivity extends ToolBarActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    List<Fragment> tabFragmentList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_auto_clean;
    }

    @Override
    public void initData() {
        setTitle(R.string.key_470);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.key_552));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.key_105));
        tabFragmentList.add(CleaningSettingFragment.newInstance(getString(R.string.key_552)));
        tabFragmentList.add(CleaningReportFragment.newInstance(getString(R.string.key_105)));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed and the
        // other is held at started, so both fragments still run their onStart work.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 gets key_552 and any other position gets key_105, which matches the
                // order of tabFragmentList.
                return getString(position == 0 ? R.string.key_552 : R.string.key_105);
            }
        });
        // setupWithViewPager rebuilds the tabs from getPageTitle. Passing false turns off
        // auto-refresh, so the tabs are not repopulated if the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, false);
    }
}
