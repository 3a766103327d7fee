/*
 * Reads battery state and passes it to registered callbacks. One shared instance holds the
 * application, a callback list and a battery capacity read once at construction. init adds a
 * callback and registers the receiver for the sticky ACTION_BATTERY_CHANGED broadcast, so the
 * current state arrives at once. release removes the callback and unregisters once the list is
 * empty. Each broadcast becomes a BatteryInfo built from intent extras and resource string arrays,
 * handed to every callback in list order.
 */
package com.lanriza.clean.smasher;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.BatteryInfo;
import com.lanriza.clean.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Get battery information
 */
public class BatteryFetcher {

    Application mCurrentApplication;
    List<BatteryInfoCallback> callbacks = new ArrayList<>();
    public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no callback is added are dropped before any parsing.
            if (callbacks.isEmpty())
                return;
            BatteryInfo batteryInfo = new BatteryInfo();
            // Temperature arrives in tenths of a degree, and integer division drops the fraction,
            // so 315 becomes "31".
            batteryInfo.temperature = (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10) + "";
            // Millivolts become volts with one decimal: 4123 gives "4.1".
            batteryInfo.voltage = new DecimalFormat("#0.0").format(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f);
            batteryInfo.technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            // Status and health codes start at 1, so code minus 1 indexes the string arrays. A
            // missing extra defaults to 1, the first entry.
            batteryInfo.status = mCurrentApplication.getResources().getStringArray(R.array.battery_status)[intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1) - 1];
            batteryInfo.health = mCurrentApplication.getResources().getStringArray(R.array.battery_health)[intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1) - 1];
            // Plugged 0 means on battery and leaves plugged and isCharing untouched. A positive
            // code indexes battery_plugged the same way as status.
            if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 1) > 0) {
                batteryInfo.plugged = mCurrentApplication.getResources().getStringArray(R.array.battery_plugged)[intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 1) - 1];
                batteryInfo.isCharing = true;
            }
            batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Example: capacity 4000 and level 60 give 4000 / 100 * 60 = 2400. With capacity 0,
            // both trace and scale are 0.
            batteryInfo.trace = (int) (mBatteryCapacity / 100 * intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            batteryInfo.scale = (int) mBatteryCapacity;

            for (BatteryInfoCallback callback : callbacks) {
                callback.callback(batteryInfo);
            }
        }
    };
    double mBatteryCapacity = 0.0;

    public static BatteryFetcher get() {
        return BatteryFetcher.SingletonHolder.DEFAULT_MANAGER;
    }

    private static class SingletonHolder {
        private static final BatteryFetcher DEFAULT_MANAGER = new BatteryFetcher();
    }

    public BatteryFetcher() {
        mCurrentApplication = Utils.getApplicationByReflection();
        mBatteryCapacity = getBatteryCapacity();
    }

    public void register() {
        mCurrentApplication.registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void unRegister() {
        try {
            // Unregistering a receiver that is not registered throws; that is caught and printed,
            // so extra release calls do no harm.
            mCurrentApplication.unregisterReceiver(batteryInfoReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addCallback(BatteryInfoCallback callback) {
        if (callbacks != null)
            callbacks.add(callback);
    }

    public void removeCallback(BatteryInfoCallback callback) {
        if (callbacks != null && callbacks.contains(callback))
            callbacks.remove(callback);
    }

    public void init(BatteryInfoCallback callback) {
        addCallback(callback);
        register();
    }

    public void release(BatteryInfoCallback callback) {
        removeCallback(callback);
        // The shared receiver is unregistered only when no other callback is still added.
        if (callbacks.isEmpty())
            unRegister();
    }

    double getBatteryCapacity() {
        Object powerProfile = null;

        double batteryCapacity = 0;
        try {
            // PowerProfile is reached by reflection, and any failure here leaves the capacity at
            // 0.
            powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(mCurrentApplication);

            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(powerProfile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity;
    }
}
