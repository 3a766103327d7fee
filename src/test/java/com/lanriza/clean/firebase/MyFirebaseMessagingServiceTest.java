/*
 * Checks push handling in two steps. First, the manifest must register MyFirebaseMessagingService
 * as the package's handler for the MESSAGING_EVENT action. Second, a message with a notification
 * part must make the service post notification 889. That notification's text is the message body
 * and its title is the key_470 string, not the message's own title.
 */
package com.lanriza.clean.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushWithNotificationPartPostsIt() {
        // Firebase delivers push messages to the app's service that answers MESSAGING_EVENT.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving inside the app's own package shows which service the manifest declares; a null
        // result fails on the next line.
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), receiver.serviceInfo.name);
        // create() runs the service's onCreate, so it is ready before the message is handed to it
        // directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"),
                new RemoteMessage.Notification("Title", "Junk found")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read right after onMessageReceived returns, with no idling, so the
        // service must post it synchronously.
        Notification notification = shadowOf(manager).getNotification(889);
        assertEquals("Junk found", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("key_470", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
