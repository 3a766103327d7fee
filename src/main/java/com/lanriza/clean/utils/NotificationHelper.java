/*
 * Builds and posts the app's notifications: an ongoing status notification with a custom
 * RemoteViews layout, a one-off auto-clean result, one built from a Firebase Cloud Messaging
 * message, and a bare one for a foreground service. Each builder first calls
 * createNotificationChannel with the same inbox-style data. That call registers the channel on
 * Android 8.0 and later and returns its id, or returns null on older versions. The status values
 * are read from the shared Config singleton when the notification is built, so it shows a snapshot
 * until it is rebuilt and posted again.
 */
package com.lanriza.clean.utils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.RemoteMessage;
import com.lanriza.clean.Config;
import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.smasher.AutoCleanHelper;
import com.lanriza.clean.ui.home.accelerate.PhoneAccelerateActivity;
import com.lanriza.clean.ui.home.cpu_cooling.CpuCoolingActivity;
import com.lanriza.clean.ui.home.garbage.GarbageCleanActivity;
import com.lanriza.clean.ui.home.safety_inspection.SafetyInspectionActivity;
import com.lanriza.kit.utils.StringUtil;

public class NotificationHelper {

    /**
     * Id of the status notification. Posting again with the same id replaces the shown
     * notification instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 888;
    public static final int NOTIFICATION_AUTOC_ID = 890;

    public static Notification getStateNotification(Context context) {
        MockDatabase.InboxStyleEmailAppData mockData = MockDatabase.getInboxStyleData();
        String channelId = createNotificationChannel(context, mockData);
        Intent launchIntent = new Intent(context, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(launchIntent);
        // Request code 0 is used for the body tap, and the layout items below use codes 1 to 5.
        // PendingIntent matching ignores extras, so with FLAG_UPDATE_CURRENT the MainActivity
        // intents would otherwise collapse into one, and the last extras would win for every
        // button.
        PendingIntent launchPendingIntent = PendingIntent.getActivity(context, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.remoteview_status);
        // Days default to 1 when Config or its clean config is absent. The count, as a string,
        // fills the key_371 format string.
        int days = 1;
        if (Config.get() != null && Config.get().getCleanConfig() != null)
            days = Config.get().getCleanConfig().getUsedDays();
        view.setTextViewText(R.id.note_protection_item, String.format(context.getResources().getString(R.string.key_371), String.valueOf(days)));
        // The garbage size line is shown only when the last scan found general garbage to clean.
        // Otherwise it is set to GONE, so it takes no room in the layout.
        if (Config.get().getGarbageScanResult() != null && Config.get().getGarbageScanResult().hasGeneralGarbageNeedClean()) {
            view.setViewVisibility(R.id.note_rom_alert_tv, View.VISIBLE);
            view.setTextViewText(R.id.note_rom_alert_tv, StringUtil.formatFileGBSize(Config.get().getGarbageScanResult().getGeneralGarbageSize()));
        } else {
            view.setViewVisibility(R.id.note_rom_alert_tv, View.GONE);
        }

        // RAM figures are refreshed first, so the percentage reflects the moment the notification
        // is built.
        Config.get().getDeviceInfo().updateAvailableRam();
        float ramUsageRate = Config.get().getDeviceInfo().getRamUsageRate();

        // The rate is treated as a percentage out of 100. For example, 63.7 shows as 64% through
        // the format's rounding, while the progress bar gets 63 from the int cast.
        view.setTextViewText(R.id.tv_ram_percentage, String.format("%.0f%%", ramUsageRate));
        view.setProgressBar(R.id.pb_ram_percentage, 100, (int) ramUsageRate, false);

        view.setOnClickPendingIntent(R.id.note_protection_item, PendingIntent.getActivity(context, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Each shortcut opens MainActivity with EXTRA_TARGET naming the destination screen's
        // class, leaving MainActivity to route to that screen.
        Intent garbageIntent = new Intent(context, MainActivity.class);
        garbageIntent.putExtra(MainActivity.EXTRA_TARGET, GarbageCleanActivity.class.getName());
        view.setOnClickPendingIntent(R.id.note_rom_item, PendingIntent.getActivity(context, 2, garbageIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent phoneAccelerateIntent = new Intent(context, MainActivity.class);
        phoneAccelerateIntent.putExtra(MainActivity.EXTRA_TARGET, PhoneAccelerateActivity.class.getName());
        view.setOnClickPendingIntent(R.id.note_ram_item, PendingIntent.getActivity(context, 3, phoneAccelerateIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent safetyInspectionIntent = new Intent(context, MainActivity.class);
        safetyInspectionIntent.putExtra(MainActivity.EXTRA_TARGET, SafetyInspectionActivity.class.getName());
        view.setOnClickPendingIntent(R.id.note_security_item, PendingIntent.getActivity(context, 4, safetyInspectionIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent cpuCoolingIntent = new Intent(context, MainActivity.class);
        cpuCoolingIntent.putExtra(MainActivity.EXTRA_TARGET, CpuCoolingActivity.class.getName());
        view.setOnClickPendingIntent(R.id.note_cpu_item, PendingIntent.getActivity(context, 5, cpuCoolingIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationCompat.Style inboxStyle = new NotificationCompat.DecoratedCustomViewStyle();

        // Ongoing and not auto-cancelled, so the user cannot swipe it away and a tap does not
        // remove it. Its lockscreen visibility matches the channel's setting.
        builder
                .setSmallIcon(R.mipmap.ic_spam_notifications)
                .setDefaults(Notification.DEFAULT_ALL)
                .setShowWhen(false)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(mockData.getChannelLockscreenVisibility())
                .setContentIntent(launchPendingIntent)
        ;
        builder.setContent(view);
        Notification holdNotification = builder.build();
        holdNotification.iconLevel = 10000;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The same RemoteViews also backs the expanded view, so the collapsed and expanded
            // states look identical.
            holdNotification.bigContentView = view;
        }
        return holdNotification;
    }

    /**
     * Each call rebuilds the notification from current Config values and replaces the one shown
     * under NOTIFICATION_ID.
     */
    public static void generateStateNotification(Context context) {

        Notification notification = getStateNotification(context);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

// notificationId is a unique int for each notification that you must define
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * Creating a channel whose id already exists does not duplicate it, so calling this before
     * every notification is harmless. The user's changes to an existing channel's importance are
     * kept by the system.
     */
    public static String createNotificationChannel(Context context, MockDatabase.MockNotificationData mockData) {
// Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = mockData.getChannelId();

            CharSequence name = mockData.getChannelName();
            String description = mockData.getChannelDescription();
            int importance = mockData.getChannelImportance();
            boolean vibrate = mockData.isChannelEnableVibrate();
            int lockscreenVisibility = mockData.getChannelLockscreenVisibility();
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.enableVibration(vibrate);
            channel.setLockscreenVisibility(lockscreenVisibility);
// Register the channel with the system;
// you can't change the importance or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            return channelId;
        }
        // NotificationCompat.Builder accepts this null id on versions without channels.
        return null;
    }

    /**
     * The auto-clean and FCM notifications share this id, so whichever is posted last replaces the
     * other.
     */
    private static final int NOTIFICATION_AUTO_ID = 889;

    public static void generateAutoCleanNotification(Context context, long size) {
        // The text is key_18 or key_185, depending on whether auto clean can run, followed by the
        // size the auto clean found and key_161, joined by spaces.
        String garbageSize = Utils.bytes2kb(size);
        StringBuilder stringBuilder = new StringBuilder();
        // The leading string is chosen from auto clean's state at the time this runs. The size
        // text in both branches comes from Utils.bytes2kb.
        if (AutoCleanHelper.get().isCleanable())
            stringBuilder.append(context.getString(R.string.key_18)).append(" ").append(garbageSize);
        else
            stringBuilder.append(context.getString(R.string.key_185)).append(" ").append(garbageSize);

        stringBuilder.append(" ").append(context.getString(R.string.key_161));
        MockDatabase.InboxStyleEmailAppData mockData = MockDatabase.getInboxStyleData();
        String channelId = createNotificationChannel(context, mockData);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_spam_notifications)
                .setContentTitle(context.getString(R.string.key_470))
                .setContentText(stringBuilder.toString())
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

// notificationId is a unique int for each notification that you must define
        notificationManager.notify(NOTIFICATION_AUTO_ID, builder.build());
    }

    /**
     * Only the message body is used. The title is always key_470, whatever title the remote
     * notification carries.
     */
    public static void generateFCMNotification(Context context, RemoteMessage.Notification remoteNotification) {
        String smallText;
        smallText = remoteNotification.getBody();

        MockDatabase.InboxStyleEmailAppData mockData = MockDatabase.getInboxStyleData();
        String channelId = createNotificationChannel(context, mockData);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_spam_notifications)
                .setContentTitle(context.getString(R.string.key_470))
                .setContentText(smallText)
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

// notificationId is a unique int for each notification that you must define
        notificationManager.notify(NOTIFICATION_AUTO_ID, builder.build());

    }

    /**
     * Takes no Context and gets the Application through Utils.getApplicationByReflection, so it
     * can be called where no Context is at hand. The result has only a small icon, with no text
     * and no content intent.
     */
    public static Notification createForegroundNotification() {
        Application context = Utils.getApplicationByReflection();
        MockDatabase.InboxStyleEmailAppData mockData = MockDatabase.getInboxStyleData();
        String channelId = createNotificationChannel(context, mockData);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_spam_notifications)
                .setAutoCancel(true);
        return builder.build();
    }
}
