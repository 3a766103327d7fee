package com.lanriza.clean.smasher;

import com.lanriza.clean.entity.BatteryInfo;

/**
 * Receives each battery reading BatteryFetcher parses from ACTION_BATTERY_CHANGED.
 */
public interface BatteryInfoCallback {
    void callback(BatteryInfo batteryInfo);
}
