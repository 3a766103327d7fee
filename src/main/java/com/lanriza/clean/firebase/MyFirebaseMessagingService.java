/*
 * Receives Firebase Cloud Messaging callbacks. A new token is logged and passed to
 * sendRegistrationToServer, which only logs it. An incoming message is logged with its sender. A
 * data payload leads to scheduleJob, and a notification payload is shown through
 * NotificationHelper. A message with both payloads takes both paths.
 */
package com.lanriza.clean.firebase;

import static com.lanriza.clean.firebase.FirebaseHelper.TAG;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanriza.clean.utils.NotificationHelper;
import com.lanriza.kit.utils.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.debugWithTag(TAG, "FCM token=%s", token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        Logger.debugWithTag(TAG, "send token %s to server", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Logger.errorWithTag(TAG, "FCM From: " + remoteMessage.getFrom());

        // A message is checked separately for data and for notification, so one message can take
        // both branches.
        if (remoteMessage.getData().size() > 0) {
            Logger.errorWithTag(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }
        if (remoteMessage.getNotification() != null) {
            Logger.errorWithTag(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            NotificationHelper.generateFCMNotification(getApplicationContext(), remoteMessage.getNotification());
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
    }

}
