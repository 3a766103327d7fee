package com.lanriza.clean.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanriza.clean.Config;
import com.lanriza.clean.smasher.AutoCleanHelper;
import com.lanriza.clean.utils.NotificationHelper;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.Logger;

public class ForegroundService extends Service {

    private static final String TAG = ForegroundService.class.getSimpleName();

    public ForegroundService() {
    }

    /**
     * Static flag checked by AutoCleanHelper.turnOn() so a second start is skipped while this
     * instance lives.
     */
    public static boolean serviceIsLive;//service是否在运行

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("This a ForegroundService");
        serviceIsLive = true;
        AutoCleanHelper.get().runAlarmTask();
        // Keeps the base Service restart behavior.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Called in onCreate so it runs soon after startForegroundService() on Android O and
        // later. The id must be nonzero.
        startForeground(NotificationHelper.NOTIFICATION_ID, NotificationHelper.getStateNotification(BaseApplication.getInstance()));
    }


    @Override
    public void onDestroy() {
        Logger.d("ForegroundService onDestroy");
        // Cleared before the delayed turnOn() so that call does not see a stale live flag.
        serviceIsLive = false;
        stopForeground(true);
        // Starts the service again 3000 ms after it is destroyed, unless auto clean was switched off.
        BaseApplication.getInstance().postDelay(() -> {
            if (Config.get().getCleanConfig().getAutomaticGarbageClean())
                AutoCleanHelper.get().turnOn();
        }, 3000);
        super.onDestroy();
    }
}
