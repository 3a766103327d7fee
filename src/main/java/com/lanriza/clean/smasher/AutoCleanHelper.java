/*
 * Schedules the daily auto-clean and starts the foreground service. One shared instance, created
 * on the first get(), holds an AutoConfig whose calendar is both the configured time of day and
 * the next trigger. getAutoTimeInMillis advances that calendar in whole days, and runAlarmTask
 * arms a one-shot exact broadcast to AutoCleanReceiver for that moment. The receiver calls
 * runAlarmTask again on each delivery, so the alarm repeats daily. turnOn starts ForegroundService
 * unless its static live flag is set, and cancel removes both the alarm and the service.
 */
package com.lanriza.clean.smasher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanriza.clean.receiver.AutoCleanReceiver;
import com.lanriza.clean.service.ForegroundService;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AutoCleanHelper {

    /**
     * Holds the PendingIntent from the latest runAlarmTask; cancel builds its own matching one
     * instead of reading this.
     */
    PendingIntent mPi;
    Intent mForegroundService = null;
    AutoConfig mAutoConfig = new AutoConfig();

    public static AutoCleanHelper get() {
        return SingletonHolder.DEFAULT_MANAGER;
    }

    private static class SingletonHolder {
        private static final AutoCleanHelper DEFAULT_MANAGER = new AutoCleanHelper();
    }

    /**
     * The default run time is 18:00:00 on the day of construction; if that is already past,
     * getAutoTimeInMillis moves it on a day.
     */
    public AutoCleanHelper() {
        mAutoConfig.setExecuteDate(18, 0, 0);
    }

    public AutoConfig getConfig() {
        return mAutoConfig;
    }

    public boolean isCleanable() {
        return mAutoConfig.isCleanable();
    }


    /**
     * Mutates the shared calendar. While now is past the target, one day is added. Example:
     * 19:30 with target 18:00 gives 18:00 tomorrow.
     */
    public long getAutoTimeInMillis() {
        while (System.currentTimeMillis() > mAutoConfig.getCalendar().getTimeInMillis()){
            mAutoConfig.getCalendar().add(Calendar.HOUR_OF_DAY, 24);
        }
        return mAutoConfig.getCalendar().getTimeInMillis();
    }

    public void runAlarmTask() {
        Context context = Utils.getApplicationByReflection();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        // Re-arm example: delivered at 18:00:00.2, now is past the target, so the calendar moves
        // to 18:00 the next day.
        long triggerTime = get().getAutoTimeInMillis();
        Logger.d("下次执行定时任务时间为>>" + sdf.format(new Date(triggerTime)));
        Intent intent = new Intent(context, AutoCleanReceiver.class);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 100 with this intent must match cancel(). Setting an alarm with an equal
        // PendingIntent replaces the earlier one.
        mPi = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // From M the alarm also fires in Doze. From KitKat plain set() is inexact, hence setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, mPi);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, mPi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, mPi);
        }
    }

    public void turnOn() {
        Context context = BaseApplication.getInstance();
        // The flag is set in ForegroundService.onStartCommand and cleared in its onDestroy.
        if (!ForegroundService.serviceIsLive) {
            mForegroundService = new Intent(context, ForegroundService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Logger.d(">o.int startForegroundService");
                context.startForegroundService(mForegroundService);
            } else {
                context.startService(mForegroundService);
            }
        } else
            Logger.d("a ForegroundService is still running");
    }

    /**
     * The alarm and the service are found by what identifies them, so they are cancelled even
     * when an earlier process scheduled and started them.
     */
    public void cancel() {
        Context context = Utils.getApplicationByReflection();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(PendingIntent.getBroadcast(context, 100, new Intent(context, AutoCleanReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        context.stopService(new Intent(context, ForegroundService.class));
    }

    public class AutoConfig {
        private Calendar calendar;

        private boolean justScan;

        public AutoConfig() {
            // Milliseconds are zeroed. The setters change only hour, minute and second, keeping
            // the date.
            calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
        }

        public boolean isCleanable() {
            return !justScan;
        }


        public Calendar getCalendar() {
            return calendar;
        }

        /**
         * Only the upper bound is checked, and larger values are ignored. Hour 24 passes, and a
         * lenient Calendar rolls it to 00:00 the next day.
         */
        void setHour(int hour) {
            if (hour <= 24)
                calendar.set(Calendar.HOUR_OF_DAY, hour);
        }

        void setMinute(int minute) {
            if (minute < 60)
                calendar.set(Calendar.MINUTE, minute);
        }

        void setSecond(int second) {
            if (second < 60)
                calendar.set(Calendar.SECOND, second);
        }

        /**
         * This is the only write to the private justScan, so once set, this config stays
         * scan-only.
         */
        public AutoConfig setJustScan() {
            justScan = true;
            return this;
        }

        public AutoConfig setExecuteDate(int hour) {
            setHour(hour);
            return this;
        }

        public AutoConfig setExecuteDate(int hour, int minute) {
            setHour(hour);
            setMinute(minute);
            return this;
        }

        public AutoConfig setExecuteDate(int hour, int minute, int second) {
            setHour(hour);
            setMinute(minute);
            setSecond(second);

            return this;
        }

        public void turnOn() {
            AutoCleanHelper.get().turnOn();
        }
    }
}
