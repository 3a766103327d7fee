/*
 * Verifies that FirebaseHelper keeps events logged before init and sends them once init supplies
 * an analytics instance. The queued event arrives ahead of an event logged later. Init also sets
 * the user id from Config's device id and the APP_VIP user property to "false". Both static fields
 * are reset by reflection, so the result does not depend on earlier tests in the same process.
 */
package com.lanriza.clean.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanriza.clean.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseHelperTest {

    @Test
    public void eventsLoggedBeforeInitAreSentAfterIt() {
        // The state of a process in which init has not run yet.
        ReflectionHelpers.setStaticField(FirebaseHelper.class, "mFirebaseAnalytics", null);
        // A fresh history list means no event queued by an earlier test can be replayed here.
        ReflectionHelpers.setStaticField(FirebaseHelper.class, "sHistory", new ArrayList<Pair<String, Bundle>>());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // The shared analytics instance may already hold events from earlier tests; the size check
        // below counts from zero.
        analytics.getEvents().clear();

        // Key-value pairs follow the event name; the Long value is read back with getLong, so its
        // type must survive into the Bundle.
        FirebaseHelper.logEvent("select_item", "id", "7", "count", 3L);
        assertTrue(analytics.getEvents().isEmpty());

        FirebaseHelper.init(RuntimeEnvironment.getApplication());
        FirebaseHelper.logEvent("purchase", "ACTION", "CallPay");
        List<Pair<String, Bundle>> events = analytics.getEvents();
        // Two events in order: the one queued before init, then the one logged after it.
        assertEquals(2, events.size());
        assertEquals("select_item", events.get(0).first);
        assertEquals("7", events.get(0).second.getString("id"));
        assertEquals(3L, events.get(0).second.getLong("count"));
        assertEquals("purchase", events.get(1).first);
        assertEquals(Config.get().getDeviceId(), analytics.getUserId());
        assertEquals("false", analytics.getUserProperties().get("APP_VIP"));
    }
}
