/*
 * Robolectric test for the usage-access prompt. The intent names the screen to open next in the
 * "clasz" extra. Clicking the operator button starts the system usage-access settings. Once access
 * is granted while the activity is stopped, coming back starts the named screen and finishes the
 * prompt, and the test checks that screen's title.
 */
package com.lanriza.clean.ui.home.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UsageDataAccessPermissionActivityTest {

    @Test
    public void grantingUsageAccessOpensTheTargetScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UsageDataAccessPermissionActivity.class)
                .putExtra("clasz", BootPermissionActivity.class.getName());
        ActivityController<UsageDataAccessPermissionActivity> controller =
                Robolectric.buildActivity(UsageDataAccessPermissionActivity.class, intent).setup();
        UsageDataAccessPermissionActivity activity = controller.get();

        TestSupport.click(activity.findViewById(R.id.btnOperator));
        // getNextStartedActivity removes the intent it returns, so this consumes the settings
        // intent and leaves the queue for the later check.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Stopping here plays the user leaving for the settings screen. The grant is set while
        // stopped, so only the restart, start and resume path can see it.
        controller.pause().stop();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.restart().start().resume();

        // The settings intent was already taken off the queue, so this is the first activity
        // started after the return.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BootPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        BootPermissionActivity boot = Robolectric.buildActivity(BootPermissionActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.key_446), boot.getTitle().toString());
    }
}
