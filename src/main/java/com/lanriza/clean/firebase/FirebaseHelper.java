/*
 * Sends analytics events and user properties through Firebase Analytics and logs the messaging
 * token. Events logged before init are queued in call order. init gets the analytics instance,
 * sets user properties, replays and drops the queue, then asks for the token. The varargs logEvent
 * builds a Bundle and passes it to the Bundle overload, which either sends or queues. All state is
 * static and shared by every caller.
 */
package com.lanriza.clean.firebase;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanriza.clean.Config;
import com.lanriza.clean.CustomApplication;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FirebaseHelper {
    public static final String TAG = "MG-Firebase";
    /**
     * Null until init sets it; once it is set, logEvent sends events instead of queueing them.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Pending events, oldest first; set to null after a non-empty replay.
     */
    private static List<Pair<String, Bundle>> sHistory = new ArrayList<>();

    public static void init(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Must follow the line above, since initUserInfo calls mFirebaseAnalytics directly.
        initUserInfo(context);
        // Because the instance is already set, each replayed call goes straight to analytics and
        // not back into the list.
        if (sHistory != null && sHistory.size() > 0) {
            for (Pair<String, Bundle> event : sHistory) {
                FirebaseHelper.logEvent(event.first, event.second);
            }
            sHistory.clear();
            // After this, logEvent never reaches the list, because mFirebaseAnalytics is set.
            sHistory = null;
        }
        requestFCMToken(context);
    }

    //设置Event事件
    public static void logEvent(String event, Object... params) {
        if (params == null || params.length % 2 != 0) {
            new IllegalArgumentException("Firebase 事件参数有误");
        }
        Bundle data = new Bundle();
        // Reads params as key, value pairs, for example ("size", 10L, "ok", true) gives a Bundle
        // with the long size=10 and the boolean ok=true; a value of any other type, such as an
        // Integer, adds no entry.
        for (int i = 0; i < params.length; i += 2) {
            // A key that is not a String throws ClassCastException.
            String key = (String) params[i];
            Object value = params[i + 1];
            if (value instanceof String) {
                data.putString(key, (String) value);
            }
            if (value instanceof Long) {
                data.putLong(key, (Long) value);
            }
            if (value instanceof Boolean) {
                data.putBoolean(key, (Boolean) value);
            }
            if (value instanceof Double) {
                data.putDouble(key, (Double) value);
            }
        }
        logEvent(event, data);
    }

    public static void logEvent(String event, Bundle data) {
        if (null != mFirebaseAnalytics) {
            mFirebaseAnalytics.logEvent(event, data);
        } else {
            // Kept in order, so each event logged before init is sent once init runs.
            sHistory.add(new Pair<>(event, data));
        }
    }

    //设置用户属性
    public static void initUserInfo(Context context) {
        // Needs mFirebaseAnalytics already set. The user id is the device id from Config, and the
        // sizes below are formatted by StringUtil.
        mFirebaseAnalytics.setUserId(Config.get().getDeviceId());
        mFirebaseAnalytics.setUserProperty("LANGUAGE", CustomApplication.getInstance().getAppLanguage(context));
        mFirebaseAnalytics.setUserProperty("PHONE_BRAND", Build.BRAND);
        mFirebaseAnalytics.setUserProperty("PHONE_MODEL", Build.MODEL);
        mFirebaseAnalytics.setUserProperty("APP_VERSION", AppUtils.getAppVersionName(context, context.getPackageName()));
        mFirebaseAnalytics.setUserProperty("APP_VIP", "false");
        mFirebaseAnalytics.setUserProperty("PHONE_MEMORY", StringUtil.formatFileSize(DeviceUtil.getRAMTotalMemorySize(context)));
        mFirebaseAnalytics.setUserProperty("PHONE_STORAGE", StringUtil.formatFileSize(DeviceUtil.getROMTotalSize(context)));
        mFirebaseAnalytics.setUserProperty("PHONE_STORAGE_AVAILABLE", StringUtil.formatFileSize(DeviceUtil.getROMAvailableSize(context)));
    }


    public static void requestFCMToken(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // A failed token fetch is dropped with no retry or log.
                if (!task.isSuccessful()) {
                    return;
                }
                Logger.debugWithTag(TAG, "FCM token=" + task.getResult());
            }
        });

    }
}
