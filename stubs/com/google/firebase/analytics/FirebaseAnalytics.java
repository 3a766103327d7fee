// Stand-in for Firebase Analytics: nothing is sent; events, the user id and user properties are
// kept in memory so they can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    /** Logged events in order: name and parameters. */
    public List<Pair<String, Bundle>> getEvents() {
        return events;
    }

    public Map<String, String> getUserProperties() {
        return userProperties;
    }

    public String getUserId() {
        return userId;
    }
}
