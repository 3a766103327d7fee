package com.lanriza.clean.ui.home.notification_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionActivityTest {

    @Test
    public void grantingNotificationAccessOpensTheRecentNotifications() {
        ActivityController<NotificationPermissionActivity> controller =
                Robolectric.buildActivity(NotificationPermissionActivity.class).setup();
        NotificationPermissionActivity activity = controller.get();
        TestSupport.click(activity.findViewById(R.id.btnSetup));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());

        controller.pause().stop();
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/.Listener");
        controller.restart().start().resume();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecentlyNotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.key_290),
                Robolectric.buildActivity(RecentlyNotificationActivity.class, next).setup().get().getTitle().toString());
    }
}
