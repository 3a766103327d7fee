/*
 * Robolectric tests for the notification setting screen. Each test installs apps through
 * TestSupport, opens the activity and, where it needs the rows, waits until the general list has
 * an adapter. rows() turns a list into a string of each row's name plus "+" or "-" for whether its
 * switch is enabled. The first test checks that social apps sit in their own list and drives the
 * "all off" switch through its confirmation dialog. The second holds back the io scheduler, so
 * that switching all off happens before any app list exists.
 */
package com.lanriza.clean.ui.home.notification_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    /** The rows' names, and whether their switches are enabled (while the app is checked). */
    private static String rows(RecyclerView list) {
        // Measuring and laying out the list makes it bind its view holders; without this
        // findViewHolderForAdapterPosition returns null and the cast row below throws. Only rows
        // that fit in the 1000 by 2000 box are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            NotificationAppViewHolder row = (NotificationAppViewHolder) list.findViewHolderForAdapterPosition(i);
            // For example, a bound row named WhatsApp with a disabled switch adds "WhatsApp- ",
            // and two rows give "WhatsApp- Game- ".
            rows.append(row.textView.getText()).append(row.checkBox.isEnabled() ? "+ " : "- ");
        }
        return rows.toString();
    }

    /**
     * Clicks a button in whichever dialog opened last, then drains the main looper so work posted
     * by the click has run before the test asserts.
     */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSocialAppsApartAndSwitchingAllOffAfterConfirmingClearsEveryCheck() {
        TestSupport.installApp("com.whatsapp", "WhatsApp");
        TestSupport.installApp("com.example.game", "Game");
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.recyclerView.getAdapter() != null, 10000);

        assertEquals("WhatsApp- ", rows(activity.socialRecyclerView));
        String app = activity.getString(R.string.app_name);
        // The app under test is itself an installed app, so its own name leads the general list,
        // ahead of Game.
        assertEquals(app + "- Game- ", rows(activity.recyclerView));

        // Cancelling "all off" turns the switch back on, which checks every app.
        activity.switchAllView.setChecked(false);
        // Cancelling must restore the switch and enable every row in both lists, not just leave
        // them as they were.
        answer(R.id.cancelView);
        assertTrue(activity.switchAllView.isChecked());
        assertEquals("WhatsApp+ ", rows(activity.socialRecyclerView));
        assertEquals(app + "+ Game+ ", rows(activity.recyclerView));

        activity.switchAllView.setChecked(false);
        answer(R.id.okView);
        assertFalse(activity.switchAllView.isChecked());
        assertEquals("WhatsApp- ", rows(activity.socialRecyclerView));
        assertEquals(app + "- Game- ", rows(activity.recyclerView));
    }

    @Test
    public void switchingAllOffBeforeTheAppsArriveKeepsTheScreen() {
        // A TestScheduler only runs work when it is advanced, and nothing advances it, so io work
        // never finishes and no app list reaches the screen.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
            activity.switchAllView.setChecked(false);
            answer(R.id.okView);
            assertFalse(activity.switchAllView.isChecked());
        } finally {
            // Resetting the plugins lets later tests get the real io scheduler again.
            RxJavaPlugins.reset();
        }
    }
}
