/*
 * Walks the two permissions the floating button screen reports: usage access, read through AppOps,
 * and drawing over other apps, read through Settings. The test flips each one in its shadow and
 * then pauses and resumes the activity, relying on resume to refresh the labels. Each tap on
 * enable starts the settings screen for the first permission still missing, usage access before
 * overlay, and once both are granted the button is GONE.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lanriza.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonActivityTest {

    @Test
    public void showsThePermissionStateAndAsksForTheFirstMissingOne() {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED for this app's uid and package means usage access is not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<FloatingButtonActivity> controller = Robolectric.buildActivity(FloatingButtonActivity.class).setup();
        FloatingButtonActivity activity = controller.get();
        View enable = activity.findViewById(R.id.enableBtn);
        // states() joins the two labels with a space; both show the same missing-state text at
        // first.
        assertEquals("key_444 key_444", states(activity));
        enable.performClick();
        // getNextStartedActivity takes the intent off the recorded queue, so the next check sees
        // only the following tap's intent.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Only the first label changes after usage access is allowed.
        controller.pause().resume();
        assertEquals("key_443 key_444", states(activity));
        enable.performClick();
        // With usage access granted, the same button now asks for the overlay permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // This makes Settings.canDrawOverlays report true for the app.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals("key_443 key_443", states(activity));
        assertEquals(View.GONE, enable.getVisibility());
    }

    private static String states(FloatingButtonActivity activity) {
        return ((TextView) activity.findViewById(R.id.usageDataAccessStateView)).getText() + " "
                + ((TextView) activity.findViewById(R.id.popWindowStateView)).getText();
    }
}
