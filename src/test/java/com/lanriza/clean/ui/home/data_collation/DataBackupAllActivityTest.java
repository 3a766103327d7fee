/*
 * Opening the backup list with no backed-up files seeded starts the collation screen and finishes
 * itself, which the test checks through the next started activity.
 */
package com.lanriza.clean.ui.home.data_collation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBackupAllActivityTest {

    @Test
    public void anEmptyBackupOpensTheCollationScreen() {
        DataBackupAllActivity activity = Robolectric.buildActivity(DataBackupAllActivity.class).setup().get();

        assertEquals(DataCollationViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes rather than staying open with nothing to show.
        assertTrue(activity.isFinishing());
    }
}
