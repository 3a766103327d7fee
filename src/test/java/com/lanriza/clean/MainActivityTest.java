/*
 * Robolectric tests of the main screen's tab bar. They click the tab views in ITabLayout's
 * RecyclerView, then check through assertShown three things: which fragment ITabLayout reports as
 * current, that only fragments of that type are visible, and that only the child at getCurrentItem
 * is selected. The second test also calls setData over an existing set of tabs and checks that no
 * stray fragments remain.
 */
package com.lanriza.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lanriza.clean.ui.home.HomeFragment;
import com.lanriza.clean.ui.me.MeFragment;
import com.lanriza.clean.ui.view.ITab;
import com.lanriza.clean.ui.vip.VipFragment;
import com.lanriza.clean.widgets.ITabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theThreeTabsSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ITabLayout tabs = main.findViewById(R.id.tabLayout);
        // -1 clicks nothing, so this checks the tab shown at start.
        assertShown(tabs, -1, HomeFragment.class);
        assertShown(tabs, 1, VipFragment.class);
        assertShown(tabs, 2, MeFragment.class);
        assertShown(tabs, 0, HomeFragment.class);
    }

    @Test
    public void tabsSetAgainOrTappedQuicklyKeepOneHighlightAndOneSetOfFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ITabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.setData(Arrays.asList(ITab.values()), 1);
        assertShown(tabs, -1, VipFragment.class);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // After setData runs again, every fragment the manager holds must be one that
            // ITabLayout keeps.
            assertTrue(tabs.getFragmentList().indexOfValue(fragment) >= 0);
        }
        // Two taps with no looper run between them: child 2 here, then child 0 inside assertShown.
        // Only the last tap must take effect.
        tabs.mRecyclerView.getChildAt(2).performClick();
        assertShown(tabs, 0, HomeFragment.class);
        // Nothing is asserted after this call, so the test passes as long as setData with position
        // 3 and the following looper run do not throw.
        tabs.setData(Arrays.asList(ITab.values()), 3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab at the position (none for -1), waits out the switch and checks what shows and is highlighted. */
    private static void assertShown(ITabLayout tabs, int position, Class<? extends Fragment> type) {
        if (position >= 0) {
            tabs.mRecyclerView.getChildAt(position).performClick();
        }
        // One second of simulated time covers the tab switch before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(type.isInstance(tabs.getCurrentFragment()));
        for (Fragment fragment : ((MainActivity) tabs.getContext()).getSupportFragmentManager().getFragments()) {
            assertEquals(type.isInstance(fragment), fragment.isVisible());
        }
        for (int i = 0; i < tabs.mRecyclerView.getChildCount(); i++) {
            assertEquals(i == tabs.getCurrentItem(), tabs.mRecyclerView.getChildAt(i).isSelected());
        }
    }
}
