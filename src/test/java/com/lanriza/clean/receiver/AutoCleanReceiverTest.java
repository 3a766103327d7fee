/*
 * Exercises the scheduled automatic clean. A helper installs a package, seeds a 2048-byte file
 * under that package's Android/data cache folder, and starts ForegroundService so that it
 * schedules an alarm. In one test, firing the alarm deletes the file, posts notification 889 with
 * the cleaned size, and leaves exactly one alarm scheduled. In the other test,
 * AutoSecurityScanActivity is opened first, and the fired alarm only re-arms, keeping the file and
 * posting nothing.
 */
package com.lanriza.clean.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.lanriza.clean.TestSupport;
import com.lanriza.clean.service.ForegroundService;
import com.lanriza.clean.ui.me.AutoSecurityScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private File seedJunkAndArmTheAlarm() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // The seeded file lives under the data folder of this same package name.
        shadowOf(app.getPackageManager()).installPackage(game);
        File junk = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/cache/a.tmp");
        assertTrue(junk.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        // startCommand(0, 1) passes no flags and start id 1; the tests read the alarm this start
        // schedules.
        Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        return junk;
    }

    @Test
    public void firingTheAlarmCleansSeededJunkAndNotifiesTheCleanedSize() throws Exception {
        File junk = seedJunkAndArmTheAlarm();
        // Firing the earliest scheduled alarm delivers its PendingIntent as if its time had come.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The clean finishes asynchronously, so the test polls up to 20 seconds for the
        // notification.
        TestSupport.waitFor(() -> shadowOf(manager).getNotification(889) != null, 20000);

        assertFalse(junk.exists());
        Notification notification = shadowOf(manager).getNotification(889);
        // 2048 bytes formats as 2.00KB, placed between the key_18 and key_161 strings.
        assertEquals("key_18 2.00KB key_161", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // One alarm scheduled after firing means the fired alarm was replaced, not duplicated.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void whileAScreenIsOpenTheAlarmOnlyReArms() throws Exception {
        File junk = seedJunkAndArmTheAlarm();
        // setup() takes the activity through create, start and resume, so a screen is open when
        // the alarm fires.
        Robolectric.buildActivity(AutoSecurityScanActivity.class).setup();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling runs the work the alarm posted to the main looper, so the checks below see its
        // final state.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(junk.exists());
        assertNull(shadowOf(manager).getNotification(889));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
