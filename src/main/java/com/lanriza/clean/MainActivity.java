/*
 * Builds the tab bar from ITab.values() with the first tab selected, and serves ITabLayout's
 * callbacks by giving back each position's fragment and tab view. The target extra is checked both
 * on the first start (initData) and whenever the running activity receives a new intent. Its value
 * is loaded with reflection, so any class name the sender puts there is tried.
 */
package com.lanriza.clean;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanriza.clean.ui.home.HomeFragment;
import com.lanriza.clean.ui.me.MeFragment;
import com.lanriza.clean.ui.view.ITab;
import com.lanriza.clean.ui.view.TabViewHolder;
import com.lanriza.clean.ui.vip.VipFragment;
import com.lanriza.clean.widgets.ITabHolder;
import com.lanriza.clean.widgets.ITabLayout;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.Logger;

import java.util.Arrays;

/**
 * The main screen: the Home, VIP and More tabs of ITab. A "target" extra (a class name, sent by
 * the status notification) opens that screen on top.
 */
public class MainActivity extends BaseActivity implements ITabLayout.OnBindFragmentCallBack {

    /**
     * Its value must be a fully qualified class name that Class.forName can load.
     */
    public static final String EXTRA_TARGET = "target";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ITabLayout adds fresh tab fragments itself, so restored ones would lie under them twice.
        super.onCreate(null);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ITabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setOnBindFragmentCallBack(this);
        // Positions follow the order of ITab.values(), the same order bindFragment indexes, so
        // position n always maps to the same constant.
        tabLayout.setData(Arrays.asList(ITab.values()), 0);
    }

    @Override
    public void initData() {
        openTarget(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent and not the one that first launched
        // the activity.
        setIntent(intent);
        openTarget(intent);
    }

    private void openTarget(Intent intent) {
        String target = intent.getStringExtra(EXTRA_TARGET);
        // A launch without the extra opens nothing on top.
        if (target == null) {
            return;
        }
        try {
            startActivity(new Intent(this, Class.forName(target)));
        } catch (ClassNotFoundException e) {
            // An unknown class name is only logged, and the main screen stays as it is.
            Logger.e("unknown target %s", target);
        }
    }

    @Override
    public Fragment bindFragment(int position) {
        // Any tab other than VIP and MORE gets the home fragment.
        switch (ITab.values()[position]) {
            case VIP:
                return new VipFragment();
            case MORE:
                return new MeFragment();
            default:
                return new HomeFragment();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ITabHolder> T createHolder(ViewGroup parent, int viewType) {
        // All view types get the same TabViewHolder, and the unchecked cast relies on the caller's
        // T accepting it.
        return (T) new TabViewHolder(parent);
    }
}
