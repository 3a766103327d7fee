package com.lanriza.clean.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.lanriza.clean.TestSupport;
import com.lanriza.clean.service.ForegroundService;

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

    @Test
    public void firingTheAlarmCleansSeededJunkAndNotifiesTheCleanedSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        File junk = new File(app.getExternalCacheDir().getPath().replace(app.getPackageName(), game.packageName), "a.tmp");
        assertTrue(junk.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.waitFor(() -> shadowOf(manager).getNotification(889) != null, 20000);

        assertFalse(junk.exists());
        Notification notification = shadowOf(manager).getNotification(889);
        assertEquals("key_18 2.00KB key_161", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
