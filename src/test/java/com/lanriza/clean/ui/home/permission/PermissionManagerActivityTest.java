/*
 * Robolectric test for the permission manager screen. It marks usage-stats access as allowed
 * through the AppOps shadow, opens the screen and finds rows by their title text. A granted
 * permission shows its enabled marker and hides its action. A missing one hides the marker, and
 * its action asks for the storage permission. After that permission is granted and the screen is
 * paused and resumed, the storage row shows the marker.
 */
package com.lanriza.clean.ui.home.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.lanriza.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    /**
     * Depth-first search of the view tree: it tests the view itself before its children and
     * returns the first PermissionItemView whose title equals the text exactly. It returns null
     * when no row matches, so a renamed title string shows up as a NullPointerException in the
     * caller.
     */
    private static PermissionItemView row(View root, String title) {
        if (root instanceof PermissionItemView && ((PermissionItemView) root).titleView.getText().toString().equals(title)) {
            return (PermissionItemView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                PermissionItemView found = row(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void marksAGrantedPermissionAndOffersTheActionForAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this process's uid and the app's own package name, which is what a
        // usage-access check for the app itself looks up.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ActivityController<PermissionManagerActivity> controller = Robolectric.buildActivity(PermissionManagerActivity.class).setup();
        PermissionManagerActivity activity = controller.get();

        PermissionItemView usage = row(activity.contentView, app.getString(R.string.key_324));
        assertEquals(View.VISIBLE, usage.enableView.getVisibility());
        assertEquals(View.GONE, usage.actionView.getVisibility());
        PermissionItemView storage = row(activity.contentView, app.getString(R.string.key_451));
        assertEquals(View.GONE, storage.enableView.getVisibility());
        storage.actionView.performClick();
        // Under Robolectric a permission request is recorded by the shadow and no system dialog
        // opens, so the request can be read back here.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Once granted, the row is marked when the screen comes back.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pausing and resuming is what makes the screen check again. The row is looked up anew
        // after this, so the test passes whether the screen rebinds its old rows or builds new
        // ones.
        controller.pause().resume();
        storage = row(activity.contentView, app.getString(R.string.key_451));
        assertNotNull(storage);
        assertEquals(View.VISIBLE, storage.enableView.getVisibility());
    }
}
