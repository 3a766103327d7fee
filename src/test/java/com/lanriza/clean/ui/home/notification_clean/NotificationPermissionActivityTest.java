/*
 * Tests the notification-clean flow from the permission screen to the list of other apps'
 * notifications and their removal. A NotificationCleanService built by Robolectric stands in for
 * the listener the system creates: post adds active notifications to its shadow, and grantAccess
 * marks the service as enabled in Settings.Secure and calls onListenerConnected, as the system
 * does once the user allows access. The permission screen checks for access when it comes back to
 * the foreground, so the test steps the ActivityController through stop and restart to act out
 * leaving for the settings screen and returning.
 */
package com.lanriza.clean.ui.home.notification_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.service.NotificationCleanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's listener as the system creates it; it connects once access is granted. */
    private final NotificationCleanService listener = Robolectric.buildService(NotificationCleanService.class).create().get();

    /** Another app posts a notification, as the listener's active notifications show it. */
    private void post(String pkg, String label, int id, String title, String text) {
        // Installing the package with a label gives the row the app name it shows before the
        // colon.
        TestSupport.installApp(pkg, label);
        // The row's text comes from the notification's content title and text, joined after the
        // app name as "title text".
        shadowOf(listener).addActiveNotification(pkg, id, new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_email).setContentTitle(title).setContentText(text).build());
    }

    private void grantAccess() {
        // The value is the service's component as package/fully-qualified class name, which a
        // check for listener access can find.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanService.class.getName());
        // Connecting lets the service hand out the active notifications added through its shadow.
        listener.onListenerConnected();
    }

    /** The rows' app names with their title and text, in order. */
    private static List<String> rows(RecyclerView list) {
        // measure(0, 0) means unspecified width and height; the layout at 1000x2000 binds a holder
        // for each position, since findViewHolderForAdapterPosition gives null for a row that is
        // not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.titleView)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.subTitleView)).getText());
        }
        // Sorting makes the check independent of the adapter's order, e.g. all "Chat: ..." rows
        // come before "Mail: ...".
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void grantingAccessListsOtherAppsNotificationsAndCleaningCancelsThem() {
        // Two notifications from one package and one from another give three rows and a count of
        // 3.
        post("com.example.chat", "Chat", 1, "Anna", "Hello");
        post("com.example.chat", "Chat", 2, "Ben", "Lunch?");
        post("com.example.mail", "Mail", 7, "Invoice", "Due today");

        ActivityController<NotificationPermissionActivity> controller =
                Robolectric.buildActivity(NotificationPermissionActivity.class).setup();
        NotificationPermissionActivity activity = controller.get();
        // The setup button is expected to open the system's notification-listener settings screen.
        TestSupport.click(activity.findViewById(R.id.btnSetup));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());

        // Back from the settings without granting: the permission screen stays.
        controller.pause().stop().restart().start().resume();
        // Without access nothing new is started and the screen does not finish.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Access is granted while the screen is stopped, as when the user returns from the
        // settings.
        controller.pause().stop();
        grantAccess();
        controller.restart().start().resume();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Once access is found, the permission screen opens the notification list and finishes
        // itself.
        assertEquals(RecentlyNotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        RecentlyNotificationActivity recent = Robolectric.buildActivity(RecentlyNotificationActivity.class, next).setup().get();
        assertEquals(recent.getString(R.string.key_290), recent.getTitle().toString());
        // The count follows the label after two spaces.
        assertEquals(recent.getString(R.string.key_276) + "  3", recent.countView.getText().toString());
        assertEquals(Arrays.asList("Chat: Anna Hello", "Chat: Ben Lunch?", "Mail: Invoice Due today"), rows(recent.recyclerView));

        TestSupport.click(recent.findViewById(R.id.btnClean));
        // Cleaning cancels all three notifications through the listener, then moves on to the
        // result screen and finishes.
        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(NotificationCleanResultActivity.class.getName(),
                shadowOf(recent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(recent.isFinishing());
    }

    @Test
    public void withoutNotificationsTheScreenShowsItsEmptyState() {
        // Access is granted but nothing is posted, so the list starts empty.
        grantAccess();
        RecentlyNotificationActivity recent = Robolectric.buildActivity(RecentlyNotificationActivity.class).setup().get();
        assertEquals(0, recent.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, recent.emptyView.getVisibility());
        // The clean button is removed from the layout with GONE, not just made invisible.
        assertEquals(View.GONE, recent.btnClean.getVisibility());
    }
}
