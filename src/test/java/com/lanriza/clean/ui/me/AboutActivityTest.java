/*
 * Tests the About screen against a stub server that TestSupport starts before each test and that
 * is stopped after it. With the default installed version the screen shows "V 1.0", the server's
 * update answer is newer, so the badge appears and the check opens an UpdateDialog filled from
 * that answer. With the installed versionCode raised to 2, the badge stays GONE and the same tap
 * opens a TipDialog instead.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.ui.dialog.UpdateDialog;
import com.lanriza.kit.dialog.TipDialog;
import com.lanriza.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVersionOnServerOpensUpdateDialog() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.versionView)).getText().toString());
        // The version check is asynchronous, so waitFor polls for the badge for up to 10000 ms
        // instead of asserting at once.
        TestSupport.waitFor(() -> activity.findViewById(R.id.budView).getVisibility() == View.VISIBLE, 10000);

        activity.findViewById(R.id.checkUpateView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        // The title and content come from the stub server's update answer.
        assertEquals("Version 1.1", ((TextView) dialog.findViewById(R.id.titleView)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.contentView)).getText().toString().startsWith("Faster junk scan."));
    }

    @Test
    public void noNewerVersionSaysThereIsNone() {
        // The installed package info is edited in place, before the activity is built, so every
        // later read of the version sees 2.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lanriza.clean").versionCode = 2;
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View check = activity.findViewById(R.id.checkUpateView);
        // Waiting for the check view to become enabled marks the point the server answer has been
        // handled; asserting GONE earlier would pass even with no answer at all.
        TestSupport.waitFor(check::isEnabled, 10000);
        assertEquals(View.GONE, activity.findViewById(R.id.budView).getVisibility());

        check.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TipDialog);
        assertEquals("key_467", ((TextView) dialog.findViewById(R.id.messageView)).getText().toString());
    }
}
