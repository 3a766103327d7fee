/*
 * Toggles the auto clean switch on and then off and checks every side effect: the stored config
 * flag, the foreground service, its notification and the daily alarm aimed at AutoCleanReceiver.
 * Robolectric only records service starts, stops and alarms, so the test builds the service itself
 * from the recorded start intent to see its notification. After switching off, it destroys the
 * service and idles to confirm nothing restarts it or schedules the alarm again.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.db.DbHelper;
import com.lanriza.clean.receiver.AutoCleanReceiver;
import com.lanriza.clean.service.ForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanActivityTest {

    @Test
    public void switchOnSchedulesTheAlarmAndStartsTheServiceSwitchOffCancelsBoth() {
        Application app = RuntimeEnvironment.getApplication();
        // The alarm manager's shadow keeps scheduled alarms so they can be inspected rather than
        // fired.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AutoCleanActivity activity = Robolectric.buildActivity(AutoCleanActivity.class).setup().get();
        Switch switchView = activity.findViewById(R.id.switchView);

        switchView.performClick();
        assertTrue(DbHelper.queryCleanConfig().getAutomaticGarbageClean());
        // getNextStartedService removes and returns the intent the switch started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // create and startCommand, with flags 0 and start id 1, run the service lifecycle so it
        // posts its foreground notification.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);

        Notification status = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(888, shadowOf(service.get()).getLastForegroundNotificationId());
        // contentView is a RemoteViews; apply inflates it into real views under a FrameLayout so
        // the days text can be read.
        TextView days = status.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.note_protection_item);
        // The text ends with a day count of 1 right after auto clean is switched on.
        assertEquals("key_371 1", days.getText().toString());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AutoCleanReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The delay to the trigger must lie in (0, 24 h], so the alarm is the next 18:00: at 20:00
        // it is 22 hours ahead, at 17:00 one hour.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= 24 * 60 * 60 * 1000L);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals("18:00:00", String.format("%02d:%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));

        switchView.performClick();
        // The in-memory config flag is checked here, while the switch-on step checked the database
        // copy.
        assertFalse(Config.get().getCleanConfig().getAutomaticGarbageClean());
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service and idling five seconds checks that neither the service nor the
        // alarm comes back on its own.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
