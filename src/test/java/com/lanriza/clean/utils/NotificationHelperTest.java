/*
 * Checks, under Robolectric, that a click on note_ram_item in the status notification of
 * ForegroundService ends at PhoneAccelerateActivity by way of MainActivity. The click is checked
 * as two hops: the notification starts MainActivity, and MainActivity, launched with that same
 * intent, then starts the accelerate screen.
 */
package com.lanriza.clean.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.FrameLayout;

import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.service.ForegroundService;
import com.lanriza.clean.ui.home.accelerate.PhoneAccelerateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void aStatusNotificationButtonOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        // Only create() has run, so this is the notification the service gave startForeground
        // there; if it gave none, this is null and the next line throws.
        Notification status = shadowOf(service).getLastForegroundNotification();

        status.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.note_ram_item).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(PhoneAccelerateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
