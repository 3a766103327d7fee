package com.lanriza.clean.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's notification access. While the system keeps it connected, it answers the clearable
 * notifications that other apps have posted and not removed, and cancels them.
 */
public class NotificationCleanService extends NotificationListenerService {

    private static NotificationCleanService sConnected;

    @Override
    public void onListenerConnected() {
        sConnected = this;
    }

    @Override
    public void onListenerDisconnected() {
        sConnected = null;
    }

    /**
     * The notifications of other apps shown now; empty while the listener is not connected.
     */
    public static List<StatusBarNotification> getOtherAppNotifications() {
        List<StatusBarNotification> list = new ArrayList<>();
        if (sConnected != null) {
            for (StatusBarNotification notification : sConnected.getActiveNotifications()) {
                if (notification.isClearable() && !notification.getPackageName().equals(sConnected.getPackageName())) {
                    list.add(notification);
                }
            }
        }
        return list;
    }

    public static void cancel(List<StatusBarNotification> notifications) {
        if (sConnected != null) {
            for (StatusBarNotification notification : notifications) {
                sConnected.cancelNotification(notification.getKey());
            }
        }
    }
}
