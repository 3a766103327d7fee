/*
 * Starts MainActivity and checks the home screen. It shows storage and memory percentages and
 * progress values from the figures TestSupport sets, plus the protect-days label. With usage
 * access unset, the fifth grid tile opens UsageDataAccessPermissionActivity, which sends the user
 * to the usage access settings. Once access is granted and that screen returns to the front, it
 * opens CpuCoolingActivity and finishes. With access granted, the same tile goes straight to
 * CpuCoolingActivity.
 */
package com.lanriza.clean.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.ui.home.cpu_cooling.CpuCoolingActivity;
import com.lanriza.clean.ui.home.permission.UsageDataAccessPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Idling the main looper for one second runs work the home screen posts with short delays at
     * start, before the checks read the views.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void showsTheStorageAndMemoryUseOfTheDevice() {
        TestSupport.setDeviceFigures();
        MainActivity main = startMain();
        // The progress bars count in tenths of a percent: 62.5% shows as 625, and 75.0% as 750.
        assertEquals("62.5%", ((TextView) main.findViewById(R.id.tvStorageProgress)).getText().toString());
        assertEquals(625, ((ProgressBar) main.findViewById(R.id.pbStorage)).getProgress());
        assertEquals("75.0%", ((TextView) main.findViewById(R.id.tvMemoryProgress)).getText().toString());
        assertEquals(750, ((ProgressBar) main.findViewById(R.id.pbMemory)).getProgress());
        // The label holds the day count with one space on each side.
        assertEquals(" 1 ", ((TextView) main.findViewById(R.id.protectDaysView)).getText().toString());
    }

    @Test
    public void aTileOpensItsPermissionScreenWithoutUsageAccessAndItsScreenWithIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // As on a fresh install: usage access neither granted nor refused yet.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.gridView);
        // The fifth laid-out tile of the grid leads to CpuCoolingActivity, behind the usage-access
        // gate.
        grid.getChildAt(4).performClick();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(UsageDataAccessPermissionActivity.class.getName(), gate.getComponent().getClassName());

        // Building the gate activity from the started intent passes on whatever extras the tile
        // set.
        ActivityController<UsageDataAccessPermissionActivity> controller =
                Robolectric.buildActivity(UsageDataAccessPermissionActivity.class, gate).setup();
        TestSupport.click(controller.get().findViewById(R.id.btnOperator));
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Cycles the lifecycle as when coming back from the settings page; the access check on
        // this return sees the mode set just before.
        controller.pause().stop().restart().start().resume();
        assertEquals(CpuCoolingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        // Access is now allowed, so the same tile skips the permission screen.
        grid.getChildAt(4).performClick();
        assertEquals(CpuCoolingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
