package com.lanriza.clean.utils;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.lanriza.clean.R;

/**
 * Notification channel settings, shaped like the data of Google's notification sample. All of
 * the app's notifications go to this one channel.
 */
public class MockDatabase {

    public static InboxStyleEmailAppData getInboxStyleData() {
        return new InboxStyleEmailAppData();
    }

    public static class MockNotificationData {
        protected String mChannelId;
        protected CharSequence mChannelName;
        protected String mChannelDescription;
        protected int mChannelImportance;
        protected boolean mChannelEnableVibrate;
        protected int mChannelLockscreenVisibility;

        public String getChannelId() {
            return mChannelId;
        }

        public CharSequence getChannelName() {
            return mChannelName;
        }

        public String getChannelDescription() {
            return mChannelDescription;
        }

        public int getChannelImportance() {
            return mChannelImportance;
        }

        public boolean isChannelEnableVibrate() {
            return mChannelEnableVibrate;
        }

        public int getChannelLockscreenVisibility() {
            return mChannelLockscreenVisibility;
        }
    }

    /**
     * A quiet channel: the status notification is posted again after every scan, so it must not
     * ring or buzz each time.
     */
    public static class InboxStyleEmailAppData extends MockNotificationData {
        InboxStyleEmailAppData() {
            mChannelId = "channel_status";
            mChannelName = Utils.getApplicationByReflection().getString(R.string.notification_channel_name);
            mChannelDescription = Utils.getApplicationByReflection().getString(R.string.notification_channel_description);
            mChannelImportance = NotificationManager.IMPORTANCE_LOW;
            mChannelEnableVibrate = false;
            mChannelLockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC;
        }
    }
}
